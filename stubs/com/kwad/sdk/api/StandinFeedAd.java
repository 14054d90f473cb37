// Stand-in for the Kuaishou ad SDK: the one placeholder feed ad the stand-in KsLoadManager hands out (a
// solid view with the word "Ad"), shown once when its view is made, clicked when the view is. No network.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstandin.Placeholder;

class StandinFeedAd implements KsFeedAd {
    private View view;
    private AdInteractionListener listener;

    /** The same placeholder view on every call; shown once when first made. */
    @Override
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

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVideoSoundEnable(boolean enable) {
    }
}
