/*
 * Holds the request credentials: an access token and the exchange slot id, both Strings that stay
 * null until set.
 */
package com.ixvotix.sdk.Onet.bean.zmt;

import java.io.Serializable;

/** The ZMT request: the access token and the exchange slot. */
public class ReqInfo implements Serializable {
    private String accessToken;
    /**
     * A String, so an id such as "007" keeps its leading zeros.
     */
    private String adSlotId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    public void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }
}
