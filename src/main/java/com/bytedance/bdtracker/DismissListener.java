/*
 * A listener with one method, called with no arguments when a dismissal happens.
 */
package com.bytedance.bdtracker;

public interface DismissListener {
    void onDismiss();
}
