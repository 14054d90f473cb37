package com.dorrilor.zgtt.net.response;

import java.util.List;

/** Answer of posting a reply to a video comment. */
public class NativeVideoDetailAddCommentTwoResponse {
    private String ret;
    private String rtn_msg;
    private int is_account;
    private String profit;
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

    public String getProfit() {
        return profit;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public static class CommentsBean {
    }
}
