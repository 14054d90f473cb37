package com.dorrilor.zgtt.utils;

import android.content.Context;
import android.widget.Toast;

/** Toast and channel helpers under the name the login screens use. */
public class AppHelper {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String getChannel(Context context) {
        return DeviceUtils.getChannel(context);
    }
}
