package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;

/** What a screen or the application does with a broadcast that WeakBroadcastReceiver delivers. */
public interface BroadcastListener {
    void onReceive(Context context, Intent intent);
}
