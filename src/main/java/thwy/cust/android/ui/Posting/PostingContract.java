/*
 * Splits the publishing screen between a view and a presenter that call each other in turn; the
 * view's request callbacks bring results back into the presenter: getTypes feeds showCircleTypes,
 * uploadImage feeds submitPost, and submitMarket feeds onPublishSuccess.
 */
package thwy.cust.android.ui.Posting;

import java.util.List;

import thwy.cust.android.bean.Community.NeighbourBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract for publishing a post to the second-hand market (广场): the presenter checks the form
 * and the pictures, the view runs the requests (types, details, picture upload, submit).
 */
public interface PostingContract {

    interface PostingView extends BaseView {

        void initListener();

        void initRecyclerView();

        void setCommunityName(String name);

        /**
         * Offers camera or album.
         */
        void showImageSelectMethodView();

        void setImageList(List<String> images);

        /**
         * The int is the request code echoed back in onActivityResult.
         */
        void toCameraView(int requestCode);

        void toSelectView(int requestCode);

        /**
         * Loads the market types of the company; the result goes to showCircleTypes.
         */
        void getTypes(String corpId);

        /**
         * Loads the post being edited.
         */
        void getDetailsInfo(String infoId, String userId);

        void setCircleType(List<NeighbourBean> types);

        /**
         * Uploads the local pictures; the returned addresses go to submitPost.
         */
        void uploadImage(String commId, List<String> paths);

        void exit();

        /**
         * The prices arrive as text; PostingActivity turns them into whole numbers before sending.
         */
        void submitMarket(String communityId, String title, String content, String images, String userId,
                          String discountPrice, String originalPrice, String contactPhone, String extra,
                          String productType, String sellerType);
    }

    interface PostingPresenter {

        void initView();

        void openImagePicker();

        void removeImage(String image);

        /**
         * Despite its name, the parameter is the request code that toCameraView receives.
         */
        void openCamera(int resultCode);

        /**
         * Despite its name, the parameter is the request code that toSelectView receives.
         */
        void openGallery(int resultCode);

        void addImage(String path);

        void addImages(List<String> paths);

        void loadTypes();

        void loadDetails(String id);

        void showCircleTypes(List<NeighbourBean> list);

        void publishBasic(String title, String content);

        /**
         * PostingActivity passes the quality text as extra and the selling price as discountPrice.
         */
        void publishDetailed(String title, String content, String extra, String originalPrice, String discountPrice,
                             String contactPhone, String productType, String sellerType);

        void onPublishSuccess(String msg);

        /**
         * url is the comma-separated list of uploaded picture addresses.
         */
        void submitPost(String url);
    }
}
