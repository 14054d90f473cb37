package com.dorrilor.zgtt.utils;

import android.content.Context;

/**
 * The look of the one-key login page handed to OneKeyLoginManager: its title, the number-login button
 * and the "other way" link, whose tap runs the caller's callback (the SMS login or phone binding).
 */
public class OneKeyLoginHelper {

    public interface OneKeyLoginCallback {
        void callback();
    }

    /** The page's settings. */
    public static class UiConfig {
        public final String title;
        public final String loginButtonText;
        public final String otherWayText;
        private final OneKeyLoginCallback otherWay;

        UiConfig(String title, String loginButtonText, String otherWayText, OneKeyLoginCallback otherWay) {
            this.title = title;
            this.loginButtonText = loginButtonText;
            this.otherWayText = otherWayText;
            this.otherWay = otherWay;
        }

        /** The "other way" link was tapped. */
        public void onOtherWay() {
            if (otherWay != null) otherWay.callback();
        }
    }

    public static UiConfig createUiConfig(Context context, OneKeyLoginCallback callback) {
        return new UiConfig(context.getString(com.dorrilor.zgtt.R.string.app_name), "本机号码一键登录",
                "其他方式登录", callback);
    }
}
