/*
 * Drives a house-publishing form. The view calls init to set up its widgets, then reports the
 * chosen community, deal type, contact gender and images; the presenter keeps these in fields and
 * pushes the matching labels, colours and image preview back. Image paths live in one list shared
 * by addImage, addImages and setImages, and openCamera and openImageSelector refuse to open once
 * it holds nine. submit checks login, the home-page community, the chosen community and the
 * images, then only asks the view to upload the images. When the view reports the uploaded URLs
 * through onImagesUploaded, the presenter passes them with the stored ids to the view's
 * submitContent.
 */
package lease.publish;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.lease.LeasePublishContract;
import thwy.cust.android.R;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class HousePublishPresenter implements LeasePublishContract.Presenter {

    private UserModel userModel;
    private UserBean userBean;
    /**
     * Community loaded from the user's saved state at construction. submit requires it and uses
     * its id for the image upload, separately from selectedCommunity chosen on this form.
     */
    private CommunityBean savedCommunity;
    private LeasePublishContract.View2 view;
    /**
     * Set only by setCommunity with a non-null bean. Its id goes into the final submitContent
     * call.
     */
    private CommunityBean selectedCommunity;

    private String dealType;
    private int gender;
    private String title;
    private String phone;
    private String address;
    private String area;
    private String price;
    private String contact;

    private List<String> imagePaths;

    public HousePublishPresenter(LeasePublishContract.View2 view) {
        this.view = view;
        userModel = new UserModel();
        // Nothing reassigns these after construction, so if they load as null they stay null for
        // this presenter's whole life.
        userBean = userModel.loadUserBean();
        savedCommunity = userModel.loadCommunity();
        imagePaths = new ArrayList<>();

        // The default gender 1 is the value for which selectGender highlights the sir button.
        dealType = "整租";
        gender = 1;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListener();
        view.initRecyclerView();

        initData();
    }

    private void initData() {

    }

    @Override
    public void setCommunity(CommunityBean bean) {
        if (bean == null) return;
        selectedCommunity = bean;
        view.setTvCommunityText(bean.getCommName());
    }

    @Override
    public void setDealType(String type) {
        dealType = type;
        // Only the two listed types change the amount label and unit. Any other value, such as the
        // default, is stored but leaves the labels as they are.
        switch (type) {
            case "出售": //出售
                view.setTvAmountTitleText("售价");
                view.setTvAmountUnitText("万元");
                break;
            case "出租": //出租
                view.setTvAmountTitleText("租金");
                view.setTvAmountUnitText("元/月");
                break;
        }
    }

    @Override
    public void selectGender(int gender) {
        this.gender = gender;
        // The two buttons swap styles: the selected one gets the dark background and white text,
        // the other the gray background and normal text. Values other than 0 and 1 are stored
        // without repainting.
        switch (gender) {
            case 0:
                view.tvSirBackground(R.drawable.bg_btn_gray);
                view.tvSirTextColor(R.color.textColor);

                view.tvLadyBackground(R.drawable.bg_btn_gray_dark);
                view.tvLadyTextColor(R.color.white_ff);
                break;
            case 1:
                view.tvSirBackground(R.drawable.bg_btn_gray_dark);
                view.tvSirTextColor(R.color.white_ff);

                view.tvLadyBackground(R.drawable.bg_btn_gray);
                view.tvLadyTextColor(R.color.textColor);

                break;
        }
    }

    @Override
    public void onImagesUploaded(String imageUrls) {
        // Called after the view's upload finishes. It needs userBean and selectedCommunity, which
        // submit checked before starting the upload.
        view.submitContent(userBean.getId(), selectedCommunity.getId(), dealType, gender, imageUrls);
    }

    @Override
    public void openCamera(int requestCode) {
        // With 9 paths already stored, a message is shown instead of opening the camera. A null or
        // empty list passes.
        if (!StringUtils.isEmpty(imagePaths) && imagePaths.size() >= 9) {
            view.showMsg("最多添加9张图片");
            return;
        }
        view.toCameraView(requestCode);
    }

    @Override
    public void openImageSelector(int requestCode) {
        if (!StringUtils.isEmpty(imagePaths) && imagePaths.size() >= 9) {
            view.showMsg("最多添加9张图片");
            return;
        }
        // Passes the current count so the selector can limit further picks; for example, 4 stored
        // images send 4, and a null list sends 0.
        view.toSelectView(requestCode, StringUtils.isEmpty(imagePaths) ? 0 : imagePaths.size());
    }

    @Override
    public void modifyImages() {
        view.toModifyImageActivity(imagePaths);
    }

    @Override
    public void setImages(List<String> paths) {
        // Stores the caller's list itself, so later addImage calls add to that same list.
        imagePaths = paths;

        // 8 is the value of View.GONE, so the edit control hides when there are no images and
        // shows otherwise.
        int visible = StringUtils.isEmpty(paths) ? 8 : View.VISIBLE;
        view.setModifyImageVisible(visible);

        if (!StringUtils.isEmpty(paths)) {
            // The preview shows the most recently added image; for example, paths [a, b, c] show
            // c. An empty list clears it with an empty string.
            String lastPath = paths.get(paths.size() - 1);
            view.setImageBackground(lastPath);
        } else {
            view.setImageBackground("");
        }
    }

    @Override
    public void addImage(String path) {
        //1.存入集合 2.展示图片
        if (imagePaths == null) {
            // A null list can come from setImages(null), so a fresh list is made before adding.
            imagePaths = new ArrayList<>();
        }
        Log.e("新增的图片", path);
        imagePaths.add(path);
        // Re-runs setImages on the same list to refresh the edit control and the preview.
        setImages(imagePaths);
    }

    @Override
    public void addImages(List<String> paths) {
        // Each path goes through addImage, so the view refreshes once per path. The 9-image cap
        // is not checked here.
        for (String path : paths) {
            addImage(path);
        }
    }

    @Override
    public void submit() {
        // The checks and their words are those of the house publish forms; the typed fields are
        // checked by the view when it publishes.
        if (userBean == null) {
            view.showMsg("请先登录");
            return;
        }
        // Checked separately from the form's community because the upload call below takes the
        // saved community's id.
        if (savedCommunity == null) {
            view.showMsg("请先在首页选择小区");
            return;
        }
        if (selectedCommunity == null) {
            view.showMsg("请选择小区");
            return;
        }
        if (StringUtils.isEmpty(imagePaths)) {
            view.showMsg("请添加图片");
            return;
        }
        // Only starts the upload. The actual submit happens later, when the view calls
        // onImagesUploaded.
        view.uploadImage(savedCommunity.getId(), imagePaths);
    }

}
