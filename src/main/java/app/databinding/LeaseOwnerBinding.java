/*
 * Binds the activity_lease_owner layout to final view fields: a nested title bar binding, six
 * RelativeLayouts, six ImageViews, six CustomTitleTextViews and two plain Views. Callers reach it
 * through the static inflate or bind methods. Those methods end in the constructor, which walks
 * the tree once into a 22-slot array built from the static include and id tables. The class holds
 * one piece of mutable state, mDirtyFlags, read and written only inside synchronized(this).
 * Pending checks, lifecycle owner and binding execution are each passed on to the contained title
 * bar binding after this level is handled.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomTitleTextView;

public class LeaseOwnerBinding extends ViewDataBinding {
    /**
     * Only the root (slot 0) has an include: the include_titlebar_new layout fills slot 1 of the
     * mapped array with its binding, which the constructor casts to IncludeTitlebarNewBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each of the 20 id'd views its array slot, numbered 2 to 21 in the order listed in the
     * static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imCz;
    @NonNull
    public final ImageView imFb;
    @NonNull
    public final ImageView imQiugou;
    @NonNull
    public final ImageView imQiuzu;
    @NonNull
    public final ImageView imSm;
    @NonNull
    public final ImageView imSpl;
    @NonNull
    public final View lineQiugou;
    @NonNull
    public final View lineQiuzu;
    @NonNull
    public final RelativeLayout llHire;
    @NonNull
    public final RelativeLayout llPublish;
    @NonNull
    public final RelativeLayout llQiugou;
    @NonNull
    public final RelativeLayout llQiuzu;
    @NonNull
    public final RelativeLayout llSell;
    @NonNull
    public final RelativeLayout llSellParkingLot;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titlebar;
    @NonNull
    public final CustomTitleTextView tvFb;
    @NonNull
    public final CustomTitleTextView tvHz;
    @NonNull
    public final CustomTitleTextView tvQiugou;
    @NonNull
    public final CustomTitleTextView tvQiuzu;
    @NonNull
    public final CustomTitleTextView tvSm;
    @NonNull
    public final CustomTitleTextView tvSpl;
    /**
     * Holds value 1 when the title bar reports a field change and value 2 after invalidateAll.
     * Both may be set together, giving 3.
     */
    private long mDirtyFlags;

    public LeaseOwnerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot is reserved, and onFieldChange treats local id 0 as the title bar
        // binding.
        super(bindingComponent, root, 1);
        // Every bit is set while the fields are being assigned. invalidateAll at the end of the
        // constructor replaces this with 2.
        this.mDirtyFlags = -1L;
        // Returns 22 entries: slot 0 the root, slot 1 the title bar binding, and slots 2 to 21
        // from sViewsWithIds. For example, R.id.im_cz maps to 3, so imCz is read from bindings[3],
        // and R.id.tv_fb maps to 21 for tvFb.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.imCz = (ImageView) bindings[3];
        this.imFb = (ImageView) bindings[20];
        this.imQiugou = (ImageView) bindings[13];
        this.imQiuzu = (ImageView) bindings[9];
        this.imSm = (ImageView) bindings[6];
        this.imSpl = (ImageView) bindings[17];
        this.lineQiugou = (View) bindings[15];
        this.lineQiuzu = (View) bindings[11];
        this.llHire = (RelativeLayout) bindings[2];
        this.llPublish = (RelativeLayout) bindings[19];
        this.llQiugou = (RelativeLayout) bindings[12];
        this.llQiuzu = (RelativeLayout) bindings[8];
        this.llSell = (RelativeLayout) bindings[5];
        this.llSellParkingLot = (RelativeLayout) bindings[16];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then associates this binding with the
        // root view.
        this.rootLayout.setTag(null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Registers the title bar as a binding contained in this one, so its updates run when this
        // binding executes.
        this.setContainedBinding(this.titlebar);
        this.tvFb = (CustomTitleTextView) bindings[21];
        this.tvHz = (CustomTitleTextView) bindings[4];
        this.tvQiugou = (CustomTitleTextView) bindings[14];
        this.tvQiuzu = (CustomTitleTextView) bindings[10];
        this.tvSm = (CustomTitleTextView) bindings[7];
        this.tvSpl = (CustomTitleTextView) bindings[18];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the flags to 2, discarding bit 1, then invalidates the title bar and requests a rebind.
     * Callers therefore get both levels refreshed on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.titlebar.invalidateAll();
        this.requestRebind();
    }

    /**
     * This level's flags are checked first and answer alone when non-zero. When they are zero, the
     * result is whatever the title bar reports.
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
     * Passes the same owner down so the nested title bar observes with the lifecycle this binding
     * uses.
     */
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titlebar.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Dispatches on local field id. Only 0, the title bar, can mark this binding dirty, and any
     * other id returns false.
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
     * Field id 0 ORs in bit 1 and returns true to request a rebind. For example, flags 0 become 1
     * and hasPendingBindings then answers true without asking the title bar. Other field ids
     * return false.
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
     * The flags are read and zeroed in one locked step, so bits set by a concurrent change survive
     * for the next pass. The only work done afterwards is executing the title bar's bindings.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.titlebar);
    }

    /**
     * Routes through DataBindingUtil with the default component. When attachToRoot is true, the
     * inflated layout is added to root.
     */
    @NonNull
    public static LeaseOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeaseOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LeaseOwnerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_lease_owner, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LeaseOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and passes the view to bind, so the tag check applies here too.
     */
    @NonNull
    public static LeaseOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_lease_owner, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static LeaseOwnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeaseOwnerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly layout/activity_lease_owner_0 is accepted. Any other tag, or
        // none, throws a RuntimeException that includes the tag found.
        if (!"layout/activity_lease_owner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LeaseOwnerBinding(bindingComponent, view);
        }
    }

    static {
        // The size 22 matches the slot count the constructor passes to mapBindings: the root, the
        // title bar and 20 id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_hire, 2);
        sViewsWithIds.put(R.id.im_cz, 3);
        sViewsWithIds.put(R.id.tv_hz, 4);
        sViewsWithIds.put(R.id.ll_sell, 5);
        sViewsWithIds.put(R.id.im_sm, 6);
        sViewsWithIds.put(R.id.tv_sm, 7);
        sViewsWithIds.put(R.id.ll_qiuzu, 8);
        sViewsWithIds.put(R.id.im_qiuzu, 9);
        sViewsWithIds.put(R.id.tv_qiuzu, 10);
        sViewsWithIds.put(R.id.line_qiuzu, 11);
        sViewsWithIds.put(R.id.ll_qiugou, 12);
        sViewsWithIds.put(R.id.im_qiugou, 13);
        sViewsWithIds.put(R.id.tv_qiugou, 14);
        sViewsWithIds.put(R.id.line_qiugou, 15);
        sViewsWithIds.put(R.id.ll_sell_parking_lot, 16);
        sViewsWithIds.put(R.id.im_spl, 17);
        sViewsWithIds.put(R.id.tv_spl, 18);
        sViewsWithIds.put(R.id.ll_publish, 19);
        sViewsWithIds.put(R.id.im_fb, 20);
        sViewsWithIds.put(R.id.tv_fb, 21);
    }
}
