/*
 * Binds the goods detail layout by finding its root and 34 id-tagged views in one pass and
 * exposing each one as a typed final field. The layout declares no variables or expressions, so
 * binding only tracks a dirty flag. The static viewIdMap gives each view id a slot, and the
 * constructor hands that map to mapBindings and casts each slot into its field. The inflate and
 * bind factories are the entry points that lead to that constructor. invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags under the instance lock: invalidation
 * sets a bit and requests a rebind, and execution clears it.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youth.banner.Banner;

import thwy.cust.android.R;
import thwy.cust.android.view.CustomWebView;
import thwy.cust.android.view.font.CustomNormalTextView;
import thwy.cust.android.view.font.CustomTitleTextView;

public class GoodsDetailBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null here and looks only for the ids
     * in viewIdMap.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the tagged root, so the ids fill slots 1 to 34 and the array needs 35 entries. A view
        // whose id is absent here gets no slot and no field.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.scrollView, 1);
        viewIdMap.put(R.id.rl_banner, 2);
        viewIdMap.put(R.id.banner, 3);
        viewIdMap.put(R.id.indicator_list, 4);
        viewIdMap.put(R.id.ll_amount, 5);
        viewIdMap.put(R.id.tv_tag_seckill, 6);
        viewIdMap.put(R.id.tv_sale_price, 7);
        viewIdMap.put(R.id.tv_shop_price, 8);
        viewIdMap.put(R.id.ll_sec_kill, 9);
        viewIdMap.put(R.id.tv_miaosha_hours, 10);
        viewIdMap.put(R.id.tv_miaosha_minutes, 11);
        viewIdMap.put(R.id.tv_miaosha_seconds, 12);
        viewIdMap.put(R.id.ll_goods_title, 13);
        viewIdMap.put(R.id.tv_goods_title, 14);
        viewIdMap.put(R.id.ll_share, 15);
        viewIdMap.put(R.id.tv_content, 16);
        viewIdMap.put(R.id.tv_sale_count, 17);
        viewIdMap.put(R.id.tv_stock_count, 18);
        viewIdMap.put(R.id.tv_delivery, 19);
        viewIdMap.put(R.id.my_web_view, 20);
        viewIdMap.put(R.id.ll_hot_sale, 21);
        viewIdMap.put(R.id.tv_evaluation_count, 22);
        viewIdMap.put(R.id.tv_more, 23);
        viewIdMap.put(R.id.rv_comment, 24);
        viewIdMap.put(R.id.tv_title_left, 25);
        // This id is read from the library's R class, not the app's R. Whatever view carries it
        // lands in slot 26 and is cast to CustomTitleTextView for tvTitle.
        viewIdMap.put(com.xys.libzxing.R.id.tv_title, 26);
        viewIdMap.put(R.id.iv_shop_cart, 27);
        viewIdMap.put(R.id.ll_shop_bar, 28);
        viewIdMap.put(R.id.ll_store_home, 29);
        viewIdMap.put(R.id.ll_contact, 30);
        viewIdMap.put(R.id.ll_store_up, 31);
        viewIdMap.put(R.id.iv_star, 32);
        viewIdMap.put(R.id.btn_shop_cart_add, 33);
        viewIdMap.put(R.id.btn_buy_now, 34);
    }

    // views
    @NonNull
    public final Banner banner;
    @NonNull
    public final CustomTitleTextView btnBuyNow;
    @NonNull
    public final CustomTitleTextView btnShopCartAdd;
    @NonNull
    public final android.widget.LinearLayout indicatorList;
    @NonNull
    public final android.widget.ImageView ivShopCart;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivStar;
    @NonNull
    public final android.widget.LinearLayout llAmount;
    @NonNull
    public final android.widget.LinearLayout llContact;
    @NonNull
    public final android.widget.LinearLayout llGoodsTitle;
    @NonNull
    public final android.widget.LinearLayout llHotSale;
    @NonNull
    public final android.widget.LinearLayout llSecKill;
    @NonNull
    public final android.widget.LinearLayout llShare;
    @NonNull
    public final android.widget.LinearLayout llShopBar;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat llStoreHome;
    @NonNull
    public final android.support.v7.widget.LinearLayoutCompat llStoreUp;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1, the
     * only bit this class uses.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final CustomWebView webView;

    public GoodsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the count of observable local fields. It is zero here, matching
        // onFieldChange, which handles none.
        super(bindingComponent, root, 0);

        // Walks the view tree from root once and fills 35 slots: the root goes in slot 0 and each
        // id in viewIdMap goes in its mapped slot. For example, R.id.banner maps to 3, so
        // bindings[3] becomes the Banner below. A cast fails with ClassCastException if the
        // layout's view type differs from the field type.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, includes, viewIdMap);
        this.banner = (Banner) bindings[3];
        this.btnBuyNow = (CustomTitleTextView) bindings[34];
        this.btnShopCartAdd = (CustomTitleTextView) bindings[33];
        this.indicatorList = (android.widget.LinearLayout) bindings[4];
        this.ivShopCart = (android.widget.ImageView) bindings[27];
        this.ivStar = (android.support.v7.widget.AppCompatImageView) bindings[32];
        this.llAmount = (android.widget.LinearLayout) bindings[5];
        this.llContact = (android.widget.LinearLayout) bindings[30];
        this.llGoodsTitle = (android.widget.LinearLayout) bindings[13];
        this.llHotSale = (android.widget.LinearLayout) bindings[21];
        this.llSecKill = (android.widget.LinearLayout) bindings[9];
        this.llShare = (android.widget.LinearLayout) bindings[15];
        this.llShopBar = (android.widget.LinearLayout) bindings[28];
        this.llStoreHome = (android.support.v7.widget.LinearLayoutCompat) bindings[29];
        this.llStoreUp = (android.support.v7.widget.LinearLayoutCompat) bindings[31];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag from the root view once it has been mapped; setRootTag below then
        // records this binding on the root.
        this.rootLayout.setTag(null);
        this.webView = (CustomWebView) bindings[20];
        this.rlBanner = (android.widget.RelativeLayout) bindings[2];
        this.rvComment = (android.support.v7.widget.RecyclerView) bindings[24];
        this.scrollView = (android.widget.ScrollView) bindings[1];
        this.tvContent = (CustomNormalTextView) bindings[16];
        this.tvDelivery = (CustomNormalTextView) bindings[19];
        this.tvEvaluationCount = (CustomNormalTextView) bindings[22];
        this.tvGoodsTitle = (CustomTitleTextView) bindings[14];
        this.tvMiaoshaHours = (CustomNormalTextView) bindings[10];
        this.tvMiaoshaMinutes = (CustomNormalTextView) bindings[11];
        this.tvMiaoshaSeconds = (CustomNormalTextView) bindings[12];
        this.tvMore = (CustomNormalTextView) bindings[23];
        this.tvSaleCount = (CustomNormalTextView) bindings[17];
        this.tvSalePrice = (CustomTitleTextView) bindings[7];
        this.tvShopPrice = (CustomNormalTextView) bindings[8];
        this.tvStockCount = (CustomNormalTextView) bindings[18];
        this.tvTagSeckill = (CustomNormalTextView) bindings[6];
        this.tvTitle = (CustomTitleTextView) bindings[26];
        this.tvTitleLeft = (android.widget.ImageView) bindings[25];
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled, even though there is
        // nothing to bind.
        invalidateAll();
    }

    @NonNull
    public final android.widget.ImageView tvTitleLeft;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvComment;
    @NonNull
    public final android.widget.RelativeLayout rlBanner;
    @NonNull
    public final CustomNormalTextView tvContent;
    @NonNull
    public final CustomNormalTextView tvDelivery;
    @NonNull
    public final CustomNormalTextView tvEvaluationCount;
    @NonNull
    public final CustomTitleTextView tvGoodsTitle;
    @NonNull
    public final CustomNormalTextView tvMiaoshaHours;
    @NonNull
    public final CustomNormalTextView tvMiaoshaMinutes;
    @NonNull
    public final CustomNormalTextView tvMiaoshaSeconds;
    @NonNull
    public final CustomNormalTextView tvMore;
    @NonNull
    public final CustomNormalTextView tvSaleCount;
    @NonNull
    public final CustomTitleTextView tvSalePrice;
    @NonNull
    public final CustomNormalTextView tvShopPrice;
    @NonNull
    public final CustomNormalTextView tvStockCount;
    @NonNull
    public final CustomNormalTextView tvTagSeckill;
    @NonNull
    public final CustomTitleTextView tvTitle;
    @NonNull
    public final android.widget.ScrollView scrollView;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flags instead of OR-ing them, since 0x1 is the only bit in use.
            // requestRebind is called after the lock is released.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between an invalidateAll and the next executeBindings, which resets the flags
            // to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and returns true without storing the value; this class keeps no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count is 0 in the constructor), so every change
        // report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so an invalidateAll that arrives during this
        // pass sets a fresh bit for the next one. With no expressions to evaluate, there is no
        // further work.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding; with attachToRoot true, the
        // new view is added to root.
        return DataBindingUtil.<GoodsDetailBinding>inflate(inflater, R.layout.layout_goods_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent view, then goes through bind so that the tag check is applied.
        return bind(inflater.inflate(R.layout.layout_goods_detail, null, false), bindingComponent);
    }

    @NonNull
    public static GoodsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view of this layout carries the tag layout/layout_goods_detail_0. Any other
        // view fails here, including one with a null tag, and the message shows the tag that was
        // found.
        if (!"layout/layout_goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsDetailBinding(bindingComponent, view);
    }

    /**
     * The root LinearLayout from slot 0. It is kept private and used only to clear its tag in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
}
