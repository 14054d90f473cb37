package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** pars of the box-share gateway call: the user and the box. */
public class BoxSignRequest implements Serializable {
    private String openid;
    private String boxid;

    public BoxSignRequest(String openid, String boxid) {
        this.openid = openid;
        this.boxid = boxid;
    }
}
