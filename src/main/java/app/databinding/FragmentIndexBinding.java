/*
 * Gives typed access to the views of layout fragment_index. The static table assigns each view id
 * a slot in an array. The constructor has mapBindings walk the inflated tree once, then casts
 * every slot into its field. The inflate overloads either inflate through DataBindingUtil, or
 * inflate by hand and pass the root to bind, which checks the layout tag before the constructor
 * runs. There are no variables or observed fields, so the dirty flag only drives an empty pass:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package app.databinding;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.youth.banner.Banner;

import thwy.cust.android.R;
import thwy.cust.android.view.LooperTextView;
import thwy.cust.android.view.customScroll.CustomScrollview;
import thwy.cust.android.view.customScroll.HorizontalRecycleview;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

/**
 * Each public field is final and set once in the constructor, so an instance stays tied to the one
 * view tree it was built from. Another tree needs its own instance from inflate or bind.
 */
public class FragmentIndexBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that there are no included layouts with their own bindings to
     * resolve, so it collects only the ids in sViewsWithIds.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view id to array slot. It is built once when the class loads and shared by every
     * instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot in the array that mapBindings returns. Slot 0 is the tagged
        // root, so these slots run from 1 to 58. The constructor reads every field from the slot
        // given here, so renumbering an entry means changing the matching cast as well.
        sViewsWithIds = new SparseIntArray();
        // This key comes from the R class of com.xys.libzxing rather than the app's own R, so slot
        // 1 is filled only if the layout's view carries that exact id value.
        sViewsWithIds.put(com.xys.libzxing.R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_splite_community, 2);
        sViewsWithIds.put(R.id.tv_select_community, 3);
        sViewsWithIds.put(R.id.iv_select_community, 4);
        sViewsWithIds.put(R.id.ml_fresh, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.indicator_list, 8);
        sViewsWithIds.put(R.id.tv_notice_title, 9);
        sViewsWithIds.put(R.id.iv_notice_looper, 10);
        sViewsWithIds.put(R.id.tv_notice_split, 11);
        sViewsWithIds.put(R.id.tv_more, 12);
        sViewsWithIds.put(R.id.looper_view, 13);
        sViewsWithIds.put(R.id.rv_hint, 14);
        sViewsWithIds.put(R.id.bt_my_keeper, 15);
        sViewsWithIds.put(R.id.btn_propert_payment, 16);
        sViewsWithIds.put(R.id.dot_propert_payment, 17);
        sViewsWithIds.put(R.id.bt_comm_notice, 18);
        sViewsWithIds.put(R.id.dot_comm_notice, 19);
        sViewsWithIds.put(R.id.btn_propert_repair, 20);
        sViewsWithIds.put(R.id.dot_propert_repair, 21);
        sViewsWithIds.put(R.id.bt_request, 22);
        sViewsWithIds.put(R.id.dot_request, 23);
        sViewsWithIds.put(R.id.btn_visit, 24);
        sViewsWithIds.put(R.id.rl_comm_active, 25);
        sViewsWithIds.put(R.id.bt_open, 26);
        sViewsWithIds.put(R.id.rl_house, 27);
        sViewsWithIds.put(R.id.tv_wchat_house, 28);
        sViewsWithIds.put(R.id.rl_house_sign, 29);
        sViewsWithIds.put(R.id.ll_rennian, 30);
        sViewsWithIds.put(R.id.tv_guanli, 31);
        sViewsWithIds.put(R.id.tv_yaoqing, 32);
        sViewsWithIds.put(R.id.tv_kaimen, 33);
        sViewsWithIds.put(R.id.tv_keeper_name, 34);
        sViewsWithIds.put(R.id.tv_phone, 35);
        sViewsWithIds.put(R.id.bt_steward, 36);
        sViewsWithIds.put(R.id.ll_sec_kill, 37);
        sViewsWithIds.put(R.id.iv_actives_more, 38);
        sViewsWithIds.put(R.id.rv_sec_kill, 39);
        sViewsWithIds.put(R.id.im_lease, 40);
        sViewsWithIds.put(R.id.im_score_exchange, 41);
        sViewsWithIds.put(R.id.rl_hot_sale, 42);
        sViewsWithIds.put(R.id.iv_recommend_more, 43);
        sViewsWithIds.put(R.id.hot_sale, 44);
        sViewsWithIds.put(R.id.ll_sun_property, 45);
        sViewsWithIds.put(R.id.tv_sun, 46);
        sViewsWithIds.put(R.id.tv_end_sun_property, 47);
        sViewsWithIds.put(R.id.tv_num_property, 48);
        sViewsWithIds.put(R.id.rv_sun_property, 49);
        sViewsWithIds.put(R.id.ll_baopin_sale_title, 50);
        sViewsWithIds.put(R.id.iv_baopin_more, 51);
        sViewsWithIds.put(R.id.baopin_sale, 52);
        sViewsWithIds.put(R.id.ll_fine_lease, 53);
        sViewsWithIds.put(R.id.iv_fine_lease_more, 54);
        sViewsWithIds.put(R.id.rv_fine_lease, 55);
        sViewsWithIds.put(R.id.tv_actives_more, 56);
        sViewsWithIds.put(R.id.tv_address, 57);
        sViewsWithIds.put(R.id.tv_room, 58);
    }

    /**
     * Only bit 0x1 is ever written after construction, and a nonzero value means a binding pass is
     * still owed. Every read and write sits in a block synchronized on this instance, so a set and
     * a clear from different threads cannot interleave.
     */
    private long mDirtyFlags;
    @NonNull
    public final Banner banner;
    @NonNull
    public final RecyclerView baopinSale;
    @NonNull
    public final RelativeLayout btCommNotice;
    @NonNull
    public final RelativeLayout btMyKeeper;
    @NonNull
    public final RelativeLayout btOpen;
    @NonNull
    public final RelativeLayout btRequest;
    @NonNull
    public final CustomNormalTextView btSteward;
    @NonNull
    public final RelativeLayout btnPropertPayment;
    @NonNull
    public final RelativeLayout btnPropertRepair;
    @NonNull
    public final RelativeLayout btnVisit;
    /**
     * The four dot fields and rlHouseSign are typed as plain View, so whatever view class the
     * layout uses for those ids passes the cast.
     */
    @NonNull
    public final View dotCommNotice;
    @NonNull
    public final View dotPropertPayment;
    @NonNull
    public final View dotPropertRepair;
    @NonNull
    public final View dotRequest;
    @NonNull
    public final HorizontalRecycleview hotSale;
    @NonNull
    public final ImageView imLease;
    @NonNull
    public final ImageView imScoreExchange;
    @NonNull
    public final LinearLayout indicatorList;
    @NonNull
    public final ImageView ivActivesMore;
    @NonNull
    public final ImageView ivBaopinMore;
    @NonNull
    public final ImageView ivFineLeaseMore;
    @NonNull
    public final ImageView ivNoticeLooper;
    @NonNull
    public final ImageView ivRecommendMore;
    @NonNull
    public final ImageView ivSelectCommunity;
    @NonNull
    public final RelativeLayout llBaopinSaleTitle;
    @NonNull
    public final RelativeLayout llFineLease;
    @NonNull
    public final LinearLayout llRennian;
    @NonNull
    public final LinearLayout llSecKill;
    @NonNull
    public final LinearLayout llSunProperty;
    @NonNull
    public final LooperTextView looperView;
    /**
     * Kept private because it is slot 0, the root view itself; callers reach that view through
     * getRoot() instead.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MaterialRefreshLayout mlFresh;
    @NonNull
    public final RelativeLayout rlCommActive;
    @NonNull
    public final RelativeLayout rlHotSale;
    @NonNull
    public final RelativeLayout rlHouse;
    @NonNull
    public final View rlHouseSign;
    @NonNull
    public final RecyclerView rvFineLease;
    @NonNull
    public final RecyclerView rvHint;
    @NonNull
    public final HorizontalRecycleview rvSecKill;
    @NonNull
    public final RecyclerView rvSunProperty;
    @NonNull
    public final CustomScrollview scrollView;
    @NonNull
    public final CustomNormalTextView tvEndSunProperty;
    @NonNull
    public final TextView tvGuanli;
    @NonNull
    public final TextView tvKaimen;
    @NonNull
    public final CustomNormalTextView tvKeeperName;
    @NonNull
    public final CustomNormalTextView tvMore;
    @NonNull
    public final CustomNormalTextView tvNoticeSplit;
    @NonNull
    public final CustomTitleTextView tvNoticeTitle;
    @NonNull
    public final CustomNormalTextView tvNumProperty;
    @NonNull
    public final CustomNormalTextView tvPhone;
    @NonNull
    public final CustomNormalTextView tvSelectCommunity;
    @NonNull
    public final CustomNormalTextView tvSplitCommunity;
    @NonNull
    public final CustomTitleTextView tvSun;
    @NonNull
    public final CustomTitleTextView tvTitle;
    @NonNull
    public final CustomNormalTextView tvWchatHouse;
    @NonNull
    public final TextView tvYaoqing;

    @NonNull
    public final CustomNormalTextView tvActivesMore;
    @NonNull
    public final CustomNormalTextView tvAddress;
    @NonNull
    public final CustomNormalTextView tvRoom;

    public FragmentIndexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields. None are registered, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // All bits set marks everything dirty until invalidateAll, at the end of this constructor,
        // replaces the value with 0x1; hasPendingBindings is true either way.
        mDirtyFlags = -1;
        // 59 is the array size: 58 mapped ids plus the root in slot 0. It must grow with every new
        // entry in sViewsWithIds. If the layout lacks one of the ids, that slot stays null despite
        // @NonNull. A view whose class differs from its cast fails with ClassCastException.
        Object[] views = mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds);
        // Each cast reads the slot the static table gave that id: for example, R.id.banner was put
        // at 7, so banner reads views[7]. The order of these assignments does not matter.
        banner = (Banner) views[7];
        baopinSale = (RecyclerView) views[52];
        btCommNotice = (RelativeLayout) views[18];
        btMyKeeper = (RelativeLayout) views[15];
        btOpen = (RelativeLayout) views[26];
        btRequest = (RelativeLayout) views[22];
        btSteward = (CustomNormalTextView) views[36];
        btnPropertPayment = (RelativeLayout) views[16];
        btnPropertRepair = (RelativeLayout) views[20];
        btnVisit = (RelativeLayout) views[24];
        dotCommNotice = (View) views[19];
        dotPropertPayment = (View) views[17];
        dotPropertRepair = (View) views[21];
        dotRequest = (View) views[23];
        hotSale = (HorizontalRecycleview) views[44];
        imLease = (ImageView) views[40];
        imScoreExchange = (ImageView) views[41];
        indicatorList = (LinearLayout) views[8];
        ivActivesMore = (ImageView) views[38];
        ivBaopinMore = (ImageView) views[51];
        ivFineLeaseMore = (ImageView) views[54];
        ivNoticeLooper = (ImageView) views[10];
        ivRecommendMore = (ImageView) views[43];
        ivSelectCommunity = (ImageView) views[4];
        llBaopinSaleTitle = (RelativeLayout) views[50];
        llFineLease = (RelativeLayout) views[53];
        llRennian = (LinearLayout) views[30];
        llSecKill = (LinearLayout) views[37];
        llSunProperty = (LinearLayout) views[45];
        looperView = (LooperTextView) views[13];
        rootLayout = (LinearLayout) views[0];
        // Clears the layout/fragment_index_0 tag that bind checks. Handing this same root to bind
        // again therefore throws instead of building a second binding on it.
        rootLayout.setTag(null);
        mlFresh = (MaterialRefreshLayout) views[5];
        rlCommActive = (RelativeLayout) views[25];
        rlHotSale = (RelativeLayout) views[42];
        rlHouse = (RelativeLayout) views[27];
        rlHouseSign = (View) views[29];
        rvFineLease = (RecyclerView) views[55];
        rvHint = (RecyclerView) views[14];
        rvSecKill = (HorizontalRecycleview) views[39];
        rvSunProperty = (RecyclerView) views[49];
        scrollView = (CustomScrollview) views[6];
        tvEndSunProperty = (CustomNormalTextView) views[47];
        tvGuanli = (TextView) views[31];
        tvKaimen = (TextView) views[33];
        tvKeeperName = (CustomNormalTextView) views[34];
        tvMore = (CustomNormalTextView) views[12];
        tvNoticeSplit = (CustomNormalTextView) views[11];
        tvNoticeTitle = (CustomTitleTextView) views[9];
        tvNumProperty = (CustomNormalTextView) views[48];
        tvPhone = (CustomNormalTextView) views[35];
        tvSelectCommunity = (CustomNormalTextView) views[3];
        tvSplitCommunity = (CustomNormalTextView) views[2];
        tvSun = (CustomTitleTextView) views[46];
        tvTitle = (CustomTitleTextView) views[1];
        tvWchatHouse = (CustomNormalTextView) views[28];
        tvYaoqing = (TextView) views[32];
        tvActivesMore = (CustomNormalTextView) views[56];
        tvAddress = (CustomNormalTextView) views[57];
        tvRoom = (CustomNormalTextView) views[58];
        // Registers this binding on the root so that DataBindingUtil.getBinding can return it for
        // that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the pass it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentIndexBinding)DataBindingUtil.<FragmentIndexBinding>inflate(inflater, R.layout.fragment_index, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_index, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag string. A view from another layout, or a
        // root already bound once, fails here, and the message shows the tag it found.
        if (!"layout/fragment_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIndexBinding(bindingComponent, view);
    }

}
