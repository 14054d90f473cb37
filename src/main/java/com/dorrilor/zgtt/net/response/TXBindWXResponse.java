/*
 * Carries a status, a message and an account's openid, avatar address and user name, all read
 * through getters only.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

public class TXBindWXResponse implements Serializable {
    /**
     * Each field starts as an empty string, so a getter returns "" rather than null when nothing
     * has assigned it.
     */
    private String ret = "";
    private String rtn_msg = "";
    private String openid = "";
    private String headimageurl = "";
    private String username = "";

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public String getOpenid() {
        return openid;
    }

    public String getHeadimageurl() {
        return headimageurl;
    }

    public String getUsername() {
        return username;
    }
}
