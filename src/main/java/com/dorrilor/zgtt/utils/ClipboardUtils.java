/*
 * Sets a plain-text clip labelled "share" as the primary clip, and does nothing when the clipboard
 * service is unavailable.
 */
package com.dorrilor.zgtt.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Puts text on the clipboard. */
public class ClipboardUtils {

    public static void copyText(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("share", text));
    }
}
