/*
 * Ties the activity_bill_info layout to a ViewDataBinding that exposes 25 views found by id, plus
 * the included title bar as a nested IncludeTitlebarNewBinding. The static tables give the slot of
 * each view in the array that mapBindings fills, and the constructor casts each slot into its
 * public field. The title bar is a contained binding watched as local field 0: invalidation,
 * pending state, lifecycle owner and the bindings pass are all forwarded to it. Callers get an
 * instance through the inflate overloads or bind, which checks the root's layout tag first.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import thwy.cust.android.BR;
import thwy.cust.android.R;

/**
 * Binds activity_bill_info: the included include_titlebar_new and the 25 views its callers use. It
 * declares no variables.
 */
public class ActivityBillInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 slots: the root, the include, and the 25 ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The include sits under the root (slot 0).
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        // Slot 0 is the root, then the include; the ids below take slots 2 to 26.
        sViewsWithIds = new SparseIntArray();
        // Each put maps a layout id to the slot its view is stored in, and the constructor reads
        // the same slot numbers, so both must change together; for example, btn_pay is put at 26
        // and read as bindings[26].
        sViewsWithIds.put(R.id.rl_bill_settlement_box, 2);
        sViewsWithIds.put(R.id.tv_bill_settlement, 3);
        sViewsWithIds.put(R.id.tv_house_addr, 4);
        sViewsWithIds.put(R.id.rl_bill_info_box, 5);
        sViewsWithIds.put(R.id.tv_bill_title, 6);
        sViewsWithIds.put(R.id.tv_bill_content, 7);
        sViewsWithIds.put(R.id.tv_bill_amount, 8);
        sViewsWithIds.put(R.id.ll_pay_box, 9);
        sViewsWithIds.put(R.id.tv_pay_ali_pay, 10);
        sViewsWithIds.put(R.id.view_ali_pay_line, 11);
        sViewsWithIds.put(R.id.tv_pay_we_chat_pay, 12);
        sViewsWithIds.put(R.id.view_we_chat_pay_line, 13);
        sViewsWithIds.put(R.id.tv_pay_union_pay, 14);
        sViewsWithIds.put(R.id.view_union_pay_line, 15);
        sViewsWithIds.put(R.id.tv_ali_pay_all, 16);
        sViewsWithIds.put(R.id.view_all_ali_pay_line, 17);
        sViewsWithIds.put(R.id.tv_we_chat_all_pay, 18);
        sViewsWithIds.put(R.id.view_all_we_chat_pay_line, 19);
        sViewsWithIds.put(R.id.tv_we_chat_all_mini_pay, 20);
        sViewsWithIds.put(R.id.view_all_we_chat_mini_pay_line, 21);
        sViewsWithIds.put(R.id.tv_allin_pay_ali_pay, 22);
        sViewsWithIds.put(R.id.view_allin_pay_ali_pay_line, 23);
        sViewsWithIds.put(R.id.tv_allin_pay_we_chat, 24);
        sViewsWithIds.put(R.id.tv_score_description, 25);
        sViewsWithIds.put(R.id.btn_pay, 26);
    }
    /**
     * The public views are filled once in the constructor from their mapped slots.
     */
    @NonNull
    public final Button btnPay;
    @NonNull
    public final LinearLayout llPayBox;
    @NonNull
    public final RelativeLayout rlBillInfoBox;
    @NonNull
    public final RelativeLayout rlBillSettlementBox;
    /**
     * The included title bar's own binding, taken from slot 1.
     */
    @NonNull
    public final IncludeTitlebarNewBinding titleBar;
    @NonNull
    public final TextView tvAliPayAll;
    @NonNull
    public final TextView tvAllinPayAliPay;
    @NonNull
    public final TextView tvAllinPayWeChat;
    @NonNull
    public final TextView tvBillAmount;
    @NonNull
    public final TextView tvBillContent;
    @NonNull
    public final TextView tvBillSettlement;
    @NonNull
    public final TextView tvBillTitle;
    @NonNull
    public final TextView tvHouseAddr;
    @NonNull
    public final TextView tvPayAliPay;
    @NonNull
    public final TextView tvPayUnionPay;
    @NonNull
    public final TextView tvPayWeChatPay;
    @NonNull
    public final TextView tvScoreDescription;
    @NonNull
    public final TextView tvWeChatAllMiniPay;
    @NonNull
    public final TextView tvWeChatAllPay;
    @NonNull
    public final View viewAliPayLine;
    @NonNull
    public final View viewAllAliPayLine;
    @NonNull
    public final View viewAllinPayAliPayLine;
    @NonNull
    public final View viewAllWeChatMiniPayLine;
    @NonNull
    public final View viewAllWeChatPayLine;
    @NonNull
    public final View viewUnionPayLine;
    @NonNull
    public final View viewWeChatPayLine;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBillInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the included binding at local field id 0.
        super(bindingComponent, root, 1);
        // The count 27 must equal the IncludedLayouts size, the highest slot plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag below then links the root to this
        // binding.
        this.rootLayout.setTag(null);
        this.btnPay = (Button) bindings[26];
        this.llPayBox = (LinearLayout) bindings[9];
        this.rlBillInfoBox = (RelativeLayout) bindings[5];
        this.rlBillSettlementBox = (RelativeLayout) bindings[2];
        this.titleBar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the title bar as a child binding of this one, so it rebinds as part of this
        // binding's passes.
        setContainedBinding(this.titleBar);
        this.tvAliPayAll = (TextView) bindings[16];
        this.tvAllinPayAliPay = (TextView) bindings[22];
        this.tvAllinPayWeChat = (TextView) bindings[24];
        this.tvBillAmount = (TextView) bindings[8];
        this.tvBillContent = (TextView) bindings[7];
        this.tvBillSettlement = (TextView) bindings[3];
        this.tvBillTitle = (TextView) bindings[6];
        this.tvHouseAddr = (TextView) bindings[4];
        this.tvPayAliPay = (TextView) bindings[10];
        this.tvPayUnionPay = (TextView) bindings[14];
        this.tvPayWeChatPay = (TextView) bindings[12];
        this.tvScoreDescription = (TextView) bindings[25];
        this.tvWeChatAllMiniPay = (TextView) bindings[20];
        this.tvWeChatAllPay = (TextView) bindings[18];
        this.viewAliPayLine = (View) bindings[11];
        this.viewAllAliPayLine = (View) bindings[17];
        this.viewAllinPayAliPayLine = (View) bindings[23];
        this.viewAllWeChatMiniPayLine = (View) bindings[21];
        this.viewAllWeChatPayLine = (View) bindings[19];
        this.viewUnionPayLine = (View) bindings[15];
        this.viewWeChatPayLine = (View) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is a full rebind; bit 1 marks a change of the included binding.
            mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated as well, so a full rebind also reaches the included layout.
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
        // Pending bindings in the title bar count as pending here, since they run from this
        // binding's executeBindings.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the title bar follows the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar; no other field ids are observed.
        switch (localFieldId) {
            case 0:
                return onTitleBarChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChanged(IncludeTitlebarNewBinding titleBar, int fieldId) {
        // Only a change of all its properties (BR._all) marks the include dirty, through bit 1.
        // Any other field id returns false and sets nothing.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass; this layout has no values of
        // its own to set.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityBillInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBillInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBillInfoBinding)DataBindingUtil.<ActivityBillInfoBinding>inflate(inflater, R.layout.activity_bill_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBillInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBillInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_bill_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBillInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBillInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout throws; for example, one tagged "layout/activity_accuse_0"
        // is rejected.
        if (!"layout/activity_bill_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBillInfoBinding(bindingComponent, view);
    }
}
