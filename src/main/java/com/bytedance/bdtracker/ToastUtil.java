/*
 * Shows a message as a short toast. Callers must be on a thread with a Looper, usually the main
 * thread.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.widget.Toast;

/**
 * The task-wall SDK's short messages.
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
