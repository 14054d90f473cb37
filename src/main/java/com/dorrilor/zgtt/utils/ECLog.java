package com.dorrilor.zgtt.utils;

import android.util.Log;

/**
 * Short log calls of the feed screen: a message alone goes under the tag "ECLog".
 */
public class ECLog {
    private static final String TAG = "ECLog";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
