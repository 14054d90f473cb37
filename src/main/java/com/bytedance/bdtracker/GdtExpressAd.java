/*
 * Holds an express ad view together with its channel name; the view is fixed at construction,
 * while the channel can be replaced later.
 */
package com.bytedance.bdtracker;

import com.qq.e.ads.nativ.NativeExpressADView;

public class GdtExpressAd {
    private NativeExpressADView expressView = null;
    private String channel = "";

    public GdtExpressAd(NativeExpressADView expressView, String channel){
        this.expressView = expressView;
        this.channel = channel;
    }


    public NativeExpressADView getExpressView() {
        return expressView;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

}
