// Stand-in for the "analytics" ad aggregator SDK class of this name (the app calls it zhongguan / ZG): only the
// members the app calls; it delivers one placeholder ad (a solid view with the word "Ad") and fires the SDK
// callbacks in order. No network.
package com.analytics.sdk.client;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adstandin.Placeholder;

import java.util.ArrayList;
import java.util.List;

public class NativeAdData {
    private boolean recycled;

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "Ad";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return Placeholder.IMAGE;
    }

    /** The placeholder picture three times: a three-picture ad. */
    public List<String> getImageList() {
        List<String> pictures = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pictures.add(Placeholder.IMAGE);
        }
        return pictures;
    }

    public boolean isAppAd() {
        return false;
    }

    /**
     * Binds the ad to the given view: the placeholder is added to it, the exposure is reported, and a
     * click on a click view is reported. Returns the view to attach.
     */
    public View bindView(View view, Object options, FrameLayout.LayoutParams params, List<View> clickViews,
                         NativeAdListener listener) {
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 0) {
            ((ViewGroup) view).addView(Placeholder.view(view.getContext()));
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                Placeholder.onClick(v, listener::onADClicked);
            }
        }
        Placeholder.post(listener::onADExposed);
        return view;
    }

    public void recycle() {
        recycled = true;
    }

    public boolean isRecycled() {
        return recycled;
    }
}
