/*
 * Holds the user, video id, request id and scene type given to the constructor, plus optional
 * context data. Only ctx_data has a setter, so the other four cannot change once the object is
 * built.
 */
package com.dorrilor.zgtt.net.request;

/** Request of a video's detail. */
public class NativeVideoDetailRequestEntity {
    private String openid;
    private String artid;
    private String requestid;
    private String scenetype;
    private String ctx_data;

    /**
     * All four arguments are Strings, in the order openid, artid, requestid, scenetype.
     */
    public NativeVideoDetailRequestEntity(String openid, String artid, String requestid, String scenetype) {
        this.openid = openid;
        this.artid = artid;
        this.requestid = requestid;
        this.scenetype = scenetype;
    }

    public String getOpenid() {
        return openid;
    }

    public String getArtid() {
        return artid;
    }

    public String getRequestid() {
        return requestid;
    }

    public String getScenetype() {
        return scenetype;
    }

    public void setCtx_data(String ctx_data) {
        this.ctx_data = ctx_data;
    }
}
