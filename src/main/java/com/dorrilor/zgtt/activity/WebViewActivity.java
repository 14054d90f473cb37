package com.dorrilor.zgtt.activity;

/**
 * The article web page of the cpa switch ("artical_cpa" 1): the same page as WebViewActivityOld,
 * opened with the same "web_detail" bundle.
 */
public class WebViewActivity extends WebViewActivityOld {
}
