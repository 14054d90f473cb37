/*
 * Carries the day's usage report for userlive: the common app and user fields, an opdate and three
 * long durations. Strings start null and the durations start at 0, and every field is set through
 * its own setter with no checking.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/**
 * jsondata of user/userlive.action: the day's usage times.
 */
public class UserTimeRequest implements Serializable {
    private String appid;
    private String apptoken;
    private String os;
    private String openid;
    private String appversion;
    private String channel;
    /**
     * opdate is a String whose format is neither built nor checked here; the caller supplies it.
     */
    private String opdate;
    /**
     * livetime, videotime and articletime are longs, so values beyond the int range fit. The class
     * does not require the video and article times to add up to livetime, nor any of them to be
     * non-negative.
     */
    private long livetime;
    private long videotime;
    private long articletime;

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

    public String getOpdate() {
        return opdate;
    }

    public void setOpdate(String opdate) {
        this.opdate = opdate;
    }

    public long getLivetime() {
        return livetime;
    }

    public void setLivetime(long livetime) {
        this.livetime = livetime;
    }

    public long getVideotime() {
        return videotime;
    }

    public void setVideotime(long videotime) {
        this.videotime = videotime;
    }

    public long getArticletime() {
        return articletime;
    }

    public void setArticletime(long articletime) {
        this.articletime = articletime;
    }
}
