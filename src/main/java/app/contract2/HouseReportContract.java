package app.contract2;

import android.content.Intent;

import java.util.List;

import thwy.cust.android.bean.House.HousesBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract for HouseReport MVP pattern
 */
public interface HouseReportContract {

    /**
     * View interface - defines UI operations
     */
    interface HouseReportView extends BaseView {
        // Image selection
        void showImageSelectMethodView();
        /**
         * The request code comes back with the selector's result, so it must match the case that
         * reads that result.
         */
        void toSelectView(int requestCode);
        void toCameraView(int requestCode);

        // RecyclerView
        void initRecycleView();
        void setImageList(List<String> images);

        // Content display
        void initListener(boolean isReport);
        void initActionBar(boolean isReport);

        // Dialogs
        void showReasonDialog(List<HousesBean> houseList);

        // Submissions
        void submitContent(String houseId, String reason, String phone, String reason2);
        /**
         * Shares only houseId and phone with submitContent; the other two Strings differ, and the
         * compiler cannot catch them swapped.
         */
        void submitDeal(String houseId, String token, String PUD, String phone);
        void uploadImage(String imagePath, List<String> imageUrls);

        // Navigation
        void exit();
    }

    /**
     * Presenter interface - defines business logic
     */
    interface ImagePickPresenter {
        // Reason dialog; album
        void showReasons();
        void openImageSelector(int requestCode);

        // Image selection
        void startCapture();
        /**
         * Reads the order and the return-deal flag from the intent that launched the screen, then
         * sets up the views.
         */
        void loadIntentData(Intent data);
        void openCamera(int requestCode);

        // Submissions
        void submitReportContent(String houseId, String reason, String phone);
        void submitPhotoInfo(String houseId, String token);

        // Image management
        void removeImage(String imagePath);
        void deleteImage(String imagePath);

        // Preview
        void previewImage(String imagePath);
    }
}
