package com.dorrilor.zgtt.utils.swipeback;

import android.app.Application;

/**
 * An activity that tells one listener about its own lifecycle (the screen behind a swipe-back
 * screen).
 */
interface CallbackRegistrar {
    void setLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks);
}
