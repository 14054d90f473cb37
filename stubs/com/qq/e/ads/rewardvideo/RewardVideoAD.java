// Stand-in for the GDT (Tencent ads) SDK class of this name: only the members the app calls; it delivers
// one placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import adstandin.Placeholder;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (Placeholder.empty(posId)) {
            Placeholder.post(() -> listener.onError(AdError.noAd()));
            return;
        }
        Placeholder.post(listener::onADLoad, listener::onVideoCached);
    }

    /** Plays the placeholder video: shown, exposed, completed, rewarded, closed. */
    public void showAD() {
        Placeholder.post(listener::onADShow, listener::onADExpose, listener::onVideoComplete, listener::onReward,
                listener::onADClose);
    }
}
