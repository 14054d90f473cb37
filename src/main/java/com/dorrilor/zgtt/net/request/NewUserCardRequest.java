package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/**
 * pars of account/shareAccount.action.
 */
public class NewUserCardRequest implements Serializable {
    private String openid;
    private int paytype;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }
}
