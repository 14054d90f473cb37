/*
 * Wraps one ad entry from a feed API response as an AdInteraction, reading its text, image, type
 * and target fields. Shows and click registration are forwarded to the feed API from
 * AdLibRegistry. Getters start from "" or -1 and assign the entry's value when there is an entry,
 * so a null field in the entry comes back as null. The channel is fixed as "zk", and index, app
 * id, profit and the display fields are stored as callers set them.
 */
package com.bytedance.bdtracker;

import android.view.View;

import com.zenreren.xzlib.entity.net.response.INResponseEntity;

public class InFeedAd implements AdInteraction{

    private INResponseEntity.DataBean data = null;
    private int adType =  0;
    private boolean loaded = false;
    private String profit = "";
    private String appid;
    private int index = 0;
    private String readcount;
    private String ad_time;
    private int is_hot;


    public InFeedAd(INResponseEntity.DataBean data){
        this.data = data;
    }

    @Override
    public String getAdId() {
        String adId = "";
        if (data != null){
            adId = data.getAd_id();
        }
        return adId;
    }

    @Override
    public String getDescription() {
        String desc = "";
        if (data != null){
            desc = data.getAd_desc();
        }
        return desc;
    }

    @Override
    public String getTitle() {
        String title = "";
        if (data != null){
            title = data.getAd_title();
        }
        return title;
    }

    @Override
    public String getSource() {
        String source = "";
        if (data != null){
            source = data.getAd_scource();
        }
        return source;
    }

    @Override
    public int getAdType() {
        // With no type set, the entry's image model becomes the type, and -1 is returned without
        // an entry; a nonzero adType overrides both.
        int type = -1;
        if (adType == 0){
            if (data != null){
                type = data.getImage_model();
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
        String url = "";
        if (data != null){
            url = data.getImage_url();
        }
        return url;
    }

    @Override
    public int getInteractType() {
        int type = -1;
        if (data != null){
            type = data.getAd_interaction_type();
        }
        return type;
    }

    @Override
    public void onADShow() {
        // 上报曝光
        if (data != null) {
            // Reports the entry's show URL on each call; nothing here records that a show was
            // already sent.
            AdLibRegistry.getFeedAdApi().reportShow(data.getShow_url());
        }
    }

    @Override
    public void registerInteraction(View container, View clickView, AdInteraction.AdClickCallback adClickCallback) {
        if (data != null) {
            // The entry itself, not this wrapper, is passed on together with both views and the
            // callback.
            AdLibRegistry.getFeedAdApi().registerInteraction(data, container, clickView, adClickCallback);
        }
    }

    @Override
    public String getTarget_url() {
        String url = "";
        if (data != null){
            url = data.getTarget_url();
        }
        return url;
    }

    @Override
    public void setProfit(String profit) {
        this.profit = profit;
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
    public String getCity() {
        String city = data.getCity();
        return city;
    }

    @Override
    public String getChannel() {
        // Every instance reports this same channel, and there is no setter.
        return "zk";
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
