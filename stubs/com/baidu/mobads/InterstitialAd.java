// Stand-in for the Baidu ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;

import adstandin.Placeholder;

public class InterstitialAd {
    private final String posId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, AdSize size, String posId) {
        this.posId = posId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (Placeholder.empty(posId)) {
            Placeholder.post(() -> {
                if (listener != null) {
                    listener.onAdFailed("no ad");
                }
            });
            return;
        }
        Placeholder.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdReady();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Shows the placeholder interstitial: presented, then dismissed. */
    public void showAd(Activity activity) {
        Placeholder.post(() -> {
            if (listener != null) {
                listener.onAdPresent();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdDismissed();
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
