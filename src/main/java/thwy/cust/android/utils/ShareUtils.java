/*
 * Makes bitmaps for sharing. getViewBitmap renders an activity's decor view onto a white canvas
 * and forces a layout at screen size when the view has none yet. copyBitmap redraws a bitmap into
 * a fresh ARGB_8888 one, so the copy has its own pixels. Both allocate full-size bitmaps that
 * belong to the caller.
 */
package thwy.cust.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Bitmaps for sharing a screen: a picture of an activity's window, and a copy of a bitmap that
 * stays valid after the original is recycled.
 */
public class ShareUtils {

    private ShareUtils() {
    }

    /**
     * Draws the activity's whole window (its decor view) into a new bitmap on a white ground. A
     * window that has not been laid out yet is measured at the screen size first. Null when there
     * is nothing to draw.
     */
    public static Bitmap getViewBitmap(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View view = activity.getWindow().getDecorView();
        int width = view.getWidth();
        int height = view.getHeight();
        // A zero size means the window has not been laid out yet. Measuring with EXACTLY specs at
        // the display's pixel size, for example 1080 by 2340, and laying out at the origin gives
        // the view that size so it can be drawn.
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            width = view.getWidth();
            height = view.getHeight();
        }
        // A size that is still zero means measuring did not help, and createBitmap rejects a zero
        // dimension.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is painted white first so that transparent parts of the window come out
        // white, not transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * A new ARGB_8888 bitmap with the same pixels as source, at the density of context's display.
     * Null when source is null or already recycled.
     */
    public static Bitmap copyBitmap(Context context, Bitmap source) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Passing metrics gives the copy the display's density; context must not be null.
        Bitmap copy = Bitmap.createBitmap(metrics, source.getWidth(), source.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(copy);
        canvas.drawBitmap(source, 0, 0, null);
        return copy;
    }
}
