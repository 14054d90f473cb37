// Stand-in for AndroidUtilCode (com.blankj.utilcode), whose served builds need androidx, which this
// android.support app cannot use.
package com.blankj.utilcode.util;

import java.security.MessageDigest;

public final class EncryptUtils {

    /** MD5 of the bytes as upper-case hex, or "" for null or empty input. */
    public static String encryptMD5ToString(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
