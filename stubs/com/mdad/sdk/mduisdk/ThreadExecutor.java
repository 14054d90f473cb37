// Stand-in for the mdad task-wall / reward-video SDK (obfuscated names as the app calls them): only the
// members the app calls; it delivers one placeholder ad (a solid view with the word "Ad") and fires the SDK
// callbacks in order. No network.
package com.mdad.sdk.mduisdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadExecutor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ThreadExecutor() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
