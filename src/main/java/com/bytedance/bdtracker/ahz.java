package com.bytedance.bdtracker;

import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;

/** Loads the hot-word page through SearchModelImpl and hands its text to the view. */
public class ahz implements ahu {

    private final aif view;
    private final String openid;
    private final SearchModel model = new SearchModelImpl();

    public ahz(aif view, String openid) {
        this.view = view;
        this.openid = openid;
    }

    @Override
    public void j(String url, String pn, String sourceId) {
        model.search(url, pn, sourceId, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                view.cf(result);
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.errorWithTag("ahz", "hot words of " + openid + " failed: " + ex);
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
