// Stand-in for the Kuaishou ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.kwad.sdk.api;

import android.content.Context;

import adstandin.Placeholder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    static final int ERROR_NO_AD = 40003;
    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    /**
     * In this stub a load fails only for a null scene or a pos id of zero or less, always with
     * ERROR_NO_AD; otherwise it always fills, whereas the SDK asks its server and can fail or
     * return nothing for other reasons.
     */
    private static boolean noSlot(KsScene scene) {
        return scene == null || scene.posId <= 0;
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (noSlot(scene)) {
            Placeholder.post(() -> listener.onError(ERROR_NO_AD, "no ad"));
            return;
        }
        List<KsRewardVideoAd> list = Collections.singletonList(new KsRewardVideoAd());
        Placeholder.post(() -> listener.onRewardVideoAdLoad(list));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (noSlot(scene)) {
            Placeholder.post(() -> listener.onError(ERROR_NO_AD, "no ad"));
            return;
        }
        List<KsFullScreenVideoAd> list = Collections.singletonList(new KsFullScreenVideoAd());
        Placeholder.post(() -> listener.onFullScreenVideoAdLoad(list));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (noSlot(scene)) {
            Placeholder.post(() -> listener.onError(ERROR_NO_AD, "no ad"));
            return;
        }
        Placeholder.post(() -> listener.onSplashScreenAdLoad(new KsSplashScreenAd()));
    }

    public void loadEntryElement(KsScene scene, EntryElementListener listener) {
        if (noSlot(scene)) {
            Placeholder.post(() -> listener.onError(ERROR_NO_AD, "no ad"));
            return;
        }
        Placeholder.post(() -> listener.onEntryLoad(new KsEntryElement()));
    }

    public void loadFeedAd(KsScene scene, FeedAdListener listener) {
        if (noSlot(scene)) {
            Placeholder.post(() -> listener.onError(ERROR_NO_AD, "no ad"));
            return;
        }
        List<KsFeedAd> list = new ArrayList<>();
        // Each load gives exactly adNum placeholder ads, and one when adNum is zero or negative,
        // whereas the SDK can return fewer than asked.
        for (int i = 0; i < Math.max(1, scene.adNum); i++) {
            list.add(new StandinFeedAd());
        }
        Placeholder.post(() -> listener.onFeedAdLoad(list));
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface EntryElementListener {
        void onError(int code, String msg);

        void onEntryLoad(Object entry);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }
}
