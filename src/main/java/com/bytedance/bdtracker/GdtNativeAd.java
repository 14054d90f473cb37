/*
 * Adapts an ad bean from an API response to NativeAdItem, mapping its fields onto the feed's
 * getters. Show and click reports are sent through the API implementation obtained from
 * AdLibRegistry. When there is no bean, the type getters give -1, the id and link getters give "",
 * and the text and image getters give null. The exposed flag, changed only through setExposed,
 * decides whether reportShow sends anything.
 */
package com.bytedance.bdtracker;

import android.util.Log;
import android.view.View;

import com.zenreren.xzlib.entity.net.response.GDTApiResponseEntity;

public class GdtNativeAd implements NativeAdItem{
    private GDTApiResponseEntity.GDTApiAdsBean gdtAd = null;
    private String channel = "";
    /**
     * When true, reportShow only logs and sends nothing; setExposed is the only way it changes.
     */
    private boolean exposed = false;
    private int adType = 0;
    private boolean loaded = false;
    private String appid;
    private int index = 0;
    private String readcount;
    private String ad_time;
    private int is_hot;


    public GdtNativeAd(GDTApiResponseEntity.GDTApiAdsBean gdtAd, String channel){
        this.gdtAd = gdtAd;
        this.channel = channel;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }

    @Override
    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public String getAdId() {
        if (gdtAd != null){
            return gdtAd.getAd_id();
        }
        return "";
    }

    @Override
    public String getDescription() {
        if (gdtAd != null){
            return gdtAd.getDescription();
        }
        return null;
    }

    @Override
    public String getTitle() {
        if (gdtAd != null){
            return gdtAd.getDescription();
        }
        return null;
    }

    /**
     * The bean's title is exposed as the source, while getTitle and getDescription both read the
     * bean's description.
     */
    @Override
    public String getSource() {
        if (gdtAd != null){
            return gdtAd.getTitle();
        }
        return null;
    }

    @Override
    public int getAdType() {
        // With no type set, any bean counts as type 1 and a missing bean gives -1.
        if (adType == 0){
            int type = -1;
            if (gdtAd != null){
                type = 1;
            }
            return type;
        }
        return adType;
    }

    @Override
    public String getImageUrl() {
        if (gdtAd != null){
            return gdtAd.getImg_url();
        }
        return null;
    }

    @Override
    public int getInteractType() {
        // Bean interact type 0 stays 0 and 1 becomes 2; any other value, or no bean, gives -1.
        int type = -1;
        if (gdtAd != null){
            if (gdtAd.getInteract_type() == 0){
                type = 0;
            } else if (gdtAd.getInteract_type() == 1) {
                type = 2;
            }
        }
        return type;
    }

    @Override
    public String getImpressionUrl() {
        if (gdtAd != null){
            return gdtAd.getImpression_link();
        }
        return "";
    }

    @Override
    public String getClickUrl() {
        if (gdtAd != null){
            return gdtAd.getClick_link();
        }
        return "";
    }

    /**
     * The impression URL is read from the item passed in, but the exposed check uses this object's
     * flag. Only an empty string is skipped; a null URL still goes on to the report.
     */
    @Override
    public void reportShow(NativeAdItem nativeAdData) {
        if (nativeAdData != null){
            String impressionUrl = nativeAdData.getImpressionUrl();
            if (!"".equals(impressionUrl)){
                reportShowIfNotExposed(nativeAdData, impressionUrl);
            }
        }
    }

    private void reportShowIfNotExposed(NativeAdItem nativeAdData, String impressionUrl){
        // The impression is reported by calling the API implementation's handleClick with the
        // impression URL.
        if (!exposed){
            // 进行上报
            AdLibRegistry.getGuangdianApiImpl().handleClick(nativeAdData, impressionUrl);
        } else {
            Log.i("XZLib", "startAdShowReport: 已经曝光了...");
        }
    }

    @Override
    public void reportClick(NativeAdItem nativeAdData, View ad_logo_view) {
        // Hands the logo view to the API implementation's bindClickView with no exposed or null
        // check.
        AdLibRegistry.getGuangdianApiImpl().bindClickView(nativeAdData, ad_logo_view);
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
}
