package com.dorrilor.zgtt.widget.dialog;

import android.widget.PopupWindow;

/** The share guide pop-up over a detail page; the screens only close it. */
public class GuidSharePop extends PopupWindow {
}
