/*
 * Encodes bytes to single-line Base64 text and decodes with default flags, which also accept
 * wrapped input.
 */
package com.bytedance.bdtracker;

import android.util.Base64;

/**
 * 加密结果与字符串之间的编码（Base64）
 */
public abstract class BaseCoder {

    public static String encodeBytes(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decodeBytes(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
