/*
 * Presenter for the repair submit form. `initView` sets up the view, proposes a visit time 30
 * minutes ahead, fills the phone number and a contact name chosen from the stored house's flags,
 * and applies that house. Images added or removed go into two lists kept in step: `imagePaths` is
 * shown and `selectedImages` is submitted. Submission has two stages. `submit` stores and checks
 * the form fields, then either hands the images to the view for upload or calls
 * `reportSubmit2("")` directly. `reportSubmit2` reads the fields and community stored by `submit`,
 * so it depends on `submit` having run first.
 */
package pelrinex;

import com.google.gson.reflect.TypeToken;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import valriro.RepairSubmitContract.RepairSubmitPresenter;
import valriro.RepairSubmitContract.RepairSubmitView;
import thwy.cust.android.R;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;

/**
 * @Description: Android 报事请修帮助类
 */
public class RepairSubmitPresenterImpl implements RepairSubmitPresenter {
    private RepairSubmitView view;
    private UserModel userModel;

    private CommunityBean community;
    private HousesBean house;

    /**
     * Used in place of a null content in `onContentChanged`, so null counts as length 0.
     */
    private String emptyText = "";

    /**
     * Written by `submit` and read by `reportSubmit2` when building the request.
     */
    private String content;
    private String handleTime;
    private String contactName;
    private String contactPhone;
    private String remark;

    /**
     * `imagePaths` is created on the first add and handed to the view. `selectedImages` is copied
     * when submitting.
     */
    private List<String>imagePaths;
    private List<String>selectedImages=new ArrayList<>();
    public RepairSubmitPresenterImpl(RepairSubmitView view) {
        this.view = view;
        userModel = new UserModel();
    }

    /**
     * 1.0加载数据
     */
    @Override
    public void initView() {
        view.initTitleBar();
        view.initImageRecyclerView();//初始化图片列表
        view.initListener();

        //初始化下拉三角指示器
        view.initTvSelectHouseDrawable(R.mipmap.repair_drop_down_arrow);
        view.initTvSelectTimeDrawable(R.mipmap.repair_drop_down_arrow);
        //默认选择时间
        long h=System.currentTimeMillis()+1000*60*30;//默认将时间设为30分钟之后
        view.tvSelectTimeText(DateUtils.formatDate(h,"yyyy-MM-dd HH:mm:ss"));

        UserBean userBean = userModel.loadUserBean();
        house=userModel.loadHousesBean();
        if (userBean != null) {
            view.setTvMobileText(userBean.getMobile());
        }

        if (house != null) {
            // Flags are parsed as integers and the first positive one wins, in the order
            // household, tenant, customer. For example, IsHousehold "0" and IsTenant "1" give the
            // tenant name. A non-numeric flag makes `parseInt` throw NumberFormatException.
            if (Integer.parseInt(house.getIsHousehold()) > 0) {
                //业主
                view.setTvEtepairText(house.getMemberName());

            } else if (Integer.parseInt(house.getIsTenant()) > 0) {
                //租户
                view.setTvEtepairText(house.getTenantName());

            } else if (Integer.parseInt(house.getIsCust()) > 0) {
                view.setTvEtepairText(house.getCustName());
            }

            // `setHouse` also relabels the house and may replace the contact name just set.
            setHouse(house);
        }
    }

    /**
     * 2.0报事内容输入变化回调
     *
     * @param content 报事内容
     */
    @Override
    public void onContentChanged(String content) {
        // Over 500 characters turns the counter red; exactly 500 stays gray. For example, 501
        // characters shows "501/500" in red.
        int length = (content == null ? emptyText : content).length();
        if (length > 500) {
            view.setTvContentCountTextColor(R.color.red_e42e32);
        } else {
            view.setTvContentCountTextColor(R.color.gray_9b);
        }
        view.setTvContentCountText(length + "/500");
    }

    /**
     * 3.0打开添加图片的方法
     */
    @Override
    public void openImageSelectMethod() {
        view.showImageSelectMethodView();
    }

    /**
     * 4.0打开照相机
     *
     * @param cameraMethod 相机方法 缺省
     */
    @Override
    public void openCamera(int cameraMethod) {
        view.toCameraView(cameraMethod);
    }

    /**
     * 5.0打开系统相册
     *
     * @param methodSelect 选择相册方式 缺省 多选
     */
    @Override
    public void openSelect(int methodSelect) {
        view.toSelectView(methodSelect);
    }

    /**
     * 6.0添加图片
     */
    @Override
    public  void addImage(String image) {
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        Log.e("新增的图片",image);
        // Both lists receive the same path and duplicates are kept. `List.remove(Object)` in
        // `removeImage` drops only the first match.
        selectedImages.add(image);
        imagePaths.add(image);
        view.setImageList(imagePaths);
    }

    /**
     * 6.0删除图片
     */
    @Override
    public void removeImage(String image) {
        // A null `imagePaths` means nothing was ever added, so there is nothing to remove from
        // either list.
        if (imagePaths == null) {
            return;
        }
        imagePaths.remove(image);
        selectedImages.remove(image);
        view.setImageList(imagePaths);
    }

    /**
     * 7.0打开房屋列表
     */
    @Override
    public void openHouseSelect() {
        // User and community are reloaded on each call rather than taken from cached fields.
        UserBean user = userModel.loadUserBean();//用户信息
        CommunityBean communityConfig = userModel.loadCommunity();//小区配置信息
        //判断信息合法性
        if (user == null) {
            view.showMsg("登录失效请重新登录");
            return;
        }
        if (communityConfig == null) {
            view.showMsg("请选择小区");
            return;
        }

        view.House(communityConfig.getId(), user.getId(), user.getMobile());
    }

    /**
     * *8.0显示房屋选择弹框
     * @param data json房屋列表
     */
    @Override
    public void showHouseDialog(String data) {
        // Malformed JSON makes Gson throw; a null result is replaced by an empty list so the
        // dialog always gets a list.
        List<HousesBean> list= new Gson().fromJson(data, new TypeToken<List<HousesBean>>() {}.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        view.showDialog(list);
    }

    /**
     * 9.0选中房屋回调
     * @param houseBean 房屋
     */
    @Override
    public void setHouse(HousesBean houseBean) {
        if (houseBean == null) {
            return;
        }
        house = houseBean;
        // The label is the house's community name, a space, then RoomSign.
        view.tvHouseText(house.getCommName() + " " + house.getRoomSign());
        // The contact name becomes the community name only when the community name is not "公共区域"
        // and CustID equals "1"; otherwise it is left as it was.
        if ("公共区域".equals(house.getCommName()) || !"1".equals(house.getCustID())){

        }else{
            view.setTvEtepairText(house.getCommName());
        }
    }

    /**
     *10.0上传image
     * @param content 报事内容
     * @param houseText 房屋
     * @param requestTime 上门时间
     * @param contactName 联系人姓名
     * @param contactPhone 联系电话
     */
    @Override
    public void submit(String content, String houseText, String requestTime, String contactName, String contactPhone) {
        // The fields are stored before validation, so even a rejected submit overwrites the values
        // that `reportSubmit2` will use.
        this.content = content;
        this.handleTime = requestTime;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        // The checks run in order, and only the first empty field's message is shown before
        // returning.
        if (StringUtils.isEmpty(content)) {
            view.showMsg("请输入报事内容");
            return;

        }else if (StringUtils.isEmpty(houseText)) {
            view.showMsg("请选择房屋");
            return;
        }else if (StringUtils.isEmpty(requestTime)) {
            view.showMsg("请选择上门时间");
            return;
        } else if (StringUtils.isEmpty(contactName)) {
            view.showMsg("请输入联系人");
            return;

        }else if (StringUtils.isEmpty(contactPhone)) {
            view.showMsg("请输入联系电话");
            return;
        }

        // The reloaded community is cached here because `reportSubmit2` returns early when it is
        // null.
        community = userModel.loadCommunity();
        // A copy is taken, so later add or remove calls do not change the list handed to the
        // upload.
        List<String> images = new ArrayList<>(selectedImages);
        if (community != null) {
            if (images.size() > 0) {
                // With images, the view uploads them under the community id. Without images, the
                // report is sent at once with an empty URL string.
                view.uploadImage(community.getId(), images);
            } else {

                reportSubmit2("");
            }
        } else {
            view.showMsg("小区不能为空!");
        }
    }
    @Override
    public void reportSubmit2(String urls) {
        UserBean user = userModel.loadUserBean();
        // CustID and RoomID come from the selected house. An empty RoomID is sent as "0".

        if (community == null) {
            //配置信息为空
            return;
        }
        // The house comes from `initView` or a later `setHouse`; without one the report cannot
        // carry CustID or RoomID.
        if (house == null) {
            //请选择房屋
            view.showMsg("请选择房屋");
            return;
        }
        // A missing user ends the call with no message.
        if (user == null) {
            return;
        }



        // Argument order: community id, CustID, content, room id, phone, image URLs, visit time,
        // contact name.
        view.reportSubmit(community.getId(),house.getCustID(), content,
                StringUtils.isEmpty(house.getRoomID())?"0":house.getRoomID(),contactPhone, urls, handleTime,contactName
                );
    }

    @Override
    public void addImages(List<String> images) {
        // Each image goes through `addImage`, so both lists and the view update once per image. A
        // null list throws NullPointerException.
        for (String image : images) {
            addImage(image);
        }
    }
}
