/*
 * Tries three readings of a banner path in order: a URL by its scheme, an existing file on the
 * device, then Base64 picture data. The page stays blank when none of them fits.
 */
package thwy.cust.android.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

import java.io.File;

/**
 * Loads the banners' pictures. A path is a web (or file/content) URL, a file on the device, or,
 * for the default picture the presenters put in, the picture itself as a Base64 string.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String.valueOf also accepts a non-String or null path, so every value reaches one of the
        // branches.
        String source = String.valueOf(path);
        if (source.startsWith("http://") || source.startsWith("https://")
                || source.startsWith("file:") || source.startsWith("content:")) {
            Picasso.with(context).load(source).into(imageView);
        } else if (new File(source).isFile()) {
            Picasso.with(context).load(new File(source)).into(imageView);
        } else {
            try {
                byte[] bytes = Base64.decode(source, Base64.DEFAULT);
                // decodeByteArray gives null for bytes that are not a picture, which also clears
                // the page.
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            } catch (IllegalArgumentException e) {
                // Not Base64 either: the page stays empty.
                imageView.setImageDrawable(null);
            }
        }
    }
}
