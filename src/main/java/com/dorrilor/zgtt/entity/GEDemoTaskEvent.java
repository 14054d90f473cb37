package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * EventBus: the gaoe task reward was credited (the server reply).
 */
public class GEDemoTaskEvent implements Serializable {
    private String result;

    public GEDemoTaskEvent() {
    }

    public GEDemoTaskEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
