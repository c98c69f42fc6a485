package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

/**
 * Stands for cn.jiguang.share.android.api.ShareParams of the JShare SDK, which no registry serves:
 * what to share (share type, e.g. 2 = image, and its content).
 */
public class ShareParams {

    private int shareType;
    private Bitmap imageData;

    public void setShareType(int shareType) {
        // Stored only; share() here never reads it.
        this.shareType = shareType;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }
}
