/*
 * Describes one advert position: the provider and ad type to load, the provider's app and slot
 * ids, display hints such as picture mode, screen and time, and list data such as read count, hot
 * flag, index and position. It is a Serializable bean, so it can travel inside the Serializable
 * answers that embed it, such as AdTaskJiCiResponse and AdvertResponse.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * One advert position from the server (newmobile/advlist.action and the list/detail answers): which
 * provider (provider_code: toutiao, gdt, baidu, kuaishou, zhongguan...) and ad_type (sdk or api) to use,
 * with the provider's app id and slot id.
 */
public class AdvertEntity implements Serializable {
    /**
     * provider_code and provider_name are stored exactly as received; no setter trims them,
     * lowercases them or checks them against the providers named above.
     */
    private String provider_code;
    private String provider_name;
    private String ad_type;
    private String ad_appid;
    private String ad_posid;
    private String ad_bundleld;
    /**
     * ad_pic_mode is an int while most other fields are Strings; a value that is never set stays
     * 0, as with is_hot, index and position.
     */
    private int ad_pic_mode;
    private String ad_screen;
    private String ad_time;
    /**
     * readcount and profit are kept as text, not numbers, so any arithmetic on them needs parsing
     * first and must cope with null or non-numeric text.
     */
    private String readcount;
    private int is_hot;
    /**
     * index and position are two independent ints; no accessor checks their range, so a negative
     * or out-of-list value passes through unchanged.
     */
    private int index;
    private int position;
    private String sceneid;
    private String profit;
    private String advClick;
    private String advClickProfit;

    public String getProvider_code() {
        return provider_code;
    }

    public void setProvider_code(String provider_code) {
        this.provider_code = provider_code;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_appid() {
        return ad_appid;
    }

    public void setAd_appid(String ad_appid) {
        this.ad_appid = ad_appid;
    }

    public String getAd_posid() {
        return ad_posid;
    }

    public void setAd_posid(String ad_posid) {
        this.ad_posid = ad_posid;
    }

    public String getAd_bundleld() {
        return ad_bundleld;
    }

    public void setAd_bundleld(String ad_bundleld) {
        this.ad_bundleld = ad_bundleld;
    }

    public int getAd_pic_mode() {
        return ad_pic_mode;
    }

    public void setAd_pic_mode(int ad_pic_mode) {
        this.ad_pic_mode = ad_pic_mode;
    }

    public String getAd_screen() {
        return ad_screen;
    }

    public String getAd_time() {
        return ad_time;
    }

    public void setAd_time(String ad_time) {
        this.ad_time = ad_time;
    }

    public String getReadcount() {
        return readcount;
    }

    public void setReadcount(String readcount) {
        this.readcount = readcount;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSceneid() {
        return sceneid;
    }

    public void setSceneid(String sceneid) {
        this.sceneid = sceneid;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setAdvClick(String advClick) {
        this.advClick = advClick;
    }

    public void setAdvClickProfit(String advClickProfit) {
        this.advClickProfit = advClickProfit;
    }
}
