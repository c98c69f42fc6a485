/*
 * The presenter gathers images, tags, community, room counts, building age, floor, elevator,
 * gender and typed details. It receives the tag JSON and the uploaded image addresses as Strings.
 * The view captures and uploads images with a community code and fetches tag settings. It has a
 * setter per form field and submits either a new listing or an update of an existing ID.
 */
package app.lease;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.Lease.LeaseMarkBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Sale listing form. Compared with the rent form it adds setBuildingAge, a use-property field and
 * setters for build age and transfer date.
 */
public interface LeaseSalePublishContract {

    interface Presenter {
        void modifyImages();

        void handleResult(Intent intent);

        void setImages(List<String> images);

        void addImages(List<String> images);

        void setSelectedTags(List<LeaseMarkBean> tags);

        void selectCommunity(CommunityBean community);

        /**
         * Image addresses come back as one String, the same type that submitContent and
         * updateContent take as imgIds.
         */
        void onImagesUploaded(String imageUrls);

        /**
         * Takes one more argument than the rent form's version: transfer, the hand-over date, at
         * the end.
         */
        void fillHouseInfo(String title, String address, String floorage, String orientation, String renovation, String property, String amount, String contacts, String phone, String description, String transfer);

        /**
         * Has the same three-String shape as setFloor and setElevator; the last two arguments are
         * named unused.
         */
        void setBuildingAge(String buildingAge, String unused1, String unused2);

        void setRoomCounts(String bedRooms, String livingRooms, String bathRooms);

        void setFloor(String floor, String floorCount, String unused);

        void setElevator(String elevator, String unused1, String unused2);

        /**
         * Tags arrive as raw JSON text, while the view's tag setters take LeaseMarkBean lists.
         */
        void onTagsLoaded(String tagsJson);

        void addImage(String path);

        void openCamera(int requestCode);
        void openImageSelector(int requestCode);

        void selectGender(int gender);
    }

    interface View2 extends BaseView {
        void initActionBar();

        void initListener();

        /**
         * 跳转到相机界面
         */
        void toCameraView(int type);

        /**
         * 跳转到选择界面
         */
        void toSelectView(int type, int position);

        /**
         * 是否显示修改图片按钮
         */
        void setModifyImageVisible(int visible);

        /**
         * 设置警告图片
         */
        void setImageBackground(String imgSrc);

        /**
         * 初始化recyclerview
         */
        void initRecyclerView();

        /**
         * Four resource-ID setters style the sir and lady buttons, background and text color for
         * each.
         */
        void tvSirBackground(int resID);

        void tvSirTextColor(int resID);

        void tvLadyBackground(int resID);

        void tvLadyTextColor(int resID);

        void uploadImage(String communityCode, List<String> files);

        void toModifyImageActivity(List<String> images);

        /**
         * Submits 24 values, with direction and lift as ints and the rest as Strings. Unlike the
         * rent form it has no gender argument, and it adds the transfer time, real owner and use
         * property.
         */
        void submitContent(String imgIds, String title, String communityCode, String userId, String sendUserID, String mobile, String roomName, String houseTypeValue, String constructionArea, String houseAmount, String roomTypeValue,String totalFloor, String floorValue, int directionValue, int liftValue, String buildingAge, String decorationValue, String description, String tranTime, String realOwner,String tags,String otherExpenses, String userName, String useProperty);

        void getTagSetting(String communityCode, String type);

        void setRoomTagList(List<LeaseMarkBean> list);

        void setOldTagsList(List<LeaseMarkBean> list);

        /**
         * Argument order differs from submitContent: this call adds the ID and a ticketCode, moves
         * buildingAge and sendUserID, and has no useProperty. Arguments must therefore be matched
         * by name, not by position.
         */
        void updateContent(String id, String imgIds, String ticketCode, String title, String communityCode, String userId, String buildingAge, String mobile, String roomName, String houseTypeValue, String constructionArea, String houseAmount, String roomTypeValue, String decorationValue, int directionValue, int liftValue, String floorValue, String totalFloor, String description, String tranTime, String realOwner,String tags,String otherExpenses, String sendUserID, String userName);

        /**
         * 设置公寓
         */
        void setTvCommunityText(String name);

        /**
         * 设置户型
         */
        void setTvHouseTypeText(String houseType);

        /**
         * 设置楼层
         */
        void setTvFloorText(String floor);

        /**
         * 设置电梯
         */
        void setTvLiftText(String belowStairs);

        /**
         * 设置装修程度
         */
        void setTvRenovationText(String renovationText);

        /**
         * 设置朝向
         */
        void setTvOrientationText(String orientationText);

        /**
         * 设置写字楼房屋用途
         */
        void setTvUsePropertyText(String useProperty);

        /**
         * The build age and the transfer date below both reach the view as Strings.
         */
        void setTvBuildAgeText(String houseBuildingDate);
        void setTvTranRoomDateText(String houseTranRoomDate);
        /**
         * 联系电话
         */
        void setEdMobileText(String mobile);

        /**
         * 联系人姓名
         */
        void setEdNameText(String ownerName);

        void setEdAddressText(String address);

        void setEdAreaText(String area);

        void setEdTitleText(String title);

        void setEdAmountText(String amount);

        void setEtDescriptionText(String description);
    }
}
