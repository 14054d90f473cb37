/*
 * Models the GDT API click report answer: an int ret plus a nested data object with a click id and
 * a destination link.
 */
package com.zenreren.xzlib.entity.net.response;

/** The GDT API click report answer: the click id and the download link. */
public class GDTApiClickReportResponseEntity {
    /**
     * Reads 0 if it was never set, so an unset answer cannot be told apart from one that set 0.
     */
    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Null when the answer carried no data; a caller has to check it before reading clickid or
     * dstlink.
     */
    public static class DataBean {
        private String clickid;
        private String dstlink;

        public String getClickid() {
            return clickid;
        }

        public void setClickid(String clickid) {
            this.clickid = clickid;
        }

        public String getDstlink() {
            return dstlink;
        }

        public void setDstlink(String dstlink) {
            this.dstlink = dstlink;
        }
    }

}
