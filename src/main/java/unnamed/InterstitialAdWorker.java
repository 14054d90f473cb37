/*
 * Base for interstitial workers: it fixes the type to AdInterstitial and forwards a close to the
 * app. Unlike the other worker types here, it does not call the loader's SignCallback on show,
 * click or close.
 */
package unnamed;

import android.app.Activity;

import com.ixvotix.sdk.Oapi.bean.BaseZadAdBean;
import com.ixvotix.sdk.Oapi.callback.BaseZadAdObserver;
import com.ixvotix.sdk.Oapi.callback.ZadInterstitialAdObserver;
import com.ixvotix.sdk.Ocore.base.IZadAdSign;

import unnamed.ad.AdType2;

public abstract class InterstitialAdWorker extends BaseAdWorker<ZadInterstitialAdObserver, BaseZadAdBean> {

    protected InterstitialAdWorker(Activity activity, String key, String posId, BaseZadAdObserver observer, IZadAdSign callback) {
        super(activity, key, posId, observer, callback);
    }

    @Override
    protected AdType2 getAdType() {
        return AdType2.AdInterstitial;
    }

    protected void notifyInterstitialClosed() {
        if (adObserver != null) {
            adObserver.onClose(sourceId, "source:" + getAdSource().getName());
        }
    }
}
