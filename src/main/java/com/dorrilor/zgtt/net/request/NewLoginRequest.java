/*
 * Holds the device id, Android id, model, version, nickname and avatar URL of a guest login, given
 * together to the constructor, plus an openid set separately. Every value has a getter.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/**
 * jsondata of login/userlogin.action (guest login).
 */
public class NewLoginRequest implements Serializable {
    private String openid;
    private String deviceid;
    private String androidid;
    private String model;
    private String version;
    private String nickname;
    private String imgurl;

    /**
     * Leaves every field null; afterwards only openid can be filled, since the others have no
     * setters.
     */
    public NewLoginRequest() {
    }

    /**
     * Does not take openid, which stays null until setOpenid is called.
     */
    public NewLoginRequest(String deviceid, String androidid, String model, String version, String nickname, String imgurl) {
        this.deviceid = deviceid;
        this.androidid = androidid;
        this.model = model;
        this.version = version;
        this.nickname = nickname;
        this.imgurl = imgurl;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getAndroidid() {
        return androidid;
    }

    public String getModel() {
        return model;
    }

    public String getVersion() {
        return version;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImgurl() {
        return imgurl;
    }
}
