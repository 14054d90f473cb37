/*
 * Holds the openid, mobile number, code, password and mobileType of the phone call, each as a
 * String.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** pars of call.action BINDING_MOBILE (mobileType 0 binds, 1 resets the password). */
public class BindPhoneRequest implements Serializable {
    /**
     * Each field starts as "", so a field the caller never sets is an empty string; only passing
     * null to a setter makes it null.
     */
    private String openid = "";
    private String mobile = "";
    private String code = "";
    private String pwd = "";
    /**
     * A String even though it holds the mode, so callers pass "0" or "1" as text.
     */
    private String mobileType = "";

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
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

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }
}
