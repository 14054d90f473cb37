/*
 * Gathers the five parts of a ZMT request into one object; a caller builds each part bean, fills
 * it, then hands it to the matching setter. Each part stays null until set, and each getter
 * returns the stored object itself, so a change made through getMobileInfo() changes this request.
 * All five part types implement Serializable, so a fully built request can go through Java
 * serialization as one graph.
 */
package com.ixvotix.sdk.Onet.bean.zmt;

import java.io.Serializable;

/** The ZMT exchange request. */
public class ZMTInput implements Serializable {
    /**
     * Null until setReqInfo is called; a reader must check before calling getAccessToken on it.
     */
    private ReqInfo reqInfo;
    private AdSlotInfo adSlotInfo;
    private MobileInfo mobileInfo;
    private NetworkInfo networkInfo;
    private CoordinateInfo coordinateInfo;

    public ReqInfo getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfo reqInfo) {
        this.reqInfo = reqInfo;
    }

    public AdSlotInfo getAdSlotInfo() {
        return adSlotInfo;
    }

    public void setAdSlotInfo(AdSlotInfo adSlotInfo) {
        this.adSlotInfo = adSlotInfo;
    }

    public MobileInfo getMobileInfo() {
        return mobileInfo;
    }

    public void setMobileInfo(MobileInfo mobileInfo) {
        this.mobileInfo = mobileInfo;
    }

    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    public void setNetworkInfo(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public CoordinateInfo getCoordinateInfo() {
        return coordinateInfo;
    }

    public void setCoordinateInfo(CoordinateInfo coordinateInfo) {
        this.coordinateInfo = coordinateInfo;
    }
}
