package com.dorrilor.zgtt.entity;

/** The article body row of the H2 detail lists: the page URL, whether to reload it, and whether its steps are reported. */
public class H2NativeArticalWebViewEntity {
    private String url;
    private int needReportStepUrl;
    private boolean fresh;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getNeedReportStepUrl() {
        return needReportStepUrl;
    }

    public void setNeedReportStepUrl(int needReportStepUrl) {
        this.needReportStepUrl = needReportStepUrl;
    }

    public boolean isFresh() {
        return fresh;
    }

    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }
}
