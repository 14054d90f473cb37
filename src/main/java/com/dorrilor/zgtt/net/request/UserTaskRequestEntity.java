/*
 * Carries only an openid with no setter, so an instance made with the no-argument constructor
 * keeps openid null for good.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/**
 * pars of call.action ART_ACT.
 */
public class UserTaskRequestEntity implements Serializable {
    private String openid;

    public UserTaskRequestEntity() {
    }

    public UserTaskRequestEntity(String openid) {
        this.openid = openid;
    }

    public String getOpenid() {
        return openid;
    }
}
