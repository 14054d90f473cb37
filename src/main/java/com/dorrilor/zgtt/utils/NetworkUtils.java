package com.dorrilor.zgtt.utils;

/** Whether the device is online (the start screen's form). */
public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        return NetworkUtils2.isNetworkConnected();
    }
}
