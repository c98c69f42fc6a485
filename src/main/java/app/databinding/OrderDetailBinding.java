/*
 * Holds typed references into an inflated layout_order_detail tree. Under the root sit an included
 * title bar, a scroll view, an ll_deliver group followed by six text views, an ll_self_raising
 * group followed by eight, and an empty-content panel. mapBindings sorts these into twenty slots,
 * which the constructor copies into fields. No data variables exist, so the dirty-flag methods
 * only note invalidation and hand rebinding to the nested title bar binding. Instances come from
 * inflate or bind, and bind checks the root tag first.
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

public class OrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Rebind bits read and written only under this object's lock: 0x1 follows a title bar change
     * and 0x2 a full invalidation. The constructor replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.widget.LinearLayout deliverLayout;
    @NonNull
    public final android.widget.LinearLayout selfRaisingLayout;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final android.widget.RelativeLayout noContentLayout;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView arriveDateText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView deliverNameText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView deliverPhoneText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView isSendOutText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView raisingCodeText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView raisingNameText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView raisingPhoneText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView raisingRemarkText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView requestArriveDateText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView selfRaisingDateText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView storeNameDeliverText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView storeNameRaisingText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView storeRaisingDateText;
    @NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView storeRaisingAddressText;

    static {
        // Twenty slots: 0 is the root, 1 is the title bar include, and 2 to 19 come from
        // viewIdMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        includedLayouts.setIncludes(0, 
            new String[] {"include_titlebar_new"},
            new int[] {1},
            new int[] {thwy.cust.android.R.layout.include_titlebar_new});
        // Ids are entered in slot order. ll_deliver at 3 is followed by its six texts at 4 to 9,
        // and ll_self_raising at 10 by its eight texts at 11 to 18.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(thwy.cust.android.R.id.scorll_view, 2);
        viewIdMap.put(thwy.cust.android.R.id.ll_deliver, 3);
        viewIdMap.put(thwy.cust.android.R.id.tv_store_name_deliver, 4);
        viewIdMap.put(thwy.cust.android.R.id.tv_request_arrive_date, 5);
        viewIdMap.put(thwy.cust.android.R.id.tv_is_send_out, 6);
        viewIdMap.put(thwy.cust.android.R.id.tv_deliver_name, 7);
        viewIdMap.put(thwy.cust.android.R.id.tv_deliver_phone, 8);
        viewIdMap.put(thwy.cust.android.R.id.tv_arrive_date, 9);
        viewIdMap.put(thwy.cust.android.R.id.ll_self_raising, 10);
        viewIdMap.put(thwy.cust.android.R.id.tv_store_name_raising, 11);
        viewIdMap.put(thwy.cust.android.R.id.tv_self_raising_date, 12);
        viewIdMap.put(thwy.cust.android.R.id.tv_store_raising_date, 13);
        viewIdMap.put(thwy.cust.android.R.id.tv_store_rasing_address, 14);
        viewIdMap.put(thwy.cust.android.R.id.tv_raising_name, 15);
        viewIdMap.put(thwy.cust.android.R.id.tv_raising_phone, 16);
        viewIdMap.put(thwy.cust.android.R.id.tv_raising_ramark, 17);
        viewIdMap.put(thwy.cust.android.R.id.tv_raising_code, 18);
        viewIdMap.put(thwy.cust.android.R.id.rl_no_content, 19);
    }

    public OrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observed local field, id 0, which onFieldChange routes to the title bar.
        super(bindingComponent, root, 1);
        // The count 20 has to equal the one given to includedLayouts, since index 19, the highest
        // read below, must exist in the returned array.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap);
        this.deliverLayout = (android.widget.LinearLayout) bindings[3];
        this.selfRaisingLayout = (android.widget.LinearLayout) bindings[10];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root once its slot has been taken.
        this.rootLayout.setTag(null);
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Makes the title bar a child binding, so its work is tied to this binding's passes.
        setContainedBinding(this.titleBar);
        this.noContentLayout = (android.widget.RelativeLayout) bindings[19];
        this.scrollView = (android.widget.ScrollView) bindings[2];
        // tv_arrive_date was mapped to slot 9, so this field holds that view.
        this.arriveDateText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[9];
        this.deliverNameText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[7];
        this.deliverPhoneText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[8];
        this.isSendOutText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[6];
        this.raisingCodeText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[18];
        this.raisingNameText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[15];
        this.raisingPhoneText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[16];
        // Slot 17 comes from the id tv_raising_ramark, so the field and id names differ here.
        this.raisingRemarkText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[17];
        this.requestArriveDateText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[5];
        this.selfRaisingDateText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[12];
        this.storeNameDeliverText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[4];
        this.storeNameRaisingText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[11];
        this.storeRaisingDateText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[13];
        // Slot 14 comes from the id tv_store_rasing_address.
        this.storeRaisingAddressText = (thwy.cust.android.view.font.CustomNormalTextView) bindings[14];
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2, invalidates the title bar, and then requests one rebind for
     * both.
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
     * Returns true when this binding's flags are non-zero or when the title bar still has pending
     * bindings, and false only if both are clear.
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
     * Accepts every variable id and returns true, keeping nothing, because no variable fields are
     * declared.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Keeps the included title bar on the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title bar; any other local id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 ORs in 0x1 and returns true; for example, flags of 0x2 become 0x3. Every other
     * field id returns false.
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
     * Takes and clears the flags in one synchronized step, so bits set while the pass runs wait
     * for the next pass. The only work then is executing the title bar's bindings.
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
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates layout_order_detail through DataBindingUtil with the given component, adding it to
     * root only if attachToRoot is true.
     */
    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OrderDetailBinding)DataBindingUtil.<OrderDetailBinding>inflate(inflater, thwy.cust.android.R.layout.layout_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, then validates the root through bind.
     */
    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(thwy.cust.android.R.layout.layout_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static OrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws before construction, since equals on the literal is false
        // for null.
        if (!"layout/layout_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
