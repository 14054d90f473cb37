package com.bytedance.bdtracker;

import android.view.View;

/** A direct (ZY) API ad (DirectAdData): its landing page, its show report and its click binding. */
public interface ZyAd extends AdBase {

    String getTarget_url();

    void setProfit(String profit);

    String getProfit();

    void onADShow();

    void registerInteraction(View clickView, View closeButton, ClickListener clickListener);

    interface ClickListener {
        void onAdClicked(View view, ZyAd ad);

        void onAdCreativeClick(View view, ZyAd ad);
    }
}
