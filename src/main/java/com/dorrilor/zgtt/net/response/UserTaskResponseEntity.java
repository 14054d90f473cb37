/*
 * Holds a status, a message and a DatasBean that declares no fields, so only ret and return_msg
 * carry data.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * Reply of call.action ART_ACT (the user's activity / sign-in state).
 */
public class UserTaskResponseEntity implements Serializable {
    private String ret;
    /**
     * This field is named return_msg, unlike rtn_msg in several sibling replies, so read it
     * through getReturn_msg.
     */
    private String return_msg;
    private DatasBean datas;

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean implements Serializable {
    }
}
