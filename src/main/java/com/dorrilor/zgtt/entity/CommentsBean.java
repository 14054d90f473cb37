/*
 * Reply row with most of the comment fields of a list entry but none of the ad slot fields.
 * Setters cover the editable text, author and counts, while openid, grade and profit are read-only
 * here. Its own childComment list is typed CommentsBean, so replies can nest to any depth.
 */
package com.dorrilor.zgtt.entity;

import java.util.List;

/** A reply under a comment of the all-comments list. */
public class CommentsBean {
    private String item_type;
    private int pid;
    private String articleid;
    private String openid;
    private String uname;
    private String upic;
    private String usertype;
    private String timeago;
    private String content;
    private int allcomment;
    private int allup;
    /**
     * isCommentUp is an int read through getIsCommentUp and reads 0 when unset; setting it does
     * not change allup, which callers update separately.
     */
    private int isCommentUp;
    private int grade;
    private String profit;
    /**
     * getChildComment returns this same list object and setChildComment swaps it whole. A null
     * list is kept as null, so code walking nested replies must check for null before iterating.
     */
    private List<CommentsBean> childComment;

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getArticleid() {
        return articleid;
    }

    public void setArticleid(String articleid) {
        this.articleid = articleid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUpic() {
        return upic;
    }

    public void setUpic(String upic) {
        this.upic = upic;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getTimeago() {
        return timeago;
    }

    public void setTimeago(String timeago) {
        this.timeago = timeago;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAllcomment() {
        return allcomment;
    }

    public void setAllcomment(int allcomment) {
        this.allcomment = allcomment;
    }

    public int getAllup() {
        return allup;
    }

    public void setAllup(int allup) {
        this.allup = allup;
    }

    public int getIsCommentUp() {
        return isCommentUp;
    }

    public void setIsCommentUp(int isCommentUp) {
        this.isCommentUp = isCommentUp;
    }

    public int getGrade() {
        return grade;
    }

    public String getProfit() {
        return profit;
    }

    public List<CommentsBean> getChildComment() {
        return childComment;
    }

    public void setChildComment(List<CommentsBean> childComment) {
        this.childComment = childComment;
    }
}
