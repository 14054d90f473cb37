package com.dorrilor.zgtt.net.request;

/** Request of a video's mini-program share. */
public class MiniVideoShareRequest {
    private String artid;
    private String requestid;

    public void setArtid(String artid) {
        this.artid = artid;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
    }
}
