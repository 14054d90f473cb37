// Stand-in for MagicIndicator's navigator family (net.lucode.hackware.magicindicator), which no registry
// serves; its classes stand in com.bytedance.bdtracker, where the callers name them. The indicator contract under the name TabNavigatorAdapter uses.
package com.bytedance.bdtracker;

public interface PagerIndicator extends IPagerIndicator {
}
