package com.dorrilor.zgtt.share;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The share settings file, made once by MyApplication.
 */
public class ShareConfig {

    private final SharedPreferences preferences;

    public ShareConfig(Context context) {
        preferences = context.getSharedPreferences("share_config", Context.MODE_PRIVATE);
    }
}
