package com.ixvotix.sdk.Oapi.callback;

/** The listener of a Splash ad slot. */
public abstract class ZadSplashAdObserver extends BaseZadAdObserver {
    /** The splash view is ready to be added (the ad beans hold it). */
    public void onViewReady(String posId) {
    }

    /** The seconds left of the splash countdown. */
    public void onCountdownChange(int seconds) {
    }

    /** The user skipped the splash. */
    public void onAdSkipped(String posId, String info) {
    }

    /** The description the splash shows under the ad (the app's own line). */
    public String getSplashDescription() {
        return "";
    }

    /** The title the splash shows under the ad (the app's name). */
    public String getSplashTitle() {
        return "";
    }
}
