/*
 * Holds a parsed direct ad reply: three status fields kept as strings and at most one ad in data.
 * This class does no checking of the status, so a failed reply still makes an object, usually with
 * data left null. Unlike TTApiResponseEntity, the impression and click trackers are single
 * strings, and the ad carries extra fields for deep links, calls and app downloads. All fields are
 * plain mutable values that stay null or 0 until set.
 */
package com.zenreren.xzlib.entity.net.response;

/** The direct (ZY) ad answer: ret "200" with one ad. */
public class ZKResponseEntity {
    /**
     * A string, so callers must compare it as text, for example against "200", and not as a
     * number.
     */
    private String ret;
    private String rtn_code;
    private String rtn_msg;
    /**
     * The one ad. It is null when unset, which callers should expect on any failed reply.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String ad_id;
        private String ad_title;
        private String ad_desc;
        /**
         * The field name is spelled as it stands; renaming it would change the accessor names that
         * callers use.
         */
        private String ad_scource;
        private String image_url;
        /**
         * An int mode code stored as given. It reads 0 when unset.
         */
        private int image_model;
        /**
         * An int code for what a click does. No mapping of its values is defined here.
         */
        private int ad_interaction_type;
        private String target_url;
        /**
         * A single click tracking URL, not a list.
         */
        private String click_url;
        /**
         * A single impression URL, not a list.
         */
        private String show_url;
        /**
         * The link fields, phone number and app details serve different kinds of click; each one
         * may be null when the ad does not use it.
         */
        private String deep_link;
        private String phone_num;
        private String download_url;
        private String package_name;
        private String app_name;

        public String getAd_id() {
            return ad_id;
        }

        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public String getAd_title() {
            return ad_title;
        }

        public void setAd_title(String ad_title) {
            this.ad_title = ad_title;
        }

        public String getAd_desc() {
            return ad_desc;
        }

        public void setAd_desc(String ad_desc) {
            this.ad_desc = ad_desc;
        }

        public String getAd_scource() {
            return ad_scource;
        }

        public void setAd_scource(String ad_scource) {
            this.ad_scource = ad_scource;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public int getImage_model() {
            return image_model;
        }

        public void setImage_model(int image_model) {
            this.image_model = image_model;
        }

        public int getAd_interaction_type() {
            return ad_interaction_type;
        }

        public void setAd_interaction_type(int ad_interaction_type) {
            this.ad_interaction_type = ad_interaction_type;
        }

        public String getTarget_url() {
            return target_url;
        }

        public void setTarget_url(String target_url) {
            this.target_url = target_url;
        }

        public String getClick_url() {
            return click_url;
        }

        public void setClick_url(String click_url) {
            this.click_url = click_url;
        }

        public String getShow_url() {
            return show_url;
        }

        public void setShow_url(String show_url) {
            this.show_url = show_url;
        }

        public String getDeep_link() {
            return deep_link;
        }

        public void setDeep_link(String deep_link) {
            this.deep_link = deep_link;
        }

        public String getPhone_num() {
            return phone_num;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }
    }

}
