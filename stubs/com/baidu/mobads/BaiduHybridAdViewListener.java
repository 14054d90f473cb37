// Stand-in for the Baidu ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.baidu.mobads;

public interface BaiduHybridAdViewListener {
    void onAdShow(int adSequence, String adId);

    void onAdFailed(int adSequence, String adId, String reason);

    void onAdClick(int adSequence, String adId);
}
