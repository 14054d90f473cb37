/*
 * Base for feed-UI workers: it fixes the type to AdFeedUi, reports every show, and tells the
 * loader's SignCallback on each show or click. Its CloseListener turns a close into an app
 * notification followed by onAdClosed, which cancels the loader's 30 second timer.
 */
package unnamed;

import android.app.Activity;

import com.ixvotix.sdk.Oapi.bean.BaseZadAdBean;
import com.ixvotix.sdk.Oapi.callback.BaseZadAdObserver;
import com.ixvotix.sdk.Oapi.callback.ZadFeedUiAdObserver;
import com.ixvotix.sdk.Ocore.base.IZadAdSign;

import unnamed.ad.AdType2;

public abstract class FeedUiAdWorker extends BaseAdWorker<ZadFeedUiAdObserver, BaseZadAdBean> {

    /**
     * Last touch point stored by setTouchPosition. Both values start at 0 until it is called.
     */
    protected float touchX;
    protected float touchY;
    protected final FeedUiAdWorker.CloseListener clickListener = new FeedUiAdWorker.CloseListener();

    protected FeedUiAdWorker(Activity activity, String key, String posId, BaseZadAdObserver observer, IZadAdSign callback) {
        super(activity, key, posId, observer, callback);
    }

    @Override
    protected AdType2 getAdType() {
        return AdType2.AdFeedUi;
    }

    protected void notifyFeedUiClosed() {
        if (adObserver != null) {
            adObserver.onAdClosed(sourceId, "source:" + getAdSource().getName());
        }
    }

    @Override
    protected void handleShow() {
        super.handleShowDefault();
        signCallback.onAdShowing(getAdSource());
    }

    public void setTouchPosition(float x, float y) {
        touchX = x;
        touchY = y;
    }

    public void onAdVisibilityChanged(int visibility) {}

    @Override
    protected void onAdClicked() {
        super.onAdClicked();
        signCallback.onAdShowing(getAdSource());
    }

    public class CloseListener implements AdCloseCallback {
        CloseListener() {}

        @Override
        public void onAdClose() {
            // The app hears of the close before the loader re-enables empty reports.
            notifyFeedUiClosed();
            signCallback.onAdClosed(getAdSource());
        }
    }
}
