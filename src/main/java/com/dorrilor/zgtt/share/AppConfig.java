package com.dorrilor.zgtt.share;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 个人配置信息: the app's private settings file, made once by MyApplication.
 */
public class AppConfig {

    private final SharedPreferences preferences;

    public AppConfig(Context context) {
        preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }
}
