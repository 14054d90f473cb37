/*
 * Holds the hot-word reply as three levels: the reply holds datas, datas holds a list, and each
 * list entry holds one hot_word string. Any level may be null when the reply omits it.
 */
package com.dorrilor.zgtt.net.response;

import java.util.List;

/** HOT_WORD: the search hot words. */
public class SearchHotWorldResponse {
    private String ret;
    private String rtn_msg;
    /**
     * Reaching a word means going through getDatas, getHotword, then getHot_word. Each step can
     * return null.
     */
    private DatasBean datas;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private List<HotwordBean> hotword;

        public List<HotwordBean> getHotword() {
            return hotword;
        }

        public static class HotwordBean {
            private String hot_word;

            public String getHot_word() {
                return hot_word;
            }

            /**
             * The only setter in the file, so a HotwordBean's text can be replaced after filling.
             */
            public void setHot_word(String hot_word) {
                this.hot_word = hot_word;
            }
        }
    }
}
