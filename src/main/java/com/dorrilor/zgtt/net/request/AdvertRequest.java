/*
 * Mutable request data of sixteen String fields, each with a plain getter and setter. No field has
 * an initializer, so each reads null until set, and no setter checks its argument. Being
 * Serializable, the object can be stored or passed on whole, and whichever fields were filled
 * decide what the request carries.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** newmobile/advlist.action: which advert position the app asks for, with its app and user fields. */
public class AdvertRequest implements Serializable {
    private String openid;
    private String appid;
    private String apptoken;
    private String appversion;
    private String channel;
    private String os;
    /**
     * position is a String, so a numeric position id travels as text and is never range-checked
     * here.
     */
    private String position;
    /**
     * version is a separate field from appversion, so setting one leaves the other unchanged.
     */
    private String version;
    /**
     * Nothing in the class requires artid, art_type, content, up_commentid or level to be set
     * before the object is used.
     */
    private String artid;
    private String art_type;
    private String content;
    private String up_commentid;
    private String level;
    private String pars;
    /**
     * ctx_data shares its name with a NewArticleEntity field, so a value read from an entry can be
     * passed in as is.
     */
    private String ctx_data;
    /**
     * advlist is a single String, not a collection, so it holds one text value.
     */
    private String advlist;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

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

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getArtid() {
        return artid;
    }

    public void setArtid(String artid) {
        this.artid = artid;
    }

    public String getArt_type() {
        return art_type;
    }

    public void setArt_type(String art_type) {
        this.art_type = art_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUp_commentid() {
        return up_commentid;
    }

    public void setUp_commentid(String up_commentid) {
        this.up_commentid = up_commentid;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPars() {
        return pars;
    }

    public void setPars(String pars) {
        this.pars = pars;
    }

    public String getCtx_data() {
        return ctx_data;
    }

    public void setCtx_data(String ctx_data) {
        this.ctx_data = ctx_data;
    }

    public String getAdvlist() {
        return advlist;
    }

    public void setAdvlist(String advlist) {
        this.advlist = advlist;
    }
}
