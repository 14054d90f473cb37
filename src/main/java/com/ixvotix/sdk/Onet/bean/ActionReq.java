/*
 * Plain data holder for one batched action upload: account and device ids, a signature with its
 * timestamp, and a list of actions, each an ActionsBean. Fields are only stored and returned;
 * nothing here computes the signature or checks any value.
 */
package com.ixvotix.sdk.Onet.bean;

import java.io.Serializable;

/** The batched action upload (zad/action), MD5-signed. */
public class ActionReq implements Serializable {
    private String appid;
    private String imei;
    private String oaid;
    private String sdkVer;
    private String signature;
    private long timestamp;
    /**
     * Null until setActions; the getter returns the same list object, so later changes to it show
     * in this request.
     */
    private java.util.List<ActionsBean> actions;

    public String getAppid() {
        return appid;
    }

    /**
     * Setters store values without checks, so a null stays null.
     */
    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getSdkVer() {
        return sdkVer;
    }

    public void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public java.util.List<ActionsBean> getActions() {
        return actions;
    }

    public void setActions(java.util.List<ActionsBean> actions) {
        this.actions = actions;
    }

    /**
     * One recorded event of an ad slot: its name, ad and slot ids, result, source, numeric ad type
     * and time.
     */
    public static class ActionsBean implements Serializable {
        private String name;
        private String adid;
        private String posid;
        private String result;
        private String source;
        /**
         * The int and long fields default to 0 when never set, so an unset value reads the same as
         * a zero.
         */
        private int adtype;
        private long time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAdid() {
            return adid;
        }

        public void setAdid(String adid) {
            this.adid = adid;
        }

        public String getPosid() {
            return posid;
        }

        public void setPosid(String posid) {
            this.posid = posid;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getAdtype() {
            return adtype;
        }

        public void setAdtype(int adtype) {
            this.adtype = adtype;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

}
