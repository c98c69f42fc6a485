/*
 * Runs the user profile screen through a FileContract view: loadUserInfo reads the stored user,
 * community and house from UserModel and asks the view to fetch details, and the view returns JSON
 * results to the on*Loaded callbacks, which parse them with Gson and push display values back.
 * onHouseUserLoaded sets the role field that a later guest display shows. Click handlers check
 * login, community and house in that order before navigating. loadHouses and onHousesLoaded share
 * communityId to pick the house to save, and clearCache deletes the plain files under a folder.
 */
package app.banner;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.contract.FileContract;
import com.google.gson.reflect.TypeToken;
import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.User.HouseUserBean;
import thwy.cust.android.bean.User.UserDetailBean;
import thwy.cust.android.bean.shop.OrderCountBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.ImageFileUtils;
import thwy.cust.android.utils.StringUtils;

/**
 * Presenter for the user page. role starts as the visitor text and changes only in
 * onHouseUserLoaded.
 */
public class UserPresenter implements FileContract.FileCallback {

    private FileContract.FileView view;
    private UserModel userModel;
    private String role;
    /**
     * Written by loadHouses and read by onHousesLoaded to choose the house to save.
     */
    private String communityId;

    @Inject
    public UserPresenter(FileContract.FileView view) {
        this.view = view;
        userModel = new UserModel();
        role = "游客";
    }

    @Override
    public void start() {
        view.bindListeners();
    }

    @Override
    public void loadUserInfo() {
        UserBean userBean = userModel.loadUserBean();
        // Without a logged-in user the screen shows the current role text and zero houses, and
        // details are fetched with an empty id.
        if (userBean == null) {
            view.fetchDetail("");
            view.showCommunity(role);
            view.showHouse("0");
            return;
        }
        view.showPhone(userBean.getMobile());
        // The user info request is skipped when VERSION_TYPE begins with the prefix checked here.
        if (!App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nuode")) {
            view.fetchUserInfo(userBean.getMobile());
        }
        CommunityBean communityBean = userModel.loadCommunity();
        HousesBean housesBean = userModel.loadHousesBean();
        view.fetchDetail(userBean.getId());
        // Submitting user info needs both a stored community and a stored house; if either is
        // missing the guest text and zero houses are shown.
        if (communityBean != null && housesBean != null) {
            view.submitUserInfo(userBean.getMobile(),
                    communityBean.getId(), housesBean.getRoomID());
        } else {
            view.showCommunity("游客");
            view.showHouse("0");
        }
    }

    @Override
    public void onMyHouseClick() {
        view.openHouse();
        view.logout2();
    }


    @Override
    public void onHouseUsersClick(String role) {
        // Compares the role argument, not the field; only the exact owner text opens the house
        // users page.
        if (!role.equals("业主")) {
            view.showMsg("你不是此房屋业主");
            return;
        }
        view.openHouseUsers();
    }

    @Override
    public void onHouseUserLoaded(Object result) {
        Gson gson = new Gson();
        // The result is turned into a string with toString and parsed as one HouseUserBean.
        HouseUserBean userBean = gson.fromJson(
                result.toString(), new TypeToken<HouseUserBean>() {
                }.getType());
        if (userBean != null) {
            // The first positive flag wins in the order owner, household, tenant; IsCust 0,
            // IsHousehold 1 and IsTenant 1 show the household role.
            if (userBean.getIsCust() > 0) {
                role = "业主";
            } else if (userBean.getIsHousehold() > 0) {
                role = "家属";
            } else if (userBean.getIsTenant() > 0) {
                role = "租户";
            } else {
                role = "游客";
            }
            view.showCommunity(role);
            view.showHouse(userBean.getBindingCount());
        } else {
            view.showCommunity("游客");
            view.showHouse("0");
        }
    }

    @Override
    public void onUserDetailLoaded(String result) {
        Gson gson = new Gson();
        List<UserDetailBean> beans = gson.fromJson(result,
                new TypeToken<List<UserDetailBean>>() {
                }.getType());
        if (beans == null) beans = new ArrayList<>();
        // Only the first detail entry is used; an empty picture path shows the default avatar
        // resource instead of a file name.
        if (beans.size() > 0) {
            UserDetailBean bean = beans.get(0);
            if (StringUtils.isEmpty(bean.getUserPic())) {
                view.loadAvatarRes(R.mipmap.default_head_user);
            } else {
                view.showFileName(bean.getUserPic());
            }
            view.showNickname(bean.getNickName());
        }
    }

    @Override
    public void onOrderCountLoaded(String result) {
        Gson gson = new Gson();
        List<OrderCountBean> beans = gson.fromJson(result,
                new TypeToken<List<OrderCountBean>>() {
                }.getType());
        if (beans == null) beans = new ArrayList<>();
        OrderCountBean bean = null;
        // Only the first count entry is shown; with no entries every count is shown as 0.
        if (beans.size() > 0) {
            bean = beans.get(0);
        }
        if (bean != null) {
            view.showPaidCount(bean.getIsPay());
            view.showUnpaidCount(bean.getIsReceive());
            view.showCompletedCount(bean.getEvaluation());
            view.showRefundCount(bean.getOwn());
        } else {
            view.showPaidCount(0);
            view.showUnpaidCount(0);
            view.showCompletedCount(0);
            view.showRefundCount(0);
        }
    }

    @Override
    public void onOrdersClick() {
        view.openMyPost();
    }

    @Override
    public void onAboutClick() {
        view.openAbout();
    }

    @Override
    public void onCommentClick() {
        view.openOpinion();
    }

    @Override
    public void onReceiptClick() {
        UserBean userBean = userModel.loadUserBean();
        HousesBean housesBean = userModel.loadHousesBean();
        CommunityBean communityBean = userModel.loadCommunity();
        // Receipts need a login and a community; a missing house then prompts binding instead of a
        // plain message.
        if (userBean == null) {
            view.showMsg("请先登录");
            return;
        }
        if (communityBean == null) {
            view.showMsg("请先选择小区");
            return;
        }
        if (housesBean == null) {
            view.promptBindHouse();
        } else {
            view.openReceiptHistory();
        }
    }

    @Override
    public void onSettingsClick() {
        view.openNotify();
    }

    @Override
    public void onFeesHistoryClick() {
        UserBean userBean = userModel.loadUserBean();
        HousesBean housesBean = userModel.loadHousesBean();
        CommunityBean communityBean = userModel.loadCommunity();
        if (userBean == null) {
            view.showMsg("请先登录");
            return;
        }
        if (communityBean == null) {
            view.showMsg("请先选择小区");
            return;
        }
        // Fees history needs a login, a community and a bound house.
        if (housesBean == null) {
            view.showMsg("请先绑定房屋!");
            return;
        }
        view.openFeesHistory();
    }

    @Override
    public void onStoreUpClick() {
        view.openStoreUp();
    }

    @Override
    public void onShopCartClick() {
        // Without a login the login page opens; with a login but no community only a message is
        // shown.
        if (userModel.loadUserBean() == null) {
            view.openLogin();
        } else if ((userModel.loadCommunity()) == null) {
            view.showMsg("请先在首页选择小区");
        } else {
            view.openShopCart();
        }
    }

    @Override
    public void onItemClick(int position) {
        if (userModel.loadUserBean() != null) {
            view.openMyOrder(position);
        } else {
            view.openLogin();
        }
    }

    @Override
    public void loadHouses(String communityId) {
        // communityId is stored even when no user is logged in, but then nothing is deleted or
        // requested.
        this.communityId = communityId;
        UserBean user = userModel.loadUserBean();
        if (user == null) return;
        // Stored houses are deleted before the bind request, so none is stored until
        // onHousesLoaded saves a match.
        userModel.deleteAllHousesBean();
        view.bindHouse(communityId, user.getId(), user.getMobile());
    }

    @Override
    public void onHousesLoaded(String result) {
        Gson gson = new Gson();
        List<HousesBean> beans = gson.fromJson(result,
                new TypeToken<List<HousesBean>>() {
                }.getType());
        if (beans == null) beans = new ArrayList<>();
        if (beans.size() > 0 && !StringUtils.isEmpty(communityId)) {
            for (HousesBean bean : beans) {
                // The first house in the stored community is saved and shown as community name
                // followed directly by room sign, with no separator.
                if (communityId.equals(bean.getCommunityID())) {
                    userModel.saveHousesBean(bean);
                    view.showCurrentHouse(
                            bean.getCommName() + bean.getRoomSign());
                    break;
                }
            }
        }
    }

    @Override
    public void onCarportClick() {
        view.openCarport();
    }

    @Override
    public void onAllWorkClick() {
        view.openAllWork();
    }

    @Override
    public void onUserDetailClick() {
        view.openUserDetail();
    }

    @Override
    public void clearCache(File dir) {
        // The progress indicator wraps a synchronous delete on the calling thread.
        view.setProgressVisible(true);
        List<File> files = collectFiles(dir);
        for (File f : files) {
            // Each entry is checked again, so one removed after collection or a directory is
            // skipped.
            if (f != null && f.exists() && !f.isDirectory()) {
                ImageFileUtils.deleteFile(f);
            }
        }
        view.setProgressVisible(false);
        view.showMsg("清理完成");
    }

    // Recursively collects all plain files below the given file.
    private List<File> collectFiles(File file) {
        List<File> files = new ArrayList<>();
        if (file.isDirectory()) {
            // Each child is walked in turn, so only non-directory entries reach the list.
            for (File f : file.listFiles()) {
                files.addAll(collectFiles(f));
            }
        } else {
            files.add(file);
        }
        return files;
    }

    @Override
    public void logout() {
        UserBean userBean = userModel.loadUserBean();
        // The mobile number is saved to preferences before the user is deleted, so it remains
        // available after logout.
        if (userBean != null) {
            AppPrefs.getInstance().setMobile(userBean.getMobile());
        }
        userModel.deleteAllUser();
        view.openLogin();
    }
}
