// Stand-in for AndroidUtilCode (com.blankj.utilcode), whose served builds need androidx, which this
// android.support app cannot use. Ids come from the device: ANDROID_ID, and the IMEI where the phone grants it (else "").
package com.blankj.utilcode.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public final class PhoneUtils {

    public static String getDeviceId() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getIMEI() {
        try {
            TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException | UnsupportedOperationException e) {
            return "";
        }
    }
}
