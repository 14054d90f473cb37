package com.bytedance.bdtracker;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a task-wall URL's parameters as Base64 (no line breaks).
 */
public class EncodeUtil {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
