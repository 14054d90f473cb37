package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** account/signShareAccount.action: the double reward of a shared sign-in. */
public class SignShareAdvertResponse implements Serializable {
    private String ret = "";
    private String rtn_msg = "";

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }
}
