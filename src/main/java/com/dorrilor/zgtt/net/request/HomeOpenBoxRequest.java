package com.dorrilor.zgtt.net.request;

import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.x;

import java.io.Serializable;

/**
 * jsondata of account/openTimeBoxAccount.action: the user opening the box. It is sent as constructed: the user's openid is filled in here.
 */
public class HomeOpenBoxRequest implements Serializable {
    private String openid = SpUtils.getString(x.app(), "username", "");

    public String getOpenid() {
        return openid;
    }
}
