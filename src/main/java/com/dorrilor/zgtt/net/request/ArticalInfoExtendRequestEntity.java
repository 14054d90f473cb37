/*
 * Holds the article id given at construction, plus the caller's openid, request id, scene type,
 * context data and a web type, for the article detail calls.
 */
package com.dorrilor.zgtt.net.request;

/** Body of the article detail calls (newmobile/artinfoExtend.action, artMixDetail.action, artMultipleH5Detail.action). */
public class ArticalInfoExtendRequestEntity {
    /**
     * Set only by the constructor and the only field with a getter; every other field can be
     * written but not read back here.
     */
    private String artid;
    private String openid;
    private String request_id;
    private String scene_type;
    private String ctx_data;
    /**
     * An int, so a web type that is never set reads as 0.
     */
    private int webType;

    public String getArtid() {
        return artid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setScene_type(String scene_type) {
        this.scene_type = scene_type;
    }

    public void setCtx_data(String ctx_data) {
        this.ctx_data = ctx_data;
    }

    public void setWebType(int webType) {
        this.webType = webType;
    }

    public ArticalInfoExtendRequestEntity(String artid) {
        this.artid = artid;
    }
}
