/*
 * Drives the home screen as the view half of a presenter pair. onActivityCreated creates a
 * HomePresenter bound to this fragment, so the presenter can call back into the PropertyView
 * methods to set up widgets, start requests and show results. Each load method sends a
 * CustServiceApi request and toggles the progress indicator in the callback's start and finish
 * hooks. It then hands the raw response text, or beans parsed with Gson, to a presenter method.
 * Clicks from the layout and the list adapters either go to the presenter or start an activity
 * directly, and two city-picker request codes come back through onActivityResult.
 */
package thwy.cust.android.ui.Main.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Outline;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Transformer;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import home.adapter.KeeperAdapter;
import home.adapter.SecKillAdapter;
import home.adapter.SunPropertyAdapter;

import app.order.adapter.HotSaleAdapter;
import app.order.adapter.ShopGoodsAdapter;

import adapter2.QualityRoomAdapter;

import app.databinding.FragmentIndexBinding;
import app.databinding.PopAdBinding;
import app.databinding.PopSelectPhoneBinding;

import http.RequestCallback;

import app.banner.HomePresenter;
import app.contract.PropertyContract;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.Index.SunShineProperty;
import thwy.cust.android.bean.KeeperBean.KeeperBean;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.bean.Property.PropertyBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Allwork.ComplaintListActivity;
import thwy.cust.android.ui.Base.BaseFragment;
import thwy.cust.android.ui.Caller.CallerActivity;
import thwy.cust.android.ui.Carport.CarportActivity;
import thwy.cust.android.ui.CircleList.CircleListActivity;
import thwy.cust.android.ui.Hint.HintActivity;
import thwy.cust.android.ui.House.HouseActivity;
import thwy.cust.android.ui.HouseUser.HouseUserActivity;
import thwy.cust.android.ui.KeeperEvaluate.KeeperEvaluateActivity;
import thwy.cust.android.ui.Lease.LeaseHouseDetailActivity;
import thwy.cust.android.ui.Lease.LeaseListActivity;
import thwy.cust.android.ui.Lease.LeaseMoreActivity;
import thwy.cust.android.ui.Main.LeaseActivity;
import thwy.cust.android.ui.Main.MainActivity;
import thwy.cust.android.ui.MyWebView.MyWebViewActivity;
import thwy.cust.android.ui.Payment.PaymentActivity;
import thwy.cust.android.ui.Repair.ReportSelectActivity;
import thwy.cust.android.ui.SelectCity.SelectCityActivity;
import thwy.cust.android.ui.SunShineProperty.SunShinePropertyActivity;
import thwy.cust.android.ui.Visit.VisitActivity;
import thwy.cust.android.ui.business.ChannelGoodsActivity;
import thwy.cust.android.ui.business.GoodsDetailActivity;
import thwy.cust.android.ui.business.MoreGoodsActivity;
import thwy.cust.android.ui.property.PropertyActivity;
import thwy.cust.android.utils.BannerImageLoader;
import thwy.cust.android.utils.DensityUtils;
import thwy.cust.android.utils.DialogBuilder;
import thwy.cust.android.utils.LocationHelper;
import thwy.cust.android.utils.StringUtils;

/**
 * Implements the adapters' click interfaces and PropertyContract.PropertyView, so this one
 * instance is passed to every adapter as its listener and to HomePresenter as its view.
 */
public class HomeFragment extends BaseFragment
        implements KeeperAdapter.OnKeeperClickListener,
        SecKillAdapter.OnPropertyClickListener,
        SunPropertyAdapter.OnSunPropertyClickListener,
        QualityRoomAdapter.OnRoomClickListener,
        ShopGoodsAdapter.GoodsClickListener,
        HotSaleAdapter.HotSaleClickListener, PropertyContract.PropertyView {
    /**
     * Inflated in onCreateView; every view method reaches its widgets through this binding, so
     * none of them may run before onCreateView has returned.
     */
    private FragmentIndexBinding binding;

    /**
     * Created in onActivityCreated. Click handlers, pull-to-refresh, onResume, banner taps and
     * request callbacks all forward to it.
     */
    private PropertyContract.PropertyCallback presenter;

    /**
     * Host activity, cast once in onActivityCreated; the cast throws ClassCastException if the
     * fragment is hosted by another activity. It is the Context for several intents, the JPush tag
     * calls and the userFragment broadcast.
     */
    private MainActivity mainActivity;

    /**
     * Plain factory with no arguments bundle; all screen state is built later through the
     * presenter.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Fragment lifecycle runs this after onCreateView, so binding already exists when onLoadStart
     * lets the presenter start driving the view. The presenter field must be assigned before that
     * call, because listeners and callbacks set up from it read the field.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new HomePresenter(this);
        mainActivity = (MainActivity) getActivity();
        presenter.onLoadStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_index, container, false);
        return binding.getRoot();
    }

    /**
     * Configures the banner; the NewApi suppression covers the outline and clip calls, which exist
     * only from API 21.
     */
    @SuppressLint("NewApi")
    @Override
    public void showLoading() {
        //设置banner样式
        binding.banner.setBannerStyle(0);
        // Gives the banner a rounded-rectangle outline with a 15 px corner radius, sized to the
        // view's current width and height whenever the outline is queried.
        binding.banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        15.0f);
            }
        });
        // Without clipping to the outline, the outline would only shape shadows and the images
        // would keep square corners.
        binding.banner.setClipToOutline(true);
        //设置图片加载器
        binding.banner.setImageLoader(new BannerImageLoader());
        //设置轮播动画
        binding.banner.setBannerAnimation(Transformer.Default);
        //自动轮播
        binding.banner.isAutoPlay(true);
        //轮播间隔：3s
        binding.banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        binding.banner.setIndicatorGravity(6);
        // A tapped banner is reported to the presenter by its index, so the order of data passed
        // to showBanners must match what the presenter expects.
        binding.banner.setOnBannerListener(position ->
                presenter.onCountLoaded(position));
        //开始轮播
        binding.banner.start();
    }

    /**
     * Adjusts labels and visibility by prefix of the VERSION_TYPE string resource. Two prefixes
     * rename the sunshine label. The second of them also hides the score-exchange button and both
     * the hot-sale and bao-pin shop sections, including their title rows.
     */
    @Override
    public void applyVersionStyle() {
        if (getString(R.string.VERSION_TYPE).startsWith("lanvano") ||
                getString(R.string.VERSION_TYPE).startsWith("nuode"))
            binding.tvSun.setText("阳光巡检");
        if (getString(R.string.VERSION_TYPE).startsWith("nuode")){
            binding.imScoreExchange.setVisibility(View.GONE);
            binding.rlHotSale.setVisibility(View.GONE);
            binding.hotSale.setVisibility(View.GONE);
            binding.llBaopinSaleTitle.setVisibility(View.GONE);
            binding.baopinSale.setVisibility(View.GONE);
        }
    }

    /**
     * One indicator image per banner item, in banner order; showBanners rebuilds it and its page
     * listener reads it to swap selected and unselected images.
     */
    private List<ImageView> bannerIndicators = new ArrayList<>();

    /**
     * Creates the five list adapters and must run before any show method that fills them, since
     * those adapter fields are assigned only here. The two horizontal lists scroll on their own,
     * while the vertical lists and the grid have nested scrolling turned off so they move with the
     * surrounding page.
     */
    @Override
    public void initRecyclerViews() {
        secKillAdapter = new SecKillAdapter(getContext(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvSecKill.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells the RecyclerView that adapter changes never alter its own size, so
        // it can skip a full relayout on item updates.
        binding.rvSecKill.setHasFixedSize(true);
        binding.rvSecKill.setAdapter(secKillAdapter);

        sunPropertyAdapter = new SunPropertyAdapter(getContext(), this);
        binding.rvSunProperty.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvSunProperty.setHasFixedSize(true);
        binding.rvSunProperty.setNestedScrollingEnabled(false);
        binding.rvSunProperty.setAdapter(sunPropertyAdapter);

        hotSaleAdapter = new HotSaleAdapter(getContext(), this);
        // Compact mode is set on the hot-sale adapter before it is attached, so the first binding
        // already uses it.
        hotSaleAdapter.setCompact(true);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.hotSale.setLayoutManager(linearLayoutManager1);
        binding.hotSale.setHasFixedSize(true);
        binding.hotSale.setAdapter(hotSaleAdapter);

        shopGoodsAdapter = new ShopGoodsAdapter(getContext(), this);
        binding.baopinSale.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.baopinSale.setHasFixedSize(true);
        binding.baopinSale.setNestedScrollingEnabled(false);
        binding.baopinSale.setAdapter(shopGoodsAdapter);

        qualityRoomAdapter = new QualityRoomAdapter(getContext(), this);
        qualityRoomAdapter.setFullWidth(true);
        // Two-column grid; full-width mode is set on the adapter just before it is attached.
        binding.rvFineLease.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.rvFineLease.setHasFixedSize(true);
        binding.rvFineLease.setNestedScrollingEnabled(false);
        binding.rvFineLease.setAdapter(qualityRoomAdapter);
    }

    @Override
    public void initRefresh() {
        // Pull-to-refresh reloads the whole screen through presenter.loadHomeScreen, the same call
        // onResume makes. finishRefresh and the onFinish hooks of the goods, room and ad requests
        // stop the animation again.
        binding.mlFresh.setSunStyle(true);
        binding.mlFresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadHomeScreen();
            }
        });
    }

    @Override
    public void showBanners(List<?> data) {
        // Replaces the banner images first, then rebuilds the indicator row from scratch so it
        // holds exactly data.size() images; an empty list leaves an empty row and no dots.
        binding.banner.update(data);

        bannerIndicators.clear();

        binding.indicatorList.removeAllViews();

        for (int i = 0; i < data.size(); i++) {
            ImageView iv = new ImageView(getContext());
            // Each dot is wrap-content with 10 px margins on both sides, so neighbouring dots sit
            // 20 px apart.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.setMargins(10, 0, 10, 0);
            iv.setLayoutParams(linearParams);
            // Only the first dot starts as selected; the page listener takes over once the banner
            // changes page.
            if (i == 0) {
                iv.setBackgroundResource(R.mipmap.selected_banner);
            } else {
                iv.setBackgroundResource(R.mipmap.unselect_banner);
            }
            bannerIndicators.add(iv);
            binding.indicatorList.addView(iv);
        }
        // The listener is replaced on each call, so only the indicator list built by the latest
        // showBanners drives selection.
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // For a change to position 1 with three dots, dot 1 receives the selected image
                // and dots 0 and 2 receive the unselected one.
                for (int i = 0; i < bannerIndicators.size(); i++) {
                    bannerIndicators.get(position).setBackgroundResource(R.mipmap.selected_banner);
                    if (position != i) {
                        bannerIndicators.get(i).setBackgroundResource(R.mipmap.unselect_banner);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
    }

    @Override
    public void showCommunityName(String name) {
        // Writes to tvPhone, the same widget setHeaderTexts fills with its second argument, so
        // whichever of the two runs last decides the text.
        binding.tvPhone.setText(name);
    }

    @Override
    public void setAddressText(String text) {
        // The address goes on tvSelectCommunity; taps on it, or on its icon, reach
        // presenter.onOpenNotices.
        binding.tvSelectCommunity.setText(text);
    }

    @Override
    public void bindClickListeners() {
        // Wires the layout's buttons. Several handlers first send a reportClick with a fixed menu
        // number and then hand off to the presenter; others open screens directly through methods
        // of this class.
        binding.btnPropertRepair.setOnClickListener(view -> {
            reportClick(19);
            presenter.onLoadEnd();
        });

        binding.btnPropertPayment.setOnClickListener(view -> {
            reportClick(20);
            presenter.openHouseDetail();
        });

        binding.tvSelectCommunity.setOnClickListener(view -> presenter.onOpenNotices());

        binding.ivSelectCommunity.setOnClickListener(view ->
                presenter.onOpenNotices());

        binding.btMyKeeper.setOnClickListener(view ->
                presenter.onRoomCheck());

        // The visit button only shows a fixed message and opens no screen.
        binding.btnVisit.setOnClickListener(view ->
                showMsg("暂未发布问卷"));


        // Several entries share openPropertyList(false), and the activity "more" links use
        // openPropertyList(true). The flag, not the view, decides where the presenter goes.
        binding.btRequest.setOnClickListener(view -> presenter.openPropertyList(false));

        binding.btCommNotice.setOnClickListener(view -> presenter.openPropertyList(false));

        binding.btOpen.setOnClickListener(view ->
                presenter.onRoomClick());

        binding.ivNoticeLooper.setOnClickListener(view -> presenter.openPropertyList(false));
        binding.tvMore.setOnClickListener(view -> presenter.openPropertyList(false));
        binding.rlCommActive.setOnClickListener(view -> presenter.openPropertyList(false));

        binding.ivActivesMore.setOnClickListener(view -> presenter.openPropertyList(true));

        binding.tvActivesMore.setOnClickListener(view -> presenter.openPropertyList(true));

        binding.imLease.setOnClickListener(view -> {
            reportClick(18);
            presenter.onLeaseClick();
        });

        binding.ivRecommendMore.setOnClickListener(view -> {
            presenter.onFlagsChanged(true, false);
        });

        // Which rlHouse behaviour applies depends on VERSION_TYPE. One prefix relabels the entry
        // and opens the active property list, and every other build launches the WeChat mini
        // program.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nongxin")) {
            binding.tvWchatHouse.setText(getString(R.string.main_community_active));
            binding.rlHouse.setOnClickListener(view -> presenter.openPropertyList(true));
        } else
            binding.rlHouse.setOnClickListener(view -> launchMiniProgram());

        binding.imScoreExchange.setOnClickListener(view -> presenter.buildAuthUrl());


        // The bao-pin "more" icon bypasses the presenter and opens the goods list directly with
        // the bao-pin flag set.
        binding.ivBaopinMore.setOnClickListener(view -> openMoreGoodsBaoPin(true));

        // The fine-lease "more" icon opens LeaseActivity directly, not LeaseMoreActivity.
        binding.ivFineLeaseMore.setOnClickListener(view -> openLease());

        binding.tvGuanli.setOnClickListener(view -> openHouseUser());

        binding.tvYaoqing.setOnClickListener(view -> presenter.openRoomInfo());

        binding.tvKaimen.setOnClickListener(view -> presenter.openRoomDetail());
    }

    @Override
    public void launchMiniProgram() {
        // Records menu click 17 before the launch. The IWXAPI is created on each call from the app
        // ID in string resources instead of being kept in a field.
        reportClick(17);
        //启动微信小程序
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), getString(R.string.WChatAPPID));
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = getString(R.string.Lease_miniId); // 填小程序原始id
        req.path = "pages/index/index?action=openid";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版 0正式版 1开发版 2体验版
        api.sendReq(req);
    }

    @Override
    public void openRepairReport() {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP, set on every setClass intent in this class, reuses the target
        // activity when it is already at the top of the task instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportSelectActivity.class);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void openPayment() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PaymentActivity.class);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void showBindHouseDialog() {
        // Asks whether to bind a house now. The positive button opens the house city picker, whose
        // result returns under request code 61447, and the negative button has no listener of its
        // own.
        new DialogBuilder(getActivity()).init().setup()
                .setTitle("提示")
                .setMessage("当前小区尚未绑定房屋，是否现在绑定？")
                .setNegativeButton("否", null)
                .setPositiveButton("是", view -> openHouseCitySelect()).show();
    }

    @Override
    public void openSelectCity() {
        //房屋选择城市
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Opens the city picker for a result under request code 61443; onActivityResult passes the
        // returned community bean to presenter.onCommunityLoaded.
        intent.setClass(getActivity(), SelectCityActivity.class);
        //执行跳转操作
        startActivityForResult(intent, 61443);
    }

    @Override
    public void openKeeperEvaluate() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), KeeperEvaluateActivity.class);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void loadNoticeDesk(String communityId) {
        // Fetches the notice-desk data for a community. On success the raw response text goes to
        // presenter.onBannersLoaded, and on a false result that text is shown as a message.
        // onError is empty, so errors reported through it show nothing.
        request(new CustServiceApi().getNoticeDeskTopInfo(communityId), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);
                if (success) {
                    presenter.onBannersLoaded(object.toString());
                } else showMsg(object.toString());
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
            }
        });
    }

    @Override
    public void loadQqtsList(String propertyId, int page, int pageSize) {
        // Fetches one page of the property list. The response text is logged at error level before
        // the success check, then passed to presenter.onPropertyLoaded, the same handler
        // loadNotifications feeds.
        request(new CustServiceApi().getQQTSList(propertyId, page, pageSize), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);
                Log.e("小提示", object.toString());
                if (success) {
                    presenter.onPropertyLoaded(object.toString());
                } else showMsg(object.toString());
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void openWebPage(String heading, String url) {
        // Used for banner-style pages. Title and address travel under the lower-case keys
        // "heading" and "url", unlike the "Url" key the two news methods use for the same screen.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyWebViewActivity.class);

        //Banner 标题
        intent.putExtra("heading", heading);

        intent.putExtra("url", url);

        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void openNewsDetail(String heading, String infoId, PropertyBean propertyBean) {
        //打开新闻的详情界面
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyWebViewActivity.class);
        intent.putExtra("Url", heading);
        intent.putExtra("InfoId", infoId);
        intent.putExtra("NewType", propertyBean.getType());
        intent.putExtra("IsEnd", propertyBean.getIsEnd());
        intent.putExtra("Property_Bean", propertyBean);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void openNewsPage(String heading, String url) {
        //打开新闻的详情界面
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyWebViewActivity.class);
        intent.putExtra("Url", heading);
        intent.putExtra("InfoId", url);
        intent.putExtra("NewType", 2);
        intent.putExtra("IsEnd", 1);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void callPhone(String phone) {
        // Asks for CALL_PHONE through BaseFragment.requestPermission. When granted, it opens the
        // dialer prefilled with "tel:" plus the number. When refused, it copies the number to the
        // clipboard under a fixed label and tells the user to dial it by hand.
        requestPermission(Manifest.permission.CALL_PHONE, granted -> {
            if (granted) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            } else {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("报事联系电话", phone));
                showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
            }
        });
    }

    @Override
    public void openCommunity() {
        mainActivity.toCommunity(1);
    }

    @Override
    public void openHint() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(mainActivity, HintActivity.class);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void openPropertyList(boolean isActive, int type) {
        // The presenter's own openPropertyList takes only the boolean from the click handlers, so
        // the int type passed here is supplied on the presenter side. Both values reach
        // PropertyActivity as extras.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(mainActivity, PropertyActivity.class);

        intent.putExtra("Is_Active", isActive);
        intent.putExtra("curr_Type", type);

        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void openVisit() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(mainActivity, VisitActivity.class);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void loadHouseInfo(String communityId, String houseId, String characterKey) {
        // Fetches the bound rooms for a community, house and character key, and sends success to
        // presenter.onHousesLoaded. loadHouseSelection calls the same API with a unit ID in the
        // third slot.
        request(new CustServiceApi().getBindingRoomList(communityId, houseId, characterKey), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);
                if (success) {
                    presenter.onHousesLoaded(object.toString());
                } else showMsg(object.toString());
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void loadHouseSelection(String communityId, String houseId, String unitId) {
        // Same request as loadHouseInfo; only the presenter handler differs, so swapping the two
        // would send house data to the wrong handler.
        request(new CustServiceApi().getBindingRoomList(communityId, houseId, unitId), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);
                if (success) {
                    presenter.onHouseSelected(object.toString());
                } else showMsg(object.toString());
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });

    }

    @Override
    public void showCurrentHouse(String propertyName) {
        // Single confirm button with no listener; the dialog only displays the current house name.
        new DialogBuilder(getActivity()).init().setup()
                .setTitle("当前房屋")
                .setMessage(propertyName)
                .setConfirmButton("确定", null).show();
    }

    @Override
    public void refreshUserFragment() {
        // Sends a broadcast with action "userFragment"; whichever receiver is registered for that
        // action reacts, as this fragment holds no reference to it.
        mainActivity.sendBroadcast(new Intent("userFragment"));
    }

    @Override
    public void openCaller() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(mainActivity, CallerActivity.class);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void finishRefresh() {
        // Ends both the pull-to-refresh and the load-more animations; the goods, room and ad
        // request callbacks repeat these two calls in their onFinish.
        binding.mlFresh.finishRefresh();
        binding.mlFresh.finishRefreshLoadMore();
    }

    @Override
    public void setLoadMore(boolean loadMore) {
        binding.mlFresh.setLoadMore(loadMore);
    }

    @Override
    public void showSunshineCount(String count) {
        binding.tvNumProperty.setText(count);
    }

    @Override
    public void showPropertyTips(List<PropertyBean> list, List<String> hintList) {
        // hintList feeds the looping tip view. A tapped tip comes back as its text, not as an
        // index, and that text is what the presenter receives.
        binding.looperView.setTipList(hintList);
        binding.looperView.initCallBack(hint -> {
            presenter.openPropertyByHeading(hint);
        });
    }

    @Override
    public void setRequestDotVisibility(int isRead) {
        // The int goes straight to setVisibility, so the caller must pass View.VISIBLE, INVISIBLE
        // or GONE despite the parameter's name. The repair and payment dot setters follow the same
        // rule.
        binding.dotRequest.setVisibility(isRead);
    }

    @Override
    public void setRepairDotVisibility(int isRead) {
        binding.dotPropertRepair.setVisibility(isRead);
    }

    @Override
    public void setPaymentDotVisibility(int isRead) {
        binding.dotPropertPayment.setVisibility(isRead);
    }


    @Override
    public void loadFeesStatistics(String customerCharacterKey, String communityID, String propertyConlNo) {
        //缴费查询
        request(new CustServiceApi().getFeesStatistics(propertyConlNo, customerCharacterKey, communityID), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);
                if (success) {
                    presenter.updateDebtBadge(object.toString());
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void checkUnreadNotice(String userId, String propertyId) {
        // Checks for unread notices without touching the progress indicator, since onStart and
        // onFinish are empty. Success updates the notice badge, and failures reach the user only
        // through onError.
        request(new CustServiceApi().hasUnreadNotice(userId, propertyId), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);
                if (success) {
                    presenter.updateNoticeBadge(object.toString());
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void addTags(Set<String> setTags1, Set<String> setTags2) {
        // JPush's addTags takes a sequence number, here 3, which the SDK returns with the
        // asynchronous result to its own receiver rather than to this fragment.
        JPushInterface.addTags(mainActivity, 3, setTags2);
    }

    @Override
    public void addTags(Set<String> setTags2) {
        // Same JPush call and sequence number as the two-set overload.
        JPushInterface.addTags(mainActivity, 3, setTags2);
    }

    @Override
    public void openComplaintList() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(mainActivity, ComplaintListActivity.class);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void loadCityList(String locationCity, String firstCity) {
        request(new CustServiceApi().getCityList(), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);
                if (success) {
                    presenter.onRoomClick();
                } else {
                    showMsg(object.toString());
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void loadCommunityInfo(String communityId) {
        // Community details load without a progress indicator, as both hooks are empty. Success
        // passes the text to the String overload of presenter.onCommunityLoaded, while
        // onActivityResult uses the overload taking a CommunityBean.
        request(new CustServiceApi().getCommunityInfo(communityId), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);
                if (success) {
                    presenter.onCommunityLoaded(object.toString());
                } else showMsg(object.toString());
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onStart() {

            }
        });
    }

    @Override
    public void loadActivityList(String communityId) {
        // Requests the community's online activities with the fixed arguments 1 and 4 after the
        // community ID; success goes to presenter.onActivityListLoaded.
        request(new CustServiceApi().getCommunityActivityOnline(communityId, 1, 4), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);
                if (success) {
                    presenter.onActivityListLoaded(object.toString());
                } else showMsg(object.toString());
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void loadNotifications(String communityId, int pageIndex, int pageSize, int informationIsSign, String title) {
        // Notification results go to presenter.onPropertyLoaded, the handler loadQqtsList also
        // feeds, so it receives responses from both APIs.
        request(new CustServiceApi().getNotificationList(communityId, pageIndex, pageSize, informationIsSign,
                title), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);
                if (success) {
                    presenter.onPropertyLoaded(object.toString());
                } else {
                    showMsg(object.toString());
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void loadSunPropertyTask(String organizationId) {
        request(new CustServiceApi().getSunPropertyTask(organizationId), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);
                if (success) {
                    presenter.onSunshineLoaded(object.toString());
                } else showMsg(object.toString());
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void loadGoodsList(String parentId, int page, int pageSize) {
        // Overrides onStringResult instead of onResult and parses the JSON array itself. The
        // anonymous TypeToken subclass keeps the List<ShopGoodsBean> element type, which erasure
        // would lose with a plain List.class, and malformed JSON makes fromJson throw
        // JsonSyntaxException.
        request(CustServiceApi.getBPGoodsList(parentId, page, pageSize), new RequestCallback() {
            @Override
            protected void onStringResult(boolean success, String responseString) {
                super.onStringResult(success, responseString);
                if (success) {
                    List<ShopGoodsBean> goodsBeans = new Gson().fromJson(responseString,
                            new TypeToken<List<ShopGoodsBean>>() {
                            }.getType());
                    presenter.onShopGoodsLoaded(goodsBeans);
                } else {
                    showMsg(responseString);
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Besides hiding progress, onFinish stops the refresh animation, so a
                // pull-to-refresh ends as each goods, room or ad request completes.
                binding.mlFresh.finishRefresh();
                binding.mlFresh.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void loadQualityRooms(String communityId) {
        // Quality rooms use the fixed arguments 1, 1 and 4 after the community ID. Success passes
        // the text to presenter.showQualityRooms, not to this view's showQualityRooms, which takes
        // an already parsed list.
        request(CustServiceApi.getQualityRooms(communityId, 1, 1, 4), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object responseObj) {
                super.onResult(success, responseObj);
                if (success) {
                    presenter.showQualityRooms(responseObj.toString());
                } else showMsg(responseObj.toString());
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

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
        });
    }

    @Override
    public void loadRecommendGoods(String communityId, int page, int pageSize) {
        // Same parsing as loadGoodsList, but a fixed 1 sits between communityId and the page
        // arguments, and the list goes to presenter.displayFeaturedGoods.
        request(CustServiceApi.getRecommendGoodsList(communityId, 1, page, pageSize), new RequestCallback() {
            @Override
            protected void onStringResult(boolean success, String responseString) {
                super.onStringResult(success, responseString);
                if (success) {
                    List<ShopGoodsBean> goodsBeans = new Gson().fromJson(responseString,
                            new TypeToken<List<ShopGoodsBean>>() {
                            }.getType());
                    presenter.displayFeaturedGoods(goodsBeans);
                } else {
                    showMsg(responseString);
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
            }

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
        });
    }

    @Override
    public void loadAdvertisement(String communityId) {
        // Parses a single BannerInfoBean and shows it in the centered square dialog. False results
        // and errors are silent, so when no ad is returned no dialog appears.
        request(CustServiceApi.getBussInfo(communityId), new RequestCallback() {
            @Override
            protected void onStringResult(boolean success, String responseString) {
                super.onStringResult(success, responseString);
                if (success) {
                    BannerInfoBean bannerInfoBean = new Gson().fromJson(responseString,
                            new TypeToken<BannerInfoBean>() {
                            }.getType());
                    showAdDialogCentered(bannerInfoBean);
                }
            }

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
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
            }
        });
    }

    @Override
    public void loadAdDialog(String communityId, String cname) {
        // Same flow as loadAdvertisement but for an ad looked up by community and type name, shown
        // in the full-screen dialog.
        request(CustServiceApi.getAdvertisingInfoByType(communityId, cname), new RequestCallback() {
            @Override
            protected void onStringResult(boolean success, String responseString) {
                super.onStringResult(success, responseString);
                if (success) {
                    BannerInfoBean bannerInfoBean = new Gson().fromJson(responseString,
                            new TypeToken<BannerInfoBean>() {
                            }.getType());
                    showAdDialog(bannerInfoBean);
                }
            }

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
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
            }
        });
    }

    /**
     * Shows an ad image sized to the full screen in a centered dialog with the close icon hidden.
     * The user leaves it by tapping the image, which first hands the bean to
     * presenter.handleBannerJump, by tapping outside, by pressing back, or by waiting for the
     * timer.
     */
    private void showAdDialog(BannerInfoBean bean) {
        // The show flag is cleared before the null check, so a null bean still resets it.
        // onActivityResult sets the flag back to true for "galderix" builds before a community is
        // chosen.
        AppPrefs.getInstance().setShow(false);

        if (bean != null) {
            final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);

            //填充对话框的布局
            PopAdBinding popBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.pop_ad, null, false);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Screen width and height come from DensityUtils and overwrite the MATCH_PARENT values
            // the params were created with.
            int screenWidth = DensityUtils.getScreenWidth(getActivity());
            int screenHeight = DensityUtils.getScreenHeight(getActivity());
            params.width = screenWidth;
            params.height = screenHeight;
            popBinding.ivAd.setLayoutParams(params);
            Picasso.with(getActivity()).load(bean.getImageURL())
                    .placeholder(R.mipmap.banner_default_changcheng)
                    .into(popBinding.ivAd);
            popBinding.ivAd.setOnClickListener(v -> {
                presenter.handleBannerJump(bean);
                dialog.dismiss();
            });
            // The hidden close icon still gets a listener, so making it visible later needs no
            // other change.
            popBinding.ivClose.setVisibility(View.GONE);
            popBinding.ivClose.setOnClickListener(v -> dialog.dismiss());

            dialog.setContentView(popBinding.getRoot());
            dialog.setCanceledOnTouchOutside(true);
            final Window window = dialog.getWindow();
            // Java assertions are off by default on Android, so this line states the expectation
            // that the dialog has a window rather than checking it.
            assert window != null;
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.y = 0;
            window.setAttributes(lp);
            dialog.show();

            // Auto-close delay is playbackDuration seconds times 1000, or 3000 ms when it is zero
            // or negative, so 5 gives 5000 ms and 0 gives 3000 ms. The isShowing check skips
            // dialogs the user already closed.
            postDelayed(() -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, (bean.getPlaybackDuration() > 0) ? bean.getPlaybackDuration() * 1000 : 3000);
        }
    }

    /**
     * Centered variant used by loadAdvertisement: the image is a square sized from the screen
     * width, the close icon stays visible, and the show flag is cleared before the null check just
     * as in showAdDialog.
     */
    private void showAdDialogCentered(BannerInfoBean bean) {
        AppPrefs.getInstance().setShow(false);

        if (bean != null) {
            final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);

            //填充对话框的布局
            PopAdBinding popBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.pop_ad, null, false);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            int screenWidth = DensityUtils.getScreenWidth(getActivity());
            // Integer arithmetic multiplies before dividing, so a 1080 px wide screen gives 1080 *
            // 7 / 10 = 756 px, and the height is set to the same value.
            params.width = screenWidth * 7 / 10;
            params.height = params.width;
            popBinding.ivAd.setLayoutParams(params);
            Picasso.with(getActivity()).load(bean.getImageURL())
                    .placeholder(R.mipmap.banner_default_changcheng)
                    .into(popBinding.ivAd);
            popBinding.ivAd.setOnClickListener(v -> {
                presenter.handleBannerJump(bean);
                dialog.dismiss();
            });

            popBinding.ivClose.setOnClickListener(v -> {
                dialog.dismiss();
            });


            dialog.setContentView(popBinding.getRoot());
            dialog.setCanceledOnTouchOutside(true);
            final Window window = dialog.getWindow();
            assert window != null;
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // With centered gravity, lp.y shifts the window 20 px from the middle, where the
            // full-screen variant keeps 0.
            lp.y = 20;
            window.setAttributes(lp);
            dialog.show();


            // Same auto-close rule as showAdDialog: playbackDuration in seconds when positive,
            // otherwise 3000 ms.
            postDelayed(() -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, (bean.getPlaybackDuration() > 0) ? bean.getPlaybackDuration() * 1000 : 3000);
        }
    }

    @Override
    public void logUserLogin(String userId, String userName, String userPhone, String clientType,
                             String propertyId, String character, String characterId) {
        // Sends a login log entry with the progress indicator shown; the response is used only by
        // RequestCallback's default handling.
        request(new CustServiceApi().userLoginLog(userId, userName, userPhone, clientType, propertyId,
                character, characterId), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
            }
        });
    }

    /**
     * Adapters assigned in initRecyclerViews; the show methods that fill them rely on that call
     * having run first.
     */
    private HotSaleAdapter hotSaleAdapter;
    private ShopGoodsAdapter shopGoodsAdapter;
    private QualityRoomAdapter qualityRoomAdapter;

    private SecKillAdapter secKillAdapter;
    private SunPropertyAdapter sunPropertyAdapter;

    @Override
    public void showSecKillList(List<PropertyBean> listSecKill) {
        secKillAdapter.setItems(listSecKill);
    }

    @Override
    public void openActivityZone(String activeId) {
        // Opens CircleListActivity titled as the activity flash-sale zone, passing the market type
        // ID and a fixed infoType of 4.
        Intent intent = new Intent();
        intent.setClass(getActivity(), CircleListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("title", "活动秒杀区");
        intent.putExtra("marketTypeId", activeId);

        intent.putExtra("infoType", 4);
        startActivity(intent);
    }

    @Override
    public void setHeaderTexts(String tvRoomText, String phoneText) {
        // Texts that StringUtils.isEmpty reports as empty are replaced by an empty string before
        // being set.
        binding.tvAddress.setText(StringUtils.isEmpty(tvRoomText) ? "" : tvRoomText);
        binding.tvPhone.setText(StringUtils.isEmpty(phoneText) ? "" : phoneText);
    }

    /**
     * Kept in a field so onclick can dismiss it after a keeper is chosen; each showKeeperDialog
     * call replaces it with a new dialog.
     */
    private Dialog keeperDialog;

    @Override
    public void showKeeperDialog(List<KeeperBean> keeperBeans) {
        //动态加载管家
        keeperDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);

        //填充对话框的布局
        PopSelectPhoneBinding phoneBinding = DataBindingUtil.inflate(LayoutInflater
                .from(getActivity()), R.layout.pop_select_phone, null, false);

        //填充我的管家Recycler
        KeeperAdapter adapter = new KeeperAdapter(getContext(), this);
        // The sheet lists keepers through a fresh KeeperAdapter with this fragment as listener.
        // Touching outside does not close it, leaving the close icon, a keeper tap or the back
        // key.
        phoneBinding.tvTitle.setText("请选择管家电话");
        phoneBinding.rvPhone.setLayoutManager(new LinearLayoutManager(getContext()));
        phoneBinding.rvPhone.setAdapter(adapter);
        adapter.setItems(keeperBeans);

        phoneBinding.ivClose.setOnClickListener(v -> keeperDialog.dismiss());
        keeperDialog.setContentView(phoneBinding.getRoot());
        keeperDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = keeperDialog.getWindow();
        assert dialogWindow != null;
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        keeperDialog.show();
    }

    @Override
    public void setRoomText(String roomText) {
        binding.tvRoom.setText(roomText);
    }

    @Override
    public void showSunshineList(List<SunShineProperty.ListBean> propertyList) {
        sunPropertyAdapter.setItems(propertyList);
    }

    @Override
    public void openHouseCitySelect() {
        //打开房屋管理界面：：SelectCityActivity
        Intent intent = new Intent();
        // Opens the city picker in house mode under request code 61447; onActivityResult reads the
        // chosen "CommunityId" and passes it to presenter.selectCommunity.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), SelectCityActivity.class);
        //传递参数
        intent.putExtra("isHouse", true);
        //执行跳转操作
        startActivityForResult(intent, 61447);
    }

    @Override
    public void openLease() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LeaseActivity.class);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void showHotSales(List<ShopGoodsBean> data) {
        hotSaleAdapter.setGoods(data);
    }

    @Override
    public void openMoreGoods(boolean isRecommend, boolean isBaoPin, int type) {
        // Records type as the menu number, then opens the goods list. Only type 6 adds shop state
        // 3; every other type leaves that extra unset.
        reportClick(type);
        //跳转到：更多优惠
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MoreGoodsActivity.class);
        //是否为推荐商品
        intent.putExtra(MoreGoodsActivity.IS_Recommend, isRecommend);
        //是否为保品商品
        intent.putExtra(MoreGoodsActivity.IS_BaoPin, isBaoPin);

        //类型
        if (6 == type) {
            intent.putExtra(MoreGoodsActivity.mShopState, 3);
        }

        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void openRecommendGoods() {
        // Differs from openRecommendGoodsList only by the click report and the shop state extra of
        // 5.
        reportClick(9);
        //推荐商品
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MoreGoodsActivity.class);
        intent.putExtra(MoreGoodsActivity.mShopState, 5);
        //是否为推荐商品
        intent.putExtra(MoreGoodsActivity.IS_Recommend, true);
        //执行跳转操作
        startActivity(intent);
    }

    /**
     * Fire-and-forget click tracking that sends the stored location string and a menu number. All
     * hooks are empty apart from the default result handling, so it never shows progress or
     * messages. The location is what LocationReceiver last stored in AppPrefs, "lon,lat" or an
     * empty string after a null fix.
     */
    private void reportClick(int menuId) {
        request(new CustServiceApi().getBuryingPoint(AppPrefs.getInstance().getLocation(), menuId), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {

            }

            @Override
            protected void onStart() {

            }
        });
    }

    /**
     * Public and outside the view contract; the bao-pin "more" icon calls it. It reports menu 8
     * and sets the recommend flag to false explicitly.
     */
    public void openMoreGoodsBaoPin(boolean isBaoPin) {
        reportClick(8);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MoreGoodsActivity.class);
        //是否为推荐商品
        intent.putExtra(MoreGoodsActivity.IS_Recommend, false);
        intent.putExtra(MoreGoodsActivity.IS_BaoPin, isBaoPin);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void showShopGoods(List<ShopGoodsBean> data) {
        shopGoodsAdapter.setGoods(data);
    }

    @Override
    public void showQualityRooms(List<QualityRoomsBean> data) {
        qualityRoomAdapter.setRooms(data);
    }

    @Override
    public void openRecommendGoodsList() {
        // Plain recommend list with no click report and no shop state extra.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MoreGoodsActivity.class);
        //是否为推荐商品
        intent.putExtra(MoreGoodsActivity.IS_Recommend, true);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void openLeaseMore() {
        reportClick(10);
        //好房推荐更多
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LeaseMoreActivity.class);
        //是否为好房推荐类型-false
        intent.putExtra("IS_RECOMMEND", false);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void openHouse() {
        //我的房产
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), HouseActivity.class);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void openHouseUser() {
        //房屋关系
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), HouseUserActivity.class);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void openLeaseList(String state) {
        //租房列表
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LeaseListActivity.class);

        //传递参数
        intent.putExtra("LEASE_TYPE", state);

        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void openChannelGoods(String channelId) {
        // The channel name is a fixed label, not read from the channel.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ChannelGoodsActivity.class);
        intent.putExtra(ChannelGoodsActivity.CHANNEL_ID, channelId);
        intent.putExtra(ChannelGoodsActivity.CHANNEL_NAME, "频道商品");
        startActivity(intent);
    }

    @Override
    public void openServiceGoods(String secondTypeId) {
        //更多-服务
        Intent intent = new Intent();
        // Service goods use shop state 4, an empty TYPE_ID and a fixed second-type name alongside
        // the given secondTypeId.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MoreGoodsActivity.class);
        //值
        intent.putExtra(MoreGoodsActivity.mShopState, 4);
        //传递参数
        intent.putExtra(MoreGoodsActivity.TYPE_ID, "");
        //传递参数
        intent.putExtra(MoreGoodsActivity.SECOND_TYPE_ID, secondTypeId);
        //传递参数
        intent.putExtra(MoreGoodsActivity.SECOND_TYPE_NAME, "服务");
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void openGoodsDetail(String resourcesId) {
        //商品详情-
        Intent intent = new Intent();
        // Uses the "TYPE_ID" key for the resources ID, the key onClick(ShopGoodsBean) also uses,
        // so both open GoodsDetailActivity the same way.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), GoodsDetailActivity.class);
        //传递参数
        intent.putExtra("TYPE_ID", resourcesId);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void openCarport() {
        //车位服务
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), CarportActivity.class);
        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the two picker request codes, 61443 and 61447, and only with RESULT_OK;
        // canceled results and other codes fall through untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 61443: { //房屋选择是否绑定的时候，用户选择绑定房屋
                    if (getString(R.string.VERSION_TYPE).startsWith("galderix")) {
                        AppPrefs.getInstance().setShow(true);
                    }
                    CommunityBean temBean = data.getParcelableExtra(" result_community_bean");
                    presenter.onCommunityLoaded(temBean);
                }
                break;
                case 61447: {
                    //选择用户居住小区
                    String propertyId = data.getStringExtra("CommunityId");
                    presenter.selectCommunity(propertyId);
                }
                break;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the whole screen on every resume, including each return from an activity this
        // fragment started.
        presenter.loadHomeScreen();
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        binding.banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        binding.banner.stopAutoPlay();
    }

    @Override
    public void onItemClick(PropertyBean propertyBean) {
        presenter.onPropertySelected(propertyBean);
    }

    @Override
    public void onclick(KeeperBean keeperBean) {
        // Dismisses the keeper dialog first, if it exists and is showing, then dials the chosen
        // keeper; a null keeper only closes the dialog.
        if (this.keeperDialog != null && keeperDialog.isShowing())
            keeperDialog.dismiss();
        if (keeperBean != null)
            callPhone(keeperBean.getTel());
    }

    @Override
    public void onItemClick(SunShineProperty.ListBean listBean) {
        //阳光巡检
        Intent intent = new Intent();
        // Opens the sunshine inspection screen for the tapped task, passing only its task type.
        intent.setClass(getActivity(), SunShinePropertyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra(SunShinePropertyActivity.TYPE_NAME, listBean.getTaskType());

        startActivity(intent);
    }

    @Override
    public void onClick(ShopGoodsBean goods) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), GoodsDetailActivity.class);

        //传递参数
        intent.putExtra("TYPE_ID", goods.getResourcesID());

        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void onClick(QualityRoomsBean roomsBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LeaseHouseDetailActivity.class);

        intent.putExtra("Lease_ID", roomsBean.getId());

        //执行跳转操作
        startActivity(intent);
    }

    @Override
    public void showFeeDetail() {
        // Checks location readiness in steps. With GPS off it shows a message. With GPS on but no
        // coarse-location permission it requests the permission under code 200. Otherwise it
        // starts a Baidu location request with a new LocationReceiver.
        LocationManager locationManager = (LocationManager) mainActivity.getSystemService(Context.LOCATION_SERVICE);
        assert locationManager != null;
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {//没有定位权限
                Log.e("sssss", "没有定位权限");
                showMsg("请授权定位权限");
                //申请定位权限
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                        android.Manifest.permission.ACCESS_COARSE_LOCATION}, 200);
            } else {
                LocationHelper.getInstance().requestLocation(new LocationReceiver());//开启定位
                showMsg("获取位置信息失败，请稍后重试");
            }
        } else {
            Log.e("sssss", "系统检测到未开启GPS定位服务");
            showMsg("请开启GPS定位服务");
        }
    }

    /**
     * Static nested listener, so it holds no reference to the fragment and writes only to
     * AppPrefs. A null fix stores an empty string. Otherwise longitude comes first: lat 30.5 and
     * lon 114.3 are stored as "114.3,30.5", the value reportClick later sends.
     */
    public static class LocationReceiver extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                AppPrefs.getInstance().setLocation("");
                Log.e("sssss", "location==null");
            } else {
                Log.e("sssss", "city:" + location.getCity());
                double lat = location.getLatitude();
                double lon = location.getLongitude();
                Log.e("sssss", "lat:" + lat + ",lon:" + lon);

                AppPrefs.getInstance().setLocation(lon + "," + lat);
            }
        }
    }

    @Override
    public void onIndexChanged(int position) {
        binding.dotPropertPayment.setVisibility(position);
    }

    @Override
    public void onIndexSelected(int position) {

    }

    @Override
    public void onIndexReset(int position) {
    }

    @Override
    public void loadVisitUrl(String propertyNo, String remark) {
        // Shows the server's reply text whether or not the request succeeded, and errorMsg when
        // onError fires.
        request(CustServiceApi.createVisitUrl(propertyNo, remark), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);
                showMsg(object.toString());
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void remoteOpen(String rotationId) {
        // Same pattern as loadVisitUrl: the reply text is shown as it is for both success and
        // failure.
        request(CustServiceApi.remoteOpen(rotationId), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object object) {
                super.onResult(success, object);
                showMsg(object.toString());
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 200 is the one showFeeDetail requests with; a grant starts a location request the
        // same way. Any other request code, an empty result array or a denial shows the denial
        // message.
        if (requestCode == 200 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationHelper.getInstance().requestLocation(new LocationReceiver());//开启定位
            showMsg("获取位置信息失败，请稍后重试");
        } else {
            showMsg("定位权限被禁止，定位功能将无法使用");
        }
    }
}
