/*
 * Holds the quit popup reply: ret, return_msg and one AdvertPopup with two advert slots, a flag, a
 * position and button text. Every type here is Serializable. Fields are filled by reflection and
 * are null or 0 when absent.
 */
package com.dorrilor.zgtt.net.response;

import java.io.Serializable;

/**
 * Reply of login/signOutPopup.action: the ad of the quit popup.
 */
public class QuiteAdvertResponse implements Serializable {
    private String ret;
    private String return_msg;
    private AdvertPopup advertPopup;

    public String getRet() {
        return ret;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public AdvertPopup getAdvertPopup() {
        return advertPopup;
    }

    public static class AdvertPopup implements Serializable {
        /**
         * advert and renderAdvert are independent AdvertEntity slots, so either may be null
         * without the other.
         */
        private AdvertEntity advert;
        private AdvertEntity renderAdvert;
        /**
         * stimulateAdvShow and position are ints that read 0 when the reply omits them.
         */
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
