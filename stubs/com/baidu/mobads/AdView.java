// Stand-in for the Baidu ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.baidu.mobads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private static String appSid;

    public AdView(Context context) {
        super(context);
    }

    public static void setAppSid(Context context, String sid) {
        appSid = sid;
    }

    static String getAppSid() {
        return appSid;
    }
}
