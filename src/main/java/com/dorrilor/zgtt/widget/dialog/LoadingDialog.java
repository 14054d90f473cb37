/*
 * Builds its content in code, with no layout file: a LinearLayout (horizontal by default) holding
 * a spinner and then the text, with even padding. It cannot be cancelled, so the caller must
 * dismiss it.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A spinner with "加载中..." while a picture is prepared. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        LinearLayout box = new LinearLayout(context);
        // Converts 16dp to pixels: at density 2.75 this gives 44px, and the cast drops any
        // fraction.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(pad, 0, 0, 0);
        box.addView(text);
        setContentView(box);
    }
}
