/*
 * Adapts an analytics SDK NativeAdData, plus a channel name, to the AnalyticsNativeAd interface.
 * Getters read the wrapped ad and fall back to "" or false when it is null. The ad type is worked
 * out from the picture count unless a caller sets it. The index, app id, time, read count and hot
 * flag are plain slot data, set and read back as given.
 */
package com.bytedance.bdtracker;

import com.analytics.sdk.client.NativeAdData;

/** Wraps a ZG (analytics SDK) feed ad as an AnalyticsNativeAd. */
public class ZgFeedAdWrapper implements AnalyticsNativeAd {

    /**
     * This may be null. Each getter that reads it checks for null first.
     */
    private final NativeAdData adData;
    private final String channel;
    /**
     * Zero means unset, and getAdType then works out the type from the pictures.
     */
    private int adType = 0;
    private String appid;
    private int index = 0;
    private String readcount;
    private String ad_time;
    private int is_hot;

    public ZgFeedAdWrapper(NativeAdData adData, String channel) {
        this.adData = adData;
        this.channel = channel;
    }

    @Override
    public NativeAdData getNativeAdData() {
        return adData;
    }

    @Override
    public String getLogoUrl() {
        return adData != null ? adData.getIconUrl() : "";
    }

    @Override
    public boolean isDownloadApp() {
        return adData != null && adData.isAppAd();
    }

    @Override
    public String getAdId() {
        // The ad id is always an empty string for this wrapper, and so is the source below.
        return "";
    }

    @Override
    public String getTitle() {
        return adData != null ? adData.getTitle() : "";
    }

    @Override
    public String getDescription() {
        return adData != null ? adData.getDesc() : "";
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public String getSource() {
        return "";
    }

    /** Unset (0): an ad with three pictures is a three-picture ad (3), else a one-picture ad (2). */
    @Override
    public int getAdType() {
        if (adType == 0 && adData != null) {
            // For example, a list of 4 images gives 3, while a list of 2 or a null list gives 2. A
            // type set through setAdType, other than 0, is returned as is.
            return adData.getImageList() != null && adData.getImageList().size() >= 3 ? 3 : 2;
        }
        return adType;
    }

    @Override
    public void setAdType(int adType) {
        this.adType = adType;
    }

    /** The image list joined with ",", else the single image. */
    @Override
    public String getImageUrl() {
        if (adData == null) {
            return "";
        }
        if (adData.getImageList() != null && adData.getImageList().size() > 0) {
            // A list ["a","b"] becomes "a,b". The single-image URL is used only when the list is
            // null or empty.
            return android.text.TextUtils.join(",", adData.getImageList());
        }
        return adData.getImageUrl();
    }

    @Override
    public int getInteractType() {
        // This is 1 for an app-download ad and 0 otherwise, so a null wrapped ad also gives 0.
        return isDownloadApp() ? 1 : 0;
    }

    @Override
    public String getAd_time() {
        return ad_time;
    }

    @Override
    public void setAd_time(String ad_time) {
        this.ad_time = ad_time;
    }

    @Override
    public String getAppId() {
        return appid;
    }

    @Override
    public void setAppId(String appid) {
        this.appid = appid;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getIs_hot() {
        return is_hot;
    }

    @Override
    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    @Override
    public String getReadcount() {
        return readcount;
    }

    @Override
    public void setReadcount(String readcount) {
        this.readcount = readcount;
    }
}
