/*
 * Holds the share reward in coins plus an optional ad popup. ret, rtn_msg and buttonText start as
 * empty strings, and profit, position and stimulateAdvShow start at 0. advertPopup stays null
 * until filled, so check it before reading the ad.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/** answer of account/shareCashAccount.action: the share reward and the ad shown on return. */
public class CashShareAdvertResponse implements Serializable {
    private String ret = "";
    private String rtn_msg = "";
    private int profit;
    private AdvertPopupBean advertPopup;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public int getProfit() {
        return profit;
    }

    public AdvertPopupBean getAdvertPopup() {
        return advertPopup;
    }

    public static class AdvertPopupBean implements Serializable {
        /**
         * Serializing this bean succeeds only if AdvertEntity is Serializable too, or if advert is
         * null.
         */
        private AdvertEntity advert;
        private int position;
        private String buttonText = "";
        private int stimulateAdvShow;

        public AdvertEntity getAdvert() {
            return advert;
        }

        public int getPosition() {
            return position;
        }

        public String getButtonText() {
            return buttonText;
        }

        public int getStimulateAdvShow() {
            return stimulateAdvShow;
        }
    }
}
