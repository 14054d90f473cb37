/*
 * Splash ad worker that holds back the close notification while its activity is not in front. The
 * constructor registers a VisibilityListener with ActivityTracker, which calls pause when the
 * activity is hidden and resume when it is shown. dismiss always marks the ad finished but reports
 * onAdClosed only while visible, and resume reports a close that was held back. A click and
 * registerDownloadListener also mark the ad finished, so the next resume reports a close.
 */
package unnamed;

import com.dorrilor.zgtt.utils.Logger;
import android.app.Activity;
import android.view.View;

import com.ixvotix.sdk.Oapi.bean.BaseZadAdBean;
import com.ixvotix.sdk.Oapi.callback.BaseZadAdObserver;
import com.ixvotix.sdk.Oapi.callback.ZadSplashAdObserver;
import com.ixvotix.sdk.Ocore.base.IZadAdSign;

import unnamed.ad.AdType2;

/**
 * Splash ad worker; the close callback is held back while its activity is in the background.
 */
public abstract class SplashAd2
    extends BaseAdWorker<ZadSplashAdObserver, BaseZadAdBean> {

    /**
     * Set by a click, a skip or dismiss, and never reset in this class.
     */
    protected boolean finished = false;
    /**
     * Starts true, treating the activity as showing when the ad is created.
     */
    protected boolean visible = true;

    protected SplashAd2(Activity activity, String uuid, String refer,
                        BaseZadAdObserver adObserver, IZadAdSign adSign) {
        super(activity, uuid, refer, adObserver, adSign);
        // Replaces any earlier foreground pair in ActivityTracker, so only the most recently
        // created splash ad receives visibility events.
        ActivityTracker.getInstance()
                .setForegroundCallback(activity, new VisibilityListener());
    }

    @Override
    protected AdType2 getAdType() {
        return AdType2.AdSplash;
    }

    @Override
    protected void onAdClicked() {
        super.onAdClicked();
        finished = true;
    }

    protected void registerDownloadListener() {
        finished = true;
        Logger.log(logTag, "source:" + getAdSource().getName() + "  splash skip");
        // Reports a skip, not a close. Because finished is now set, a later resume also reports
        // onAdClosed.
        if (adObserver != null) {
            adObserver.onAdSkipped(sourceId, "source:" + getAdSource().getName());
        }
    }

    protected void dismiss() {
        finished = true;

        if (!visible) {
            return;
        }

        Logger.log(logTag, "source:" + getAdSource().getName() + "  splash dismiss");
        if (adObserver != null) {
            adObserver.onAdClosed(sourceId, "source:" + getAdSource().getName());
        }
    }

    protected void resume() {
        visible = true;
        // Runs on every onShown, so once the ad is finished each return to the foreground calls
        // dismiss.
        if (finished) {
            dismiss();
        }
    }

    protected void pause() {
        visible = false;
    }

    public void onClick(View v) {

    }

    class VisibilityListener
        implements ActivityTracker.ForegroundCallback {

        @Override
        public void onShown() {
            SplashAd2.this.resume();
        }

        @Override
        public void onHidden() {
            SplashAd2.this.pause();
        }
    }

}
