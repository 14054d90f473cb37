package com.dorrilor.zgtt.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.zenreren.xzlib.utils.FileDownloader;

/** Downloads an APK link (an update, an advertised app) and installs it when done. */
public class DownloadHelper {

    private final Context context;

    public DownloadHelper(Context context) {
        this.context = context;
    }

    /** The file is named after the link's last path part ("app" when it has none). */
    public void download(String url) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "app";
        }
        if (name.endsWith(".apk")) {
            name = name.substring(0, name.length() - 4);
        }
        Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
        FileDownloader.download(context, url, name);
    }
}
