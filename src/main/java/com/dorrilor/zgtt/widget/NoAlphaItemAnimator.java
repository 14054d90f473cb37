package com.dorrilor.zgtt.widget;

import android.support.v7.widget.DefaultItemAnimator;

/** Item animator whose row updates (notifyItemChanged) redraw in place instead of cross-fading. */
public class NoAlphaItemAnimator extends DefaultItemAnimator {

    public NoAlphaItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
