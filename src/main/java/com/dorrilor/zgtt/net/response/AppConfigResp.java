/*
 * Carries the app configuration answer as public fields with no accessors: the status, the message
 * and a datas block with sign, menu, ad, tourist and box settings. Every nested class declared
 * here is Serializable; bottom_menu reuses the menu type from BottomMenuResponse.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * Reply of call2.action OPEN_APP: the configuration MustDataConfigHelper stores.
 */
public class AppConfigResp implements Serializable {
    public String ret;
    public String return_msg;
    public Datas datas;

    public static class Datas implements Serializable {
        public int issign;
        public SignMsg signMsg;
        public int wxaccredit;
        public String moneyurl;
        public BottomMenuResponse.DatasBean bottom_menu;
        public AdInfo adinfo;
        public Tourist tourist;
        public OpenBox openbox;
        public int account_ad;
        /**
         * marketcomment stays a raw Gson JsonObject, so its keys are read by name where it is used
         * instead of being mapped to fields.
         */
        public com.google.gson.JsonObject marketcomment;

        public static class SignMsg implements Serializable {
            public String pic_sign;
        }

        public static class AdInfo implements Serializable {
            public int exist;
            public String ad;
        }

        public static class Tourist implements Serializable {
            public String yk;
            public String openid;
            public String umengShareId;
        }

        public static class OpenBox implements Serializable {
            public String link_url;
            public long next_time;
        }
    }
}
