package com.bytedance.bdtracker;

public interface AdBase {

    String getAdType();

    String getTitle();

    String getDesc();

    String getPosId();

    String getSource();

    int getStyle();

    String getExtra();

    int getAdChannel();

    void setStyle(int style);

    String getAd_time();

    String getAppId();

    int getIndex();

    int getIs_hot();

    String getReadcount();

    void setAd_time(String time);

    void setAppId(String id);

    void setIndex(int index);

    void setIs_hot(int hot);

    void setReadcount(String adLabel);
}
