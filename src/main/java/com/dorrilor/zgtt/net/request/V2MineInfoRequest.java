package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/**
 * jsondata of newMobileMenu/infoMe.action: whose mine page.
 */
public class V2MineInfoRequest implements Serializable {
    private String openid;

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
