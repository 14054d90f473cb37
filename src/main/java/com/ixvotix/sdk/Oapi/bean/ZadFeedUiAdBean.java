package com.ixvotix.sdk.Oapi.bean;

import android.view.View;

/** A rendered feed ad: its view tells the provider when it is shown (attached to a window). */
public class ZadFeedUiAdBean extends BaseZadAdBean {

    public ZadFeedUiAdBean(View adView, final FeedUiUserCb callback) {
        super(adView);
        if (adView != null && callback != null) {
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    callback.onViewShow(ZadFeedUiAdBean.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public interface FeedUiUserCb {
        void onViewShow(ZadFeedUiAdBean ad);
    }
}
