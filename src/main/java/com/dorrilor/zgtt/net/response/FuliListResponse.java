/*
 * Holds a list of ad cards under data (not datas) with no message field. Each card exposes its id,
 * texts, image, layout number and target link through getters. Both levels are static Serializable
 * classes, and every field except image_model is a string that stays null when absent.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;
import java.util.List;

/** - */
public class FuliListResponse implements Serializable {
    private String ret;
    private List<FuLiBean> data;

    public String getRet() {
        return ret;
    }

    public List<FuLiBean> getData() {
        return data;
    }

    public static class FuLiBean implements Serializable {
        private String ad_id;
        private String ad_title;
        private String ad_desc;
        private String ad_scource;
        /**
         * This is the only int field here, so an absent value reads as 0 rather than null.
         */
        private int image_model;
        private String image_url;
        private String message;
        private String profit_msg;
        private String target_url;

        public String getAd_id() {
            return ad_id;
        }

        public String getAd_title() {
            return ad_title;
        }

        public String getAd_desc() {
            return ad_desc;
        }

        public String getAd_scource() {
            return ad_scource;
        }

        public int getImage_model() {
            return image_model;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getMessage() {
            return message;
        }

        public String getProfit_msg() {
            return profit_msg;
        }

        public String getTarget_url() {
            return target_url;
        }
    }
}
