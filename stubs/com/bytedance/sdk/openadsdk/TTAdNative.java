// Stand-in for the TT (Pangle) ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstandin.Placeholder;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    static final int ERROR_NO_AD = 20001;
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * A load fails here only for a null slot or a code id that Placeholder.empty rejects, and then
     * onError is posted; the SDK can also fail on network errors or when no ad is filled.
     */
    private static boolean noSlot(AdSlot slot) {
        return slot == null || Placeholder.empty(slot.codeId);
    }

    private static int count(AdSlot slot) {
        return Math.max(1, slot.adCount);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (noSlot(slot)) {
            Placeholder.post(() -> listener.onError(ERROR_NO_AD, "no ad"));
            return;
        }
        List<TTFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < count(slot); i++) {
            ads.add(new StandinFeedAd(context));
        }
        Placeholder.post(() -> listener.onFeedAdLoad(ads));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, false);
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener, boolean interstitial) {
        if (noSlot(slot)) {
            Placeholder.post(() -> listener.onError(ERROR_NO_AD, "no ad"));
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < count(slot); i++) {
            ads.add(new TTNativeExpressAd(context, interstitial));
        }
        Placeholder.post(() -> listener.onNativeExpressAdLoad(ads));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, true);
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        if (noSlot(slot)) {
            Placeholder.post(() -> listener.onError(ERROR_NO_AD, "no ad"));
            return;
        }
        Placeholder.post(() -> listener.onBannerAdLoad(new TTBannerAd(context)));
    }

    /**
     * The timeout is ignored, so onTimeout is never called here, while the SDK calls it when the
     * splash ad does not arrive in time.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        loadSplashAd(slot, listener);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        if (noSlot(slot)) {
            Placeholder.post(() -> listener.onError(ERROR_NO_AD, "no ad"));
            return;
        }
        Placeholder.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (noSlot(slot)) {
            Placeholder.post(() -> listener.onError(ERROR_NO_AD, "no ad"));
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(slot);
        // Load and cached are posted back to back with nothing downloaded, while the SDK reports
        // cached only once the video is stored.
        Placeholder.post(() -> listener.onRewardVideoAdLoad(ad), listener::onRewardVideoCached);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (noSlot(slot)) {
            Placeholder.post(() -> listener.onError(ERROR_NO_AD, "no ad"));
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        Placeholder.post(() -> listener.onFullScreenVideoAdLoad(ad), listener::onFullScreenVideoCached);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }
}
