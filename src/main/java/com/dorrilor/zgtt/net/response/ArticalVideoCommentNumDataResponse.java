/*
 * Holds the comment count and collect state of one item, plus a link for its comments, and all of
 * them can only be read.
 */
package com.dorrilor.zgtt.net.response;

/** Comment count and collect state of an article or video. */
public class ArticalVideoCommentNumDataResponse {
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
        /**
         * collection and coments are Strings, not numbers, so a count must be parsed before any
         * arithmetic; datas itself is null until it is filled.
         */
        private String collection;
        private String coments;
        private String commentLinkUrl;

        public String getCollection() {
            return collection;
        }

        public String getComents() {
            return coments;
        }

        public String getCommentLinkUrl() {
            return commentLinkUrl;
        }
    }
}
