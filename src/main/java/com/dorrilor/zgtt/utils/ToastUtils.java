package com.dorrilor.zgtt.utils;

/** Short toasts on the application context (the name some screens use). */
public class ToastUtils {

    public static void show(String msg) {
        ToastUtil.show(msg);
    }

    public static void showToast(String msg) {
        ToastUtil.show(msg);
    }
}
