package com.dorrilor.zgtt.net.response;

/** Answer of liking a video comment. */
public class NativeVideoCommentZanResponse {
    private String ret;
    private String rtn_msg;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }
}
