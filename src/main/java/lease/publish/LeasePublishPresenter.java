/*
 * Drives the sale listing form from setup to submission. handleResult prepares the view, asks for
 * the community's tag settings and, when the intent carries a listing, copies it into both the
 * view and the fields. Picker callbacks strip the unit characters from their text before storing
 * values, while text inputs reach the presenter only as fillHouseInfo arguments. Images are kept
 * as one list that mixes hosted URLs with local paths, and tags are kept as the groups the user
 * selected. Both are turned into strings only at submission.
 */
package lease.publish;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.lease.LeaseSalePublishContract;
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
 * Presenter for the sale listing form. Form state lives in these fields until fillHouseInfo
 * validates it. Local images are uploaded first. onImagesUploaded then submits, creating a new
 * listing or, when houseDetail is set, updating an existing one.
 */
public class LeasePublishPresenter implements LeaseSalePublishContract.Presenter {

    private LeaseSalePublishContract.View2 view;

    /**
     * This is loaded once at construction, and fillHouseInfo stops with a message when it is null.
     */
    private UserBean user;

    private String title;

    private String address;

    private String communityId;

    private String area;

    private String bedRooms;

    private String livingRooms;

    private String kitchenRooms;

    private String bathRooms;

    private String floor;

    private String floorCount;

    /**
     * Holds 1 or 0, set from the elevator text or from a loaded listing.
     */
    private int hasElevator;

    /**
     * Holds the value last passed to selectGender, which styles the view only for 1 or 0.
     */
    private int gender;

    private String buildingAge;

    private String buildingType;

    private String price;

    private String name;

    private String mobile;

    private String remark;

    private String handoverDate;

    private String elevatorText;

    // 装修类型
    private String renovation;

    // 朝向
    private String orientation;

    /**
     * Entries starting with "http" are treated as already hosted, and all others are uploaded at
     * submission.
     */
    private List<String> imagePaths;

    /**
     * Rebuilt on every fillHouseInfo call and read by onImagesUploaded to build the final image
     * string.
     */
    private List<String> remoteImages;

    /**
     * Each entry is a tag group holding only its selected tags, and buildTagsJson serializes these
     * for submission.
     */
    private List<LeaseMarkBean> roomTags;

    /**
     * When this is non-null, onImagesUploaded updates the existing listing instead of creating a
     * new one.
     */
    private LeaseHouseDetailBean houseDetail;

    private CommunityBean community;

    private UserModel userModel;

    public LeasePublishPresenter(LeaseSalePublishContract.View2 view) {
        this.view = view;
        userModel = new UserModel();
        this.user = userModel.loadUserBean();
        this.community = userModel.loadCommunity();
        roomTags = new ArrayList<>();
        imagePaths = new ArrayList<>();
        remoteImages = new ArrayList<>();
        // Gender 1 matches the first case styled in selectGender. The kitchen count starts at "0"
        // because only a loaded listing sets it.
        gender = 1;
        kitchenRooms = "0";
    }

    @Override
    public void handleResult(Intent intent) {
        view.initActionBar();
        view.initListener();
        view.initRecyclerView();

        // This does nothing when no community was stored at construction.
        requestTagSetting();
        // If the extra is absent this stays null and the form starts empty as a new listing.
        houseDetail = (LeaseHouseDetailBean) intent.getSerializableExtra("LEASE_DETAIL");
        if (houseDetail != null)
            showHouseDetail();
    }

    private void requestTagSetting() {
        if (community != null)
            view.getTagSetting(community.getId(), "出售");
    }

    /**
     * 显示房源详细信息
     */
    private void showHouseDetail() {
        view.setEdTitleText(houseDetail.getTitle());
        view.setEdAddressText(houseDetail.getAddress());
        this.communityId = houseDetail.getCommunityId();
        view.setTvCommunityText(houseDetail.getCommName());
        view.setEdAreaText(String.valueOf(houseDetail.getBuildingArea()));
        this.bedRooms = String.valueOf(houseDetail.getBedRooms());
        this.livingRooms = String.valueOf(houseDetail.getLivingRooms());
        this.kitchenRooms = String.valueOf(houseDetail.getKitchenRooms());
        this.bathRooms = String.valueOf(houseDetail.getBathRooms());
        view.setTvHouseTypeText(houseDetail.getHouseType());
        view.setTvOrientationText(houseDetail.getOrientation());
        this.floor = String.valueOf(houseDetail.getFloor());
        this.floorCount = String.valueOf(houseDetail.getFloorCount());
        // For example, floor 5 of 12 is shown as "5层共12层".
        view.setTvFloorText(houseDetail.getFloor() + "层共" + houseDetail.getFloorCount() + "层");
        this.hasElevator = houseDetail.isHasElevator() ? 1 : 0;
        this.elevatorText = houseDetail.isHasElevator() ? "有电梯" : "无电梯";
        view.setTvLiftText(houseDetail.isHasElevator() ? "有电梯" : "无电梯");
        view.setTvRenovationText(houseDetail.getRenovation());
        this.buildingAge = String.valueOf(houseDetail.getBuildingAge());
        view.setTvBuildAgeText(houseDetail.getBuildingAge() + "年");
        view.setTvTranRoomDateText(houseDetail.getTranRoomTime());
        view.setTvUsePropertyText(houseDetail.getBuildingType());
        // The stored amount is shown divided by 10000, so 1500000 displays as "150.0".
        // fillHouseInfo multiplies the value back before submitting.
        view.setEdAmountText(String.valueOf(houseDetail.getAmount() / 10000.0));
        view.setEdNameText(houseDetail.getLinkman());
        // This stores the gender as well as styling the two buttons.
        selectGender(houseDetail.getLinkManSex());
        view.setEdMobileText(houseDetail.getLinkmanTel());
        view.setEtDescriptionText(StringUtils.isEmpty(houseDetail.getDescription()) ? "" : houseDetail.getDescription());
        // Img holds one path or comma-separated paths. Each becomes an entry, and setImages then
        // adopts imagePaths as its list.
        if (!StringUtils.isEmpty(houseDetail.getImg())) {
            if (houseDetail.getImg().contains(",")) {
                String[] urls = houseDetail.getImg().split(",");
                List<String> urlList = new ArrayList<>(Arrays.asList(urls));
                imagePaths.addAll(urlList);
            } else {
                imagePaths.add(houseDetail.getImg());
            }
            setImages(imagePaths);
        }
        // Seeding roomTags with the loaded tags means an edit that leaves the tags alone resubmits
        // them; setSelectedTags replaces them when the user picks again.
        roomTags.addAll(houseDetail.getTags());
        view.setOldTagsList(houseDetail.getTags());
    }

    @Override
    public void onTagsLoaded(String tagsJson) {
        List<LeaseMarkBean> tags = new Gson().fromJson(tagsJson, new TypeToken<List<LeaseMarkBean>>() {
        }.getType());
        // Gson yields null for null or empty input, so the view always gets a non-null list.
        tags = tags == null ? new ArrayList<LeaseMarkBean>() : tags;
        view.setRoomTagList(tags);
    }

    @Override
    public void setSelectedTags(List<LeaseMarkBean> tags) {
        // roomTags is rebuilt from scratch. Each group whose tag list passes the emptiness check
        // becomes a new bean with the same ID and name, holding only its selected tags. A group
        // may therefore be kept with none selected.
        roomTags.clear();
        for (LeaseMarkBean mark : tags) {
            if (!StringUtils.isEmpty(mark.getTags())) {
                LeaseMarkBean leaseMarkBean = new LeaseMarkBean();
                List<LeaseMarkBean.TagsBean> markTags = new ArrayList<>();
                for (LeaseMarkBean.TagsBean tagBean : mark.getTags()) {
                    if (tagBean.isSelected()) {
                        markTags.add(tagBean);
                    }
                }
                leaseMarkBean.setID(mark.getID());
                leaseMarkBean.setName(mark.getName());
                leaseMarkBean.setTags(markTags);
                roomTags.add(leaseMarkBean);
            }
        }
    }

    /**
     * 选择小区
     */
    @Override
    public void selectCommunity(CommunityBean community) {
        // A null choice is ignored, and the previous community id stays.
        if (community == null)
            return;
        this.communityId = community.getId();
        view.setTvCommunityText(community.getCommName());
    }

    /**
     * 户型
     *
     * @param bedRooms   房间
     * @param livingRoom 客厅
     * @param toilet     卫生间
     */
    @Override
    public void setRoomCounts(String bedRooms, String livingRoom, String toilet) {
        //房间
        if (!StringUtils.isEmpty(bedRooms) && bedRooms.length() > 1) {
            // Each picker value loses its last character, its unit, so "3" plus one unit character
            // becomes "3". A value of one character or less leaves the field as it was, and the
            // kitchen count is never set here.
            this.bedRooms = bedRooms.substring(0, bedRooms.length() - 1);
        }
        //客厅
        if (!StringUtils.isEmpty(livingRoom) && livingRoom.length() > 1) {
            this.livingRooms = livingRoom.substring(0, livingRoom.length() - 1);
        }
        //卫生间
        if (!StringUtils.isEmpty(toilet) && toilet.length() > 1) {
            this.bathRooms = toilet.substring(0, toilet.length() - 1);
        }
    }


    @Override
    public void setFloor(String floor, String floors, String other) {
        //第
        if (!StringUtils.isEmpty(floor) && floor.length() > 1) {
            // The floor value drops its last character only.
            this.floor = floor.substring(0, floor.length() - 1);
        }
        //共
        if (!StringUtils.isEmpty(floors) && floors.length() > 2) {
            // The total value drops one character at each end, so it must be longer than two
            // characters; a four-character value keeps its middle two.
            this.floorCount = floors.substring(1, floors.length() - 1);
        }
    }

    /**
     * 有无电梯
     */
    @Override
    public void setElevator(String elevator, String unused1, String unused2) {
        // The text is stored even when empty, so clearing it makes fillHouseInfo refuse.
        // hasElevator changes only for non-empty text, and any text other than exactly "有电梯"
        // counts as 0.
        this.elevatorText = elevator;
        if (!StringUtils.isEmpty(elevator)) {
            this.hasElevator = elevator.equals("有电梯") ? 1 : 0;
        }
    }

    /**
     * 建筑年代
     */
    @Override
    public void setBuildingAge(String buildTime, String unused1, String unused2) {
        if (!StringUtils.isEmpty(buildTime) && buildTime.length() > 1) {
            // The same trailing-unit rule applies here, so a value of one character or less leaves
            // the age unchanged.
            this.buildingAge = buildTime.substring(0, buildTime.length() - 1);
        }
    }

    @Override
    public void selectGender(int sex) {
        gender = sex;
        switch (sex) {
            case 1:
                view.tvSirBackground(R.drawable.bg_btn_gray_dark);
                view.tvSirTextColor(R.color.white_ff);
                view.tvLadyBackground(R.drawable.bg_btn_gray);
                view.tvLadyTextColor(R.color.textColor);
                break;
            case 0:
                view.tvSirBackground(R.drawable.bg_btn_gray);
                view.tvSirTextColor(R.color.textColor);
                view.tvLadyBackground(R.drawable.bg_btn_gray_dark);
                view.tvLadyTextColor(R.color.white_ff);
                break;
        }
    }

    @Override
    public void fillHouseInfo(String title, String address, String floorage,
                              String orientation, String renovation, String property,
                              String amount, String contacts, String phone, String description,
                              String transfer) {
        // Checks run in a fixed order and stop at the first failure, showing one message. Room
        // counts, floor, elevator and age come from the picker fields, and the rest come from the
        // arguments. No field is stored until every check passes.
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
        if (StringUtils.isEmpty(communityId)) {
            view.showMsg("请选择小区");
            return;
        }
        if (StringUtils.isEmpty(floorage)) {
            view.showMsg("请填写房屋面积");
            return;
        }
        if (StringUtils.isEmpty(title)) {
            view.showMsg("请输入标题");
            return;
        }
        if (StringUtils.isEmpty(bedRooms)) {
            view.showMsg("请选择户型");
            return;
        }
        if (StringUtils.isEmpty(orientation)) {
            view.showMsg("请选择朝向");
            return;
        }
        if (StringUtils.isEmpty(floor)) {
            view.showMsg("请选择楼层");
            return;
        }
        if (StringUtils.isEmpty(elevatorText)) {
            view.showMsg("请选择有无电梯");
            return;
        }
        if (StringUtils.isEmpty(renovation)) {
            view.showMsg("请选择装修类型");
            return;
        }
        if (StringUtils.isEmpty(buildingAge)) {
            view.showMsg("请选择建筑年代");
            return;
        }
        if (StringUtils.isEmpty(transfer)) {
            view.showMsg("请选择交房时间");
            return;
        }
        if (StringUtils.isEmpty(property)) {
            view.showMsg("请选择使用性质");
            return;
        }
        if (StringUtils.isEmpty(amount)) {
            view.showMsg("请填写租金");
            return;
        }
        if (StringUtils.isEmpty(contacts)) {
            view.showMsg("请填写姓名");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            view.showMsg("请填写手机号码");
            return;
        }
        this.title = title;
        this.address = address;
        this.area = floorage;
        this.orientation = orientation;
        this.renovation = renovation;
        this.handoverDate = transfer;
        this.buildingType = property;
        // The amount is scaled by 10000, so "150.5" is stored as "1505000.0". A non-numeric amount
        // makes parseDouble throw here.
        this.price = String.valueOf(Double.parseDouble(amount) * 10000);
        this.name = contacts;
        this.mobile = phone;
        this.remark = description;
        // 判断房屋图片列表
        if (!StringUtils.isEmpty(imagePaths) && imagePaths.size() > 0) {
            // 清空远程图片
            remoteImages.clear();
            // Order is kept within each group, but hosted URLs end up before uploaded ones in the
            // final string.
            List<String> localImages = new ArrayList<>();
            for (String imagePath : imagePaths) {
                if (imagePath.startsWith("http"))
                    remoteImages.add(imagePath);
                else
                    localImages.add(imagePath);
            }
            if (!StringUtils.isEmpty(localImages)) {
                // The upload result comes back through onImagesUploaded with the uploaded path
                // string.
                view.uploadImage(community.getId(), localImages);
            } else {
                // With nothing to upload, an empty path is passed, so the image string is just the
                // hosted part.
                onImagesUploaded("");
            }
        } else {
            // With no images, submission stops here, although the form values were already stored
            // above.
            view.showMsg("请添加图片");
        }
    }

    @Override
    public void onImagesUploaded(String path) {
        String imgUrl;
        if (!StringUtils.isEmpty(remoteImages)) {
            // The uploaded path is appended after the joined hosted URLs.
            imgUrl = StringUtils.join(remoteImages, true) + path;
        } else {
            imgUrl = path;
        }
        // Both branches send the same fields in the same order, and the update also sends the
        // listing id. The tag JSON is built fresh at this point from roomTags.
        if (houseDetail == null) {
            view.submitContent(title,
                    address
                    , user.getId()
                    , communityId
                    , area
                    , buildingType
                    , orientation,
                    floor,
                    floorCount,
                    renovation,
                    price,
                    name,
                    mobile,
                    gender, hasElevator, imgUrl,
                    bedRooms,
                    livingRooms,
                    kitchenRooms,
                    bathRooms,
                    remark,
                    buildingAge,
                    handoverDate, buildTagsJson());
        } else {
            view.updateContent(houseDetail.getId(), title,
                    address
                    , user.getId()
                    , communityId
                    , area
                    , buildingType
                    , orientation,
                    floor,
                    floorCount,
                    renovation,
                    price,
                    name,
                    mobile,
                    gender, hasElevator, imgUrl,
                    bedRooms,
                    livingRooms,
                    kitchenRooms,
                    bathRooms,
                    remark,
                    buildingAge,
                    handoverDate, buildTagsJson());
        }
    }

    @Override
    public void openCamera(int requestCode) {
        // This checks the same cap of 9 before the camera opens; addImage itself does not check
        // it.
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
        // The number of images already held is passed along, and 0 when the list is empty.
        view.toSelectView(requestCode, StringUtils.isEmpty(imagePaths) ? 0 : imagePaths.size());
    }

    @Override
    public void modifyImages() {
        // 进入修改图片界面
        view.toModifyImageActivity(imagePaths);
    }


    @Override
    public void setImages(List<String> list) {
        // The caller's list becomes the field itself. The modify control is hidden when the list
        // is empty, and the background shows the last path, or "" when there is none.
        imagePaths = list;
        view.setModifyImageVisible(StringUtils.isEmpty(imagePaths) ? View.GONE : View.VISIBLE);
        if (!StringUtils.isEmpty(imagePaths)) {
            String last = imagePaths.get(imagePaths.size() - 1);
            view.setImageBackground(last);
        } else {
            view.setImageBackground("");
        }
    }

    @Override
    public void addImage(String imagePath) {
        // Each call ends in setImages, so the background always shows the newest image.
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        Log.e("新增的图片", imagePath);
        imagePaths.add(imagePath);
        setImages(imagePaths);
    }

    @Override
    public void addImages(List<String> result) {
        // Each path goes through addImage, so setImages runs once per path.
        for (String path : result)
            addImage(path);
    }

    /**
     * Builds an array of objects with "ID" and "Tags"; a group with ID 2 and tags 7 and 9 gives
     * [{"ID":2,"Tags":[7,9]}]. Groups whose tag list fails the emptiness check are skipped, and
     * with no tags the result is "[]".
     */
    private String buildTagsJson() {
        JSONArray array = new JSONArray();
        try {
            if (!StringUtils.isEmpty(roomTags)) {
                for (LeaseMarkBean tagBean : roomTags) {
                    if (!StringUtils.isEmpty(tagBean.getTags())) {
                        JSONObject obj = new JSONObject();
                        obj.put("ID", tagBean.getID());
                        JSONArray tagArr = new JSONArray();
                        for (LeaseMarkBean.TagsBean bean : tagBean.getTags()) {
                            tagArr.put(bean.getID());
                        }
                        obj.put("Tags", tagArr);
                        array.put(obj);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged, and the array built so far is still returned.
            Logger.error(e);
        }
        return array.toString().trim();
    }
}
