package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/** EventBus event: a list tab starts (1) or ends (0) a refresh. */
public class TabRefreashEvent implements Serializable {
    private int state;

    public TabRefreashEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
