package com.dorrilor.zgtt.activity;

/**
 * The article web page on the X5 engine ("artical_cpa" 1): the host has no X5 engine, so it is the
 * system web page of WebViewActivityOld, opened with the same "web_detail" bundle.
 */
public class ArticalX5WebViewActivity extends WebViewActivityOld {
}
