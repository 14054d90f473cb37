/*
 * Wraps only the user's openid, given to the constructor; the no-argument constructor leaves it
 * null.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/**
 * pars with the user's openid only.
 */
public class MineInfoRequest implements Serializable {
    private String openid;

    public MineInfoRequest() {
    }

    public MineInfoRequest(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
