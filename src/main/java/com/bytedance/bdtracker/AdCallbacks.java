package com.bytedance.bdtracker;

import android.view.View;

/**
 * The callbacks of the ad loaders (AdLibRegistry's TT, GDT, Baidu, ZG, KS and direct-ad loaders): the
 * loaded result or a failure text, and each SDK's show, click and close events passed on.
 */
public class AdCallbacks {

    /** Baidu interstitial. */
    public interface BaiduAdListener {
        void onAdReady();

        void onAdPresent();

        void onAdClick();

        void onAdDismissed();

        void onAdFailed(String reason);
    }

    /** Baidu feed load. */
    public interface BdAdLoadCallback<T> {
        void onADReqSuccess(T ad);

        void onADReqFailed(String errMsg);
    }

    /** GDT API ad load. */
    public interface ApiAdCallback<T> {
        void onADReqSuccess(T ad);

        void onADReqFailed(String errMsg);
    }

    /** GDT unified native load. */
    public interface GdtSdkLoadCallback<T> {
        void onADReqSuccess(T ad);

        void onADReqFailed(String errMsg);

        /** The ad's own events, for the callers that follow them. */
        default void onADExposure(T ad) {
        }

        default void onADClicked(T ad) {
        }

        default void onADVideoLoaded(T ad) {
        }

        default void onADStatusChanged(T ad) {
        }

        default void onADError(T ad, String errMsg) {
        }
    }

    /** GDT interstitial. */
    public interface GdtAdListener {
        void onADReceive();

        void onVideoCached();

        void onNoAD(String errMsg);

        void onADOpened();

        void onADExposure();

        void onADClicked();

        void onADLeftApplication();

        void onADClosed();
    }

    /** GDT list loads: the list, then its shows and clicks. */
    public interface AdListCallback<T> {
        void onADReqSuccess(T ads);

        void onADReqFailed(String errMsg);

        void onADShow(T ads);

        void onADClick(T ads);

        default void onADStatusChanged(T ads) {
        }

        default void onADError(T ads, String errMsg) {
        }
    }

    /** TT API ad load. */
    public interface TouTiaoAdCallback<T> {
        void onADReqSuccess(T ad);

        void onADReqFailed(String errMsg);
    }

    /** TT native feed load. */
    public interface FeedCallback<T> {
        void onADReqSuccess(T ad);

        void onADReqFailed(String errMsg);
    }

    /** TT express interstitial. */
    public interface InteractionCallback {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    /** TT express feed load. */
    public interface ExpressCallback<T> {
        void onADReqSuccess(T ads);

        void onADReqFailed(String errMsg);

        default void onADStatusChanged(T ads) {
        }

        default void onADError(T ads, String errMsg) {
        }
    }

    /** Direct (ZY / IN) ad and Kuaishou feed loads. */
    public interface DirectAdCallback<T> {
        void onADReqSuccess(T ad);

        void onADReqFailed(String errMsg);
    }

    /** ZG interstitial. */
    public interface InterstitialCallback {
        void onAdShow();

        void onAdExposure();

        void onAdClicked();

        void onAdDismissed();

        void onAdError(String errMsg);
    }

    /** ZG feed list load. */
    public interface FeedListCallback<T> {
        void onADReqSuccess(T ads);

        void onADReqFailed(String errMsg);

        void onADError(String errMsg);
    }
}
