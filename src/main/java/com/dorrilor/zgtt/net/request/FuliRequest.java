/*
 * Collects app id and token, os, user, article id, version and channel. Unlike BaseNewRequestData
 * it has no defaults and reads nothing from the device: each field stays null until its setter
 * runs, and no getter reads it back.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** - */
public class FuliRequest implements Serializable {
    private String appid;
    private String apptoken;
    private String os;
    private String openid;
    private String artid;
    private String appversion;
    private String channel;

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

    public void setArtid(String artid) {
        this.artid = artid;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
