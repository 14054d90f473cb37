/*
 * Checks the active network through xUtils' application context, so callers pass no context, but
 * it only works after x.Ext.init.
 */
package com.dorrilor.zgtt.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.xutils.x;

/** Whether the device is online (on the application context). */
public class NetworkUtils2 {

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) x.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one still connecting, counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkConnected();
    }
}
