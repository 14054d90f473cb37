/*
 * Callbacks through which the article-list presenter delivers a parsed list, a load error, or the
 * end of loading to the screen.
 */
package com.bytedance.bdtracker;

import com.dorrilor.zgtt.net.response.NewArtListResponse;

public interface ArticleNewView {

    void showArtList(boolean refresh, Boolean loadMore, NewArtListResponse entity);

    void showError(boolean loadMore);

    void hideLoading();
}
