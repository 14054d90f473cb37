// Stand-in for the one-key login SDK's "auth page opened" callback (com.chuanglan.shanyan_sdk), which no
// registry serves; it keeps the name and package its callers use. 1000 = opened.
package com.bytedance.bdtracker;

public interface zo {
    void n(int code, String result);
}
