/*
 * Carries the share.action parameters as seventeen String fields, each with a getter and a setter.
 * Every field starts as "", so an instance holds no null unless a setter is given null, and fields
 * that one kind of share leaves unset stay empty rather than absent. Compared with ShareRequest it
 * drops request_id and adds bdurl, rtninfo, art_typeid, self_typeid, backvalue, bdexperience and
 * acttype.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** jsondata of share/share.action (article, Baidu page or income poster). */
public class V2ShareRequest implements Serializable {
    /**
     * The first six fields match those in ShareRequest, UserTimeRequest, VerifiedMobileRequest and
     * VerifyPasswordLoginRequestEntity, so the same values can be copied field by field between
     * these requests.
     */
    private String appid = "";
    private String apptoken = "";
    private String os = "";
    private String openid = "";
    private String appversion = "";
    private String channel = "";
    private String artid = "";
    private String catid = "";
    private String shareclass = "";
    private String sharetype = "";
    /**
     * bdurl is stored as a plain String; nothing checks that it is a URL.
     */
    private String bdurl = "";
    private String rtninfo = "";
    /**
     * art_typeid and self_typeid are separate Strings; setting one leaves the other at "".
     */
    private String art_typeid = "";
    private String self_typeid = "";
    private String backvalue = "";
    /**
     * bdexperience is a String too, so any flag or number it carries is passed as text.
     */
    private String bdexperience = "";
    private String acttype = "";

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        // As with every setter here, the value is stored as given, so null or surrounding spaces
        // survive.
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

    public String getBdurl() {
        return bdurl;
    }

    public void setBdurl(String bdurl) {
        this.bdurl = bdurl;
    }

    public String getRtninfo() {
        return rtninfo;
    }

    public void setRtninfo(String rtninfo) {
        this.rtninfo = rtninfo;
    }

    public String getArt_typeid() {
        return art_typeid;
    }

    public void setArt_typeid(String art_typeid) {
        this.art_typeid = art_typeid;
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

    public String getBdexperience() {
        return bdexperience;
    }

    public void setBdexperience(String bdexperience) {
        this.bdexperience = bdexperience;
    }

    public String getActtype() {
        return acttype;
    }

    public void setActtype(String acttype) {
        this.acttype = acttype;
    }
}
