// Stand-in for the GDT (Tencent ads) SDK class of this name: only the members the app calls; it delivers
// one placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import adstandin.Placeholder;

public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /** Shows the placeholder splash in the container: loaded, presented, exposed, ticked down, dismissed. */
    public void fetchAndShowIn(ViewGroup container) {
        if (Placeholder.empty(posId)) {
            Placeholder.post(() -> listener.onNoAD(AdError.noAd()));
            return;
        }
        View v = Placeholder.view(activity);
        Placeholder.onClick(v, listener::onADClicked);
        container.addView(v);
        Placeholder.post(() -> listener.onADLoaded(System.currentTimeMillis() + 60000L), listener::onADPresent,
                listener::onADExposure, () -> listener.onADTick(0), listener::onADDismissed);
    }
}
