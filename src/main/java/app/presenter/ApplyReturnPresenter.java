/*
 * Drives a return-request screen for a shop order through the HouseReportContract image-pick
 * methods, keeping user, community, order, image paths and reason in fields between calls.
 * loadIntentData must run first: it fills those fields, sets up the view and closes the screen
 * when no order arrives. submitPhotoInfo checks the input and then either has the view upload the
 * collected images or goes straight to previewImage, which passes order id, reason, content and
 * image string to view.submitContent. submitReportContent is a separate path that checks shipping
 * details and calls view.submitDeal.
 */
package app.presenter;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.contract2.HouseReportContract;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.bean.shop.ShopOrderBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.ui.business.ApplyReturnActivity;
import thwy.cust.android.utils.StringUtils;

/**
 * Return-request presenter built on the HouseReportContract image-pick interface. Go by method
 * bodies, not names: deleteImage appends a path, previewImage sends the request.
 */
public class ApplyReturnPresenter implements HouseReportContract.ImagePickPresenter {
    private HouseReportContract.HouseReportView view;
    private UserModel userModel;
    //是否为退货处理
    private boolean isReturnDeal = false;
    private UserBean user;
    private CommunityBean community;
    /**
     * Read from the intent in loadIntentData; both submit paths read its id, so they depend on
     * that call having found an order.
     */
    private ShopOrderBean shopOrder;
    /**
     * Reason choices built once by initReasons and shown by showReasons; despite the type, each
     * entry carries a reason text in roomSign with an empty commName.
     */
    private List<HousesBean> houses;
    private List<String> imageList;
    private String reason;
    private String content;

    public ApplyReturnPresenter(HouseReportContract.HouseReportView view) {
        this.view = view;
        userModel = new UserModel();
        imageList = new ArrayList<>();
        isReturnDeal = false;
        initReasons();
    }

    @Override
    public void loadIntentData(Intent intent) {
        user = userModel.loadUserBean();
        community = userModel.loadCommunity();
        shopOrder = (ShopOrderBean) intent.getSerializableExtra(ApplyReturnActivity.ShopOrderBean);
        isReturnDeal = intent.getBooleanExtra(ApplyReturnActivity.Is_Return_Deal,false);
        //初始化
        view.initActionBar(isReturnDeal);
        view.initListener(isReturnDeal);
        view.initRecycleView();
        // The view is set up even without an order; then a message is shown and view.exit runs
        // 1000 ms later through postDelayed, so the message appears before the screen closes.
        if (shopOrder == null) {
            view.showMsg("订单信息错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }

    }


    @Override
    public void startCapture() {
        view.showImageSelectMethodView();
    }

    @Override
    public void removeImage(String s) {
        if (imageList == null) {
            return;
        }
        // List.remove drops only the first equal path, so a path added twice leaves one copy.
        imageList.remove(s);
        view.setImageList(imageList);
    }

    @Override
    public void openCamera(int requestCode) {
        view.toCameraView(requestCode);
    }

    @Override
    public void openImageSelector(int requestCode) {
        view.toSelectView(requestCode);
    }

    @Override
    public void deleteImage(String image) {
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        imageList.add(image);
        view.setImageList(imageList);
    }

    /**
     * s1 is the chosen reason and s the free text; checks run in the order user, community,
     * reason, and the first failure shows its message and stops before anything is stored.
     */
    @Override
    public void submitPhotoInfo(String s1, String s) {
        if (user == null) {
            view.showMsg("登录过期,请从新登录");
            return;
        }
        if (community == null) {
            view.showMsg("请选择小区");
            return;
        }
        if (StringUtils.isEmpty(s1)) {
            view.showMsg("请选择退货原因");
            return;
        }
        reason = s1;
        content = s;
        //图片处理
        List<String> temp = new ArrayList<>(imageList);
        // With at least one image the view uploads them under the community id; with none,
        // previewImage gets an empty image string and the request still goes out.
        if (temp != null && temp.size() > 0) {
            view.uploadImage(community.getId(), temp);
        } else {
            previewImage("");
        }
    }

    @Override
    public void submitReportContent(String endTime,String expressNo,String expressCompany){
        if (StringUtils.isEmpty(endTime)){
            view.showMsg("请选择退货时间");
            return;
        }
        if (StringUtils.isEmpty(expressNo)){
            view.showMsg("请输入快递单号");
            return;
        }
        if (StringUtils.isEmpty(expressCompany)){
            view.showMsg("请输入快递公司");
            return;
        }
        view.submitDeal(shopOrder.getId(),endTime,expressNo,expressCompany);
    }

    @Override
    public void previewImage(String string) {
        Log.e("查看返回的图片", string);
        // Combines the reason and content stored by submitPhotoInfo with the given image string,
        // which is empty on the no-image path.
        view.submitContent(shopOrder.getId(), reason, content, string);
    }

    @Override
    public void showReasons() {
        view.showReasonDialog(houses);
    }

    /**
     * Builds nine fixed entries, case i filling entry i, so showReasons passes them in this order,
     * from a mismatch with the description at index 0 to other reasons at index 8.
     */
    private void initReasons() {
        houses = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            HousesBean housesBean = new HousesBean();
            switch (i) {
                case 0:
                    housesBean.setCommName("");
                    housesBean.setRoomSign("收到商品与描述不符");
                    break;
                case 1:
                    housesBean.setCommName("");
                    housesBean.setRoomSign("收到商品破损、损坏");
                    break;
                case 2:
                    housesBean.setCommName("");
                    housesBean.setRoomSign("商品出现错发、漏发");
                    break;
                case 3:
                    housesBean.setCommName("");
                    housesBean.setRoomSign("商品需要维修");
                    break;
                case 4:
                    housesBean.setCommName("");
                    housesBean.setRoomSign("商品质量问题");
                    break;
                case 5:
                    housesBean.setCommName("");
                    housesBean.setRoomSign("商品发票问题");
                    break;
                case 6:
                    housesBean.setCommName("");
                    housesBean.setRoomSign("商家没有按时发货");
                    break;
                case 7:
                    housesBean.setCommName("");
                    housesBean.setRoomSign("超过规定收货时间");
                    break;
                case 8:
                    housesBean.setCommName("");
                    housesBean.setRoomSign("其它原因需要退货");
                    break;
            }
            houses.add(housesBean);
        }
    }
}
