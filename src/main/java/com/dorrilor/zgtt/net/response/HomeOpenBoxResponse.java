/*
 * Describes an opened box: the coins won, share and popup flags, a link, the next-open time and
 * two optional nested parts, an advert popup and a wait style. Five fields are public and the rest
 * are private behind getters. isShare, popups_type, link_url and next_time have no getters, so
 * code reads them directly.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * Reply of account/openTimeBoxAccount.action: the coins of the box, the next box and the popup to show.
 */
public class HomeOpenBoxResponse implements Serializable {
    private String ret;
    private String rtn_msg;
    public int profit;
    public int isShare;
    public int popups_type;
    public String link_url;
    /**
     * This is a long rather than an int, so values above 2147483647 fit without overflow.
     */
    public long next_time;
    private String double_notice_btn_des;
    private AdvertPopup advertPopup;
    private WaitStyle waitStyle;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public int getProfit() {
        return profit;
    }

    public String getDouble_notice_btn_des() {
        return double_notice_btn_des;
    }

    public AdvertPopup getAdvertPopup() {
        return advertPopup;
    }

    public WaitStyle getWaitStyle() {
        return waitStyle;
    }

    /**
     * This has the same shape as the popup in HomeBoxShareResponse but is a separate class, so
     * instances of one cannot be assigned to the other.
     */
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

    public static class WaitStyle implements Serializable {
        private String opentype;
        private String linkUrl;
        private String imgUrl;

        public String getOpentype() {
            return opentype;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
