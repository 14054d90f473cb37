package com.bytedance.bdtracker;

/** What a preview page tells its screen: 10 closes the preview, 11 saves the shown picture. */
public interface PreviewImgListener {

    void onPreviewAction(int position);
}
