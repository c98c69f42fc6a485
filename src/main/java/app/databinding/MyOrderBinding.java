/*
 * Holds typed references into an inflated layout_my_order tree: a root LinearLayoutCompat with an
 * included title bar, four RelativeLayout groups each made of a layout, a text and a line view, a
 * refresh wrapper around an order list, and an empty-content panel. mapBindings places these in
 * seventeen slots, which the constructor copies into fields. With no data variables, the flag
 * methods only track invalidation and forward rebinding to the title bar binding. bind guards
 * construction with a check of the root tag.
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

public class MyOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Rebind bits shared by the methods below under this object's lock; 0x2 marks a full
     * invalidation and 0x1 a title bar change.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.view.View allLine;
    @NonNull
    public final android.view.View waitEvaluationLine;
    @NonNull
    public final android.view.View waitGoodsLine;
    @NonNull
    public final android.view.View waitPayLine;
    @NonNull
    public final android.support.v7.widget.ListViewCompat orderList;
    @NonNull
    private final android.support.v7.widget.LinearLayoutCompat rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final com.cjj.MaterialRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout allLayout;
    @NonNull
    public final android.widget.RelativeLayout noContentLayout;
    @NonNull
    public final android.widget.RelativeLayout waitEvaluationLayout;
    @NonNull
    public final android.widget.RelativeLayout waitGoodsLayout;
    @NonNull
    public final android.widget.RelativeLayout waitPayLayout;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView allText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView waitEvaluationText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView waitGoodsText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView waitPayText;

    static {
        // Seventeen slots: 0 is the root, 1 is the title bar include, and 2 to 16 are the
        // id-bearing views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(0, 
            new String[] {"include_titlebar_new"},
            new int[] {1},
            new int[] {thwy.cust.android.R.layout.include_titlebar_new});
        // Each group takes three consecutive slots in the order layout, text, line. For example,
        // rl_all, tv_all and line_all fill 2 to 4, and the wait_evaluation group fills 11 to 13.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(thwy.cust.android.R.id.rl_all, 2);
        viewIdMap.put(thwy.cust.android.R.id.tv_all, 3);
        viewIdMap.put(thwy.cust.android.R.id.line_all, 4);
        viewIdMap.put(thwy.cust.android.R.id.rl_wait_pay, 5);
        viewIdMap.put(thwy.cust.android.R.id.tv_wait_pay, 6);
        viewIdMap.put(thwy.cust.android.R.id.line_wait_pay, 7);
        viewIdMap.put(thwy.cust.android.R.id.rl_wait_goods, 8);
        viewIdMap.put(thwy.cust.android.R.id.tv_wait_goods, 9);
        viewIdMap.put(thwy.cust.android.R.id.line_wait_goods, 10);
        viewIdMap.put(thwy.cust.android.R.id.rl_wait_evaluation, 11);
        viewIdMap.put(thwy.cust.android.R.id.tv_wait_evaluation, 12);
        viewIdMap.put(thwy.cust.android.R.id.line_wait_evaluation, 13);
        viewIdMap.put(thwy.cust.android.R.id.refresh, 14);
        viewIdMap.put(thwy.cust.android.R.id.lv_order, 15);
        viewIdMap.put(thwy.cust.android.R.id.rl_no_content, 16);
    }

    public MyOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange maps to the title
        // bar.
        super(bindingComponent, root, 1);
        // The length passed here must match the 17 used for includedLayouts, because every index
        // read below, up to 16, comes from these maps.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap);
        this.allLine = (android.view.View) bindings[4];
        this.waitEvaluationLine = (android.view.View) bindings[13];
        this.waitGoodsLine = (android.view.View) bindings[10];
        this.waitPayLine = (android.view.View) bindings[7];
        this.orderList = (android.support.v7.widget.ListViewCompat) bindings[15];
        this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the title bar as a child binding of this one.
        setContainedBinding(this.titleBar);
        this.refreshLayout = (com.cjj.MaterialRefreshLayout) bindings[14];
        this.allLayout = (android.widget.RelativeLayout) bindings[2];
        this.noContentLayout = (android.widget.RelativeLayout) bindings[16];
        this.waitEvaluationLayout = (android.widget.RelativeLayout) bindings[11];
        this.waitGoodsLayout = (android.widget.RelativeLayout) bindings[8];
        this.waitPayLayout = (android.widget.RelativeLayout) bindings[5];
        this.allText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[3];
        this.waitEvaluationText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[12];
        this.waitGoodsText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[9];
        this.waitPayText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[6];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Also invalidates the title bar, so one requested pass refreshes the include as well as this
     * binding.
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
     * Checks its own flags first and asks the title bar only when they are zero, so either source
     * of pending work yields true.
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
     * Any id is reported as set and the value is dropped; nothing in this class reads it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner on to the included title bar after the base class records it.
     */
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
     * For field id 0, the 0x1 bit is OR-ed in and true is returned; for example, flags of 0 after
     * a pass become 0x1. Other ids change nothing and return false.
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
     * Snapshots and zeroes the flags together, so a change that lands mid-pass is not lost. It
     * then executes the title bar's pending bindings.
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
    public static MyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates layout_my_order into root, attaching it only when attachToRoot is
     * true, and the result is cast to this type.
     */
    @NonNull
    public static MyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MyOrderBinding)DataBindingUtil.<MyOrderBinding>inflate(inflater, thwy.cust.android.R.layout.layout_my_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and hands the new root to bind for the tag check.
     */
    @NonNull
    public static MyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(thwy.cust.android.R.layout.layout_my_order, null, false), bindingComponent);
    }
    @NonNull
    public static MyOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any other tag, a null tag included, so a view from a different layout never
        // reaches the constructor.
        if (!"layout/layout_my_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
