/*
 * Holds typed references into an inflated layout_lease_qiu_zu tree. The constructor has
 * mapBindings gather the root, an included title bar binding and five id-bearing views into a
 * seven-slot array, then copies each slot into a field. No data variables are bound, so the flag
 * methods only record invalidation and pass rebinding on to the nested title bar binding.
 * Instances come from the inflate overloads or from bind, which requires the root's tag to name
 * this layout before the constructor runs.
 */
package app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutLeaseQiuZuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Pending-rebind bits: 0x1 is raised by title bar changes and 0x2 by invalidateAll. The
     * all-ones start value never survives construction, because the constructor's invalidateAll
     * call overwrites it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.LinearLayout rootContainer;
    @Nullable
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout noContentLayout;
    @NonNull
    public final android.widget.TextView cityText;

    static {
        // Seven slots: 0 is the root, 1 is the included title bar, and 2 to 6 are the views keyed
        // in viewIdMap below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, 
            new String[] {"include_titlebar_new"},
            new int[] {1},
            new int[] {thwy.cust.android.R.layout.include_titlebar_new});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(thwy.cust.android.R.id.ll_native, 2);
        viewIdMap.put(thwy.cust.android.R.id.tv_city, 3);
        viewIdMap.put(thwy.cust.android.R.id.refresh, 4);
        viewIdMap.put(thwy.cust.android.R.id.lv_lease, 5);
        viewIdMap.put(thwy.cust.android.R.id.rl_no_content, 6);
    }

    public LayoutLeaseQiuZuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // One walk of the view tree fills the array; for example, the view with id tv_city lands
        // at index 3 and becomes cityText.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.rootLayout = (android.widget.LinearLayout) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.rootContainer = (android.widget.LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[4];
        this.noContentLayout = (android.widget.RelativeLayout) bindings[6];
        this.cityText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, which discards any 0x1 already set. It also invalidates
     * the title bar, so the scheduled pass covers both bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has a flag set or the title bar reports pending work; only the read
     * of mDirtyFlags is under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing, as there are no variable fields here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks this binding dirty, by OR-ing in 0x1: flags at 0x2 after construction
     * become 0x3. Any other field id returns false and leaves the flags untouched.
     */
    private boolean onTitleBarChanged(IncludeTitlebarNewBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and zeroes the flags inside one lock, so bits set during the pass survive for the next
     * one. It then runs the title bar's pending bindings; none of this layout's own views are
     * updated here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static LayoutLeaseQiuZuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLeaseQiuZuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutLeaseQiuZuBinding)DataBindingUtil.<LayoutLeaseQiuZuBinding>inflate(inflater, thwy.cust.android.R.layout.layout_lease_qiu_zu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutLeaseQiuZuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLeaseQiuZuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(thwy.cust.android.R.layout.layout_lease_qiu_zu, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutLeaseQiuZuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutLeaseQiuZuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails too, since equals on the literal returns false, and the message then
        // prints null.
        if (!"layout/layout_lease_qiu_zu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLeaseQiuZuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
