package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/** One page of an ad task (DoWebViewActivity): its url, step, title and the ad and article it came from. */
public class EventUploadUserStepUrlEntity implements Serializable {
    private String stepUrl;
    private String index;
    private String title;
    private String posId;
    private String adPosId;
    private String artId;

    public EventUploadUserStepUrlEntity(String stepUrl, String index, String title, String posId, String adPosId, String artId) {
        this.stepUrl = stepUrl;
        this.index = index;
        this.title = title;
        this.posId = posId;
        this.adPosId = adPosId;
        this.artId = artId;
    }

    public String getStepUrl() {
        return stepUrl;
    }
}
