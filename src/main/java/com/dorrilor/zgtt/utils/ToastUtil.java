package com.dorrilor.zgtt.utils;

import android.content.Context;
import android.widget.Toast;

import org.xutils.x;

/** Short toasts, on the application context unless a context is given. */
public class ToastUtil {

    public static void show(String msg) {
        show(x.app(), msg);
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
