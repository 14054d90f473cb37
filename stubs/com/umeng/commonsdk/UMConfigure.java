// Stand-in for Umeng's common SDK set-up (com.umeng.commonsdk). The served Umeng jar fails bytecode
// verification on this JVM, so set-up lands here and starts nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
