/*
 * Models the IP lookup answer as a status code plus a nested data object holding the address
 * string.
 */
package com.ixvotix.sdk.Onet.bean.zmt.response;

import java.io.Serializable;

/** The public IP lookup answer. */
public class IPRes implements Serializable {
    /**
     * An int that reads 0 when it was never set.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Null when no data was set, so a caller reading the address must check getData() before
     * getData().getIp().
     */
    public static class DataBean implements Serializable {
        private String ip;

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }
    }

}
