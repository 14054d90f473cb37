/*
 * Runs a waterfall of ad sources for one slot id. loadAd waits on or checks the shared config,
 * then asks AdSourceSelector for a source, builds a worker for it by reflection and starts that
 * worker on the UI thread. Workers report back through SignCallback: an error moves the waterfall
 * to the next source, a show or click pauses silent retries and arms a 30 second timer, and a
 * close re-enables them. retryCount, canRetry, currentProvider and the two handler message codes
 * are the state these paths share. Subclasses only supply the worker class name for each source.
 */
package unnamed;

import com.dorrilor.zgtt.utils.Logger;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvotix.sdk.Oapi.bean.BaseZadAdBean;
import com.ixvotix.sdk.Oapi.callback.BaseZadAdObserver;
import com.ixvotix.sdk.Ocore.base.IZadAdSign;
import com.ixvotix.sdk.Onet.bean.ConfigAdSlotBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.ad.AdType;
import unnamed.ad.AdType2;

/**
 * Provider coordinator that tries ordered waterfall providers. Handles provider selection,
 * fallback logic, timeout, and ad list retrieval.
 */
public abstract class AdLoader<T extends BaseAdWorker> {

    protected final String logTag = getClass().getSimpleName();
    protected AdType2 adType;

    protected WeakReference<Activity> activityRef;
    protected BaseZadAdObserver adObserver;
    /**
     * Worker last built by requestProvider. A repeat loadAd asks for its source again, and
     * getAdList and the 30 second timer read from it.
     */
    protected T currentProvider;
    /**
     * Worker whose display() already ran. activateProvider compares by identity, so each new
     * worker is displayed once.
     */
    private T lastProvider;

    protected String sourceId;
    protected SignCallback signCallback;
    /**
     * Consecutive failures in the current pass. A pass started with a null source resets it to 0,
     * and each failed source raises it by one.
     */
    private int retryCount;
    /**
     * Carries message 2 (the 30 second show timer) and message 3 (the 5 second wait for config).
     * It uses the no-argument Handler constructor, so the loader must be built on a thread that
     * has a Looper.
     */
    private LoadTimeoutHandler timeoutHandler;
    /**
     * False while an ad is showing. Failures then end without an empty report to the observer.
     */
    private boolean canRetry;

    protected AdLoader(Activity activity, AdType2 adType, BaseZadAdObserver observer, String sourceId) {
        this.adType = adType;
        this.activityRef = new WeakReference<>(activity);
        this.sourceId = sourceId;
        this.adObserver = observer;
        this.signCallback = new SignCallback();
        this.timeoutHandler = new LoadTimeoutHandler();
        canRetry = true;
    }

    public void loadAd() {
        // Status 0 registers this loader to wait, 1 reports empty at once, and any other value
        // goes on to request an ad.
        int configStatus = ConfigKeyRecorder.getInstance().getConfigStatus();
        if (configStatus == 0) {
            // Registers with ConfigKeyRecorder, whose callbacks ZadSdkDispatcher notifies when it
            // handles message 1001.
            ConfigKeyRecorder.getInstance().addCallback(this);
            if (!com.dorrilor.zgtt.utils.NetworkUtils2.isNetworkConnected()) {
                if (adObserver != null) adObserver.onAdEmpty(sourceId, "未开启网络连接");
                Logger.log(logTag, "账号获取失败，无法展示广告");
            } else {
                // Message 3 reports empty after 5 seconds unless a later ready call to loadAd
                // removes it first.
                timeoutHandler.sendEmptyMessageDelayed(3, 5000L);
            }
            return;
        } else if (configStatus == 1) {
            if (adObserver != null) adObserver.onAdEmpty(sourceId, "账号获取失败，无法展示广告");
            Logger.log(logTag, "账号获取失败，无法展示广告");
            return;
        } else {
            // Cancels a 5 second empty report still pending from an earlier waiting call.
            if (timeoutHandler != null) timeoutHandler.removeMessages(3);
            if (!checkAdType(adType, sourceId)) {
                return;
            }
            AdEventReporter.report("call_ad", adType, sourceId, null);
            // A repeat call builds a new worker for the current worker's source instead of
            // starting at the first source.
            if (currentProvider != null) {
                retryCount = 0;
                requestProvider(currentProvider.getAdSource());
            } else {
                retryCount = 0;
                // A null error source makes tryNextProvider reset the count and ask the selector
                // for the first source.
                tryNextProvider(null);
            }
        }
    }

    class LoadTimeoutHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 2 fires when 30 seconds pass after the last show or click with no close, and
            // moves on from the current worker's source.
            if (msg.what == 2) {
                tryNextProvider(currentProvider.getAdSource());
            } else if (msg.what == 3) {
                // Config request timeout
                if (adObserver != null) {
                    adObserver.onAdEmpty(sourceId, "init已请求网络5秒 无数据，网络环境质量差");
                }
            }
        }
    }

    /**
     * Passed into every worker's constructor. Workers call it on request errors, and some worker
     * types also call it on shows, clicks and closes.
     */
    class SignCallback implements IZadAdSign {
        @Override
        public void onRequestError(AdType source, String errorMsg) {
            Logger.log(logTag, "requestAdError(), type=" + adType + ",source=" + source.getName()
                    + ", appId:" + source.getAppId() + ", info:" + errorMsg + ", sourceId:" + sourceId);
            tryNextProvider(source);
        }

        @Override
        public void onAdShowing(AdType source) {
            if (timeoutHandler == null) return;
            // While an ad is showing, later failures stop silently. Each show or click restarts
            // the 30 second timer.
            canRetry = false;
            timeoutHandler.removeMessages(2);
            timeoutHandler.sendEmptyMessageDelayed(2, 30000L);
        }

        @Override
        public void onAdClosed(AdType source) {
            if (timeoutHandler == null) return;
            timeoutHandler.removeMessages(2);
            // A close cancels the timer and lets a later failure report empty again.
            canRetry = true;
        }
    }

    private void tryNextProvider(AdType errorSource) {
        Logger.log(logTag, "handleProviderName:" + (errorSource == null ? "None" : errorSource.getName()));

        if (!canRetry) {
            Logger.log(logTag, "[Request more ad] Now adType = " + adType
                    + " will request next source, now source = " + errorSource.getName());
        }

        // Example: a pass starts at 0, and after eight sources fail in turn the count reaches 8.
        // Since 8 > 7, the pass ends with an empty report.
        retryCount = errorSource == null ? 0 : retryCount + 1;
        if (retryCount > 7) {
            // While an ad is showing, giving up sends no report.
            if (!canRetry) return;
            String errorMsg = "已经多次请求，无响应，time: " + retryCount;
            Logger.log(logTag, errorMsg);
            AdEventReporter.report("call_ad_result", adType, sourceId, "false");
            if (adObserver != null) adObserver.onAdEmpty(sourceId, errorMsg);
            return;
        }

        // requestProvider treats a null result from the selector as the end of the waterfall.
        requestProvider(AdSourceSelector.next(sourceId, errorSource));
    }

    private void requestProvider(AdType source) {
        Logger.log(logTag, "callProviderRequest:" + (source == null ? "None" : source.getName()));

        // A null source ends the pass. The empty report goes out only while no ad is showing.
        if (source == null) {
            Logger.log(logTag, "【Result: now ad】current source is the last, but haven't requested ad successful");
            if (canRetry) {
                AdEventReporter.report("call_ad_result", adType, sourceId, "false");
                if (adObserver != null) adObserver.onAdEmpty(sourceId, "type=" + AdType2.nameOf(adType) + " no ad, sourceId:" + sourceId);
            }
            return;
        }

        // Check brand restriction then try handle
        if (!isUnsupportedBrand(source)) {
            // A null worker means the slot has no config, no class is mapped, or reflection
            // failed. Each case counts as a failure and moves on.
            T provider = createProvider(source);
            if (provider == null) {
                Logger.log(logTag, "Type:" + AdType2.nameOf(adType) + ", source:" + source + "  don't create the instance, sourceId:" + sourceId);
                tryNextProvider(source);
            } else {
                // Set before the activity check, so getAdList and message 2 see the new worker
                // even if the UI step is dropped.
                currentProvider = provider;
                // Display and load run on the UI thread. If the activity behind activityRef is
                // gone, this step is dropped.
                Activity activity = activityRef.get();
                if (activity == null) {
                    Logger.log(logTag, "activity is gone, sourceId:" + sourceId);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // display() runs on the new worker before its loadAd starts the request.
                        activateProvider();
                        startProvider();
                    }
                });
            }
        } else {
            Logger.log(logTag, "The phone brand is " + Build.MANUFACTURER + " can't load " + source.getName() + " type ad");
            tryNextProvider(source);
        }
    }

    /**
     * Overridable hook. The base version shows a short toast and returns null for a null source;
     * otherwise it builds the worker by reflection.
     */
    protected T createProvider(AdType source) {
        if (source == null) {
            Logger.log(logTag, "the adSource：" + adType + " is null, type=" + AdType2.nameOf(adType));
            Toast.makeText(activityRef.get(), "没有广告", Toast.LENGTH_SHORT).show();
            return null;
        }
        return instantiateProvider(source);
    }

    private T instantiateProvider(AdType source) {
        T worker = null;
        Logger.log(logTag, "now create provider type = " + adType + " ,source = " + source + ", sourceId:" + sourceId);

        // Checked first because getAdSlotId reads the slot config without a null check.
        if (!hasSlotConfig(sourceId)) return null;

        try {
            String posId = getAdSlotId(sourceId, source);
            String className = getProviderClassName(source);

            if (TextUtils.isEmpty(className)) {
                Logger.log(logTag, "sdk没有对 " + source.getName() + " 的广告，进行实例化");
                return null;
            }

            Class providerClz = Class.forName(className);
            // getConstructor needs a public constructor taking Activity, String, String,
            // BaseZadAdObserver and IZadAdSign, the order the BaseAdWorker subclasses use. It
            // receives the slot id, the source's mapped slot id, the observer and the shared
            // SignCallback.
            worker = (T) providerClz.getConstructor(
                    Activity.class, String.class, String.class, BaseZadAdObserver.class, IZadAdSign.class
            ).newInstance(activityRef.get(), sourceId, posId, adObserver, signCallback);
        } catch (ClassNotFoundException e) {
            Logger.log(logTag, source + " 类型广告的实例被移除了," + e.toString());
        } catch (Exception e) {
            Logger.log(logTag, "inflate error, info: " + e.toString());
        }

        // Null on any exception, which requestProvider treats like a missing worker.
        return worker;
    }

    protected void activateProvider() {
        // Calling again for the same worker skips display(). A worker newly built by a repeat
        // loadAd is displayed again.
        if (lastProvider == currentProvider) return;
        lastProvider = currentProvider;
        currentProvider.display();
    }

    protected String getAdSlotId(String sourceId, AdType source) {
        // Each of the seven listed sources reads one field of the slot's id mapping, and any other
        // source gets an empty string. The slot config must be non-null.
        switch (source) {
            case GDT:
                return ConfigKeyRecorder.getInstance().getAdSlotConfig(sourceId).getInfo().getAdslot_id_mapping().getA();
            case ZMT:
                return ConfigKeyRecorder.getInstance().getAdSlotConfig(sourceId).getInfo().getAdslot_id_mapping().getB();
            case BaiDu:
                return ConfigKeyRecorder.getInstance().getAdSlotConfig(sourceId).getInfo().getAdslot_id_mapping().getC();
            case TouTiao:
                return ConfigKeyRecorder.getInstance().getAdSlotConfig(sourceId).getInfo().getAdslot_id_mapping().getD();
            case Mi:
                return ConfigKeyRecorder.getInstance().getAdSlotConfig(sourceId).getInfo().getAdslot_id_mapping().getE();
            case OPPO:
                return ConfigKeyRecorder.getInstance().getAdSlotConfig(sourceId).getInfo().getAdslot_id_mapping().getF();
            case VIVO:
                return ConfigKeyRecorder.getInstance().getAdSlotConfig(sourceId).getInfo().getAdslot_id_mapping().getG();
            default:
                return "";
        }
    }

    protected void startProvider() {
        // holding stays true until the worker reports ready or failure, so a second start while a
        // request is in flight only logs.
        if (!currentProvider.isHolding()) {
            currentProvider.setHolding();
            currentProvider.loadAd();
        } else {
            Logger.log(logTag, "provider is holding, please wait response");
        }
    }

    private boolean hasSlotConfig(String sourceId) {
        return ConfigKeyRecorder.getInstance().getAdSlotConfig(sourceId) != null;
    }

    private boolean isUnsupportedBrand(AdType source) {
        String brand = Build.MANUFACTURER;
        // Four sources are allowed on any device. Three are limited to devices whose lower-cased
        // Build.MANUFACTURER equals one matching name, and other sources are allowed.
        switch (source) {
            case GDT: case ZMT: case BaiDu: case TouTiao:
                return false;
            case Mi:
                return !brand.toLowerCase().equals("xiaomi");
            case OPPO:
                return !brand.toLowerCase().equals("oppo");
            case VIVO:
                return !brand.toLowerCase().equals("vivo");
            default:
                return false;
        }
    }

    private boolean checkAdType(AdType2 type, String sourceId) {
        ConfigAdSlotBean config = ConfigKeyRecorder.getInstance().getAdSlotConfig(sourceId);
        String msg;
        if (config == null) {
            msg = "未在服务端申请 【" + type.getCode() + "】 类型的key";
            if (adObserver != null) adObserver.onAdEmpty(this.sourceId, msg);
            Logger.log(logTag, msg);
            return false;
        }
        // The server's type code for this slot id must equal the loader's AdType2 code. A mismatch
        // reports empty and stops the whole load.
        if (config.getInfo().getType() != type.getCode()) {
            msg = "输入的posId，与申请的广告类型不匹配，服务器类型:" + config.getInfo().getType() + ", 客户端类型:" + type.getCode();
            Logger.log(logTag, msg);
            if (adObserver != null) adObserver.onAdEmpty(this.sourceId, msg);
            return false;
        }
        return true;
    }

    public List<BaseZadAdBean> getAdList() {
        if (currentProvider != null) {
            return currentProvider.getAdList();
        }
        Logger.log(logTag, "mCurrentProvider is null");
        // Returns an empty list, not null, when no worker has been built yet.
        return new ArrayList<>();
    }

    /**
     * Returns the fully qualified worker class for a source. An empty or null name means no worker
     * exists for that source.
     */
    protected abstract String getProviderClassName(AdType adSource);
}
