// Stand-in for the TT (Pangle) ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import adstandin.Placeholder;

public class TTSplashAd {
    private final Context context;
    private View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        this.context = context;
    }

    /** The splash view: shown, then its time runs out. */
    public View getSplashView() {
        if (view == null) {
            view = Placeholder.view(context);
            Placeholder.onClick(view, () -> {
                if (listener != null) {
                    listener.onAdClicked(view, getInteractionType());
                }
            });
            Placeholder.post(() -> {
                if (listener != null) {
                    listener.onAdShow(view, getInteractionType());
                }
            }, () -> {
                if (listener != null) {
                    listener.onAdTimeOver();
                }
            });
        }
        return view;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setNotAllowSdkCountdown() {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
