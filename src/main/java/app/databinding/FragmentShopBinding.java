/*
 * Gives typed access to the views of the fragment_shop layout, which has no bound variables. The
 * static inflate and bind methods produce or take a root view, bind checks its layout tag, and the
 * constructor calls mapBindings to fill a 24-slot array using the id-to-index table from the
 * static block. Each view field is then read from its slot, the root sits in slot 0, and
 * setRootTag links the root view back to this object. A dirty-flag long, touched only under the
 * object's lock, records whether a rebind is pending, and executeBindings only clears it.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;
import com.youth.banner.Banner;

import thwy.cust.android.R;
import thwy.cust.android.view.customScroll.CustomScrollview;
import thwy.cust.android.view.customScroll.HorizontalRecycleview;

/**
 * Each public view field is set once in the constructor and never reassigned, so callers may hold
 * these references for as long as they hold the binding.
 */
public class FragmentShopBinding extends ViewDataBinding {
    /**
     * Set to null in the static block, so mapBindings gets no table of included layouts to
     * resolve.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns. Slot 0 is
     * kept for the root and is not listed here.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final Banner banner;
    @NonNull
    public final Banner bannerAd;
    @NonNull
    public final RecyclerView baopinSaleList;
    @NonNull
    public final RecyclerView classfyGoodsList;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final RecyclerView hotSaleList;
    @NonNull
    public final LinearLayout llShopCart;
    @NonNull
    public final LinearLayout indicatorList;
    @NonNull
    public final LinearLayout indicatorListAd;
    @NonNull
    public final ImageView ivBaopinMore;
    @NonNull
    public final ImageView ivRecommendMore;
    @NonNull
    public final LinearLayout llBaopinSale;
    @NonNull
    public final RelativeLayout llClassfyGoods;
    @NonNull
    public final LinearLayout llHotSale;
    @NonNull
    public final LinearLayout llIndex;
    @NonNull
    public final LinearLayout llTop;
    /**
     * Private because it is the root view, which callers reach through getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RelativeLayout rlAd;
    @NonNull
    public final RelativeLayout rlNoContent;
    @NonNull
    public final CustomScrollview scrollView;
    @NonNull
    public final HorizontalRecycleview storeTypeList;
    @NonNull
    public final LinearLayout tvSetting;
    /**
     * Pending-rebind bits, read and written only inside synchronized(this). The value is -1 while
     * the constructor runs, invalidateAll narrows it to 0x1, and 0 means nothing is pending.
     */
    private long mDirtyFlags;

    public FragmentShopBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The third argument is the number of observed local fields. It is 0 because this class
        // observes none.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 24 is one more than the highest index in viewIdMap (23), so every mapped slot
        // fits. For example, R.id.banner maps to 9, so that view lands in bindings[9] and is cast
        // to Banner on the next line.
        final Object[] bindings = mapBindings(bindingComponent, root,
                24, includedLayouts, viewIdMap);
        this.banner = (Banner) bindings[9];
        this.bannerAd = (Banner) bindings[13];
        this.baopinSaleList = (RecyclerView) bindings[20];
        this.classfyGoodsList = (RecyclerView) bindings[22];
        this.searchEdit = (EditText) bindings[2];
        this.hotSaleList = (RecyclerView) bindings[17];
        this.llShopCart = (LinearLayout) bindings[3];
        this.indicatorList = (LinearLayout) bindings[10];
        this.indicatorListAd = (LinearLayout) bindings[14];
        this.ivBaopinMore = (ImageView) bindings[19];
        this.ivRecommendMore = (ImageView) bindings[16];
        this.llBaopinSale = (LinearLayout) bindings[18];
        this.llClassfyGoods = (RelativeLayout) bindings[21];
        this.llHotSale = (LinearLayout) bindings[15];
        this.llIndex = (LinearLayout) bindings[8];
        this.llTop = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind just checked, so the root no longer carries it
        // once the binding exists.
        this.rootLayout.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[6];
        this.tabLayout = (TabLayout) bindings[4];
        this.rlAd = (RelativeLayout) bindings[12];
        this.rlNoContent = (RelativeLayout) bindings[23];
        this.scrollView = (CustomScrollview) bindings[7];
        this.storeTypeList = (HorizontalRecycleview) bindings[11];
        this.tvSetting = (LinearLayout) bindings[5];
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so hasPendingBindings reports true from
        // construction onward.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A write to a long is not guaranteed atomic in Java, so every access to the flags takes
        // this same lock.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than calling it directly, so several invalidations
        // before the scheduled pass lead to one run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings sets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class declares no variable fields, so the id and value are ignored, nothing is
        // stored, and true is returned for every call.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under one lock. With no variables there are no view
        // updates to apply, so clearing the flags is the whole effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observed fields, so no field change leads to a rebind.
        return false;
    }
    static {
        includedLayouts = null;
        // Indices 1 to 23 follow the order given here. Changing a number requires matching the
        // cast that reads that slot in the constructor, and adding a view requires raising the
        // size passed to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_top, 1);
        viewIdMap.put(R.id.et_search, 2);
        viewIdMap.put(R.id.ic_shop_cart, 3);
        viewIdMap.put(R.id.my_tab, 4);
        viewIdMap.put(R.id.tv_setting, 5);
        viewIdMap.put(R.id.ml_fresh, 6);
        viewIdMap.put(R.id.scrollView, 7);
        viewIdMap.put(R.id.ll_index, 8);
        viewIdMap.put(R.id.banner, 9);
        viewIdMap.put(R.id.indicator_list, 10);
        viewIdMap.put(R.id.store_type, 11);
        viewIdMap.put(R.id.rl_ad, 12);
        viewIdMap.put(R.id.banner_ad, 13);
        viewIdMap.put(R.id.indicator_list_ad, 14);
        viewIdMap.put(R.id.ll_hot_sale, 15);
        viewIdMap.put(R.id.iv_recommend_more, 16);
        viewIdMap.put(R.id.hot_sale, 17);
        viewIdMap.put(R.id.ll_baopin_sale, 18);
        viewIdMap.put(R.id.iv_baopin_more, 19);
        viewIdMap.put(R.id.baopin_sale, 20);
        viewIdMap.put(R.id.ll_classfy_goods, 21);
        viewIdMap.put(R.id.classfy_goods_list, 22);
        viewIdMap.put(R.id.rl_no_content, 23);
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_shop into root, attaching it only when attachToRoot is
        // true, and builds this binding from the result.
        return android.databinding.DataBindingUtil.<FragmentShopBinding>inflate(inflater, thwy.cust.android.R.layout.fragment_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes have no parent to apply to.
        // bind then checks the tag and builds the binding.
        return bind(inflater.inflate(thwy.cust.android.R.layout.fragment_shop, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not fragment_shop's marker. A null tag also fails, because
        // equals on the literal returns false, and the message then ends in "null".
        if (!"layout/fragment_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopBinding(bindingComponent, view);
    }
}
