/*
 * onDraw darkens four bands around the square from getClipRect and strokes its border. Callers use
 * the same getClipRect to learn which part of the picture lies inside the frame. The square is
 * recomputed from the current size on each call, so the view keeps no layout state and follows any
 * resize.
 */
package thwy.cust.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame laid over the picture when cropping an avatar: it darkens everything but a centred
 * square (four fifths of the shorter side) and outlines that square. getClipRect() gives the
 * square in this view's coordinates.
 */
public class ClipView extends View {

    private static final float CLIP_RATIO = 0.8f;

    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadePaint.setColor(0xAA000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The square to crop, centred in the view. Empty before the first layout. */
    public Rect getClipRect() {
        // For a 1080x1920 view the side is 864, left is 108 and top is 528, giving Rect(108, 528,
        // 972, 1392).
        int side = (int) (Math.min(getWidth(), getHeight()) * CLIP_RATIO);
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect r = getClipRect();
        int w = getWidth();
        int h = getHeight();
        // The four bands (above, below, left and right of the square) do not overlap. The
        // translucent shade is therefore laid down once everywhere outside the square, and the
        // corners come out no darker than the sides.
        canvas.drawRect(0, 0, w, r.top, shadePaint);
        canvas.drawRect(0, r.bottom, w, h, shadePaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, shadePaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, shadePaint);
        canvas.drawRect(r, borderPaint);
    }
}
