/*
 * Shows the time left until a wall-clock deadline, refreshed once a second from a main-thread
 * Handler. start clears any pending tick and runs the first one at once. Each tick formats the
 * remaining ms, then stops at or past the deadline, or reports onTick and reposts itself. With no
 * deadline set (0), start shows 00:00 and ends at once with onStopTick.
 */
package com.dorrilor.zgtt.widget.countdownview.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorrilor.zgtt.widget.countdownview.formatter.DefaultDateFormatter;

/**
 * A text that counts down to a deadline once a second (the time box on the home tab).
 */
public class CountdownTextView extends TextView {

    private static final long TICK = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DefaultDateFormatter formatter = new DefaultDateFormatter("mm:ss");
    private CountdownListener listener;
    private long deadline;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = System.currentTimeMillis();
            long left = deadline - now;
            // The text is set before the check, so the last tick shows zero; the formatter floors
            // negative spans at 0.
            setText(formatter.format(left));
            if (left <= 0) {
                running = false;
                if (listener != null) {
                    listener.onStopTick();
                }
                return;
            }
            if (listener != null) {
                listener.onTick(CountdownTextView.this, now, deadline);
            }
            // The remaining time is recomputed from the clock on every tick, so late delivery of a
            // post never builds up in the shown value.
            handler.postDelayed(this, TICK);
        }
    };

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountdownTextView setDataFormater(DefaultDateFormatter formatter) {
        this.formatter = formatter;
        return this;
    }

    public CountdownTextView setCountdownDeadineTime(long deadline) {
        this.deadline = deadline;
        return this;
    }

    public void setCountdownListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Removing any pending tick first keeps a repeated start from running two tick chains.
        handler.removeCallbacks(tick);
        running = true;
        if (listener != null) {
            listener.onStartTick();
        }
        tick.run();
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pausing on detach ends the repost chain, so start must be called again after the view is
        // reattached.
        pause();
        super.onDetachedFromWindow();
    }
}
