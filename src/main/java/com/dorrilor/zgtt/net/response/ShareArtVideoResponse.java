/*
 * Holds share data for an article or video: a status pair and a DatasBean with title, text, url,
 * image and wxurl strings. Fields are getter-only, filled by reflection, and null when absent.
 */
package com.dorrilor.zgtt.net.response;

/** Share data of an article or video. */
public class ShareArtVideoResponse {
    private String ret;
    private String rtn_msg;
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
        private String title;
        private String text;
        private String url;
        private String image;
        /**
         * A separate link field from url; both may be present, and this class does not choose
         * between them.
         */
        private String wxurl;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }

        public String getWxurl() {
            return wxurl;
        }
    }
}
