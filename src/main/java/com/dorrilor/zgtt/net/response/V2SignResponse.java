/*
 * Holds the sign-in state, with strings for the totals and profit types, plus two lists: signArr
 * of SignArrBean day entries and infoMeItems of ActivityBean entries. Every class here pairs each
 * field with a getter and a setter, so screens can both read the values and overwrite them. The
 * top-level profits are strings while a day's profits are ints, so one side must be converted
 * before the two are compared.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** The sign-in state of the sign dialogs: the streak, today and tomorrow, the 7-day row and the activities. */
public class V2SignResponse implements Serializable {
    /**
     * The signDays and tomorrowSignDays fields are strings, so parse them before computing; for
     * example "3" gives 3, while a null or non-numeric value makes Integer.parseInt throw.
     */
    private String signDays;
    private String tomorrowSignDays;
    private String todaySignProfit;
    private String tomorrowSignProfit;
    /**
     * The new… pair is stored in fields separate from todaySignProfit and tomorrowSignProfit, so
     * setting one pair leaves the other unchanged.
     */
    private String newTodaySignProfit;
    private String newTomorrowSignProfit;
    /**
     * The profit types are strings too, so compare them with equals.
     */
    private String todaySignProfitType;
    private String tomorrowSignProfitType;
    /**
     * Uses the fully qualified java.util.List because List is not imported in this file.
     */
    private java.util.List<SignArrBean> signArr;
    /**
     * The field is named infoMeItems but holds ActivityBean entries, and its getter and setter
     * take their names from the field.
     */
    private java.util.List<ActivityBean> infoMeItems;

    public String getSignDays() {
        return signDays;
    }

    public void setSignDays(String signDays) {
        this.signDays = signDays;
    }

    public String getTomorrowSignDays() {
        return tomorrowSignDays;
    }

    public void setTomorrowSignDays(String tomorrowSignDays) {
        this.tomorrowSignDays = tomorrowSignDays;
    }

    public String getTodaySignProfit() {
        return todaySignProfit;
    }

    public void setTodaySignProfit(String todaySignProfit) {
        this.todaySignProfit = todaySignProfit;
    }

    public String getTomorrowSignProfit() {
        return tomorrowSignProfit;
    }

    public void setTomorrowSignProfit(String tomorrowSignProfit) {
        this.tomorrowSignProfit = tomorrowSignProfit;
    }

    public String getNewTodaySignProfit() {
        return newTodaySignProfit;
    }

    public void setNewTodaySignProfit(String newTodaySignProfit) {
        this.newTodaySignProfit = newTodaySignProfit;
    }

    public String getNewTomorrowSignProfit() {
        return newTomorrowSignProfit;
    }

    public void setNewTomorrowSignProfit(String newTomorrowSignProfit) {
        this.newTomorrowSignProfit = newTomorrowSignProfit;
    }

    public String getTodaySignProfitType() {
        return todaySignProfitType;
    }

    public void setTodaySignProfitType(String todaySignProfitType) {
        this.todaySignProfitType = todaySignProfitType;
    }

    public String getTomorrowSignProfitType() {
        return tomorrowSignProfitType;
    }

    public void setTomorrowSignProfitType(String tomorrowSignProfitType) {
        this.tomorrowSignProfitType = tomorrowSignProfitType;
    }

    public java.util.List<SignArrBean> getSignArr() {
        return signArr;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up here.
     */
    public void setSignArr(java.util.List<SignArrBean> signArr) {
        this.signArr = signArr;
    }

    public java.util.List<ActivityBean> getInfoMeItems() {
        return infoMeItems;
    }

    public void setInfoMeItems(java.util.List<ActivityBean> infoMeItems) {
        this.infoMeItems = infoMeItems;
    }

    /** One day of the 7-day sign-in row. */
    public static class SignArrBean implements Serializable {
        /**
         * The signday field is a string, while the other day values are ints.
         */
        private String signday;
        /**
         * The isSign field is an int, so a day that was never assigned reads 0.
         */
        private int isSign;
        /**
         * A day has four int profit fields. Any sum, such as signProfit 10 plus extra_profit 5
         * giving 15, is left to the caller, since this class computes nothing.
         */
        private int signProfit;
        private int readPacket;
        private int readPacketProfit;
        private int extra_profit;

        public String getSignday() {
            return signday;
        }

        public void setSignday(String signday) {
            this.signday = signday;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public int getSignProfit() {
            return signProfit;
        }

        public void setSignProfit(int signProfit) {
            this.signProfit = signProfit;
        }

        public int getReadPacket() {
            return readPacket;
        }

        public void setReadPacket(int readPacket) {
            this.readPacket = readPacket;
        }

        public int getReadPacketProfit() {
            return readPacketProfit;
        }

        public void setReadPacketProfit(int readPacketProfit) {
            this.readPacketProfit = readPacketProfit;
        }

        public int getExtra_profit() {
            return extra_profit;
        }

        public void setExtra_profit(int extra_profit) {
            this.extra_profit = extra_profit;
        }
    }

    /** An activity entry under the sign-in row. */
    public static class ActivityBean implements Serializable {
        private String signActPic;
        /**
         * The opentype field is a string, so compare it with equals.
         */
        private String opentype;
        private String linkUrl;

        public String getSignActPic() {
            return signActPic;
        }

        public void setSignActPic(String signActPic) {
            this.signActPic = signActPic;
        }

        public String getOpentype() {
            return opentype;
        }

        public void setOpentype(String opentype) {
            this.opentype = opentype;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

}
