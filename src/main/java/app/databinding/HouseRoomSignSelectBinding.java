/*
 * Binds the activity_house_room_sign_select layout to typed fields: a ListView, a custom text view
 * and an included title bar that has its own binding. The constructor maps the view tree into a
 * four-slot array, clears the root's layout tag, registers this binding on the root and marks it
 * dirty. One long of dirty bits, guarded by this object, links the change callbacks to
 * executeBindings. A rebind clears the bits and runs the title bar's bindings.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import thwy.cust.android.R;

public class HouseRoomSignSelectBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // The root (slot 0) contains include_titlebar_new, which takes slot 1; the size 4 matches
        // the slot count later passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // Maps the two view ids to slots 2 and 3 of the array that mapBindings fills.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_presenter, 2);
        viewsWithIds.put(R.id.lv_home, 3);
    }
    // views
    @NonNull
    public final android.widget.ListView homeList;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView presenterText;
    @Nullable
    public final IncludeTitlebarNewBinding titlebar;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2. Every
     * read and write happens under synchronized(this).
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public HouseRoomSignSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed local field, id 0, which onFieldChange treats as
        // the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.homeList = (android.widget.ListView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root itself. Clearing its plain tag removes the layout tag that bind
        // checks, so a second bind on this view throws.
        this.rootLayout.setTag(null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the included binding as a child so it follows this binding's rebinds.
        setContainedBinding(this.titlebar);
        this.presenterText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it, so earlier bits are dropped. The title bar is
                // then invalidated as well before a rebind is scheduled.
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
        // Pending work in the included title bar counts as pending here.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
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
            // Only field id 0 sets bit 0x1 and returns true, which requests a rebind. Any other id
            // returns false.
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
            // Takes a snapshot of the bits and clears them under the lock, so a change that
            // arrives during the pass sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }

    public static HouseRoomSignSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil picks the binding for the layout id, which is then cast. With attachToRoot
     * true, the view is added to root.
     */
    public static HouseRoomSignSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HouseRoomSignSelectBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, thwy.cust.android.R.layout.activity_house_room_sign_select, root, attachToRoot, bindingComponent);
    }
    public static HouseRoomSignSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HouseRoomSignSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout_ attributes on the XML root are ignored, then
        // passes the view through the tag check in bind.
        return bind(inflater.inflate(thwy.cust.android.R.layout.activity_house_room_sign_select, null, false), bindingComponent);
    }
    public static HouseRoomSignSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HouseRoomSignSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is anything other than this exact string, including null, is rejected
        // with a RuntimeException.
        if (!"layout/activity_house_room_sign_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HouseRoomSignSelectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
