/*
 * Holds the sign-in result: the coins and their description, a reward type, a display type, an
 * advert-compel status, a position, the day count, an optional advert popup, and the calendar
 * picture and reward text. Unlike most of these replies it has setters for most fields, so code
 * can build or change one by hand. Only calendar_pic and calendar_profit are read-only. Strings
 * start null, ints start at 0 and the popup starts null, so a response built with new carries no
 * reward until it is set.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** account/homeSignAccount.action: today's sign-in coins, the streak, and what to show after it. */
public class HomeSignResponse implements Serializable {
    private String ret;
    private String rtn_msg;
    private String profitDesc;
    private int profit;
    private int profitType;
    private int show_type;
    private int advCompelStatus;
    /**
     * This top-level position sits beside the popup's own position field; they are separate values
     * and can differ.
     */
    private int position;
    /**
     * Reads 0 when the reply omits it, which cannot be told apart from a real zero.
     */
    private int days;
    private AdvertPopup advertPopup;
    /** the sign-in calendar's picture and its reward text, shown after the sign-in share */
    private String calendar_pic;
    private String calendar_profit;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public void setRtn_msg(String rtn_msg) {
        this.rtn_msg = rtn_msg;
    }

    public String getProfitDesc() {
        return profitDesc;
    }

    public void setProfitDesc(String profitDesc) {
        this.profitDesc = profitDesc;
    }

    public int getProfit() {
        return profit;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }

    public int getProfitType() {
        return profitType;
    }

    public void setProfitType(int profitType) {
        this.profitType = profitType;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getAdvCompelStatus() {
        return advCompelStatus;
    }

    public void setAdvCompelStatus(int advCompelStatus) {
        this.advCompelStatus = advCompelStatus;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public AdvertPopup getAdvertPopup() {
        return advertPopup;
    }

    public void setAdvertPopup(AdvertPopup advertPopup) {
        this.advertPopup = advertPopup;
    }

    /** The popup after the sign-in: its advert, the reward-video position and the button text. */
    public static class AdvertPopup implements Serializable {
        private int position;
        private int stimulateAdvShow;
        private String buttonText;
        private AdvertEntity advert;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getStimulateAdvShow() {
            return stimulateAdvShow;
        }

        public void setStimulateAdvShow(int stimulateAdvShow) {
            this.stimulateAdvShow = stimulateAdvShow;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public AdvertEntity getAdvert() {
            return advert;
        }

        public void setAdvert(AdvertEntity advert) {
            this.advert = advert;
        }
    }


    /**
     * These two have getters but no setters, so the calendar values can come only from direct
     * field writes.
     */
    public String getCalendar_pic() {
        return calendar_pic;
    }

    public String getCalendar_profit() {
        return calendar_profit;
    }
}
