package com.dorrilor.zgtt.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Parent of the app's activities that may be closed by a swipe from the left edge; a screen
 * that must not be swiped away (welcome, login, push dialog...) answers false in isSlideable().
 */
public abstract class SuperSwipeBackActivity extends AppCompatActivity {

    public boolean isSlideable() {
        return true;
    }

    /** Called when a swipe that closes the screen starts; screens close their pop-ups here. */
    protected void onSwipCloseStartTouch() {
    }
}
