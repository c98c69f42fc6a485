/*
 * Drives the user detail screen: it reads the stored user from UserModel, fills the screen from a
 * JSON detail reply and keeps a working copy of nickname, sex, mobile, email and birthday in
 * fields. showEditDialog records in dialogType which field is being edited, and a later
 * updateEditedText writes into that field, so the dialog call must come first. saveUserDetail
 * merges the working copy into the stored user, and logout saves the mobile to AppPrefs before
 * deleting the stored users.
 */
package thwy.cust.android.ui.UserDetail;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import thwy.cust.android.R;
import thwy.cust.android.app.AppPrefs;
import thwy.cust.android.bean.User.UserDetailBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class UserDetailPresenter implements UserDetailContract.Presenter {
    private UserDetailContract.View2 view;
    private UserModel userModel;
    /**
     * View里面的参数属性
     */
    private String nickName;
    private int sex;
    private String mobile;
    private String email;
    private String birthday;

    /**
     * Set by showEditDialog and read by updateEditedText: 1 means nickname, 3 means email, and any
     * other value edits nothing.
     */
    private int dialogType;

    @Inject
    UserDetailPresenter(UserDetailContract.View2 view, UserModel userModel) {
        this.view = view;
        this.userModel = userModel;
    }

    @Override
    public void start() {
        view.initTitleBar();
        view.initListener();
        view.initDrawable();
        loadUserInfo();
    }


    @Override
    public void loadUserDetail(String body) {

        Gson gson = new Gson();
        // The body is parsed as a JSON array and only its first element is used; an empty array or
        // a null parse result leaves both the fields and the screen unchanged.
        List<UserDetailBean> userDetailBeans = gson.fromJson(body, new TypeToken<List<UserDetailBean>>() {
        }.getType());
        if (userDetailBeans == null){
            userDetailBeans = new ArrayList();
        }
        if (userDetailBeans.size() > 0) {

            UserDetailBean detailBean = userDetailBeans.get(0);
            nickName = detailBean.getNickName();
            sex = detailBean.getSex();
            email = detailBean.getEmail();
            mobile = detailBean.getMobile();
            birthday = detailBean.getBirthday();

            // An empty picture URL shows the default head image instead of loading a picture.
            if (StringUtils.isEmpty(detailBean.getUserPic())) {
                view.setCivheadErro(R.mipmap.default_head_user);
            } else {
                view.setCivhead(detailBean.getUserPic());
            }
            view.setTvUsernameText(StringUtils.isEmpty(detailBean.getNickName())?"":detailBean.getNickName());
            // Sex 0 is shown as 男, and any other value as 女.
            view.setTvSexText(detailBean.getSex() == 0 ? "男" : "女");
            view.setTvEmailText(StringUtils.isEmpty(detailBean.getEmail())? "":detailBean.getEmail());
            view.setTvMobileText(StringUtils.isEmpty(detailBean.getMobile())? "":detailBean.getMobile());
            view.setTvBirthDayText(StringUtils.isEmpty(detailBean.getBirthday())? "":detailBean.getBirthday());
        }
    }

    @Override
    public void showImageSourceDialog() {
        view.showImageSelectMethodView();
    }

    @Override
    public void openCamera(int requestCode) {
        view.toCameraView(requestCode);
    }

    @Override
    public void openGallery(int requestCode) {
        view.toSelectView(requestCode);
    }

    @Override
    public void clipHead(String photoPath) {
        view.toClipHeadActivity(photoPath);
    }

    @Override
    public void loadUserInfo() {
        UserBean userBean = userModel.loadUserBean();
        if(userBean == null){
            return;
        }
        view.initUserInfo(userBean.getMobile());

    }

    @Override
    public void updateAvatar(String photoUrl) {
        if(!StringUtils.isEmpty(photoUrl)){
            view.setCivhead(photoUrl);
        }
    }

    @Override
    public void showEditDialog(int type) {
        dialogType = type;
        String editText = "";
        // Types other than 1 and 3 show an empty prompt, and a later updateEditedText then changes
        // no field.
        switch (type){
            case 1:
                editText = "请输入昵称";
                break;
            case 3:
                editText = "请输入邮箱";
                break;
        }
        view.showDialog(editText);
    }

    @Override
    public void showSexDialog() {
        view.showDialogSex();
    }

    @Override
    public void updateEditedText(String editedText) {
        switch (dialogType){
            case 1:
                nickName = editedText;
                break;
            case 3:
                email = editedText;
                break;
        }

       // Sends every working value, so an email edit also resends the unchanged nickname, sex,
       // mobile and birthday.
       view.setUserName(mobile,nickName,sex,email,birthday);
    }

    @Override
    public void updateSex(int sex) {
        this.sex = sex;
        // Uses the same mapping as loadUserDetail: 0 shows 男 and any other value shows 女.
        view.setTvSexText(this.sex==0?"男":"女");
        view.setUserName(mobile,nickName,sex,email,birthday);
    }

    @Override
    public void saveUserDetail() {

        // The labels are refreshed before the stored user is loaded, so the screen updates even
        // when no user is stored and nothing is saved.
        view.setTvUsernameText(StringUtils.isEmpty(nickName)?"":nickName);
        view.setTvEmailText(StringUtils.isEmpty(email)? "":email);

        UserBean userBean = userModel.loadUserBean();
        if(userBean == null){
            return;
        }
        // An empty nickname or email never overwrites the stored value, but sex is copied whenever
        // it differs; for example, stored sex 0 and working sex 1 stores 1.
        if(!StringUtils.isEmpty(nickName) && !nickName.equals(userBean.getNickName())){
            userBean.setNickName(nickName);
        }
        if(sex != userBean.getSex()){
            userBean.setSex(sex);
        }
        if(!StringUtils.isEmpty(email) && !email.equals(userBean.getEmail())){
            userBean.setEmail(email);
        }
        // Runs even when nothing differs, so the stored user is written back unchanged.
        userModel.updateUserBean(userBean);
    }



    @Override
    public void goToRegister() {
        view.toRegisterActivity();
    }

    @Override
    public void goToClean() {
        view.toCleanActivity();
    }

    @Override
    public void logout() {
        UserBean userBean = userModel.loadUserBean();
        // The mobile is read before deleteAllUser runs; if no user is stored, the preferences are
        // left as they are and the user is still sent to login.
        if (userBean != null) {
            AppPrefs prefs = AppPrefs.getInstance();
            prefs.setMobile(userBean.getMobile());
        }
        userModel.deleteAllUser();
        view.toLoginActivity();
    }


    @Override
    public void updateBirthday(String birthday) {
        this.birthday = birthday;
        view.setTvBirthDayText(birthday);
        view.setUserName(mobile,nickName,sex,email,this.birthday);
    }
}
