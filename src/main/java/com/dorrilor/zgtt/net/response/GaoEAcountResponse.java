/*
 * A bare result code and message with no payload; both strings stay null when the reply omits
 * them.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * Reply of mobile/gaoe/account.action.
 */
public class GaoEAcountResponse implements Serializable {
    private String ret;
    private String return_msg;

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }
}
