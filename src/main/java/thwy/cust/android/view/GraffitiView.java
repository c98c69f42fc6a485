/*
 * onSizeChanged fits the bitmap into the view and builds a matrix for each direction. onTouchEvent
 * maps touch points into bitmap coordinates and grows the current stroke. onDraw and save both
 * render the bitmap and then the strokes through drawPaths. Each touch-down adds one Path with its
 * own Paint, stored in bitmap coordinates, so a later colour or size change never alters earlier
 * strokes. Only the five-argument constructor sets a bitmap; without one the view draws nothing
 * and ignores touches.
 */
package thwy.cust.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawing pad for handwriting (signatures) over a picture. The picture is shown scaled to fit
 * and centred; finger strokes are drawn over it in the pen colour and size. save() hands the
 * result, at the picture's own size, to the listener's onSaved. The listener's onReady runs once
 * the view has its size, onError when it has no picture to draw on.
 */
public class GraffitiView extends View {

    /**
     * Each enum has a single value. onTouchEvent draws only while pen is HAND and shape is
     * HAND_WRITE, so setting null to either stops drawing.
     */
    public enum Pen {
        HAND
    }

    public enum Shape {
        HAND_WRITE
    }

    public interface GraffitiListener {
        /** bitmap is the drawing; bitmapEraser is always null here (no eraser picture). */
        void onSaved(Bitmap bitmap, Bitmap bitmapEraser);

        void onError(int errorType, String msg);

        void onReady();
    }

    /**
     * Passed as errorType to onError when the view gets a size but has no bitmap.
     */
    private static final int ERROR_INIT = -1;

    private final Bitmap bitmap;
    private final GraffitiListener listener;
    /**
     * paths and paints are parallel: index i of each forms one stroke. They are added together on
     * touch-down and cleared together, so drawPaths can pair them by index.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    /**
     * toView maps bitmap coordinates to view coordinates, and toBitmap is its inverse, used for
     * touches. Both stay identity until the first onSizeChanged.
     */
    private final Matrix toView = new Matrix();
    private final Matrix toBitmap = new Matrix();
    private final RectF bitmapRect = new RectF();
    /**
     * The stroke the finger is drawing now. It is also the last entry of paths, so extending it
     * changes what is drawn.
     */
    private Path drawing;
    private int color = Color.BLACK;
    private float paintSize = 10;
    private boolean drawableOutside = true;
    private boolean justDrawPath;
    private Pen pen = Pen.HAND;
    private Shape shape = Shape.HAND_WRITE;
    /**
     * Makes onReady fire only on the first size change and not on later resizes.
     */
    private boolean ready;

    public GraffitiView(Context context) {
        this(context, null, null, false, null);
    }

    public GraffitiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GraffitiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated from XML, the pad has neither a bitmap nor a listener, so it draws nothing,
        // ignores touches and reports no error.
        this.bitmap = null;
        this.listener = null;
    }

    /**
     * eraser and eraserImageIsResizeable are for an eraser picture, which this pad has no use for;
     * pass null and any value.
     */
    public GraffitiView(Context context, Bitmap bitmap, String eraser, boolean eraserImageIsResizeable,
                        GraffitiListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Stroke width in pixels of the picture. */
    public void setPaintSize(float paintSize) {
        // Applies only to strokes begun after the call. Strokes are in bitmap pixels, so on a view
        // showing the bitmap at half size a width of 10 looks 5 px wide.
        this.paintSize = paintSize;
    }

    /** With false, strokes outside the picture are cut off. */
    public void setIsDrawableOutside(boolean drawableOutside) {
        this.drawableOutside = drawableOutside;
        invalidate();
    }

    /** With true, save() gives the strokes alone on white, without the picture. */
    public void setJustDrawPath(boolean justDrawPath) {
        this.justDrawPath = justDrawPath;
    }

    public void setPen(Pen pen) {
        this.pen = pen;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    /** Removes every stroke. */
    public void clear() {
        paths.clear();
        paints.clear();
        drawing = null;
        invalidate();
    }

    public void save() {
        if (bitmap == null) {
            return;
        }
        // The result has the bitmap's size, not the view's, so strokes already in bitmap
        // coordinates land where they appeared on screen, at full resolution.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (justDrawPath) {
            canvas.drawColor(Color.WHITE);
        } else {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        // drawableOutside is honoured here too. When it is true, parts of strokes beyond the
        // bitmap still fall outside the result and are lost.
        drawPaths(canvas);
        if (listener != null) {
            listener.onSaved(result, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap == null) {
            if (listener != null) {
                listener.onError(ERROR_INIT, "bitmap is null");
            }
            return;
        }
        // This fits and centres the bitmap. For a 1000x500 bitmap in a 500x500 view, scale =
        // min(0.5, 1.0) = 0.5, dx = 0 and dy = (500 - 250) / 2 = 125, so the picture fills the
        // band from y 125 to 375.
        float scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        float dx = (w - bitmap.getWidth() * scale) / 2;
        float dy = (h - bitmap.getHeight() * scale) / 2;
        // setScale replaces any earlier matrix, so each resize rebuilds the transform rather than
        // stacking onto the old one.
        toView.setScale(scale, scale);
        toView.postTranslate(dx, dy);
        // Inverted once here rather than on every touch. In the example above, a touch at view
        // (250, 250) maps to bitmap (500, 250).
        toView.invert(toBitmap);
        bitmapRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (!ready) {
            ready = true;
            if (listener != null) {
                listener.onReady();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        int save = canvas.save();
        // After concat the canvas works in bitmap coordinates, so the bitmap is drawn at (0, 0)
        // and the strokes need no mapping.
        canvas.concat(toView);
        canvas.drawBitmap(bitmap, 0, 0, null);
        drawPaths(canvas);
        canvas.restoreToCount(save);
    }

    /** Draws the strokes in picture coordinates. */
    private void drawPaths(Canvas canvas) {
        int save = canvas.save();
        if (!drawableOutside) {
            // bitmapRect is in bitmap coordinates, which matches the canvas's coordinates in both
            // onDraw and save.
            canvas.clipRect(bitmapRect);
        }
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on a gesture's touch-down means the view receives none of that gesture's
        // later events.
        if (bitmap == null || pen != Pen.HAND || shape != Shape.HAND_WRITE) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        toBitmap.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch-down starts a separate stroke whose Paint is built from the current
                // colour and size; round caps and joins give rounded ends and corners.
                drawing = new Path();
                drawing.moveTo(point[0], point[1]);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(color);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(paintSize);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paths.add(drawing);
                paints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // drawing is null before any touch-down and after clear(), so moves with no stroke
                // in progress add nothing.
                if (drawing != null) {
                    // Sampled points are joined by straight segments, and the up event adds the
                    // final point.
                    drawing.lineTo(point[0], point[1]);
                }
                break;
        }
        // Redraws after every event, including ones the switch ignores, such as a second finger
        // going down.
        invalidate();
        return true;
    }
}
