/*
 * Carries the logout reply as flat fields: six ints (the show_active and show_box flags, box_time,
 * box_timeout, readtime and isfinish) and three link strings. All fields are private with getters
 * only, so ints read 0 and strings read null when the reply leaves them out.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * Reply of login/userlogout.action: the come-back popup (read-time cash and box) for a user who left.
 */
public class LogoutResp implements Serializable {
    private String ret;
    private String return_msg;
    private int show_active;
    private int show_box;
    private int box_time;
    private int box_timeout;
    private int readtime;
    private int isfinish;
    private String active_url;
    private String box_url;
    private String cash_url;

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public int getShow_active() {
        return show_active;
    }

    public int getShow_box() {
        return show_box;
    }

    public int getBox_time() {
        return box_time;
    }

    public int getBox_timeout() {
        return box_timeout;
    }

    public int getReadtime() {
        return readtime;
    }

    public int getIsfinish() {
        return isfinish;
    }

    public String getActive_url() {
        return active_url;
    }

    public String getBox_url() {
        return box_url;
    }

    public String getCash_url() {
        return cash_url;
    }
}
