/*
 * Packs the text and the picture links into one plain-text message and opens the system chooser
 * for it.
 */
package com.dorrilor.zgtt.utils;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/** Shares a page's pictures with their text (AndroidJsUtils.shouTuShareToWXAPP): the system share sheet. */
public class ShareImageHelper {

    private final Context context;

    public ShareImageHelper(Context context) {
        this.context = context;
    }

    public void shareImages(int target, List<String> imageUrls, String content) {
        // A null text becomes empty, and each link goes on its own line: "hi" with links a and b
        // gives "hi\na\nb".
        StringBuilder text = new StringBuilder(content == null ? "" : content);
        for (String url : imageUrls) {
            text.append('\n').append(url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, null);
        // Needed because the stored context may not be an activity, and starting an activity from
        // another context requires a new task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
