// Stand-in for the mdad task-wall / reward-video SDK (obfuscated names as the app calls them): only the
// members the app calls; it delivers one placeholder ad (a solid view with the word "Ad") and fires the SDK
// callbacks in order. No network.
// The SDK's service hosts (an ad service, not rebuilt): reserved example names that never resolve.
package com.mdad.sdk.mduisdk;

public final class HostConfig {
    public static String host = "ad.adsdk.example";
    public static String testHost = "testad.adsdk.example";

    private HostConfig() {
    }
}
