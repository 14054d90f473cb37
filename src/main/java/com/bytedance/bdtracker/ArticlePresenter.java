/*
 * Contract for requesting the article category list and the video category list, one request each.
 */
package com.bytedance.bdtracker;

public interface ArticlePresenter {
    void loadArtTypes();

    void loadVideoTypes();
}
