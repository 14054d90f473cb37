/*
 * Models a stored comment reply in three levels: the outer bean carries ret, rtn_msg and datas,
 * datas carries the comment link and commentOne, and commentOne carries the comment's author,
 * text, time and counters. The two nested beans are static and separate, so CommentOne can be
 * passed around on its own. No level has setters, so values arrive by direct field writes, and any
 * level may be null when the reply leaves it out.
 */
package com.dorrilor.zgtt.net.response;

/** Answer of the gateway comment calls (addZqComment*): the stored comment and the comment page link. */
public class CommentResponse {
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

    /** What a stored comment call returns. */
    public static class DatasBean {
        private CommentOne commentOne;
        private String commentLinkUrl;

        public CommentOne getCommentOne() {
            return commentOne;
        }

        public String getCommentLinkUrl() {
            return commentLinkUrl;
        }
    }

    /** The stored comment; isProfit 1 when it earned a reward (profitStrnew holds it). */
    public static class CommentOne {
        private int cid;
        /**
         * This is an int, so a missing flag reads as 0, the same as no reward.
         */
        private int isProfit;
        private String profitStrnew;
        private String uname;
        private String upic;
        private String content;
        private String intime;
        /**
         * isCommentUp, allcomment and allup each read 0 when the reply omits them.
         */
        private int isCommentUp;
        private int allcomment;
        private int allup;
        private String usertype;

        public int getCid() {
            return cid;
        }

        public int getIsProfit() {
            return isProfit;
        }

        public String getProfitStrnew() {
            return profitStrnew;
        }

        public String getUname() {
            return uname;
        }

        public String getUpic() {
            return upic;
        }

        public String getContent() {
            return content;
        }

        public String getIntime() {
            return intime;
        }

        public int getIsCommentUp() {
            return isCommentUp;
        }

        public int getAllcomment() {
            return allcomment;
        }

        public int getAllup() {
            return allup;
        }

        public String getUsertype() {
            return usertype;
        }
    }
}
