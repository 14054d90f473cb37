/*
 * Holds a status, a message and a mobile number, all strings that start empty and are read through
 * getters only.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

public class VerifiedMobileResponseEntity implements Serializable {
    private String ret = "";
    private String rtn_msg = "";
    private String mobile = "";

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public String getMobile() {
        return mobile;
    }
}
