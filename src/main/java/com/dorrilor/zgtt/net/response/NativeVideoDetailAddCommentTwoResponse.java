/*
 * Holds the reply after a second-level comment is posted, with the same outer fields as the
 * first-level comment reply. Its own CommentsBean carries only pid, uname, upic and content.
 * Fields are filled only by reflection, so a missing comments list reads back as null, not empty.
 */
package com.dorrilor.zgtt.net.response;

import java.util.List;

/** Answer of posting a reply to a video comment: the stored reply. */
public class NativeVideoDetailAddCommentTwoResponse {
    private String ret;
    private String rtn_msg;
    private int is_account;
    private int profit;
    private List<CommentsBean> comments;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public int getIs_account() {
        return is_account;
    }

    public int getProfit() {
        return profit;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * This is a separate type from the first-level reply's CommentsBean, so the two cannot be
     * passed in place of each other.
     */
    public static class CommentsBean {
        private int pid;
        private String uname;
        private String upic;
        private String content;

        public int getPid() {
            return pid;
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
    }
}
