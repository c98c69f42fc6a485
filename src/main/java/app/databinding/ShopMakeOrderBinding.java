/*
 * Binds the layout_shop_make_order view tree to typed fields: nineteen ID-tagged views plus an
 * included title bar whose own IncludeTitlebarNewBinding is exposed as titlebarInclude.
 * mapBindings fills a 21-slot array with the root at 0, the include at 1 and the views at 2 to 20,
 * and the constructor casts each slot into its field. The title bar is observed as local field 0,
 * so invalidation, pending checks, the lifecycle owner and the binding pass are all forwarded to
 * it. No variables are bound, so the work here is keeping a two-bit dirty mask, guarded by locking
 * on the instance.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class ShopMakeOrderBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 21 must match the array size in mapBindings. setIncludes(0, ...) says the root holds
        // one include tagged include_titlebar_new, whose binding lands in slot 1.
        sIncludes = new IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"include_titlebar_new"},
            new int[] {1},
            new int[] {R.layout.include_titlebar_new});
        // Maps each resource ID to a slot. Adding a view means giving it slot 21 here and raising
        // both 21s to 22, or the slot falls outside the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_address, 2);
        sViewsWithIds.put(R.id.ll_address_info, 3);
        sViewsWithIds.put(R.id.has_address, 4);
        sViewsWithIds.put(R.id.tv_username, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.no_address, 8);
        sViewsWithIds.put(R.id.iv_store_logo, 9);
        sViewsWithIds.put(R.id.tv_group_store_name, 10);
        sViewsWithIds.put(R.id.rv_order_goods, 11);
        sViewsWithIds.put(R.id.tv_deliver_type, 12);
        sViewsWithIds.put(R.id.tv_deliver_type_right, 13);
        sViewsWithIds.put(R.id.ll_deliver_fees, 14);
        sViewsWithIds.put(R.id.tv_deliver_fees, 15);
        sViewsWithIds.put(R.id.et_remark, 16);
        sViewsWithIds.put(R.id.tv_count, 17);
        sViewsWithIds.put(R.id.tv_amount, 18);
        sViewsWithIds.put(R.id.btn_commit_order, 19);
        sViewsWithIds.put(R.id.line_bottom, 20);
    }
    // views
    @NonNull
    public final CustomTitleTextView btnCommitOrder;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat hasAddress;
    @NonNull
    public final android.widget.ImageView ivStoreLogo;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat llAddress;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat llAddressInfo;
    @NonNull
    public final LinearLayout llDeliverFees;
    @NonNull
    private final android.support.v7.widget.LinearLayoutCompat rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titlebarInclude;
    @NonNull
    public final CustomNormalTextView noAddress;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvOrderGoods;
    @NonNull
    public final CustomNormalTextView tvAddress;
    @NonNull
    public final CustomNormalTextView tvAmount;
    @NonNull
    public final CustomNormalTextView tvCount;
    @NonNull
    public final CustomNormalTextView tvDeliverFees;
    @NonNull
    public final CustomNormalTextView tvDeliverType;
    @NonNull
    public final CustomNormalTextView tvDeliverTypeRight;
    @NonNull
    public final CustomNormalTextView tvGroupStoreName;
    @NonNull
    public final CustomNormalTextView tvPhone;
    @NonNull
    public final CustomNormalTextView tvUsername;

    public ShopMakeOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the single observed local field, the title bar binding, whose changes come back
        // through onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Each field takes the slot its ID was given above. For example, btn_commit_order was
        // mapped to 19, so bindings[19] is cast to CustomTitleTextView and becomes btnCommitOrder.
        this.btnCommitOrder = (CustomTitleTextView) bindings[19];
        this.etRemark = (EditText) bindings[16];
        this.hasAddress = (android.support.v7.widget.LinearLayoutCompat) bindings[4];
        this.ivStoreLogo = (android.widget.ImageView) bindings[9];
        this.lineBottom = (View) bindings[20];
        this.llAddress = (android.support.v7.widget.LinearLayoutCompat) bindings[2];
        this.llAddressInfo = (android.support.v7.widget.LinearLayoutCompat) bindings[3];
        this.llDeliverFees = (LinearLayout) bindings[14];
        this.rootLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[0];
        // Clears the layout tag that bind checked, once mapBindings has read it, so bind cannot be
        // repeated on this root.
        this.rootLayout.setTag(null);
        this.titlebarInclude = (IncludeTitlebarNewBinding) bindings[1];
        // Makes this binding the title bar's container, so the child's rebind requests go through
        // this parent.
        setContainedBinding(this.titlebarInclude);
        this.noAddress = (CustomNormalTextView) bindings[8];
        this.rvOrderGoods = (android.support.v7.widget.RecyclerView) bindings[11];
        this.tvAddress = (CustomNormalTextView) bindings[7];
        this.tvAmount = (CustomNormalTextView) bindings[18];
        this.tvCount = (CustomNormalTextView) bindings[17];
        this.tvDeliverFees = (CustomNormalTextView) bindings[15];
        this.tvDeliverType = (CustomNormalTextView) bindings[12];
        this.tvDeliverTypeRight = (CustomNormalTextView) bindings[13];
        this.tvGroupStoreName = (CustomNormalTextView) bindings[10];
        this.tvPhone = (CustomNormalTextView) bindings[6];
        this.tvUsername = (CustomNormalTextView) bindings[5];
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x2 and invalidates the title
        // bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and 0x1 marks a title bar change; assigning
                // rather than ORing drops a pending 0x1, since a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        titlebarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only after this binding's own lock is released, so the two locks are not held
        // together here.
        if (titlebarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the title bar observes under the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titlebarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so the cast to IncludeTitlebarNewBinding
                // holds; unknown ids return false and schedule nothing.
                return onIncludeChanged((IncludeTitlebarNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeChanged(IncludeTitlebarNewBinding Include, int fieldId) {
        switch (fieldId) {
            // 0 means the whole included binding changed
            case 0: {
                synchronized(this) {
                        // ORed so a pending full invalidate is kept: 0x2 | 0x1 gives 0x3, which
                        // executeBindings clears in one step.
                        mDirtyFlags |= 0x1L;
                }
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
            // Read and zeroed in one locked step, so a flag set concurrently is either consumed
            // now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar's bindings run after this binding's flags are cleared and outside its
        // lock.
        executeBindingsOn(titlebarInclude);
    }

    @NonNull
    public static ShopMakeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopMakeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which produces the binding from the layout ID, attaching
        // the tree to root only when attachToRoot is true.
        return (ShopMakeOrderBinding) DataBindingUtil.inflate(inflater, R.layout.layout_shop_make_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopMakeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopMakeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then validates the tag
        // through bind.
        return bind(inflater.inflate(R.layout.layout_shop_make_order, null, false), bindingComponent);
    }

    @NonNull
    public static ShopMakeOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopMakeOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws on a missing tag or one naming another layout, before any slot is cast.
        if (!"layout/layout_shop_make_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopMakeOrderBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
