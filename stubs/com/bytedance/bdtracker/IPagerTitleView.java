// Stand-in for MagicIndicator's navigator family (net.lucode.hackware.magicindicator), which no registry
// serves; its classes stand in com.bytedance.bdtracker, where the callers name them. A tab title: told when it is selected, left or entered.
package com.bytedance.bdtracker;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
