/*
 * Binds the activity_house_user layout to typed fields: several custom text views, a list, a
 * no-content layout and an included title bar with its own binding. The constructor fills a
 * ten-slot array from the view tree and assigns each slot to a field. It then clears the root's
 * layout tag, registers this binding on the root and invalidates everything. Dirty state is one
 * long guarded by this object. Title bar changes set bit 0x1 and invalidateAll sets 0x2.
 * executeBindings clears both bits and forwards the pass to the title bar, since no view values
 * are set here.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import thwy.cust.android.R;

public class HouseUserBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 (the root) includes include_titlebar_new at slot 1; the size 10 equals the slot
        // count given to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // Maps eight ids to slots 2 through 9 of the bindings array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_presenter, 2);
        viewsWithIds.put(R.id.tv_remove, 3);
        viewsWithIds.put(R.id.tv_checking, 4);
        viewsWithIds.put(R.id.tv_tips, 5);
        viewsWithIds.put(R.id.rl_state, 6);
        viewsWithIds.put(R.id.no_content, 7);
        viewsWithIds.put(R.id.tv_no_data_hint, 8);
        viewsWithIds.put(R.id.tv_request, 9);
    }
    // views
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView checkingText;
    @NonNull
    public final android.widget.RelativeLayout noContentLayout;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView noDataHintText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView presenterText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView removeText;
    @NonNull
    public final thwy.cust.android.view.font.CustomTitleTextView requestText;
    @Nullable
    public final IncludeTitlebarNewBinding titlebar;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView tipsText;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2; it is
     * only touched inside synchronized(this).
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HouseUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is reserved, id 0, which onFieldChange routes to the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is slot 0. Nulling its plain tag erases the layout marker that bind checks, so
        // bind cannot succeed on this view a second time.
        this.rootLayout.setTag(null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Makes the title bar a child binding so it is driven by this binding's rebinds.
        setContainedBinding(this.titlebar);
        this.noContentLayout = (android.widget.RelativeLayout) bindings[7];
        // Slot 6 is the one that viewsWithIds assigns to the rl_state id.
        this.recyclerView = (RecyclerView) bindings[6];
        this.checkingText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[4];
        this.noDataHintText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[8];
        this.presenterText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[2];
        this.removeText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[3];
        this.requestText = (thwy.cust.android.view.font.CustomTitleTextView) bindings[9];
        this.tipsText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, invalidates the title bar too, then schedules a
                // rebind.
                dirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the title bar also makes this binding report pending.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable; returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the same owner to the included title bar so both observe one lifecycle.
        titlebar.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitlebarChange((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitlebarChange(IncludeTitlebarNewBinding Titlebar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true to ask for a rebind. Other ids return false
            // and change nothing.
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the bits in one locked step, so changes made during this pass mark
            // the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within the same pass.
        executeBindingsOn(titlebar);
    }

    public static HouseUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HouseUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id; the result is cast to this
        // type.
        return (HouseUserBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, thwy.cust.android.R.layout.activity_house_user, root, attachToRoot, bindingComponent);
    }
    public static HouseUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HouseUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the XML root's layout_ attributes
        // are dropped, then validates and binds the view.
        return bind(inflater.inflate(thwy.cust.android.R.layout.activity_house_user, null, false), bindingComponent);
    }
    public static HouseUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HouseUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this string exactly. Any other tag, or none, throws a
        // RuntimeException that names the tag.
        if (!"layout/activity_house_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HouseUserBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
