/*
 * Carries the login result with the same account shape under two keys, datas and data, each read
 * through its own getter, so callers pick whichever one the reply filled. The three message
 * strings start empty, while both account fields stay null until filled. Datas extends
 * TouristsLoginResponseEntity, inheriting its fields and adding seven of its own.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** The answer of the phone, SMS, WeChat and one-key logins: the account under datas (and data). */
public class LoginResponse implements Serializable {
    private String ret = "";
    private String rtn_msg = "";
    private String return_msg = "";
    private Datas datas;
    private Datas data;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public Datas getDatas() {
        return datas;
    }

    public Datas getData() {
        return data;
    }

    /** the guest login's account fields plus those only these logins carry */
    public static class Datas extends TouristsLoginResponseEntity implements Serializable {
        private int box_time;
        private int show_active;
        private int active_count;
        private int read_count;
        private int paytypereward;
        private int novice;
        /**
         * This is the only added string and starts empty; the six added ints start at 0.
         */
        private String umengShareId = "";

        public int getBox_time() {
            return box_time;
        }

        public int getShow_active() {
            return show_active;
        }

        public int getActive_count() {
            return active_count;
        }

        public int getRead_count() {
            return read_count;
        }

        public int getPaytypereward() {
            return paytypereward;
        }

        public int getNovice() {
            return novice;
        }

        public String getUmengShareId() {
            return umengShareId;
        }
    }
}
