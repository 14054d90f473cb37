/*
 * Two-field request with "" defaults and a getter and setter for each, so an unset openid or
 * advtype reads as empty text, not null.
 */
package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/** jsondata of newmobile/searchTask.action. */
public class SearchRequest implements Serializable {
    private String openid = "";
    private String advtype = "";

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAdvtype() {
        return advtype;
    }

    public void setAdvtype(String advtype) {
        this.advtype = advtype;
    }
}
