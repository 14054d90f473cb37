package com.dorrilor.zgtt.entity;

/** The article body row of the native detail list: the page URL its WebView loads. */
public class NativeArticalWebViewEntity {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
