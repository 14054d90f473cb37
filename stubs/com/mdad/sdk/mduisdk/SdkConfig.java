// Stand-in for the mdad task-wall / reward-video SDK (obfuscated names as the app calls them): only the
// members the app calls; it delivers one placeholder ad (a solid view with the word "Ad") and fires the SDK
// callbacks in order. No network.
package com.mdad.sdk.mduisdk;

public final class SdkConfig {
    public static boolean isTest = false;
    public static String sdkVersion = "1.0";

    private SdkConfig() {
    }
}
