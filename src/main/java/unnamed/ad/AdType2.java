/*
 * Lists the ad slot types, each with the numeric code that getCode returns and a lower-case title
 * that nameOf gives back.
 */
package unnamed.ad;

/** The ad types (the slot type codes of the config). */
public enum AdType2 {
    AdBanner(1, "banner"),
    AdInterstitial(2, "interstitial"),
    AdSplash(3, "splash"),
    AdFeedData(4, "feed_data"),
    AdFeedUi(5, "feed_ui"),
    AdDraw(6, "draw"),
    AdFullScreen(7, "full_screen"),
    AdReward(8, "reward");

    private final int code;
    private final String title;

    AdType2(int code, String title) {
        this.code = code;
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    /**
     * Accepts null and returns "" for it, so a caller without a type gets no exception.
     */
    public static String nameOf(AdType2 type) {
        return type == null ? "" : type.title;
    }
}
