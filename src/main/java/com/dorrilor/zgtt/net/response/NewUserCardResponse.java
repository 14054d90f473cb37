/*
 * Holds the new-user card reply: ret, a message field and a Data object with the card's popup
 * contents. Both the outer class and Data are Serializable. Fields have getters only and are null
 * or 0 when absent.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * Reply of account/shareAccount.action (paytype 4): the new-user card.
 */
public class NewUserCardResponse implements Serializable {
    private String ret;
    /**
     * Named return_msg, not rtn_msg as in several sibling replies, so it is read from a
     * differently named reply field.
     */
    private String return_msg;
    private Data data;

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private int isshow;
        private String popupText;
        private String buttonText;
        /**
         * profit and profitDas are Strings, not ints, so any arithmetic on them needs parsing.
         */
        private String profit;
        private String profitDas;
        private String linkUrl;

        public int getIsshow() {
            return isshow;
        }

        public String getPopupText() {
            return popupText;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfitDas() {
            return profitDas;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
