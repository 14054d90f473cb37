package com.dorrilor.zgtt.net.request;

import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.x;

/** Request of a video's mini-program share. It is sent as constructed: the user's openid is filled in here. */
public class MiniVideoShareRequest {
    private String openid = SpUtils.getString(x.app(), "username", "");
    private String artid;
    private String requestid;

    public void setArtid(String artid) {
        this.artid = artid;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
    }
}
