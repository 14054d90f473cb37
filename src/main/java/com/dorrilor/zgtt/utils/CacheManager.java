/*
 * Measures and empties the app's internal and external cache folders through one shared instance,
 * walking each folder tree recursively. The size is summed in bytes and turned into a short text
 * with two decimals.
 */
package com.dorrilor.zgtt.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存管理: the size of the app's cache folders and clearing them (settings screen).
 */
public class CacheManager {

    private static CacheManager sInstance;

    public static synchronized CacheManager getInstance() {
        if (sInstance == null) {
            sInstance = new CacheManager();
        }
        return sInstance;
    }

    /** The size of the internal and external cache, e.g. "1.25MB". */
    public String getCacheSize(Context context) {
        // getExternalCacheDir may return null when external storage is unavailable, and sizeOf
        // counts null as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return format(size);
    }

    public void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first because File.delete cannot remove a directory that
                // still holds files; the cache folders themselves stay in place.
                deleteContents(child);
                child.delete();
            }
        }
    }

    /**
     * Picks the largest unit that keeps the value at or above 1: 1536 bytes gives "1.50KB",
     * 1,310,720 bytes gives "1.25MB", and 1023 bytes prints as "1023B".
     */
    private String format(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fMB", size / 1024.0 / 1024.0);
        }
        return String.format(Locale.CHINA, "%.2fGB", size / 1024.0 / 1024.0 / 1024.0);
    }
}
