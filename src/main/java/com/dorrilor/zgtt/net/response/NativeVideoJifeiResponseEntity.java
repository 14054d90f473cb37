/*
 * Holds the reply to the watch-time reward request. It carries a status triple (ret, rtn_msg,
 * rtn_code), several int amounts and flags, one advert and an optional nested popup. Fields have
 * getters only and are filled by reflection; ints absent from the reply read 0, and objects read
 * null.
 */
package com.dorrilor.zgtt.net.response;

/** Answer of the watch-time reward request. */
public class NativeVideoJifeiResponseEntity {
    private String ret;
    private String rtn_msg;
    private String rtn_code;
    /**
     * The int flag comes separately from the advert object, so advert can be non-null while the
     * flag is 0, or the reverse, and both need checking.
     */
    private int advert_isshow;
    private AdvertEntity advert;
    /**
     * profit, extra_profit, exprofit and exshare are separate ints, each 0 when not sent. None is
     * derived from another in this class.
     */
    private int profit;
    private int extra_profit;
    private int exprofit;
    private int exshare;
    private int is_extra;
    private int advCompelStatus;
    private int position;
    private int show_double_notice;
    private String double_notice_btn_des;
    /**
     * Null when the reply has no popup; its own isshow flag is read separately from the outer
     * fields.
     */
    private NoviceWelfarePopup noviceWelfarePopup;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public String getRtn_code() {
        return rtn_code;
    }

    public int getAdvert_isshow() {
        return advert_isshow;
    }

    public AdvertEntity getAdvert() {
        return advert;
    }

    public int getProfit() {
        return profit;
    }

    public int getExtra_profit() {
        return extra_profit;
    }

    public int getExprofit() {
        return exprofit;
    }

    public int getExshare() {
        return exshare;
    }

    public int getIs_extra() {
        return is_extra;
    }

    public int getAdvCompelStatus() {
        return advCompelStatus;
    }

    public int getPosition() {
        return position;
    }

    public int getShow_double_notice() {
        return show_double_notice;
    }

    public String getDouble_notice_btn_des() {
        return double_notice_btn_des;
    }

    public NoviceWelfarePopup getNoviceWelfarePopup() {
        return noviceWelfarePopup;
    }

    public static class NoviceWelfarePopup {
        private int isshow;
        private String popupText;
        private String buttonText;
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

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
