/*
 * Reports how an operation ended: onComplete on success, or onFailed with a message.
 */
package com.bytedance.bdtracker;

public interface CompleteCallback {
    void onComplete();
    void onFailed(String msg);
}
