/*
 * Holds the suggestion form's state (house, picture paths, user, community and text) and drives
 * the view. init lays out the view and preselects the stored house. Picture taps go to the camera
 * or gallery, and their results return through addImage. submitOpinion validates the input, stores
 * the user, community and text in fields, then either asks the view to upload pictures or submits
 * at once. After an upload, onUploadSuccess calls submit with the pictures' addresses.
 */
package thwy.cust.android.ui.Opinion;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

/**
 * 物业改善建议: collects the text, up to four pictures and the house, uploads the pictures first
 * and then submits the suggestion with their addresses.
 */
public class OpinionPresenter implements OpinionContract.Presenter {

    private OpinionContract.OpinionView view;
    private UserModel userModel;

    /**
     * The house the suggestion is about: the stored current house until another is chosen.
     */
    private HousesBean house;
    private UserBean user;
    private CommunityBean community;
    private String content;
    /**
     * Local picture paths in the order they were added. The view is always handed this same list
     * after each change.
     */
    private List<String> images = new ArrayList<>();

    @Inject
    public OpinionPresenter(OpinionContract.OpinionView view, UserModel userModel) {
        this.view = view;
        this.userModel = userModel;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListener();
        view.initRecycleView();
        view.setImageList(images);
        // If no house is stored, house stays null and submitOpinion asks the user to choose one.
        selectHouse(userModel.loadHousesBean());
    }

    @Override
    public void selectHouse(HousesBean bean) {
        // A null choice is ignored, so the previous house stays selected.
        if (bean == null) {
            return;
        }
        house = bean;
        // For example, community "A" and room "3-101" show as "A 3-101".
        view.setTvVillageText(bean.getCommName() + " " + bean.getRoomSign());
    }

    @Override
    public void deleteImage(String path) {
        // Removes the first entry equal to path. An unknown path changes nothing, but the view is
        // still refreshed.
        images.remove(path);
        view.setImageList(images);
    }

    @Override
    public void openCamera(int id) {
        view.toCameraView(id);
    }

    @Override
    public void pickImage() {
        view.showImageSelectMethodView();
    }

    @Override
    public void addImage(String path) {
        // Empty paths are dropped, so a cancelled pick adds nothing.
        if (StringUtils.isEmpty(path)) {
            return;
        }
        images.add(path);
        view.setImageList(images);
    }

    @Override
    public void openGallery(int id) {
        view.toSelectView(id);
    }

    /**
     * With pictures, they are uploaded first and onUploadSuccess submits; without, the suggestion
     * goes out at once with no picture.
     */
    @Override
    public void submitOpinion(String content) {
        if (StringUtils.isEmpty(content)) {
            view.showMsg("请输入您的意见或建议");
            return;
        }
        // User and community are read again at submit time and kept in fields, because submit may
        // run later, after the upload.
        user = userModel.loadUserBean();
        community = userModel.loadCommunity();
        if (user == null) {
            view.showMsg("登录失效请重新登录");
            return;
        }
        if (community == null) {
            view.showMsg("请选择小区");
            return;
        }
        if (house == null) {
            view.showMsg("请选择房屋");
            return;
        }
        // Kept so the text is still available when onUploadSuccess calls submit.
        this.content = content;
        if (images.size() > 0) {
            // A copy, so pictures changed during the upload do not change what is sent.
            view.uploadImage(community.getId(), new ArrayList<>(images));
        } else {
            // An empty string means no pictures.
            submit("");
        }
    }

    @Override
    public void loadHouses() {
        UserBean user = userModel.loadUserBean();
        CommunityBean community = userModel.loadCommunity();
        if (user == null) {
            view.showMsg("登录失效请重新登录");
            return;
        }
        if (community == null) {
            view.showMsg("请选择小区");
            return;
        }
        // The view loads the house list with the community id, user id and mobile number.
        view.House(community.getId(), user.getId(), user.getMobile());
    }

    @Override
    public void onSubmitSuccess(String result) {
        view.showMsg("提交成功");
        view.exit();
    }

    /**
     * result is the uploaded pictures' addresses, comma-separated.
     */
    @Override
    public void onUploadSuccess(String result) {
        // A null result is sent as an empty string, the same as submitting with no pictures.
        submit(result == null ? "" : result);
    }

    /**
     * The view's submit passes its arguments on in order: user id, community id, content, the
     * house's customer id, picture addresses and room id.
     */
    private void submit(String picPath) {
        // If onUploadSuccess arrives before a valid submitOpinion has set these fields, nothing is
        // sent.
        if (user == null || community == null || house == null) {
            return;
        }
        view.submit(user.getId(), community.getId(), content, house.getCustID(), picPath, house.getRoomID());
    }
}
