/*
 * Holds the user's openid and an int paytype.
 */
package com.dorrilor.zgtt.net.request;

import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.x;

import java.io.Serializable;

/**
 * jsondata of account/shareAccount.action; the user's openid is filled in here.
 */
public class NewUserCardRequest implements Serializable {
    /**
     * Read from the stored "username" preference at construction; setOpenid may replace it, and
     * later changes to the stored value do not reach this instance.
     */
    private String openid = SpUtils.getString(x.app(), "username", "");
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
