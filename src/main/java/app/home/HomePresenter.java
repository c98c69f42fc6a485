/*
 * Drives a home page: initGoodsList reads the selected community, user and houses from UserModel,
 * then asks the view to load categories, goods, top banners and, in some builds, ad banners. The
 * view passes results back through the show methods, which turn null lists into empty ones and put
 * a default image where a banner has none. Both banner bean lists are kept so a click position
 * maps back to its bean and routes to a screen. Selecting a community stores its id, deletes saved
 * houses and submits a request. loadBanners then receives the house JSON and saves the house in
 * that community.
 */
package app.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Main.AdBannerBean;
import thwy.cust.android.bean.Main.BannerInfoBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.ClassifyBean;
import thwy.cust.android.bean.shop.ShopGoodsBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.BitmapUtils;
import thwy.cust.android.utils.StringUtils;

public class HomePresenter implements ServiceContract.ServicePresenter {
    private ServiceContract.ServiceView view;
    private UserModel model;

    private CommunityBean community;
    private UserBean user;
    /**
     * Stays null until initGoodsList loads a bound house; several banner routes check it and
     * prompt binding when it is null.
     */
    private HousesBean houses;
    /**
     * Community id from onCommunitySelected, used by loadBanners to pick which returned house to
     * save.
     */
    private String recheckID;

    /**
     * Beans behind the banners last shown, in the same order as the image lists sent to the view,
     * so a click position indexes straight into them.
     */
    private List<BannerInfoBean> banners;
    private List<AdBannerBean> adBanners;

    public HomePresenter(ServiceContract.ServiceView view) {
        this.view = view;
        model = new UserModel();
        banners = new ArrayList<>();
        adBanners = new ArrayList<>();
    }

    @Override
    public void initBanners() {
        // View widgets are set up before initGoodsList triggers the loads that fill them.
        view.setupRefresh();
        view.initRefresh();
        view.initBanners();
        view.initGoodsList();
        initGoodsList();
    }

    @Override
    public void initGoodsList() {
        // Reloaded on every call so a newly selected community or bound house is picked up.
        community = model.loadCommunity();
        user = model.loadUserBean();
        houses = model.loadHousesBean();

        if (community != null) {
            view.loadClassify(community.getId());
            // First page of goods, six items.
            view.showGoodsList(community.getId(), 1, 6);
            view.loadBanners(community.getId());

            // Ad banners are only requested when VERSION_TYPE starts with "galderix".
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("galderix")) {
                view.loadAdBanners(community.getId());
            }
        } else {
            // Without a community nothing loads; the message asks the user to select a community
            // on the home page first.
            view.showMsg("请先在首页选择小区");
        }
    }

    @Override
    public void showGoods(List<ShopGoodsBean> list) {
        // Null or empty becomes an empty list, so the view always receives a non-null list.
        if (StringUtils.isEmpty(list))
            list = new ArrayList<>();
        view.showGoods(list);
    }

    @Override
    public void showTopBanner(List<BannerInfoBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        if (this.banners != null) {
            this.banners.clear();
        }
        this.banners = list;
        List<String> img = new ArrayList<>();

        // Decoded on each call. An item with no image URL gets this bitmap's string form: for
        // three banners where the second has no URL, the view gets [url1, default, url3].
        Bitmap bitmap = BitmapFactory.decodeResource(App.getApplication().getResources(), R.mipmap.banner_default_changcheng);

        if (!StringUtils.isEmpty(list)) {
            for (BannerInfoBean item : list) {
                String url = StringUtils.isEmpty(item.getImageURL()) ? BitmapUtils.bitmapToString(bitmap) : item.getImageURL();
                img.add(url);
            }
        } else {
            // With no banners the carousel still gets one default image, while banners stays
            // empty, so clicks on it are ignored.
            img.add(BitmapUtils.bitmapToString(bitmap));
        }

        view.showTopBanner(img);
    }

    @Override
    public void showBottomBanner(List<AdBannerBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        if (this.adBanners != null) {
            this.adBanners.clear();
        }
        this.adBanners = list;
        List<String> img = new ArrayList<>();

        // Same default-image handling as the top banner, using getImg for each ad banner.
        Bitmap bitmap = BitmapFactory.decodeResource(App.getApplication().getResources(), R.mipmap.banner_default_changcheng);

        if (!StringUtils.isEmpty(list)) {
            for (AdBannerBean item : list) {
                String url = StringUtils.isEmpty(item.getImg()) ? BitmapUtils.bitmapToString(bitmap) : item.getImg();
                img.add(url);
            }
        } else {
            img.add(BitmapUtils.bitmapToString(bitmap));
        }

        view.showBottomBanner(img);
    }

    @Override
    public void showClassifyGroups(List<ClassifyBean> list) {
        if (StringUtils.isEmpty(list))
            list = new ArrayList<>();
        // Pages of eight: 19 categories arrive as pages of 8, 8 and 3. An empty list makes
        // splitPages return null, which is what the view then receives.
        view.showClassifyGroups(splitPages(list, 8));
    }

    @Override
    public void onBannerClick(int position) {
        //点击轮播图跳转
        if (banners != null && banners.size() > 0) {
            // Read fresh from the model; without a selected community the click does nothing.
            CommunityBean community = model.loadCommunity();

            // The position is expected to be an index into banners as last shown.
            BannerInfoBean item = banners.get(position);

            if (item != null && community != null) {
                if (StringUtils.isEmpty(item.getJumpMode())) return;

                String key = item.getJumpMode();

                // JumpMode "1" routes inside the app and "2" opens a web page; any other value
                // does nothing.
                switch (key) {
                    case "1"://内部跳转

                        if (StringUtils.isEmpty(item.getInternalJumpType())) return;

                        // Type "1" picks a fixed screen by InternalJumpID. Types "2" to "4" pass
                        // InternalJumpID on as a channel, service or goods id. Unknown types are
                        // ignored.
                        switch (item.getInternalJumpType()) {
                            case "1"://内部类型跳转

                                if (StringUtils.isEmpty(item.getInternalJumpID())) return;

                                String innerKey = item.getInternalJumpID();

                                // Ids "1" to "4" open the property screen at index id minus one,
                                // with the first flag true only for "4". Unlisted ids do nothing.
                                switch (innerKey) {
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
                                        // Routes "5", "11", "14" and "15" need a bound house and
                                        // ask the user to bind one while houses is null.
                                        if (houses == null) {
                                            view.promptBindHouse();
                                        } else {
                                            view.openComplaints();
                                        }
                                        break;
                                    case "6":
                                    case "7":
                                        // "6" and "7" share this call but pass their own id as an
                                        // int, so the view can tell them apart. "8" sets the
                                        // second flag instead.
                                        view.openMoreGoods(true, false, Integer.parseInt(item.getInternalJumpID()));
                                        break;
                                    case "8":
                                        view.openMoreGoods(false, true, Integer.parseInt(item.getInternalJumpID()));
                                        break;
                                    case "9":
                                        view.openAllGoods();
                                        break;
                                    case "10":
                                        view.openLease(false);
                                        break;
                                    case "11":
                                        if (houses == null) {
                                            view.promptBindHouse();
                                        } else {
                                            view.openKeeperEvaluate();
                                        }
                                        break;
                                    case "12":
                                        view.openHouse();
                                        break;
                                    case "13":
                                        view.openCarport();
                                        break;
                                    case "14":
                                        if (houses == null) {
                                            view.promptBindHouse();
                                        } else {
                                            // The repair badge flag is cleared before the repair
                                            // screen opens.
                                            AppPrefs.getInstance().setHasDotByPropertyRepair(false);
                                            view.openRepair();
                                        }
                                        break;
                                    case "15":
                                        if (houses == null) {
                                            view.promptBindHouse();
                                        } else {
                                            view.openPayment();
                                        }
                                        break;
                                    case "16":
                                        // Only a house whose IsCust is "1" opens the house-user
                                        // screen. Otherwise the message says the user is not this
                                        // house's owner.
                                        boolean isCust = houses != null && "1".equals(houses.getIsCust());

                                        if (isCust) {
                                            view.openHouseUser();
                                        } else {
                                            view.showMsg("你不是此房屋业主");
                                        }
                                        break;

                                }

                                break;
                            case "2":

                                view.openChannelGoods(item.getInternalJumpID());

                                break;
                            case "3":

                                view.openServiceGoods(item.getInternalJumpID());

                                break;
                            case "4":

                                view.openGoodsDetail(item.getInternalJumpID());

                                break;
                        }
                        break;
                    case "2":
                        String url = item.getContentURL();

                        if (!StringUtils.isEmpty(url)) {
                            view.openWebPage(item.getTitle(), url, false);
                        } else {
                            // Fallback page built from the service base URL: for item id 42 it
                            // becomes SERVICE_WEB_URL + "Notice/NoticeView/42".
                            url = App.getApplication().getString(R.string.SERVICE_WEB_URL) + "Notice/NoticeView" + "/" + item.getId();
                            view.openWebPage(item.getTitle(), url, false);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onSecondBannerClick(int position) {
        // Ad banners always open a web page, with CustomizedServiceName as the title and
        // CustomizedIText as the URL. The third argument is true here and false for top banners.
        if (adBanners == null || adBanners.size() == 0) return;
        AdBannerBean item = adBanners.get(position);
        if (item != null) {
            view.openWebPage(item.getCustomizedServiceName(), item.getCustomizedIText(), true);
        }
    }

    @Override
    public void onBindHouseConfirmed() {
        // Binding a house starts from city selection.
        view.openSelectCity();
    }

    @Override
    public void onCommunitySelected(String id) {
        // Stored before the user check, so with no user the id is kept but no request is sent and
        // saved houses are not deleted.
        recheckID = id;//小区id

        UserBean user = model.loadUserBean();

        if (user == null) {
            return;
        }

        // Saved houses are cleared before the request, so the house check sees none until
        // loadBanners saves a match.
        model.deleteAllHousesBean();

        view.submitRequest(id, user.getId(), user.getMobile());
    }

    @Override
    public void loadBanners(String json) {
        // The JSON is expected to be a list of HousesBean; if Gson returns null, the next line
        // replaces it with an empty list.
        List<HousesBean> houses = new Gson().fromJson(json, new TypeToken<List<HousesBean>>() {
        }.getType());

        if (houses == null) houses = new ArrayList<>();

        //查询选中的小区房屋
        if (houses.size() > 0 && !StringUtils.isEmpty(recheckID)) {
            for (HousesBean item : houses) {
                if (recheckID.equals(item.getCommunityID())) {
                    model.saveHousesBean(item);
                    break;
                }
            }

            view.notifyUserRefresh();
        }
    }

    /**
     * 分页
     */
    public List<List<ClassifyBean>> splitPages(List<ClassifyBean> dataArray, int pagesize) {
        /** 将分页信息中的总页数和总记录数置为0 */
        int rowCount = 0;
        int pageCount = 0;

        // A null or empty list, or a non-positive page size, gives null instead of a list of
        // pages.
        if (dataArray != null && dataArray.size() != 0 && pagesize > 0) {
            /** 获给定对象的长度 */
            rowCount = dataArray.size();
            // Ceiling division: 19 rows with page size 8 give (19 + 7) / 8 = 3 pages.
            pageCount = (rowCount + pagesize - 1) / pagesize;

            /** 定义一个二维列表 */
            List<List<ClassifyBean>> pages = new ArrayList<>();

            /** 循环数组中的对象，将其拆分放入到分页数组中 */
            for (int i = 0; i < pageCount; i++) {
                List<ClassifyBean> tmpList = new ArrayList<>();
                /** 每页中的最小对象的下标 */
                int j = i * pagesize;

                /** 将同一页的对象放进同一个一维数组中 */
                for (; j < (i + 1) * pagesize; j++) {
                    if (j < rowCount) {
                        tmpList.add(dataArray.get(j));
                    }
                }

                pages.add(tmpList); // 将分页后的一维数组加入到二维数组中
            }

            return pages;
        }

        return null;
    }
}
