/*
 * Holds the eight values of a login call: device id, code, nickname, avatar URL, master id,
 * outuuid, openid and utdid. They are set only through the constructor and read through getters,
 * so an instance does not change once it is built.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** pars of call.action LOGIN_WX. */
public class LoginWXData implements Serializable {
    private String deviceid = "";
    private String code = "";
    private String nickname = "";
    private String headimgurl = "";
    private String masterid = "";
    private String outuuid = "";
    private String openid = "";
    private String utdid = "";

    /**
     * Takes all eight values as Strings in a fixed order, so swapping two arguments still
     * compiles; passing null replaces a "" default with null.
     */
    public LoginWXData(String deviceid, String code, String nickname, String headimgurl, String masterid, String outuuid, String openid, String utdid) {
        this.deviceid = deviceid;
        this.code = code;
        this.nickname = nickname;
        this.headimgurl = headimgurl;
        this.masterid = masterid;
        this.outuuid = outuuid;
        this.openid = openid;
        this.utdid = utdid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getCode() {
        return code;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getMasterid() {
        return masterid;
    }

    public String getOutuuid() {
        return outuuid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUtdid() {
        return utdid;
    }
}
