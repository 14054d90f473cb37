package unnamed;

import android.app.Activity;

import com.ixvotix.sdk.Oapi.callback.ZadFeedDataAdObserver;

import unnamed.ad.AdType;
import unnamed.ad.AdType2;

/** The FeedData ad waterfall: the sources in the slot's order; the tree holds a provider for ZMT only. */
public class FeedDataAdLoader extends AdLoader<FeedDataAdWorker> {

    public FeedDataAdLoader(Activity activity, ZadFeedDataAdObserver observer, String sourceId) {
        super(activity, AdType2.AdFeedData, observer, sourceId);
    }

    private int requestCount = 1;
    private int layoutWidth;

    public void setRequestCount(int count, int width) {
        requestCount = count;
        layoutWidth = width;
    }

    public int getRequestCount() {
        return requestCount;
    }

    @Override
    protected String getProviderClassName(AdType source) {
        return source == AdType.ZMT ? "com.ixvotix.sdk.Oad_provider.zmt.ZMTFeedDataAdProvider" : "";
    }
}
