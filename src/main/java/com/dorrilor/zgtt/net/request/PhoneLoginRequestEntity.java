package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** pars of call.action LOGIN_MB: the phone, the encrypted password and the current openid. */
public class PhoneLoginRequestEntity implements Serializable {
    private String mobile = "";
    private String pwd = "";
    private String openid = "";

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
}
