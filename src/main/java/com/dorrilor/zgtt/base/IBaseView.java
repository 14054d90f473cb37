package com.dorrilor.zgtt.base;

/** What every presenter's view offers. */
public interface IBaseView {

    void showToast(String msg);
}
