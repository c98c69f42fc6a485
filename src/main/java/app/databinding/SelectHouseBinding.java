/*
 * Binds the activity_select_house layout, whose root LinearLayout holds the included title bar and
 * three ListViews. The constructor has the library place each view in a five-slot array, reads the
 * slots into fields and then invalidates. A whole-object change from the title bar sets mask bit
 * 0x1, and invalidateAll sets 0x2 and also invalidates the title bar. executeBindings empties the
 * mask and runs the title bar's pending work, since the layout binds nothing itself. The static
 * inflate and bind methods create instances.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import thwy.cust.android.R;

public class SelectHouseBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the include, and lv_build, lv_unit and lv_floor take slots
        // 2, 3 and 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include is found under the view in slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"include_titlebar_new"},
            new int[] {1},
            new int[] {thwy.cust.android.R.layout.include_titlebar_new});
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot order follows this map, not the field order. buildList reads slot 2, unitList
        // slot 3 and floorList slot 4.
        sViewsWithIds.put(thwy.cust.android.R.id.lv_build, 2);
        sViewsWithIds.put(thwy.cust.android.R.id.lv_unit, 3);
        sViewsWithIds.put(thwy.cust.android.R.id.lv_floor, 4);
    }
    // views
    @NonNull
    public final android.widget.ListView buildList;
    @NonNull
    public final android.widget.ListView floorList;
    @NonNull
    public final android.widget.ListView unitList;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titleBar;

    public SelectHouseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, is reserved for the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buildList = (android.widget.ListView) bindings[2];
        this.floorList = (android.widget.ListView) bindings[4];
        this.unitList = (android.widget.ListView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag string that bind() looked for, now that the views are mapped.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Makes this binding the container of the title bar binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so bit 0x1 is dropped. The title bar is invalidated
                // directly just below.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // The pass is only scheduled, not run here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending work, whether 0x1 or 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar is asked separately because its state is not in this mask.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar follows the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is reserved, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true to trigger a rebind. Other ids leave the mask
     * alone.
     */
    private boolean onChangeTitleBar(IncludeTitlebarNewBinding TitleBar, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask under the lock, so later flags survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's bindings now, in the same pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static SelectHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With a parent, the binding comes from DataBindingUtil and not from bind().
        return (SelectHouseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_house, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent view and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, not attached, and sends the view through bind().
        return bind(inflater.inflate(R.layout.activity_select_house, null, false), bindingComponent);
    }

    @NonNull
    public static SelectHouseBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the tag equals this layout's string, so a view with no tag also fails.
        if (!"layout/activity_select_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectHouseBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, so the value is ignored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
        flag mapping end*/
}
