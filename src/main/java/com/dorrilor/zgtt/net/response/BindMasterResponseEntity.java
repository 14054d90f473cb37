package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * Reply of binding a master (inviter) code.
 */
public class BindMasterResponseEntity implements Serializable {
    private String ret;
    private String rtn_msg;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }
}
