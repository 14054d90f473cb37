// Stand-in for the mdad task-wall / reward-video SDK (obfuscated names as the app calls them): only the
// members the app calls; it delivers one placeholder ad (a solid view with the word "Ad") and fires the SDK
// callbacks in order. No network.
// The SDK's own task page: a placeholder screen; leaving it tells the exit listener.
package com.mdad.sdk.mduisdk;

import android.app.Activity;
import android.os.Bundle;

import adstandin.Placeholder;

public class TaskPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Placeholder.view(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        a_2 l = b.bP(this).exitListener;
        if (l != null) {
            l.cv("exit");
        }
    }
}
