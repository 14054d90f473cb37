package com.dorrilor.zgtt.net.request;

/** jsondata of newmobile/gaojiaDetail.action: the article and the user reading it. */
public class ArticalInfoRequestEntity {
    private String artid;
    private String openid;

    public ArticalInfoRequestEntity(String artid) {
        this.artid = artid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
