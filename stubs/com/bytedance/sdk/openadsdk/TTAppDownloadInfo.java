// Stand-in for the TT (Pangle) ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.bytedance.sdk.openadsdk;

public class TTAppDownloadInfo {
    public long getId() {
        return 0;
    }

    public long getTotalBytes() {
        return 0;
    }

    public long getCurrBytes() {
        return 0;
    }

    public String getFileName() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public String getPackageName() {
        return "";
    }
}
