/*
 * Holds the location part of a ZMT request: a coordinate type code, latitude, longitude and a
 * timestamp, stored exactly as the setters receive them.
 */
package com.ixvotix.sdk.Onet.bean.zmt;

import java.io.Serializable;

/** The ZMT request: the location. */
public class CoordinateInfo implements Serializable {
    private int coordinateType;
    /**
     * Both coordinates default to 0.0, so a request whose location was never set reads as the
     * point 0,0 rather than as missing.
     */
    private double lat;
    private double lng;
    /**
     * A long with no unit given here; it stays 0 until set.
     */
    private long timestamp;

    public int getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
