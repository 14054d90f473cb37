/*
 * The outer class declares no fields or methods and serves only as a namespace for SGHotWordBean.
 * Each bean holds one keyword and one URL.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** Sogou hot words as the app keeps them (sp_sougou_hot_word_data). */
public class SGHotWordResponse implements Serializable {

    public static class SGHotWordBean implements Serializable {
        /**
         * Both fields start as empty strings, so a fresh bean never returns null. A setter can
         * still store null, and the getter then returns it.
         */
        private String kwd = "";
        private String url = "";

        public String getKwd() {
            return kwd;
        }

        public void setKwd(String kwd) {
            this.kwd = kwd;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
