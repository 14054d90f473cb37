/*
 * Serializable value object carrying a user id, an article id and an article type id, plus two
 * optional strings. Its two constructors differ only in whether item_type and outparam are
 * supplied.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

public class CollectionArticalRequest implements Serializable {

    /**
     * The "" initializers run before each constructor body, so the arguments then replace them,
     * and a null argument leaves the field null.
     */
    private String openid = "";
    private String articleid = "";

    private String articletypeid = "";

    private String item_type = "";
    private String outparam = "";

    /**
     * Leaves item_type and outparam at "" because this constructor never assigns them.
     */
    public CollectionArticalRequest(String openid, String articleid, String articletypeid) {
        this.openid = openid;
        this.articleid = articleid;
        this.articletypeid = articletypeid;
    }

    /**
     * Assigns all five fields, so nothing keeps its "" default here.
     */
    public CollectionArticalRequest(String openid, String articleid, String articletypeid, String item_type, String outparam) {
        this.openid = openid;
        this.articleid = articleid;
        this.articletypeid = articletypeid;
        this.item_type = item_type;
        this.outparam = outparam;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getArticleid() {
        return articleid;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public String getArticletypeid() {
        return articletypeid;
    }

    public void setArticletypeid(String articletypeid) {
        this.articletypeid = articletypeid;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getOutparam() {
        return outparam;
    }

    public void setOutparam(String outparam) {
        this.outparam = outparam;
    }
}
