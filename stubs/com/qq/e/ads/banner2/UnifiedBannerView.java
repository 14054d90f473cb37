// Stand-in for the GDT (Tencent ads) SDK class of this name: only the members the app calls; it delivers
// one placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import adstandin.Placeholder;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onADClicked();
            }
        });
    }

    public void setRefresh(int seconds) {
    }

    /** Loads the placeholder banner: received, then exposed. */
    public void loadAD() {
        if (Placeholder.empty(posId)) {
            Placeholder.post(() -> listener.onNoAD(AdError.noAd()));
            return;
        }
        removeAllViews();
        addView(Placeholder.view(getContext()));
        Placeholder.post(() -> {
            if (listener != null) {
                listener.onADReceive();
            }
        }, () -> {
            if (listener != null) {
                listener.onADExposure();
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
