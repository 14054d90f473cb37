package com.dorrilor.zgtt.activity;

/**
 * The web page a page's ad task opens: DoWebViewActivity with the same "doweb_bundle" (the ad
 * positions, article and report flag it reads; jfModel and jfTaskModel travel with it).
 */
public class DoWebViewADActivity extends DoWebViewActivity {
}
