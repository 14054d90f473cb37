// Stand-in for the mdad task-wall / reward-video SDK (obfuscated names as the app calls them): only the
// members the app calls; it delivers one placeholder ad (a solid view with the word "Ad") and fires the SDK
// callbacks in order. No network.
// b: the SDK manager (bP = getInstance): init, logging, the exit listener and the task-wall pages.
package com.mdad.sdk.mduisdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class b {
    private static b instance;
    a_2 exitListener;
    boolean initialized;
    String openId;

    public static synchronized b bP(Context context) {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    /** Init: an app id and an open id are needed, as the SDK requires. */
    public void a(Activity activity, String appId, String openId, String appKey, String imei, c callback) {
        boolean ok = appId != null && !appId.isEmpty() && !"null".equals(appId)
                && openId != null && !openId.isEmpty() && !"null".equals(openId);
        initialized = ok;
        this.openId = openId;
        if (callback != null) {
            if (ok) {
                callback.onSuccess("init");
            } else {
                callback.onFailure("appid or openid missing");
            }
        }
    }

    public void enableLog(boolean enable) {
    }

    public void a(a_2 listener) {
        exitListener = listener;
    }

    /** All tasks history page. */
    public void T(Activity activity) {
        open(activity, "history");
    }

    /** Make-money list page. */
    public void Q(Activity activity) {
        open(activity, "list");
    }

    /** New-user tasks page. */
    public void R(Activity activity) {
        open(activity, "newuser");
    }

    /** Bottom tasks page. */
    public void S(Activity activity) {
        open(activity, "bottom");
    }

    public void onAppExit() {
    }

    private void open(Activity activity, String page) {
        activity.startActivity(new Intent(activity, TaskPageActivity.class).putExtra("page", page));
    }
}
