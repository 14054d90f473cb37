package com.bytedance.bdtracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/** A broadcast receiver that holds its listener weakly and passes each broadcast on to it. */
public class WeakBroadcastReceiver extends BroadcastReceiver {
    private final WeakReference<BroadcastListener> listener;

    public WeakBroadcastReceiver(BroadcastListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BroadcastListener l = listener.get();
        if (l != null) {
            l.onReceive(context, intent);
        }
    }
}
