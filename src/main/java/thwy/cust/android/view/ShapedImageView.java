/*
 * The clip Path is rebuilt only in onSizeChanged, and every onDraw reuses it, so drawing allocates
 * nothing. The clip wraps only super.onDraw, so the image is rounded but the background, which
 * View.draw paints before onDraw, is not.
 */
package thwy.cust.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its image clipped to a rectangle with rounded corners (6 dp), used for
 * goods pictures. Picasso and setImage* load it like any ImageView.
 */
public class ShapedImageView extends ImageView {

    private static final float CORNER_DP = 6f;

    private final Path clipPath = new Path();

    public ShapedImageView(Context context) {
        super(context);
    }

    public ShapedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 6 dp in pixels, for example 18 px at density 3.
        float radius = CORNER_DP * getResources().getDisplayMetrics().density;
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring keeps the clip from reaching whatever is drawn after onDraw, such
        // as scrollbars.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
