/*
 * Handles the face-photo flow. init prepares the action bar and listeners, and openCamera hands
 * off to the view's camera. uploadImage wraps one file path in a single-item list and posts it
 * with the bound house's community ID. addFace passes an image address on to the view with an
 * empty user name.
 */
package app.face.presenter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.face.view.FaceContract;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.model.User.UserModel;

public class FacePresenter implements FaceContract.Presenter {

    private final FaceContract.View2 view;
    private final UserModel model;

    public FacePresenter(FaceContract.View2 view) {
        this.view = view;
        this.model = new UserModel();
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListener();
    }

    /*
        拍照
     */
    @Override
    public void openCamera() {
        view.toCamera();
    }

    /*
        上传图片，而后回调
     */
    @Override
    public void uploadImage(String fileUrl) {
        // houses is used without a null check, so a bound house must already be stored when this
        // runs.
        HousesBean houses = model.loadHousesBean();// 获取用户绑定的房屋
        List<String> imgUrlList = new ArrayList<>();
        imgUrlList.add(fileUrl);
        view.postFileUrl(houses.getCommID(), imgUrlList);
    }

    /*
        添加人脸
        传入空用户名和上传成功的照片
     */
    @Override
    public void addFace(String fileUrl) {
        Log.i("图片转换后的地址", "addFileUrl: "+fileUrl);
        String username = "";
        view.getAddFace(username,fileUrl);
    }
}
