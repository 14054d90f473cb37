/*
 * Describes a single click on a list item for listReport with seven String fields and an int
 * index, all written through setters. Strings start null and index starts at 0, so an unset index
 * cannot be told apart from an explicit 0 by value alone.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** newmobile/listReport.action: a click on a list item. */
public class UploadListItemClick implements Serializable {
    private String openid;
    private String report_type;
    private String report_id;
    private String report_title;
    private String report_catename;
    /**
     * open_url is a plain String with no URL check.
     */
    private String open_url;
    /**
     * backvalue is stored and returned as given; the same field name exists in V2ShareRequest,
     * where it defaults to "" instead of null.
     */
    private String backvalue;
    private int index;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getReport_type() {
        return report_type;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getReport_title() {
        return report_title;
    }

    public void setReport_title(String report_title) {
        this.report_title = report_title;
    }

    public String getReport_catename() {
        return report_catename;
    }

    public void setReport_catename(String report_catename) {
        this.report_catename = report_catename;
    }

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public String getBackvalue() {
        return backvalue;
    }

    public void setBackvalue(String backvalue) {
        this.backvalue = backvalue;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
