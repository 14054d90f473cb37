/*
 * Holds the parameters for securityCodeLogin: the six common app and user fields plus a mobile
 * number and a code. Every field is a String starting as "", and setters store their argument
 * unchanged, so null can still get in through a setter.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** jsondata of login/securityCodeLogin.action. */
public class VerifyPasswordLoginRequestEntity implements Serializable {
    private String appid = "";
    private String apptoken = "";
    private String os = "";
    private String openid = "";
    private String appversion = "";
    private String channel = "";
    /**
     * mobile is kept as text, so leading zeros or a plus sign are preserved; its format is not
     * checked.
     */
    private String mobile = "";
    /**
     * code is stored as given, with no length or digit check.
     */
    private String code = "";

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
