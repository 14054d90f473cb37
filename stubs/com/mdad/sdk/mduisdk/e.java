// Stand-in for the mdad task-wall / reward-video SDK (obfuscated names as the app calls them): only the
// members the app calls; it delivers one placeholder ad (a solid view with the word "Ad") and fires the SDK
// callbacks in order. No network.
// e: the reward video; e.a its listener (wg prepared, wf no ad, wh shown, we completed, wi extra click).
package com.mdad.sdk.mduisdk;

import android.app.Activity;
import android.util.Log;

import adstandin.Placeholder;

public class e {
    private final Activity activity;
    private a listener;

    public e(Activity activity) {
        this.activity = activity;
    }

    /** Sets the listener and loads: prepared, or no ad when the SDK was not initialized. */
    public void a(a listener) {
        this.listener = listener;
        if (b.bP(activity).initialized) {
            Placeholder.post(listener::wg);
        } else {
            Placeholder.post(listener::wf);
        }
    }

    /** Plays the placeholder video: shown, completed (the reward paid to the init's open id, logged), closed. */
    public void show() {
        a l = listener;
        if (l != null) {
            String user = b.bP(activity).openId;
            Placeholder.post(l::wh, l::we, () -> Log.i("mdad", "reward paid to " + user), l::onAdClose);
        }
    }

    public interface a {
        void wg();

        void wf();

        void wh();

        void we();

        void wi();

        void onAdClick();

        void onAdClose();
    }
}
