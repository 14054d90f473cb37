/*
 * Models the in-feed ad answer as String status fields over one nested data object. Because ret is
 * a String, a status check must compare contents, as in "200".equals(getRet()), not with ==.
 */
package com.zenreren.xzlib.entity.net.response;

/** The in-feed (IN) ad answer: ret "200" with one ad. */
public class INResponseEntity {
    /**
     * Null when never set, and "200" with a trailing space would not equal "200", as the value is
     * not trimmed.
     */
    private String ret;
    /**
     * A second code beside ret, also a String, with its own message in rtn_msg.
     */
    private String rtn_code;
    private String rtn_msg;
    /**
     * A single object, not a list; null when the answer carried no ad.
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
         * Stored and returned exactly as given, like the other String fields of this bean, which
         * all stay null until set.
         */
        private String ad_scource;
        private String image_url;
        /**
         * image_model and ad_interaction_type are ints that read 0 when unset; this class defines
         * no values for them.
         */
        private int image_model;
        private int ad_interaction_type;
        /**
         * Target, click and show URLs are three separate Strings, and any of them may be null
         * while the others are set.
         */
        private String target_url;
        private String click_url;
        private String show_url;
        /**
         * A String with no format enforced; null until set.
         */
        private String city;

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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

}
