/*
 * Presenter for one incident-report screen used for six report types, chosen by the "mState"
 * Intent extra. `initFromIntent` reads the type and an optional house. `initData` fills time,
 * phone, nickname and community, then sets title, visible sections, `houseType` and template text
 * per type. Choosing a house or public area stores it in `house` or `publicBean`. `submit` checks
 * the fields and requires a public area or a house depending on `houseType`. It then either has
 * the view upload images or calls `reportSubmit3("")`. `reportSubmit3` sends everything, including
 * `state`, through `getIncidentAccept`, using the fields `submit` stored.
 */
package pelrinex;

import com.google.gson.reflect.TypeToken;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import valriro.IncidentReportContract.IncidentReportPresenter;
import valriro.IncidentReportContract.IncidentReportView;
import thwy.cust.android.R;
import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.bean.Repair.PublicBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.DateUtils;
import thwy.cust.android.utils.StringUtils;

/**
 * @Description: 户内报事&公区报事&通知开水&通知开电&人员放行&车辆放行
 */

public class RepairTypePresenter implements IncidentReportPresenter {
    private IncidentReportView view;
    private UserModel userModel;

    private CommunityBean community;
    private HousesBean house;
    /**
     * Set only by `setPublic`. While it is null, `submit` rejects non-"户内" reports and
     * `reportSubmit3` sends an empty regional id.
     */
    private PublicBean publicBean;

    private String content;
    private String handleTime;
    private String contactName;
    private String contactPhone;
    private String remark = "";

    /**
     * Read from the Intent with default 0. A value outside 1–6 matches no switch case, so title
     * and sections keep the view's defaults and `houseType` stays "户内".
     */
    private int state;
    /**
     * Starts as "户内" and is changed by the switch in `initData` or by `setHouseType`. `submit`
     * treats any other value, including empty, as a public-area report.
     */
    private String houseType;
    private List<String> imagePaths;

    public RepairTypePresenter(IncidentReportView view) {
        this.view = view;
        userModel = new UserModel();
        houseType = "户内";
        imagePaths = new ArrayList<>();
    }

    /**
     * 1.0页面加载
     * @param intent
     */
    @Override
    public void initFromIntent(Intent intent) {
        view.initTitleBar();
        view.initImageRecyclerView();
        view.initListener();


        //加载传值
        this.state = intent.getIntExtra("mState", 0);
        // A missing extra gives null, and `initData` then falls back to the house stored in
        // `UserModel`.
        this.house = (HousesBean) intent.getSerializableExtra("mHouseBean");
        initData();
    }

    /**
     * 2.0初始化数据
     */
    private void initData(){
        //默认时间
        long h=System.currentTimeMillis()+1000*60*30;//默认将时间设为30分钟之后
        // Thirty minutes ahead, formatted without seconds.
        view.tvSelectTimeText(DateUtils.formatDate(h,"yyyy-MM-dd HH:mm"));
        //获取个人信息
        UserBean user = userModel.loadUserBean();
        if (user != null) {
            view.setTvMobileText(user.getMobile());
            view.setTvEtepairText(user.getNickName());
        }
        //获取小区信息
        community = userModel.loadCommunity();
        if (community != null) {
            view.setTvCommNameText(community.getCommName());
        }
        //获取房屋信息
        if (house == null) {
            house = userModel.loadHousesBean();
        }

        // `setHouse` ignores null, so with no house from either source the house label is left
        // unchanged.
        setHouse(house);

        // For example, state 2 sets `houseType` to "公区", hides the house row and shows the
        // public-area row, so `submit` will then require a `publicBean`.
        switch (state) {
            case 1:
                houseType = "户内";
                //户内报事
                view.setTvTitleText("户内报事");
                view.setRgTypeVisible(View.GONE);
                view.setHouseVisible(View.VISIBLE);
                view.setPublicVisible(View.GONE);
                break;
            case 2:
                houseType = "公区";
                //公区报事
                view.setTvTitleText("公区报事");
                view.setRgTypeVisible(View.GONE);
                view.setHouseVisible(View.GONE);
                view.setPublicVisible(View.VISIBLE);
                break;
            case 3:
                houseType = "户内";
                //通知开水
                view.setTvTitleText("通知开水");
                view.setRgTypeVisible(View.GONE);
                view.setHouseVisible(View.VISIBLE);
                view.setPublicVisible(View.GONE);
                view.setTvContentText("通知开水");
                break;
            case 4:
                houseType = "户内";
                //通知开电
                view.setTvTitleText("通知开电");
                view.setRgTypeVisible(View.GONE);
                view.setHouseVisible(View.VISIBLE);
                view.setPublicVisible(View.GONE);
                view.setTvContentText("通知开电");
                break;
            case 5:
                houseType = "户内";
                //人员放行
                view.setTvTitleText("人员放行");
                view.setRgTypeVisible(View.GONE);
                view.setHouseVisible(View.VISIBLE);
                view.setPublicVisible(View.GONE);
                // The content box is pre-filled with field labels for the user to complete.
                view.setTvContentText("姓名：\n电话：");
                break;
            case 6:
                houseType = "户内";
                //车辆放行
                view.setTvTitleText("车辆放行");
                view.setRgTypeVisible(View.GONE);
                view.setHouseVisible(View.VISIBLE);
                view.setPublicVisible(View.GONE);
                view.setTvContentText("车牌号码：\n姓名：\n电话：");
                break;
        }
    }

    /**
     * 3.0报事内容输入回调
     * @param contentText 报事内容
     */
    @Override
    public void onContentChanged(String contentText) {
        // Same rule as the other form: over 500 characters is red, and the counter reads
        // length/500.
        int length = (contentText == null ? "" : contentText).length();
        if (length > 500) {
            view.setTvContentCountTextColor(R.color.red_e42e32);
        } else {
            view.setTvContentCountTextColor(R.color.gray_9b);
        }
        view.setTvContentCountText(length + "/500");
    }

    /**
     * 4.0显示添加方式弹窗
     */
    @Override
    public void openImageSelectMethod() {
        view.showImageSelectMethodView();

    }

    /**
     * 5.0打开照相机
     * @param videoRequestCode 相机方法 缺省
     */
    @Override
    public void openCamera(int videoRequestCode) {
        view.toCameraView(videoRequestCode);

    }

    /**
     * 6.0打开系统相册
     * @param videoRequestCode 选择相册方式 缺省 多选
     */
    @Override
    public void openSelect(int videoRequestCode) {
        view.toSelectView(videoRequestCode);
    }

    /**
     * 7.0添加图片
     * @param image 图片
     */
    @Override
    public void addImage(String image) {
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        Log.e("新增的图片",image);
        // Duplicates are kept; `removeImage` drops only the first equal path.
        imagePaths.add(image);
        view.setImageList(imagePaths);
    }

    /**
     * 8.0删除图片
     * @param image 图片
     */
    @Override
    public void removeImage(String image) {
        if (imagePaths == null) {
            return;
        }
        imagePaths.remove(image);
        view.setImageList(imagePaths);
    }

    /**
     * 9.0打开房屋列表
     */
    @Override
    public void openHouseSelect() {
        UserBean user = userModel.loadUserBean();
        CommunityBean communityConfig = userModel.loadCommunity();

        if (user == null) {
            view.showMsg("登录失效请重新登录");
            return;
        }
        if (communityConfig == null) {
            view.showMsg("请选择小区");
            return;
        }

        // The view receives community id, user id and mobile to fetch the house list.
        view.House(communityConfig.getId(), user.getId(), user.getMobile());
    }

    /**
     * 10.0打开公区列表
     */
    @Override
    public void openPublicSelect() {
        // Listing public areas needs only the community, so no user check is made.
        CommunityBean communityConfig = userModel.loadCommunity();

        if (communityConfig == null) {
            view.showMsg("请选择小区");
            return;
        }

        view.getPublicList(communityConfig.getId());
    }

    /**
     * 11.0显示房屋选择弹框
     * @param data Json数据集
     */
    @Override
    public void showHouseDialog(String data) {
        List<HousesBean> list= new Gson().
                fromJson(data, new TypeToken<List<HousesBean>>() {}.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        view.showDialog(list);
    }

    /**
     * 12.0显示公区选择弹框
     * @param data Json数据集
     */
    @Override
    public void showPublicDialog2(String data) {
        // Malformed JSON throws; a null result becomes an empty list.
        List<PublicBean> list= new Gson().
                fromJson(data, new TypeToken<List<PublicBean>>() {}.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        view.showPublicDialog(list);
    }

    /**
     * 13.0选中房屋回调
     * @param houseBean 房屋
     */
    @Override
    public void setHouse(HousesBean houseBean) {
        if (houseBean == null) {
            return;
        }
        house = houseBean;
        // The label is community name, a space, then RoomSign. It replaces any house given by the
        // Intent.
        view.tvHouseText(house.getCommName() + " " + house.getRoomSign());
    }

    /**
     * 14.0选中公区回调
     * @param publicBean 公区
     */
    @Override
    public void setPublic(PublicBean publicBean) {
        if (publicBean == null) {
            return;
        }
        this.publicBean = publicBean;
        // The label shows the area's RegionalPlace; its RegionalID is what `reportSubmit3` sends.
        view.tvPublicText(publicBean.getRegionalPlace());
    }

    /**
     * 15.0提交报事
     * @param content 内容
     * @param houseText 房屋
     * @param requestTime 处理时间
     * @param contactName 联系人
     * @param contactPhone 联系电话
     */
    @Override
    public void submit(String content, String houseText, String requestTime, String contactName, String contactPhone) {
        // Stored before validation, so a rejected submit still replaces the values `reportSubmit3`
        // reads.
        this.content = content;
        this.handleTime = requestTime;
        this.contactName = contactName;
        this.contactPhone = contactPhone;

        if (StringUtils.isEmpty(content)) {
            view.showMsg("请输入报事内容");
            return;
        } else if (StringUtils.isEmpty(requestTime)) {
            view.showMsg("请选择处理时间");
            return;
        } else if (StringUtils.isEmpty(contactName)) {
            view.showMsg("请输入联系人");
            return;
        } else if (StringUtils.isEmpty(contactPhone)) {
            view.showMsg("请输入联系电话");
            return;
        }

        // For example, `houseType` "公区" needs a chosen public area and ignores `houseText`, while
        // "户内" needs non-empty house text but no public area.
        if (StringUtils.isEmpty(houseType) || !houseType.equals("户内")) {
            if (publicBean == null) {
                view.showMsg("请选择公区");
                return;
            }
        } else {
            if (StringUtils.isEmpty(houseText)) {
                view.showMsg("请选择房屋");
                return;
            }
        }

        community = userModel.loadCommunity();
        // A copy is taken, so later image edits do not affect the list handed to the upload.
        List<String> images = new ArrayList<>(imagePaths);
        if (community != null) {
            if (images.size() > 0) {
                // With images, they are uploaded under the community's CommID. Without images,
                // `reportSubmit3` is called with an empty URL string.
                view.uploadImage(community.getCommID(), images);
            } else {
                reportSubmit3("");
            }
        } else {
            view.showMsg("小区不能为空!");
        }
    }

    /**
     * 16.0提交报事3
     * @param urls 图片路径
     */
    @Override
    public void reportSubmit3(String urls) {


        userModel.loadHousesBean();
              if (community==null) {
            //配置信息为空
            return;
        }
        // A house is required even for public-area reports, because CustID and RoomID always come
        // from it.
        if (house == null) {
            //请选择房屋
            view.showMsg("请选择房屋");
            return;
        }
        // The kind is "户内" when `houseType` contains "户内", otherwise "公区". An empty RoomID becomes
        // "0" and the regional id is turned into a string. `state` is passed last so the view
        // knows the report type; for example, state 3 with no area chosen sends "户内" and regional
        // id "".
        view.getIncidentAccept(community.getId(),houseType.contains("户内")?"户内":"公区", house.getCustID(),content,
                StringUtils.isEmpty( house.getRoomID())?"0":house.getRoomID(),contactPhone, contactName, publicBean == null ? "" :
                        String.valueOf(publicBean.getRegionalID()),urls,handleTime,"",state);
    }

    /**
     * 17.0图片多选添加
     * @param images
     */
    @Override
    public void addImages(List<String> images) {
        for (String image : images) {
            // Each image goes through `addImage`, so the view refreshes once per image. A null
            // list throws NullPointerException.
            addImage(image);
        }
    }

    @Override
    public void setHouseType(String houseType) {
        // This overrides the type set in `initData` and decides which of house or public area
        // `submit` requires.
        this.houseType = houseType;
    }
}
