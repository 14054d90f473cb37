package com.dorrilor.zgtt.activity;

/**
 * The download page on the X5 engine: the host has no X5 engine, so it is DownloadWebActivity.
 */
public class DownloadX5WebActivity extends DownloadWebActivity {
}
