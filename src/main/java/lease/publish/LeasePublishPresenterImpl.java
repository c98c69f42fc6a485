/*
 * Drives a form for publishing or editing a rental-house listing. handleResult sets up the view,
 * asks for the community's tag options and, when the intent carries a LEASE_DETAIL bean, fills the
 * form from it and switches submission to update mode. Pickers report room counts, floor,
 * elevator, rent type, gender, community, tags and images through the setter methods, which keep
 * the chosen values in fields rather than in the view. fillHouseInfo validates the typed inputs
 * together with those fields, stores them, and then either asks the view to upload local images or
 * calls onImagesUploaded directly. onImagesUploaded merges remote URLs with the upload result and
 * sends every value, plus the tags as JSON, to submitContent or updateContent, so it relies on
 * fillHouseInfo having run first.
 */
package lease.publish;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.Gson;

import app.lease.LeaseRentPublishContract;
import log.Logger;
import com.google.gson.reflect.TypeToken;
import thwy.cust.android.R;
import thwy.cust.android.bean.Lease.LeaseHouseDetailBean;
import thwy.cust.android.bean.Lease.LeaseMarkBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.model.User.UserBean;
import thwy.cust.android.model.User.UserModel;
import thwy.cust.android.utils.StringUtils;

/**
 * Description : <出租房源发布>
 */

public class LeasePublishPresenterImpl implements LeaseRentPublishContract.Presenter {
    private LeaseRentPublishContract.View2 view;                //界面
    private UserBean user;                                      //用户模型
    private CommunityBean community;                            //小区模型
    private String title;                                       //标题
    private String address;                                     //地址
    private String communityId;                                 //小区id
    private String bedRooms;                                    //卧室
    private String livingRooms;                                 //客厅
    private String kitchenRooms;                                //厨房
    private String bathRooms;                                   //卫生间
    private String floor;                                       //楼层
    private String floorCount;                                  //楼层数
    private String liftText;                                    //电梯
    /**
     * 1 or 0, derived from liftText; an int field, so it starts at 0 for a new listing.
     */
    private int hasElevator;                                    //电梯
    private String renovation;                                  //装修
    private String amount;                                      //租金
    private String linkman;                                     //联系人
    private String mobile;                                      //电话
    private int gender;                                         //性别
    /**
     * Mixes remote URLs starting with "http" from a loaded listing with local paths added by the
     * user; fillHouseInfo separates the two at submit time.
     */
    private List<String> imagePaths;                            //图片
    /**
     * Rebuilt on each submit from the http entries of imagePaths, and placed before the upload
     * result in onImagesUploaded.
     */
    private List<String> uploadedUrls;                          //已经上传照片
    private UserModel userModel;                                //用户服务类
    /**
     * Non-null only when the intent carried a listing, which turns the final call into
     * updateContent.
     */
    private LeaseHouseDetailBean houseDetail;               //房源详情
    private String rentType;                                    //出租类型
    private String area;                                        //面积
    private String orientation;                                 //朝向
    private String propertyUse;                                 //使用性质
    private String description;                                 //备注
    /**
     * Holds either the loaded listing's tags or the selection from setSelectedTags;
     * buildRoomTagsJson serializes it.
     */
    private List<LeaseMarkBean> roomTags;                       //标签

    /**
     * Reads the logged-in user and the home-screen community once; neither is reloaded later, and
     * fillHouseInfo refuses to submit while either is null.
     */
    public LeasePublishPresenterImpl(LeaseRentPublishContract.View2 view) {
        this.view = view;
        userModel = new UserModel();
        this.user = userModel.loadUserBean();
        this.community = userModel.loadCommunity();
        this.roomTags = new ArrayList<>();
        this.imagePaths = new ArrayList<>();
        this.uploadedUrls = new ArrayList<>();
        // Defaults for a new listing. kitchenRooms is never set by setRoomCounts, so it stays "0"
        // unless a house detail is loaded.
        this.rentType = "整租";
        this.gender = 1;
        this.kitchenRooms = "0";
    }

    @Override
    public void handleResult(Intent intent) {
        // The view is set up before tags are requested or any detail is filled into it.
        view.initActionBar();
        view.initListener();
        view.initRecyclerView();
        loadTagSetting();

        // The detail bean is optional, and its presence alone decides whether onImagesUploaded
        // creates or updates a listing.
        houseDetail = (LeaseHouseDetailBean) intent.getSerializableExtra("LEASE_DETAIL");
        if (houseDetail != null) {
            fillHouseDetail();
        }
    }

    //获取房源标签
    private void loadTagSetting() {
        if(community!=null){
            // Tags are requested for the home community's id, not for the communityId chosen on
            // this form.
            view.getTagSetting(community.getId(), "出租");
        }
    }

    /**
     * Copies a loaded listing into the view and into the fields that fillHouseInfo checks; counts
     * are stored as strings to match the values that the picker setters store.
     */
    private void fillHouseDetail() {
        view.setEdTitleText(houseDetail.getTitle());                                                                    //标题
        view.setEdAddressText(houseDetail.getAddress());                                                                    //地址

        this.communityId = houseDetail.getCommunityId();
        view.setTvCommunityText(houseDetail.getCommName());                                     //小区
        view.setEdAreaText(String.valueOf(houseDetail.getBuildingArea()));                                                                    //面积

        this.bedRooms = String.valueOf(houseDetail.getBedRooms());                                                              //卧室
        this.livingRooms = String.valueOf(houseDetail.getLivingRooms());                                                        //客厅
        this.kitchenRooms = String.valueOf(houseDetail.getKitchenRooms());                                                      //厨房
        this.bathRooms = String.valueOf(houseDetail.getBathRooms());                                                            //卫生间

        view.setTvHouseTypeText(houseDetail.getHouseType());                                    //户型
        view.setTvOrientationText(houseDetail.getOrientation());                                //朝向

        this.floor = String.valueOf(houseDetail.getFloor());                                                                    //楼层
        this.floorCount = String.valueOf(houseDetail.getFloorCount());                                                                    //楼层数
        // For floor 5 of 18 this shows "5层共18层".
        view.setTvFloorText(houseDetail.getFloor()+"层共"+houseDetail.getFloorCount()+"层");                           //楼层

        // Elevator state is kept twice: hasElevator as 1 or 0 for submission, and liftText, which
        // fillHouseInfo checks for emptiness.
        this.hasElevator = houseDetail.isHasElevator() ? 1 : 0;                                                                         //是否有电梯
        this.liftText = houseDetail.isHasElevator() ? "有电梯": "无电梯";
        view.setTvLiftText(houseDetail.isHasElevator() ? "有电梯" : "无电梯");                                                       //是否有电梯

        view.setTvRenovationText(houseDetail.getRenovation());                                  //装修类型
        view.setTvUsePropertyText(houseDetail.getBuildingType());                               //使用性质

        this.rentType = houseDetail.getBussType();
        view.setRgSelectedText(houseDetail.getBussType());                                            //出租类型
        view.setEdAmountText(String.valueOf(houseDetail.getAmount()));                                                          //租金
        view.setEdNameText(houseDetail.getLinkman());                                           //联系人

        selectGender(houseDetail.getLinkManSex());
        view.setEdMobileText(houseDetail.getLinkmanTel());                                      //电话
        view.setEtDescriptionText(StringUtils.isEmpty(houseDetail.getDescription()) ? "" : houseDetail.getDescription());                                //备注

        // The image field holds comma-separated paths, and a value without a comma is added as is;
        // setImages then adopts imagePaths itself, so later additions go to the same list.
        if (!StringUtils.isEmpty(houseDetail.getImg())) {
            if (houseDetail.getImg().contains(",")) {
                String[] paths = houseDetail.getImg().split(",");
                imagePaths.addAll(Arrays.asList(paths));
            } else {
                imagePaths.add(houseDetail.getImg());
            }
            setImages(imagePaths);
        }
        // Preselected tags are kept so an edit submitted unchanged still sends them.
        // setSelectedTags replaces this list once the user changes tags.
        roomTags.addAll(houseDetail.getTags());//添加选中集合
        view.setOldTagsList(houseDetail.getTags());//设置已选标签
    }

    @Override
    public void onTagsLoaded(String tagsJson) {
        Gson gson = new Gson();
        // Gson returns null when the input holds no JSON value, so an empty list is passed to the
        // view instead of null.
        List<LeaseMarkBean> tagsBeanList = gson.fromJson(tagsJson,
                new TypeToken<List<LeaseMarkBean>>() {
                }.getType());
        if (tagsBeanList == null) {
            tagsBeanList = new ArrayList<>();
        }
        view.setRoomTagList(tagsBeanList);//设置标签
    }

    @Override
    public void setSelectedTags(List<LeaseMarkBean> list) {
        // Rebuilds roomTags from the full tag tree by copying each group with only its selected
        // tags. A group with options but none selected is still added with an empty list, and
        // buildRoomTagsJson drops it later; a group with no options is skipped.
        this.roomTags.clear();
        for (LeaseMarkBean bean : list) {
            if (!StringUtils.isListEmpty(bean.getTags())) {
                LeaseMarkBean leaseMarkBean = new LeaseMarkBean();
                List<LeaseMarkBean.TagsBean> tagsBeanList = new ArrayList<>();
                for (LeaseMarkBean.TagsBean bean2 : bean.getTags()) {
                    if (bean2.isSelected()) tagsBeanList.add(bean2);
                }
                leaseMarkBean.setID(bean.getID());
                leaseMarkBean.setName(bean.getName());
                leaseMarkBean.setTags(tagsBeanList);
                roomTags.add(leaseMarkBean);
            }
        }
    }

    @Override
    public void selectCommunity(CommunityBean communityBean) {
        // A null pick is ignored. Only communityId and its label change, while the home community
        // still supplies the id for tag loading and image upload.
        if (communityBean == null) return;
        this.communityId = communityBean.getId();
        view.setTvCommunityText(communityBean.getCommName());
    }

    @Override
    public void setRoomCounts(String bedRooms, String livingRooms, String bathRooms) {
        // Each value keeps all but its last character, and only when it has at least two
        // characters: "12X" gives "12", while "3" or an empty value leaves the previous count in
        // place.
        if (!StringUtils.isEmpty(bedRooms) && bedRooms.length() > 1) {
            this.bedRooms = bedRooms.substring(0, bedRooms.length() - 1);
        }
        if (!StringUtils.isEmpty(livingRooms) && livingRooms.length() > 1) {
            this.livingRooms = livingRooms.substring(0, livingRooms.length() - 1);
        }
        if (!StringUtils.isEmpty(bathRooms) && bathRooms.length() > 1) {
            this.bathRooms = bathRooms.substring(0, bathRooms.length() - 1);
        }
    }

    @Override
    public void setFloor(String floor, String floorCount, String unused) {
        // floor loses its last character and floorCount loses its first and last, so "5层" gives
        // "5" and "共18层" gives "18"; floorCount needs at least three characters, or that field
        // keeps its old value.
        if (!StringUtils.isEmpty(floor) && floor.length() > 1) {
            this.floor = floor.substring(0, floor.length() - 1);
        }
        if (!StringUtils.isEmpty(floorCount) && floorCount.length() > 2) {
            this.floorCount = floorCount.substring(1, floorCount.length() - 1);
        }
    }

    @Override
    public void setElevator(String liftText, String unused1, String unused2) {
        this.liftText = liftText;

        // Only the exact text "有电梯" gives 1, and any other non-empty text gives 0. Empty text
        // keeps the old flag, but liftText is still set to it, and fillHouseInfo then rejects the
        // form.
        if (!StringUtils.isEmpty(liftText))
            this.hasElevator = liftText.equals("有电梯") ? 1 : 0;
    }

    @Override
    public void selectHouseType(String rentType) {
        this.rentType = rentType;
    }

    @Override
    public void selectGender(int gender) {
        this.gender = gender;
        // 0 highlights the lady button and 1 the sir button by giving it the dark background with
        // white text; any other value is stored but leaves both buttons unchanged.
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
    public void fillHouseInfo(String title, String address, String area, String orientation, String renovation, String propertyUse, String amount, String linkman, String mobile, String des) {
        // The checks run in a fixed order, and the first failure shows its message and returns
        // before any field is stored. Picker-set fields such as communityId, bedRooms, floor and
        // liftText are checked here alongside the typed text.
        if (user == null) {
            view.showMsg("请先登录");
            return;
        }

        if (community == null) {
            view.showMsg("请先在首页选择小区");
            return;
        }
        if (StringUtils.isEmpty(title)) {
            view.showMsg("请输入标题");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            view.showMsg("请输入地址");
            return;
        }
        if (StringUtils.isEmpty(this.communityId)) {
            view.showMsg("请选择小区");
            return;
        }
        if (StringUtils.isEmpty(area)) {
            view.showMsg("请填写房屋面积");
            return;
        }
        if (StringUtils.isEmpty(title)) {
            view.showMsg("请输入标题");
            return;
        }
        if (StringUtils.isEmpty(this.bedRooms)) {
            view.showMsg("请选择户型");
            return;
        }
        if (StringUtils.isEmpty(orientation)) {
            view.showMsg("请选择朝向");
            return;
        }
        if (StringUtils.isEmpty(this.floor)) {
            view.showMsg("请选择楼层");
            return;
        }
        if (StringUtils.isEmpty(this.liftText)) {
            view.showMsg("请选择有无电梯");
            return;
        }
        if (StringUtils.isEmpty(renovation)) {
            view.showMsg("请选择装修类型");
            return;
        }
        if (StringUtils.isEmpty(propertyUse)) {
            view.showMsg("请选择使用性质");
            return;
        }
        if (StringUtils.isEmpty(amount)) {
            view.showMsg("请填写租金");
            return;
        }
        if (StringUtils.isEmpty(linkman)) {
            view.showMsg("请填写姓名");
            return;
        }
        if (StringUtils.isEmpty(mobile)) {
            view.showMsg("请填写手机号码");
            return;
        }

        // These values are kept in fields because onImagesUploaded, which receives the upload
        // result, reads them from there rather than from parameters.
        this.title = title;
        this.address = address;
        this.area = area;
        this.orientation = orientation;
        this.renovation = renovation;
        this.propertyUse = propertyUse;
        this.amount = amount;
        this.linkman = linkman;
        this.mobile = mobile;
        this.description = des;

        // At least one image is required, and this check comes after the fields above were stored.
        // uploadedUrls is cleared first so a retried submit does not repeat remote URLs, and only
        // non-http paths are uploaded; with none, submission continues at once with an empty
        // upload result.
        if (!StringUtils.isListEmpty(imagePaths) && imagePaths.size() > 0) {
            uploadedUrls.clear();
            List<String> localPaths = new ArrayList<>();
            for (String path : imagePaths) {
                if(path.startsWith("http")){
                    this.uploadedUrls.add(path);
                }else{
                    localPaths.add(path);
                }
            }
            if (!StringUtils.isListEmpty(localPaths)) {
                view.uploadImage(community.getId(), localPaths);
            } else {
                onImagesUploaded("");
            }
        } else {
            view.showMsg("请添加图片");
        }
    }

    @Override
    public void onImagesUploaded(String imguUrl) {
        // With remote URLs kept, the result is listToString of them followed directly by the
        // upload string; without any, it is the upload string alone.
        String urls;
        if (!StringUtils.isListEmpty(uploadedUrls)) {
            urls = StringUtils.listToString(uploadedUrls, true) + imguUrl;
        } else {
            urls = imguUrl;
        }

        // Both branches use user.getId(), so this must follow a fillHouseInfo call that passed its
        // user check.
        if (houseDetail == null) {
            view.submitContent(title, address, user.getId(), communityId, area, this.propertyUse,
                    orientation, floor, floorCount, rentType, renovation, amount, linkman, mobile,
                    gender, hasElevator, urls, bedRooms, livingRooms, kitchenRooms, bathRooms,
                    description, buildRoomTagsJson());
        } else {
            view.updateContent(houseDetail.getId(), title, address,
                    user.getId(), communityId, area, this.propertyUse,
                    orientation, floor, floorCount, rentType, renovation, amount, linkman, mobile,
                    gender, hasElevator, urls, bedRooms, livingRooms, kitchenRooms, bathRooms,
                    description, buildRoomTagsJson());
        }
    }

    @Override
    public void openCamera(int requestCode) {
        // The cap of 9 counts both remote and local paths; addImage does not check it, so only
        // this method and openImageSelector enforce it.
        if (!StringUtils.isListEmpty(imagePaths) && imagePaths.size() >= 9) {
            view.showMsg("最多添加9张图片");
            return;
        }
        view.toCameraView(requestCode);
    }

    @Override
    public void openImageSelector(int requestCode) {
        if (!StringUtils.isListEmpty(imagePaths) && imagePaths.size() >= 9) {
            view.showMsg("最多添加9张图片");
            return;
        }
        // Passes the number of images already chosen, or 0 when the list is empty or null.
        view.toSelectView(requestCode, StringUtils.isListEmpty(imagePaths) ? 0 : imagePaths.size());
    }

    @Override
    public void modifyImages() {
        // Hands over the presenter's own list rather than a copy; an edited list can be applied
        // through setImages.
        view.toModifyImageActivity(imagePaths);
    }

    @Override
    public void setImages(List<String> paths) {
        // Keeps the caller's list itself, so later additions through addImage also change
        // that list.
        this.imagePaths = paths;
        // The modify button shows only when there are images, and the preview shows the last path
        // in the list or is cleared with an empty path.
        view.setModifyImageVisible(StringUtils.isListEmpty(paths) ? View.GONE : View.VISIBLE);
        if (!StringUtils.isListEmpty(paths)) {
            String path = paths.get(paths.size() - 1);
            view.setImageBackground(path);
        } else {
            view.setImageBackground("");
        }
    }

    @Override
    public void addImage(String newImagePath) {
        // The list is created here because setImages accepts a null list.
        if (imagePaths == null) imagePaths = new ArrayList<>();
        Log.e("新增的图片", newImagePath);
        imagePaths.add(newImagePath);
        setImages(imagePaths);
    }

    @Override
    public void addImages(List<String> images) {
        // Each path goes through addImage, so the view refreshes once per image and the 9-image
        // cap is not applied.
        for (String newImagePath : images) {
            addImage(newImagePath);
        }
    }

    //将选中的标签转成JSON
    private String buildRoomTagsJson() {
        // Builds one object per group, holding the group ID and its tag IDs: a group with ID 7 and
        // selected tags 3 and 5 gives one object with ID 7 and Tags [3,5]. Groups with no tags are
        // left out, so no selection gives "[]". A JSON error is logged, and whatever was built so
        // far is returned.
        JSONArray array = new JSONArray();
        try {
            if (!StringUtils.isListEmpty(roomTags)) {
                for (LeaseMarkBean birthTypeBeen : roomTags) {
                    if (!StringUtils.isListEmpty(birthTypeBeen.getTags())) {
                        JSONObject object = new JSONObject();
                        object.put("ID", birthTypeBeen.getID());

                        JSONArray array2 = new JSONArray();
                        for (LeaseMarkBean.TagsBean tagsBean : birthTypeBeen.getTags()) {
                            array2.put(tagsBean.getID());
                        }
                        object.put("Tags", array2);
                        array.put(object);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        return array.toString().trim();
    }
}
