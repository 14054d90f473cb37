/*
 * Holds the network part of a ZMT request: an ip and ua string plus two integer type codes, all
 * stored as given with no parsing.
 */
package com.ixvotix.sdk.Onet.bean.zmt;

import java.io.Serializable;

/** The ZMT request: the network. */
public class NetworkInfo implements Serializable {
    /**
     * Null until set; the string is not checked to be a valid address.
     */
    private String ip;
    private String ua;
    /**
     * Both type codes default to 0 and accept any int.
     */
    private int ipType;
    private int httpType;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public int getIpType() {
        return ipType;
    }

    public void setIpType(int ipType) {
        this.ipType = ipType;
    }

    public int getHttpType() {
        return httpType;
    }

    public void setHttpType(int httpType) {
        this.httpType = httpType;
    }
}
