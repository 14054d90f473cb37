// Stand-in for the mdad task-wall / reward-video SDK (obfuscated names as the app calls them): only the
// members the app calls; it delivers one placeholder ad (a solid view with the word "Ad") and fires the SDK
// callbacks in order. No network.
package com.mdad.sdk.mduisdk;

public final class SdkConstants {
    public static final String KEY_CID = "mdad_cid";
    public static final String KEY_CUID = "mdad_cuid";
    public static final String KEY_CIMEI = "mdad_cimei";
    public static final String KEY_SECRET = "mdad_secret";
    public static final String KEY_CPA_URL = "mdad_cpa_url";
    public static final String KEY_CPL_URL = "mdad_cpl_url";
    public static final String KEY_NEWS_URL = "mdad_news_url";
    public static final String KEY_NOVEL_URL = "mdad_novel_url";
    public static final String KEY_WECHAT_URL = "mdad_wechat_url";

    private SdkConstants() {
    }

    private static String api(String path) {
        return "https://" + HostConfig.host + "/api/" + path;
    }

    public static String getMdicUrl() {
        return api("ads/mdic");
    }

    public static String getAppInitUrl() {
        return api("ads/appinit");
    }

    public static String getAdsMonitorUrl() {
        return api("ads/monitor");
    }

    public static String getAddRecordUrl() {
        return api("ads/addrecord");
    }
}
