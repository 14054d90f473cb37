package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * EventBus: the trial-task reward was credited (the server reply).
 */
public class EWDemoTaskEvent implements Serializable {
    private String result;

    public EWDemoTaskEvent() {
    }

    public EWDemoTaskEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
