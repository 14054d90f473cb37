package com.bytedance.bdtracker;

/** Sends a comment (level 1) or a reply (level 2, commentId: its parent) of a web article page. */
public interface WebCommentPresenter {

    void addComment(int level, String commentId, String articleId, String articleTypeId, String content);
}
