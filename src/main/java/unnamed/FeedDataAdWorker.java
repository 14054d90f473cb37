/*
 * Base for feed-data workers: it fixes the type to AdFeedData and reports every show, without
 * handleShow's once-only guard. Each show or click also tells the loader's SignCallback,
 * restarting its 30 second timer. The layout hook and the FeedViewListener type are left for
 * subclasses to use.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.ixvotix.sdk.Oapi.bean.ZadFeedDataAdBean;
import com.ixvotix.sdk.Oapi.callback.BaseZadAdObserver;
import com.ixvotix.sdk.Oapi.callback.ZadFeedDataAdObserver;
import com.ixvotix.sdk.Ocore.base.IZadAdSign;

import unnamed.ad.AdType2;

public abstract class FeedDataAdWorker extends BaseAdWorker<ZadFeedDataAdObserver, ZadFeedDataAdBean> {

    protected FeedDataAdWorker(Activity activity, String key, String posId, BaseZadAdObserver observer, IZadAdSign callback) {
        super(activity, key, posId, observer, callback);
    }

    @Override
    protected AdType2 getAdType() {
        return AdType2.AdFeedData;
    }

    @Override
    protected void handleShow() {
        super.handleShowDefault();
        signCallback.onAdShowing(getAdSource());
    }

    @Override
    protected void onAdClicked() {
        super.onAdClicked();
        signCallback.onAdShowing(getAdSource());
    }

    public void onFeedLayout(int width, int height) {}

    public interface FeedViewListener {
        void onFeedBound(Long adId, ViewGroup container);
        void onFeedExposed(Long adId, ViewGroup container);
    }
}
