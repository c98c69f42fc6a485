/*
 * Shows the rental home screen: a rounded, auto-playing banner with dot indicators, a horizontal
 * featured-room strip, a recommended-room list and a row of rent, sell and wanted entries. It is
 * the view half of a presenter pair. HomePresenter2 gets this fragment, clicks are forwarded to it
 * as plain calls, and it asks the fragment to start network requests. Each request hands the raw
 * response text back to a presenter handler, and results come back through showRooms,
 * showRecommendRooms and showBanners. Every navigation method starts its activity with
 * FLAG_ACTIVITY_SINGLE_TOP, and city selection returns through onActivityResult.
 */
package thwy.cust.android.ui.Main.Fragment;

import com.google.gson.reflect.TypeToken;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Outline;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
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

import adapter2.QualityRoomAdapter;
import adapter2.QualityRoomAdapter3;

import http.RequestCallback;

import app.contract.QualityRoomsContract;

import app.databinding.FragmentLeaseBinding;

import app.banner.HomePresenter2;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.service.CustServiceApi;
import thwy.cust.android.ui.Allwork.ComplaintListActivity;
import thwy.cust.android.ui.Base.BaseFragment;
import thwy.cust.android.ui.Carport.CarportActivity;
import thwy.cust.android.ui.House.HouseActivity;
import thwy.cust.android.ui.HouseUser.HouseUserActivity;
import thwy.cust.android.ui.KeeperEvaluate.KeeperEvaluateActivity;
import thwy.cust.android.ui.Lease.LeaseHouseDetailActivity;
import thwy.cust.android.ui.Lease.LeaseHouseSendHistoryActivity;
import thwy.cust.android.ui.Lease.LeaseListActivity;
import thwy.cust.android.ui.Lease.LeaseMoreActivity;
import thwy.cust.android.ui.Lease.LeaseOwnerActivity;
import thwy.cust.android.ui.MyWebView.MyWebViewActivity;
import thwy.cust.android.ui.Payment.PaymentActivity;
import thwy.cust.android.ui.Repair.ReportSelectActivity;
import thwy.cust.android.ui.SelectCity.SelectCityActivity;
import thwy.cust.android.ui.business.ChannelGoodsActivity;
import thwy.cust.android.ui.business.GoodsDetailActivity;
import thwy.cust.android.ui.business.MoreGoodsActivity;
import thwy.cust.android.ui.property.PropertyActivity;
import thwy.cust.android.utils.BannerImageLoader;
import thwy.cust.android.utils.DialogBuilder;

public class HomeLeaseFragment extends BaseFragment
        implements QualityRoomAdapter.OnRoomClickListener, QualityRoomAdapter3.OnRoomClickListener, QualityRoomsContract.QualityRoomsView {

    /**
     * Adapter for the horizontal featured strip. It is created in initRoomLists, so showRooms must
     * not run before that.
     */
    private QualityRoomAdapter roomAdapter;
    /**
     * Adapter for the recommended list, also created in initRoomLists; showRecommendRooms depends
     * on it existing.
     */
    private QualityRoomAdapter3 recommendAdapter;
    /**
     * Assigned in onCreateView. Every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private FragmentLeaseBinding binding;
    /**
     * Created in onActivityCreated. onResume and the refresh listener call it, which relies on
     * onActivityCreated running before onResume in the fragment lifecycle.
     */
    private QualityRoomsContract.QualityRoomsCallback presenter;

    /**
     * One dot per banner image in page order. It is rebuilt by showBanners, and onPageSelected
     * indexes it with the page position.
     */
    private List<ImageView> indicatorViews = new ArrayList<>();

    //初始化试图绑定
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //加载布局，初始化分包数据绑定
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lease, container, false);
        // The inflate call passes attachToRoot false, so the fragment manager attaches the root
        // itself.
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter gets this fragment as its view. The binding already exists here because
        // onCreateView runs before onActivityCreated.
        presenter = new HomePresenter2(this);
        presenter.init();
        // The VERSION_TYPE string resource picks which entry row is shown. Builds whose value
        // starts with "galderix" show llAlt, and all others show llOther. Exactly one row is
        // visible.
        if (App.getApplication().
                getString(R.string.VERSION_TYPE).startsWith("galderix")) {
            binding.llGalderix.setVisibility(View.VISIBLE);
            binding.llOther.setVisibility(View.GONE);
        } else {
            binding.llGalderix.setVisibility(View.GONE);
            binding.llOther.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ViewOutlineProvider and setClipToOutline need API 21, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    @Override
    public void initBanner() {
        binding.banner.setBannerStyle(0);
        binding.banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is built from the view's current size each time it is requested,
                // giving a 15 px corner radius at any banner size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 15);
            }
        });
        // Without this the outline only shapes the shadow, and images would still draw square
        // corners.
        binding.banner.setClipToOutline(true);
        binding.banner.setImageLoader(new BannerImageLoader());
        binding.banner.setBannerAnimation(Transformer.Default);
        // Pages advance every 3000 ms while auto-play is on; onStart and onStop toggle it.
        binding.banner.setDelayTime(3000);
        binding.banner.isAutoPlay(true);
        binding.banner.setIndicatorGravity(6);
        // Only the page position is passed; the presenter maps it to its own banner data.
        binding.banner.setOnBannerListener(position -> presenter.onBannerClick(position));
        // start() comes last so the loader, animation and listener set above are in place when the
        // first page is drawn.
        binding.banner.start();
    }
    @Override
    public void initRoomLists() {
        //精选高品质房源
        roomAdapter = new QualityRoomAdapter(getContext(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Featured rooms scroll sideways as a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.fineView.setLayoutManager(linearLayoutManager);
        binding.fineView.setHasFixedSize(true);
        binding.fineView.setAdapter(roomAdapter);
        //为你推荐房源
        recommendAdapter = new QualityRoomAdapter3(getContext(), this);
        // The list's own vertical scrolling is switched off, so it does not take vertical drag
        // gestures.
        binding.nominateView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.nominateView.setHasFixedSize(true);
        binding.nominateView.setAdapter(recommendAdapter);
    }

    @Override
    public void bindClickListeners() {
        // Back closes the whole host activity, not just this fragment.
        binding.imBack.setOnClickListener(view -> getActivity().finish());
        //整租
        binding.llWholeRent.setOnClickListener(
                view -> presenter.onLeaseTypeClick(binding.tvWholeRent.getText().toString()));
        //合租
        binding.llShareRent.setOnClickListener(
                view -> presenter.onLeaseTypeClick(binding.tvShareRent.getText().toString()));
        //招租
        binding.llRentGalderix.setOnClickListener(
                view -> presenter.onLeaseTypeClick(binding.tvRentGalderix.getText().toString()));
        //出售
        binding.llSell.setOnClickListener(
                view -> presenter.onLeaseTypeClick(binding.tvSell.getText().toString()));

        binding.llSellGalderix.setOnClickListener(
                view -> presenter.onLeaseTypeClick(binding.tvSellGalderix.getText().toString()));

        // Both owner entries, one per entry row, lead to the same presenter call.
        binding.llOwner.setOnClickListener(view -> presenter.onOwnerClick());

        binding.llOwnerGalderix.setOnClickListener(view -> presenter.onOwnerClick());

        binding.llQiuzuGalderix.setOnClickListener(
                view -> presenter.onWantedTypeClick(binding.tvQiuzuGalderix.getText().toString()));
        binding.llQiugouGalderix.setOnClickListener(
                view -> presenter.onWantedTypeClick(binding.tvQiugouGalderix.getText().toString()));
        binding.llBankGalderix.setOnClickListener(view -> presenter.onBankClick());
        //精选更多
        binding.ivFineMore.setOnClickListener(view -> setRefreshing(false));
        //推荐更多
        binding.ivRecommendMore.setOnClickListener(view -> setRefreshing(true));
    }

    @Override
    public void setRefreshing(boolean isRecommend) {
        // Only the featured path reports event code 10. The report is sent before navigation and
        // does not wait for an answer.
        if (!isRecommend)
            reportEvent(10);
        //isRecommend表示是不是为你推荐房源，false为是精选房源
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LeaseMoreActivity.class);
        // LeaseMoreActivity reads IS_RECOMMEND to choose which room list to show.
        intent.putExtra("IS_RECOMMEND", isRecommend);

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
    public void openReportSelect() {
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
        intent.putExtra(ChannelGoodsActivity.CHANNEL_ID, channelId);
        // The channel title is a fixed label, not derived from channelId.
        intent.putExtra(ChannelGoodsActivity.CHANNEL_NAME, "频道商品");

        startActivity(intent);
    }

    @Override
    public void openMoreGoods(String typeId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MoreGoodsActivity.class);
        // mShopState 4 is sent with an empty TYPE_ID, and the given id goes into SECOND_TYPE_ID.
        intent.putExtra(MoreGoodsActivity.mShopState, 4);
        intent.putExtra(MoreGoodsActivity.TYPE_ID, "");
        intent.putExtra(MoreGoodsActivity.SECOND_TYPE_ID, typeId);
        intent.putExtra(MoreGoodsActivity.SECOND_TYPE_NAME, "服务");

        startActivity(intent);
    }

    @Override
    public void openGoodsDetail(String typeId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), GoodsDetailActivity.class);
        intent.putExtra("TYPE_ID", typeId);
        startActivity(intent);
    }

    @Override
    public void openSelectCity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), SelectCityActivity.class);
        intent.putExtra("isHouse", true);
        // The request code 61447 must match the check in onActivityResult, or the chosen community
        // is ignored.
        startActivityForResult(intent, 61447);
    }

    @Override
    public void loadRoomsByFilter(String phone, String areaId, String buildingId) {
        // The progress indicator is shown for the length of this request. Unlike the room and
        // banner loaders, it does not end the pull-to-refresh animation.
        addRequest(new CustServiceApi().getBindingRoomList(phone, areaId, buildingId), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object resultInfo) {
                super.onResult(success, resultInfo);
                if (success) {
                    presenter.onRoomFailed(resultInfo.toString());
                } else {
                    showMsg(resultInfo.toString());
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorInfo) {
                showMsg(errorInfo);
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
    public void notifyUserFragment() {
        // An implicit broadcast with action "userFragment" lets any registered receiver refresh
        // its user data.
        getActivity().sendBroadcast(new Intent("userFragment"));
    }

    @Override
    public void initRefresh() {
        // A pull simply reruns presenter.loadData. The spinner is stopped by the onFinish of the
        // featured, recommended and banner requests, so the first of them to finish ends it.
        binding.mlFresh.setSunStyle(true);
        binding.mlFresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadData();
            }
        });
    }


    @Override
    public void showRoomDetail(String leaseType) {
        //招租，求租，进入租赁出售页面
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LeaseListActivity.class);
        intent.putExtra("LEASE_TYPE", leaseType);
        startActivity(intent);
    }

    @Override
    public void openLeaseList(String leaseType) {
        //出售，招购，进入租赁出售页面
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LeaseListActivity.class);
        intent.putExtra("LEASE_TYPE", leaseType);
        startActivity(intent);
    }

    @Override
    public void openLeaseSendHistory() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LeaseHouseSendHistoryActivity.class);
        intent.putExtra(LeaseHouseSendHistoryActivity.Is_Bank, true);
        startActivity(intent);
    }

    @Override
    public void openLeaseOwner() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LeaseOwnerActivity.class);
        startActivity(intent);
    }

    @Override
    public void loadFeaturedRooms(String areaId) {
        //加载精选高质量房源
        addRequest(CustServiceApi.getQualityRooms(areaId, 1, 1, 5), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object resultInfo) {
                super.onResult(success, resultInfo);
                if (success) {
                    presenter.handleQualityRooms(resultInfo.toString());
                } else {
                    showMsg(resultInfo.toString());
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorInfo) {
                showMsg(errorInfo);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Ending the refresh here rather than in onResult stops the spinner on success,
                // failure and error alike.
                binding.mlFresh.finishRefresh();
                binding.mlFresh.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void showRooms(List<QualityRoomsBean> rooms) {
        roomAdapter.setRooms(rooms);
    }

    @Override
    public void loadGoodsList(String areaId) {
        // Same flow as the featured load, but the text goes to handleRecommendRooms.
        addRequest(CustServiceApi.getRecommendRooms(areaId, 1, 1, 10), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object resultInfo) {
                super.onResult(success, resultInfo);
                if (success) {
                    presenter.handleRecommendRooms(resultInfo.toString());
                } else {
                    showMsg(resultInfo.toString());
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorInfo) {
                showMsg(errorInfo);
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
    public void loadBanners(String areaId) {
        addRequest(CustServiceApi.getRotation(areaId), new RequestCallback() {
            @Override
            protected void onResult(boolean success, Object resultInfo) {
                super.onResult(success, resultInfo);
                List<BannerInfoBean> infos;
                if (success) {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds BannerInfoBean objects instead of untyped maps.
                    infos = gson.fromJson(resultInfo.toString(), new TypeToken<List<BannerInfoBean>>() {
                    }.getType());
                    presenter.showBanners(infos);
                } else {
                    showMsg(resultInfo.toString());
                    // On failure the presenter is given null instead of an empty list, so it can
                    // handle the no-banner case itself.
                    presenter.showBanners(null);
                }
            }

            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorInfo) {
                showMsg(errorInfo);
                // Network errors take the same null path as a failed result.
                presenter.showBanners(null);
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
    public void showRecommendRooms(List<QualityRoomsBean> rooms) {
        recommendAdapter.setRooms(rooms);
    }

    @Override
    public void showBanners(List<String> infos) {
        binding.banner.update(infos);
        // Old dots are cleared from both the list and the container first; otherwise repeated
        // loads would pile up indicators.
        indicatorViews.clear();
        binding.indicatorList.removeAllViews();
        for (int i = 0; i < infos.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 10 px on each side gives 20 px between neighbouring dots. For 3 images, 3 dots are
            // added and only the first starts as selected.
            layoutParams.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(layoutParams);
            if (i == 0)
                imageView.setBackgroundResource(R.mipmap.selected_banner);
            else
                imageView.setBackgroundResource(R.mipmap.unselect_banner);

            indicatorViews.add(imageView);
            binding.indicatorList.addView(imageView);
        }
        // Setting the listener on every call replaces the previous one, so only the latest dot
        // list is updated.
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // For i = 2 with 3 dots, dot 2 is set to selected and dots 0 and 1 to unselected,
                // so exactly one dot is highlighted.
                for (int m = 0; m < indicatorViews.size(); m++) {
                    indicatorViews.get(i).setBackgroundResource(R.mipmap.selected_banner);
                    if (i != m) {
                        indicatorViews.get(m).setBackgroundResource(R.mipmap.unselect_banner);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void openWebView(String heading, String url) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyWebViewActivity.class);
        intent.putExtra("heading", heading);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void openProperty(boolean value, int currType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PropertyActivity.class);
        intent.putExtra("Is_Active", value);
        intent.putExtra("curr_Type", currType);
        startActivity(intent);
    }

    @Override
    public void showBindHouseDialog() {
        new DialogBuilder(getActivity())
                .builder()
                .initStyle()
                .setTitle("提示")
                .setMessage("当前小区尚未绑定房屋，是否现在绑定？")
                .setNegativeButton("否", null)
                .setPositiveButton("是", view -> presenter.onBindHouseConfirmed())
                .show();
    }

    @Override
    public void openComplaintList() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ComplaintListActivity.class);
        startActivity(intent);
    }


    /**
     * Fire-and-forget analytics: it sends the stored location and an event code. Every callback is
     * empty, so it shows no progress and reports no error.
     */
    private void reportEvent(int code) {
        //事件预埋点
        addRequest(new CustServiceApi().getBuryingPoint(AppPrefs.getInstance().getLocation(),
                code), new RequestCallback() {
            @Override
            protected void onError(Throwable ex, boolean isOnCallback, String errorInfo) {

            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }

            @Override
            protected void onResult(boolean success, Object resultInfo) {
                super.onResult(success, resultInfo);
            }
        });
    }

    @Override
    public void openGoodsList(boolean isRecommend, boolean isBaoPin, int shopState) {
        // shopState is also the reported event code. Only the value 6 adds an mShopState extra
        // (3), and any other value leaves it unset for MoreGoodsActivity.
        reportEvent(shopState);
        //进入商品详细列表页面
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MoreGoodsActivity.class);
        intent.putExtra(MoreGoodsActivity.IS_Recommend, isRecommend);
        intent.putExtra(MoreGoodsActivity.IS_BaoPin, isBaoPin);
        if (6 == shopState)
            intent.putExtra(MoreGoodsActivity.mShopState, 3);
        startActivity(intent);
    }

    @Override
    public void openFeaturedGoods() {
        // Reports event 9, then opens the goods list with mShopState 5 and the recommended flag
        // set.
        reportEvent(9);
        //进入优品推荐详细列表页面
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MoreGoodsActivity.class);
        intent.putExtra(MoreGoodsActivity.mShopState, 5);
        intent.putExtra(MoreGoodsActivity.IS_Recommend, true);
        startActivity(intent);
    }

    @Override
    public void onClick(QualityRoomsBean qualityRoomsBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LeaseHouseDetailActivity.class);
        // Only the room id is passed; the detail screen gets everything else on its own.
        intent.putExtra("Lease_ID", qualityRoomsBean.getId());

        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the fragment is started, so the banner stops paging when it is
        // off screen.
        binding.banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data reloads on every resume, including the return from any screen this fragment opened.
        presenter.loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: data is read only on RESULT_OK from the city picker, and its
        // CommunityId goes to the presenter to reload for that community.
        if (resultCode == Activity.RESULT_OK && requestCode == 61447) {
            String communityId = data.getStringExtra("CommunityId");
            presenter.selectCommunity(communityId);
        }
    }
}
