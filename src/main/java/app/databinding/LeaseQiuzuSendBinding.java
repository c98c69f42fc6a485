/*
 * Binds the activity_lease_qiuzu_send layout to final fields: a nested title bar binding, eight
 * EditTexts, six CustomNormalTextViews and one CustomTitleTextView. Instances come from the static
 * inflate or bind methods, which reach the constructor. The constructor maps the tree into a
 * 17-slot array using the static include and id tables, then casts each slot. mDirtyFlags is the
 * single piece of mutable state and is guarded by synchronized(this). This binding has no view
 * expressions of its own, so a rebind clears the flags and executes only the nested title bar,
 * which also receives pending checks and the lifecycle owner.
 */
package app.databinding;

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

public class LeaseQiuzuSendBinding extends ViewDataBinding {
    /**
     * Only the root (slot 0) has an include: the include_titlebar_new binding is stored in slot 1
     * for the constructor to cast.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the 15 id'd views to slots 2 to 16. The constructor's indexes must match these pairs.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etAmountEnd;
    @NonNull
    public final EditText etAmountStart;
    @NonNull
    public final EditText etAreaEnd;
    @NonNull
    public final EditText etAreaStart;
    @NonNull
    public final EditText etLinkName;
    @NonNull
    public final EditText etLinkPhone;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final EditText etTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titlebar;
    @NonNull
    public final CustomTitleTextView tvCommit;
    @NonNull
    public final CustomNormalTextView tvCommunity;
    @NonNull
    public final CustomNormalTextView tvDecorationType;
    @NonNull
    public final CustomNormalTextView tvHall;
    @NonNull
    public final CustomNormalTextView tvLift;
    @NonNull
    public final CustomNormalTextView tvOrientation;
    @NonNull
    public final CustomNormalTextView tvPrice;
    /**
     * Bit value 1 means the title bar reported a change and value 2 means invalidateAll ran.
     * Executing the bindings resets the field to 0.
     */
    private long mDirtyFlags;

    public LeaseQiuzuSendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is reserved, and onFieldChange handles local id 0 as the title bar.
        super(bindingComponent, root, 1);
        // All bits are set while construction runs. invalidateAll at the end replaces this with 2.
        this.mDirtyFlags = -1L;
        // Fills 17 entries in one pass. For example, R.id.et_area_start and R.id.et_area_end map
        // to 5 and 6, so etAreaStart and etAreaEnd are read from bindings[5] and bindings[6], and
        // tvCommit comes from slot 16.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.etAmountEnd = (EditText) bindings[12];
        this.etAmountStart = (EditText) bindings[11];
        this.etAreaEnd = (EditText) bindings[6];
        this.etAreaStart = (EditText) bindings[5];
        this.etLinkName = (EditText) bindings[13];
        this.etLinkPhone = (EditText) bindings[14];
        this.etRemark = (EditText) bindings[15];
        this.etTitle = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's tag after mapping. setRootTag then stores this binding on the view.
        this.rootLayout.setTag(null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the title bar as contained in this binding, so its work runs during this
        // binding's execution.
        this.setContainedBinding(this.titlebar);
        this.tvCommit = (CustomTitleTextView) bindings[16];
        this.tvCommunity = (CustomNormalTextView) bindings[3];
        this.tvDecorationType = (CustomNormalTextView) bindings[9];
        this.tvHall = (CustomNormalTextView) bindings[4];
        this.tvLift = (CustomNormalTextView) bindings[8];
        this.tvOrientation = (CustomNormalTextView) bindings[7];
        this.tvPrice = (CustomNormalTextView) bindings[10];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the flags to exactly 2, also invalidates the title bar, and then requests a rebind, so
     * a single call refreshes both levels.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.titlebar.invalidateAll();
        this.requestRebind();
    }

    /**
     * A non-zero flag value here returns true straight away. Only at 0 is the title bar asked, so
     * pending work in the nested binding still counts.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.titlebar.hasPendingBindings();
    }

    /**
     * Forwards the owner so the title bar shares this binding's lifecycle.
     */
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titlebar.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Changes on local id 0 come from the title bar binding. Any other local id returns false and
     * schedules nothing.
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
     * Field id 0 ORs in bit 1 (0 becomes 1, 2 becomes 3) and returns true to request a rebind.
     * Other field ids return false.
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
     * Reads and zeroes the flags inside one locked block, so bits set after this point wait for
     * the next pass. Then only the title bar's bindings run.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.titlebar);
    }

    @NonNull
    public static LeaseQiuzuSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Routes through DataBindingUtil with the supplied component. The inflated layout joins root
     * only when attachToRoot is true.
     */
    @NonNull
    public static LeaseQiuzuSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LeaseQiuzuSendBinding)DataBindingUtil.inflate(inflater, R.layout.activity_lease_qiuzu_send, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LeaseQiuzuSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and sends the view through bind, so the tag check covers this
     * path.
     */
    @NonNull
    public static LeaseQiuzuSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_lease_qiuzu_send, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static LeaseQiuzuSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeaseQiuzuSendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be tagged exactly layout/activity_lease_qiuzu_send_0. A missing or
        // different tag throws a RuntimeException that shows the tag found.
        if (!"layout/activity_lease_qiuzu_send_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LeaseQiuzuSendBinding(bindingComponent, view);
        }
    }

    static {
        // The size 17 equals the slot count the constructor passes to mapBindings: the root, the
        // title bar and 15 id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_title, 2);
        sViewsWithIds.put(R.id.tv_community, 3);
        sViewsWithIds.put(R.id.tv_hall, 4);
        sViewsWithIds.put(R.id.et_area_start, 5);
        sViewsWithIds.put(R.id.et_area_end, 6);
        sViewsWithIds.put(R.id.tv_orientation, 7);
        sViewsWithIds.put(R.id.tv_lift, 8);
        sViewsWithIds.put(R.id.tv_decoration_type, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.et_amount_start, 11);
        sViewsWithIds.put(R.id.et_amount_end, 12);
        sViewsWithIds.put(R.id.et_link_name, 13);
        sViewsWithIds.put(R.id.et_link_phone, 14);
        sViewsWithIds.put(R.id.et_remark, 15);
        sViewsWithIds.put(R.id.tv_commit, 16);
    }
}
