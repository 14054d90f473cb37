/*
 * Collects the parameters of an article list page: app id and token, os, user, version and
 * channel, the page number and size, the category, an action, an articlevideo int, device ids, and
 * connection and operator types. It has setters only and no defaults, so each value stays null or
 * 0 until the caller sets it.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** - */
public class NewArtListRequestEntity implements Serializable {
    private String appid;
    private String apptoken;
    private String os;
    private String openid;
    /**
     * Page and pagesize are Strings, not ints, so the caller passes them as text.
     */
    private String page;
    private String pagesize;
    private String appversion;
    private String channel;
    private String cateid;
    private String optaction;
    /**
     * These three ints read as 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int articlevideo;
    private String androidId;
    private String imei;
    private int connectionType;
    private int operatorType;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setApptoken(String apptoken) {
        this.apptoken = apptoken;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setOptaction(String optaction) {
        this.optaction = optaction;
    }

    public void setArticlevideo(int articlevideo) {
        this.articlevideo = articlevideo;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }
}
