// Stand-in for the device-id SDK (com.ta.utdid2), which no registry serves. The utdid is derived from
// this device's ANDROID_ID: 24 URL-safe Base64 characters of its SHA-1, stable for one device.
package com.ta.utdid2.device;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.security.MessageDigest;

public class UTDevice {

    public static String getUtdid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest((androidId == null ? "" : androidId).getBytes("UTF-8"));
            byte[] head = new byte[18];
            System.arraycopy(digest, 0, head, 0, head.length);
            return Base64.encodeToString(head, Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (Exception e) {
            return null;
        }
    }
}
