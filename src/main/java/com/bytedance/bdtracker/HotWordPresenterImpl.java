/*
 * Fetches the hot-word page through a search model and passes the response text to the view
 * unchanged.
 */
package com.bytedance.bdtracker;

import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;

/** Loads the hot-word page through SearchModelImpl and hands its text to the view. */
public class HotWordPresenterImpl implements HotWordPresenter {

    private final HotWordView view;
    private final String openid;
    private final SearchModel model = new SearchModelImpl();

    public HotWordPresenterImpl(HotWordView view, String openid) {
        this.view = view;
        this.openid = openid;
    }

    @Override
    public void loadHotWords(String url, String pn, String sourceId) {
        // The three arguments go to the model as given, and the anonymous callback keeps view and
        // openid until the request ends.
        model.search(url, pn, sourceId, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                view.onHotWordsLoaded(result);
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Failures are only logged, with openid for context; neither this nor onFinished
                // calls the view, so it is never told of an error.
                Logger.errorWithTag("HotWordPresenterImpl", "hot words of " + openid + " failed: " + ex);
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
