package com.dorrilor.zgtt.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorrilor.zgtt.base.basev2.CompatHomeKeyActivity;

/**
 * Parent of the app's activities that may be closed by a swipe from the left edge; a screen
 * that must not be swiped away (welcome, login, push dialog...) answers false in isSlideable().
 */
public abstract class SuperSwipeBackActivity extends CompatHomeKeyActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean isSlideable() {
        return true;
    }
}
