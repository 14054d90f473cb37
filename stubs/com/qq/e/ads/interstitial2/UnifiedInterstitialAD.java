// Stand-in for the GDT (Tencent ads) SDK class of this name: only the members the app calls; it delivers
// one placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

import adstandin.Placeholder;

public class UnifiedInterstitialAD {
    private final String posId;
    private UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (Placeholder.empty(posId)) {
            Placeholder.post(() -> listener.onNoAD(AdError.noAd()));
            return;
        }
        Placeholder.post(() -> {
            if (listener != null) {
                listener.onADReceive();
            }
        });
    }

    /** Shows the placeholder interstitial: opened, exposed, then closed. */
    public void show() {
        UnifiedInterstitialADListener l = listener;
        if (l != null) {
            Placeholder.post(l::onADOpened, l::onADExposure, l::onADClosed);
        }
    }

    public void destroy() {
        listener = null;
    }
}
