/*
 * Binds the activity_lease_more layout to typed fields: a nested title bar binding, a
 * MaterialRefreshLayout, a RecyclerView, a LinearLayout and a RelativeLayout. The static inflate
 * and bind methods either inflate that layout or check the tag on an existing root, then call the
 * constructor. The constructor maps the view tree into a six-slot array using the two static
 * tables. The only mutable state is mDirtyFlags, guarded by the instance lock: invalidateAll and
 * onIncludedChange set bits and executeBindings clears them. Pending work, lifecycle and execution
 * are passed on to the title bar binding.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import thwy.cust.android.R;

public class LeaseMoreBinding extends ViewDataBinding {
    /**
     * For the root view in slot 0, the include_titlebar_new layout is bound into slot 1 of the
     * mapped array, so that slot holds a binding object rather than a View.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs view ids with array slots for mapBindings, so the constructor's casts at indexes 2 to
     * 5 rely on these pairs staying in step.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llNative;
    @NonNull
    public final RecyclerView lvLease;
    @NonNull
    private final LinearLayoutCompat rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding includedTitlebar;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlNoContent;
    /**
     * Bit value 1 records a change reported by the title bar binding and value 2 is set by
     * invalidateAll. Zero means nothing is pending at this level.
     */
    private long mDirtyFlags;

    public LeaseMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Walks the inflated tree once and fills 6 entries: the root, the title bar binding, and
        // the four id'd views. For example, R.id.refresh is registered as 3 in the static block,
        // so bindings[3] is cast to MaterialRefreshLayout below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llNative = (LinearLayout) bindings[2];
        this.lvLease = (RecyclerView) bindings[4];
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the root's layout tag once mapping has consumed it. setRootTag below then
        // attaches this binding to the view instead.
        this.rootLayout.setTag(null);
        this.includedTitlebar = (IncludeTitlebarNewBinding) bindings[1];
        this.setContainedBinding(this.includedTitlebar);
        this.refresh = (MaterialRefreshLayout) bindings[3];
        this.rlNoContent = (RelativeLayout) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets this level's flags to exactly 2, dropping any earlier bits, and also invalidates the
     * title bar before asking for a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.includedTitlebar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true when this level has any bit set. Only when mDirtyFlags is 0, for example right
     * after executeBindings, does the title bar's own pending state decide the result.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.includedTitlebar.hasPendingBindings();
    }

    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Local field 0 is the title bar binding. Any other local field returns false, so no rebind is
     * requested for it.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onIncludedChange((IncludeTitlebarNewBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 counts. It ORs in bit 1 (flags 0 become 1, flags 2 become 3) and returns
     * true so a rebind follows. Other ids leave the flags unchanged.
     */
    private boolean onIncludedChange(IncludeTitlebarNewBinding Included, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Copies and zeroes the flags under the lock, so a change arriving afterwards sets fresh bits
     * for the next pass. No mapped view is written here; only the title bar's pending bindings
     * run.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.includedTitlebar);
    }

    @NonNull
    public static LeaseMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeaseMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LeaseMoreBinding)DataBindingUtil.inflate(inflater, R.layout.activity_lease_more, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LeaseMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and hands the result to bind, so the tag check there still applies.
     */
    @NonNull
    public static LeaseMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_lease_more, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static LeaseMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeaseMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry exactly this tag. Any other view, including one whose tag is null,
        // fails with a RuntimeException that names the tag it found.
        if (!"layout/activity_lease_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LeaseMoreBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_native, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.lv_lease, 4);
        sViewsWithIds.put(R.id.rl_no_content, 5);
    }
}
