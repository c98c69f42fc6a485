/*
 * Implements the home service screen's view, inflates a data-bound layout, and creates a
 * HomePresenter once the host activity exists. Network loads go through addRequest with a
 * RequestCallback. A successful JSON response is parsed with Gson into a bean list and handed back
 * to the presenter; a failure shows the message, and for the two banners it also hands the
 * presenter null. The rendering methods fill two banners with hand-built dot indicators, a
 * horizontal classify strip and a two-column goods grid. The navigation methods launch activities
 * with single-top intents, and a city pick comes back through onActivityResult under the request
 * code chosen in openSelectCity.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Outline;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import app.order.adapter.ClassifyGroupAdapter;
import app.order.adapter.HotSaleAdapter;

import app.databinding.ServiceBinding;

import http.RequestCallback;

import com.google.gson.reflect.TypeToken;

import thwy.cust.android.R;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.Main.AdBannerBean;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.bean.shop.ClassifyBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Allwork.ComplaintListActivity;
import thwy.cust.android.ui.Base.BaseFragment;
import thwy.cust.android.ui.Carport.CarportActivity;
import thwy.cust.android.ui.House.HouseActivity;
import thwy.cust.android.ui.HouseUser.HouseUserActivity;
import thwy.cust.android.ui.KeeperEvaluate.KeeperEvaluateActivity;
import thwy.cust.android.ui.Lease.LeaseMoreActivity;
import thwy.cust.android.ui.MyWebView.MyWebViewActivity;
import thwy.cust.android.ui.Payment.PaymentActivity;
import thwy.cust.android.ui.Repair.ReportSelectActivity;
import thwy.cust.android.ui.SelectCity.SelectCityActivity;
import thwy.cust.android.ui.business.ChannelGoodsActivity;
import thwy.cust.android.ui.business.GoodsDetailActivity;
import thwy.cust.android.ui.business.GoodsListActivity;
import thwy.cust.android.ui.business.MoreGoodsActivity;
import thwy.cust.android.ui.property.PropertyActivity;
import thwy.cust.android.utils.BannerImageLoader;
import thwy.cust.android.utils.DialogBuilder;

/**
 * The fragment is also the click listener for both adapters: a goods tap opens the goods detail,
 * and a classify tap opens the goods list for that second-level type.
 */
public class ServiceFragment extends BaseFragment implements ClassifyGroupAdapter.ClassifyGroupClickListener, HotSaleAdapter.HotSaleClickListener,
        ServiceContract.ServiceView {
    /**
     * This field is set in onCreateView, and nearly every method here dereferences it, so none of
     * them may run before the view has been created.
     */
    private ServiceBinding binding;
    /**
     * This field is only assigned in onActivityCreated, yet banner clicks, pull-to-refresh, the
     * bind dialog and every request callback call it.
     */
    private ServiceContract.ServicePresenter presenter;
    private ClassifyGroupAdapter classifyAdapter;
    private HotSaleAdapter goodsAdapter;

    /**
     * Each banner image gets one dot, and the dots are rebuilt on every show call; a dot's index
     * must match the page position reported to onPageSelected.
     */
    private List<ImageView> topIndicators = new ArrayList<>();
    private List<ImageView> bottomIndicators = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created only after the view exists, so the binding is ready when the
        // presenter drives the setup calls.
        presenter = new HomePresenter(this);

        presenter.initBanners();
    }

    /**
     * setOutlineProvider and setClipToOutline exist only from API 21, which is why the NewApi lint
     * check is suppressed here.
     */
    @SuppressLint("NewApi")
    @Override
    public void initBanners() {
        // The library's own dots are turned off because showTopBanner draws its own indicator row.
        binding.banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        binding.banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is a rounded rectangle covering the full current width and height,
                // with corners of 15 px.
                int curveRadius = 15;
                outline.setRoundRect(0,0, view.getWidth(), view.getHeight(), curveRadius);
            }
        });
        binding.banner.setClipToOutline(true);  // 按圆角轮廓裁剪
        binding.banner.setImageLoader(new BannerImageLoader());
        binding.banner.setBannerAnimation(Transformer.Default);
        // Pages advance every 3000 ms while auto-play is on.
        binding.banner.setDelayTime(3000);
        binding.banner.isAutoPlay(true);
        binding.banner.setIndicatorGravity(BannerConfig.CENTER);
        // Only the page position is passed on; the presenter is the one that maps it back to
        // banner data.
        binding.banner.setOnBannerListener(position -> {
            presenter.onBannerClick(position);
        });
        // The banner is started before any images exist; a later call to showTopBanner swaps in
        // the images with update.
        binding.banner.start();

        // The bottom ad banner uses the same configuration but gets no rounded outline, and its
        // clicks go to onSecondBannerClick.
        binding.bannerAd.setBannerStyle(BannerConfig.NOT_INDICATOR);
        binding.bannerAd.setImageLoader(new BannerImageLoader());
        binding.bannerAd.setBannerAnimation(Transformer.Default);
        binding.bannerAd.setDelayTime(3000);
        binding.bannerAd.isAutoPlay(true);
        binding.bannerAd.setIndicatorGravity(BannerConfig.CENTER);
        binding.bannerAd.setOnBannerListener(position -> {
            presenter.onSecondBannerClick(position);
        });
        binding.bannerAd.start();
    }

    @Override
    public void initGoodsList() {
        goodsAdapter = new HotSaleAdapter(getContext(), this);
        // Overriding canScrollVertically to return false, together with turning off nested
        // scrolling below, makes the grid lay out every row while the enclosing layout does the
        // scrolling.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2, GridLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setSmoothScrollbarEnabled(false);
        binding.rvRecommendService.setLayoutManager(manager);
        binding.rvRecommendService.setHasFixedSize(true);
        binding.rvRecommendService.setNestedScrollingEnabled(false);
        binding.rvRecommendService.setAdapter(goodsAdapter);

        classifyAdapter = new ClassifyGroupAdapter(getContext(),this);
        // This is a horizontal strip where each adapter item is one group of ClassifyBean, which
        // matches the list of lists that showClassifyGroups receives.
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.serviceType.setLayoutManager(manager1);
        binding.serviceType.setHasFixedSize(true);
        binding.serviceType.setAdapter(classifyAdapter);
    }

    @Override
    public void initRefresh() {
        // Only the click on the recommendation "more" icon is wired here; it opens all goods.
        // Pull-to-refresh is set up in setupRefresh.
        binding.ivRecommendMore.setOnClickListener(v -> openAllGoods());
    }

    @Override
    public void setupRefresh() {
        binding.mlFresh.setSunStyle(true);
        // A pull reloads goods through the presenter. The spinner is stopped in the onFinish of
        // loadBanners, loadAdBanners and showGoodsList, but not in the onFinish of loadClassify.
        binding.mlFresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.initGoodsList();
            }
        });
    }

    @Override
    public void openGoodsList() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(),GoodsListActivity.class);
        startActivity(intent);
    }

    /**
     * 加载分类列表
     * @param communityId 社区Id
     */
    @Override
    public void loadClassify(String communityId) {
        // The start, finish and error callbacks are empty, so a classify load shows no progress,
        // does not end a refresh, and fails silently on error.
        addRequest(CustServiceApi.getSecondTypeList(communityId),new RequestCallback() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onResult(boolean success, String result) {
                super.onResult(success, result);
                if (success)
                {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds ClassifyBean objects rather than generic maps.
                    List<ClassifyBean> classifyList =gson.fromJson(result,new TypeToken<List<ClassifyBean>>(){}.getType());
                    // The presenter gets a flat list here, while the view's showClassifyGroups
                    // takes a list of groups, so the grouping is done on the presenter side.
                    presenter.showClassifyGroups(classifyList);
                } else {
                    showMsg(result);
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String msg) {

            }
        });
    }
// 加载顶部轮播
    @Override
    public void loadBanners(String communityId) {
        addRequest(CustServiceApi.getBannerByTypeList(communityId), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // This runs whatever the outcome, hiding progress and ending both the refresh and
                // the load-more animations.
                setProgressVisible(false);
                binding.mlFresh.finishRefresh();
                binding.mlFresh.finishRefreshLoadMore();
            }

            @Override
            protected void onResult(boolean success, String result) {
                super.onResult(success, result);
                if (success)
                {
                    Gson gson = new Gson();
                    List<BannerInfoBean> bannerList = gson.fromJson(result, new TypeToken<List<BannerInfoBean>>() {
                    }.getType());
                    presenter.showTopBanner(bannerList);
                } else {
                    showMsg(result);
                    // After the message is shown, the presenter is still called, with null in
                    // place of a list.
                    presenter.showTopBanner(null);
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String msg) {
                // On a transport error no message is shown; the presenter just receives null.
                presenter.showTopBanner(null);
            }
        });
    }
 // 加载底部广告轮播
    @Override
    public void loadAdBanners(String communityId) {
        addRequest(CustServiceApi.getAdvertisingByTypeList(communityId,1), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.mlFresh.finishRefresh();
                binding.mlFresh.finishRefreshLoadMore();
            }

            @Override
            protected void onResult(boolean success, String result) {
                super.onResult(success, result);
                if (success)
                {
                    // The ad area is shown only when the load succeeds; both the failure path and
                    // the error path hide it.
                    binding.rlAd.setVisibility(View.VISIBLE);

                    Gson gson = new Gson();
                    List<AdBannerBean> bannerList = gson.fromJson(result,new TypeToken<List<AdBannerBean>>(){}.getType());
                    presenter.showBottomBanner(bannerList);
                } else {
                    showMsg(result);
                    binding.rlAd.setVisibility(View.GONE);
                    presenter.showBottomBanner(null);
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String msg) {
                binding.rlAd.setVisibility(View.GONE);
                presenter.showBottomBanner(null);
            }
        });
    }

    @Override
    public void showTopBanner(List<String> topBanners) {
        // Dots are rebuilt from scratch so their count matches the new list. For example, three
        // image strings produce three dots, the first marked selected and the other two
        // unselected, each with a 10 px margin on the left and right.
        binding.banner.update(topBanners);
        topIndicators.clear();
        binding.indicatorList.removeAllViews();
        for (int i = 0;i < topBanners.size(); i++)
        {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10,0,10,0);
            imageView.setLayoutParams(layoutParams);
            if (i == 0) {
                imageView.setBackgroundResource(R.mipmap.selected_banner);
            } else {
                imageView.setBackgroundResource(R.mipmap.unselect_banner);
            }
            topIndicators.add(imageView);
            binding.indicatorList.addView(imageView);
        }

        // A new listener replaces the old one on each call. Its onPageSelected marks the dot at
        // the given position as selected and every other dot as unselected, so the position must
        // be below the number of dots.
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int a = 0; a < topIndicators.size(); a++) {
                    topIndicators.get(position).setBackgroundResource(R.mipmap.selected_banner);
                    if (position != a) {
                        topIndicators.get(a).setBackgroundResource(R.mipmap.unselect_banner);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showBottomBanner(List<String> bottomBanners) {
        // This mirrors showTopBanner for the bottom ad banner, keeping its own dot list and
        // indicator container.
        binding.bannerAd.update(bottomBanners);
        bottomIndicators.clear();
        binding.indicatorListAd.removeAllViews();
        for (int i = 0; i < bottomBanners.size(); i++)
        {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10,0,10,0);
            imageView.setLayoutParams(layoutParams);
            if (i == 0) {
                imageView.setBackgroundResource(R.mipmap.selected_banner);
            } else {
                imageView.setBackgroundResource(R.mipmap.unselect_banner);
            }
            bottomIndicators.add(imageView);
            binding.indicatorListAd.addView(imageView);
        }

        binding.bannerAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int a = 0; a < bottomIndicators.size(); a++) {
                    bottomIndicators.get(position).setBackgroundResource(R.mipmap.selected_banner);
                    if (position != a) {
                        bottomIndicators.get(a).setBackgroundResource(R.mipmap.unselect_banner);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showClassifyGroups(List<List<ClassifyBean>> classifyGroups) {
        // The groups go straight to the adapter, one strip item per inner list.
        classifyAdapter.setGroups(classifyGroups);
    }

    @Override
    public void showGoodsList(String communityId, int index, int showCount) {
        // The community id, page index and page size are sent as they are. A success hands the
        // parsed goods to the presenter; a failure only shows the message.
        addRequest(CustServiceApi.getRecommendationServiceGoodsList(communityId, index, showCount), new RequestCallback() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                binding.mlFresh.finishRefresh();
                binding.mlFresh.finishRefreshLoadMore();
            }

            @Override
            protected void onResult(boolean success, String result) {
                super.onResult(success, result);
                if (success)
                {
                    Gson gson = new Gson();
                    List<ShopGoodsBean> goodsList = gson.fromJson(result, new TypeToken<List<ShopGoodsBean>>() {
                    }.getType());
                    presenter.showGoods(goodsList);

                } else {
                    showMsg(result);
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String msg) {

            }
        });
    }

    @Override
    public void showGoods(List<ShopGoodsBean> goodsList) {
        // This replaces the grid's data through the adapter, and it is the view-side endpoint of
        // presenter.showGoods.
        goodsAdapter.setGoods(goodsList);

    }

    @Override
    public void openWebPage(String title, String url, boolean isUrl) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyWebViewActivity.class);
        // The title, URL and flag travel under the keys "heading", "url" and "isHtmlContent".
        intent.putExtra("heading", title);
        intent.putExtra("url", url);
        intent.putExtra("isHtmlContent" , isUrl);
        startActivity(intent);
    }

    @Override
    public void openProperty(boolean isPayment,int type) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PropertyActivity.class);
        // isPayment travels under "Is_Active", and type travels under "curr_Type".
        intent.putExtra("Is_Active",isPayment);
        intent.putExtra("curr_Type",type);
        startActivity(intent);
    }

    @Override
    public void promptBindHouse() {
        // Choosing "no" just closes the dialog; choosing "yes" leaves the next step to
        // presenter.onBindHouseConfirmed.
        new DialogBuilder(getActivity())
                .create()
                .setup()
                .setTitle("提示")
                .setMessage("当前小区尚未绑定房屋，是否现在绑定？")
                .setNegativeButton("否", null)
                .setPositiveButton("是", view -> {
                    presenter.onBindHouseConfirmed();
                }).show();
    }

    @Override
    public void openComplaints() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ComplaintListActivity.class);
        startActivity(intent);
    }

    @Override
    public void openMoreGoods(boolean isRegister , boolean hasOrder, int state) {

        // The counting request is fired first and its result is ignored, so the launch never waits
        // for it or depends on it.
        loadCount(state);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MoreGoodsActivity.class);
        intent.putExtra(MoreGoodsActivity.IS_Recommend,isRegister);
        intent.putExtra(MoreGoodsActivity.IS_BaoPin,hasOrder);
        // Only a state of 6 adds mShopState, with the value 3. Any other state, for example 2,
        // leaves that extra out entirely.
        if (6 == state)
            intent.putExtra(MoreGoodsActivity.mShopState,3);
        startActivity(intent);
    }

    @Override
    public void openAllGoods() {
        // This reports a fixed code to the counting request before opening the recommended goods
        // list with mShopState 5.
        loadCount(9);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MoreGoodsActivity.class);
        intent.putExtra(MoreGoodsActivity.mShopState,5);
        intent.putExtra(MoreGoodsActivity.IS_Recommend,true);
        startActivity(intent);
    }

    @Override
    public void openLease(boolean  isRe) {
        // This reports a fixed code, then passes isRe to the lease list under "IS_RECOMMEND".
        loadCount(10);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LeaseMoreActivity.class);
        intent.putExtra("IS_RECOMMEND",isRe);
        startActivity(intent);
    }

    @Override
    public void openKeeperEvaluate() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), KeeperEvaluateActivity.class);
        startActivity(intent);
    }

    @Override
    public void openHouse() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), HouseActivity.class);
        startActivity(intent);
    }

    @Override
    public void openCarport() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), CarportActivity.class);
        startActivity(intent);
    }

    @Override
    public void openRepair() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportSelectActivity.class);
        startActivity(intent);
    }

    @Override
    public void openPayment() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PaymentActivity.class);
        startActivity(intent);
    }

    @Override
    public void openHouseUser() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), HouseUserActivity.class);
        startActivity(intent);
    }

    @Override
    public void openChannelGoods(String channelId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ChannelGoodsActivity.class);
        intent.putExtra(ChannelGoodsActivity.CHANNEL_ID,channelId);
        // The channel name is a fixed string rather than one taken from the channel data.
        intent.putExtra(ChannelGoodsActivity.CHANNEL_NAME,"频道商品");
        startActivity(intent);
    }

    /**
     * 打开服务商品列表
     */
    @Override
    public void openServiceGoods(String secondTypeId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MoreGoodsActivity.class);
        // Unlike onClassifyClick, this passes an empty TYPE_ID and a fixed second-type name; only
        // the second-type id comes from the caller.
        intent.putExtra(MoreGoodsActivity.mShopState,4);
        intent.putExtra(MoreGoodsActivity.TYPE_ID,"");
        intent.putExtra(MoreGoodsActivity.SECOND_TYPE_ID,secondTypeId);
        intent.putExtra(MoreGoodsActivity.SECOND_TYPE_NAME,"服务");
        startActivity(intent);
    }

    /**
     * 打开商品详情
     */
    @Override
    public void openGoodsDetail(String id) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), GoodsDetailActivity.class);
        // The goods id travels under "TYPE_ID", the same key that onClick uses.
        intent.putExtra("TYPE_ID",id);
        startActivity(intent);
    }

    @Override
    public void openSelectCity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), SelectCityActivity.class);
        // The request code given on the next line is the one that onActivityResult matches to read
        // the chosen community.
        intent.putExtra("isHouse",true);
        // 选择城市的请求码
        startActivityForResult(intent,61447);
    }

    @Override
    public void submitRequest(String id, String phoneNumber ,  String timeTemp) {
        // This uses the onResult overload that takes an Object. On success the response's string
        // form goes to presenter.loadBanners; on failure or error only a message is shown.
        addRequest(new CustServiceApi().getBindingRoomList(id ,phoneNumber , timeTemp), new RequestCallback(){

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onResult(boolean success, Object result) {
                super.onResult(success, result);
                if (success){

                    presenter.loadBanners( result.toString());
                }
                else {
                    showMsg( result.toString());
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String msg) {
                showMsg(msg);
            }
        });
    }

    @Override
    public void notifyUserRefresh() {
        // The broadcast carries only the action "userFragment" and no extras, so any receiver
        // registered for that action is notified.
        getActivity().sendBroadcast(new Intent("userFragment"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the top banner's auto-play follows the fragment's start and stop; the bottom ad
        // banner keeps the setting it was given in initBanners.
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

    @Override
    public void onClick(ShopGoodsBean goods) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), GoodsDetailActivity.class);
        // The goods' resources id is sent as "TYPE_ID", the same key openGoodsDetail uses.
        intent.putExtra("TYPE_ID",goods.getResourcesID());
        startActivity(intent);
    }

    @Override
    public void onClassifyClick(ClassifyBean classify) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(),MoreGoodsActivity.class);
        intent.putExtra(MoreGoodsActivity.mShopState,4);
        // The group's parent id becomes TYPE_ID, while the tapped item's own type id and name
        // become the second-type values.
        intent.putExtra(MoreGoodsActivity.TYPE_ID,classify.getParentID());
        intent.putExtra(MoreGoodsActivity.SECOND_TYPE_ID,classify.getResourcesTypeID());
        intent.putExtra(MoreGoodsActivity.SECOND_TYPE_NAME,classify.getResourcesTypeName());
        startActivity(intent);
    }

    /**
     * This sends the stored location and the given code. Every callback is empty, so the result is
     * ignored and a failure is never shown and never blocks the navigation that follows.
     */
    private void loadCount(int somePlace) {
        addRequest(new CustServiceApi().getBuryingPoint(AppPrefs.getInstance().getLocation(),somePlace), new RequestCallback() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onResult(boolean success, Object result) {
                super.onResult(success, result);
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String msg) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and only for request code 61447, so a cancelled city pick
        // changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 61447:
                    // The picked id is read from the "CommunityId" extra and passed to the
                    // presenter as it is.
                    String communityId = data.getStringExtra("CommunityId");
                    presenter.onCommunitySelected(communityId);
                    break;

            }
        }
    }
}
