/*
 * Contract for the rent listing form. The presenter collects images, tags, community, house type,
 * room counts, floor, elevator, gender and the typed house details. It also receives the uploaded
 * image addresses and the tag JSON. The view captures and uploads images with a community code and
 * fetches tag settings. It has a setter per form field and submits either a new listing through
 * submitContent or an update by ID through updateContent.
 */
package app.lease;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.Lease.LeaseMarkBean;
import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.ui.Base.BaseView;

public interface LeaseRentPublishContract {

    interface Presenter {
        void modifyImages();

        void handleResult(Intent intent);

        void setImages(List<String> images);

        void addImages(List<String> images);

        void setSelectedTags(List<LeaseMarkBean> tags);

        void selectCommunity(CommunityBean community);

        /**
         * Image addresses come back as a single String; both submit calls also take the images as
         * one String, imgIds.
         */
        void onImagesUploaded(String imageUrls);

        /**
         * Takes ten free-text fields as Strings, area and amount included.
         */
        void fillHouseInfo(String title, String address, String area, String orientation, String renovation, String propertyUse, String amount, String linkman, String mobile, String des);

        void setRoomCounts(String bedRooms, String livingRooms, String bathRooms);

        /**
         * Has the same three-String shape as setRoomCounts and setElevator; here the third
         * argument is named unused.
         */
        void setFloor(String floor, String floorCount, String unused);

        void setElevator(String elevator, String unused1, String unused2);

        /**
         * Tags come in as raw JSON text, while setRoomTagList and setOldTagsList take
         * LeaseMarkBean lists.
         */
        void onTagsLoaded(String tagsJson);

        void selectHouseType(String houseType);

        void addImage(String path);

        /**
         * The camera and the image selector take the request code that comes back to the view's
         * onActivityResult.
         */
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
         * The sir and lady buttons are styled through four resource-ID setters for background and
         * text color; submitContent takes the gender as an int.
         */
        void tvSirBackground(int resID);

        void tvSirTextColor(int resID);

        void tvLadyBackground(int resID);

        void tvLadyTextColor(int resID);

        void uploadImage(String communityCode, List<String> files);

        void toModifyImageActivity(List<String> images);

        /**
         * Submits a new listing with 23 values; gender and orientation are ints, and every other
         * value, prices and area included, is a String.
         */
        void submitContent(String imgIds, String title, String communityCode, String userId, String userName, String mobile,
                           String roomName, String constructionArea, String houseTypeValue, String payTypeValue,
                           String thisPrice, String minUseTime, String minUseTimeUnit, String otherPrice, int gender,
                           int orientationValue, String feesDesc, String houseDesc, String floorValue,
                           String buildingAge, String decorationValue, String tagValues, String description);

        void getTagSetting(String communityCode, String type);

        void setRoomTagList(List<LeaseMarkBean> list);

        void setOldTagsList(List<LeaseMarkBean> list);

        /**
         * Takes the listing ID first, then the same 23 values in the same order as submitContent,
         * with gender named genderIndex.
         */
        void updateContent(String id, String imgIds, String title, String communityCode, String userId, String userName, String mobile, String roomName, String constructionArea, String houseTypeValue, String payTypeValue, String thisPrice, String minUseTime, String minUseTimeUnit, String otherPrice, int genderIndex, int orientationValue, String feesDesc, String houseDesc, String floorValue, String buildingAge, String decorationValue, String tagValues, String description);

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
         * 联系电话
         */
        void setEdMobileText(String mobile);

        /**
         * 联系人姓名
         */
        void setEdNameText(String ownerName);

        /**
         * Gender is set back on the form as text, while submitContent sends it as an int.
         */
        void setRgSelectedText(String gender);

        void setEdAddressText(String address);

        void setEdAreaText(String area);

        void setEdTitleText(String title);

        void setEdAmountText(String amount);

        void setEtDescriptionText(String description);
    }
}
