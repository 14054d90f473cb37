/*
 * Holds the answer for the gift account: the status, the message, the collected total as text and
 * the gift count as an int.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** account/recruitGiftAccount.action: the collected total and the number of gifts. */
public class ApprenticeReadRewardAccountResponseEntity implements Serializable {
    private String ret;
    private String rtn_msg;
    /**
     * profit_total is a String, so summing or comparing it needs parsing first; gift_num stays 0
     * when it is never set.
     */
    private String profit_total;
    private int gift_num;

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

    public String getProfit_total() {
        return profit_total;
    }

    public void setProfit_total(String profit_total) {
        this.profit_total = profit_total;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }
}
