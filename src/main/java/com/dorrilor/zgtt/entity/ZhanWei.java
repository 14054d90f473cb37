package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/** A placeholder row that keeps a list position for an ad (or a tag row) until it is filled. */
public class ZhanWei implements Serializable {
    private String type;
    private String appid;

    public ZhanWei(String type) {
        this.type = type;
    }

    public ZhanWei(String type, String appid) {
        this.type = type;
        this.appid = appid;
    }
}
