/*
 * Both values come only from the constructor and have no setters, so an instance does not change
 * after creation; null arguments replace the "" defaults.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** pars of call.action HOT_WORD. */
public class TouristsUserRequest implements Serializable {
    private String openid = "";
    private String code = "";

    public TouristsUserRequest(String openid, String code) {
        this.openid = openid;
        this.code = code;
    }

    public String getOpenid() {
        return openid;
    }

    public String getCode() {
        return code;
    }
}
