/*
 * Exposes the return form's views and an actionBar child binding built from the included title
 * bar. The constructor fills them from mapBindings, using the include table and the id table, then
 * registers actionBar as local field 0. This binding sets no visibility, so switching between the
 * layoutApply and layoutDeal groups happens outside it. State is mDirtyFlags under the lock on
 * this. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * actionBar, so actionBar must be set before the constructor's final invalidateAll.
 */
package app.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import thwy.cust.android.BR;
import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

/**
 * Binds layout_shop_apply_return. The apply group (room, reason, images) and the deal group
 * (date, content, remark) share one submit button; the screen shows one group at a time.
 */
public class LayoutShopApplyReturnBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 11 is the slot count, the same number passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under the root (slot 0) and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 hold the apply group, 6 to 9 the deal group, and 10 the shared submit
        // button.
        sViewsWithIds.put(R.id.layout_apply, 2);
        sViewsWithIds.put(R.id.tv_room_sign, 3);
        sViewsWithIds.put(R.id.et_reason, 4);
        sViewsWithIds.put(R.id.rv_images, 5);
        sViewsWithIds.put(R.id.layout_deal, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.et_deal_content, 8);
        sViewsWithIds.put(R.id.et_deal_remark, 9);
        sViewsWithIds.put(R.id.btn_submit, 10);
    }

    /**
     * Child binding from the include. Every override below calls it directly.
     */
    @Nullable
    public final IncludeTitlebarNewBinding actionBar;
    @NonNull
    public final CustomTitleTextView btnSubmit;
    @NonNull
    public final EditText etDealContent;
    @NonNull
    public final EditText etDealRemark;
    @NonNull
    public final EditText etReason;
    @NonNull
    public final LinearLayout layoutApply;
    @NonNull
    public final LinearLayout layoutDeal;
    @NonNull
    public final RecyclerView rvImages;
    @NonNull
    public final CustomNormalTextView tvDate;
    @NonNull
    public final CustomNormalTextView tvRoomSign;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Expects a layout_shop_apply_return root. Only bind() checks its tag, and this constructor
     * does not.
     */
    public LayoutShopApplyReturnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0: the included title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checks, so binding this same view again throws.
        this.rootLayout.setTag(null);
        // Must be set before invalidateAll at the end, which calls actionBar.invalidateAll().
        this.actionBar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the include so its changes arrive in onFieldChange as local field 0.
        setContainedBinding(this.actionBar);
        // The fields are assigned in name order, so each index must be checked against the static
        // table: btn_submit is 10, and the two deal edits are 8 and 9.
        this.btnSubmit = (CustomTitleTextView) bindings[10];
        this.etDealContent = (EditText) bindings[8];
        this.etDealRemark = (EditText) bindings[9];
        this.etReason = (EditText) bindings[4];
        this.layoutApply = (LinearLayout) bindings[2];
        this.layoutDeal = (LinearLayout) bindings[6];
        this.rvImages = (RecyclerView) bindings[5];
        this.tvDate = (CustomNormalTextView) bindings[7];
        this.tvRoomSign = (CustomNormalTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means full rebind and bit 1 means the title bar changed.
            mDirtyFlags = 0x2L;
        }
        // Cascades, so the title bar is also rebound on the next pass.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, from invalidateAll or onFieldChange, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Title bar work still waiting makes the whole screen report pending.
        return actionBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner as this binding.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of the title bar (local field 0) marks this binding dirty.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                // ORs in bit 1 and keeps the full-rebind bit. For example, 0x2 becomes 0x3.
                mDirtyFlags |= 0x1L;
            }
            // True tells the base class to schedule a rebind.
            return true;
        }
        // Other field ids, and any other local field, leave the flags unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings. None of the form's own views receive values here.
        executeBindingsOn(actionBar);
    }

    @NonNull
    public static LayoutShopApplyReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShopApplyReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the form, attaches it to root only when attachToRoot is true,
        // and returns the binding built for it.
        return (LayoutShopApplyReturnBinding) DataBindingUtil.<LayoutShopApplyReturnBinding>inflate(inflater, R.layout.layout_shop_apply_return, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutShopApplyReturnBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument inflate below, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShopApplyReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's tag is still present for bind().
        return bind(inflater.inflate(R.layout.layout_shop_apply_return, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutShopApplyReturnBinding bind(@NonNull View view) {
        // Same as the two-argument bind, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutShopApplyReturnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from layout_shop_apply_return carries this tag; any other view throws.
        if (!"layout/layout_shop_apply_return_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The tag matched. The constructor clears it, so binding the same view again throws.
        return new LayoutShopApplyReturnBinding(bindingComponent, view);
    }
}
