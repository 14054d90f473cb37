// Stand-in for MagicIndicator's navigator contract (net.lucode.hackware.magicindicator), which no registry
// serves: what a tab strip hosted by MagicIndicator is told about the pager.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
