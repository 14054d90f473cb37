/*
 * Receives the TT SDK's global download callbacks and writes one info log line per event under the
 * "XZLib" tag. Every callback reads from the given info object and does nothing else, so a null
 * info makes that callback throw.
 */
package com.zenreren.xzlib.adsdk;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadInfo;
import com.bytedance.sdk.openadsdk.TTGlobalAppDownloadListener;

/** Logs the TT SDK's app downloads (the SDK itself shows their progress). */
public class GlobalDownloadListener implements TTGlobalAppDownloadListener {

    private static final String TAG = "XZLib";
    /**
     * Set once in the constructor; none of the callbacks here read it.
     */
    private final Context context;

    public GlobalDownloadListener(Context context) {
        // Prefers the application context so the listener holds no reference to an Activity; only
        // when getApplicationContext() returns null is the given context kept.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void onDownloadActive(TTAppDownloadInfo info) {
        // Progress is logged as current over total bytes, for example "onDownloadActive: Foo
        // 512/2048"; nothing is computed from the two numbers.
        Log.i(TAG, "onDownloadActive: " + info.getAppName() + " " + info.getCurrBytes() + "/" + info.getTotalBytes());
    }

    @Override
    public void onDownloadPaused(TTAppDownloadInfo info) {
        Log.i(TAG, "onDownloadPaused: " + info.getAppName());
    }

    @Override
    public void onDownloadFinished(TTAppDownloadInfo info) {
        // This event logs the file name, while the active, paused and failed events log the app
        // name.
        Log.i(TAG, "onDownloadFinished: " + info.getFileName());
    }

    @Override
    public void onInstalled(TTAppDownloadInfo info) {
        // Logs the installed package name instead of the app or file name.
        Log.i(TAG, "onInstalled: " + info.getPackageName());
    }

    @Override
    public void onDownloadFailed(TTAppDownloadInfo info) {
        Log.i(TAG, "onDownloadFailed: " + info.getAppName());
    }
}
