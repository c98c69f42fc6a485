/*
 * Stateless static helpers for turning bitmaps into bytes or text, stamping text on them, and
 * taking a camera photo from file to upright bitmap. A photo usually flows loadBitmap, which calls
 * decodeBitmap with MAX_SIDE limits, then getRotateDegree reads the EXIF tag, then rotateBitmap
 * turns it, and maybe compressBitmap shrinks it. toByteArray with recycle, compressBitmap and
 * rotateBitmap may recycle the bitmap passed in, so a caller must keep only the returned one. The
 * many short-named methods only delegate to one of these.
 */
package thwy.cust.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.util.Base64;
import android.util.TypedValue;

import app.storage.AppDirs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Bitmap conversions: to PNG bytes, to a Base64 string (what the banner loader shows for a
 * banner without a picture), scaling, and decoding a file at a bounded size.
 *
 * 图片水印与保存: stamping a line of text on a picture (the signing time on a signature), and
 * saving a picture to the app's file folder.
 *
 * Camera photo helpers: load the photo the camera wrote, read the rotation its EXIF data records,
 * and turn the bitmap upright by that rotation before it is saved. The screens use these under
 * several names (loadBitmap/decodeFile, getRotateDegree/readBitmapDegree/readDegree/
 * readPictureDegree, rotateBitmap/rotate).
 */
public class BitmapUtils {

    /**
     * Only static methods; no instances are made.
     */
    private BitmapUtils() {
    }

    /**
     * PNG bytes of bitmap; with recycle the bitmap is recycled afterwards.
     */
    public static byte[] toByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Recycling comes after compress, because the bytes are already in out and a recycled
        // bitmap cannot be compressed.
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * The bitmap as Base64 PNG text.
     */
    public static String bitmapToString(Bitmap bitmap) {
        // Base64.DEFAULT breaks the text into lines, so the result contains newline characters.
        return Base64.encodeToString(toByteArray(bitmap, false), Base64.DEFAULT);
    }

    public static String encode(Bitmap bitmap) {
        return bitmapToString(bitmap);
    }

    public static String toBase64(Bitmap bitmap) {
        return bitmapToString(bitmap);
    }

    public static String saveBitmap(Bitmap bitmap) {
        // Nothing is written to disk here; the result is the same Base64 text bitmapToString
        // gives.
        return bitmapToString(bitmap);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // The aspect ratio is not kept, and filter true smooths the result; createScaledBitmap
        // rejects a width or height of 0 or less.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Decodes the file at path, sampled down so it is not much larger than maxWidth x maxHeight.
     * Null when the file cannot be decoded.
     */
    public static Bitmap decodeBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass: with inJustDecodeBounds the decode allocates no pixels and only fills
        // outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Halving continues while both sides, halved once more, stay at or above their limits, so
        // the decoded bitmap is never smaller than the limits. Example: 8000x6000 with 1920x1920
        // gives 2 (8000/2 and 6000/2 both fit), then 8000/4 is 2000 but 6000/4 is 1500, so the
        // loop stops at 2 and a 4000x3000 bitmap is decoded.
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // Second pass decodes the pixels at that sample size; it gives null when the file is not
        // an image.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * A copy of src with text drawn in its bottom-left corner: textSize in sp, color as ARGB,
     * paddingLeft and paddingBottom in dp. src itself is left unchanged; a null src gives null.
     */
    public static Bitmap addWatermark(Context context, Bitmap src, String text, int textSize, int color,
                                      int paddingLeft, int paddingBottom) {
        if (src == null) {
            return null;
        }
        // getConfig can be null for some bitmaps, so ARGB_8888 is used then; the copy is mutable
        // because a Canvas can only draw on a mutable bitmap.
        Bitmap.Config config = src.getConfig() == null ? Bitmap.Config.ARGB_8888 : src.getConfig();
        Bitmap result = src.copy(config, true);
        if (text == null || text.length() == 0) {
            return result;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // The sp size is scaled by the display metrics, so it follows the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                context.getResources().getDisplayMetrics()));
        Rect bounds = new Rect();
        // drawText takes the baseline as y, and bounds.bottom is how far the text reaches below
        // it; subtracting it puts the lowest pixel paddingBottom above the edge. Example: height
        // 1000, 10dp at density 2 is 20px, bottom is 980, with bounds.bottom 6 the baseline is
        // 974.
        paint.getTextBounds(text, 0, text.length(), bounds);
        float left = DensityUtils.dp2px(context, paddingLeft);
        float bottom = result.getHeight() - DensityUtils.dp2px(context, paddingBottom);
        Canvas canvas = new Canvas(result);
        canvas.drawText(text, left, bottom - bounds.bottom, paint);
        return result;
    }

    /**
     * Saves bitmap as a PNG under the app's file folder and returns its path; "" when it could not
     * be written.
     */
    public static String saveToPath(Bitmap bitmap) {
        // The name is appended to getFileDir with no separator; the timestamp plus five random
        // letters and digits keeps two saves in the same second from sharing a name in nearly
        // every case.
        String path = AppDirs.getFileDir() + "sign_" + DateUtils.format("yyyyMMddHHmmss")
                + DateUtils.getRandomString(5) + ".png";
        return ImageFileUtils.saveBitmap(path, bitmap) ? path : "";
    }

    /**
     * Longest side, in pixels, a loaded photo is sampled down to; full-size camera photos would
     * not fit in memory.
     */
    private static final int MAX_SIDE = 1920;

    /**
     * Decodes the image file at path, sampled down to about MAX_SIDE on its longest side. Null
     * when the file cannot be decoded.
     */
    public static Bitmap loadBitmap(String path) {
        // Both limits must be reached for sampling to start: a 4032x3024 photo is decoded at full
        // size, since 3024/2 is below 1920, while 8064x6048 is sampled by 2 to 4032x3024.
        return decodeBitmap(path, MAX_SIDE, MAX_SIDE);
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
            // A missing tag reads as NORMAL; the mirrored orientations fall to default, so they
            // give 0 and are not undone.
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
        // The degree is read from the file, not the bitmap; a null bitmap from loadBitmap comes
        // back null, and when rotated the loaded bitmap is recycled.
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
        // Example: a 4000x3000 bitmap against a 1080x1920 reference gives longest 4000, limit
        // 1920, scale 0.48 and a 1920x1440 result.
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        int limit = Math.max(reference.getWidth(), reference.getHeight());
        if (longest <= limit || limit <= 0) {
            return bitmap;
        }
        float scale = limit / (float) longest;
        // Math.max(1, ...) keeps a thin side from rounding to 0, which createScaledBitmap would
        // reject.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // createScaledBitmap can return its input unchanged; recycling then would destroy the
        // result itself.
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
        // Any multiple of 360, including negative ones, leaves the bitmap as it is; a negative
        // degree turns it counter-clockwise.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // For 90 or 270 the sides swap, e.g. 4000x3000 becomes 3000x4000; when a new bitmap is
        // made, the original is recycled below.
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
