// Stand-in for the Kuaishou ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static Context context;
    private static KsLoadManager loadManager;

    private KsAdSDK() {
    }

    public static boolean init(Context ctx, SdkConfig config) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        loadManager = new KsLoadManager(context);
        return true;
    }

    /** Null until init, as with the real SDK. */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
