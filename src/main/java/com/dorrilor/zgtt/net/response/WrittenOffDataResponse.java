/*
 * Holds a status, a message and the page texts, namely a title, the content, a mobile number and
 * an HTML string, all read through getters.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** answer of login/logoffPageData.action. */
public class WrittenOffDataResponse implements Serializable {
    private String ret = "";
    private String rtn_msg = "";
    private String title = "";
    private String content = "";
    private String mobile = "";
    /**
     * Every field starts as an empty string, so a getter returns "" rather than null when nothing
     * has assigned it.
     */
    private String logoffHtml = "";

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLogoffHtml() {
        return logoffHtml;
    }
}
