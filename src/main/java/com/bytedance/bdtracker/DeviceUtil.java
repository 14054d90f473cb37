package com.bytedance.bdtracker;

import android.content.Context;
import android.provider.Settings;

/**
 * The device ids the task-wall URLs carry: the Android id, and a 15-digit id made from it where the
 * IMEI can't be read.
 */
public class DeviceUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getVimie(Context context) {
        String digest = SignUtil.sign(getDeviceId(context));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digest.length() && sb.length() < 15; i++) {
            sb.append(Character.digit(digest.charAt(i), 16) % 10);
        }
        return sb.toString();
    }
}
