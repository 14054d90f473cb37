package com.bytedance.bdtracker;

/** Called when a step (such as fetching the start-up config again) is done. */
public interface DoneListener {
    void onDone();
}
