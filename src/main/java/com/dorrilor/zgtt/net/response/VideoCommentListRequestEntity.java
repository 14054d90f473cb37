package com.dorrilor.zgtt.net.response;

/** Request of one page of a video's comments. */
public class VideoCommentListRequestEntity {
    private String nid;
    private int pid;
    private String openid;
    private int page;
    private int pagesize;

    public VideoCommentListRequestEntity(String nid, int pid) {
        this.nid = nid;
        this.pid = pid;
    }

    public String getNid() {
        return nid;
    }

    public int getPid() {
        return pid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
