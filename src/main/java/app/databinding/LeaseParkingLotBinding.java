/*
 * Binds the activity_lease_parking_lot layout to final fields. These are a nested title bar
 * binding, six EditTexts, two ImageViews, a RadioGroup with two RadioButtons, eight
 * CustomNormalTextViews, one CustomTitleTextView and two plain Views. The static inflate and bind
 * methods lead to the constructor, which fills a 24-slot array from the static include and id
 * tables and casts each slot to its field. mDirtyFlags is the only mutable state and is touched
 * only under the instance lock. This level writes to none of its views: a rebind clears the flags
 * and runs the nested title bar, which also receives pending checks and the lifecycle owner.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import thwy.cust.android.R;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class LeaseParkingLotBinding extends ViewDataBinding {
    /**
     * The root in slot 0 includes the include_titlebar_new layout, whose binding is placed in slot
     * 1 rather than a plain View.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 2 to 23 to the 22 id'd views, which is why the array is sized 24.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final EditText etArea;
    @NonNull
    public final EditText etMark;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final ImageView ivAddImg;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final IncludeTitlebarNewBinding titlebar;
    @NonNull
    public final RadioButton rbType1;
    @NonNull
    public final RadioButton rbType2;
    @NonNull
    public final RadioGroup rgType;
    @NonNull
    public final CustomNormalTextView tvAmountUnit;
    @NonNull
    public final CustomNormalTextView tvAreaUnit;
    @NonNull
    public final CustomTitleTextView tvCommit;
    @NonNull
    public final CustomNormalTextView tvCommunity;
    @NonNull
    public final CustomNormalTextView tvFloors;
    @NonNull
    public final CustomNormalTextView tvMan;
    @NonNull
    public final CustomNormalTextView tvModifyImg;
    @NonNull
    public final CustomNormalTextView tvPrice;
    @NonNull
    public final CustomNormalTextView tvWomen;
    @NonNull
    public final View viewEnd;
    @NonNull
    public final View viewUser;
    /**
     * Value 2 comes from invalidateAll and value 1 from a title bar field change, so 3 means both
     * are pending. Zero means this level is clean.
     */
    private long mDirtyFlags;

    public LeaseParkingLotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field. onFieldChange routes local id 0 to the title bar.
        super(bindingComponent, root, 1);
        // All bits are set while fields are assigned. invalidateAll at the end of the constructor
        // narrows this to 2.
        this.mDirtyFlags = -1L;
        // A single tree walk yields 24 entries. For example, R.id.rg_type is registered as 10 and
        // its buttons as 11 and 12, so rgType, rbType1 and rbType2 come from bindings[10], [11]
        // and [12]. Changing a slot in the static block without changing the matching cast here
        // would break the cast.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.etAmount = (EditText) bindings[14];
        this.etArea = (EditText) bindings[7];
        this.etMark = (EditText) bindings[22];
        this.etMobile = (EditText) bindings[21];
        this.etName = (EditText) bindings[16];
        this.etTitle = (EditText) bindings[5];
        this.ivAddImg = (ImageView) bindings[3];
        this.ivImg = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's layout tag after mapping. setRootTag below attaches this binding to
        // that view.
        this.rootLayout.setTag(null);
        this.titlebar = (IncludeTitlebarNewBinding) bindings[1];
        // Makes the title bar a contained binding of this one, so it is driven by this binding's
        // rebind passes.
        this.setContainedBinding(this.titlebar);
        this.rbType1 = (RadioButton) bindings[11];
        this.rbType2 = (RadioButton) bindings[12];
        this.rgType = (RadioGroup) bindings[10];
        this.tvAmountUnit = (CustomNormalTextView) bindings[15];
        this.tvAreaUnit = (CustomNormalTextView) bindings[8];
        this.tvCommit = (CustomTitleTextView) bindings[23];
        this.tvCommunity = (CustomNormalTextView) bindings[6];
        this.tvFloors = (CustomNormalTextView) bindings[9];
        this.tvMan = (CustomNormalTextView) bindings[18];
        this.tvModifyImg = (CustomNormalTextView) bindings[4];
        this.tvPrice = (CustomNormalTextView) bindings[13];
        this.tvWomen = (CustomNormalTextView) bindings[19];
        this.viewEnd = (View) bindings[17];
        this.viewUser = (View) bindings[20];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Overwrites the flags with 2 and also invalidates the title bar, then requests a rebind, so
     * the next pass re-runs both levels.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.titlebar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks this level first. For example, after a title bar change sets flags to 1, the answer
     * is true without consulting the title bar. With flags at 0, the title bar's answer is
     * returned.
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
     * Gives the nested title bar the same lifecycle owner set on this binding.
     */
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titlebar.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Local id 0 is the only observed field, the title bar. Every other local id returns false,
     * meaning no rebind is needed.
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
     * Field id 0 sets bit 1 (2 becomes 3, 0 becomes 1) and returns true so a rebind is scheduled.
     * Any other field id returns false and leaves the flags unchanged.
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
     * The flags are captured and reset together under the lock, so changes that land afterwards
     * are kept for the following pass. Only the title bar's bindings are then executed.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.titlebar);
    }

    @NonNull
    public static LeaseParkingLotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses DataBindingUtil with the given component, which may be null. The layout is attached to
     * root only when attachToRoot is true.
     */
    @NonNull
    public static LeaseParkingLotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LeaseParkingLotBinding)DataBindingUtil.inflate(inflater, R.layout.activity_lease_parking_lot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LeaseParkingLotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then binds the result, so the tag check in bind
     * guards this path as well.
     */
    @NonNull
    public static LeaseParkingLotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_lease_parking_lot, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static LeaseParkingLotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeaseParkingLotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal exactly layout/activity_lease_parking_lot_0. A null or
        // different tag throws a RuntimeException that includes the tag seen.
        if (!"layout/activity_lease_parking_lot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LeaseParkingLotBinding(bindingComponent, view);
        }
    }

    static {
        // The size 24 matches the slot count in the constructor: the root, the title bar and 22
        // id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"include_titlebar_new"}, new int[]{1}, new int[]{R.layout.include_titlebar_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.iv_add_img, 3);
        sViewsWithIds.put(R.id.tv_modify_img, 4);
        sViewsWithIds.put(R.id.et_title, 5);
        sViewsWithIds.put(R.id.tv_community, 6);
        sViewsWithIds.put(R.id.et_area, 7);
        sViewsWithIds.put(R.id.tv_area_unit, 8);
        sViewsWithIds.put(R.id.tv_floors, 9);
        sViewsWithIds.put(R.id.rg_type, 10);
        sViewsWithIds.put(R.id.rb_type_1, 11);
        sViewsWithIds.put(R.id.rb_type_2, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.et_amount, 14);
        sViewsWithIds.put(R.id.tv_amount_unit, 15);
        sViewsWithIds.put(R.id.et_name, 16);
        sViewsWithIds.put(R.id.view_end, 17);
        sViewsWithIds.put(R.id.tv_man, 18);
        sViewsWithIds.put(R.id.tv_women, 19);
        sViewsWithIds.put(R.id.view_user, 20);
        sViewsWithIds.put(R.id.et_mobile, 21);
        sViewsWithIds.put(R.id.et_mark, 22);
        sViewsWithIds.put(R.id.tv_commit, 23);
    }
}
