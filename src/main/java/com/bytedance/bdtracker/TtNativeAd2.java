/*
 * Adapts an API response to ImageAd by taking its first ad, and that ad's creative, at
 * construction and reading every display field from the creative. When the response has no ads, ad
 * and creative stay null and the getters fall back to "", -1 or null. Shows are reported by
 * sending each of the creative's show URLs to the feed API from AdLibRegistry, and click handling
 * is registered there as well. The ad type comes from the creative's image mode unless a nonzero
 * type was set.
 */
package com.bytedance.bdtracker;

import android.support.annotation.NonNull;
import android.view.View;

import com.zenreren.xzlib.entity.net.response.TTApiResponseEntity;

import java.util.List;

public class TtNativeAd2 implements ImageAd{

    /**
     * Kept for the object's lifetime, though only its first ad is read.
     */
    private TTApiResponseEntity response = null;
    private TTApiResponseEntity.TTApiAdsBean ad;
    private String channel = "";
    private TTApiResponseEntity.TTApiAdsBean.TTApiCreativeBean creative = null;
    private boolean loaded = false;
    private int adType = 0;
    private String appid;
    private int index = 0;
    private String readcount;
    private String ad_time;
    private int is_hot;


    public TtNativeAd2(TTApiResponseEntity response, String channel){
        this.response = response;
        this.channel = channel;
        // Only the first ad counts and later ads in the list are ignored; the response itself must
        // be non-null because getAds is called on it directly.
        if (response.getAds() != null && response.getAds().size() > 0) {
            this.ad = response.getAds().get(0);
            // The creative may still be null if the ad has none, and every getter checks for that.
            this.creative = ad.getCreative();
        }
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public String getAdId() {
        String adId = "";
        if (ad != null){
            adId = ad.getAd_id();
        }
        return adId;
    }

    @Override
    public String getDescription() {
        String desc = "";
        if (creative != null){
            desc += creative.getDescription();
        }
        return desc;
    }

    @Override
    public String getTitle() {
        String title = "";
        if (creative != null){
            title += creative.getTitle();
        }
        return title;
    }

    @Override
    public String getSource() {
        String source = "";
        if (creative != null){
            source += creative.getSource();
        }
        return source;
    }

    @Override
    public int getAdType() {
        // With no type set, image mode 2 gives 2, 3 gives 1, 4 gives 3 and any other mode gives 1;
        // with no creative the result is -1.
        if (adType == 0) {
            int type = -1;
            if (creative != null) {
                // maps the image mode to the app's ad type
                switch (creative.getImage_mode()) {
                    case 2:
                        type = 2;
                        break;
                    case 3:
                        type = 1;
                        break;
                    case 4:
                        type = 3;
                        break;
                    default:
                        type = 1;
                        break;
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
        String imageUrl = "";
        if (creative != null){

            // Mode 4 with a non-empty image list joins each image's URL with commas, so two images
            // give "u1,u2". Otherwise the single image URL is used, or "" when there is no image.
            if (creative.getImage_mode() == 4
                    && creative.getImage_list() != null && creative.getImage_list().size() > 0){
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < creative.getImage_list().size(); ++i){
                    if (i == (creative.getImage_list().size() - 1)){
                        builder.append(creative.getImage_list().get(i).getUrl());
                    } else {
                        builder.append(creative.getImage_list().get(i).getUrl());
                        builder.append(",");
                    }
                }
                imageUrl = builder.toString();
            } else {
                if (creative.getImage() != null) {
                    imageUrl = creative.getImage().getUrl();
                }
            }
        }
        return imageUrl;
    }

    @Override
    public int getInteractType() {
        // Every ad from this class reports interact type 1.
        return 1;
    }

    @Override
    public String getTargetUrl() {
        String targetUrl = "";
        if (creative != null){
            targetUrl += creative.getTarget_url();
        }
        return targetUrl;
    }

    public List<String> getShowUrls(){
        // Returns null when there is no creative, which onAdShow checks before looping.
        if (creative != null){
            return creative.getShow_url();
        }
        return null;
    }

    @Override
    public List<String> getClickUrls(){
        if (creative != null){
            return creative.getClick_url();
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        String url = "";
        if (creative != null) {
            url += creative.getIcon();
        }
        return url;
    }

    @Override
    public void onAdShow() {
        // Each show URL is reported once per call in list order; a null or empty list reports
        // nothing, and calling twice reports every URL twice.
        List<String> showUrls = getShowUrls();
        if (showUrls != null && showUrls.size() > 0) {
            for (String url : showUrls) {
                reportShowUrl(url);
            }
        }
    }

    @Override
    public void registerInteraction(ImageAd imageAd, @NonNull View clickView, ImageAd.ClickListener callback) {
        // The ImageAd passed in is registered rather than this object, so the callback receives
        // whichever ad the caller supplied.
        AdLibRegistry.getFeedApi().registerInteraction(imageAd, clickView, callback);

    }

    private void reportShowUrl(String url){
        AdLibRegistry.getFeedApi().reportShow(url);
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
