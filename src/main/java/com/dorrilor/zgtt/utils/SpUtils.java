/*
 * Wraps one private SharedPreferences file named config: every getter reads it with a default and
 * every putter writes through an editor with apply. The overloaded get, getValue and Sp forms all
 * delegate to the typed methods, and put and putValue choose the stored type from the value's
 * runtime class.
 */
package com.dorrilor.zgtt.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in one SharedPreferences file. The typed getters and putters come under
 * several names in the callers (get/put pick the type from the default or the value; the getSp
 * and Value forms are the same).
 */
public class SpUtils {
    private static final String FILE_NAME = "config";

    /**
     * Looked up by name on each call; the platform returns the same instance for the same name, so
     * all these entry points share one in-memory copy.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value even before it reaches disk.
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The overload is chosen at compile time by the default's static type: get(ctx, k, 0) reads an
     * int and get(ctx, k, 0L) reads a long. Reading a key that was stored under another type
     * throws ClassCastException.
     */
    public static int get(Context context, String key, int defValue) {
        return getInt(context, key, defValue);
    }

    public static boolean get(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    public static String get(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public static long get(Context context, String key, long defValue) {
        return getLong(context, key, defValue);
    }

    /** Stores the value under the type it has (int, long, boolean, float or text). */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything else, such as a Double 1.5, is stored as the text "1.5" and must be read
            // back with getString; a null value stores null, which SharedPreferences treats as
            // removing the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public static int getSpInt(Context context, String key, int defValue) {
        return getInt(context, key, defValue);
    }

    public static void putSpInt(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static String getSpString(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public static void putSpString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static int getValue(Context context, String key, int defValue) {
        return getInt(context, key, defValue);
    }

    public static boolean getValue(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    public static void putValue(Context context, String key, Object value) {
        put(context, key, value);
    }
}
