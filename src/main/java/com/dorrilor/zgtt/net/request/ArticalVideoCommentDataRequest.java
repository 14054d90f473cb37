package com.dorrilor.zgtt.net.request;

/** Request of the comment count and collect state of an article or video. */
public class ArticalVideoCommentDataRequest {
    private String artid;
    private String openid;

    public ArticalVideoCommentDataRequest(String artid, String openid) {
        this.artid = artid;
        this.openid = openid;
    }

    public String getArtid() {
        return artid;
    }

    public String getOpenid() {
        return openid;
    }
}
