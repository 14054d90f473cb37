package com.bytedance.bdtracker;

import com.dorrilor.zgtt.net.response.ArtTypeResponse;

import java.util.List;

/**
 * Receives the channel lists that ArticlePresenterImpl loads. A screen shows the lists it asks for
 * and leaves the others alone.
 */
public interface ArticleView {
    void showToast(String msg);

    default void showArtTypes(List<ArtTypeResponse.DatasBean> arrayList, int position) {
    }

    default void showArtTypesError(List<ArtTypeResponse.DatasBean> arrayList, int position) {
    }

    default void showVideoTypes(List<ArtTypeResponse.DatasBean> arrayList, int position) {
    }
}
