/*
 * Runs the shop screen as the view half of a presenter pair: onCreateView inflates the data-bound
 * layout, and onActivityCreated creates the presenter with this fragment as its ShopView and
 * starts it. Each load method sends one network call through the inherited request helper. It
 * parses the returned JSON text with Gson into bean lists and passes them to a presenter callback.
 * The show methods fill the adapters, the carousels and their indicator dots. Taps on buttons,
 * list rows, tabs and carousel pages either go to the presenter or open another activity, with ids
 * and flags as intent extras. Most methods read the binding field, so they must not run before
 * onCreateView has set it.
 */
package thwy.cust.android.ui.Main.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Outline;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import app.order.adapter.CategoryGoodsAdapter;
import app.order.adapter.HotSaleAdapter;
import app.order.adapter.ShopChannelAdapter;
import app.order.adapter.ShopGoodsAdapter;

import http.RequestCallback;

import app.contract.ShopContract;

import app.databinding.FragmentShopBinding;

import app.banner.HomePresenter3;

import com.google.gson.reflect.TypeToken;

import thwy.cust.android.R;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.Main.AdBannerBean;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.bean.shop.ClassifyBean;
import thwy.cust.android.bean.shop.SecondCategoriesGoodsBean;
import thwy.cust.android.bean.shop.ShopChannelBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Allwork.ComplaintListActivity;
import thwy.cust.android.ui.Base.BaseFragment;
import thwy.cust.android.ui.Carport.CarportActivity;
import thwy.cust.android.ui.House.HouseActivity;
import thwy.cust.android.ui.HouseUser.HouseUserActivity;
import thwy.cust.android.ui.KeeperEvaluate.KeeperEvaluateActivity;
import thwy.cust.android.ui.Lease.LeaseListActivity;
import thwy.cust.android.ui.Lease.LeaseMoreActivity;
import thwy.cust.android.ui.MyWebView.MyWebViewActivity;
import thwy.cust.android.ui.Payment.PaymentActivity;
import thwy.cust.android.ui.Repair.ReportSelectActivity;
import thwy.cust.android.ui.SelectCity.SelectCityActivity;
import thwy.cust.android.ui.business.ChannelGoodsActivity;
import thwy.cust.android.ui.business.GoodsDetailActivity;
import thwy.cust.android.ui.business.GoodsListActivity;
import thwy.cust.android.ui.business.GoodsSearchActivity;
import thwy.cust.android.ui.business.MoreGoodsActivity;
import thwy.cust.android.ui.business.ShopCartActivity;
import thwy.cust.android.ui.property.PropertyActivity;
import thwy.cust.android.utils.BannerImageLoader;
import thwy.cust.android.utils.DialogBuilder;
import thwy.cust.android.utils.StringUtils;
import thwy.cust.android.view.BadgeView;

/**
 * 商城页面
 */
public class ShopFragment extends BaseFragment implements ShopGoodsAdapter.GoodsClickListener,
        ShopChannelAdapter.OnChannelClickListener, CategoryGoodsAdapter.CategoryClickListener, HotSaleAdapter.HotSaleClickListener, ShopContract.ShopView {

    /**
     * Set in onCreateView and read by nearly every other method, so no view method may run before
     * that point.
     */
    private FragmentShopBinding binding;
    /**
     * Created in onActivityCreated. The tab, refresh, carousel and list callbacks below all
     * forward to it, so they need that step to have run first.
     */
    private ShopContract.ShopCallback presenter;
    private ShopChannelAdapter channelAdapter;
    /**
     * Backs the two-column hotSaleList. showRecommendGoods replaces its goods with setGoods.
     */
    private HotSaleAdapter recommendAdapter;
    /**
     * Backs baopinSaleList. showChannelGoods appends to it with addGoods instead of replacing, so
     * each loaded page extends the list.
     */
    private ShopGoodsAdapter channelGoodsAdapter;
    /**
     * Backs classfyGoodsList. showSecondCategories hands it a whole new section list each time.
     */
    private CategoryGoodsAdapter secondCategoriesAdapter;
    /**
     * Created on the first showBadge call and reused afterwards, so only one badge object is ever
     * made for the cart.
     */
    private BadgeView badgeView;

    /**
     * Dot views for the top carousel in page order: index i is the dot for page i. showTopBanner
     * clears and rebuilds this list on every call.
     */
    private List<ImageView> topIndicators = new ArrayList<>();
    /**
     * Dot views for the bottom ad carousel in page order. showBottomBanner clears and rebuilds
     * this list on every call.
     */
    private List<ImageView> bottomIndicators = new ArrayList<>();

    /**
     * Only inflates the layout and keeps the binding. The presenter does not exist yet, so nothing
     * here may forward to it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false);
        return binding.getRoot();
    }

    /**
     * The fragment lifecycle calls this after onCreateView, so binding is already set if start()
     * calls back into any of the view methods below.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new HomePresenter3(this);
        presenter.start();
    }

    /**
     * Sets up both carousels identically except for click routing. Top pages go to
     * presenter.onBannerClick and bottom pages to presenter.onAdBannerClick, each with the tapped
     * page index. The outline and clip calls exist only from API 21, which is what the NewApi
     * suppression covers.
     */
    @Override
    @SuppressLint("NewApi")
    public void initBanners() {
        // 上面的Banner
        binding.banner.setBannerStyle(0);
        // The outline is computed from the view's current width and height whenever it is asked
        // for, so the 15-pixel rounded corners follow any size change. setClipToOutline(true) then
        // cuts the images to that rounded rectangle.
        binding.banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 15f);
            }
        });
        binding.banner.setClipToOutline(true);
        // BannerImageLoader turns each entry of the list given to update() into a picture. The
        // real list arrives later in showTopBanner.
        binding.banner.setImageLoader(new BannerImageLoader());
        binding.banner.setBannerAnimation(Transformer.Default);
        binding.banner.setDelayTime(3000); //设置轮播时间
        binding.banner.isAutoPlay(true); //设置是否自动轮播
        binding.banner.setIndicatorGravity(6); //设置指示器位置
        // The lambda passes the clicked page index straight to the presenter without looking at
        // the data itself.
        binding.banner.setOnBannerListener(i -> presenter.onBannerClick(i));
        // Starts with no images yet; showTopBanner supplies them later through update().
        binding.banner.start();
        // 下面的Banner
        binding.bannerAd.setBannerStyle(0);
        // Same rounded clipping as the top carousel, so both carousels share one look.
        binding.bannerAd.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 15f);
            }
        });
        binding.bannerAd.setClipToOutline(true);
        binding.bannerAd.setImageLoader(new BannerImageLoader());
        binding.bannerAd.setBannerAnimation(Transformer.Default);
        binding.bannerAd.setDelayTime(3000); //设置轮播时间
        binding.bannerAd.isAutoPlay(true); //设置是否自动轮播
        binding.bannerAd.setIndicatorGravity(6); //设置指示器位置
        // Bottom carousel taps go to onAdBannerClick, not onBannerClick, so the presenter can tell
        // the two index spaces apart.
        binding.bannerAd.setOnBannerListener(i -> presenter.onAdBannerClick(i));
        binding.bannerAd.start();
    }

    /**
     * Builds four lists, each with a layout manager that refuses vertical scrolling. The enclosing
     * page, not the inner list, then handles vertical swipes. Three of them also turn off nested
     * scrolling for the same reason.
     */
    @Override
    public void initRecyclerViews() {
        //频道
        channelAdapter = new ShopChannelAdapter(getContext(), this);
        // The channel row scrolls horizontally. Overriding canScrollVertically only removes the
        // vertical direction, so sideways swiping still works.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setSmoothScrollbarEnabled(false);
        binding.storeTypeList.setLayoutManager(manager);
        binding.storeTypeList.setHasFixedSize(true);
        binding.storeTypeList.setAdapter(channelAdapter);

        //推荐商品
        recommendAdapter = new HotSaleAdapter(getContext(), this);

        // Two columns laid out top to bottom. For example, five recommended goods fill three rows,
        // with one item in the last.
        GridLayoutManager manager4 = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager4.setSmoothScrollbarEnabled(false);
        binding.hotSaleList.setLayoutManager(manager4);
        binding.hotSaleList.setHasFixedSize(true);
        binding.hotSaleList.setNestedScrollingEnabled(false); //设置recyclerview不影响ScrollView
        binding.hotSaleList.setAdapter(recommendAdapter);

        //爆品热售
        channelGoodsAdapter = new ShopGoodsAdapter(getContext(), this);
        // One hot-sale item per row, with vertical scrolling left to the page.
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager1.setSmoothScrollbarEnabled(false);
        binding.baopinSaleList.setLayoutManager(manager1);
        binding.baopinSaleList.setHasFixedSize(true);
        binding.baopinSaleList.setNestedScrollingEnabled(false); //设置recyclerview不影响ScrollView
        binding.baopinSaleList.setAdapter(channelGoodsAdapter);

        //二级分类商品adapter
        secondCategoriesAdapter = new CategoryGoodsAdapter(getContext(),this);
        secondCategoriesAdapter.setWide(true);
        // One second-level category section per row, with vertical scrolling left to the page.
        LinearLayoutManager manager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager3.setSmoothScrollbarEnabled(false);
        binding.classfyGoodsList.setLayoutManager(manager3);
        binding.classfyGoodsList.setHasFixedSize(true);
        binding.classfyGoodsList.setNestedScrollingEnabled(false); //设置recyclerview不影响ScrollView
        binding.classfyGoodsList.setAdapter(secondCategoriesAdapter);
    }

    /**
     * Wires the five fixed buttons. The two "more" buttons both open MoreGoodsActivity and differ
     * only in which flag is true, which also picks the log code in openMoreGoods.
     */
    @Override
    public void bindClickListeners() {
        //商品列表
        binding.tvSetting.setOnClickListener(view -> {
            openGoodsList();
        });
        //商品推荐更多
        binding.ivRecommendMore.setOnClickListener(view -> {
            openMoreGoods(true, false);
        });

        //爆品热售更多
        binding.ivBaopinMore.setOnClickListener(view -> {
            openMoreGoods(false, true);
        });

        //购物车
        binding.llShopCart.setOnClickListener(view -> {
            openShopCart();
        });

        //搜索
        binding.searchEdit.setOnClickListener(view -> {
            openGoodsSearch();
        });
    }

    /**
     * Only a new selection reaches the presenter, with the zero-based tab position. Unselect and
     * reselect are ignored, so tapping the tab already shown does not reload it.
     */
    @Override
    public void bindTabListener() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order of addHomeTab and addTab calls since the last
                // removeAllTabs in showShopMessage.
                presenter.selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * A pull-down calls presenter.loadHome. The spinner is stopped by the load callbacks, whose
     * onFinish hooks call finishRefresh.
     */
    @Override
    public void bindRefresh() {
        // 设置下拉刷新
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadHome();
            }
        });
    }

    @Override
    public void openGoodsList() {
        // Every launch in this file sets FLAG_ACTIVITY_SINGLE_TOP, so a target already at the top
        // of its task is reused rather than stacked again.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), GoodsListActivity.class);
        startActivity(intent);
    }
    //更多商品
    public void openMoreGoods(boolean isRecommend, boolean isBaapin) {
        // Only isRecommend picks the code: (true, false) logs 7 and (false, true) logs 8. The log
        // request is sent before the activity starts, and nothing waits for its reply.
        logAction(isRecommend ? 7 : 8);//7，推荐商品，8、爆品热售
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MoreGoodsActivity.class);
        // Both flags are always sent, so the target receives an explicit false for the list it
        // should not show.
        intent.putExtra(MoreGoodsActivity.IS_Recommend, isRecommend);
        intent.putExtra(MoreGoodsActivity.IS_BaoPin, isBaapin);
        startActivity(intent);
    }

    //购物车
    public void openShopCart() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ShopCartActivity.class);
        startActivity(intent);
    }

    //搜索
    public void openGoodsSearch() {
        // Opens search with both transition animations turned off, through the zero-argument
        // override call placed after startActivity.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), GoodsSearchActivity.class);
        startActivity(intent);
        //此方法必须放在startActivity或finish方法之后调用，否则无效
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Loads the category list for houseId. A rejection only shows its message, and errors are
     * ignored. Unlike most loads here, this one never touches the progress indicator.
     */
    @Override
    public void showShopMessage(String houseId) {
        request(CustServiceApi.getResourcesType(houseId), new RequestCallback<String>() {

            @Override
            protected void onStart() {
            }

            @Override
            protected void onResult(boolean devilConfirm, String msgData) {
                super.onResult(devilConfirm, msgData);
                if (devilConfirm) {
                    // The anonymous TypeToken subclass keeps the generic List<ClassifyBean> type
                    // at runtime, so Gson builds ClassifyBean objects rather than plain maps. The
                    // same pattern is used in each loader below.
                    List<ClassifyBean> listShopMsg = new Gson().fromJson(msgData, new TypeToken<List<ClassifyBean>>() {
                    }.getType());
                    // Tabs are cleared before the presenter receives the list, so tabs added
                    // afterwards through addHomeTab and addTab do not sit beside those from an
                    // earlier load.
                    binding.tabLayout.removeAllTabs();
                    presenter.onClassifiesLoaded(listShopMsg);
                } else {
                    showMsg(msgData);
                }
            }

            @Override
            protected void onError(Throwable error, boolean devilConfirm, String msgData) {

            }

            @Override
            protected void onFinish() {
                // Both finish calls are made so the refresh layout stops whether it was pulled
                // down or loading more. The other loaders repeat this pair.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }


    /**
     * The presenter always hears back: the parsed list on success, and null on a rejection or an
     * error. This lets it deal with missing carousel data in one place.
     */
    @Override
    public void loadBanners(String buildingId) {
        request(CustServiceApi.getGoodHomeBannerList(buildingId), new RequestCallback<String>() {

            @Override
            protected void onStart() {
                // Progress is shown here and hidden again in onFinish. The other loaders that show
                // progress share this same indicator.
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean devilConfirm, String msgData) {
                super.onResult(devilConfirm, msgData);
                if (devilConfirm) {
                    List<BannerInfoBean> listBanner = new Gson().fromJson(msgData, new TypeToken<List<BannerInfoBean>>() {
                    }.getType());
                    presenter.showBanners(listBanner);
                } else {
                    showMsg(msgData);
                    // Null, not an empty list, is what marks a failed banner load to the
                    // presenter.
                    presenter.showBanners(null);
                }
            }

            @Override
            protected void onError(Throwable error, boolean devilConfirm, String msgData) {
                presenter.showBanners(null);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * Also drives the rlAd area: visible on success, gone on rejection or error. The presenter
     * gets null in both failure paths.
     */
    @Override
    public void loadAds(String uid) {
        request(CustServiceApi.getAdvertisingByTypeList(uid, 0), new RequestCallback<String>() {

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean devilConfirm, String msgData) {
                super.onResult(devilConfirm, msgData);
                if (devilConfirm) {
                    // The ad area is made visible before the response is parsed and the list
                    // reaches the presenter.
                    binding.rlAd.setVisibility(View.VISIBLE);
                    List<AdBannerBean> adbannerDatas = new Gson().fromJson(msgData, new TypeToken<List<AdBannerBean>>() {
                    }.getType());
                    presenter.onAdBannersLoaded(adbannerDatas);
                } else {
                    showMsg(msgData);
                    binding.rlAd.setVisibility(View.GONE);
                    presenter.onAdBannersLoaded(null);
                }
            }

            @Override
            protected void onError(Throwable error, boolean devilConfirm, String msgData) {
                binding.rlAd.setVisibility(View.GONE);
                presenter.onAdBannersLoaded(null);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * On a rejection only the message is shown, and errors are dropped. The presenter is not
     * called in either case, so the channel row keeps whatever it showed before.
     */
    @Override
    public void loadChannels(String buildingId) {
        request(CustServiceApi.getShopChannelList(buildingId), new RequestCallback<String>() {

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean devilConfirm, String msgData) {
                super.onResult(devilConfirm, msgData);
                if (devilConfirm) {
                    List<ShopChannelBean> listChannel = new Gson().fromJson(msgData, new TypeToken<List<ShopChannelBean>>() {
                    }.getType());
                    presenter.onChannelsLoaded(listChannel);
                } else {
                    showMsg(msgData);
                }
            }

            @Override
            protected void onError(Throwable error, boolean devilConfirm, String msgData) {
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * Requests the shopping-cart count and hands the raw response text to onIndexChanged without
     * parsing it.
     */
    @Override
    public void loadCommunityInfo(String buildingId) {
        request(CustServiceApi.getShoppingCarCount(buildingId), new RequestCallback<String>() {

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean devilConfirm, String msgData) {
                super.onResult(devilConfirm, msgData);
                if (devilConfirm) {
                    presenter.onIndexChanged(msgData);
                } else {
                    showMsg(msgData);
                    // An empty string, not null, marks failure here, both for a rejection and for
                    // an error.
                    presenter.onIndexChanged("");
                }
            }

            @Override
            protected void onError(Throwable error, boolean devilConfirm, String msgData) {
                presenter.onIndexChanged("");
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }


    /**
     * Replaces the carousel images and rebuilds one dot per image, with the first one selected.
     * For example, three images give dots [selected, unselected, unselected]; selecting page 2
     * later gives [unselected, unselected, selected]. An empty list leaves no dots.
     */
    @Override
    public void showTopBanner(List<String> list) {
        binding.banner.update(list);
        // Clearing both the list and its container keeps them the same length and order.
        // onPageSelected relies on this when it indexes dots by page number.
        topIndicators.clear();
        binding.indicatorList.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Leaves 10 pixels of space on each side of every dot, with none above or below.
            params.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(params);
            if (i == 0) {
                // 默认选中第一个导航点
                imageView.setBackgroundResource(R.mipmap.selected_banner);
            } else {
                // 其余的为未选中
                imageView.setBackgroundResource(R.mipmap.unselect_banner);
            }
            topIndicators.add(imageView);
            binding.indicatorList.addView(imageView);
        }
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Every pass of the loop marks the dot at arg0 selected and clears dot j whenever j
            // differs from arg0. After the loop, only the current page's dot is highlighted. arg0
            // is used directly as an index into topIndicators.
            @Override
            public void onPageSelected(int arg0) {
                for (int j = 0; j < topIndicators.size(); j++) {
                    // 将当前页的点设置为选中状态
                    topIndicators.get(arg0).setBackgroundResource(R.mipmap.selected_banner);
                    if (arg0 != j) {
                        // 将其他的点设置为未选中
                        topIndicators.get(j).setBackgroundResource(R.mipmap.unselect_banner);
                    }
                }
            }
        });
    }

    /**
     * Same as showTopBanner, but for the bottom ad carousel and its own dot list and container.
     */
    @Override
    public void showBottomBanner(List<String> list) {
        binding.bannerAd.update(list);
        bottomIndicators.clear();
        binding.indicatorListAd.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(params);
            if (i == 0) {
                // 默认选中第一个导航点
                imageView.setBackgroundResource(R.mipmap.selected_banner);
            } else {
                // 其余的为未选中
                imageView.setBackgroundResource(R.mipmap.unselect_banner);
            }
            bottomIndicators.add(imageView);
            binding.indicatorListAd.addView(imageView);
        }
        binding.bannerAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Same dot update as the top carousel, indexing bottomIndicators by the selected page
            // number arg0.
            @Override
            public void onPageSelected(int arg0) {
                for (int j = 0; j < bottomIndicators.size(); j++) {
                    // 将当前页的点设置为选中状态
                    bottomIndicators.get(arg0).setBackgroundResource(R.mipmap.selected_banner);
                    if (arg0 != j) {
                        // 将其他的点设置为未选中
                        bottomIndicators.get(j).setBackgroundResource(R.mipmap.unselect_banner);
                    }
                }
            }
        });
    }

    @Override
    public void showChannels(List<ShopChannelBean> list) {
        channelAdapter.setChannels(list);
    }

    /**
     * The second argument travels as the channel name extra next to the channel id.
     */
    @Override
    public void openChannelGoods(String id, String null_param) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ChannelGoodsActivity.class);
        intent.putExtra(ChannelGoodsActivity.CHANNEL_ID, id);
        intent.putExtra(ChannelGoodsActivity.CHANNEL_NAME, null_param);
        startActivity(intent);
    }

    /**
     * The count is passed to the badge unchanged. The badge is attached to the cart button
     * container again on every call.
     */
    @Override
    public void showBadge(int count) {
        if(badgeView==null){
            badgeView = new BadgeView(getContext());
        }
        badgeView.setBadgeCount(count);
        badgeView.setTargetView(binding.llShopCart);
    }

    /**
     * The mode is handed straight to the TabLayout, which expects one of its own fixed or
     * scrollable constants.
     */
    @Override
    public void setTabMode(int mode) {
        binding.tabLayout.setTabMode(mode);
    }

    @Override
    public void addTab(String title) {
        // Appends to the end of the strip, so this tab's reported position equals the number of
        // tabs added before it.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
    }

    @Override
    public void addHomeTab() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("首页"));
    }

    /**
     * content goes under the url key in both cases. The isHtmlContent flag travels beside it, so
     * the target can tell a page address from markup.
     */
    @Override
    public void openWebView(String title, String content, boolean isHtml) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyWebViewActivity.class);
        intent.putExtra("heading", title);
        intent.putExtra("url", content);
        intent.putExtra("isHtmlContent", isHtml);
        startActivity(intent);
    }

    /**
     * Forwards b as Is_Active and i as curr_Type, without checking either.
     */
    @Override
    public void openProperty(boolean b, int i) {
        Intent intentProperty = new Intent();
        intentProperty.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentProperty.setClass(getActivity(), PropertyActivity.class);
        intentProperty.putExtra("Is_Active", b);
        intentProperty.putExtra("curr_Type", i);
        startActivity(intentProperty);
    }

    @Override
    public void showBindHouseDialog() {
        // Only "是" triggers anything, by starting the presenter's onBindHouseConfirmed. "否" has no
        // listener.
        new DialogBuilder(getActivity()).create().init().
                setTitle("提示").setMessage("当前小区尚未绑定房屋，是否现在绑定？").
                setNegativeButton("否", null).
                setPositiveButton("是", view -> presenter.onBindHouseConfirmed()).show();
    }


    @Override
    public void openComplaintList() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ComplaintListActivity.class);
        startActivity(intent);
    }

    /**
     * 记录日志信息
     *
     * @param action
     */
    private void logAction(int action) {
        // Sends an analytics request with the stored token and an action code. Every callback hook
        // is empty, so failures pass silently and callers never wait. Codes come from
        // openMoreGoods (7 or 8), openBaoPinGoods (9), openLeaseMore (10) and
        // openMoreGoodsWithState (its state argument).
        CustServiceApi api = new CustServiceApi();
        request(api.getBuryingPoint(AppPrefs.getInstance().getTslToken(), action), new RequestCallback<Object>() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onResult(boolean devilConfirm, Object o) {
                super.onResult(devilConfirm, o);
            }

            @Override
            protected void onError(Throwable error, boolean devilConfirm, String msgData) {
            }

            @Override
            protected void onFinish() {
            }

        });
    }

    /**
     * Logs state as the action code. Only a state of 6 adds a shop-state extra, mapped to 3; for
     * example, a state of 7 opens the activity with just the two flags.
     */
    @Override
    public void openMoreGoodsWithState(boolean isRecommend, boolean isBaapin, int state) {
        logAction(state);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MoreGoodsActivity.class);
        intent.putExtra(MoreGoodsActivity.IS_Recommend, isRecommend);
        intent.putExtra(MoreGoodsActivity.IS_BaoPin, isBaapin);
        if (6 == state)
            intent.putExtra(MoreGoodsActivity.mShopState, 3);
        startActivity(intent);
    }

    @Override
    public void openBaoPinGoods() {
        // Logs 9, then opens the more-goods list with shop state 5 and IS_Recommend true. The
        // IS_BaoPin extra is left unset.
        logAction(9);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MoreGoodsActivity.class);
        intent.putExtra(MoreGoodsActivity.mShopState, 5);
        intent.putExtra(MoreGoodsActivity.IS_Recommend, true);
        startActivity(intent);
    }

    @Override
    public void openLeaseMore(boolean recommend) {
        // Logs 10 before opening the lease list, forwarding recommend under the key IS_RECOMMEND.
        logAction(10);
        Intent intent1 = new Intent();
        intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent1.setClass(getActivity(), LeaseMoreActivity.class);
        intent1.putExtra("IS_RECOMMEND", recommend);
        startActivity(intent1);
    }

    @Override
    public void openKeeperEvaluate() {
        Intent intent1 = new Intent();
        intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent1.setClass(getActivity(), KeeperEvaluateActivity.class);
        startActivity(intent1);
    }

    @Override
    public void openHouse() {
        Intent intentHouse = new Intent();
        intentHouse.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentHouse.setClass(getActivity(), HouseActivity.class);
        startActivity(intentHouse);
    }

    @Override
    public void openCarport() {
        Intent intent2 = new Intent();
        intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent2.setClass(getActivity(), CarportActivity.class);
        startActivity(intent2);
    }

    @Override
    public void openReportSelect() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportSelectActivity.class);
        startActivity(intent);
    }

    @Override
    public void openPayment() {
        Intent intentmine = new Intent();
        intentmine.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentmine.setClass(getActivity(), PaymentActivity.class);
        startActivity(intentmine);
    }

    @Override
    public void openHouseUser() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), HouseUserActivity.class);
        startActivity(intent);
    }

    @Override
    public void openLeaseList(String type) {
        Intent intent2 = new Intent();
        intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent2.setClass(getActivity(), LeaseListActivity.class);
        // The type string is passed as-is under the key LEASE_TYPE.
        intent2.putExtra("LEASE_TYPE", type);
        startActivity(intent2);
    }

    @Override
    public void openChannelGoodsById(String s) {
        // Same target as openChannelGoods, but the channel name is fixed to "频道商品" instead of
        // coming from the caller.
        Intent intent3 = new Intent();
        intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent3.setClass(getActivity(), ChannelGoodsActivity.class);
        intent3.putExtra(ChannelGoodsActivity.CHANNEL_ID, s);
        intent3.putExtra(ChannelGoodsActivity.CHANNEL_NAME, "频道商品");
        startActivity(intent3);
    }

    @Override
    public void openServiceGoods(String s) {
        // Opens the more-goods list with shop state 4, an empty primary type id, s as the second
        // type id and "服务" as its name.
        Intent intent1 = new Intent();
        intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent1.setClass(getActivity(), MoreGoodsActivity.class);
        intent1.putExtra(MoreGoodsActivity.mShopState, 4);
        intent1.putExtra(MoreGoodsActivity.TYPE_ID, "");
        intent1.putExtra(MoreGoodsActivity.SECOND_TYPE_ID, s);
        intent1.putExtra(MoreGoodsActivity.SECOND_TYPE_NAME, "服务");
        startActivity(intent1);
    }

    @Override
    public void openGoodsDetail(String goodsId) {
        // The goods id goes under the key "TYPE_ID", the same key onClick and onGoodsClick use for
        // their detail launches.
        Intent detailIntent = new Intent();
        detailIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        detailIntent.setClass(getActivity(), GoodsDetailActivity.class);
        detailIntent.putExtra("TYPE_ID", goodsId);
        startActivity(detailIntent);
    }

    @Override
    public void setShopLoading(boolean b) {
        // The two areas are exclusive: true shows llIndex and hides llClassfyGoods, and false does
        // the reverse.
        binding.llIndex.setVisibility(b ? View.VISIBLE : View.GONE);
        binding.llClassfyGoods.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    @Override
    public void openGoodsCategory(String primaryId, String secondaryId, String secondaryName) {
        // Shop state 6, with both category ids and the secondary name, opens the list for one
        // second-level category.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MoreGoodsActivity.class);
        intent.putExtra(MoreGoodsActivity.mShopState, 6);//进入二级分类商品
        intent.putExtra(MoreGoodsActivity.TYPE_ID, primaryId);
        intent.putExtra(MoreGoodsActivity.SECOND_TYPE_ID, secondaryId);
        intent.putExtra(MoreGoodsActivity.SECOND_TYPE_NAME, secondaryName);
        startActivity(intent);
    }

    @Override
    public void openSelectCity() {
        // Started for a result with request code 61447, which onActivityResult matches. isHouse is
        // set to true for the city picker.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), SelectCityActivity.class);
        intent.putExtra("isHouse", true);
        startActivityForResult(intent, 61447);
    }

    /**
     * On success, the response object's toString() goes to presenter.onHousesLoaded. A rejection
     * shows that text, and an error shows its message. Progress is toggled here, but the refresh
     * layout is not touched.
     */
    @Override
    public void bindHouse(String cityId, String buildingId, String userPhone) {
        CustServiceApi api = new CustServiceApi();
        request(api.getBindingRoomList(cityId, buildingId, userPhone), new RequestCallback<Object>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean devilConfirm, Object msgData) {
                super.onResult(devilConfirm, msgData);
                if (devilConfirm) {
                    presenter.onHousesLoaded(msgData.toString());
                } else {
                    showMsg(msgData.toString());
                }
            }

            @Override
            protected void onError(Throwable error, boolean devilConfirm, String msgData) {
                showMsg(msgData);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void sendUserBroadcast() {
        // Sends the action "userFragment" through the host activity, so any receiver registered
        // for that action is notified.
        getActivity().sendBroadcast(new Intent("userFragment"));
    }

    /**
     * Loads goods grouped by second-level category for a building and a classify id. Success goes
     * to onSecondCategoriesLoaded, a rejection only shows its message, errors are ignored, and no
     * progress indicator is shown.
     */
    @Override
    public void loadSecondCategories(String buildingId,String classifyId) {
        request(CustServiceApi.getSecondCategoriesGoodsList(buildingId,classifyId), new RequestCallback<String>() {

            @Override
            protected void onStart() {
            }

            @Override
            protected void onResult(boolean devilConfirm, String msgData) {
                super.onResult(devilConfirm, msgData);
                if (devilConfirm) {
                    List<SecondCategoriesGoodsBean> listSecondCategories = new Gson().fromJson(msgData, new TypeToken<List<SecondCategoriesGoodsBean>>() {
                    }.getType());
                    presenter.onSecondCategoriesLoaded(listSecondCategories);
                } else {
                    showMsg(msgData);
                }
            }

            @Override
            protected void onError(Throwable error, boolean devilConfirm, String msgData) {
            }

            @Override
            protected void onFinish() {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void showSecondCategories(List<SecondCategoriesGoodsBean> list) {
        // When StringUtils.isEmpty reports the list empty, the no-content panel takes the list's
        // place. The list is still handed to the adapter either way, so old sections are replaced.
        if (StringUtils.isEmpty(list)){
            binding.rlNoContent.setVisibility(View.VISIBLE);
            binding.classfyGoodsList.setVisibility(View.GONE);
        }else {
            binding.rlNoContent.setVisibility(View.GONE);
            binding.classfyGoodsList.setVisibility(View.VISIBLE);
        }
        secondCategoriesAdapter.setSections(list);
    }

    @Override
    public void loadRecommendGoods(String buildingId, int startIndex, int pageSize) {
        // startIndex and pageSize are forwarded for paging alongside a fixed 1 argument. Parsed
        // goods go to presenter.onGoodsLoaded.
        request(CustServiceApi.getRecommendGoodsList(buildingId, 1, startIndex, pageSize), new RequestCallback<String>() {

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean devilConfirm, String msgData) {
                super.onResult(devilConfirm, msgData);
                if (devilConfirm) {
                    List<ShopGoodsBean> listRecommend = new Gson().fromJson(msgData, new TypeToken<List<ShopGoodsBean>>() {
                    }.getType());
                    presenter.onGoodsLoaded(listRecommend);
                } else {
                    showMsg(msgData);
                }
            }

            @Override
            protected void onError(Throwable error, boolean devilConfirm, String msgData) {
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void loadChannelGoods(String buildingId, int startIndex, int pageSize) {
        // Paging arguments are forwarded to getBPGoodsList. Parsed goods go to
        // presenter.showMoreGoods, and failures leave the list as it was.
        request(CustServiceApi.getBPGoodsList(buildingId, startIndex, pageSize), new RequestCallback<String>() {

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onResult(boolean devilConfirm, String msgData) {
                super.onResult(devilConfirm, msgData);
                if (devilConfirm) {
                    List<ShopGoodsBean> shopBeanList = new Gson().fromJson(msgData, new TypeToken<List<ShopGoodsBean>>() {
                    }.getType());
                    presenter.showMoreGoods(shopBeanList);
                } else {
                    showMsg(msgData);
                }
            }

            @Override
            protected void onError(Throwable error, boolean devilConfirm, String msgData) {
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void showRecommendGoods(List<ShopGoodsBean> data) {
        // setGoods replaces the recommended goods, while the hot-sale list below appends instead.
        recommendAdapter.setGoods(data);
    }

    @Override
    public void showChannelGoods(List<ShopGoodsBean> data) {
        // addGoods appends, so each loaded page extends the hot-sale list rather than replacing
        // it.
        channelGoodsAdapter.addGoods(data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the top carousel's auto-play follows onStart and onStop. The bottom carousel keeps
        // the auto-play set in initBanners.
        binding.banner.startAutoPlay();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
        binding.banner.stopAutoPlay();
    }


    //商品监听RecyclerView点击事件
    @Override
    public void onClick(ShopGoodsBean goods) {
        //商品详细
        Intent detailIntent = new Intent();
        // A tap on a hot-sale row opens the detail screen with the goods' resources id under
        // "TYPE_ID".
        detailIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        detailIntent.setClass(getActivity(), GoodsDetailActivity.class);
        detailIntent.putExtra("TYPE_ID", goods.getResourcesID());
        startActivity(detailIntent);
    }

    //分类监听RecyclerView点击事件
    @Override
    public void onItemClick(ShopChannelBean data) {
        // The presenter decides what a channel tap does, for example through openChannelGoods or
        // openChannelGoodsById.
        presenter.onChannelSelected(data);

    }

    //商品监听RecyclerView点击事件
    @Override
    public void onMoreClick(SecondCategoriesGoodsBean data) {
        // The "more" link of a second-level section hands the whole section bean to the presenter.
        presenter.onCategoryGoodsLoaded(data);
    }

    //商品监听RecyclerView点击事件
    @Override
    public void onGoodsClick(ShopGoodsBean data) {
        //商品详细
        Intent detailIntent = new Intent();
        // A tap on a recommended item opens the same detail screen as onClick, with the same
        // extra.
        detailIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        detailIntent.setClass(getActivity(), GoodsDetailActivity.class);
        detailIntent.putExtra("TYPE_ID", data.getResourcesID());
        startActivity(detailIntent);
    }

    //Activity返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled picker returns something other than RESULT_OK and is
        // ignored, and 61447 must match the code used in openSelectCity.
        if (resultCode == Activity.RESULT_OK && requestCode == 61447) {
            // The picker's "CommunityId" extra is what the presenter receives as the city id for
            // loading houses.
            String cityId = data.getStringExtra("CommunityId");
            presenter.loadHouses(cityId);
        }
    }
}
