/*
 * Builds an ad request from app, device and network data, sends it as query parameters in an
 * xUtils HTTP GET, and turns the first ad in the reply into a GdtNativeAd passed to the caller's
 * callback. The class is a lazily created singleton that registerInstance hands to
 * AdLibRegistry.InstanceStore as the AdClickHandler. Once an ad exists, handleClick sends one GET
 * to a given URL and marks the item exposed when the reply's ret is 0. bindClickView reports a
 * click with the view's screen position, then downloads an APK, opens a web view or opens a
 * browser. The three Cancelable fields hold the latest pending calls so that release can cancel
 * them.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.zenreren.xzlib.entity.net.request.GDTApiListRequestEntity;
import com.zenreren.xzlib.entity.net.response.GDTApiClickReportResponseEntity;
import com.zenreren.xzlib.entity.net.response.GDTApiResponseEntity;
import com.zenreren.xzlib.utils.ActivityNavigator;
import com.zenreren.xzlib.utils.DeviceInfo;
import com.zenreren.xzlib.utils.FileDownloader;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class GdtApiAdRequester implements AdClickHandler {

    private final String TAG = "XZLib";

    /**
     * Holds the latest ad-list request, but the APK download started after a style-2 click report
     * also overwrites it, so release cancels whichever of the two was stored last.
     */
    private Callback.Cancelable cancelable = null;
    /**
     * Latest call from handleClick; each new call replaces it without cancelling the previous one.
     */
    private Callback.Cancelable showReportCall = null;
    /**
     * Latest click report call; bindClickView returns it, so when no report is sent it still
     * returns the handle from an earlier click, or null.
     */
    private Callback.Cancelable clickReportCall = null;

    /**
     * Created on the first registerInstance call and reused afterwards.
     */
    private static volatile GdtApiAdRequester instance;

    private GdtApiAdRequester(){}

    /**
     * Can be called more than once: the instance is created only once, but it is registered with
     * the store on every call.
     */
    public static void registerInstance() {
        if (instance == null) {
            instance = new GdtApiAdRequester();
        }

        AdLibRegistry.InstanceStore.setAdClickHandler(instance);
    }

    /**
     * 广点通API请求处理
     *
     * @param context     上下文
     * @param packageName 包名
     * @param appId       广点通AppId
     * @param pId         广点通位置Id
     * @param callback    广告回调
     */
    @Override
    public Callback.Cancelable requestClickAd(final Context context, final String packageName,
                                              final String appId, final String pId,
                                              final AdCallbacks.ApiAdCallback<NativeAdItem> callback) {
        // A null context returns null at once and never calls the callback.
        if (context == null) return null;

        try {
            // A pId that does not parse as a long leaves the position id at 0 and the request is
            // still sent; the raw pId string is still used later as the key into the reply data.
            long gdtPId = 0;
            try {
                gdtPId = Long.parseLong(pId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //组装代码位数据
            GDTApiListRequestEntity.PosBean posBean = new GDTApiListRequestEntity.PosBean();//代码位
            posBean.setAd_count(1);            //获取流量的数量
            posBean.setId(gdtPId);             //广告位id

            //组装媒体数据
            GDTApiListRequestEntity.MediaBean mediaBean = new GDTApiListRequestEntity.MediaBean();
            mediaBean.setApp_id(appId);               //媒体id
            mediaBean.setApp_bundle_id(packageName);  //媒体包名

            //网络环境
            GDTApiListRequestEntity.NetWorkBean networkBean = new GDTApiListRequestEntity.NetWorkBean();
            // 获取运营商类型，"中国移动"、"中国联通"、"中国电信"。
            // 0：未知，1：移动，2：联通，3：电信
            int carrier;
            // Maps the carrier name to the codes listed above, so any other name, including an
            // empty one, gives 0; a null name throws and is reported through the outer catch.
            String carrierStr = DeviceInfo.getCarrierName(context);
            if (carrierStr.equals("中国移动")) {
                carrier = 1;
            } else if (carrierStr.equals("中国联通")) {
                carrier = 2;
            } else if (carrierStr.equals("中国电信")) {
                carrier = 3;
            } else {
                carrier = 0;
            }
            networkBean.setCarrier(carrier);
            //  0：未知，1：wifi，2：2G，3：3G，4：4G
            int connectType;
            // The same kind of exact, case-sensitive mapping for network type: WIFI gives 1, 2G 2,
            // 3G 3, 4G 4, and anything else 0.
            String ctType = DeviceInfo.getNetworkType(context);
            if (ctType.equals("WIFI")) {
                connectType = 1;
            } else if (ctType.equals("2G")) {
                connectType = 2;
            } else if (ctType.equals("3G")) {
                connectType = 3;
            } else if (ctType.equals("4G")) {
                connectType = 4;
            } else {
                connectType = 0;
            }
            networkBean.setConnect_type(connectType);

            //组装设备数据
            GDTApiListRequestEntity.DeviceBean deviceBean = new GDTApiListRequestEntity.DeviceBean();
            //Android的值为android
            deviceBean.setOs("android");
            //系统版本号
            deviceBean.setOs_version(DeviceInfo.getSystemVersion());
            //制造商
            deviceBean.setManufacturer(DeviceInfo.getManufacturer());
            //设备类型
            deviceBean.setDevice_type(DeviceInfo.getDeviceType(context));
            //屏幕宽度像素
            deviceBean.setScreen_width(DeviceInfo.getScreenWidth(context));
            //屏幕高度像素
            deviceBean.setScreen_height(DeviceInfo.getScreenHeight(context));
            deviceBean.setDpi(0);
            //设备型号
            deviceBean.setModel(DeviceInfo.getModel());
            //横竖屏：竖屏传0，否则传90
            int screenOrientation = DeviceInfo.getOrientation(context);
            // Only an orientation value of 1 is sent as 0; every other value, including 0, is sent
            // as 90.
            if (screenOrientation == 1) {
                deviceBean.setOrientation(0);
            } else {
                deviceBean.setOrientation(90);
            }
            deviceBean.setImei(DeviceInfo.getImei(context));//设备IMEI
            //androidid
            deviceBean.setAndroid_id(DeviceInfo.getAndroidId(context));//设备id，androidid

            //组装位置信息
            GDTApiListRequestEntity.GeoBean geoBean = new GDTApiListRequestEntity.GeoBean();

            //接口参数打包转json字符串
            String posStr = new Gson().toJson(posBean);
            String mediaStr = new Gson().toJson(mediaBean);
            String deviceStr = new Gson().toJson(deviceBean);
            String netWorkStr = new Gson().toJson(networkBean);
            String geoStr = new Gson().toJson(geoBean);
            String requestUrl = "http://mi.gdt.qq.com/api/v3";
            // Each bean, including the empty geo bean, becomes one query parameter that holds its
            // JSON text, next to a fixed api_version of 3.0.
            RequestParams params = new RequestParams(requestUrl);
            params.addQueryStringParameter("api_version", "3.0"); //广点通接口版本号
            params.addQueryStringParameter("pos", posStr);        //广告位信息
            params.addQueryStringParameter("media", mediaStr);   //媒体信息
            params.addQueryStringParameter("device", deviceStr); //设备信息
            params.addQueryStringParameter("network", netWorkStr); //网络信息
            params.addQueryStringParameter("geo", geoStr);         //地理位置信息

            // Prints the same URL, built by hand and unencoded, to standard output; the request
            // itself is built from params.
            System.out.println("http://mi.gdt.qq.com/api/v3" + "?api_version=3.0&pos=" + posStr + "&media=" + mediaStr + "&device=" + deviceStr + "&network=" + netWorkStr + "&geo=" + geoStr);

            // The call is asynchronous: the method returns this handle at once, and the callback
            // below runs later with the reply.
            cancelable = org.xutils.x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // A null or empty body ends here without a word: neither success nor failure
                    // reaches the callback.
                    if (result == null || "".equals(result)) return;

                    Log.i(TAG, "onSuccess: 广点通api 请求 result = " + result);

                    try {
                        JSONObject resObj = new JSONObject(result);
                        // A missing ret field throws JSONException, which the catch below turns
                        // into a failure message.
                        long resCode = resObj.getLong("ret");
                        if (resCode != 0) {
                            if (callback != null) {
                                String errMsg = "请求广点通api 数据失败 errCode = " + resCode + ",errMsg = " + resObj.getString("msg");
                                callback.onADReqFailed(errMsg);
                            }
                        } else {
                            // getString throws when data is absent, so this check only catches a
                            // present but empty value.
                            String dataStr = resObj.getString("data");
                            if (dataStr == null || "".equals(dataStr)) {
                                if (callback != null)
                                    callback.onADReqFailed("请求广点通api 解析数据失败");
                            } else {
                                JSONObject dataObj = new JSONObject(dataStr);
                                // The data object is keyed by the placement id exactly as the
                                // caller passed it, so pId must match the key text in the reply.
                                String adDataStr = dataObj.getString(pId + "");

                                if (adDataStr == null || adDataStr.equals("")) {
                                    if (callback != null)
                                        callback.onADReqFailed("请求广点通api 解析数据失败");
                                } else {
                                    Log.i(TAG, "onSuccess: 解析代码位数据 成功 adDataStr = " + adDataStr);
                                    // Removes every backslash from the text before Gson parses it,
                                    // including any that sit inside string values.
                                    if (adDataStr.contains("\\")) {
                                        adDataStr = adDataStr.replace("\\", "");
                                        Log.i(TAG, "onSuccess: 解析替换\\ 之后 = " + adDataStr);
                                    }

                                    Gson adDataGson = new Gson();
                                    GDTApiResponseEntity responseEntity = adDataGson.fromJson(adDataStr, GDTApiResponseEntity.class);
                                    // Only the first entry of the list becomes a GdtNativeAd; an
                                    // absent or empty list is reported as a parse failure.
                                    if (responseEntity == null || responseEntity.getList() == null || responseEntity.getList().size() <= 0) {
                                        if (callback != null)
                                            callback.onADReqFailed("请求广点通api 解析数据失败");
                                    } else {
                                        GdtNativeAd nativeAd = new GdtNativeAd(responseEntity.getList().get(0), pId);
                                        if (callback != null) {
                                            callback.onADReqSuccess(nativeAd);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any JSON or Gson failure inside the reply handling ends here, with the
                        // exception message appended to the failure text.
                        e.printStackTrace();
                        if (callback != null) {
                            String errMsg = "请求广点通api 解析数据失败 " + e.getMessage();
                            callback.onADReqFailed(errMsg);
                        }
                    }


                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Transport errors reach the same onADReqFailed path as parse failures; only
                    // the message text tells them apart.
                    Log.i(TAG, "onError: 广点通api 请求失败 ex = " + ex.getMessage());

                    if (callback != null) {
                        String errMsg = "广点通api 请求失败 ex = " + ex.getMessage();
                        callback.onADReqFailed(errMsg);
                    }
                }

                // Cancellation and completion are ignored, so a cancelled request never calls
                // back.
                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {

                }
            });
        } catch (Exception e) {
            // Failures while building the request, such as a null carrier or network string, are
            // reported at once with the exception message; the handle returned then is the
            // previous request, or null.
            e.printStackTrace();
            if (callback != null) {
                callback.onADReqFailed("" + e.getMessage());
            }
        }

        return cancelable;
    }

    @Override
    public Callback.Cancelable handleClick(final NativeAdItem adData, String clickReportUrl) {
        /**************************** 以下：展现时上报  *****************************************/
        Log.i(TAG, "startAdShowReport: 还没有曝光呢...");
        // Sends one GET to the given URL; only a JSON reply whose ret is 0 marks adData as
        // exposed, and other codes, errors or unparsable replies are just logged.
        RequestParams params = new RequestParams(clickReportUrl);
        showReportCall = org.xutils.x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i(TAG, "onSuccess: 广点通api 曝光 - result = " + result);

                try {
                    JSONObject resObj = new JSONObject(result);
                    long retCode = resObj.getLong("ret");
                    if (retCode == 0) {
                        adData.setExposed(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i(TAG, "onError: 广点通api 曝光 - 失败 " + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
        return showReportCall;
    }

    @Override
    public Callback.Cancelable bindClickView(NativeAdItem adItem, View clickView) {
        /**************************** 以下：点击时上报  *****************************************/
        int[] pres = new int[2];
        // Takes the view's top-left corner on screen; this one point supplies both the down and
        // the up coordinates of the click.
        clickView.getLocationOnScreen(pres);
        Log.i(TAG, "onAdClick: pres[0] = " + pres[0]);
        Log.i(TAG, "onAdClick: pres[1] = " + pres[1]);

        // No report is sent for a null item or an empty click URL.
        if (adItem != null && !adItem.getClickUrl().equals("")) {
            clickReportCall = reportClickUrl(clickView.getContext(), adItem, adItem.getClickUrl(), pres);
        }
        return clickReportCall;
    }

    private Callback.Cancelable reportClickUrl(Context context, NativeAdItem adItem,
                                               String clickReportUrl, final int[] pres) {
        final String adClickReportUrl;

        // Fills the click macros: both X macros get pres[0] and both Y macros get pres[1]. For a
        // view at (120, 640), __DOWN_X__ and __UP_X__ become 120, and __DOWN_Y__ and __UP_Y__
        // become 640; each replace covers every occurrence.
        if (clickReportUrl.contains("__DOWN_X__")) {
            clickReportUrl = clickReportUrl.replace("__DOWN_X__", pres[0] + "");
        }
        if (clickReportUrl.contains("__DOWN_Y__")) {
            clickReportUrl = clickReportUrl.replace("__DOWN_Y__", pres[1] + "");
        }
        if (clickReportUrl.contains("__UP_X__")) {
            clickReportUrl = clickReportUrl.replace("__UP_X__", pres[0] + "");
        }
        if (clickReportUrl.contains("__UP_Y__")) {
            clickReportUrl = clickReportUrl.replace("__UP_Y__", pres[1] + "");
        }

        adClickReportUrl = clickReportUrl;
        Log.i(TAG, "startAdClickReport: 替换后的url = " + adClickReportUrl);

        // An item of style 2 fetches the filled URL and expects a JSON reply; every other style
        // opens the URL in a web view directly, and no request is made.
        if (adItem.getStyle() == 2) {
            RequestParams params = new RequestParams(adClickReportUrl);

            clickReportCall = org.xutils.x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Gson adDataGson = new Gson();
                    GDTApiClickReportResponseEntity responseEntity = adDataGson.fromJson(result, GDTApiClickReportResponseEntity.class);
                    if (responseEntity != null) {
                        // A ret of 0 with data starts a download of the destination link; a ret of
                        // 0 without data does nothing; any other ret opens the click URL in a web
                        // view.
                        if (responseEntity.getRet() == 0) {
                            if (responseEntity.getData() != null) {
                                // Appending an empty string turns a null link into the text "null"
                                // instead of failing here.
                                String dstLink = responseEntity.getData().getDstlink() + "";
                                // The current time in milliseconds is added to the file name so
                                // that separate downloads get separate names.
                                String saveFileName = "gdt_tg" + System.currentTimeMillis() + ".apk";
                                // The download handle replaces the ad request in cancelable, so
                                // release then cancels the download and not the earlier request.
                                cancelable = FileDownloader.download(context, dstLink, saveFileName);
                            }
                        } else {
                            ActivityNavigator.getInstance().openInWebView(context, "" + adClickReportUrl);
                        }
                    }
                    Log.i(TAG, "onSuccess: 广点通api 下载上报 - " + result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.i(TAG, "onError: 广点通api 上报 失败 - " + ex.getMessage());
                    // If the report request itself fails, the click URL is opened in the external
                    // browser instead of the web view.
                    ActivityNavigator.getInstance().openInBrowser(context, "" + adClickReportUrl);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            ActivityNavigator.getInstance().openInWebView(context, "" + adClickReportUrl);
        }
        return clickReportCall;
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // Cancels and clears each pending call; a second call does nothing, because every field is
        // nulled after its cancel.
        if (cancelable != null) {
            cancelable.cancel();
            cancelable = null;
        }

        if (showReportCall != null) {
            showReportCall.cancel();
            showReportCall = null;
        }

        if (clickReportCall != null) {
            clickReportCall.cancel();
            clickReportCall = null;
        }
    }

}
