/*
 * Holds one list entry as 48 flat private fields read through getters. Only four fields have
 * setters: art_weal, item_type, readArtical and shorttime. The rest have no setter and no
 * constructor, so they can be filled only by reflection-based mapping or deserialization. A String
 * field that is never filled stays null, and an int field reads 0. Being Serializable, the whole
 * entry can be stored or passed on as one object.
 */
package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/** One */
public class NewArticleEntity implements Serializable {
    private String art_id;
    private String art_title;
    private String art_title_pic;
    private String art_typeid;
    private String art_typename;
    private String artTag;
    private String art_classify;
    /**
     * The five int fields (art_stick, art_weal, index, isexternal, is_hot) read 0 when never
     * filled, so a 0 cannot be told apart from a missing value.
     */
    private int art_stick;
    private int art_weal;
    private String backvalue;
    private String click_url;
    /**
     * Counts such as comments, views, readcount, profit and durtion are Strings, so any arithmetic
     * on them must parse the text and handle null or non-numeric values.
     */
    private String comments;
    private String content_type;
    private String ctx_data;
    private String detail_title;
    private String durtion;
    private String image_model;
    private int index;
    /**
     * is_ext is a String and isexternal is an int; they are separate fields, and this class does
     * not keep them in step.
     */
    private String is_ext;
    private int isexternal;
    private String item_type;
    private String list_share_msg;
    private String open_url;
    private String platfrom_id;
    private String profit;
    private String request_id;
    private String scene_type;
    private String screen_img;
    private String screen_name;
    private String self_typeid;
    private String share_msg;
    private String shorttime;
    private String source_url;
    private String video_url;
    private String views;
    private String ad_appid;
    private String ad_bundleld;
    private String ad_pic_mode;
    private String ad_posid;
    /**
     * The only boolean; it has no initializer, so it starts false, and its setter lets it be
     * flipped after the entry is filled.
     */
    private boolean readArtical;
    private String ad_type;
    private String ad_time;
    private String provider_code;
    private String provider_name;
    private int is_hot;
    private String readcount;
    private String advClick;
    private String advClickProfit;

    public String getArt_id() {
        return art_id;
    }

    public String getArt_title() {
        return art_title;
    }

    public String getArt_title_pic() {
        return art_title_pic;
    }

    public String getArt_typeid() {
        return art_typeid;
    }

    public String getArt_typename() {
        return art_typename;
    }

    public String getArtTag() {
        return artTag;
    }

    public String getArt_classify() {
        return art_classify;
    }

    public int getArt_stick() {
        return art_stick;
    }

    public int getArt_weal() {
        return art_weal;
    }

    /**
     * Changes art_weal in place on this instance; the other int fields have no such setter.
     */
    public void setArt_weal(int art_weal) {
        this.art_weal = art_weal;
    }

    public String getBackvalue() {
        return backvalue;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getComments() {
        return comments;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getCtx_data() {
        return ctx_data;
    }

    public String getDetail_title() {
        return detail_title;
    }

    public String getDurtion() {
        return durtion;
    }

    public String getImage_model() {
        return image_model;
    }

    /**
     * Returns the stored index, or 0 if it was never filled.
     */
    public int getIndex() {
        return index;
    }

    public String getIs_ext() {
        return is_ext;
    }

    /**
     * An int here, unlike the String isexternal of PushActionDataEntity, so it is compared as a
     * number.
     */
    public int getIsexternal() {
        return isexternal;
    }

    public String getItem_type() {
        return item_type;
    }

    /**
     * Overwrites item_type in place, so any other holder of this same object sees the new value.
     */
    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getList_share_msg() {
        return list_share_msg;
    }

    public String getOpen_url() {
        return open_url;
    }

    public String getPlatfrom_id() {
        return platfrom_id;
    }

    public String getProfit() {
        return profit;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getScene_type() {
        return scene_type;
    }

    public String getScreen_img() {
        return screen_img;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public String getSelf_typeid() {
        return self_typeid;
    }

    public String getShare_msg() {
        return share_msg;
    }

    public String getShorttime() {
        return shorttime;
    }

    public String getSource_url() {
        return source_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getViews() {
        return views;
    }

    public String getAd_appid() {
        return ad_appid;
    }

    public String getAd_bundleld() {
        return ad_bundleld;
    }

    public String getAd_pic_mode() {
        return ad_pic_mode;
    }

    public String getAd_posid() {
        return ad_posid;
    }

    public boolean isReadArtical() {
        return readArtical;
    }

    public void setReadArtical(boolean readArtical) {
        this.readArtical = readArtical;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getAd_time() {
        return ad_time;
    }

    public String getProvider_code() {
        return provider_code;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public String getReadcount() {
        return readcount;
    }

    public String getAdvClick() {
        return advClick;
    }

    public String getAdvClickProfit() {
        return advClickProfit;
    }

    /**
     * Replaces the shorttime text in place and accepts null; getShorttime returns the new value
     * from then on.
     */
    public void setShorttime(String shorttime) {
        this.shorttime = shorttime;
    }
}
