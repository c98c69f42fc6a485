/*
 * Presenter for a home screen that shows banners, room lists and goods, driving a view interface
 * and reading stored data from UserModel. loadData takes the stored user, community and house,
 * then asks the view to load banners, featured rooms and goods for the community id. The view
 * hands JSON or bean lists back through handleQualityRooms, handleRecommendRooms and showBanners,
 * which turn them into lists for display. showBanners stores the banner list that onBannerClick
 * later indexes by position, so clicks only act after banners have been shown. selectCommunity
 * records a community id that onRoomFailed later uses to pick which returned house to save.
 */
package app.banner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.contract.QualityRoomsContract;
import com.google.gson.reflect.TypeToken;
import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Lease.QualityRoomsBean;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.BitmapUtils;
import thwy.cust.android.utils.StringUtils;

public class HomePresenter2 implements QualityRoomsContract.QualityRoomsCallback {

    private QualityRoomsContract.QualityRoomsView view;
    private UserModel model;
    /**
     * Holds the list from the last showBanners call; onBannerClick indexes it by clicked position,
     * so its order must match the image list sent to the view.
     */
    private List<BannerInfoBean> banners;
    private CommunityBean community;
    private UserBean user;
    /**
     * Taken in loadData; null means no bound house, which makes several banner targets show the
     * bind-house dialog instead of opening a screen.
     */
    private HousesBean houses;
    /**
     * Set by selectCommunity and compared with each house's community ID in onRoomFailed; while it
     * is null or empty nothing is saved there.
     */
    private String communityId;

    public HomePresenter2(QualityRoomsContract.QualityRoomsView view) {
        this.view = view;
        model = new UserModel();
        banners = new ArrayList<>();
    }

    @Override
    public void init() {
        view.bindClickListeners();
        view.initBanner();
        view.initRoomLists();
        view.initRefresh();
    }

    @Override
    public void loadData() {
        // All three beans are reloaded on every call, so banner clicks see the house state from
        // the most recent load.
        user = model.loadUserBean();
        community = model.loadCommunity();
        houses = model.loadHousesBean();

        // Without a stored community there is no id to query by, so no loads start, though the
        // three fields have already been refreshed.
        if (community == null) {
            return;
        }
        view.loadBanners(community.getId());
        view.loadFeaturedRooms(community.getId());
        view.loadGoodsList(community.getId());
    }

    @Override
    public void onLeaseTypeClick(String leaseType) {
        view.showRoomDetail(leaseType);
    }

    @Override
    public void onWantedTypeClick(String leaseType) {
        view.openLeaseList(leaseType);
    }

    @Override
    public void onBankClick() {
        view.openLeaseSendHistory();
    }

    @Override
    public void onOwnerClick() {
        view.openLeaseOwner();
    }

    @Override
    public void handleQualityRooms(String response) {
        // Gson can return null, for example on empty input, so the fallback below hands the view
        // an empty list instead of null.
        List<QualityRoomsBean> mQualityRooms = new Gson().fromJson(response, new TypeToken<List<QualityRoomsBean>>() {
        }.getType());
        if (mQualityRooms == null) mQualityRooms = new ArrayList<>();
        view.showRooms(mQualityRooms);
    }

    @Override
    public void handleRecommendRooms(String response) {
        // Same parsing and null fallback as handleQualityRooms, but the result goes to the
        // recommended-rooms display.
        List<QualityRoomsBean> mRecommendRooms = new Gson().fromJson(response, new TypeToken<List<QualityRoomsBean>>() {
        }.getType());
        if (mRecommendRooms == null) mRecommendRooms = new ArrayList<>();
        view.showRecommendRooms(mRecommendRooms);
    }

    @Override
    public void showBanners(List<BannerInfoBean> bannerList) {
        if (bannerList == null) bannerList = new ArrayList<>();
        if (banners != null) banners.clear();
        this.banners = bannerList;

        List<String> imgUrlList = new ArrayList<>();
        // The bundled default banner image is decoded and converted to a string by BitmapUtils, to
        // be used wherever a banner lacks an image URL.
        Bitmap bitmap = BitmapFactory.decodeResource(App.getApplication().getResources(),
                R.mipmap.banner_default_changcheng);

        // With no banners the view still gets one entry, the default image; an empty input list
        // yields a one-element image list while banners stays empty, so clicking it does nothing.
        if (StringUtils.isEmpty(bannerList)) {
            imgUrlList.add(BitmapUtils.bitmapToString(bitmap));
        } else {
            for (BannerInfoBean banner : bannerList) {
                // Every banner keeps its slot even without an image, so position i in the view
                // still maps to banners.get(i); e.g. three banners with the second lacking a URL
                // give three entries, the middle one the default image.
                String image = StringUtils.isEmpty(banner.getImageURL()) ? BitmapUtils.bitmapToString(bitmap) : banner.getImageURL();
                imgUrlList.add(image);
            }
        }
        view.showBanners(imgUrlList);
    }

    @Override
    public void onBannerClick(int position) {
        if (banners == null || banners.size() <= 0) return;
        // The community is reloaded from the model rather than taken from the field, and a missing
        // community blocks every banner action.
        CommunityBean communityBean = model.loadCommunity();
        BannerInfoBean bannerInfo = banners.get(position);
        if (bannerInfo == null || communityBean == null) return;
        if (StringUtils.isEmpty(bannerInfo.getJumpMode())) return;
        switch (bannerInfo.getJumpMode()) {
            case "1":// 内部跳转
                if (StringUtils.isEmpty(bannerInfo.getInternalJumpType()))
                    return;
                switch (bannerInfo.getInternalJumpType()) {
                    case "1":
                        if (StringUtils.isEmpty(bannerInfo.getInternalJumpID()))
                            return;
                        // IDs 1 to 4 open the property screen with a tab index one below the ID;
                        // only ID 4 passes true.
                        switch (bannerInfo.getInternalJumpID()) {
                            case "1":
                                view.openProperty(false, 0);
                                return;
                            case "2":
                                view.openProperty(false, 1);
                                return;
                            case "3":
                                view.openProperty(false, 2);
                                return;
                            case "4":
                                view.openProperty(true, 3);
                                return;
                            case "5":
                                // Here and for IDs 11, 14 and 15, a null houses value from the
                                // last loadData shows the bind-house dialog instead of the target
                                // screen.
                                if (houses == null) {
                                    view.showBindHouseDialog();
                                    return;
                                } else {
                                    view.openComplaintList();
                                }
                                return;
                            case "6":
                            case "7":
                                // The ID itself is passed on as a number: "6" or "7" gives 6 or 7
                                // with the first flag true, while "8" swaps the two flags.
                                view.openGoodsList(true, false, Integer.parseInt(bannerInfo.getInternalJumpID()));
                                return;
                            case "8":
                                view.openGoodsList(false, true, Integer.parseInt(bannerInfo.getInternalJumpID()));
                                return;
                            case "9":
                                view.openFeaturedGoods();
                                return;
                            case "10":
                                // ID 10 opens nothing and only stops the refresh indicator.
                                view.setRefreshing(false);
                                return;
                            case "11":
                                if (houses == null) {
                                    view.showBindHouseDialog();
                                    return;
                                } else {
                                    view.openKeeperEvaluate();
                                }
                                return;
                            case "12":
                                view.openHouse();
                                return;
                            case "13":
                                view.openCarport();
                                return;
                            case "14":
                                if (houses == null) {
                                    view.showBindHouseDialog();
                                    return;
                                } else {
                                    // The repair badge flag is cleared before the report screen
                                    // opens.
                                    AppPrefs.getInstance().setHasDotByPropertyRepair(false);
                                    view.openReportSelect();
                                }
                                return;
                            case "15":
                                if (houses == null) {
                                    view.showBindHouseDialog();
                                    return;
                                } else {
                                    view.openPayment();
                                }
                                return;
                            case "16":
                                // Unlike the other house-dependent targets, a missing house shows
                                // a message instead of the bind dialog, and a bound house must
                                // also have IsCust equal to "1".
                                if (houses != null && "1".equals(houses.getIsCust())) {// 仅业主可进入
                                    view.openHouseUser();
                                } else {
                                    view.showMsg("你不是此房屋业主");
                                }
                                return;
                            case "22":
                                // IDs 22 to 24 reach the same room-detail call as
                                // onLeaseTypeClick, each with a fixed category label.
                                view.showRoomDetail("房屋合租");
                                return;
                            case "23":
                                view.showRoomDetail("房屋整租");
                                return;
                            case "24":
                                view.showRoomDetail("房屋出售");
                                return;
                        }
                        break;
                    case "2":
                        // Internal types 2 to 4 pass the raw jump ID string straight to the
                        // channel, more-goods or goods-detail screen.
                        view.openChannelGoods(bannerInfo.getInternalJumpID());
                        break;
                    case "3":
                        view.openMoreGoods(bannerInfo.getInternalJumpID());
                        break;
                    case "4":
                        view.openGoodsDetail(bannerInfo.getInternalJumpID());
                        break;
                }
                break;
            case "2":// 外部跳转
                String contentUrl = bannerInfo.getContentURL();
                // With no content URL, the address is built from the configured service base URL,
                // a notice path and the banner id, e.g. id 42 gives the base URL followed by
                // Notice/NoticeView/42.
                if (StringUtils.isEmpty(contentUrl)) {
                    contentUrl = App.getApplication().getString(R.string.SERVICE_WEB_URL)
                            + "Notice/NoticeView/" + bannerInfo.getId();
                }
                view.openWebView(bannerInfo.getTitle(), contentUrl);
                break;
        }
    }

    @Override
    public void onBindHouseConfirmed() {
        view.openSelectCity();
    }

    @Override
    public void selectCommunity(String community) {
        communityId = community;
        UserBean userBean = model.loadUserBean();
        if (userBean == null) return;
        model.deleteAllHousesBean();
        view.loadRoomsByFilter(community, userBean.getId(), userBean.getMobile());
    }

    @Override
    public void onRoomFailed(String response) {
        // Parses the response as a list of houses and saves only the first whose community ID
        // equals the one recorded by selectCommunity; e.g. with three houses where the second and
        // third match, only the second is saved.
        List<HousesBean> houses = new Gson().fromJson(response, new TypeToken<List<HousesBean>>() {
        }.getType());
        if (houses == null) houses = new ArrayList<>();
        if (houses.size() > 0 && !StringUtils.isEmpty(communityId)) {
            for (HousesBean item : houses) {
                if (communityId.equals(item.getCommunityID())) {
                    model.saveHousesBean(item);
                    break;
                }
            }
            // The view is notified whenever the list is non-empty, even if no house matched and
            // nothing was saved.
            view.notifyUserFragment();
        }
    }
}
