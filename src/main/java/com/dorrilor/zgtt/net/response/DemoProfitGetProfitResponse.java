/*
 * Only a result code and a message come back, both null until filled, with no payload to read.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * Reply of shiwantask/doShiwanTaskAccount.action.
 */
public class DemoProfitGetProfitResponse implements Serializable {
    private String ret;
    private String return_msg;

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }
}
