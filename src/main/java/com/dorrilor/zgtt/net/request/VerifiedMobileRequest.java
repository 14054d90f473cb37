/*
 * Holds the parameters for the local mobile login and verified mobile calls: the six common app
 * and user fields plus a position and a shanyantoken. All eight fields are Strings that start as
 * "", so a fresh instance has none null, and each setter stores its argument without checking.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** jsondata of login/localMobileLogin.action and user/userVerifiedMobile.action. */
public class VerifiedMobileRequest implements Serializable {
    private String appid = "";
    private String apptoken = "";
    private String os = "";
    private String openid = "";
    private String appversion = "";
    private String channel = "";
    /**
     * position is a String here, unlike the int position in RewardVideoRequestEntity, so values
     * are passed as text, e.g. "1".
     */
    private String position = "";
    /**
     * shanyantoken is never filled by this class and stays "" unless its setter is called.
     */
    private String shanyantoken = "";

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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getShanyantoken() {
        return shanyantoken;
    }

    public void setShanyantoken(String shanyantoken) {
        this.shanyantoken = shanyantoken;
    }
}
