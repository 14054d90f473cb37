/*
 * Carries the parameters used by both the share and the userlogout calls: the common app and user
 * fields, then share details and a request_id. Every field is a String with no initializer, so any
 * field not set stays null. The class neither validates nor fills anything itself, leaving the
 * caller to set what each call needs.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/**
 * pars of share/share.action and login/userlogout.action.
 */
public class ShareRequest implements Serializable {
    /**
     * appid, apptoken, os, openid, appversion and channel also appear in UserTimeRequest,
     * V2ShareRequest, VerifiedMobileRequest and VerifyPasswordLoginRequestEntity, but here they
     * default to null rather than "".
     */
    private String appid;
    private String apptoken;
    private String os;
    private String openid;
    private String appversion;
    private String channel;
    private String artid;
    private String catid;
    private String shareclass;
    private String sharetype;
    /**
     * request_id has no counterpart in V2ShareRequest, which instead adds bdurl, rtninfo and other
     * fields.
     */
    private String request_id;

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

    public String getArtid() {
        return artid;
    }

    public void setArtid(String artid) {
        this.artid = artid;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getShareclass() {
        return shareclass;
    }

    public void setShareclass(String shareclass) {
        this.shareclass = shareclass;
    }

    public String getSharetype() {
        return sharetype;
    }

    public void setSharetype(String sharetype) {
        this.sharetype = sharetype;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
}
