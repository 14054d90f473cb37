/*
 * Holds one report of an advert position being pulled through an SDK: the user, the position id,
 * the result and title, the area, module and page it came from, an index, and an optional nested
 * AdvPullReport. Every field has a plain getter and setter and nothing is derived, so the caller
 * fills each value before the object is sent. As a Serializable class with no declared
 * serialVersionUID, its default stream id follows its fields, so adding, removing or renaming one
 * changes it.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** mobile/advreport/advSdkPullReport.action: one SDK pull of an advert position. */
public class AdvertRequestUploadRequest implements Serializable {
    private String openid;
    private String report_type;
    private String report_come;
    private String report_id;
    private String report_adposid;
    private String report_result;
    private String report_title;
    private String area;
    private String module;
    private String pagename;
    /**
     * A primitive int, so an index that was never set reads as 0 and cannot be told apart from an
     * explicit first slot.
     */
    private int report_index;
    /**
     * Stays null until setAdvPullReport is called, and the getter returns the same stored
     * instance, so later changes to that object show up in this report.
     */
    private AdvPullReport advPullReport;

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

    public String getReport_come() {
        return report_come;
    }

    public void setReport_come(String report_come) {
        this.report_come = report_come;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getReport_adposid() {
        return report_adposid;
    }

    public void setReport_adposid(String report_adposid) {
        this.report_adposid = report_adposid;
    }

    public String getReport_result() {
        return report_result;
    }

    public void setReport_result(String report_result) {
        this.report_result = report_result;
    }

    public String getReport_title() {
        return report_title;
    }

    public void setReport_title(String report_title) {
        this.report_title = report_title;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getPagename() {
        return pagename;
    }

    public void setPagename(String pagename) {
        this.pagename = pagename;
    }

    public int getReport_index() {
        return report_index;
    }

    public void setReport_index(int report_index) {
        this.report_index = report_index;
    }

    public AdvPullReport getAdvPullReport() {
        return advPullReport;
    }

    public void setAdvPullReport(AdvPullReport advPullReport) {
        this.advPullReport = advPullReport;
    }
}
