/*
 * Binds the layout_shop_order_detail view tree to typed fields: twenty-eight ID-tagged views,
 * among them two AppCompatButton fields, a RecyclerView and many text views, plus an included
 * title bar exposed as titlebarInclude. mapBindings fills a 30-slot array with the root at 0, the
 * include at 1 and the views at 2 to 29, and the constructor casts each slot to its field. The
 * title bar is observed as local field 0, so this binding forwards invalidation, pending checks,
 * the lifecycle owner and its binding pass to it. With no variables bound, the remaining state is
 * a two-bit dirty mask guarded by locking on the instance.
 */
package app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;

public class ShopOrderDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 30 must equal the array size given to mapBindings. setIncludes(0, ...) records that the
        // root holds one include tagged include_titlebar_new, bound into slot 1 from
        // R.layout.include_titlebar_new.
        sIncludes = new IncludedLayouts(30);
        sIncludes.setIncludes(0,
            new String[] {"include_titlebar_new"},
            new int[] {1},
            new int[] {R.layout.include_titlebar_new});
        // Maps each view resource ID to its slot, numbered from 2 because slots 0 and 1 hold the
        // root and the include; the last slot, 29, fixes the array size at 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_deliver, 2);
        sViewsWithIds.put(R.id.tv_deliver_state, 3);
        sViewsWithIds.put(R.id.line_deliver, 4);
        sViewsWithIds.put(R.id.tv_order_state, 5);
        sViewsWithIds.put(R.id.ll_express, 6);
        sViewsWithIds.put(R.id.tv_express_num, 7);
        sViewsWithIds.put(R.id.tv_express_name, 8);
        sViewsWithIds.put(R.id.ll_address, 9);
        sViewsWithIds.put(R.id.ll_address_info, 10);
        sViewsWithIds.put(R.id.has_address, 11);
        sViewsWithIds.put(R.id.tv_username, 12);
        sViewsWithIds.put(R.id.tv_phone, 13);
        sViewsWithIds.put(R.id.tv_address, 14);
        sViewsWithIds.put(R.id.no_address, 15);
        sViewsWithIds.put(R.id.iv_store_logo, 16);
        sViewsWithIds.put(R.id.tv_group_store_name, 17);
        sViewsWithIds.put(R.id.rv_order_goods, 18);
        sViewsWithIds.put(R.id.ll_phone, 19);
        sViewsWithIds.put(R.id.tv_pay_method, 20);
        sViewsWithIds.put(R.id.tv_sum_amount, 21);
        sViewsWithIds.put(R.id.tv_discount_amount, 22);
        sViewsWithIds.put(R.id.tv_deliver_amount, 23);
        sViewsWithIds.put(R.id.tv_amount, 24);
        sViewsWithIds.put(R.id.tv_order_num, 25);
        sViewsWithIds.put(R.id.tv_order_date, 26);
        sViewsWithIds.put(R.id.btn_mix_l, 27);
        sViewsWithIds.put(R.id.btn_mix_r, 28);
        sViewsWithIds.put(R.id.line_bottom, 29);
    }
    // views
    @NonNull
    public final AppCompatButton btnMixLeft;
    @NonNull
    public final AppCompatButton btnMixRight;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat hasAddress;
    @NonNull
    public final android.widget.ImageView ivStoreLogo;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final View lineDeliver;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat llAddress;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat llAddressInfo;
    @NonNull
    public final LinearLayout llExpress;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    private final android.support.v7.widget.LinearLayoutCompat rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titlebarInclude;
    @NonNull
    public final CustomNormalTextView noAddress;
    @NonNull
    public final android.widget.RelativeLayout rlDeliver;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvOrderGoods;
    @NonNull
    public final CustomNormalTextView tvAddress;
    @NonNull
    public final CustomNormalTextView tvAmount;
    @NonNull
    public final CustomNormalTextView tvDeliverAmount;
    @NonNull
    public final CustomNormalTextView tvDeliverState;
    @NonNull
    public final CustomNormalTextView tvDiscountAmount;
    @NonNull
    public final CustomNormalTextView tvExpressName;
    @NonNull
    public final CustomNormalTextView tvExpressNum;
    @NonNull
    public final CustomNormalTextView tvGroupStoreName;
    @NonNull
    public final CustomNormalTextView tvOrderDate;
    @NonNull
    public final CustomNormalTextView tvOrderNum;
    @NonNull
    public final CustomNormalTextView tvOrderState;
    @NonNull
    public final CustomNormalTextView tvPayMethod;
    @NonNull
    public final CustomNormalTextView tvPhone;
    @NonNull
    public final CustomNormalTextView tvSumAmount;
    @NonNull
    public final CustomNormalTextView tvUsername;

    public ShopOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 registers one observed local field, slot 0, which is the included title bar
        // binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        // Fields take slots by the numbers above and are not in slot order: btn_mix_l was mapped
        // to 27, so bindings[27] becomes btnMixLeft, and the next field reads slot 28.
        this.btnMixLeft = (AppCompatButton) bindings[27];
        this.btnMixRight = (AppCompatButton) bindings[28];
        this.hasAddress = (android.support.v7.widget.LinearLayoutCompat) bindings[11];
        this.ivStoreLogo = (android.widget.ImageView) bindings[16];
        this.lineBottom = (View) bindings[29];
        this.lineDeliver = (View) bindings[4];
        this.llAddress = (android.support.v7.widget.LinearLayoutCompat) bindings[9];
        this.llAddressInfo = (android.support.v7.widget.LinearLayoutCompat) bindings[10];
        this.llExpress = (LinearLayout) bindings[6];
        this.llPhone = (LinearLayout) bindings[19];
        this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        // Clears the layout tag that bind matched, after mapBindings has used it, so bind rejects
        // this root if called on it again.
        this.rootLayout.setTag(null);
        this.titlebarInclude = (IncludeTitlebarNewBinding) bindings[1];
        // Makes this binding the title bar's container, so rebind requests from the child go
        // through this parent.
        setContainedBinding(this.titlebarInclude);
        this.noAddress = (CustomNormalTextView) bindings[15];
        this.rlDeliver = (android.widget.RelativeLayout) bindings[2];
        this.rvOrderGoods = (android.support.v7.widget.RecyclerView) bindings[18];
        this.tvAddress = (CustomNormalTextView) bindings[14];
        this.tvAmount = (CustomNormalTextView) bindings[24];
        this.tvDeliverAmount = (CustomNormalTextView) bindings[23];
        this.tvDeliverState = (CustomNormalTextView) bindings[3];
        this.tvDiscountAmount = (CustomNormalTextView) bindings[22];
        this.tvExpressName = (CustomNormalTextView) bindings[8];
        this.tvExpressNum = (CustomNormalTextView) bindings[7];
        this.tvGroupStoreName = (CustomNormalTextView) bindings[17];
        this.tvOrderDate = (CustomNormalTextView) bindings[26];
        this.tvOrderNum = (CustomNormalTextView) bindings[25];
        this.tvOrderState = (CustomNormalTextView) bindings[5];
        this.tvPayMethod = (CustomNormalTextView) bindings[20];
        this.tvPhone = (CustomNormalTextView) bindings[13];
        this.tvSumAmount = (CustomNormalTextView) bindings[21];
        this.tvUsername = (CustomNormalTextView) bindings[12];
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, invalidates the title bar and
        // schedules the first pass; every field above is set before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and 0x1 the title bar change bit; assigning 0x2
                // discards a pending 0x1 because the full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the pass that follows refreshes the title bar as well.
        titlebarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1, 0x2 or both, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked after this binding's lock is released, so its lock is not held while the child
        // takes its own.
        if (titlebarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar observing under the same lifecycle owner as this binding.
        titlebarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so object is the title bar binding here; other local
                // ids return false.
                return onIncludeChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeChanged(IncludeTitlebarNewBinding Include, int fieldId) {
        switch (fieldId) {
            // 0 means the whole included binding changed
            case 0: {
                synchronized(this) {
                        // ORed, not assigned, so a pending full invalidate survives: 0x2 | 0x1 is
                        // 0x3, and one executeBindings clears both.
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class to schedule a rebind; any other fieldId
                // returns false and is ignored.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroed in the same locked step as the read, so a bit set concurrently is either
            // handled now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this binding's flags are cleared, outside
        // the lock.
        executeBindingsOn(titlebarInclude);
    }

    @NonNull
    public static ShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Resolves the binding through DataBindingUtil by layout ID, attaching the inflated tree
        // to root only when attachToRoot is true.
        return (ShopOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.layout_shop_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent layout params are not applied, and then validates the
        // tag through bind.
        return bind(inflater.inflate(R.layout.layout_shop_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ShopOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag, or one naming another layout such as layout_shop_make_order_0, throws
        // before any slot is cast.
        if (!"layout/layout_shop_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopOrderDetailBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
