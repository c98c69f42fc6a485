/*
 * Draws a pulsing ripple purely from elapsed time. start() stamps a start time, and onDraw works
 * out every ring's radius and alpha from the time since then, so no animator object holds any
 * state. While running is true, each drawn frame asks for the next one, and detaching from the
 * window ends that loop. One Paint serves both the rings and the centre circle, so onDraw restores
 * its colour before drawing the centre.
 */
package thwy.cust.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ripple shown while the phone looks for a door: a filled circle in the centre (the wave
 * source) with rings that keep spreading from it to the edge of the view and fade out. start()
 * sets the rings going; selectStatus picks the colour (true: found, green; false: searching,
 * blue).
 */
public class WaterWaveView extends View {

    /**
     * Milliseconds for one ring to grow from the centre circle to the edge; the rings start
     * WAVE_DURATION / WAVE_COUNT apart, which is 800 ms with these values.
     */
    private static final long WAVE_DURATION = 2400;
    private static final int WAVE_COUNT = 3;
    private static final int COLOR_NORMAL = 0xFF2F9BF5;
    private static final int COLOR_SELECTED = 0xFF3CC27A;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float sourceRadius = 100;
    private boolean running;
    /**
     * Uptime in milliseconds of the last start() call; calling start() again restarts every ring
     * from the centre.
     */
    private long startTime;

    public WaterWaveView(Context context) {
        this(context, null);
    }

    public WaterWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(COLOR_NORMAL);
    }

    /** Radius of the centre circle, in pixels. */
    public void setFillWaveSourceShapeRadius(float radius) {
        this.sourceRadius = radius;
        invalidate();
    }

    public void selectStatus(boolean selected) {
        paint.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        invalidate();
    }

    public void start() {
        running = true;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        // Saved with its full alpha, because the ring loop overwrites the paint's alpha and the
        // centre circle must be drawn opaque.
        int color = paint.getColor();

        if (running) {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            for (int i = 0; i < WAVE_COUNT; i++) {
                // The rings are evenly spaced in time, each taking WAVE_DURATION to reach the edge.
                float fraction = ((elapsed + i * WAVE_DURATION / WAVE_COUNT) % WAVE_DURATION)
                        / (float) WAVE_DURATION;
                // Example with elapsed 1000: the offsets 0, 800 and 1600 give fractions 0.42, 0.75
                // and 0.08; with sourceRadius 100 and maxRadius 300 the first ring has radius 183
                // and alpha 70.
                float radius = sourceRadius + (maxRadius - sourceRadius) * fraction;
                paint.setAlpha((int) (120 * (1 - fraction)));
                canvas.drawCircle(cx, cy, radius, paint);
            }
            // Asks for another frame on the next display refresh, which keeps the rings moving
            // until running is cleared.
            postInvalidateOnAnimation();
        }
        paint.setColor(color);
        // Clamped so the centre circle never grows past the smaller half-side of the view.
        canvas.drawCircle(cx, cy, Math.min(sourceRadius, maxRadius), paint);
    }
}
