package com.bytedance.bdtracker;

import com.ixvotix.sdk.Oapi.bean.ZadFeedDataAdBean;

/** A ZAD feed-data ad placed into a feed slot, with the slot's index, time, read count and hot flag. */
public class ZadFeedAdItem {
    private final ZadFeedDataAdBean bean;
    private int index;
    private String ad_time;
    private String readcount;
    private int is_hot;

    public ZadFeedAdItem(ZadFeedDataAdBean bean) {
        this.bean = bean;
    }

    /** The ad itself. */
    public ZadFeedDataAdBean getAd() {
        return bean;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setAd_time(String ad_time) {
        this.ad_time = ad_time;
    }

    public void setReadcount(String readcount) {
        this.readcount = readcount;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }
}
