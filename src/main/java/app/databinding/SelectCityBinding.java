/*
 * Binds the activity_select_city layout: a root LinearLayout that holds the included title bar,
 * two text views and a RecyclerView. The constructor fills a five-slot array from the inflated
 * tree and copies each slot into a field. Dirty state lives in one mask. The title bar's
 * whole-object change sets 0x1, invalidateAll sets 0x2, and executeBindings clears both and runs
 * the title bar's bindings. hasPendingBindings reports work when either this mask or the title
 * bar's own state is not empty.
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

public class SelectCityBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the include at 1, and tv_catagory, tv_city_name and rv_select
        // at 2, 3 and 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The 0 names the root as the parent slot that holds the include, and the include's
        // binding goes to slot 1.
        sIncludes.setIncludes(0,
            new String[] {"include_titlebar_new"},
            new int[] {1},
            new int[] {thwy.cust.android.R.layout.include_titlebar_new});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids keep their layout spelling. Slot 2 becomes categoryText.
        sViewsWithIds.put(thwy.cust.android.R.id.tv_catagory, 2);
        sViewsWithIds.put(thwy.cust.android.R.id.tv_city_name, 3);
        sViewsWithIds.put(thwy.cust.android.R.id.rv_select, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView selectRecycler;
    @Nullable
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView categoryText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView cityNameText;

    public SelectCityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, id 0, for the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.selectRecycler = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag string that bind() checked, now that mapping has finished.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Links the title bar to this binding as its container.
        setContainedBinding(this.titleBar);
        this.categoryText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[2];
        this.cityNameText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[3];
        setRootTag(root);
        // After this call the mask is 0x2 and a pass has been scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit. The title bar is invalidated directly instead.
                mDirtyFlags = 0x2L;
        }
        // Without this call, a full invalidate would leave the title bar's own flags unchanged.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's flags are separate from mDirtyFlags, so both have to be consulted.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar's lifecycle owner in step with this binding's.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1 and returns true so a rebind follows. A specific property id returns
     * false.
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
            // Swaps the mask under the lock, so a flag set from another thread afterwards is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is the only work in a pass, because the layout binds no expressions of its own.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static SelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // When a parent is supplied, the binding comes from DataBindingUtil and skips the tag
        // check in bind().
        return (SelectCityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent view and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then runs the tag check in bind().
        return bind(inflater.inflate(R.layout.activity_select_city, null, false), bindingComponent);
    }

    @NonNull
    public static SelectCityBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws a RuntimeException.
        if (!"layout/activity_select_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectCityBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
        flag mapping end*/
}
