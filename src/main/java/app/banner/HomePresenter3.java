package app.banner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.contract.ShopContract;
import com.google.gson.reflect.TypeToken;
import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Main.AdBannerBean;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.ClassifyBean;
import thwy.cust.android.bean.shop.SecondCategoriesGoodsBean;
import thwy.cust.android.bean.shop.ShopChannelBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.BitmapUtils;
import thwy.cust.android.utils.StringUtils;

public class HomePresenter3 implements ShopContract.ShopCallback {

    private ShopContract.ShopView view;
    private UserModel model;
    private UserBean user;
    /**
     * Last banner beans from showBanners; onBannerClick indexes this list by the clicked position,
     * so it must stay in step with the image list sent to the view.
     */
    private List<BannerInfoBean> banners;
    private List<AdBannerBean> adBanners;
    private List<ClassifyBean> classifies;
    private HousesBean houses;
    private CommunityBean communityBean;
    /**
     * Set by loadHouses and read by onHousesLoaded to choose which returned house to save.
     */
    private String communityId;
    /**
     * Tab position; 0 is the home tab that onClassifiesLoaded inserts, higher values index the
     * loaded classifies shifted by one.
     */
    private int selectedIndex = 0;
    private ClassifyBean selectedClassify;

    /**
     * The lists are created here so clear, addAll and add work even before any callback has run.
     */
    public HomePresenter3(ShopContract.ShopView view) {
        this.view = view;
        model = new UserModel();
        classifies = new ArrayList<>();
        selectedIndex = 0;
        banners = new ArrayList<>();
        adBanners = new ArrayList<>();
    }

    @Override
    public void start() {
        view.bindTabListener();
        view.initBanners();
        view.bindRefresh();
        view.initRecyclerViews();
        view.bindClickListeners();
        loadHome();
    }

    @Override
    public void loadHome() {
        // Stored state is read again on every call, so a refresh picks up a community or house
        // chosen since the last load.
        communityBean = model.loadCommunity();
        user = model.loadUserBean();
        houses = model.loadHousesBean();
        if (communityBean != null) {
            // The home tab requests its own set of data: shop message, first page of six
            // recommended goods, banners, ads, community info and six channel goods.
            if (selectedIndex == 0) {
                view.showShopMessage(communityBean.getId());
                view.loadRecommendGoods(communityBean.getId(), 1, 6);
                view.loadBanners(communityBean.getId());
                // The custom service is requested only when the VERSION_TYPE string resource
                // starts with "galderix".
                if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("galderix"))
                    view.loadChannels(communityBean.getId());
                // Without a stored user the ad and community-info requests still run, with an
                // empty user id.
                view.loadAds(user != null ? user.getId() : "");
                view.loadCommunityInfo(user != null ? user.getId() : "");
                view.loadChannelGoods(communityBean.getId(), 1, 6);
            } else {
                // classifies includes the home entry at index 0, so tab position 2 selects the
                // second classify returned by the server.
                selectedClassify = classifies.get(selectedIndex);
                view.loadSecondCategories(communityBean.getId(), selectedClassify.getResourcesTypeID());
            }
        } else {
            // With no stored community no request is made; only the prompt is shown.
            view.showMsg("请先在首页选择小区");
        }
    }

    @Override
    public void selectTab(int position) {
        // Stored so a later loadHome, for example from a pull-to-refresh, reloads the same tab.
        selectedIndex = position;
        if (position == 0) {
            view.setShopLoading(true);
        } else {
            // Relies on communityBean set by an earlier loadHome; the position indexes the list
            // built in onClassifiesLoaded.
            selectedClassify = classifies.get(position);
            view.setShopLoading(false);
            view.loadSecondCategories(communityBean.getId(), selectedClassify.getResourcesTypeID());
        }
    }

    @Override
    public void onGoodsLoaded(List<ShopGoodsBean> beans) {
        // When StringUtils.isEmpty reports the list empty, a fresh list is sent so the view
        // receives a list object.
        if (StringUtils.isEmpty(beans)) beans = new ArrayList<>();
        view.showRecommendGoods(beans);
    }

    @Override
    public void showMoreGoods(List<ShopGoodsBean> beans) {
        if (StringUtils.isEmpty(beans)) beans = new ArrayList<>();
        view.showChannelGoods(beans);
    }

    @Override
    public void showBanners(List<BannerInfoBean> beans) {
        if (beans == null) beans = new ArrayList<>();
        // The old list is cleared and then replaced, so banners afterwards refers to the list
        // passed in.
        if (banners != null) banners.clear();
        banners = beans;
        List<String> imgs = new ArrayList<>();
        // The default image is decoded on every call and turned into a path string by
        // BitmapUtils.saveBitmap, which stands in for a missing image URL.
        Bitmap bitmap = BitmapFactory.decodeResource(
                App.getApplication().getResources(), R.mipmap.banner_default_changcheng);
        // The view gets one image entry per banner, or a single default entry when there are none;
        // in that case banners is empty and onBannerClick returns early.
        if (!StringUtils.isEmpty(beans)) {
            for (BannerInfoBean bean : beans) {
                imgs.add(StringUtils.isEmpty(bean.getImageURL()) ?
                        BitmapUtils.saveBitmap(bitmap) : bean.getImageURL());
            }
        } else {
            imgs.add(BitmapUtils.saveBitmap(bitmap));
        }
        view.showTopBanner(imgs);
    }

    @Override
    public void onAdBannersLoaded(List<AdBannerBean> beans) {
        // Same flow as showBanners, but for the bottom ad strip, reading each bean's getImg.
        if (beans == null) beans = new ArrayList<>();
        if (adBanners != null) adBanners.clear();
        adBanners = beans;
        List<String> imgs = new ArrayList<>();
        Bitmap bitmap = BitmapFactory.decodeResource(
                App.getApplication().getResources(), R.mipmap.banner_default_changcheng);
        if (!StringUtils.isEmpty(beans)) {
            for (AdBannerBean bean : beans) {
                imgs.add(StringUtils.isEmpty(bean.getImg()) ?
                        BitmapUtils.saveBitmap(bitmap) : bean.getImg());
            }
        } else {
            imgs.add(BitmapUtils.saveBitmap(bitmap));
        }
        view.showBottomBanner(imgs);
    }

    @Override
    public void onChannelsLoaded(List<ShopChannelBean> beans) {
        if (StringUtils.isEmpty(beans)) beans = new ArrayList<>();
        view.showChannels(beans);
    }

    @Override
    public void onChannelSelected(ShopChannelBean bean) {
        // A null channel is ignored rather than opening an empty channel page.
        if (bean != null) {
            view.openChannelGoods(bean.getID(), bean.getName());
        }
    }

    @Override
    public void onIndexChanged(String index) {
        // The badge count falls back to 0 for a null, empty or unparsable index; "3" shows 3,
        // "abc" shows 0.
        int idx = 0;
        if (!StringUtils.isEmpty(index)) {
            try {
                idx = Integer.parseInt(index);
            } catch (Exception e) {
                idx = 0;
            }
        }
        view.showBadge(idx);
    }

    @Override
    public void onClassifiesLoaded(List<ClassifyBean> beans) {
        if (StringUtils.isEmpty(beans)) beans = new ArrayList<>();
        // The tab list is rebuilt from scratch, so tabs from an earlier load are not carried into
        // classifies.
        classifies.clear();
        classifies.addAll(beans);
        ClassifyBean firstPage = new ClassifyBean();
        firstPage.setResourcesTypeName("首页");
        // The home entry goes first, so three loaded classifies give four tabs with the home tab
        // at position 0.
        classifies.add(0, firstPage);
        if (!StringUtils.isEmpty(classifies)) {
            // Tabs are added to the view in list order, which keeps view tab positions equal to
            // indices in classifies.
            for (ClassifyBean classify : classifies) {
                view.addTab(classify.getResourcesTypeName());
            }
            // More than four tabs, meaning five or more loaded classifies, switches the view to
            // tab mode 0.
            if (classifies.size() > 4) {
                view.setTabMode(0);
            }
        }
    }

    @Override
    public void onCategoryGoodsLoaded(SecondCategoriesGoodsBean bean) {
        // Opens a category only after a classify tab was chosen, combining the parent type ID with
        // the clicked sub-category's ID and name.
        if (selectedClassify != null) {
            view.openGoodsCategory(selectedClassify.getResourcesTypeID(),
                    bean.getResourcesTypeID(), bean.getResourcesTypeName());
        }
    }

    @Override
    public void onSecondCategoriesLoaded(List<SecondCategoriesGoodsBean> beans) {
        if (StringUtils.isEmpty(beans)) beans = new ArrayList<>();
        view.showSecondCategories(beans);
    }

    // Jump mode "1" is an in-app jump, "2" opens a web page.
    @Override
    public void onBannerClick(int position) {
        // No banners loaded, including the default-image case, means a click does nothing.
        if (banners == null || banners.size() <= 0) return;
        // Reads the community again instead of using the field; no community means no navigation.
        CommunityBean communityBean = model.loadCommunity();
        BannerInfoBean bean = banners.get(position);
        if (bean == null || communityBean == null) return;
        if (StringUtils.isEmpty(bean.getJumpMode())) return;
        switch (bean.getJumpMode()) {
            case "1":
                if (StringUtils.isEmpty(bean.getInternalJumpType())) return;
                // Internal jump type "1" picks a built-in page by InternalJumpID; types "2", "3"
                // and "4" pass the ID to channel goods, service goods and goods detail pages.
                switch (bean.getInternalJumpType()) {
                    case "1":
                        if (StringUtils.isEmpty(bean.getInternalJumpID())) return;
                        // IDs not matched below, such as "17", fall through without opening
                        // anything.
                        switch (bean.getInternalJumpID()) {
                            case "1":
                                view.openProperty(false, 0);
                                break;
                            case "2":
                                view.openProperty(false, 1);
                                break;
                            case "3":
                                view.openProperty(false, 2);
                                break;
                            case "4":
                                view.openProperty(true, 3);
                                break;
                            case "5":
                                // houses comes from the last loadHome; without a bound house the
                                // bind dialog is shown instead of the page.
                                if (houses == null) {
                                    view.showBindHouseDialog();
                                    break;
                                }
                                view.openComplaintList();
                                break;
                            case "7":
                            // IDs "6" and "7" open goods with flags (true, false) and the ID as a
                            // number, so "6" passes 6; ID "8" uses (false, true, 8).
                            case "6":
                                view.openMoreGoodsWithState(true, false,
                                        Integer.parseInt(bean.getInternalJumpID()));
                                break;
                            case "8":
                                view.openMoreGoodsWithState(false, true,
                                        Integer.parseInt(bean.getInternalJumpID()));
                                break;
                            case "9":
                                view.openBaoPinGoods();
                                break;
                            case "10":
                                view.openLeaseMore(false);
                                break;
                            case "11":
                                if (houses == null) {
                                    view.showBindHouseDialog();
                                    break;
                                }
                                view.openKeeperEvaluate();
                                break;
                            case "12":
                                view.openHouse();
                                break;
                            case "13":
                                view.openCarport();
                                break;
                            case "14":
                                if (houses == null) {
                                    view.showBindHouseDialog();
                                    break;
                                }
                                // The repair dot flag is cleared before the report page opens.
                                AppPrefs.getInstance().setHasDotByPropertyRepair(false);
                                view.openReportSelect();
                                break;
                            case "15":
                                if (houses == null) {
                                    view.showBindHouseDialog();
                                    break;
                                }
                                view.openPayment();
                                break;
                            case "16":
                                // Only a stored house whose IsCust is "1" may open the house users
                                // page; otherwise a message is shown.
                                if (houses == null ||
                                        !"1".equals(houses.getIsCust())) {
                                    view.showMsg("你不是此房屋业主");
                                    break;
                                }
                                view.openHouseUser();
                                break;
                            case "22":
                                view.openLeaseList("房屋合租");
                                break;
                            case "23":
                                view.openLeaseList("房屋整租");
                                break;
                            case "24":
                                view.openLeaseList("房屋出售");
                                break;
                        }
                        break;
                    case "2":
                        view.openChannelGoodsById(bean.getInternalJumpID());
                        break;
                    case "3":
                        view.openServiceGoods(bean.getInternalJumpID());
                        break;
                    case "4":
                        view.openGoodsDetail(bean.getInternalJumpID());
                        break;
                }
                break;
            case "2":
                // A banner's content URL takes precedence; without one the page is built from
                // SERVICE_WEB_URL plus "Notice/NoticeView/" and the banner id.
                String url = bean.getContentURL();
                if (!StringUtils.isEmpty(url)) {
                    view.openWebView(bean.getTitle(), url, false);
                } else {
                    url = App.getApplication().getString(R.string.SERVICE_WEB_URL) +
                            "Notice/NoticeView/" + bean.getId();
                    view.openWebView(bean.getTitle(), url, false);
                }
                break;
        }
    }

    @Override
    public void onAdBannerClick(int position) {
        // Ad clicks open the bean's customized text as the web page address, with true as the last
        // argument where banner clicks pass false.
        if (adBanners == null || adBanners.size() <= 0) return;
        AdBannerBean bean = adBanners.get(position);
        if (bean != null) {
            view.openWebView(bean.getCustomizedServiceName(), bean.getCustomizedIText(), true);
        }
    }

    @Override
    public void onBindHouseConfirmed() {
        view.openSelectCity();
    }

    @Override
    public void loadHouses(String communityId) {
        // communityId is stored even when no user is logged in, but then no houses are deleted and
        // no request is made.
        this.communityId = communityId;
        UserBean user = model.loadUserBean();
        if (user == null) return;
        // Stored houses are deleted before the bind request, so until onHousesLoaded saves a match
        // no house is stored.
        model.deleteAllHousesBean();
        view.bindHouse(communityId, user.getId(), user.getMobile());
    }

    @Override
    public void onHousesLoaded(String result) {
        Gson gson = new Gson();
        // The result is parsed as a JSON array of houses; a null parse result becomes an empty
        // list.
        List<HousesBean> beans = gson.fromJson(result,
                new TypeToken<List<HousesBean>>() {
                }.getType());
        if (beans == null) beans = new ArrayList<>();
        if (beans.size() > 0 && !StringUtils.isEmpty(communityId)) {
            for (HousesBean bean : beans) {
                // Only the first house whose community ID matches the stored communityId is saved.
                if (communityId.equals(bean.getCommunityID())) {
                    model.saveHousesBean(bean);
                    break;
                }
            }
            // The broadcast is sent whenever the list is non-empty and communityId is set, even if
            // no house matched.
            view.sendUserBroadcast();
        }
    }
}
