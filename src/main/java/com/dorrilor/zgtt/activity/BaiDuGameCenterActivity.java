package com.dorrilor.zgtt.activity;

/**
 * The game center page ("url"), a web page whose downloads go to the app's download.
 */
public class BaiDuGameCenterActivity extends DownloadWebActivity {

    @Override
    protected String getLoadUrl() {
        return getIntent().getStringExtra("url");
    }
}
