package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/** One Sogou hot word or searched word: the word and the page it opens ("" for an in-app search). */
public class Sogou_hotword implements Serializable {
    private String kwd;
    private String url;

    public String getKwd() {
        return kwd;
    }

    public void setKwd(String kwd) {
        this.kwd = kwd;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
