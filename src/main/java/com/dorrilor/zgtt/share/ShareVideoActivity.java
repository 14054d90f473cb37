package com.dorrilor.zgtt.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * A video's share ("shareTitle", "shareContent", "shareQQUrl", "shareWXUrl", "shareTarget"): the link
 * (the WeChat one for the WeChat targets) goes to the system share sheet, then the screen closes.
 */
public class ShareVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String target = in.getStringExtra("shareTarget");
        String url = target != null && target.startsWith("weixin") ? in.getStringExtra("shareWXUrl") : in.getStringExtra("shareQQUrl");
        ShareActivity.shareText(this, in.getStringExtra("shareTitle"), in.getStringExtra("shareContent"), url);
        finish();
    }
}
