/*
 * Base for one ad source's worker. It holds the observer, the slot id and the source's slot id
 * given by the loader. It tracks one request at a time with a holding flag and a 10 second
 * timeout, and reports each step to PackageLogHelper. Subclasses call onCommonAdReady on success,
 * handleRequestFailure on error, and handleShow and onAdClicked on user events. A failure reaches
 * the loader through IZadAdSign so it can try the next source, and download events from
 * AdDownloadManager are reported the same way.
 */
package unnamed;

import com.dorrilor.zgtt.utils.Logger;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.ixvotix.sdk.Oapi.bean.BaseZadAdBean;
import com.ixvotix.sdk.Oapi.callback.BaseZadAdObserver;
import com.ixvotix.sdk.Ocore.base.IZadAdSign;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.ad.AdType;
import unnamed.ad.AdType2;

/**
 * Base ad provider implementation. Contains core logic for ad lifecycle:
 * state management, timeout handling, event reporting, download lifecycle.
 */
public abstract class BaseAdWorker<T extends BaseZadAdObserver, T1 extends BaseZadAdBean> {

    protected static long lastRequestTime;
    protected static long retryIntervalSeconds = 30L;

    protected final String logTag = getClass().getSimpleName();
    protected List<T1> adList;
    protected T adObserver;
    protected String sourceId;
    /**
     * Makes handleRequestFailure act at most once for the worker's lifetime.
     */
    private boolean errorReported;
    protected WeakReference<Activity> activityRef;
    protected String sourcePos;
    /**
     * Set by setHolding when a request starts, and cleared on ready or failure.
     */
    protected boolean holding = false;
    protected IZadAdSign signCallback;
    /**
     * Created through runOnUiThread, so it can still be null just after construction on another
     * thread. Each use checks for null.
     */
    private ProviderTimeoutHandler timeoutHandler;
    /**
     * Slot ids already reported by handleShow.
     */
    protected ArrayList<String> shownSourceIds;
    protected ArrayList<Long> requestTimes;
    protected AdType2 adType;

    private String sessionId;
    private final DownloadListener2 downloadListener = new DownloadListener2();

    protected BaseAdWorker(Activity activity, String sourceId, String posId, BaseZadAdObserver observer, IZadAdSign callback) {
        this.activityRef = new WeakReference<>(activity);
        this.sourceId = sourceId;
        this.sourcePos = posId;
        this.adObserver = (T) observer;
        this.signCallback = callback;
        sessionId = generateSessionId();
        shownSourceIds = new ArrayList<>();
        requestTimes = new ArrayList<>();
        adType = getAdType();

        // runOnUiThread runs at once on the UI thread and posts otherwise, so the Handler is bound
        // to the main Looper either way.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                timeoutHandler = new ProviderTimeoutHandler();
            }
        });

        activity.getPackageName();
        ActivityHelper.prepare(activity);

        // Each worker adds its own listener, so every live worker reports the same download event.
        registerDownloadListener();
    }

    private void registerDownloadListener() {
        AdDownloadManager.getInstance().addListener(downloadListener);
    }

    /**
     * Joins the app id, the ad type and the last four digits of the current epoch seconds. For
     * example, 123456789 gives the suffix 6789.
     */
    protected String generateSessionId() {
        String configKey = ConfigKeyRecorder.getInstance().getAppId();
        String timestamp = "" + System.currentTimeMillis() / 1000L;
        String suffix = timestamp.substring(timestamp.length() - 4);
        return configKey + "_" + adType + "_" + suffix;
    }

    protected void reportEvent(String event) {
        reportEventWithExtra(event, null);
    }

    protected void reportEventWithExtra(String event, String extra) {
        sendReport(event, getAdSource(), sourceId, extra);
    }

    private void sendReport(String event, AdType adSource, String key, String extra) {
        PackageLogHelper.getInstance().recordAction(event, adType.getCode(), adSource.getName(), key, extra);
    }

    public List<T1> getAdList() {
        return adList;
    }

    public void loadAd() {
        requestTimes = new ArrayList<>();
        if (timeoutHandler != null) {
            // Message 1 fails the request as a timeout unless markRequestSuccess or
            // handleRequestFailure removes it within 10 seconds.
            timeoutHandler.sendEmptyMessageDelayed(1, 10000L);
        }
        reportEvent("request_source");
    }

    public boolean isHolding() { return holding; }
    public void setHolding() { holding = true; }
    public void onRetryTimeout() {}

    protected void onAdClicked() {
        reportEvent("click");
        AdClickTracker.getInstance().onClick();
        if (adObserver != null) {
            adObserver.onAdClick(sourceId, "source=" + getAdSource().getName());
        }
    }

    protected void handleShow() {
        // sourceId is fixed per worker, so only the first show is reported. handleShowWithExtra
        // has no such guard.
        if (shownSourceIds.contains(sourceId)) return;
        if (adObserver != null) {
            adObserver.onAdShow(sourceId, "source=" + getAdSource().getName());
        }
        shownSourceIds.add(sourceId);
        reportEvent("show");
    }

    protected void handleShowDefault() {
        handleShowWithExtra("");
    }

    protected void handleShowWithExtra(String extra) {
        if (adObserver != null) {
            adObserver.onAdShow(sourceId, "source=" + getAdSource().getName());
        }
        reportEventWithExtra("show", extra);
    }

    protected void markRequestSuccess() {
        reportEventWithExtra("request_source_result", "true");
        AdEventReporter.report("call_ad_result", adType, sourceId, "true");
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(1);
        }
    }

    protected void onCommonAdReady(int count) {
        // Clearing holding lets startProvider run this worker again. Success then cancels the 10
        // second timeout.
        holding = false;
        if (adObserver != null) {
            adObserver.onAdReady(sourceId, count, "source=" + getAdSource().getName());
        }
        Logger.log(logTag, "onCommonAdReady, count=" + count + ", source=" + getAdSource().getName()
                + ", sourcePos=" + sourcePos + ", sourceId" + sourceId);
        markRequestSuccess();
    }

    public abstract void display();
    public abstract AdType getAdSource();
    protected abstract AdType2 getAdType();

    protected void handleRequestFailure(String error) {
        // With no observer, nothing is reported and the loader is not told, so the waterfall does
        // not advance from here.
        if (adObserver == null) return;
        if (errorReported) return;
        errorReported = true;

        if (timeoutHandler != null) timeoutHandler.removeMessages(1);
        if (timeoutHandler != null) timeoutHandler.removeMessages(2);
        holding = false;

        reportEventWithExtra("request_source_result", "false");

        if (signCallback != null) {
            // The loader's onRequestError moves the waterfall to the next source.
            signCallback.onRequestError(getAdSource(), error + ", mSourcePos:" + sourcePos);
        }
    }

    class ProviderTimeoutHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the 10 second request timeout. Message 2 calls onRetryTimeout, which
            // does nothing unless a subclass overrides it.
            if (msg.what == 1) {
                if (adObserver != null) handleRequestFailure("请求指定source广告超出10秒");
            } else if (msg.what == 2) {
                onRetryTimeout();
            }
        }
    }

    class DownloadListener2 implements AdDownloadManager.Listener {
        @Override
        public void onDownloadStart() { reportEvent("download_start"); }
        @Override
        public void onDownloadComplete() { reportEvent("download_complete"); }
        @Override
        public void onDownloadError() { reportEvent("download_error"); }
        @Override
        public void onInstallComplete(String idWithSource) { reportEventWithExtra("install_complete", idWithSource); }
        @Override
        public void onUninstallComplete(String idWithSource) { reportEventWithExtra("uninstall_complete", idWithSource); }
    }
}
