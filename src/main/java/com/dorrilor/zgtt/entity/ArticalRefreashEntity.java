package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/** EventBus event: "artical" refreshes the visible list; any other value is a channel id. */
public class ArticalRefreashEntity implements Serializable {
    private String refreashType;

    public ArticalRefreashEntity(String refreashType) {
        this.refreashType = refreashType;
    }

    public String getRefreashType() {
        return refreashType;
    }
}
