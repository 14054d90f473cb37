package com.dorrilor.zgtt.base.basev2;

import android.support.v7.app.AppCompatActivity;

/**
 * Root of the app's activities: an AppCompat activity with the Home-key hook that
 * HomeKeyWatcher calls in the activities that start one.
 */
public abstract class CompatHomeKeyActivity extends AppCompatActivity implements HomeKeyWatcher.OnHomePressedListener {

    @Override
    public void onHomePressed() {
    }
}
