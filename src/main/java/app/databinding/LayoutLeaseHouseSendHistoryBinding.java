/*
 * Holds typed references to the views of the layout_lease_house_send_history layout: a refresh
 * container around a list and a no-content panel. It also holds the binding of an included title
 * bar layout. The static tables place the include in slot 1 and the plain views in slots 2 to 5.
 * The constructor registers that included binding as a child. Invalidation, pending checks,
 * lifecycle owner and execution are all forwarded to it, and a change reported by the child sets
 * bit 0 of this binding's flags.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import thwy.cust.android.R;

public class LayoutLeaseHouseSendHistoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Binding of the included include_titlebar_new layout, taken from slot 1. invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings all call it directly.
     */
    @android.support.annotation.Nullable
    public final IncludeTitlebarNewBinding titleBar;
    @android.support.annotation.NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView historyList;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout noContentLayout;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView noDataHintText;

    /**
     * Bit 0 (0x1) records a change reported by titleBar and bit 1 (0x2) means rebind everything.
     * Starts at -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;
    static {
        // Sized 6 to match the slot count; setIncludes(0, ...) says the include sits directly
        // under the root in slot 0, and its binding, built from include_titlebar_new, fills slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[]{"include_titlebar_new"},
            new int[]{1},
            new int[]{R.layout.include_titlebar_new});
        // Plain views take slots 2 to 5, after the include's slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.rl_history, 3);
        sViewsWithIds.put(R.id.rl_no_content, 4);
        sViewsWithIds.put(R.id.tv_no_data_hint, 5);
    }

    public LayoutLeaseHouseSendHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The super argument 1 reserves local field id 0, which onFieldChange treats as the title
        // bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Makes titleBar a child of this binding, so the child's rebinds run through this
        // binding's passes.
        setContainedBinding(this.titleBar);
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[2];
        this.historyList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.noContentLayout = (android.widget.RelativeLayout) bindings[4];
        this.noDataHintText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 1 (0x2), invalidates the child too, then schedules a rebind; the child is
     * invalidated first so the coming pass has work for both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags first, then the child's. Example: flags 0 but titleBar dirty
     * still returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing; the class has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwards the owner to titleBar so the parent and the included layout share one lifecycle
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local id 0, the title bar, is handled; any other id returns false and marks nothing
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1 and returns true, so the framework treats the binding as changed;
     * other ids return false. Example: flags 0x0 become 0x1, and hasPendingBindings turns true.
     */
    private boolean onIncludeChanged(IncludeTitlebarNewBinding Include, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears this binding's flags under the lock, then runs any pending bindings of titleBar
     * within the same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    @android.support.annotation.NonNull
    public static LayoutLeaseHouseSendHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil with root as parent; the view is attached only if
     * attachToRoot is true.
     */
    @android.support.annotation.NonNull
    public static LayoutLeaseHouseSendHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutLeaseHouseSendHistoryBinding>inflate(inflater, R.layout.layout_lease_house_send_history, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LayoutLeaseHouseSendHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so layout parameters on the XML root are not applied, then
     * validates the result through bind.
     */
    @android.support.annotation.NonNull
    public static LayoutLeaseHouseSendHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_lease_house_send_history, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LayoutLeaseHouseSendHistoryBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Requires the exact layout_lease_house_send_history_0 tag; otherwise, including when the tag
     * is null, it throws with the tag in the message.
     */
    @android.support.annotation.NonNull
    public static LayoutLeaseHouseSendHistoryBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_lease_house_send_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLeaseHouseSendHistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
