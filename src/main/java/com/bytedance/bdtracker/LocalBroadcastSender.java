package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/** Sends the app's in-process broadcasts (received through WeakBroadcastReceiver). */
public class LocalBroadcastSender {

    /** Sends a broadcast with just an action. */
    public static void sendAction(Context context, String action) {
        send(context, new Intent(action));
    }

    public static void send(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
