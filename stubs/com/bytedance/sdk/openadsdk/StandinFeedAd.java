// Stand-in for the TT (Pangle) ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
// The one placeholder feed ad the stand-in TTAdNative hands out.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import adstandin.Placeholder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class StandinFeedAd implements TTFeedAd {
    private final Context context;

    StandinFeedAd(Context context) {
        this.context = context;
    }

    @Override
    public String getTitle() {
        return "Ad";
    }

    @Override
    public String getDescription() {
        return "Ad";
    }

    @Override
    public String getSource() {
        return "Ad";
    }

    @Override
    public String getButtonText() {
        return "Ad";
    }

    @Override
    public TTImage getIcon() {
        // The icon's URL is null, so isValid() gives false, while the SDK returns the ad's icon
        // image.
        return new TTImage(null);
    }

    @Override
    public List<TTImage> getImageList() {
        List<TTImage> list = new ArrayList<>();
        list.add(new TTImage(Placeholder.IMAGE));
        return list;
    }

    @Override
    public Bitmap getAdLogo() {
        // This stub always gives null, while the SDK returns the ad logo bitmap.
        return null;
    }

    @Override
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    @Override
    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_LARGE_IMG;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                Placeholder.onClick(v, () -> listener.onAdClicked(v, this));
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                Placeholder.onClick(v, () -> listener.onAdCreativeClick(v, this));
            }
        }
        // onAdShow is posted as soon as the views are registered, and the container is ignored;
        // the SDK reports a show only once the ad is actually on screen.
        Placeholder.post(() -> listener.onAdShow(this));
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
        registerViewForInteraction(container, Collections.singletonList(clickView), null, listener);
    }

    @Override
    public View getAdView() {
        return Placeholder.view(context);
    }

    @Override
    public double getVideoDuration() {
        return 0;
    }
}
