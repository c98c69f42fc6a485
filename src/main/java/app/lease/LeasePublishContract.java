package app.lease;

import java.util.List;

import thwy.cust.android.bean.Select.CommunityBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Publish form: images, deal type, gender and community, with image upload and submit.
 */
public interface LeasePublishContract {


    interface Presenter {
        void init();

        void addImages(List<String> images);

        void setImages(List<String> images);

        void setDealType(String dealType);

        void selectGender(int gender);

        void setCommunity(CommunityBean community);

        void openImageSelector(int requestCode);

        void addImage(String path);

        void openCamera(int requestCode);

        void modifyImages();

        void onImagesUploaded(String imageUrls);

        void submit();
    }

    interface View2 extends BaseView {
        void initActionBar();

        void initListener();

        void toCameraView(int type);

        void toSelectView(int type, int position);

        void setModifyImageVisible(int visible);

        void setImageBackground(String imgSrc);

        void setTvAmountTitleText(String text);

        void setTvAmountUnitText(String unit);

        void setTvCommunityText(String text);

        void initRecyclerView();

        /**
         * The tvSir and tvLady setters take resource IDs for the background and text color of the
         * two gender choices.
         */
        void tvSirBackground(int resID);

        void tvSirTextColor(int resID);

        void tvLadyBackground(int resID);

        void tvLadyTextColor(int resID);

        void uploadImage(String communityCode, List<String> files);

        void toModifyImageActivity(List<String> images);

        /**
         * Publishes the form once its pictures are uploaded: the presenter hands over what it holds
         * (the user, the chosen community, rent or sale, the contact's gender and the picture
         * addresses) and the view adds its typed fields.
         */
        void submitContent(String userId, String commId, String bussType, int sex, String imgs);

    }
}
