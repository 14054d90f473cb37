// Stand-in for the Kuaishou ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstandin.Placeholder;

public class KsFeedAd {
    private View view;
    private AdInteractionListener listener;

    /** The same placeholder view on every call; shown once when first made. */
    public View getFeedView(Context context) {
        if (view == null) {
            view = Placeholder.view(context);
            Placeholder.onClick(view, () -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            Placeholder.post(() -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            });
        }
        return view;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }
}
