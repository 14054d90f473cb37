package com.dorrilor.zgtt.utils.swipeback;

import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * An activity that keeps its place in ActivityStack (the swipe-back screens find the one behind
 * them there) and tells a registered listener when it is destroyed.
 */
public abstract class ActivityInterfaceImpl extends AppCompatActivity implements CallbackRegistrar {

    private Application.ActivityLifecycleCallbacks callbacks;

    @Override
    public void setLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.moveToTop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityStack.moveToTop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
        if (callbacks != null) {
            callbacks.onActivityDestroyed(this);
        }
    }
}
