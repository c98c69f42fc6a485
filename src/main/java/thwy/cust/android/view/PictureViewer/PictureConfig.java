/*
 * Builder collects the values through chained setters, and build copies them into the final fields
 * through the private constructor, so a built config does not change. The fields are
 * package-private, so ImagePagerActivity reads them directly. Being Serializable lets the config
 * travel as an Intent extra, which is why the list is typed as ArrayList.
 */
package thwy.cust.android.view.PictureViewer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the picture viewer shows: the pictures, the one to open first, whether it numbers the pages,
 * whether a long press saves the picture (into the named folder), and the placeholder picture.
 */
public class PictureConfig implements Serializable {

    final ArrayList<String> listData;
    /**
     * Zero-based index of the picture to open; the default 0 opens the first.
     */
    final int position;
    /**
     * Folder relative to the external storage root; null saves into the root itself.
     */
    final String downloadPath;
    final boolean isShowNumber;
    final boolean needDownload;
    /**
     * Drawable resource id; the default 0 means no placeholder.
     */
    final int placeHolder;

    private PictureConfig(Builder builder) {
        // A null list becomes an empty one, so the pager's count and the counter still work with
        // zero pages. A non-null list is stored as the same reference.
        listData = builder.listData == null ? new ArrayList<String>() : builder.listData;
        position = builder.position;
        downloadPath = builder.downloadPath;
        isShowNumber = builder.isShowNumber;
        needDownload = builder.needDownload;
        placeHolder = builder.placeHolder;
    }

    public static class Builder {
        private ArrayList<String> listData;
        private int position;
        private String downloadPath;
        private boolean isShowNumber;
        private boolean needDownload;
        private int placeHolder;

        public Builder setListData(ArrayList<String> listData) {
            this.listData = listData;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean isShowNumber) {
            this.isShowNumber = isShowNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        public Builder setPlacrHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
