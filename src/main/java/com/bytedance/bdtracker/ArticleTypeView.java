package com.bytedance.bdtracker;

import com.dorrilor.zgtt.net.response.ArtTypeResponse;

import java.util.List;

/**
 * The channel-list view under the names the Video tab uses; the presenter's calls arrive here.
 */
public interface ArticleTypeView extends ArticleView {
    void onVideoTypesLoaded(List<ArtTypeResponse.DatasBean> list, int selectIndex);

    void onArtTypesLoaded(List<ArtTypeResponse.DatasBean> list, int selectIndex);

    @Override
    default void showArtTypes(List<ArtTypeResponse.DatasBean> arrayList, int position) {
        onArtTypesLoaded(arrayList, position);
    }

    @Override
    default void showVideoTypes(List<ArtTypeResponse.DatasBean> arrayList, int position) {
        onVideoTypesLoaded(arrayList, position);
    }
}
