/*
 * Records one slide report for an article: ids, a report type, down and up positions, and x/y
 * values for the down and the up points. It has setters only, so values can be read back only by
 * reflection or serialization; unset ints and floats stay 0.
 */
package com.dorrilor.zgtt.net.request;

import java.io.Serializable;

/** - */
public class SlideReportRequest implements Serializable {
    private String artid;
    private String cid;
    private String reportType;
    private int downPosition;
    private int upPosition;
    /**
     * downX, downY, upX and upY are floats, so fractional coordinates are kept without rounding.
     */
    private float downX;
    private float downY;
    private float upX;
    private float upY;

    public void setArtid(String artid) {
        this.artid = artid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setDownPosition(int downPosition) {
        this.downPosition = downPosition;
    }

    public void setUpPosition(int upPosition) {
        this.upPosition = upPosition;
    }

    public void setDownX(float downX) {
        this.downX = downX;
    }

    public void setDownY(float downY) {
        this.downY = downY;
    }

    public void setUpX(float upX) {
        this.upX = upX;
    }

    public void setUpY(float upY) {
        this.upY = upY;
    }
}
