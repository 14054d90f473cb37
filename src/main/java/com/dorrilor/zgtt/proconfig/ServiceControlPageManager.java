/*
 * Singleton entry point that logs a server-supplied operation type and URL, then hands them to
 * LinkJumper to open from the given activity. A null opType ends the call right after the log
 * line.
 */
package com.dorrilor.zgtt.proconfig;

import android.app.Activity;

import com.dorrilor.zgtt.utils.Logger;

public class ServiceControlPageManager {

    private static ServiceControlPageManager instance;
    private final String TAG = "ServiceControlPageMg";

    /**
     * Created on first use and reused afterwards; it holds no per-call state.
     */
    public static ServiceControlPageManager getInstance() {
        if (instance == null) {
            instance = new ServiceControlPageManager();
        }
        return instance;
    }

    public void openServiceControlPage(Activity activity, String opType, String opUrl) {
        Logger.errorWithTag(TAG, "openServiceControlPage: =============opType=" + opType
                + ";opUrl=" + opUrl
        );
        // Only a null opType is rejected; a null opUrl is still passed on to LinkJumper.
        if (opType == null) return;
        LinkJumper.getInstance().openLink(activity, opUrl, opType);
    }


}
