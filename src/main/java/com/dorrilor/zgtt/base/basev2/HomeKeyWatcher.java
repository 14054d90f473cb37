/*
 * setOnHomePressedListener stores the listener and builds the receiver, so it has to come before
 * startWatch, which does nothing while no receiver exists. startWatch registers for
 * ACTION_CLOSE_SYSTEM_DIALOGS on the given context. Only broadcasts whose reason extra equals
 * homekey reach the listener, and stopWatch unregisters.
 */
package com.dorrilor.zgtt.base.basev2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the system's "close system dialogs" broadcast, which tells that Home (or recent apps)
 * was pressed, and tells its listener.
 */
public class HomeKeyWatcher {

    public interface OnHomePressedListener {
        void onHomePressed();
    }

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    private final Context mContext;
    private final IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener mListener;
    private BroadcastReceiver mReceiver;

    public HomeKeyWatcher(Context context) {
        mContext = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
        // Reads mListener when each broadcast arrives, so whichever listener is set at that moment
        // is the one called.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) && mListener != null) {
                    mListener.onHomePressed();
                }
            }
        };
    }

    public void startWatch() {
        if (mReceiver != null) {
            mContext.registerReceiver(mReceiver, mFilter);
        }
    }

    public void stopWatch() {
        if (mReceiver != null) {
            // Unregistering a receiver that was never registered, or was already unregistered,
            // throws IllegalArgumentException. The exception is swallowed so stopWatch can be
            // called at any time.
            try {
                mContext.unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException e) {
                // not registered
            }
        }
    }
}
