// Stand-in for the "analytics" ad aggregator SDK class of this name (the app calls it zhongguan / ZG): only the
// members the app calls; it delivers one placeholder ad (a solid view with the word "Ad") and fires the SDK
// callbacks in order. No network.
package com.analytics.sdk.client;

public class SdkConfiguration {
    String appName;

    public static class Builder {
        private final SdkConfiguration config = new SdkConfiguration();

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public SdkConfiguration build() {
            return config;
        }
    }
}
