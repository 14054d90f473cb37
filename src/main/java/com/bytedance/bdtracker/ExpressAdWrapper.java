package com.bytedance.bdtracker;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/** A TT express feed ad with the slot (channel) it was loaded for. */
public class ExpressAdWrapper {

    private final TTNativeExpressAd expressAd;
    private String channel;

    public ExpressAdWrapper(TTNativeExpressAd expressAd, String channel) {
        this.expressAd = expressAd;
        this.channel = channel;
    }

    public TTNativeExpressAd getExpressAd() {
        return expressAd;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getTitle() {
        return "";
    }
}
