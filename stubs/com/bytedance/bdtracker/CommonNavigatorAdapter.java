// Stand-in for MagicIndicator's navigator family (net.lucode.hackware.magicindicator), which no registry
// serves; its classes stand in com.bytedance.bdtracker, where the callers name them. Gives the navigator its titles and its indicator.
package com.bytedance.bdtracker;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    private Runnable observer;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    void setObserver(Runnable observer) {
        this.observer = observer;
    }

    public final void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }
}
