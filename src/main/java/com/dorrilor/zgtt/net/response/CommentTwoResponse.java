/*
 * Nests the stored reply two levels down, from the outer bean to datas to commentTwo, each a plain
 * getter-only holder. Reading the reply text takes getDatas().getCommentTwo().getContent(), and
 * either of the first two steps may return null.
 */
package com.dorrilor.zgtt.net.response;

/** Answer of the gateway call addZqCommentTwo: the stored reply. */
public class CommentTwoResponse {
    private String ret;
    /**
     * The message key here is return_msg, not the rtn_msg used by CommentResponse.
     */
    private String return_msg;
    private DatasBean datas;

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private CommentTwo commentTwo;

        public CommentTwo getCommentTwo() {
            return commentTwo;
        }
    }

    public static class CommentTwo {
        private String uname;
        private String content;
        private String intime;
        private String upic;

        public String getUname() {
            return uname;
        }

        public String getContent() {
            return content;
        }

        public String getIntime() {
            return intime;
        }

        public String getUpic() {
            return upic;
        }
    }
}
