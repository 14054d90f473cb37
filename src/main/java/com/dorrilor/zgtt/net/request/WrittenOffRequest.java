/*
 * Pairs an openid with a code for userLogoff; both start as "", and the setters store whatever
 * they get, null included, without checks.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** jsondata of login/userLogoff.action. */
public class WrittenOffRequest implements Serializable {
    private String openid = "";
    private String code = "";

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
