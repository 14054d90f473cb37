/*
 * Gives subclasses empty onHomePressed and onReceive hooks to override. regBroadcastRecv builds
 * one receiver and one filter on the first call and widens the filter on later calls,
 * re-registering each time; onDestroy unregisters the receiver. activityList collects activities
 * through addActivity until clearActivity finishes them all.
 */
package com.dorrilor.zgtt.base.basev2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.bytedance.bdtracker.WeakBroadcastReceiver;
import com.bytedance.bdtracker.BroadcastListener;
import com.dorrilor.zgtt.base.SuperSwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The V2 screens' parent: a swipe-back activity with the Home-key hook that
 * HomeKeyWatcher calls, the app's local broadcasts (regBroadcastRecv) delivered to onReceive, and
 * the activities a screen opened and closes together (addActivity / clearActivity).
 */
public abstract class CompatHomeKeyActivity extends SuperSwipeBackActivity implements HomeKeyWatcher.OnHomePressedListener, BroadcastListener {

    private WeakBroadcastReceiver receiver;
    private IntentFilter filter;
    /**
     * Handed out live by getActivityList; clearActivity empties it after finishing each entry.
     */
    private final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onHomePressed() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * Actions add up across calls. The receiver is unregistered and registered again with the
     * grown filter, so it is never registered twice. A null actions array still re-registers with
     * the current filter.
     */
    public void regBroadcastRecv(String... actions) {
        if (receiver == null) {
            receiver = new WeakBroadcastReceiver(this);
            filter = new IntentFilter();
        } else {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        if (actions != null) {
            for (String action : actions) {
                filter.addAction(action);
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    protected void addActivity(Activity activity) {
        activityList.add(activity);
    }

    protected void clearActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }

    public List<Activity> getActivityList() {
        return activityList;
    }

    @Override
    protected void onDestroy() {
        // Null only when regBroadcastRecv was never called.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
