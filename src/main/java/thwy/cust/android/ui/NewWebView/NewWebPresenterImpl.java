/*
 * Drives a web page screen that shows an article or activity page and, for activity pages, a bar
 * with sign-up and grade buttons. The constructor reads the stored user, house and community.
 * handleIntent must run first, because it sets the URL, activity id, flags and property bean that
 * every later method reads. refresh asks the view for the user's existing sign-up, and the view
 * hands the result back through showSignUpInfo, which switches the buttons between sign up, edit
 * and grade. onCommunitySelected and onHouseBound replace the cached house, so later clicks pass
 * the house check.
 */
package thwy.cust.android.ui.NewWebView;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import thwy.cust.android.R;
import thwy.cust.android.app.App;
import thwy.cust.android.bean.Actives.SignUpBean;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Property.PropertyBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;

public class NewWebPresenterImpl implements NewsPresenter {

    private NewWebViewContract view;
    private UserModel userModel;
    private UserBean userBean;
    private HousesBean housesBean;
    private CommunityBean communityBean;
    private String infoId;                  //活动信息Id
    private String url;
    private int type;
    /**
     * Set by onCommunitySelected and matched against each house's CommunityID in onHouseBound.
     */
    private String communityId;             //选中的小区id
    private int newType;                   //2 显示报名栏
    private int isEnd;                     //0进行中 1活动结束
    private PropertyBean propertyBean;      //信息
    private SignUpBean signUpBean;

    public NewWebPresenterImpl(NewWebViewContract view) {
        this.view = view;
        userModel = new UserModel();
        userBean = userModel.loadUserBean();
        housesBean = userModel.loadHousesBean();
        communityBean = userModel.loadCommunity();
        infoId = "";
    }

    @Override
    public void handleIntent(Intent intent) {
        url = intent.getStringExtra("Url");
        // Falls back to a fixed portal page when the Url extra is null or empty.
        if(StringUtils.isEmpty(url))url = "http://www.portal.example/site/index.html";
        infoId = intent.getStringExtra("InfoId");                  //活动信息Id
        type = intent.getIntExtra("Type", 0);
        newType = intent.getIntExtra("NewType", 0);
        isEnd = intent.getIntExtra("IsEnd", 0);
        propertyBean = (PropertyBean) intent.getSerializableExtra("Property_Bean");

        // The web view is set up and starts loading before the other widgets and listeners are
        // initialised.
        view.initWebView();
        view.loadUrl(url);
        view.initView();
        view.initListener();
        // NewType 2 shows the sign-up bar and hides the shop bar; any other value, including the
        // default 0, does the reverse.
        if(2 == newType){
            view.setLlSignUpVisible(View.VISIBLE);
            view.setLlShopBarVisible(View.GONE);
        }else {
            view.setLlSignUpVisible(View.GONE);
            view.setLlShopBarVisible(View.VISIBLE);
        }

        // start stays 0 when there is no bean or no StartDate, so now < start is false and only
        // isEnd decides; a start date later than now hides the button.
        long now = System.currentTimeMillis();
        long start = 0;
        if(null != propertyBean){
            if(!StringUtils.isEmpty(propertyBean.getStartDate())){
                start = DateUtils.stringToMillis(propertyBean.getStartDate(), "yyyy-MM-dd HH:mm:ss");
            }
        }
        //活动已结束或未开始时不显示报名
        if(1 == isEnd || now < start){
            view.setTvSignUpVisible(View.GONE);
        }else {
            view.setTvSignUpText("我要报名");
            view.setTvSignUpVisible(View.VISIBLE);
            view.setTvGradeVisible(View.GONE);
        }
        // Runs after the branch above, so an IsOnlineRegistr of 0 hides the button even while the
        // activity is running.
        if(null != propertyBean && propertyBean.getIsOnlineRegistr() == 0){
            view.setTvSignUpVisible(View.GONE);
        }

    }

    @Override
    public void refresh() {
        // Only activity pages (NewType 2) fetch sign-up information.
        if(2 != newType)return;

        //车主请求报名信息（未登录/无房屋时不请求）
        if(null != userBean && null != housesBean){
            String houseId = null == housesBean? "" : housesBean.getRoomID();
            // The view returns its answer through showSignUpInfo.
            view.getApplyInfo(userBean.getId(), communityBean.getCommID(), houseId, infoId);
        }
    }

    @Override
    public void showSignUpInfo(SignUpBean signUpBean) {
        // The stored value is passed on to toSignUpActivity, where null means a new sign-up, and
        // onGradeClick requires it.
        this.signUpBean = signUpBean;
        if(null == this.signUpBean){
            view.setTvGradeVisible(View.GONE);
        }else {
            //“我要报名”变为“修改报名”，活动结束时再显示“我要打分”
            if(1 == isEnd){
                view.setTvGradeVisible(View.VISIBLE);
                // A score above 0 means the user has already graded, so the label changes to the
                // already-graded text.
                if(this.signUpBean.getScore() > 0){
                    view.setTvGradeText("我已打分");
                }else {
                    view.setTvGradeText("我要打分");
                }
            }else {
                view.setTvSignUpText("修改报名");
            }
        }

    }

    @Override
    public void onSignUpClick() {
        //未登录
        if(null == userBean){
            view.showMsg("请先登录");
            return;
        }
        //未绑定房屋
        if(null == housesBean){
            view.showNoticeHouseDialog();
            return;
        }
        //活动结束
        if(1 == isEnd){
            view.showMsg("活动报名时间已截止");
            return;
        }
        // signUpBean is still null here when the user has no earlier sign-up.
        view.toSignUpActivity(infoId, signUpBean, propertyBean);
    }

    @Override
    public void onGradeClick() {
        //未登录
        if(null == userBean){
            view.showMsg("请先登录");
            return;
        }
        //未绑定房屋
        if(null == housesBean){
            view.showMsg("请先绑定房屋");
            return;
        }
        //未参加活动
        if(null == signUpBean){
            view.showMsg("您未参加该活动，无法评分");
            return;
        }
        //活动未结束
        if(0 == isEnd){
            view.showMsg("活动报名未截止，不允许评分");
            return;
        }
        view.toGradeActivity(infoId, signUpBean);
    }

    @Override
    public void onBindHouseConfirmed() {
        view.toBindHouseActivity();
    }

    @Override
    public void onCommunitySelected(String communityId) {
        this.communityId = communityId;
        // Reloads the user from the model instead of using the field cached at construction.
        UserBean userBean = userModel.loadUserBean();
        if(null == userBean)return;
        // Clears every stored house before the picker opens, so the house saved in onHouseBound is
        // the only one left.
        userModel.deleteAllHousesBean();
        view.initSelectHouse(this.communityId, userBean.getId(), userBean.getMobile());
    }

    @Override
    public void onHouseBound(String selectHouse) {
        Gson gson = new Gson();
        // Expects a JSON array of houses; Gson returns null for null or empty input, which is
        // replaced by an empty list.
        List<HousesBean> houseList = gson.fromJson(selectHouse, new TypeToken<List<HousesBean>>() {}.getType());
        if(null == houseList){
            houseList = new ArrayList<>();
        }
        // Saves only the first house whose CommunityID equals the selected community. With no
        // match, or when no community was selected, housesBean stays unchanged.
        if(houseList.size() > 0 && !StringUtils.isEmpty(communityId)) {
            for (HousesBean bean : houseList) {
                if(communityId.equals(bean.getCommunityID())){
                    userModel.saveHousesBean(bean);
                    // Reloads the house so that the field holds what the model actually stored.
                    housesBean = userModel.loadHousesBean();
                    view.setHintDialog(bean.getCommName() + bean.getRoomSign());
                    break;
                }
            }
        }
    }

    @Override
    public void onShareClick() {
        String imageUrl = "";
        if(null != propertyBean && !StringUtils.isEmpty(propertyBean.getImageUrl())){
            // ImageUrl may hold a comma-separated list, and only the first entry is shared;
            // "a.jpg,b.jpg" gives "a.jpg".
            if(propertyBean.getImageUrl().contains(",")){
                imageUrl = propertyBean.getImageUrl().split(",")[0];
            }else {
                imageUrl = propertyBean.getImageUrl();
            }
        }
        // The shared link is the app's downloadUrl string resource, not the page URL.
        String share = App.getApplication().getString(R.string.downloadUrl);
        view.shareToWechat(share, null == propertyBean ? "" : propertyBean.getHeading(), imageUrl);
    }

}
