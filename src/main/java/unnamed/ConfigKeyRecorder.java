/*
 * Holds one process-wide instance that fetches ad configuration from the ad API and parses it into
 * an account config plus a map of ad-slot configs keyed by slot key. init stores the app id and
 * signing secret, and requestConfig then uses them. requestConfig builds a signed description of
 * the device and sends it; on the main thread it parses the reply and tells ZadSdkDispatcher the
 * config has loaded. The idle flag stays true from the start of each request until its reply or
 * error arrives, and getConfigStatus reports readiness from that flag and the slot map. Ad loaders
 * queued with addCallback run once when notifyCallbacks is called, and are then dropped.
 */
package unnamed;

import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;
import com.ixvotix.sdk.Onet.bean.ConfigAdSlotBean;
import com.ixvotix.sdk.Onet.bean.ConfigAppKeyBean;
import com.ixvotix.sdk.Onet.bean.ConfigReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ConfigKeyRecorder {
    private static ConfigKeyRecorder instance;
    private String appId;
    private String signingSecret;
    private ConfigAppKeyBean accountConfig;
    private HashMap<String, ConfigAdSlotBean> adSlotConfigs;
    private boolean idle = true;
    private ArrayList<AdLoader> configCallbacks;

    private ConfigKeyRecorder() {
    }

    /**
     * Creates the instance on the first call; the second null check inside the lock stops two
     * threads that both saw null from each creating an instance.
     */
    public static ConfigKeyRecorder getInstance() {
        if (instance == null) {
            synchronized (ConfigKeyRecorder.class) {
                if (instance == null) {
                    instance = new ConfigKeyRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * The app id and secret are assigned before requestConfig because the request reads them for
     * its appid field and its signature.
     */
    public void init(Context context, String appId, String signingSecret, double latitude, double longitude) {
        this.appId = appId;
        this.signingSecret = signingSecret;
        requestConfig(context, latitude, longitude);
        if (configCallbacks == null) {
            configCallbacks = new ArrayList<>();
        }
    }

    /**
     * Reuses the stored app id and secret. It does nothing when ActivityTracker has no current
     * activity, because the device fields need a Context.
     */
    public void refreshConfig(double latitude, double longitude) {
        if (ActivityTracker.getInstance().getActivity() == null) {
            return;
        }
        requestConfig(ActivityTracker.getInstance().getActivity(), latitude, longitude);
    }

    /**
     * Logs and returns null until a reply containing account_config has been parsed; a later reply
     * without that key sets it back to null.
     */
    public ConfigAppKeyBean getAccountConfig() {
        if (accountConfig == null) {
            Logger.log("ConfigKeyRecorder", "还未输入config参数-1");
            return null;
        }
        return accountConfig;
    }

    /**
     * Returns null before any reply has been parsed; after a parse, returns null for any slot key
     * that was absent from adslot_config.
     */
    public ConfigAdSlotBean getAdSlotConfig(String slotKey) {
        if (adSlotConfigs == null) {
            Logger.log("ConfigKeyRecorder", "还未输入config参数-2");
            return null;
        }
        return adSlotConfigs.get(slotKey);
    }

    public String getAppId() {
        return appId;
    }

    public String getSigningSecret() {
        return signingSecret;
    }

    /**
     * Both results are reset first, so a reply that fails partway keeps only what was read before
     * the error, such as account_config and the first few slots. Each key under adslot_config
     * becomes both the slot's id and its map key. If data is not an object, optJSONObject returns
     * null and the exception that follows is caught below.
     */
    private void parseConfig(String data) {
        accountConfig = null;
        adSlotConfigs = new HashMap<>();

        JSONObject obj;
        try {
            obj = new JSONObject(data);
            if (obj.has("data")) {
                JSONObject dataOne = obj.optJSONObject("data");

                if (dataOne.has("account_config")) {
                    accountConfig = new Gson().fromJson(dataOne.getString("account_config"), ConfigAppKeyBean.class);
                }
                if (dataOne.has("adslot_config")) {
                    JSONObject slotOne = dataOne.getJSONObject("adslot_config");
                    Iterator<String> keys = slotOne.keys();

                    while (keys.hasNext()) {
                        String key = keys.next();
                        ConfigAdSlotBean.InfoBean info = new Gson().fromJson(slotOne.getString(key), ConfigAdSlotBean.InfoBean.class);
                        ConfigAdSlotBean infoOne = new ConfigAdSlotBean();
                        infoOne.setZmId(key);
                        infoOne.setInfo(info);
                        adSlotConfigs.put(key, infoOne);
                    }
                }
            }
        } catch (Throwable ex) {
            // 数据解析一点错误不要去崩溃SDK
        }
    }

    private void requestConfig(Context context, double latitude, double longitude) {
        // Puts the status back to 0 until this request's reply or error clears the flag.
        idle = true;

        ConfigReq.DataBean.DeviceBean.LocationBean location = new ConfigReq.DataBean.DeviceBean.LocationBean();
        location.setLat(latitude);
        location.setLon(longitude);

        ConfigReq.DataBean.DeviceBean.UdidBean udid = new ConfigReq.DataBean.DeviceBean.UdidBean();
        udid.setImei(DeviceUtils2.getImei(context));
        udid.setOaid(DeviceUtils2.getOaid());
        // The hash is taken over a second read of the same IMEI source.
        udid.setImeiMd5(SignatureUtils.md5(DeviceUtils2.getImei(context)));
        udid.setMac(MacUtils.getMac(context));
        udid.setAndroidId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

        ConfigReq.DataBean.DeviceBean.ScreenSizeBean screensize = new ConfigReq.DataBean.DeviceBean.ScreenSizeBean();
        // Index 0 of the screen size array is the width and index 1 is the height.
        screensize.setWidth(DeviceUtils2.getScreenSize(context)[0]);
        screensize.setHeight(DeviceUtils2.getScreenSize(context)[1]);

        ConfigReq.DataBean.DeviceBean device = new ConfigReq.DataBean.DeviceBean();
        device.setDeviceType("1");
        device.setOsType("1");
        device.setOsVersion("" + Build.VERSION.RELEASE);
        device.setVendor(Build.BRAND);
        device.setModel(Build.MODEL);
        device.setScreenSize(screensize);
        device.setUdid(udid);
        device.setLocation(location);

        // The installed-app list is always sent empty.
        ArrayList<String> appInstall = new ArrayList<>();

        ConfigReq.DataBean data = new ConfigReq.DataBean();
        data.setDevice(device);
        data.setAppInstall(appInstall);

        ConfigReq reqBean = new ConfigReq();
        reqBean.setAppid(appId);
        // Seconds since the epoch; this same value is both sent and mixed into the signature.
        long timestamp = System.currentTimeMillis() / 1000;
        reqBean.setTimestamp(timestamp);
        reqBean.setData(data);

        // MD5 over the secret, the sent timestamp and the JSON of data, so data must not
        // change after this line.
        reqBean.setSignature(SignatureUtils.md5(signingSecret + timestamp + new Gson().toJson(data)));

        // The request runs on an io thread and its results arrive on the main thread, so idle and
        // the parsed configs are written there. throttleFirst passes only the first item in any
        // 500 ms window.
        AdApiClient.getApi().fetchConfig(reqBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) {
                        try {
                            // idle is cleared before parsing so the status becomes 1 or 2 even if
                            // the body is bad. parseConfig catches its own errors, so only a
                            // failure reading the body skips onConfigLoaded.
                            idle = false;
                            parseConfig(responseBody.string());
                            ZadSdkDispatcher.getInstance().onConfigLoaded();
                        } catch (Throwable e) {
                            idle = false;
                            Logger.log("ConfigKeyRecorder", "fetchConfig data ok, read error, info: " + e);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed request also clears idle, so the status becomes 1 unless slot
                        // configs from an earlier parse are still held, in which case it becomes
                        // 2.
                        idle = false;
                        Logger.log("ConfigKeyRecorder", "fetchConfig action error, info:" + throwable);
                    }
                });
    }

    /**
     * 0 请求未完成，无法展示广告
     * 1 接口请求完成，无有效数据
     * 2 接口请求完成，可以请求广告
     *
     * @return int
     */
    public int getConfigStatus() {
        // Example: after a reply whose adslot_config holds two keys, this returns 2; after a reply
        // with no data object, the map was reset to empty, so it returns 1.
        if (idle) {
            return 0;
        } else {
            if (adSlotConfigs == null || adSlotConfigs.isEmpty()) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * Loaders stay queued in insertion order until notifyCallbacks runs them.
     */
    public void addCallback(AdLoader adLoader) {
        if (configCallbacks == null) {
            configCallbacks = new ArrayList<>();
        }
        configCallbacks.add(adLoader);
    }

    /**
     * Calls loadAd on every queued loader in order and then empties the list, so each added loader
     * runs once.
     */
    public void notifyCallbacks() {
        if (configCallbacks == null || configCallbacks.isEmpty()) {
            return;
        }
        Logger.log("ConfigKeyRecorder", "record request count : " + configCallbacks.size());
        for (AdLoader loader : configCallbacks) {
            loader.loadAd();
        }
        configCallbacks.clear();
    }
}
