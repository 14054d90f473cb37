package com.dorrilor.zgtt.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * A page's share ("title", "text", "url", "wxurl", "image", "sharewechat" the target): the link is
 * handed to the system share sheet (the WeChat link for the WeChat targets), then the screen closes.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String target = in.getStringExtra("sharewechat");
        String url = in.getStringExtra("url");
        if (target != null && target.startsWith("weixin") && !TextUtils.isEmpty(in.getStringExtra("wxurl"))) {
            url = in.getStringExtra("wxurl");
        }
        shareText(this, in.getStringExtra("title"), in.getStringExtra("text"), url);
        finish();
    }

    static void shareText(Activity activity, String title, String text, String url) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, (text == null ? "" : text + "\n") + (url == null ? "" : url));
        activity.startActivity(Intent.createChooser(send, title));
    }
}
