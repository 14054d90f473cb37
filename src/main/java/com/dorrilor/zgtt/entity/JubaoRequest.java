/*
 * Request body with setters only: nothing in the class reads the fields back, so only something
 * that reads fields directly can take the values out.
 */
package com.dorrilor.zgtt.entity;

/** Body of newmobile/complain.action: a report of an article or a comment. */
public class JubaoRequest {
    private String openid;
    private String complain_type;
    private String artid;
    /**
     * An Integer rather than an int, so it stays null until setCommentid is called instead of
     * reading 0.
     */
    private Integer commentid;
    private String context;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setComplain_type(String complain_type) {
        this.complain_type = complain_type;
    }

    public void setArtid(String artid) {
        this.artid = artid;
    }

    public void setCommentid(Integer commentid) {
        this.commentid = commentid;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
