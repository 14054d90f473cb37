// Stand-in for the dyhdyh countdown timer's listener (com.dyhdyh.support.countdowntimer), which no
// registry serves; it keeps the name its callers use.
package com.dyhdyh.support.countdowntimer;

public interface b {
    void onTick(long millisUntilFinished);

    void onFinish();
}
