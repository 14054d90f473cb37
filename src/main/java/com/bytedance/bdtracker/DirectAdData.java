/*
 * Adapts one direct-API ad entry to the ZyAd interface that the ad rows use. The texts, image,
 * target URL and interaction type are read from the wrapped entry with null guards, while profit,
 * app id, index, hot flag, read count and time are held in fields that callers set. Show reports
 * go through the feed-ad API in AdLibRegistry and click binding through the direct-ad API there,
 * so both must be registered before these methods run.
 */
package com.bytedance.bdtracker;

import android.view.View;

import com.zenreren.xzlib.entity.net.response.ZKResponseEntity;

/** Wraps one direct (ZY) API ad; the clicks are bound through DirectAdApiImpl. */
public class DirectAdData implements ZyAd {

    private final ZKResponseEntity.DataBean data;
    private int adType = 0;
    private String profit;
    private String appid;
    private int index = 0;
    private String readcount;
    private String ad_time;
    private int is_hot;

    public DirectAdData(ZKResponseEntity.DataBean data) {
        this.data = data;
    }

    @Override
    public String getAdId() {
        // A null entry gives empty strings here and -1 for the interaction type, so a row built
        // from a missing entry still binds without a NullPointerException.
        return data != null ? data.getAd_id() : "";
    }

    @Override
    public String getTitle() {
        return data != null ? data.getAd_title() : "";
    }

    @Override
    public String getDescription() {
        return data != null ? data.getAd_desc() : "";
    }

    @Override
    public String getChannel() {
        return "zy";
    }

    @Override
    public String getSource() {
        return data != null ? data.getAd_scource() : "";
    }

    @Override
    public int getAdType() {
        // An adType of 0 means unset, so the server's image_model is used. For example,
        // image_model 3 with no setAdType gives 3, setAdType(2) gives 2, and setAdType(0) goes
        // back to 3.
        if (adType == 0 && data != null) {
            return data.getImage_model();
        }
        return adType;
    }

    @Override
    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public String getImageUrl() {
        return data != null ? data.getImage_url() : "";
    }

    @Override
    public int getInteractType() {
        return data != null ? data.getAd_interaction_type() : -1;
    }

    @Override
    public String getTarget_url() {
        return data != null ? data.getTarget_url() : "";
    }

    @Override
    public void setProfit(String profit) {
        this.profit = profit;
    }

    @Override
    public String getProfit() {
        return profit;
    }

    @Override
    public void onADShow() {
        // The report is skipped when the show URL is null or empty, so no request is made for such
        // an entry.
        if (data != null && data.getShow_url() != null && !data.getShow_url().isEmpty()) {
            AdLibRegistry.getFeedAdApi().reportShow(data.getShow_url());
        }
    }

    @Override
    public void registerInteraction(View clickView, View closeButton, ClickListener clickListener) {
        // Unlike the getters, this passes data on without a null check.
        AdLibRegistry.getDirectAdApi().bindAdView(data, clickView, closeButton, clickListener);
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
