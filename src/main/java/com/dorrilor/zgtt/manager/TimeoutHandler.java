package com.dorrilor.zgtt.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that hands its (timeout) messages to a listener held weakly, so a splash
 * screen that is gone is not kept.
 */
public class TimeoutHandler extends Handler {

    public interface TimeoutListener {
        void onTimeoutMessage(Message msg);
    }

    private final WeakReference<TimeoutListener> listener;

    public TimeoutHandler(TimeoutListener listener) {
        super(Looper.getMainLooper());
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        TimeoutListener l = listener.get();
        if (l != null) {
            l.onTimeoutMessage(msg);
        }
    }
}
