/*
 * Holds the ad slot part of a ZMT request as a mutable bean: duration bounds, slot size and a
 * mimes string, each written and read through plain accessors that do no checks.
 */
package com.ixvotix.sdk.Onet.bean.zmt;

import java.io.Serializable;

/** The ZMT request: the slot size and formats. */
public class AdSlotInfo implements Serializable {
    /**
     * No rule ties minDuration to maxDuration; both stay 0 until set, and the setters take any
     * int, negatives included.
     */
    private int maxDuration;
    private int minDuration;
    private int slotHeight;
    private int slotWidth;
    /**
     * One String, not a list, and null until setMimes is called.
     */
    private String mimes;

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public int getSlotHeight() {
        return slotHeight;
    }

    public void setSlotHeight(int slotHeight) {
        this.slotHeight = slotHeight;
    }

    public int getSlotWidth() {
        return slotWidth;
    }

    public void setSlotWidth(int slotWidth) {
        this.slotWidth = slotWidth;
    }

    public String getMimes() {
        return mimes;
    }

    public void setMimes(String mimes) {
        this.mimes = mimes;
    }
}
