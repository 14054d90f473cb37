/*
 * Supplies the common fields of an action request: app id and token with fixed defaults, os
 * defaulting to android, an empty openid, and the app version and channel taken from DeviceUtils2
 * when the object is built. Subclasses such as PDDPackageJiFeiRequest inherit all of these, and a
 * setter can replace each one.
 */
package com.dorrilor.zgtt.net.request;

import com.dorrilor.zgtt.utils.DeviceUtils2;

import java.io.Serializable;

/** The common fields of an action request's jsondata: app id and token, os, openid, version, channel. */
public class BaseNewRequestData implements Serializable {
    private String appid = "YOUR_APP_ID";
    private String apptoken = "YOUR_APP_TOKEN";
    private String os = "android";
    private String openid = "";
    private String appversion;
    private String channel;

    /**
     * Version and channel are looked up on every construction, so each instance holds what
     * DeviceUtils2 returns at that moment.
     */
    public BaseNewRequestData() {
        appversion = DeviceUtils2.getVersionName();
        channel = DeviceUtils2.getAppChannel();
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setApptoken(String apptoken) {
        this.apptoken = apptoken;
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

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
