package com.bytedance.bdtracker;

import android.graphics.Bitmap;

/** The result of a poster merge: the merged picture, or why it failed. */
public interface BitmapMergeCallback {

    void onMergeResult(boolean success, Bitmap bitmap, String msg);
}
