// Stand-in for the "analytics" ad aggregator SDK class of this name (the app calls it zhongguan / ZG): only the
// members the app calls; it delivers one placeholder ad (a solid view with the word "Ad") and fires the SDK
// callbacks in order. No network.
package com.analytics.sdk.client.feedlist;

import com.analytics.sdk.client.AdError;
import com.analytics.sdk.client.NativeAdData;

import java.util.List;

public interface FeedListNativeAdListener {
    void onAdLoaded(List<NativeAdData> list);

    void onAdError(AdError error);
}
