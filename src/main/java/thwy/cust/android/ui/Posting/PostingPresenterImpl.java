/*
 * Drives the posting screen. It gathers picked image paths, checks the post form, and asks the
 * view to upload local images and then submit the market post. Paths arrive through addImage or
 * addImages and are kept in both pickedImages and imageList, and the view displays imageList. A
 * publish call reloads user and community from UserModel, stores the form values in fields, splits
 * pickedImages into http(s) addresses and local paths, and passes the local ones to
 * view.uploadImage. submitPost reads those stored fields later, so it depends on a publish call
 * having passed all its checks first.
 */
package thwy.cust.android.ui.Posting;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import thwy.cust.android.bean.Community.NeighbourBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class PostingPresenterImpl implements PostingContract.PostingPresenter {
    /**
     * 选择的图片列表
     */
    private List<String> pickedImages = new ArrayList<>();

    /**
     * Holds entries starting with http: or https:. It is rebuilt on every publish call and placed
     * before the upload result in submitPost.
     */
    private List<String> remoteImages = new ArrayList<>();

    /**
     * 选择返回的图片地址
     */
    private List<String> imageList;

    /**
     * These are set only after a publish call passes its checks. publishBasic sets only title and
     * content, so the other fields keep the values from an earlier publishDetailed, or stay null
     * if there was none.
     */
    private String title, content, extra, originalPrice, discountPrice, contactPhone, productType, sellerType;
    private PostingContract.PostingView view;
    private UserModel userModel;
    private UserBean user;
    private CommunityBean community;

    @Inject
    public PostingPresenterImpl(PostingContract.PostingView view, UserModel userModel) {

        this.view = view;
        this.userModel = userModel;
    }

    @Override
    public void initView() {

        view.initListener();

        view.initRecyclerView();

        // A missing community is reported to the user but does not stop setup, because listeners
        // and the list were already initialised above.
        community = userModel.loadCommunity();

        if (community == null) {

            view.showMsg("还没有选择小区，获取名称失败");

        } else {
            /**设置显示的小区名称*/
            view.setCommunityName(community.getCommName());
        }
    }

    @Override
    public void openImagePicker() {

        view.showImageSelectMethodView();
    }

    /**
     * 点击移除图片
     */
    @Override
    public void removeImage(String image) {

        // Null means no image was ever added, so there is nothing to remove.
        if (imageList == null) {

            return;
        }
        // Removes the first matching entry from both lists, so the upload set and the displayed
        // list stay in step.
        pickedImages.remove(image);
        imageList.remove(image);
        view.setImageList(imageList);
    }

    @Override
    public void openCamera(int resultCode) {

        view.toCameraView(resultCode);
    }

    @Override
    public void openGallery(int resultCode) {

        view.toSelectView(resultCode);
    }

    /**
     * 图片选择器返回之后保存本地地址 并展示
     *
     * @param obj 图片的本地地址
     */
    @Override
    public void addImage(String obj) {

        // Created lazily on the first picked image.
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        pickedImages.add(obj);
        imageList.add(obj);
        view.setImageList(imageList);
    }

    @Override
    public void loadTypes() {
        /** 请求类型前需要确保是否已经绑定小区*/
        community = userModel.loadCommunity();
        if (community == null) {

            view.showMsg("请选择小区");
            return;
        }
        /**获取类型*/
        view.getTypes(community.getCorpID());
    }

    @Override
    public void loadDetails(String id) {
        /** 请求详情前需要确保已经登录*/
        user = userModel.loadUserBean();
        if (user == null) {
            view.showMsg("登录已失效，请重新登录");
            return;
        }
        /**获取详情*/
        view.getDetailsInfo(id, user.getId());
    }

    @Override
    public void showCircleTypes(List<NeighbourBean> list) {

        // A null result is replaced with an empty list, so the view always gets a list.
        if (list == null) {

            list = new ArrayList<>();
        }
        view.setCircleType(list);
    }

    /**
     * 发布广场的基本数据
     *
     * @param title   标题
     * @param content 内容
     */
    @Override
    public void publishBasic(String title, String content) {

        // Both are reloaded on every call so the submit step uses the current login and community.
        // The login is checked before the community.
        user = userModel.loadUserBean();
        community = userModel.loadCommunity();

        if (user == null) {
            view.showMsg("登录过期,请从新登录");
            return;
        }

        if (community == null) {

            view.showMsg("请选择小区");
            return;
        }

        if (StringUtils.isEmpty(title)) {
            view.showMsg("请输入标题");
            return;
        }

        if (StringUtils.isEmpty(content)) {
            view.showMsg("请输入内容");
            return;
        }
        this.title = title;
        this.content = content;
        // Each picked entry goes to exactly one side: one starting with https: goes to
        // remoteImages, and a file path such as /b.jpg goes to locals.
        List<String> locals = new ArrayList<>();
        remoteImages = new ArrayList<>();
        if (pickedImages != null && pickedImages.size() > 0) {

            for (int i = 0; i < pickedImages.size(); i++) {

                if (pickedImages.get(i).startsWith("http:") || pickedImages.get(i).startsWith("https:")) {
                    remoteImages.add(pickedImages.get(i));
                } else {
                    locals.add(pickedImages.get(i));
                }
            }
            view.uploadImage(community.getCommID(), locals);
        } else {
            view.showMsg("请至少选择一张照片");
        }
    }

    /**
     * 发布广场的精细数据
     */
    @Override
    public void publishDetailed(String title, String content, String extra, String originalPrice, String discountPrice, String contactPhone, String productType, String sellerType) {

        user = userModel.loadUserBean();
        community = userModel.loadCommunity();
        if (user == null) {
            view.showMsg("登录过期,请从新登录");
            return;
        }

        if (community == null) {

            view.showMsg("请选择小区");
            return;
        }

        if (StringUtils.isEmpty(title)) {
            view.showMsg("请输入标题");
            return;
        }

        if (StringUtils.isEmpty(content)) {
            view.showMsg("请输入内容");
            return;
        }

        if (StringUtils.isEmpty(productType)) {
            view.showMsg("请选择宝贝类型");
            return;
        }

        if (StringUtils.isEmpty(sellerType)) {
            view.showMsg("请填写销售公司/个人");
            return;
        }

        if (StringUtils.isEmpty(originalPrice)) {
            view.showMsg("请填写原价");
            return;
        }

        // An empty discount price is sent as "0". An empty contact phone falls back to the
        // logged-in user's mobile number.
        if (StringUtils.isEmpty(discountPrice)) {
            this.discountPrice = "0";
        } else {
            this.discountPrice = discountPrice;
        }

        if (StringUtils.isEmpty(contactPhone)) {
            this.contactPhone = user.getMobile();
        } else {
            this.contactPhone = contactPhone;
        }

        this.productType = productType;
        this.extra = extra;
        this.originalPrice = originalPrice;
        this.title = title;
        this.content = content;
        this.sellerType = sellerType;
        List<String> locals = new ArrayList<>();
        remoteImages = new ArrayList<>();
        if (pickedImages != null && pickedImages.size() > 0) {

            for (int i = 0; i < pickedImages.size(); i++) {

                if (pickedImages.get(i).startsWith("http:") || pickedImages.get(i).startsWith("https:")) {
                    remoteImages.add(pickedImages.get(i));
                } else {
                    locals.add(pickedImages.get(i));
                }
            }
            // If every picked image is already remote, there is nothing to upload, so the post is
            // submitted at once with an empty upload result.
            if (locals != null && locals.size() > 0) {
                view.uploadImage(community.getCommID(), locals);
            } else {
                submitPost("");
            }
        } else {
            view.showMsg("请至少选择一张照片");
        }
    }

    /**
     * 广场发布成功
     */
    @Override
    public void onPublishSuccess(String msg) {

        view.showMsg("发布成功");
        view.exit();
    }

    /**
     * 提交帖子
     */
    @Override
    public void submitPost(String url) {
        // Expects url to be the uploaded addresses joined by commas. It also needs community, user
        // and the form fields, which a publish call sets.
        Log.e("查看返回的图片", url);
        // Remote addresses go first: remoteImages [r1, r2] with url u1 gives "r1,r2,u1".
        String remote = joinImages(remoteImages);
        if (!StringUtils.isEmpty(remote)) {
            url = remote + "," + url;
        }
        Log.e("要上传的图片", url);
        /**发布广场*/
        view.submitMarket(
                community.getId(),
                title,
                content,
                url,
                user.getId(),
                discountPrice,
                originalPrice,
                contactPhone,
                extra,
                productType,
                sellerType);
    }

    @Override
    public void addImages(List<String> obj) {
        // Routes each path through addImage so both lists and the view are updated the same way.
        // obj must not be null, or the loop throws.
        for (String s : obj) {
            addImage(s);
        }
    }

    /**
     * 合并接口返回的图片数据
     */
    public String joinImages(List<String> images) {

        // Null in gives null out; an empty list gives an empty string.
        if (images == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        // Becomes true once the first entry is written, so commas appear only between entries: [a,
        // b, c] gives "a,b,c".
        boolean available = false;
        for (String image : images) {

            if (available) {
                builder.append(",");
            } else {
                available = true;
            }
            builder.append(image);
        }

        return builder.toString();
    }
}
