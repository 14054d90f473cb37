package com.dorrilor.zgtt.utils;

import android.view.View;

/**
 * A click listener that lets one click through and drops the ones that follow within
 * MIN_INTERVAL milliseconds, so a double tap opens a screen once.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 800;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
