/*
 * Plain holder of the upload's answer, a numeric code and a message, only stored and returned.
 */
package com.ixvotix.sdk.Onet.bean;

import java.io.Serializable;

/** The answer to the batched action upload (zad/action). */
public class ActionRes implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
