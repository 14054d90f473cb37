package com.dorrilor.zgtt.net.response;

import com.dorrilor.zgtt.entity.CommentListBean;
import java.util.List;

/** Answer of artcomment/commentDetail.action: one page of comments (15 a page), or the replies of one comment. */
public class CommentListResponse {
    private String ret;
    private String rtn_msg;
    private List<CommentListBean> comments;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public List<CommentListBean> getComments() {
        return comments;
    }
}
