package com.dorrilor.zgtt.utils;

import android.content.res.Resources;
import android.view.View;

/** View layout helpers. */
public class ViewUtils {

    /** Keeps a bottom sheet's content above the navigation bar: pads its bottom by the bar's height. */
    public static void adjustView(View view) {
        Resources res = view.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        int bar = id > 0 ? res.getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom() + bar);
    }
}
