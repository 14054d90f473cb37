// Stand-in for MagicIndicator's navigator family (net.lucode.hackware.magicindicator), which no registry
// serves; its classes stand in com.bytedance.bdtracker, where the callers name them. The mark under the tabs: told the titles' bounds and the pager's moves.
package com.bytedance.bdtracker;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<Rect> titleBounds);
}
