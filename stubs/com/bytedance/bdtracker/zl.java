// Stand-in for the one-key login SDK's init callback (com.chuanglan.shanyan_sdk), which no registry
// serves; it keeps the name and package its callers use.
package com.bytedance.bdtracker;

public interface zl {
    void getInitStatus(int code, String result);
}
