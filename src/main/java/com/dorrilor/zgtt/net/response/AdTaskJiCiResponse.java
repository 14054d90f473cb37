/*
 * Holds the answer to a task action: the status strings, the credited profit with its title and
 * tip text, a show_type number, the new balance and an optional advert. It is a plain Serializable
 * bean, so it can be kept or passed with Java serialization.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** mobile/base/welfaretask/doTask.action and getMoney.action: the credited profit and how to show it. */
public class AdTaskJiCiResponse implements Serializable {
    private String ret;
    private String rtn_code;
    private String rtn_msg;
    private String profit_title;
    private String tip_text;
    /**
     * profit is a whole number here, while AdvertEntity keeps its own profit as a String, so
     * convert one of them before comparing the two.
     */
    private int profit;
    private int show_type;
    /**
     * Java serialization of this object also writes this nested advert, which works only because
     * AdvertEntity is Serializable too; any new field type added here must be Serializable as
     * well.
     */
    private AdvertEntity advert;
    private long balance;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getRtn_code() {
        return rtn_code;
    }

    public void setRtn_code(String rtn_code) {
        this.rtn_code = rtn_code;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public void setRtn_msg(String rtn_msg) {
        this.rtn_msg = rtn_msg;
    }

    public String getProfit_title() {
        return profit_title;
    }

    public void setProfit_title(String profit_title) {
        this.profit_title = profit_title;
    }

    public String getTip_text() {
        return tip_text;
    }

    public void setTip_text(String tip_text) {
        this.tip_text = tip_text;
    }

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

    public AdvertEntity getAdvert() {
        return advert;
    }

    public void setAdvert(AdvertEntity advert) {
        this.advert = advert;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }
}
