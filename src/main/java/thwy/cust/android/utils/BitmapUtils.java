package thwy.cust.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap conversions: to PNG bytes, to a Base64 string (what the banner loader shows for a
 * banner without a picture), scaling, and decoding a file at a bounded size.
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * PNG bytes of bitmap; with recycle the bitmap is recycled afterwards.
     */
    public static byte[] toByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * The bitmap as Base64 PNG text.
     */
    public static String bitmapToString(Bitmap bitmap) {
        return Base64.encodeToString(toByteArray(bitmap, false), Base64.DEFAULT);
    }

    public static String encode(Bitmap bitmap) {
        return bitmapToString(bitmap);
    }

    public static String toBase64(Bitmap bitmap) {
        return bitmapToString(bitmap);
    }

    public static String saveBitmap(Bitmap bitmap) {
        return bitmapToString(bitmap);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Decodes the file at path, sampled down so it is not much larger than maxWidth x maxHeight.
     * Null when the file cannot be decoded.
     */
    public static Bitmap decodeBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
