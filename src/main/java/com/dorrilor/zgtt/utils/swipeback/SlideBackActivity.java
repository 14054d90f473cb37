/*
 * Activity base that wraps its content view in a SlideLayout so the user can slide it away, as
 * long as the activity below it in ActivityStack has a content view. It caches that previous
 * activity and registers lifecycle callbacks on it when it is a CallbackRegistrar. When that
 * activity is destroyed it drops it and looks again, and turns sliding off if none is left.
 * finishRunnable ends the activity with no transition, then calls the empty onSlideFinished hook.
 */
package com.dorrilor.zgtt.utils.swipeback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dorrilor.zgtt.R;

/**
 * Wraps the content view in a {@link SlideLayout} so that the activity can be slid back.<br>
 * <br>
 * Sliding is turned off when no previous activity can be found.<br>
 */
@Deprecated
public abstract class SlideBackActivity extends ActivityInterfaceImpl implements SlideLayout.SlideListener {
    private boolean slideEnabled = true;

    private Activity previousActivity;
    private SlideLayout slideLayout;
    private float slideOffset;
    private boolean swipeFromEdge = true;

    /**
     * When set, {@link #finish()} does nothing.
     */
    private boolean finishBlocked = false;

    private boolean previousLookupEnabled = true;

    private boolean pendingRelease = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void setContentView(View view) {
        // Sliding depends on the previous activity's content view. When that view is missing the
        // flag is cleared and the view is set unwrapped.
        if (slideEnabled && findContentView() == null) {
            slideEnabled = false;
        }
        if (slideEnabled == false) {
            super.setContentView(view);
            return;
        }

        // A third of the screen width, negated: a 1080-pixel-wide display gives -360.
        slideOffset = getResources().getDisplayMetrics().widthPixels * (-1.0f / 3);

        slideLayout = new SlideLayout(this);

        SlideLayout.SlideLayoutParams svParams = new SlideLayout.SlideLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        slideLayout.addView(view, svParams);

        slideLayout.setShadowResource(R.drawable.base_sliding_back_shadow);
        // slideEnabled is true at this point, since the false case returned above.
        slideLayout.setSlideEnabled(slideEnabled);
        slideLayout.setSlideListener(this);

        super.setContentView(slideLayout);
    }

    @Override public void finish() {
        if (finishBlocked)
            return;
        super.finish();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Clears the callbacks set on the previous activity and forgets it, so no reference to it
        // outlives this activity.
        release();
    }

    public void setSlideEnabled(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;

        // slideLayout exists only after setContentView wrapped a view. Before that, the flag alone
        // decides what setContentView does.
        if (slideLayout != null) {
            slideLayout.setSlideEnabled(slideEnabled);
        }
    }

///////////////////////////////Slide Listener////////////////////////////////////

    private Runnable finishRunnable = new Runnable() {
        @Override public void run() {
            finishSilently();
        }
    };

    private void finishSilently() {
        finish();
        // Zero enter and exit resources right after finish turn off the closing transition.
        overridePendingTransition(0, 0);
        onSlideFinished();
    }

    public void onSlideFinished() {

    }

/////////////////////////////////View////////////////////////////////////////////

    private View findContentView() {
        Activity activity = findPreviousActivity();
        if (activity != null) {
            return activity.findViewById(android.R.id.content);
        }

        return null;
    }

/////////////////////////////Previous Activity////////////////////////////////////

    /**
     * Bring me the activity before me!
     */
    private Activity findPreviousActivity() {
        Activity activity = previousActivity;
        // A cached previous activity that is already finishing is dropped, so a fresh lookup can
        // run.
        if (activity != null && activity.isFinishing()) {
            activity = null;
            previousActivity = null;
        }

        // Once a lookup returns nothing, previousLookupEnabled stays false and later calls return
        // null without asking ActivityStack again.
        if (activity == null && previousLookupEnabled) {
            activity = ActivityStack.getPreviousActivity(this);
            previousActivity = activity;
            if (activity == null) {
                previousLookupEnabled = false;
            }

            // These callbacks are how onPreviousActivityDestroyed learns that the previous
            // activity went away.
            if (activity instanceof CallbackRegistrar) {
                ((CallbackRegistrar) activity).setLifecycleCallbacks(lifecycleCallbacks);
            }
        }
        return activity;
    }

    /**
     * Works when the previous Activity has been destroyed
     */
    private void onPreviousActivityDestroyed(Activity activity) {
        if (activity == previousActivity) {
            // release clears previousActivity first, so findPreviousActivity does a new lookup
            // instead of returning the destroyed activity.
            release();
            previousActivity = findPreviousActivity();

            if (previousActivity == null) {
                previousLookupEnabled = false;
                // With no activity left underneath, sliding is disabled on both this activity and
                // its SlideLayout.
                setSlideEnabled(false);
            }
        }
    }

    private void release() {
        if (previousActivity != null && previousActivity instanceof CallbackRegistrar) {
            ((CallbackRegistrar) previousActivity).setLifecycleCallbacks(null);
        }
        previousActivity = null;
    }

    /**
     * Receives destroy events from the previous activity. onPreviousActivityDestroyed ignores any
     * activity other than the cached one.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleAdapter() {
        @Override public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            onPreviousActivityDestroyed(activity);
        }
    };

}
