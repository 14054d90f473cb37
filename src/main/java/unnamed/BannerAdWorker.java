/*
 * Base for banner workers: it fixes the ad type to AdBanner and forwards banner shows and clicks
 * to the loader's SignCallback, which restarts the loader's 30 second timer.
 */
package unnamed;

import android.app.Activity;

import com.ixvotix.sdk.Oapi.bean.BaseZadAdBean;
import com.ixvotix.sdk.Oapi.callback.BaseZadAdObserver;
import com.ixvotix.sdk.Oapi.callback.ZadBannerAdObserver;
import com.ixvotix.sdk.Ocore.base.IZadAdSign;

import unnamed.ad.AdType2;

/**
 * Banner ad worker. Handles banner ad lifecycle events.
 */
public abstract class BannerAdWorker extends BaseAdWorker<ZadBannerAdObserver, BaseZadAdBean> {

    protected BannerAdWorker(Activity activity, String key, String posId, BaseZadAdObserver observer, IZadAdSign callback) {
        super(activity, key, posId, observer, callback);
    }

    @Override
    protected AdType2 getAdType() {
        return AdType2.AdBanner;
    }

    /**
     * Tells the app the banner closed, then calls onAdClosed, which cancels the loader's timer and
     * allows empty reports again.
     */
    protected void notifyBannerClosed() {
        if (adObserver != null) {
            adObserver.onBannerClosed(sourceId, "source = " + getAdSource().getName());
        }
        signCallback.onAdClosed(getAdSource());
    }

    @Override
    protected void handleShow() {
        super.handleShow();
        signCallback.onAdShowing(getAdSource());
    }

    @Override
    protected void onAdClicked() {
        super.onAdClicked();
        signCallback.onAdShowing(getAdSource());
    }
}
