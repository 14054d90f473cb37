package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** Answer of share/gaojiaShareWeal.action: whether to show the high-price share popup, and its texts and picture. */
public class GaojiaShareResponseEntity implements Serializable {
    private String ret;
    private int show_popup;
    private String title;
    private String content;
    private String pic_url;

    public String getRet() {
        return ret;
    }

    public int getShow_popup() {
        return show_popup;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPic_url() {
        return pic_url;
    }
}
