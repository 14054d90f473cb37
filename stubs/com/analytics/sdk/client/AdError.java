// Stand-in for the "analytics" ad aggregator SDK class of this name (the app calls it zhongguan / ZG): only the
// members the app calls; it delivers one placeholder ad (a solid view with the word "Ad") and fires the SDK
// callbacks in order. No network.
package com.analytics.sdk.client;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
