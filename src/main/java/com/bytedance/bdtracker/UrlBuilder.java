/*
 * Builds the request URLs for the SDK's pages and APIs. Page builders read a base URL and the
 * client identifiers (cid, cuid, secret, token) from PreferenceStore and add the shared device and
 * identity string from buildCommonParams or its own parameters, plus a signature. Each logs the
 * result through EncodeUtil. The plain endpoint getters only choose between a production address
 * and a test address according to SdkConfig.isTest. Only the signature in the CPA, novel and news
 * builders is URL-encoded; other values enter the query as they are.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.mdad.sdk.mduisdk.HostConfig;
import com.mdad.sdk.mduisdk.SdkConfig;
import com.mdad.sdk.mduisdk.SdkConstants;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 各种url的生成
 */
public class UrlBuilder {

    public static boolean debugMode = false;

    public static String getWeChatUrl(Activity activity) {
        // A stored WeChat URL takes precedence; the built-in test or production default is used
        // only when none is saved.
        String url = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_WECHAT_URL);
        if (TextUtils.isEmpty(url)) {
            if (SdkConfig.isTest) {
                url = "http://test.minih5.adsdk.example/#/?api_host=http://testad.adsdk.example/api/&";
            } else {
                url = "http://minih5.adsdk.example/#/?api_host=http://ad.adsdk.example/api/&";
            }
        }
        String cid = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_CID);
        String cuid = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_CUID);
        String secret = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_SECRET);
        String p = buildCommonParams(activity, cid, cuid);
        // The secret is appended only to compute the signature and never appears in the URL
        // itself.
        String sign = SignUtil.sign(
                p + secret
        );
        String sdkversion = SdkConfig.sdkVersion;
        url += "&";
        url += p + "&sign=" + sign + "&sdkversion=" + sdkversion;
        LogUtil.e("UrlConstant", "WeChat:" + EncodeUtil.encode(url));
        return url;
    }

    /**
     * CPA广告接口
     */
    public static String getCpaUrl(Activity activity) {
        // No empty check is made here, unlike the novel and news builders, so the stored value is
        // used as the prefix as is.
        String url = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_CPA_URL);
        String cid = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_CID);
        String cuid = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_CUID);
        String p = buildCommonParams(activity, cid, cuid);
        // The signature is EncodeUtil's output for the parameter string, with no secret mixed in.
        // It is then URL-encoded so it stands as one query value.
        String sign = EncodeUtil.encode(p);
        sign = URLEncoder.encode(sign);
        String token = PreferenceStore.getInstance(activity).getString("token");
        String cimei = DeviceUtil.getDeviceId(activity);

        // The parameter string p itself is not appended; only its signature travels, alongside
        // token, cid, device id, cuid and SDK version.
        url += "&sign=" + sign + "&token=" + token + "&cid=" + cid + "&imei=" + cimei + "&cuid=" + cuid
                + "&sdkversion=" + SdkConfig.sdkVersion;
        LogUtil.e("UrlConstant", "Cpa:" + EncodeUtil.encode(url));

        return url;
    }

    /**
     * 小说广告接口
     */
    public static String getNovelUrl(Activity activity) {
        String url = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_NOVEL_URL);
        // An empty setting shows a toast and returns "", so callers receive an empty string
        // instead of a URL.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(activity, "小说任务未配置");
            return "";
        }
        String cid = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_CID);
        String cuid = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_CUID);
        String p = buildCommonParams(activity, cid, cuid);
        String sign = EncodeUtil.encode(p);
        sign = URLEncoder.encode(sign);
        String token = PreferenceStore.getInstance(activity).getString("token");
        String cimei = DeviceUtil.getDeviceId(activity);


        url += "&sign=" + sign + "&token=" + token + "&cid=" + cid + "&imei=" + cimei + "&cuid=" + cuid
                + "&sdkversion=" + SdkConfig.sdkVersion;
        LogUtil.e("UrlConstant", "Novel:" + EncodeUtil.encode(url));
        return url;
    }

    /**
     * 新闻广告接口
     */
    public static String getNewsUrl(Activity activity) {
        String url = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_NEWS_URL);
        // Same guard as the novel builder: toast, then an empty string.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(activity, "看看赚任务未配置");
            return "";
        }
        String cid = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_CID);
        String cuid = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_CUID);
        String p = buildCommonParams(activity, cid, cuid);
        String sign = EncodeUtil.encode(p);
        sign = URLEncoder.encode(sign);
        String token = PreferenceStore.getInstance(activity).getString("token");
        String cimei = DeviceUtil.getDeviceId(activity);

        url += "&sign=" + sign + "&token=" + token + "&cid=" + cid + "&imei=" + cimei + "&cuid=" + cuid
                + "&sdkversion=" + SdkConfig.sdkVersion;
        LogUtil.e("UrlConstant", "News:" + EncodeUtil.encode(url));
        return url;
    }

    /**
     * CPL页面地址
     */
    public static String getCplUrl(Activity activity) {
        String url = "http://cplh5.adsdk.example/?";
        if (SdkConfig.isTest) {
            url = "http://test.cplh5.adsdk.example/?";
        }
        // Precedence: the stored CPL URL first, then the test default when SdkConfig.isTest is
        // set, else the production default.
        String u = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_CPL_URL);
        if (!TextUtils.isEmpty(u)) {
            url = u;
        }
        String cid = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_CID);
        String cuid = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_CUID);
        String secret = PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_SECRET);
        // The leading & continues the query after the base's "?". keycode covers only t, cid, cuid
        // and unixt, which holds milliseconds from currentTimeMillis, and the parameters appended
        // after signing go out unsigned.
        String p = "&t=2&cid=" + cid + "&cuid=" + cuid + "&unixt=" + System.currentTimeMillis();
        String keycode = SignUtil.sign(
                p + secret
        );
        p += "&keycode=" + keycode;
        p += "&sdkversion=" + SdkConfig.sdkVersion;
        p += "&deviceid=" + DeviceUtil.getDeviceId(activity);
        p += "&osversion=" + Build.VERSION.RELEASE;
        p += "&phonemodel=" + Build.MODEL.replaceAll(" ", "");
        p += "&cimei=" + PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_CIMEI);
        p += "&vimie=" + DeviceUtil.getVimie(activity);
        url += p;
        LogUtil.e("UrlConstant", "Cpl:" + EncodeUtil.encode(url));
        return url;
    }

    /**
     * CPC监控接口
     */
    public static String getCpcMonitorUrl() {
        String url = "http://ad.adsdk.example/api/cpc/monitor";
        if (SdkConfig.isTest) {
            // In test mode the host comes from HostConfig.testHost and only the path is fixed. The
            // reward, mdic, appinit, appinstalllist, monitor and addrecord getters follow the same
            // pattern.
            url = "http://" + HostConfig.testHost + "/api/cpc/monitor";
        }
        return url;
    }

    /**
     * dd接口，附带map中的参数
     */
    public static String getDdUrl( Map<String, Object> map) {
        String url = "http://ad.adsdk.example/api/dd?";
        if (SdkConfig.isTest) {
            url = "http://testad.adsdk.example/api/dd?";
        }

        StringBuilder urlbuider = new StringBuilder(url);
        urlbuider.append("product=sdk");
        urlbuider.append("&sdkversion="+SdkConfig.sdkVersion);
        // Entries follow the map's own iteration order and are appended without encoding. In
        // production, {page=2} gives ...api/dd?product=sdk&sdkversion=<version>&page=2, and a null
        // value is appended as "null".
        for(String k:map.keySet()){
            urlbuider.append("&"+k+"=");
            urlbuider.append(map.get(k));
        }
        return urlbuider.toString();
    }

    /**
     * CPC奖励接口
     */
    public static String getCpcRewardUrl() {
        String url = "http://ad.adsdk.example/api/cpc/reward";
        if (SdkConfig.isTest) {
            url = "http://" + HostConfig.testHost + "/api/cpc/reward";
        }
        return url;
    }

    /**
     * CPL监控接口
     */
    public static String getCplMonitorUrl() {
        // This endpoint uses https, and its test address is a fixed host rather than
        // HostConfig.testHost.
        String url = "https://ad.adsdk.example/api/cpl/monitor";
        if (SdkConfig.isTest) {
            url = "https://testad.adsdk.example/api/cpl/monitor";
        }
        return url;
    }

    /**
     * mdic接口
     */
    public static String getMdicUrl() {
        String url;
        if (SdkConfig.isTest) {
            url = "http://" + HostConfig.testHost + "/api/ads/mdic";
        } else {
            // In production the address comes from SdkConstants rather than a literal here.
            url = SdkConstants.getMdicUrl();
        }
        return url;
    }

    /**
     * app初始化接口
     */
    public static String getAppInitUrl() {
        String url;
        if (SdkConfig.isTest) {
            url = "http://" + HostConfig.testHost + "/api/ads/appinit";
        } else {
            url = SdkConstants.getAppInitUrl();
        }
        return url;
    }

    /**
     * app安装列表接口
     */
    public static String getAppInstallListUrl() {
        String url = "http://ad.adsdk.example/api/ads/appinstalllist";
        if (SdkConfig.isTest) {
            url = "http://" + HostConfig.testHost + "/api/ads/appinstalllist";
        }
        return url;
    }

    /**
     * 广告监控接口
     */
    public static String getAdsMonitorUrl() {
        String url;
        if (SdkConfig.isTest) {
            url = "http://" + HostConfig.testHost + "/api/ads/monitor";
        } else {
            url = SdkConstants.getAdsMonitorUrl();
        }
        return url;
    }

    /**
     * 添加记录接口
     */
    public static String getAddRecordUrl() {
        String url;
        if (SdkConfig.isTest) {
            url = "http://" + HostConfig.testHost + "/api/ads/addrecord";
        } else {
            url = SdkConstants.getAddRecordUrl();
        }
        return url;
    }

    /**
     * An empty cid or cuid only triggers a toast, and the string is still built from whatever was
     * passed. The result has no leading &:
     * cid=C&cuid=U&deviceid=...&osversion=...&phonemodel=...&time=<ms>&cimei=...&vimie=....
     */
    public static String buildCommonParams(Activity activity, String cid, String cuid) {
        if (TextUtils.isEmpty(cid)) {
            ToastUtil.show(activity, "cid为空，请检查初始化参数");
        }
        if (TextUtils.isEmpty(cuid)) {
            ToastUtil.show(activity, "用户id为空，请先登录");
        }
        String p = "cid=" + cid;
        p += "&cuid=" + cuid;
        p += "&deviceid=" + DeviceUtil.getDeviceId(activity);
        p += "&osversion=" + Build.VERSION.RELEASE;
        // Spaces are stripped from the model name so it cannot split the query: "AB 12" becomes
        // "AB12".
        p += "&phonemodel=" + Build.MODEL.replaceAll(" ", "");
        // The time changes on every call, so each build yields a different string, and the WeChat
        // builder a different signature, for the same user.
        p += "&time=" + System.currentTimeMillis();
        p += "&cimei=" + PreferenceStore.getInstance(activity).getString(SdkConstants.KEY_CIMEI);
        p += "&vimie=" + DeviceUtil.getVimie(activity);
        return p;
    }
}
