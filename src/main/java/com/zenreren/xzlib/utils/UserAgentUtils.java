package com.zenreren.xzlib.utils;

import android.content.Context;
import android.webkit.WebSettings;

/** The web view's user agent, else the system's http agent. */
public class UserAgentUtils {

    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            String agent = System.getProperty("http.agent");
            return agent != null ? agent : "";
        }
    }
}
