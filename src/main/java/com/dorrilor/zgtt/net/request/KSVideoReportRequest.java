package com.dorrilor.zgtt.net.request;

/** Play state of a Kuaishou content video, reported to the server. */
public class KSVideoReportRequest {
    private String action;
    private String videoId;
    private String adposid;
    private int materialtype;

    public void setAction(String action) {
        this.action = action;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setAdposid(String adposid) {
        this.adposid = adposid;
    }

    public void setMaterialtype(int materialtype) {
        this.materialtype = materialtype;
    }
}
