/*
 * Carries the parameters of a comment page request: the constructor fixes nid and pid, and setters
 * fill in the rest afterwards. Unlike the reply classes beside it, it does not implement
 * Serializable.
 */
package com.dorrilor.zgtt.net.response;

/** Request of one page of a video's comments. */
public class VideoCommentListRequestEntity {
    private String nid;
    private int pid;
    private String openid;
    private int page;
    private int pagesize;
    private String posd_type;
    private int art_type;
    private int level;
    private String up_commentid;

    /**
     * Only nid and pid can be read back; the other fields have setters but no getters. Ints left
     * unset stay 0, so for example page and pagesize read 0 until setPage and setPagesize are
     * called.
     */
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

    public void setPosd_type(String posd_type) {
        this.posd_type = posd_type;
    }

    public void setArt_type(int art_type) {
        this.art_type = art_type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setUp_commentid(String up_commentid) {
        this.up_commentid = up_commentid;
    }
}
