package thwy.cust.android.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Camera photo helpers: load the photo the camera wrote, read the rotation its EXIF data records,
 * and turn the bitmap upright by that rotation before it is saved. The screens use these under
 * several names (loadBitmap/decodeFile, getRotateDegree/readBitmapDegree/readDegree/
 * readPictureDegree, rotateBitmap/rotate).
 */
public class BitmapUtils3 {

    /**
     * Longest side, in pixels, a loaded photo is sampled down to; full-size camera photos would
     * not fit in memory.
     */
    private static final int MAX_SIDE = 1920;

    private BitmapUtils3() {
    }

    /**
     * Decodes the image file at path, sampled down to about MAX_SIDE on its longest side. Null
     * when the file cannot be decoded.
     */
    public static Bitmap loadBitmap(String path) {
        return BitmapUtils.decodeBitmap(path, MAX_SIDE, MAX_SIDE);
    }

    public static Bitmap decodeFile(String path) {
        return loadBitmap(path);
    }

    /**
     * The clockwise rotation (0, 90, 180 or 270) the file's EXIF orientation asks for; 0 when
     * there is none or the file cannot be read.
     */
    public static int getRotateDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static int readBitmapDegree(String path) {
        return getRotateDegree(path);
    }

    public static int readDegree(String path) {
        return getRotateDegree(path);
    }

    /**
     * The image file at path, loaded as loadBitmap does and turned upright by its EXIF rotation.
     */
    public static Bitmap loadRotatedBitmap(String path) {
        return rotateBitmap(getRotateDegree(path), loadBitmap(path));
    }

    /**
     * bitmap scaled down, keeping its proportions, so that its longer side is no longer than the
     * longer side of reference. A bitmap already small enough (or a null reference) is returned
     * as it is; otherwise the original bitmap is recycled. reference is left alone.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, Bitmap reference) {
        if (bitmap == null || reference == null) {
            return bitmap;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        int limit = Math.max(reference.getWidth(), reference.getHeight());
        if (longest <= limit || limit <= 0) {
            return bitmap;
        }
        float scale = limit / (float) longest;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    public static int readPictureDegree(String path) {
        return getRotateDegree(path);
    }

    /**
     * bitmap turned clockwise by degree. For 0, or a null bitmap, the same bitmap is returned;
     * otherwise a new one is made and the original is recycled.
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    public static Bitmap rotate(int degree, Bitmap bitmap) {
        return rotateBitmap(degree, bitmap);
    }
}
