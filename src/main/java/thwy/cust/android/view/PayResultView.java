/*
 * setResultType stores the type and asks for a redraw. onDraw rebuilds the single reused Path each
 * time from the current size, so the type is the only state it keeps. The 3 dp stroke is also
 * taken off the radius, so that the outline fits inside the view.
 */
package thwy.cust.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The mark at the top of the payment result screen: a blue circle with a tick for a successful
 * payment (result type 1), a red circle with a cross for every other result type. It is 64 dp
 * square unless its layout gives it a size; the mark is centred.
 */
public class PayResultView extends View {

    private static final int SIZE_DP = 64;
    private static final int COLOR_SUCCESS = 0xFF2196F3;
    private static final int COLOR_FAILURE = 0xFFF44336;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mark = new Path();
    private int resultType;

    public PayResultView(Context context) {
        this(context, null);
    }

    public PayResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 3 dp in pixels, for example 9 px at density 3.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** The payment result, 1 for success; any other value shows the failure mark. */
    public void setResultType(int resultType) {
        this.resultType = resultType;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 64 dp, for example 192 px at density 3. resolveSize uses this under UNSPECIFIED, caps it
        // at an AT_MOST limit and gives way to an EXACTLY size.
        int size = (int) (SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is inset by a full stroke width, so the half of the stroke outside the circle
        // stays in the view. A 192 px square with a 9 px stroke gives r = 96 − 9 = 87.
        float r = Math.min(cx, cy) - paint.getStrokeWidth();
        // A view too small for the stroke draws nothing.
        if (r <= 0) {
            return;
        }
        // The Path is reused between draws, so the previous mark must be cleared first.
        mark.reset();
        if (resultType == 1) {
            paint.setColor(COLOR_SUCCESS);
            // The tick's three points are fractions of r: it starts left of centre, dips below
            // centre, then rises to the upper right.
            mark.moveTo(cx - r * 0.45f, cy);
            mark.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            mark.lineTo(cx + r * 0.5f, cy - r * 0.3f);
        } else {
            paint.setColor(COLOR_FAILURE);
            mark.moveTo(cx - r * 0.35f, cy - r * 0.35f);
            mark.lineTo(cx + r * 0.35f, cy + r * 0.35f);
            // moveTo starts a second stroke, so the cross is two separate diagonals rather than
            // one connected line.
            mark.moveTo(cx + r * 0.35f, cy - r * 0.35f);
            mark.lineTo(cx - r * 0.35f, cy + r * 0.35f);
        }
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawPath(mark, paint);
    }
}
