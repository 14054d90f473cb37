/*
 * Models the GDT API ad list answer: an int ret, a message and a list of ads, each ad holding its
 * texts, one image URL, its impression and click links and an interaction code.
 */
package com.zenreren.xzlib.entity.net.response;

import java.util.List;

/** The GDT API ad list answer. */
public class GDTApiResponseEntity {
    /**
     * Defaults to 0; this class does not decide which values mean success.
     */
    private int ret;
    private String msg;
    /**
     * Null when never set and possibly empty when set, so a reader has to handle both before
     * indexing.
     */
    private List<GDTApiAdsBean> list;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<GDTApiAdsBean> getList() {
        return list;
    }

    public void setList(List<GDTApiAdsBean> list) {
        this.list = list;
    }

    /**
     * One listed ad; every String field is null until set and the class does no checks.
     */
    public static class GDTApiAdsBean {
        private String ad_id;
        private String title;
        private String description;
        /**
         * A single image URL, unlike the ZMT materials, which carry lists of image sources.
         */
        private String img_url;
        /**
         * impression_link and click_link are separate Strings, and either can be null while the
         * other is set.
         */
        private String impression_link;
        private String click_link;
        /**
         * An int that reads 0 when unset; no values are defined here.
         */
        private int interact_type;

        public String getAd_id() {
            return ad_id;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getImpression_link() {
            return impression_link;
        }

        public void setImpression_link(String impression_link) {
            this.impression_link = impression_link;
        }

        public String getClick_link() {
            return click_link;
        }

        public void setClick_link(String click_link) {
            this.click_link = click_link;
        }

        public int getInteract_type() {
            return interact_type;
        }

        public void setInteract_type(int interact_type) {
            this.interact_type = interact_type;
        }
    }

}
