/*
 * Holds the image list for an image-editing screen. handleResult sets up the view and takes the
 * starting paths from the intent. Each add or delete then changes that list and pushes the whole
 * list back to the view, and returnImages hands the current list back as the screen's result.
 */
package lease.publish;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.lease.LeaseImageSelectContract;
import thwy.cust.android.utils.StringUtils;

public class ImageSelectPresenter implements LeaseImageSelectContract.Presenter {

    private LeaseImageSelectContract.View2 view;

    private List<String> imagePaths;

    public ImageSelectPresenter(LeaseImageSelectContract.View2 view) {
        this.view = view;
        this.imagePaths = new ArrayList<>();
    }

    @Override
    public void handleResult(Intent intent) {
        view.initTitleBar();
        view.initImageRecyclerView();
        view.initListener();

        // This replaces the empty list from the constructor; if the extra is absent the field
        // becomes null, which is why addImage and deleteImage check for null.
        imagePaths = intent.getStringArrayListExtra("IMAGE_LIST");
        view.setImageList(imagePaths);
    }

    @Override
    public void showSelectMenu() {
        view.showImageSelectMethodView();
    }

    @Override
    public void openCamera(int requestCode) {
        view.toCameraView(requestCode);
    }

    @Override
    public void openImageSelector(int requestCode) {
        view.toSelectView(requestCode);
    }

    @Override
    public void addImage(String path) {
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        // The list is capped at 9 paths, so adding a tenth shows a message and leaves the list
        // unchanged.
        if (!StringUtils.isEmpty(imagePaths) && imagePaths.size() >= 9) {
            view.showMsg("最多添加9张图片");
            return;
        }
        Log.e("新增的图片", path);
        imagePaths.add(path);
        view.setImageList(imagePaths);
    }

    @Override
    public void deleteImage(String string) {
        if (imagePaths == null)
            return;
        // Only the first entry equal to the given string is removed, and an unknown string changes
        // nothing.
        imagePaths.remove(string);
        view.setImageList(imagePaths);
    }

    @Override
    public void setImages(List<String> result) {
        // Each path goes through addImage, so once 9 are held every later path is refused with its
        // own message.
        for (String path : result)
            addImage(path);
    }

    @Override
    public void returnImages() {
        view.setResult(imagePaths);
    }
}
