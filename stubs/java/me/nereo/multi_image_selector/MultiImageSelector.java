package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

/**
 * Stands for me.nereo.multi_image_selector.MultiImageSelector of the MultiImageSelector library
 * (lovetuzitong/MultiImageSelector), which no registry serves: the builder that opens the image
 * picker. The chosen images come back to onActivityResult as local file paths, an ArrayList of
 * String under EXTRA_RESULT ("select_result"). This replacement picks through the system's own
 * document picker (see MultiImageSelectorActivity), which offers no camera entry, so showCamera is
 * only kept.
 */
public class MultiImageSelector {

    /** Result extra: ArrayList of String, the chosen images' local file paths. */
    public static final String EXTRA_RESULT = MultiImageSelectorActivity.EXTRA_RESULT;

    private boolean showCamera = true;
    private int maxCount = 9;
    private int mode = MultiImageSelectorActivity.MODE_MULTI;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    /** At most this many images are returned (multi mode). */
    public MultiImageSelector count(int count) {
        maxCount = count;
        return this;
    }

    /** One image only. */
    public MultiImageSelector single() {
        mode = MultiImageSelectorActivity.MODE_SINGLE;
        return this;
    }

    /** Up to count images. */
    public MultiImageSelector multi() {
        mode = MultiImageSelectorActivity.MODE_MULTI;
        return this;
    }

    /**
     * Opens the picker; the result arrives in activity.onActivityResult under requestCode,
     * RESULT_OK with EXTRA_RESULT, or RESULT_CANCELED when nothing was chosen.
     */
    public void start(Activity activity, int requestCode) {
        // This stub makes no storage permission check. When reading storage is not allowed, the
        // library shows a notice and opens nothing.
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxCount);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, mode);
        activity.startActivityForResult(intent, requestCode);
    }
}
