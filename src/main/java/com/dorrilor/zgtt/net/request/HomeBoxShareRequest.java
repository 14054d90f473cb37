package com.dorrilor.zgtt.net.request;

import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.x;

import java.io.Serializable;

/**
 * jsondata of account/timeBoxShareAccount.action: the user sharing the box. It is sent as constructed: the user's openid is filled in here.
 */
public class HomeBoxShareRequest implements Serializable {
    private String openid = SpUtils.getString(x.app(), "username", "");

    public String getOpenid() {
        return openid;
    }
}
