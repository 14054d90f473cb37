// Stand-in for the Baidu ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.baidu.mobad.feeds;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeResponse {
    private boolean impressed;

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "Ad";
    }

    public String getImageUrl() {
        return adstandin.Placeholder.IMAGE;
    }

    public String getIconUrl() {
        return "";
    }

    public String getBrandName() {
        return "Ad";
    }

    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    public int getMainPicWidth() {
        return 0;
    }

    public int getMainPicHeight() {
        return 0;
    }

    public int getStyleType() {
        return 0;
    }

    public boolean isDownloadApp() {
        return false;
    }

    public void recordImpression(View view) {
        impressed = true;
    }

    public void handleClick(View view) {
    }
}
