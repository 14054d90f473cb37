/*
 * Holds the HOME_SIGN reply. The top level has ret and rtn_msg, and a nested DatasBean holds the
 * coin amount, a display type, a day count and the video-button text. Every field has both a
 * getter and a setter, so the object can be filled field by field as well as read.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** call.action HOME_SIGN: today's sign-in coins and how to show them. */
public class SignNewResp implements Serializable {
    private String ret;
    private String rtn_msg;
    /**
     * Stays null until setDatas is called or the field is otherwise assigned, so check it before
     * reading profit or days.
     */
    private DatasBean datas;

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

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        /**
         * The int fields read 0 when never assigned, so a profit of 0 cannot be told apart from a
         * value that was never set.
         */
        private int profit;
        private int show_type;
        private int days;
        private String award_video_btn_des;

        public int getProfit() {
            return profit;
        }

        public void setProfit(int profit) {
            this.profit = profit;
        }

        public int getShow_type() {
            return show_type;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getAward_video_btn_des() {
            return award_video_btn_des;
        }

        public void setAward_video_btn_des(String award_video_btn_des) {
            this.award_video_btn_des = award_video_btn_des;
        }
    }

}
