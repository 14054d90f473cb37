/*
 * Wraps the answer for one advert position: the status strings, an itemtype number, the provider
 * advert, a second advert for rendering and the server's own picture advert. All three nested
 * object types are Serializable, so the whole answer can be kept or passed with Java
 * serialization.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** newmobile/advlist.action: the advert of a position, and the custom picture advert. */
public class AdvertResponse implements Serializable {
    private String ret;
    private String rtn_code;
    private String rtn_msg;
    /**
     * The answer carries two message fields, rtn_msg and return_msg, which are kept apart; neither
     * is copied into the other, so read whichever one the status handling uses.
     */
    private String return_msg;
    private int itemtype;
    /**
     * advert and renderAdvert are two separate slots of the same AdvertEntity type; either may be
     * null when it is never filled.
     */
    private AdvertEntity advert;
    private AdvertEntity renderAdvert;
    private Custom custom;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getRtn_code() {
        return rtn_code;
    }

    public void setRtn_code(String rtn_code) {
        this.rtn_code = rtn_code;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public void setRtn_msg(String rtn_msg) {
        this.rtn_msg = rtn_msg;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public AdvertEntity getAdvert() {
        return advert;
    }

    public void setAdvert(AdvertEntity advert) {
        this.advert = advert;
    }

    public AdvertEntity getRenderAdvert() {
        return renderAdvert;
    }

    public void setRenderAdvert(AdvertEntity renderAdvert) {
        this.renderAdvert = renderAdvert;
    }

    public Custom getCustom() {
        return custom;
    }

    public void setCustom(Custom custom) {
        this.custom = custom;
    }

    /** The server's own picture advert. */
    public static class Custom implements Serializable {
        /**
         * imgurl names the picture; actype and acvalue are kept as plain strings and passed on
         * without checks.
         */
        private String imgurl;
        private String actype;
        private String acvalue;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getActype() {
            return actype;
        }

        public void setActype(String actype) {
            this.actype = actype;
        }

        public String getAcvalue() {
            return acvalue;
        }

        public void setAcvalue(String acvalue) {
            this.acvalue = acvalue;
        }
    }

}
