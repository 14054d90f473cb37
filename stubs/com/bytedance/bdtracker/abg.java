// Stand-in for the sticky-header decoration's group callback (StickyDecoration, com.gavin.com.library),
// which no registry serves; it keeps the name and package its callers use. bs(position) names the
// group of an item: items of one group return the same string.
package com.bytedance.bdtracker;

public interface abg {
    String bs(int position);
}
