package com.dorrilor.zgtt.share;

import android.content.Context;

import java.io.File;

/** On logout (AndroidJsUtils.cancel): removes the files kept in the given folder. */
public class ShareCacheCleaner {

    public static void clearCache(Context context, String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
