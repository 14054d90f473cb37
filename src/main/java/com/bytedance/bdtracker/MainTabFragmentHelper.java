package com.bytedance.bdtracker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * The main screen's tab fragments in one container: each is added (hidden) the first time its tab
 * is chosen, then shown and hidden (the fragments refresh themselves in onHiddenChanged).
 */
public class MainTabFragmentHelper {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<Fragment> fragments;
    private int current = -1;

    public MainTabFragmentHelper(FragmentManager fragmentManager, int containerId, List<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
    }

    /** The fragment of the tab at pos, or null. */
    public Fragment getFragment(int pos) {
        if (pos < 0 || pos >= fragments.size()) {
            return null;
        }
        return fragments.get(pos);
    }

    public int size() {
        return fragments.size();
    }

    /** Shows the tab at pos and hides the one shown before. */
    public void show(int pos) {
        Fragment target = getFragment(pos);
        if (target == null || pos == current) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment shown = getFragment(current);
        if (shown != null) {
            ft.hide(shown);
        }
        if (!target.isAdded()) {
            // added hidden first, so that showing it reaches onHiddenChanged(false), where the
            // task and activity tabs load their pages
            ft.add(containerId, target, "main_tab_" + pos).hide(target);
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
            ft = fragmentManager.beginTransaction();
        }
        ft.show(target);
        ft.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        current = pos;
    }
}
