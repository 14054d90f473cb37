/*
 * Collects the fields of one article-open report: the app id and token, os, user, version and
 * channel, the article with its two type ids, the page URL, an IP and a back value. It has setters
 * only, so nothing in this class reads the values back, and whatever builds the request body must
 * reach the fields another way.
 */
package com.dorrilor.zgtt.net.request;

/** Body of newmobile/artOpen.action: an article web page was opened. */
public class ArtOpenReportData {
    /**
     * Unlike BaseNewRequestData, no field here has a default, so each stays null until its setter
     * runs.
     */
    private String appid;
    private String apptoken;
    private String os;
    private String openid;
    private String appversion;
    private String channel;
    private String artid;
    private String bdurl;
    private String ip;
    private String art_typeid;
    private String self_typeid;
    private String backvalue;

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

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setArtid(String artid) {
        this.artid = artid;
    }

    public void setBdurl(String bdurl) {
        this.bdurl = bdurl;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setArt_typeid(String art_typeid) {
        this.art_typeid = art_typeid;
    }

    public void setSelf_typeid(String self_typeid) {
        this.self_typeid = self_typeid;
    }

    public void setBackvalue(String backvalue) {
        this.backvalue = backvalue;
    }
}
