// Stand-in for the Baidu ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.baidu.mobad.feeds;

import android.content.Context;

import adstandin.Placeholder;

import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final String posId;

    public BaiduNativeManager(Context context, String posId) {
        this.posId = posId;
    }

    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        if (Placeholder.empty(posId)) {
            Placeholder.post(() -> listener.onNativeFail(NativeErrorCode.LOAD_AD_FAILED));
            return;
        }
        List<NativeResponse> list = Collections.singletonList(new NativeResponse());
        Placeholder.post(() -> listener.onNativeLoad(list));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(NativeErrorCode code);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
