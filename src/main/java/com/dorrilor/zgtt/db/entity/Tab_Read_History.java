/*
 * Carries one row of tab_read_history between JkdDBManager and ReadHistoryAdapter, with one String
 * field per column except read_time, which only orders the rows. Because rows are read back
 * through JkdDBManager.str, a column that held null arrives as "" instead.
 */
package com.dorrilor.zgtt.db.entity;

/** One read article or video (row of tab_read_history); art_type is the list's article_video. */
public class Tab_Read_History {
    /**
     * The table's primary key; saving the same id again replaces the earlier row.
     */
    private String art_id;
    /**
     * Shown as the row's title.
     */
    private String art_title;
    /**
     * The adapter parses it as a JSON array of urls and falls back to the raw text when parsing
     * fails.
     */
    private String art_pic;
    private String art_picmode;
    private String art_url;
    /**
     * Shown as the row's channel text.
     */
    private String art_typename;
    private String art_typeid;
    /**
     * Filled from the list entry's article_video; the values 1, 11 and 7 make the adapter show the
     * video label.
     */
    private String art_type;
    private String request_id;
    private String scene_type;
    private String list_share_msg;
    private String self_typeid;
    private String backvalue;
    private String video_source;
    /**
     * The day of the read as yyyy-MM-dd, written when the row is saved.
     */
    private String read_date;

    public String getArt_id() {
        return art_id;
    }

    public void setArt_id(String art_id) {
        this.art_id = art_id;
    }

    public String getArt_title() {
        return art_title;
    }

    public void setArt_title(String art_title) {
        this.art_title = art_title;
    }

    public String getArt_pic() {
        return art_pic;
    }

    public void setArt_pic(String art_pic) {
        this.art_pic = art_pic;
    }

    public String getArt_picmode() {
        return art_picmode;
    }

    public void setArt_picmode(String art_picmode) {
        this.art_picmode = art_picmode;
    }

    public String getArt_url() {
        return art_url;
    }

    public void setArt_url(String art_url) {
        this.art_url = art_url;
    }

    public String getArt_typename() {
        return art_typename;
    }

    public void setArt_typename(String art_typename) {
        this.art_typename = art_typename;
    }

    public String getArt_typeid() {
        return art_typeid;
    }

    public void setArt_typeid(String art_typeid) {
        this.art_typeid = art_typeid;
    }

    public String getArt_type() {
        return art_type;
    }

    public void setArt_type(String art_type) {
        this.art_type = art_type;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getScene_type() {
        return scene_type;
    }

    public void setScene_type(String scene_type) {
        this.scene_type = scene_type;
    }

    public String getList_share_msg() {
        return list_share_msg;
    }

    public void setList_share_msg(String list_share_msg) {
        this.list_share_msg = list_share_msg;
    }

    public String getSelf_typeid() {
        return self_typeid;
    }

    public void setSelf_typeid(String self_typeid) {
        this.self_typeid = self_typeid;
    }

    public String getBackvalue() {
        return backvalue;
    }

    public void setBackvalue(String backvalue) {
        this.backvalue = backvalue;
    }

    public String getVideo_source() {
        return video_source;
    }

    public void setVideo_source(String video_source) {
        this.video_source = video_source;
    }

    public String getRead_date() {
        return read_date;
    }

    public void setRead_date(String read_date) {
        this.read_date = read_date;
    }
}
