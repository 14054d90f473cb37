package unnamed;

import android.app.Activity;

import com.ixvotix.sdk.Oapi.callback.ZadFeedUiAdObserver;

import unnamed.ad.AdType;
import unnamed.ad.AdType2;

/** The FeedUi ad waterfall: the sources in the slot's order; the tree holds a provider for ZMT only. */
public class FeedUiAdLoader extends AdLoader<FeedUiAdWorker> {

    public FeedUiAdLoader(Activity activity, ZadFeedUiAdObserver observer, String sourceId) {
        super(activity, AdType2.AdFeedUi, observer, sourceId);
    }

    @Override
    protected String getProviderClassName(AdType source) {
        return source == AdType.ZMT ? "com.ixvotix.sdk.Oad_provider.zmt.ZMTFeedUiAdProvider" : "";
    }
}
