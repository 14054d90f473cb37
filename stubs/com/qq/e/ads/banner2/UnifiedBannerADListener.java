// Stand-in for the GDT (Tencent ads) SDK class of this name: only the members the app calls; it delivers
// one placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
