package com.dorrilor.zgtt.share;

import android.os.Handler;
import android.os.Looper;

/**
 * A thread with its own Looper; MyApplication.runOnOtherThread posts to its Handler, which is
 * null until the thread's Looper is ready.
 */
public class WorkerThread extends Thread {

    private volatile Handler handler;
    private volatile boolean running;

    public WorkerThread() {
        super("WorkerThread");
    }

    @Override
    public synchronized void start() {
        running = true;
        super.start();
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper());
        Looper.loop();
    }

    public boolean isRunning() {
        return running;
    }

    public Handler getHandler() {
        return handler;
    }
}
