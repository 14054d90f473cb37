// Stand-in for the GDT (Tencent ads) SDK class of this name: only the members the app calls; it delivers
// one placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();
}
