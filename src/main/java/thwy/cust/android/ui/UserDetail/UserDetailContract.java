/*
 * Names the two sides of the user detail screen: View2 is what the presenter calls to draw fields
 * and open pickers, dialogs and other screens, and Presenter is what the screen calls on user
 * actions. UserDetailPresenter implements Presenter and is built with a View2, and
 * UserDetailModule implements the empty Marker.
 */
package thwy.cust.android.ui.UserDetail;

public interface UserDetailContract {
    /**
     * Has no methods; it only tags the types that implement it.
     */
    interface Marker {
    }

    interface View2{
        void initTitleBar();

        void initUserInfo(String mobile);

        void initListener();

        /**
         * 显示照片来源选择对话框
         */
        void showImageSelectMethodView();

        /**
         * 进入编辑用户名的界面
         */
        void showDialog(String message);

        /**
         * 进入更换头像的界面
         */
        void toCameraView(int requestCode);

        /**
         * 打开相册的界面
         */
        void toSelectView(int requestCode);

        /**
         * 显示消息
         */
        void showMsg(String msg);

        void toRegisterActivity();

        void toCleanActivity();

        void toLoginActivity();

        void initDrawable();

        void upLoadFile(String path, String photoUrl, String type);

        void setTvUsernameText(String text);

        void setTvSexText(String text);

        void setTvMobileText(String text);

        void setTvEmailText(String text);

        void setTvBirthDayText(String text);

        /**
         * Receives the whole current set of editable values at once; the presenter calls it after
         * every change to nickname, email, sex or birthday.
         */
        void setUserName(String mobile, String nickName, int sex, String email, String birthday);

        void toClipHeadActivity(String photoPath);

        void setCivhead(String photoUrl);

        void setCivheadErro(int resId);

        void showDialogSex();
    }
    interface Presenter{
        void start();
        void loadUserDetail(String body);

        void showImageSourceDialog();

        void openCamera(int requestCode);

        void openGallery(int requestCode);

        void clipHead(String path);

        void loadUserInfo();

        void updateAvatar(String photoUrl);

        void showEditDialog(int type);

        void updateEditedText(String editedText);

        void updateSex(int userSex);

        void saveUserDetail();

        void goToRegister();

        void goToClean();

        void logout();

        void showSexDialog();

        void updateBirthday(String birthday);
    }
}
