/*
 * Read-only payload of eleven String fields with getters and no setters or constructor, so values
 * arrive only through field-based deserialization and any absent key stays null. Being
 * Serializable, an instance can be put whole into an Intent or Bundle.
 */
package com.dorrilor.zgtt.entity;

import java.io.Serializable;

/**
 * The payload of a push message.
 */
public class PushActionDataEntity implements Serializable {
    private String action_type;
    private String msgurl;
    private String articevideo;
    private String articleid;
    /**
     * isexternal is a String here, so a check on it compares text, not an int.
     */
    private String isexternal;
    private String source_url;
    private String msgtitle;
    private String msgcontext;
    private String msgid;
    private String request_id;
    private String scene_type;

    public String getAction_type() {
        return action_type;
    }

    public String getMsgurl() {
        return msgurl;
    }

    public String getArticevideo() {
        return articevideo;
    }

    public String getArticleid() {
        return articleid;
    }

    public String getIsexternal() {
        return isexternal;
    }

    public String getSource_url() {
        return source_url;
    }

    public String getMsgtitle() {
        return msgtitle;
    }

    public String getMsgcontext() {
        return msgcontext;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getScene_type() {
        return scene_type;
    }
}
