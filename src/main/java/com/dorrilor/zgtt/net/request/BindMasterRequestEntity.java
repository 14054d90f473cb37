/*
 * Pairs the user's openid with the upUsercode to bind; both start null until set, and the getters
 * return exactly what was stored.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/**
 * pars of binding a master (inviter) code.
 */
public class BindMasterRequestEntity implements Serializable {
    private String openid;
    private String upUsercode;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUpUsercode() {
        return upUsercode;
    }

    public void setUpUsercode(String upUsercode) {
        this.upUsercode = upUsercode;
    }
}
