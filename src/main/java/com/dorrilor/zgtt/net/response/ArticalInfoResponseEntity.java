package com.dorrilor.zgtt.net.response;

/** Answer of an article or video info call: the tip line and the interstitial ad slot. */
public class ArticalInfoResponseEntity {
    private String ret;
    private String rtn_msg;
    private int tooltip;
    private String tooltipText;
    private InterstitialAdv interstitialAdv;

    public String getRet() {
        return ret;
    }

    public String getRtn_msg() {
        return rtn_msg;
    }

    public int getTooltip() {
        return tooltip;
    }

    public String getTooltipText() {
        return tooltipText;
    }

    public InterstitialAdv getInterstitialAdv() {
        return interstitialAdv;
    }

    /** The interstitial ad slot of the page. */
    public static class InterstitialAdv {
        private String ad_type;
        private String ad_appid;
        private String ad_posid;

        public String getAd_type() {
            return ad_type;
        }

        public String getAd_appid() {
            return ad_appid;
        }

        public String getAd_posid() {
            return ad_posid;
        }
    }
}
