/*
 * Holds the search parameters for artsearch: user, paging, category, search text, device
 * identifiers, and connection and operator types. The six String fields start as "" and the three
 * ints start at 0, so a fresh instance has no null fields.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** jsondata of newmobile/artsearch.action. */
public class SearchArticalRequest implements Serializable {
    private String openid = "";
    /**
     * pagesize is an int while page below is a String, so a caller passes the size as a number,
     * e.g. 20, but the page as text, e.g. "2".
     */
    private int pagesize;
    private String page = "";
    private String cateid = "";
    private String searchtext = "";
    private String androidId = "";
    private String imei = "";
    /**
     * connectionType and operatorType are plain ints with no range check; left unset they read 0.
     */
    private int connectionType;
    private int operatorType;

    public String getOpenid() {
        return openid;
    }

    /**
     * Setters store the argument as is, so passing null here or to any String setter replaces the
     * "" default with null.
     */
    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public String getSearchtext() {
        return searchtext;
    }

    public void setSearchtext(String searchtext) {
        this.searchtext = searchtext;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public int getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }
}
