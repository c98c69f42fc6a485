package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stands for com.youth.banner.loader.ImageLoader of the banner library 1.x
 * (com.youth.banner:banner), which no registry serves: puts the picture path (one item of the
 * list given to Banner.update) into a page's ImageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
