/*
 * Names a video by artid and one of its comments by an int commentid, both fixed at construction;
 * the openid is added afterwards through setOpenid and stays null until then.
 */
package com.dorrilor.zgtt.net.request;

/** Request of liking a video comment. */
public class NativeVideoCommentZanRequest {
    private String artid;
    private int commentid;
    private String openid;

    public NativeVideoCommentZanRequest(String artid, int commentid) {
        this.artid = artid;
        this.commentid = commentid;
    }

    public String getArtid() {
        return artid;
    }

    public int getCommentid() {
        return commentid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
