package thwy.cust.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;

import app.storage.AppDirs;

/**
 * 图片水印与保存: stamping a line of text on a picture (the signing time on a signature), and
 * saving a picture to the app's file folder.
 */
public class BitmapUtils2 {

    private BitmapUtils2() {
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
        Bitmap.Config config = src.getConfig() == null ? Bitmap.Config.ARGB_8888 : src.getConfig();
        Bitmap result = src.copy(config, true);
        if (text == null || text.length() == 0) {
            return result;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                context.getResources().getDisplayMetrics()));
        Rect bounds = new Rect();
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
        String path = AppDirs.getFileDir() + "sign_" + DateUtils.format("yyyyMMddHHmmss")
                + DateUtils.getRandomString(5) + ".png";
        return ImageFileUtils.saveBitmap(path, bitmap) ? path : "";
    }
}
