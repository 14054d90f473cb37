/*
 * Holds the mobile number, password and openid given to the constructor, plus code_type,
 * requestNum and mobileType set afterwards.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** pars of call.action LOGIN_MB (the phone, the encrypted password, the current openid) and MOBILE_CODE. */
public class PhoneLoginRequestEntity implements Serializable {
    /**
     * The String fields start as "", but the constructor overwrites three of them with whatever it
     * is given, null included.
     */
    private String mobile = "";
    private String pwd = "";
    private String openid = "";
    /**
     * code_type and requestNum read as 0 until they are set.
     */
    private int code_type;
    private int requestNum;
    private String mobileType = "";

    public PhoneLoginRequestEntity(String mobile, String pwd, String openid) {
        this.mobile = mobile;
        this.pwd = pwd;
        this.openid = openid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPwd() {
        return pwd;
    }

    public String getOpenid() {
        return openid;
    }

    public void setCode_type(int code_type) {
        this.code_type = code_type;
    }

    public void setRequestNum(int requestNum) {
        this.requestNum = requestNum;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }
}
