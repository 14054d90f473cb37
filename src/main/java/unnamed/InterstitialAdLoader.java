package unnamed;

import android.app.Activity;

import com.ixvotix.sdk.Oapi.callback.ZadInterstitialAdObserver;

import unnamed.ad.AdType;
import unnamed.ad.AdType2;

/** The Interstitial ad waterfall: the sources in the slot's order; the tree holds a provider for ZMT only. */
public class InterstitialAdLoader extends AdLoader<InterstitialAdWorker> {

    public InterstitialAdLoader(Activity activity, ZadInterstitialAdObserver observer, String sourceId) {
        super(activity, AdType2.AdInterstitial, observer, sourceId);
    }

    @Override
    protected String getProviderClassName(AdType source) {
        return source == AdType.ZMT ? "com.ixvotix.sdk.Oad_provider.zmt.ZMTInterstitialAdProvider" : "";
    }
}
