package com.dorrilor.zgtt.base.basev2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

import com.bytedance.bdtracker.ami;
import com.bytedance.bdtracker.amj;

/**
 * Root of the app's activities: an AppCompat activity with the Home-key hook that
 * HomeKeyWatcher calls, and the app's local broadcasts (regBroadcastRecv) delivered to onReceive.
 */
public abstract class CompatHomeKeyActivity extends AppCompatActivity implements HomeKeyWatcher.OnHomePressedListener, amj {

    private ami receiver;
    private IntentFilter filter;

    @Override
    public void onHomePressed() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void regBroadcastRecv(String... actions) {
        if (receiver == null) {
            receiver = new ami(this);
            filter = new IntentFilter();
        }
        if (actions != null) {
            for (String action : actions) {
                filter.addAction(action);
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
