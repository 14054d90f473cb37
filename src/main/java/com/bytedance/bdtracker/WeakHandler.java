package com.bytedance.bdtracker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner (an activity or fragment host) weakly and passes each
 * message to the owner's Handler.Callback while the owner is alive.
 */
public class WeakHandler<T> extends Handler {
    private final WeakReference<T> owner;
    private final WeakReference<Handler.Callback> callback;

    public WeakHandler(T owner) {
        this(owner, null);
    }

    public WeakHandler(T owner, Handler.Callback callback) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Handler.Callback cb = callback.get();
        if (owner.get() != null && cb != null) {
            cb.handleMessage(msg);
        }
    }
}
