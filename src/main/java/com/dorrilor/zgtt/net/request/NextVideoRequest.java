package com.dorrilor.zgtt.net.request;

/** pars of the NEXT_VIDEO call: who asks and the ids of the videos already seen. */
public class NextVideoRequest {
    private String openid;
    private String intlist;

    public NextVideoRequest(String openid, String intlist) {
        this.openid = openid;
        this.intlist = intlist;
    }

    public String getOpenid() {
        return openid;
    }

    public String getIntlist() {
        return intlist;
    }
}
