package com.ixvotix.sdk.Oapi.callback;

/**
 * The app's listener of one ad slot: the ads are ready, shown, clicked or closed, or there is none
 * (onAdEmpty, with the reason). Every event is optional.
 */
public abstract class BaseZadAdObserver {
    public void onAdReady(String posId, int count, String info) {
    }

    public void onAdShow(String posId, String info) {
    }

    public void onAdClick(String posId, String info) {
    }

    public void onAdClosed(String posId, String info) {
    }

    public void onAdEmpty(String posId, String errMsg) {
    }
}
