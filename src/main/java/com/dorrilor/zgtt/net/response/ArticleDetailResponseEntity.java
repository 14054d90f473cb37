/*
 * Holds the article detail reply as five private fields read through getters. It has no setters or
 * constructors, so values can only come from something that writes the fields directly. Absent
 * strings stay null and share_type stays 0.
 */
package com.dorrilor.zgtt.net.response;

/** Answer of newmobile/articleDetail.action: which share prompt the article shows and its texts. */
public class ArticleDetailResponseEntity {
    private String ret;
    private String rtn_msg;
    private int share_type;
    private String share_top_text;
    private String share_bottom_text;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public int getShare_type() {
        return share_type;
    }

    public String getShare_top_text() {
        return share_top_text;
    }

    public String getShare_bottom_text() {
        return share_bottom_text;
    }
}
