/*
 * Holds the result code, the reward as a string rather than an int, and an optional advert that
 * stays null when absent.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** - */
public class HotSeeRedPackageResponse implements Serializable {
    private String ret;
    private String profit;
    private AdvertEntity advert;

    public String getRet() {
        return ret;
    }

    public String getProfit() {
        return profit;
    }

    public AdvertEntity getAdvert() {
        return advert;
    }
}
