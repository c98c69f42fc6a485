/*
 * Wraps the inflated activity_house layout, whose root LinearLayout holds an included title bar, a
 * LinearLayout for adding a house and a RecyclerView list, exposing each as a field. Every inflate
 * and bind path ends in the constructor, which maps the views into slots with mapBindings and the
 * two static tables, clears the root's marker tag and makes the title bar a child binding. A
 * dirtyFlags word read and written under synchronized blocks is set by invalidateAll and title bar
 * changes, and cleared by executeBindings before it runs the title bar's bindings.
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
import android.widget.LinearLayout;

import thwy.cust.android.R;

public class HouseActivityBinding extends ViewDataBinding {

    @Nullable
    public final IncludeTitlebarNewBinding titlebar;
    @NonNull
    public final LinearLayout addHouseLayout;
    @NonNull
    public final RecyclerView houseList;

    // bit 0: titlebar changed, bit 1: invalidate all
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // 4 slots, matching the count passed to mapBindings: root 0, title bar 1, house list 2,
        // add-house layout 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Tells mapBindings that slot 0 contains the include_titlebar_new include and that its
        // binding belongs in slot 1.
        includedLayouts.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
    }

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_house, 2);
        // rl_house maps to slot 2 and ll_add_house to slot 3, which is why addHouseLayout reads
        // bindings[3] and houseList bindings[2].
        viewIdMap.put(R.id.ll_add_house, 3);
    }

    @NonNull
    public static HouseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return HouseActivityBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HouseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HouseActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_house, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HouseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return HouseActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HouseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so no container layout params apply, then checked
        // and wrapped by bind.
        return HouseActivityBinding.bind(inflater.inflate(R.layout.activity_house, null, false), bindingComponent);
    }

    @NonNull
    public static HouseActivityBinding bind(@NonNull View view) {
        return HouseActivityBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HouseActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException for any view lacking the activity_house marker tag,
        // untagged views included.
        if (!"layout/activity_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HouseActivityBinding(bindingComponent, view);
    }

    public HouseActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the observed local field count; field 0 is the title bar handled by
        // onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.addHouseLayout = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Registering the title bar as a child routes its change notices to onFieldChange and its
        // bindings through executeBindings.
        setContainedBinding(this.titlebar);
        this.houseList = (RecyclerView) bindings[2];
        // Stores this binding on the root view for lookup through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full rebind refresh the title bar too.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts even when this binding's own flags are clear.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitlebarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitlebarChanged(IncludeTitlebarNewBinding TitlebarNewBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 0 is set only when fieldId is 0, meaning the title bar object as a whole
                    // changed; any other id returns false.
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The lock keeps the read and the reset together, so a bit set during the pass
            // survives for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
}
