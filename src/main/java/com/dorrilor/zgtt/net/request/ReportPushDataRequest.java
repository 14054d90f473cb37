/*
 * Pairs the openid with the id of a read message, both given to the constructor; the no-argument
 * constructor leaves them null, and no setter can fill them.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/**
 * pars of call.action MSG_READ: a push message was read.
 */
public class ReportPushDataRequest implements Serializable {
    private String openid;
    private String msgid;

    public ReportPushDataRequest() {
    }

    public ReportPushDataRequest(String openid, String msgid) {
        this.openid = openid;
        this.msgid = msgid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getMsgid() {
        return msgid;
    }
}
