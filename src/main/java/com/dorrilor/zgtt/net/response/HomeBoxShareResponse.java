/*
 * Returns the coins earned for sharing the box, together with an optional popup. The popup may
 * hold two adverts, advert and renderAdvert, plus the reward-video flag, a position and the button
 * text. The popup is a static nested Serializable class and is null when absent, so read it
 * through a null check.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * Reply of account/timeBoxShareAccount.action: the coins for sharing the box.
 */
public class HomeBoxShareResponse implements Serializable {
    private String ret;
    private String rtn_msg;
    private int profit;
    private AdvertPopup advertPopup;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public int getProfit() {
        return profit;
    }

    public AdvertPopup getAdvertPopup() {
        return advertPopup;
    }

    public static class AdvertPopup implements Serializable {
        private AdvertEntity advert;
        private AdvertEntity renderAdvert;
        private int stimulateAdvShow;
        private int position;
        private String buttonText;

        public AdvertEntity getAdvert() {
            return advert;
        }

        public AdvertEntity getRenderAdvert() {
            return renderAdvert;
        }

        public int getStimulateAdvShow() {
            return stimulateAdvShow;
        }

        public int getPosition() {
            return position;
        }

        public String getButtonText() {
            return buttonText;
        }
    }
}
