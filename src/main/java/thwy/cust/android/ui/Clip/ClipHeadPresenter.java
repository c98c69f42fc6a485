/*
 * Carries the head-clipping screen from its start intent to the upload result. handleIntent stores
 * the source path and type, sets up the view, and leaves picture loading to the view's layout
 * callback. submitHead checks the stored user and community before asking the view to upload.
 * finishWithResult passes the response back to the caller.
 */
package thwy.cust.android.ui.Clip;

import android.content.Intent;

import javax.inject.Inject;

import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

public class ClipHeadPresenter implements ClipHeadContract.PresenterContract {
    private ClipHeadContract.ViewContract view;
    private UserModel userModel;
    private int type;
    private String srcPath;

    @Inject
    public ClipHeadPresenter(ClipHeadContract.ViewContract view, UserModel userModel) {
        this.view = view;
        this.userModel = userModel;
    }

    /**
     * 处理intent
     *
     * @param intent 启动intent
     */
    @Override
    public void handleIntent(Intent intent) {
        // With no intent, the screen gets no title, listeners or picture.
        if (intent == null) {
            return;
        }
        view.initTitleBar();
        view.initListener();
        srcPath = intent.getStringExtra("filePath");
        type = intent.getIntExtra("type", 0);
        // A missing side_length gives a 200 px square output, and a missing type gives 0.
        int sideLength = intent.getIntExtra("side_length", 200);
        view.setSideLength(sideLength);
        view.initPic();//p监听
        view.initClipView();//计算剪切框
    }

    /**
     * 加载原图
     */
    @Override
    public void loadSourcePicture() {
        view.initSrcPic(srcPath);
    }

    /**
     * 提交头像图片到服务器
     *
     * @param outPath 裁剪后图片的路径
     */
    @Override
    public void submitHead(String outPath) {
        UserBean userInfo;
        CommunityBean community;
        String ownerMobile = "";
        String communityId = "";
        // Only type 1 leads to an upload. For any other type, submitHead does nothing.
        if (type == 1) {
            userInfo = userModel.loadUserBean();
            community = userModel.loadCommunity();
            if (userInfo == null || community == null) {
                view.showMsg("更改头像失败,请重试!");
                return;
            }
            ownerMobile = userInfo.getMobile();
            communityId = community.getId();
            // The upload needs both the mobile number and the community id, so an empty one stops
            // here with the same message as a missing user.
            if (StringUtils.isEmpty(ownerMobile) || StringUtils.isEmpty(communityId)) {
                view.showMsg("更改头像失败,请重试!");
                return;
            }
            view.uploadHeadImg(communityId, ownerMobile, outPath);
        }
    }

    @Override
    public void finishWithResult(String filePath) {
        view.setResult(filePath);
    }
}
