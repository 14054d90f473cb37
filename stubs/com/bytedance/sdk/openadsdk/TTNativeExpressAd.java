// Stand-in for the TT (Pangle) ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adstandin.Placeholder;

public class TTNativeExpressAd {
    private final Context context;
    private View view;
    private ExpressAdInteractionListener listener;
    /** an interstitial is shown by showInteractionExpressAd, a feed ad when rendered */
    private final boolean interstitial;

    TTNativeExpressAd(Context context, boolean interstitial) {
        this.context = context;
        this.interstitial = interstitial;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = Placeholder.view(context);
            Placeholder.onClick(view, () -> {
                if (listener != null) {
                    listener.onAdClicked(view, getInteractionType());
                }
            });
        }
        return view;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /** Renders the placeholder; a feed ad is then reported shown. */
    public void render() {
        View v = getExpressAdView();
        Placeholder.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(v, 0, 0);
            }
        }, () -> {
            if (listener != null && !interstitial) {
                listener.onAdShow(v, getInteractionType());
            }
        });
    }

    /** The interstitial form: shown, then closed by the user (the stand-in closes it at once). */
    public void showInteractionExpressAd(Activity activity) {
        View v = getExpressAdView();
        Placeholder.post(() -> {
            if (listener != null) {
                listener.onAdShow(v, getInteractionType());
            }
        }, () -> {
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
