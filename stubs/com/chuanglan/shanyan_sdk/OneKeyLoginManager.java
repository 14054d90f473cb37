// Stand-in for the one-key (carrier) login SDK (com.chuanglan.shanyan_sdk), which no registry serves.
// One-key login is unavailable here, as on a phone whose carrier check fails: every call answers through
// its failure callback. a(boolean, zo, zn) opens the auth page; a(config) sets its look.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.bytedance.bdtracker.zl;
import com.bytedance.bdtracker.zn;
import com.bytedance.bdtracker.zo;

public class OneKeyLoginManager {

    /** Failure code: one-key login is not available on this phone. */
    public static final int CODE_UNAVAILABLE = 1023;
    private static final String UNAVAILABLE = "one-key login is not available";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private Object uiConfig;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, zl listener) {
        if (listener != null) {
            listener.getInitStatus(CODE_UNAVAILABLE, UNAVAILABLE);
        }
    }

    /** The auth page cannot open, so both the page callback and the login callback get the failure. */
    public void a(boolean finishOnLogin, zo openListener, zn loginListener) {
        if (openListener != null) {
            openListener.n(CODE_UNAVAILABLE, UNAVAILABLE);
        }
        if (loginListener != null) {
            loginListener.m(CODE_UNAVAILABLE, UNAVAILABLE);
        }
    }

    public void a(Object config) {
        uiConfig = config;
    }
}
