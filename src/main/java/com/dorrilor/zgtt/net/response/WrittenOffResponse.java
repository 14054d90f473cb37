/*
 * Holds only a status and a message, both starting as empty strings, so any reply of that shape
 * can use it.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** answer of user/sendBindMobileCode.action and login/userLogoff.action. */
public class WrittenOffResponse implements Serializable {
    private String ret = "";
    private String rtn_msg = "";

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }
}
