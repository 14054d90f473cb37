package com.dorrilor.zgtt.net.response;

/** Answer of collecting an article or video. */
public class CollectArticalVideoResponse {
    private String ret;
    private String rtn_msg;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }
}
