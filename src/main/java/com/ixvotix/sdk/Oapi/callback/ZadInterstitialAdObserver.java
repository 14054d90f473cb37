package com.ixvotix.sdk.Oapi.callback;

/** The listener of a Interstitial ad slot. */
public abstract class ZadInterstitialAdObserver extends BaseZadAdObserver {
    /** The interstitial was closed. */
    public void onClose(String posId, String info) {
    }
}
