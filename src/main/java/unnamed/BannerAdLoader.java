package unnamed;

import android.app.Activity;

import com.ixvotix.sdk.Oapi.callback.ZadBannerAdObserver;

import unnamed.ad.AdType;
import unnamed.ad.AdType2;

/** The Banner ad waterfall: the sources in the slot's order; the tree holds a provider for ZMT only. */
public class BannerAdLoader extends AdLoader<BannerAdWorker> {

    public BannerAdLoader(Activity activity, ZadBannerAdObserver observer, String sourceId) {
        super(activity, AdType2.AdBanner, observer, sourceId);
    }

    @Override
    protected String getProviderClassName(AdType source) {
        return source == AdType.ZMT ? "com.ixvotix.sdk.Oad_provider.zmt.ZMTBannerAdProvider" : "";
    }
}
