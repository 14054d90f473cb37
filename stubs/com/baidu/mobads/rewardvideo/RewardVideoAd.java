// Stand-in for the Baidu ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.baidu.mobads.rewardvideo;

import android.content.Context;

import adstandin.Placeholder;

public class RewardVideoAd {
    private final String posId;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, RewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void load() {
        if (Placeholder.empty(posId)) {
            Placeholder.post(() -> listener.onAdFailed("no ad"));
            return;
        }
        Placeholder.post(listener::onVideoDownloadSuccess);
    }

    /** Plays the placeholder video: shown, played to the end, closed at full play scale. */
    public void show() {
        Placeholder.post(listener::onAdShow, listener::playCompletion, () -> listener.onAdClose(1f));
    }

    public interface RewardVideoAdListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);
    }
}
