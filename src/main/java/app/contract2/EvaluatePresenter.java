/*
 * Declares the presenter side of an order-evaluation screen: star rating, text content, picking,
 * capturing, removing and uploading photos, and submitting. It also takes the order items and
 * image paths to show, and the Intent that carries the screen's data.
 */
package app.contract2;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutCompat;

import java.util.List;

import thwy.cust.android.bean.shop.ShopOrderItemBean;

public interface EvaluatePresenter {
    void openCamera(int requestCode);

    void onContentChanged(String content);

    /**
     * The URL comes with an int position, so an implementation can match each upload result to a
     * slot in the image list.
     */
    void onPhotoUploaded(String imageUrl, int position);

    void onSubmit();

    void onImageRemoved(String imagePath);

    void onPickImage();

    void openImageSelector(int requestCode);

    void loadIntentData(Intent data);

    void onStarSelected(int star);

    void showItems(List<ShopOrderItemBean> list);

    void showImages(List<String> list);

    void addImageContainer(LinearLayoutCompat mLvPhotoContanier);

}
