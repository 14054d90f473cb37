/*
 * Extends the common ad contract with the underlying NativeAdData, a logo URL and a download flag.
 */
package com.bytedance.bdtracker;

import com.analytics.sdk.client.NativeAdData;

public interface AnalyticsNativeAd extends AdBase {

    NativeAdData getNativeAdData();

    /**
     * 图标url
     */
    String getLogoUrl();

    /**
     * 是否下载
     */
    boolean isDownloadApp();

}
