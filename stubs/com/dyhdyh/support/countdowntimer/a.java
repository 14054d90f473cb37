// Stand-in for the dyhdyh pausable countdown timer (com.dyhdyh.support.countdowntimer), which no registry
// serves; it keeps the names its callers use (a = the timer, a(b) = set listener, lU() = finished).
// It counts down for real on the main thread's Handler and can be paused and resumed.
package com.dyhdyh.support.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class a {

    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private b listener;
    private long remaining;
    private long nextTickAt;
    private boolean running;
    private boolean finished;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            remaining -= interval;
            if (remaining <= 0) {
                remaining = 0;
                running = false;
                finished = true;
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            if (listener != null) {
                listener.onTick(remaining);
            }
            nextTickAt = SystemClock.uptimeMillis() + interval;
            handler.postAtTime(this, nextTickAt);
        }
    };

    public a(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
        this.remaining = millisInFuture;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    /** Starts from the full time; a running count is restarted. */
    public void start() {
        handler.removeCallbacks(tick);
        remaining = millisInFuture;
        finished = false;
        running = true;
        if (listener != null) {
            listener.onTick(remaining);
        }
        nextTickAt = SystemClock.uptimeMillis() + interval;
        handler.postAtTime(tick, nextTickAt);
    }

    public void pause() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(tick);
        long left = nextTickAt - SystemClock.uptimeMillis();
        remaining -= interval - Math.max(0, left);
    }

    public void resume() {
        if (running || finished || remaining <= 0) {
            return;
        }
        running = true;
        long untilNext = remaining % interval;
        if (untilNext == 0) {
            untilNext = interval;
        }
        remaining += interval - untilNext;
        nextTickAt = SystemClock.uptimeMillis() + untilNext;
        handler.postAtTime(tick, nextTickAt);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** True once the count has reached zero. */
    public boolean lU() {
        return finished;
    }
}
