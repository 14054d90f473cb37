package com.ixvotix.sdk.Oapi.bean;

import android.view.View;

import java.util.concurrent.atomic.AtomicLong;

/** One loaded ad: its view for the app to add, and an id unique in this run. */
public class BaseZadAdBean {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final Long id = NEXT_ID.getAndIncrement();
    protected View adView;

    public BaseZadAdBean(View adView) {
        this.adView = adView;
    }

    public View getAdView() {
        return adView;
    }

    public Long getId() {
        return id;
    }
}
