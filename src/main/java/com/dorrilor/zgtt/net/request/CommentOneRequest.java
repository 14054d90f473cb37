/*
 * Gathers the fields of a reply: the user, the article and its type id, the text, and topid. Only
 * setters exist, so nothing in this class reads the values back.
 */
package com.dorrilor.zgtt.net.request;

/** pars of the gateway call addZqCommentTwo: a reply to the comment topid. */
public class CommentOneRequest {
    private String openid;
    private String articletypeid;
    private String articleid;
    private String content;
    private String topid;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setArticletypeid(String articletypeid) {
        this.articletypeid = articletypeid;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTopid(String topid) {
        this.topid = topid;
    }
}
