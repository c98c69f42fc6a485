package app.contract2;

import java.util.List;

import thwy.cust.android.bean.shop.ShopOrderItemBean;
import thwy.cust.android.ui.Base.BaseView;

/**
 * Contract interface for Evaluate (Order Evaluation) View
 */
public interface EvaluateView extends BaseView {

    // ==================== Image Selection ====================
    void showImageSelectMethodView();

    /**
     * The request code comes back with the picker result, so each launch needs a code that tells
     * it apart from the camera.
     */
    void toSelectView(int maxImages, int requestCode);

    /**
     * Use a request code that differs from the one given to toSelectView.
     */
    void toCameraView(int requestCode);

    // ==================== Image List and Preview ====================
    void setImageList(List<String> array, int position);

    // ==================== Upload Operations ====================
    void uploadImage(String compressImagePathResult, List<String> mImagePathList, int position);

    void sendEval(String pud);

    // ==================== List Operations ====================
    void initItemView(List<ShopOrderItemBean> list);

    // ==================== Title Bar / Initialization ====================
    void initTitleBar();

    void exit();
}
