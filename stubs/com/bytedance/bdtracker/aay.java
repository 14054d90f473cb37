// Stand-in for the dialog library's button callback (FlycoDialog's OnBtnClickL), which no registry serves;
// it keeps the name and package its callers use. pd() = the button was clicked.
package com.bytedance.bdtracker;

public interface aay {
    void pd();
}
