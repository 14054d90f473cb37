// Stand-in for the Baidu ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adstandin.Placeholder;

public class SplashAd {
    /** Shows the placeholder splash in the container: presented, then dismissed. */
    public SplashAd(Context context, ViewGroup container, SplashLpCloseListener listener, String posId,
                    boolean canClick) {
        if (Placeholder.empty(posId)) {
            Placeholder.post(() -> listener.onAdFailed("no ad"));
            return;
        }
        View v = Placeholder.view(context);
        Placeholder.onClick(v, listener::onAdClick);
        container.addView(v);
        Placeholder.post(listener::onAdPresent, listener::onAdDismissed);
    }
}
