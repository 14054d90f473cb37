package unnamed;

import android.app.Activity;

import com.ixvotix.sdk.Oapi.callback.ZadSplashAdObserver;

import unnamed.ad.AdType;
import unnamed.ad.AdType2;

/** The Splash ad waterfall: the sources in the slot's order; the tree holds a provider for ZMT only. */
public class SplashAdLoader extends AdLoader<SplashAd2> {

    public SplashAdLoader(Activity activity, ZadSplashAdObserver observer, String sourceId) {
        super(activity, AdType2.AdSplash, observer, sourceId);
    }

    @Override
    protected String getProviderClassName(AdType source) {
        return source == AdType.ZMT ? "com.ixvotix.sdk.Oad_provider.zmt.ZMTSplashAdProvider" : "";
    }
}
