/*
 * Pairs a feed ad from the SDK with the channel it belongs to; the ad is fixed while the channel
 * can be changed later.
 */
package com.bytedance.bdtracker;

import com.kwad.sdk.api.KsFeedAd;

public class KsFeedAdHolder {
    private KsFeedAd feedAd = null;
    private String channel = "";

    public KsFeedAdHolder(KsFeedAd feedAd, String channel) {
        this.feedAd = feedAd;
        this.channel = channel;
    }

    public KsFeedAd getFeedAd() {
        return feedAd;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
