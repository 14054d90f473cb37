package com.ixvotix.sdk.Oapi.callback;

/** The listener of a Banner ad slot. */
public abstract class ZadBannerAdObserver extends BaseZadAdObserver {
    /** The banner was closed by the user. */
    public void onBannerClosed(String posId, String info) {
    }
}
