/*
 * Draws expanding, fading circles centred in the view once start is called. A self-reposting tick
 * adds a new wave start time whenever duration / 3 ms have passed since the last one, then
 * invalidates. onDraw turns each start time into a growth fraction, drops finished waves and draws
 * the rest. Tick and onDraw share the starts list, and stop empties it.
 */
package com.dorrilor.zgtt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Waves behind the login button: a circle starts every duration / 3 ms and grows to the view's
 * edge over duration ms, fading as it grows.
 */
public class WaveButton extends View {

    private static final int WAVES = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Wall-clock start times of the live waves, oldest first; onDraw removes each one once its age
     * reaches duration.
     */
    private final List<Long> starts = new ArrayList<>();
    private long duration = 2000;
    private Interpolator interpolator = new LinearInterpolator();
    private boolean running;
    /**
     * Starts at 0, so the first tick after the first start adds a wave at once.
     */
    private long lastStart;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long now = System.currentTimeMillis();
            // With the default 2000 ms, a wave begins about every 666 ms (integer division), so
            // about three circles overlap.
            if (now - lastStart >= duration / WAVES) {
                starts.add(now);
                lastStart = now;
            }
            invalidate();
            postDelayed(this, 16);
        }
    };

    public WaveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void start() {
        // Keeps a second tick chain from being posted, which would run tick twice per frame.
        if (running) return;
        running = true;
        post(tick);
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
        starts.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = Math.min(getWidth(), getHeight()) / 2f;
        long now = System.currentTimeMillis();
        // Each wave overwrites the paint's alpha, so the caller's alpha is saved here and restored
        // after the loop.
        int alpha = paint.getAlpha();
        Iterator<Long> it = starts.iterator();
        while (it.hasNext()) {
            float t = (now - it.next()) / (float) duration;
            if (t >= 1) {
                it.remove();
                continue;
            }
            float f = interpolator.getInterpolation(t);
            // At t = 0.25 with the linear interpolator, alpha is 191 and the radius is a quarter
            // of max.
            paint.setAlpha((int) (255 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, paint);
        }
        paint.setAlpha(alpha);
    }
}
