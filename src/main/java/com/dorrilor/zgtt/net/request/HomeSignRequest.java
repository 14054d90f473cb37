/*
 * Holds the signing user's openid and an int accountType.
 */
package com.dorrilor.zgtt.net.request;

import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.x;

import java.io.Serializable;

/** account/homeSignAccount.action: today's sign-in of the logged-in user (accountType: how it was opened). */
public class HomeSignRequest implements Serializable {
    /**
     * Taken from the stored "username" preference at construction, so each new instance reflects
     * the current user; setOpenid can still replace it.
     */
    private String openid = SpUtils.getString(x.app(), "username", "");
    private int accountType;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }
}
