/*
 * Static helpers that build and send ad requests, open an ad's landing page, and fire its
 * impression and click tracking URLs. requestAd assembles a ZMTInput from several sources: the
 * slot and account config in ConfigKeyRecorder, the IP cached by DeviceInfoRecorder, device fields
 * from DeviceUtils2 and the location from LocationHelper. It passes a non-empty response, or an
 * error string, to the ZMTCallback. reportImpression and reportClick each pick the tracking entry
 * for their event type and send each of its URLs by GET or POST through sendTracking.
 */
package unnamed;

import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.ixvotix.sdk.Onet.bean.ConfigAppKeyBean;
import com.ixvotix.sdk.Onet.bean.zmt.AdSlotInfo;
import com.ixvotix.sdk.Onet.bean.zmt.CoordinateInfo;
import com.ixvotix.sdk.Onet.bean.zmt.MobileInfo;
import com.ixvotix.sdk.Onet.bean.zmt.NetworkInfo;
import com.ixvotix.sdk.Onet.bean.zmt.ReqInfo;
import com.ixvotix.sdk.Onet.bean.zmt.ZMTInput;
import com.ixvotix.sdk.Onet.bean.zmt.response.ZadAdRes;
import com.ixvotix.sdk.Ozmtad.feed.OppoNewsDetalActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ZMTNetRequestHelper {
    /**
     * Results are delivered on a computation thread, not the main thread. A response with a null
     * or empty ad list is reported as an error rather than a load.
     */
    public static void requestAd(Activity activity, String slotKey, int slotHeight, ZMTCallback callback) {
        ZMTInput input = ZMTNetRequestHelper.buildZmtInput(activity, slotKey, slotHeight);
        AdApiClient.getApi().fetchAds(input)
                .subscribeOn(Schedulers.io()).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.computation())
                .subscribe(new Consumer<ZadAdRes>() {
                    @Override
                    public void accept(ZadAdRes zadAdRes) {
                        if (zadAdRes != null && zadAdRes.getAds() != null && !zadAdRes.getAds().isEmpty()) {
                            if (callback != null) {
                                callback.onAdLoaded(zadAdRes);
                            }
                        } else {
                            if (callback != null) {
                                callback.onAdError("response data is empty");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (callback != null) {
                            callback.onAdError(throwable.toString());
                        }
                    }
                });
    }

    /**
     * A null activity falls back to ActivityTracker's current one; if that is null too, it is only
     * logged and the build goes on. slotKey must already have a loaded config, because its mapping
     * is read without a check.
     */
    public static ZMTInput buildZmtInput(Activity activity, String slotKey, int slotHeight) {
        if (activity == null) {
            activity = ActivityTracker.getInstance().getActivity();
        }
        if (activity == null) {
            Logger.log("ZMTNetRequestHelper", "Activity is empty, can't getZMTRequestParams, can't request ad");
        }
        // Null until DeviceInfoRecorder has received an IP.
        String ip = DeviceInfoRecorder.getInstance().getIp2();

        ZMTInput input = new ZMTInput();
        ReqInfo req = new ReqInfo();
        String slotMapping = ConfigKeyRecorder.getInstance().getAdSlotConfig(slotKey).getInfo().getAdslot_id_mapping().getB();
        ConfigAppKeyBean account = ConfigKeyRecorder.getInstance().getAccountConfig();
        // A missing account config sends an empty token.
        String accessToken = account == null ? "" : account.getB();
        req.setAdSlotId(slotMapping);
        req.setAccessToken(accessToken);
        input.setReqInfo(req);
        AdSlotInfo slotInfo = new AdSlotInfo();
        slotInfo.setMimes("jpg,gif,icon,png");
        slotInfo.setSlotWidth(DeviceUtils2.getScreenSize(activity)[0]);
        slotInfo.setSlotHeight(slotHeight);
        // The minimum and maximum duration are both 15.
        slotInfo.setMaxDuration(15);
        slotInfo.setMinDuration(15);
        input.setAdSlotInfo(slotInfo);
        MobileInfo mobileInfo = new MobileInfo();
        mobileInfo.setOsVersion(Build.VERSION.RELEASE);
        mobileInfo.setAppVersion(DeviceUtils2.getAppVersion(activity));
        mobileInfo.setMobileModel(Build.MODEL);
        mobileInfo.setVendor(Build.MANUFACTURER);
        mobileInfo.setConnectionType(DeviceUtils2.getConnectionType(activity));
        mobileInfo.setOperatorType(DeviceUtils2.getOperatorType(activity));
        mobileInfo.setImei(DeviceUtils2.getImei(activity));
        mobileInfo.setImsi(DeviceUtils2.getImsi(activity));
        mobileInfo.setAndroidId(DeviceUtils2.getAndroidId(activity));
        mobileInfo.setMac(MacUtils.getMac(activity));
        mobileInfo.setDeviceType(1);
        mobileInfo.setOsType(0);
        mobileInfo.setScreenWidth(DeviceUtils2.getScreenSize(activity)[0]);
        mobileInfo.setScreenHeight(DeviceUtils2.getScreenSize(activity)[1]);

        // The MCC is the first three IMSI characters and the MNC the next two; for example, an
        // IMSI starting 12345 gives MCC 123 and MNC 45.
        if (!TextUtils.isEmpty(DeviceUtils2.getImsi(activity))) {
            mobileInfo.setMcc(DeviceUtils2.getImsi(activity).substring(0, 3));
            mobileInfo.setMnc(DeviceUtils2.getImsi(activity).substring(3, 5));
        }
        mobileInfo.setDeny(DeviceUtils2.getDeny(activity));

        mobileInfo.setSupportHttps(false);
        input.setMobileInfo(mobileInfo);

        NetworkInfo networkInfo = new NetworkInfo();
        networkInfo.setUa(DeviceUtils2.getUserAgent(activity));
        networkInfo.setIp(ip);
        networkInfo.setIpType(0);
        networkInfo.setHttpType(0);
        input.setNetworkInfo(networkInfo);
        CoordinateInfo info = new CoordinateInfo();
        info.setCoordinateType(1);
        double latitude = LocationHelper.getInstance().getLocation().getLatitude();
        double longitude = LocationHelper.getInstance().getLocation().getLongitude();
        info.setLat(latitude);
        info.setLng(longitude);
        // Milliseconds, unlike the seconds used in the config and action requests.
        info.setTimestamp(System.currentTimeMillis());
        input.setCoordinateInfo(info);
        return input;
    }

    /**
     * Maps interaction type 0 to 0, 1 to 1, 2 to 3 and 6 to 5; any other value gives 6. For
     * example, interaction type 2 returns 3.
     */
    public static int mapInteractionType(ZadAdRes.AdsBean.MaterialMetasBean metasBean) {
        int interactionType = metasBean.getInteractionType();
        int targetSource = 6;
        if (interactionType == 0) {
            targetSource = 0;
        } else if (metasBean.getInteractionType() == 1) {
            targetSource = 1;
        } else if (metasBean.getInteractionType() == 2) {
            targetSource = 3;
        } else if (metasBean.getInteractionType() == 6) {
            targetSource = 5;
        }
        return targetSource;
    }

    /**
     * Target 0 opens nothing. When RomUtils.isOppoRom() is true, the URL goes to
     * OppoNewsDetalActivity as the LANDING_URL extra; otherwise it is opened with an ACTION_VIEW
     * intent.
     */
    public static void openLandingPage(Activity activity, int targetSource, String url) {
        if (targetSource != 0) {
            if (RomUtils.isOppoRom()) {
                Intent intent = new Intent();
                intent.setClass(activity, OppoNewsDetalActivity.class);
                intent.putExtra("LANDING_URL", url);
                activity.startActivity(intent);
            } else {
                Uri uri = Uri.parse(url);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }

    /**
     * If several tracking entries have event type 1, only the last one's method and URLs are used.
     */
    public static void reportImpression(ZadAdRes.AdsBean ad, String from) {
        if (ad == null || ad.getAdTracking() == null || ad.getAdTracking().isEmpty()) {
            return;
        }
        int type = 0;
        List<String> urls = null;
        // trackingEventType: 0 点击上报, 1 展示上报
        for (ZadAdRes.AdsBean.AdTrackingBean infoBean : ad.getAdTracking()) {
            if (infoBean.getTrackingEventType() == 1) {
                type = infoBean.getMethodType();
                urls = infoBean.getTrackingUrls();
            }
        }
        if (urls == null || urls.isEmpty()) {
            return;
        }
        for (String url : urls) {
            sendTracking(type, from, url);
        }
    }

    /**
     * If several tracking entries have event type 0, only the last one's method and URLs are used.
     */
    public static void reportClick(ZadAdRes.AdsBean ad, String from) {
        if (ad == null || ad.getAdTracking() == null || ad.getAdTracking().isEmpty()) {
            return;
        }
        int type = 0;
        List<String> urls = null;
        // trackingEventType: 0 点击上报, 1 展示上报
        for (ZadAdRes.AdsBean.AdTrackingBean infoBean : ad.getAdTracking()) {
            if (infoBean.getTrackingEventType() == 0) {
                type = infoBean.getMethodType();
                urls = infoBean.getTrackingUrls();
            }
        }
        if (urls == null || urls.isEmpty()) {
            return;
        }
        for (String url : urls) {
            sendTracking(type, from, url);
        }
    }

    /**
     * from is used only in the two log lines.
     */
    private static void sendTracking(int type, String from, String url) {
        Log.e("ZMTNetRequestHelper", "from: " + from + ", type --> " + type);
        Log.e("ZMTNetRequestHelper", "from: " + from + ", url --> " + url);
        //  0 get, otherwise post
        if (type == 0) {
            sendGetTracking(url);
        } else {
            sendPostTracking(url);
        }
    }

    /**
     * Response bodies and errors are only logged through AdApiClient's consumers, and nothing is
     * retried.
     */
    private static void sendGetTracking(String url) {
        AdApiClient.getApi().getUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(AdApiClient.logBodyConsumer("ZMTNetRequestHelper"), AdApiClient.logErrorConsumer("ZMTNetRequestHelper"));
    }

    private static void sendPostTracking(String url) {
        // Posts an empty string as the body.
        AdApiClient.getApi().postUrl(url, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(AdApiClient.logBodyConsumer("ZMTNetRequestHelper"), AdApiClient.logErrorConsumer("ZMTNetRequestHelper"));
    }

    /**
     * onAdLoaded only receives responses with at least one ad, and both methods are called on a
     * computation thread.
     */
    public interface ZMTCallback {
        public void onAdLoaded(ZadAdRes res);

        public void onAdError(String reason);
    }
}
