// Stand-in for the dialog library's animation base (FlycoAnimation), which no registry serves: an
// animation that a popup plays on its view when it shows or goes.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected long duration = 300;

    /** The animators to play on the view. */
    protected abstract Animator[] animators(View view);

    public BaseAnimatorSet duration(long duration) {
        this.duration = duration;
        return this;
    }

    public void playOn(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators(view));
        set.setDuration(duration);
        set.start();
    }
}
