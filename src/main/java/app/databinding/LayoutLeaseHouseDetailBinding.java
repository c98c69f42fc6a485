/*
 * Holds typed references to the views of the layout_lease_house_detail layout, so callers can fill
 * them without repeated lookups. A static table links each view id to a slot number. The
 * constructor has the data binding library walk the inflated tree into an array indexed by those
 * slots once, then copies each slot into a final field. The layout binds no variables or
 * observables, so the flag methods only track whether a rebind was requested, and executeBindings
 * has no view to write. Instances come from the inflate or bind factories, and bind refuses any
 * view whose tag does not name this layout.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import thwy.cust.android.R;

public class LayoutLeaseHouseDetailBinding extends ViewDataBinding {

    /**
     * Stays null because this layout pulls in no other layout's binding; mapBindings receives it
     * as null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block: each key is a view id, and each value is the index that
     * view takes in the array mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @android.support.annotation.NonNull
    public final com.youth.banner.Banner banner;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.CardView cardRemark;
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageShare;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout indicatorList;
    @android.support.annotation.NonNull
    public final android.view.View lineTranTime;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llAmount;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llTranTime;
    /**
     * Slot 0 of the bindings array is always the top-level view; this field is kept private and
     * used only to clear its tag in the constructor.
     */
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvRoomTag;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomTitleTextView tvAmount;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomTitleTextView tvAmountSimple;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomTitleTextView tvAmountUnit;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView tvBuildAge;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView tvBuildArea;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView tvCommunity;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomTitleTextView tvContent;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView tvFloors;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView tvHouseType;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView tvLift;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomTitleTextView tvMobile;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView tvOrientation;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView tvPubDate;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView tvRemark;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView tvRenovation;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView tvSetting;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomTitleTextView tvTitle;
    /**
     * Taken from slot 1, the view with id tv_title_left, and cast to ImageView; the constructor's
     * cast throws if the layout puts another widget type at that id.
     */
    @android.support.annotation.NonNull
    public final android.widget.ImageView titleLeft;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView tvTranroomTime;
    @android.support.annotation.NonNull
    public final thwy.cust.android.view.font.CustomNormalTextView tvUse;

    /**
     * Bit set of pending work; the flag mapping at the end defines only bit 0 (0x1), meaning
     * rebind everything. Starting at -1 sets every bit until the constructor's invalidateAll
     * narrows it to 0x1. It is read and written only under synchronized(this).
     */
    private long dirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_left, 1);
        // Unlike the other keys, this id is read from com.xys.libzxing's resource class, so the
        // lookup finds whichever view in this layout carries that id.
        sViewsWithIds.put(com.xys.libzxing.R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_setting, 3);
        sViewsWithIds.put(R.id.img_share, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.indicator_list, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.ll_amount, 9);
        sViewsWithIds.put(R.id.tv_amount, 10);
        sViewsWithIds.put(R.id.tv_amount_unit, 11);
        sViewsWithIds.put(R.id.tv_amount_simple, 12);
        sViewsWithIds.put(R.id.tv_pub_date, 13);
        sViewsWithIds.put(R.id.tv_mobile, 14);
        sViewsWithIds.put(R.id.tv_community, 15);
        sViewsWithIds.put(R.id.tv_house_type, 16);
        sViewsWithIds.put(R.id.tv_build_area, 17);
        sViewsWithIds.put(R.id.tv_orientation, 18);
        sViewsWithIds.put(R.id.tv_floors, 19);
        sViewsWithIds.put(R.id.tv_renovation, 20);
        sViewsWithIds.put(R.id.tv_lift, 21);
        sViewsWithIds.put(R.id.tv_use, 22);
        sViewsWithIds.put(R.id.line_tran_time, 23);
        sViewsWithIds.put(R.id.ll_tran_time, 24);
        sViewsWithIds.put(R.id.tv_tranroom_time, 25);
        sViewsWithIds.put(R.id.tv_build_age, 26);
        sViewsWithIds.put(R.id.rv_room_tag, 27);
        sViewsWithIds.put(R.id.card_remark, 28);
        sViewsWithIds.put(R.id.tv_remark, 29);
    }

    /**
     * Wraps a root that is already inflated; the super argument 0 says no observable fields are
     * tracked. mapBindings returns an array of 30, where index i holds the view registered under
     * slot i. Each cast below throws ClassCastException if the layout's widget at that slot has a
     * different type.
     */
    public LayoutLeaseHouseDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.banner = (com.youth.banner.Banner) bindings[6];
        this.cardRemark = (android.support.v7.widget.CardView) bindings[28];
        this.imageShare = (android.widget.ImageView) bindings[4];
        this.indicatorList = (android.widget.LinearLayout) bindings[7];
        this.lineTranTime = (android.view.View) bindings[23];
        this.llAmount = (android.widget.LinearLayout) bindings[9];
        this.llTranTime = (android.widget.LinearLayout) bindings[24];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, now that the views are mapped;
        // setRootTag then links the root back to this binding.
        this.rootLayout.setTag(null);
        this.rvRoomTag = (android.support.v7.widget.RecyclerView) bindings[27];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[5];
        this.tvAmount = (thwy.cust.android.view.font.CustomTitleTextView) bindings[10];
        this.tvAmountSimple = (thwy.cust.android.view.font.CustomTitleTextView) bindings[12];
        this.tvAmountUnit = (thwy.cust.android.view.font.CustomTitleTextView) bindings[11];
        this.tvBuildAge = (thwy.cust.android.view.font.CustomNormalTextView) bindings[26];
        this.tvBuildArea = (thwy.cust.android.view.font.CustomNormalTextView) bindings[17];
        this.tvCommunity = (thwy.cust.android.view.font.CustomNormalTextView) bindings[15];
        this.tvContent = (thwy.cust.android.view.font.CustomTitleTextView) bindings[8];
        this.tvFloors = (thwy.cust.android.view.font.CustomNormalTextView) bindings[19];
        this.tvHouseType = (thwy.cust.android.view.font.CustomNormalTextView) bindings[16];
        this.tvLift = (thwy.cust.android.view.font.CustomNormalTextView) bindings[21];
        this.tvMobile = (thwy.cust.android.view.font.CustomTitleTextView) bindings[14];
        this.tvOrientation = (thwy.cust.android.view.font.CustomNormalTextView) bindings[18];
        this.tvPubDate = (thwy.cust.android.view.font.CustomNormalTextView) bindings[13];
        this.tvRemark = (thwy.cust.android.view.font.CustomNormalTextView) bindings[29];
        this.tvRenovation = (thwy.cust.android.view.font.CustomNormalTextView) bindings[20];
        this.tvSetting = (thwy.cust.android.view.font.CustomNormalTextView) bindings[3];
        this.tvTitle = (thwy.cust.android.view.font.CustomTitleTextView) bindings[2];
        this.titleLeft = (android.widget.ImageView) bindings[1];
        this.tvTranroomTime = (thwy.cust.android.view.font.CustomNormalTextView) bindings[25];
        this.tvUse = (thwy.cust.android.view.font.CustomNormalTextView) bindings[22];
        setRootTag(root);
        // Leaves the flags at 0x1 and schedules a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x1 rather than OR-ing into them, since that is the only bit
     * defined, then asks the framework to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set; with no included layouts there is nothing else to check.
     * Example: right after construction the flags are 0x1, so this returns true until
     * executeBindings resets them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and value and reports true; no variable field exists here to receive
     * them.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The constructor registered no observables, so no field change can mark anything dirty here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock so that an invalidateAll racing with this pass is
     * not lost. With no expressions to evaluate, zeroing the flags is what turns
     * hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Same as the four-argument overload, using the default binding component.
     */
    @android.support.annotation.NonNull
    public static LayoutLeaseHouseDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which inflates layout_lease_house_detail with root as parent
     * and returns its binding; the view is added to root only when attachToRoot is true.
     */
    @android.support.annotation.NonNull
    public static LayoutLeaseHouseDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutLeaseHouseDetailBinding>inflate(inflater, R.layout.layout_lease_house_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LayoutLeaseHouseDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the XML root's layout parameters are not applied and the view
     * stays unattached when it is handed to bind.
     */
    @android.support.annotation.NonNull
    public static LayoutLeaseHouseDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_lease_house_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static LayoutLeaseHouseDetailBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws unless the view's tag is exactly this layout's marker string. A view with no tag also
     * throws, and the message then ends in null. Only a view that passes is wrapped by the
     * constructor.
     */
    @android.support.annotation.NonNull
    public static LayoutLeaseHouseDetailBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/layout_lease_house_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLeaseHouseDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
