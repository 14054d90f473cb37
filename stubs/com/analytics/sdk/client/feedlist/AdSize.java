// Stand-in for the "analytics" ad aggregator SDK class of this name (the app calls it zhongguan / ZG): only the
// members the app calls; it delivers one placeholder ad (a solid view with the word "Ad") and fires the SDK
// callbacks in order. No network.
package com.analytics.sdk.client.feedlist;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
