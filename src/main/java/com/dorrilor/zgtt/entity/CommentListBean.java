/*
 * One mutable row shared by two kinds of list entry. Comment fields (author, text, counts,
 * replies) and ad slot fields (provider, type, app and position ids, picture mode) sit side by
 * side. Nothing here enforces which group is filled, so on an ad row the comment fields simply
 * stay null or 0, and the reverse. Replies are held as CommentsBean objects.
 */
package com.dorrilor.zgtt.entity;

import java.util.List;

/** One row of the all-comments list: a comment (item_type "comment") or an ad slot (item_type "advert"). */
public class CommentListBean {
    /**
     * item_type is a plain string that callers compare; no constant or check for it lives in this
     * class.
     */
    private String item_type;
    private int pid;
    private String articleid;
    private String openid;
    private String uname;
    private String upic;
    private String pic;
    private String usertype;
    private String timeago;
    private String content;
    /**
     * allcomment and allup are plain ints with setters, so the caller raises a count after a new
     * reply or like; for example, setAllup(getAllup() + 1) turns 4 into 5.
     */
    private int allcomment;
    private int allup;
    private int grade;
    private String profit;
    /**
     * advurl through ad_pic_mode, plus openid, pic, grade and profit, have getters only, so once
     * filled they cannot be changed through this class.
     */
    private String advurl;
    private String provider_code;
    private String ad_type;
    private String ad_appid;
    private String ad_posid;
    private String ad_bundleld;
    private String ad_pic_mode;
    /**
     * childComment is stored by reference: setChildComment replaces the whole list, and
     * getChildComment returns the same object, so adding to that list edits this row.
     */
    private List<CommentsBean> childComment;

    public String getItem_type() {
        return item_type;
    }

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

    public String getPic() {
        return pic;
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

    public int getGrade() {
        return grade;
    }

    public String getProfit() {
        return profit;
    }

    public String getAdvurl() {
        return advurl;
    }

    public String getProvider_code() {
        return provider_code;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getAd_appid() {
        return ad_appid;
    }

    public String getAd_posid() {
        return ad_posid;
    }

    public String getAd_bundleld() {
        return ad_bundleld;
    }

    public String getAd_pic_mode() {
        return ad_pic_mode;
    }

    public List<CommentsBean> getChildComment() {
        return childComment;
    }

    public void setChildComment(List<CommentsBean> childComment) {
        this.childComment = childComment;
    }

    /**
     * isCommentUp is an int, and isCommentUp() returns it as an int, so callers compare it
     * numerically; it reads 0 until set.
     */
    private int isCommentUp;

    public int isCommentUp() {
        return isCommentUp;
    }

    public void setIsCommentUp(int isCommentUp) {
        this.isCommentUp = isCommentUp;
    }
}
