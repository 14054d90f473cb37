/*
 * Collects the user, an article id, a type id and a type name, each set separately; with no
 * getters and no defaults, a field that is never set stays null and nothing here reads the values
 * back.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** - */
public class ReportUserUnlikeRequest implements Serializable {
    private String openid;
    private String articleid;
    private String typeid;
    private String typename;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
