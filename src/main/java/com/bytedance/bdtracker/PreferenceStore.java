/*
 * Lazily creates one process-wide reader over the private preferences file mdad_sdk. getString
 * returns the stored text, or an empty string when the key is absent.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The task-wall SDK's stored settings (its hosts, channel id, user id, secret, token).
 */
public class PreferenceStore {

    private static PreferenceStore sInstance;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        // Uses the application context, so the singleton never holds the first caller's Activity.
        preferences = context.getApplicationContext().getSharedPreferences("mdad_sdk", Context.MODE_PRIVATE);
    }

    /**
     * The class lock keeps two threads from building two instances. Later calls ignore their
     * context and get the first instance.
     */
    public static synchronized PreferenceStore getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferenceStore(context);
        }
        return sInstance;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
