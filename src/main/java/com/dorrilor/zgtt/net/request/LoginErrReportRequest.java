/*
 * Carries the openid and an error message for a login failure report; both default to "", so a
 * field that is never set is empty rather than null.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** jsondata of login/loginErrReport.action. */
public class LoginErrReportRequest implements Serializable {
    private String openid = "";
    private String err_msg = "";

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }
}
