/*
 * Mutable request data with a getter and setter for each field. Every String starts as "", so an
 * unset field reads as empty text rather than null unless a setter stores null. search_stage
 * starts at 0, and no setter checks its input.
 */
package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/** jsondata of newmobile/recordSearchTask.action and account/searchTaskAccount.action. */
public class SearchBDJifi implements Serializable {
    private String appid = "";
    private String apptoken = "";
    private String os = "";
    private String openid = "";
    private String appversion = "";
    private String channel = "";
    /**
     * The only int field, so a request built without setSearch_stage carries 0 for it.
     */
    private int search_stage;
    /**
     * openid and advtype also appear in SearchRequest, with the same "" default.
     */
    private String advtype = "";

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getApptoken() {
        return apptoken;
    }

    public void setApptoken(String apptoken) {
        this.apptoken = apptoken;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getSearch_stage() {
        return search_stage;
    }

    public void setSearch_stage(int search_stage) {
        this.search_stage = search_stage;
    }

    public String getAdvtype() {
        return advtype;
    }

    public void setAdvtype(String advtype) {
        this.advtype = advtype;
    }
}
