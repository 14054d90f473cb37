/*
 * Holds the openid and article id of an article detail request; artid has a setter but no getter.
 */
package com.dorrilor.zgtt.net.request;

/** Body of newmobile/articleDetail.action. */
public class ArticleDetailRequestEntity {
    private String openid;
    private String artid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setArtid(String artid) {
        this.artid = artid;
    }
}
