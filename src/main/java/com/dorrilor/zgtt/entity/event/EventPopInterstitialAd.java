package com.dorrilor.zgtt.entity.event;

/**
 * Posted when a page opens its interstitial ad (AndroidJsUtils.openInterstitialAd). The page's last
 * value is the reward it hands back to the page on return (DoWebViewActivity: userBackIncentiveVideo2).
 */
public class EventPopInterstitialAd {
    private String title;
    private String url;
    private String imageUrl;
    private String rewardNum;

    public EventPopInterstitialAd(String title, String url, String imageUrl, String rewardNum) {
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
        this.rewardNum = rewardNum;
    }

    public String getRewardNum() {
        return rewardNum;
    }
}
