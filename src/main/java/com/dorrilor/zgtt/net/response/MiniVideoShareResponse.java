/*
 * Holds one share item under shareItem, beside ret and rtn_msg. The item has an int type plus
 * seven strings: appid, appkey, the four xcx fields and shareImage. All fields are private with
 * getters only, and shareItem is null when the reply has none. Neither class is Serializable.
 */
package com.dorrilor.zgtt.net.response;

/** The mini-program share of a video. */
public class MiniVideoShareResponse {
    private String ret;
    private String rtn_msg;
    private ShareItemBean shareItem;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public ShareItemBean getShareItem() {
        return shareItem;
    }

    public static class ShareItemBean {
        private int type;
        private String appid;
        private String appkey;
        private String xcxid;
        private String xcxpath;
        private String xcxtitle;
        private String xcxdesc;
        private String shareImage;

        public int getType() {
            return type;
        }

        public String getAppid() {
            return appid;
        }

        public String getAppkey() {
            return appkey;
        }

        public String getXcxid() {
            return xcxid;
        }

        public String getXcxpath() {
            return xcxpath;
        }

        public String getXcxtitle() {
            return xcxtitle;
        }

        public String getXcxdesc() {
            return xcxdesc;
        }

        public String getShareImage() {
            return shareImage;
        }
    }
}
