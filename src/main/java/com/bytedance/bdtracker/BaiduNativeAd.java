/*
 * Adapts a NativeResponse from the ad SDK to BrandAdItem, so feed code can read its text, images
 * and type and can pass impressions and clicks back to the SDK. Each text getter starts from ""
 * and appends the SDK value, so a missing response gives an empty string. The ad type is either
 * fixed through the constructor or setAdType, or, while it is 0, worked out again from the
 * response's pictures on each call. Position, index, app id and the read-count, time and hot
 * fields are plain storage that callers set and read back.
 */
package com.bytedance.bdtracker;

import android.view.View;

import com.baidu.mobad.feeds.NativeResponse;

import java.util.List;

public class BaiduNativeAd implements BrandAdItem{
    private NativeResponse nativeAd = null;
    private String channel = "";
    private boolean loaded = false;
    /**
     * Zero means getAdType derives the type from the response; any other value is returned
     * unchanged and is also the render type.
     */
    private int adType = 0;
    private int position;      //广告的位置
    private String appid;
    private int index = 0;
    private String readcount;
    private String ad_time;
    private int is_hot;


    public BaiduNativeAd(NativeResponse nativeAd, String channel){
        this.nativeAd = nativeAd;
        this.channel = channel;
    }
    /**
     * A nonzero adType passed here fixes the result of getAdType and getRenderType from the start.
     */
    public BaiduNativeAd(NativeResponse nativeAd, String channel, int adType){
        this.nativeAd = nativeAd;
        this.channel = channel;
        this.adType = adType;
    }


    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public String getAdId() {
        return "";
    }

    @Override
    public String getDescription() {
        String desc = "";
        if (nativeAd != null){
            // Appending to "" means a null description from the SDK comes back as the text "null",
            // never as null.
            desc += nativeAd.getDesc();
        }
        return desc;
    }

    @Override
    public String getTitle() {
        String title = "";
        if (nativeAd != null){
            title += nativeAd.getTitle();
        }
        return title;
    }

    @Override
    public String getSource() {
        return "";
    }

    @Override
    public int getAdType() {
        // Example with adType 0: three or more multi-picture URLs give 3; otherwise a 600x300 main
        // picture gives 2, and a 480x320 one gives 1. With no response the result is -1.
        if (adType == 0) {
            int type = -1;
            if (nativeAd != null) {
                List<String> urls = nativeAd.getMultiPicUrls();
                // Fewer than three pictures, including a null list, falls through to the
                // main-picture size check.
                if (urls != null && urls.size() >= 3) {
                    type = 3;
                } else {
                    // 600x300 and 960x640 main pictures count as large images
                    if (nativeAd.getMainPicHeight() == 300 && nativeAd.getMainPicWidth() == 600) {
                        type = 2;
                    } else if(nativeAd.getMainPicHeight() == 640 && nativeAd.getMainPicWidth() == 960){
                        type = 2;
                    } else {
                        type = 1;
                    }
                }
            }
            return type;
        }
        return adType;
    }

    @Override
    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public String getImageUrl() {
        // Multi-picture URLs are joined by semicolons with no trailing separator, so [a, b] gives
        // "a;b". Without them the single image URL is appended to "", so a null URL becomes
        // "null".
        String imageUrl = "";
        if (nativeAd != null){
            List<String> urls = nativeAd.getMultiPicUrls();
            if (urls != null && urls.size() > 0){
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < urls.size(); ++i){
                    if (i == (urls.size() - 1)){
                        builder.append(imageUrl + urls.get(i));
                    } else {
                        builder.append(imageUrl + urls.get(i));
                        builder.append(";");
                    }
                }
                imageUrl = builder.toString();
            } else {
                imageUrl += nativeAd.getImageUrl();
            }
        }
        return imageUrl;
    }

    @Override
    public int getInteractType() {
        // Gives -1 with no response, 2 when the SDK marks the ad as an app download, and 1 for any
        // other ad.
        int type = -1;
        if (nativeAd != null){
            if (nativeAd.isDownloadApp()) {
                type = 2;
            } else {
                type = 1;
            }
        }
        return type;
    }

    @Override
    public String getIconUrl() {
        String url = "";
        if (nativeAd != null) {
            url += nativeAd.getIconUrl();
        }
        return url;
    }

    @Override
    public String getBrandName() {
        String name = "";
        if (nativeAd != null) {
            name += nativeAd.getBrandName();
        }
        return name;
    }


    @Override
    public void recordImpression(View view) {
        // With no response, both the impression here and the click below are dropped without any
        // error reaching the caller.
        if (nativeAd != null){
            nativeAd.recordImpression(view);
        }
    }

    @Override
    public void handleClick(View view) {
        if (nativeAd != null) {
            nativeAd.handleClick(view);
        }
    }

    @Override
    public void setAppId(String appid) {
        this.appid = appid;
    }

    @Override
    public String getAppId() {
        return appid;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String getReadcount() {
        return readcount;
    }

    @Override
    public void setReadcount(String readcount) {
        this.readcount = readcount;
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
    public int getIs_hot() {
        return is_hot;
    }

    @Override
    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    /** The loader marks template ads with setAdType(1) and self-rendered ones with setAdType(0). */
    @Override
    public int getRenderType() {
        // Returns the stored field directly, unlike getAdType, so it stays 0 even when getAdType
        // derives 1, 2 or 3 for the same ad.
        return adType;
    }
}
