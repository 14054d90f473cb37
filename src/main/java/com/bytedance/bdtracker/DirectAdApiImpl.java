/*
 * Fetches a single direct ad from a remote endpoint and wires its data to a view, so that a tap
 * performs the ad's action: in-app handling, the system browser, an APK download or install,
 * launching an app, or a phone call. loadAd posts the request through xUtils and hands the
 * callback either a DirectAdData wrapper or an error string. bindAdView installs click listeners
 * chosen by the ad's interaction type, and a tap also fires a GET to the ad's click URL when one
 * is present. Three Cancelable fields keep the latest request, report and download handles for
 * release() to cancel.
 */
package com.bytedance.bdtracker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zenreren.xzlib.entity.net.request.ZKApiRequestEntity;
import com.zenreren.xzlib.entity.net.response.ZKResponseEntity;
import com.zenreren.xzlib.utils.ActivityNavigator;
import com.zenreren.xzlib.utils.AppHelper;
import com.zenreren.xzlib.utils.FileDownloader;

import java.io.File;
import java.io.IOException;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DirectAdApiImpl implements ZkAdSdkApi {

    /**
     * volatile so that the double-checked lock in registerInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile DirectAdApiImpl instance;

    private final String TAG = "XZLib";

    /**
     * Built once, when the singleton is created. Every APK path is this directory plus the app
     * name, and isInDownloadDir keeps resolved paths inside it.
     */
    private final String downloadDir = Environment.getExternalStorageDirectory() + "/xz_download/";

    /**
     * Each of these three fields keeps only the most recent handle. A new download, click report
     * or ad request overwrites it, so release() cancels only the latest of each kind.
     */
    private Callback.Cancelable cancelable = null;

    private Callback.Cancelable clickReportCall = null;

    private Callback.Cancelable adListCall = null;

    private DirectAdApiImpl() {
    }

    /**
     * Creates the singleton at most once but stores it in the registry on every call, replacing
     * whatever setDirectAdApi was last given.
     */
    public static void registerInstance() {
        if (instance == null) {
            synchronized (DirectAdApiImpl.class) {
                if (instance == null) {
                    instance = new DirectAdApiImpl();
                }
            }
        }
        AdLibRegistry.InstanceStore.setDirectAdApi(instance);
    }

    /**
     * The ad arrives later through the callback; nothing is returned here.
     */
    @Override
    public void loadAd(final String appId, final String posId,
                       final String userId, final String userExtra, final AdCallbacks.DirectAdCallback<ZyAd> callback) {
        fetchDirectAds(appId, posId, userId, userExtra, callback);
    }

    /**
     * Only installs listeners. Nothing happens until the user taps clickView, or closeButton for
     * interaction type 3.
     */
    @Override
    public void bindAdView(final ZKResponseEntity.DataBean dataBean,
                           @NonNull final View clickView,
                           final View closeButton,
                           final ZyAd.ClickListener clickListener) {
        bindClickListener(dataBean, clickView, closeButton, clickListener);
    }

    /**
     * Cancels pending work and nulls each handle, so a second call does nothing. The ad request's
     * onCancelled handler is empty, so a cancellation is not passed on to the caller's callback.
     */
    @Override
    public void release() {
        if (cancelable != null) {
            cancelable.cancel();
            cancelable = null;
        }
        if (adListCall != null) {
            adListCall.cancel();
            adListCall = null;
        }
        if (clickReportCall != null) {
            clickReportCall.cancel();
            clickReportCall = null;
        }
    }


    private void fetchDirectAds(String appId,
                                final String posId,
                                final String userId,
                                final String userInfo,
                                final AdCallbacks.DirectAdCallback<ZyAd> callback) {

        ZKApiRequestEntity.UserInfoBean userInfoBean = new ZKApiRequestEntity.UserInfoBean(userId, userInfo);
        ZKApiRequestEntity requestEntity = new ZKApiRequestEntity();

        requestEntity.setAppid(appId);
        requestEntity.setPosid(posId);
        requestEntity.setUserinfo(userInfoBean);

        // The whole request is serialized by Gson and sent in a POST body as the single form field
        // jsondata.
        String jsonStr = new Gson().toJson(requestEntity);
        RequestParams params = new RequestParams("https://api.directad.example/newmobile/directAdv.action");
        params.addBodyParameter("jsondata", jsonStr);
        Log.i(TAG, "requestADListData: 请求直客 url = https://api.directad.example/newmobile/directAdv.action?jsondata=" + jsonStr);
        // The handle is kept so that release() can cancel a request still in flight.
        adListCall = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i(TAG, "onSuccess: 直客广告返回 : result = " + result);
                Gson gson = new Gson();
                ZKResponseEntity response = gson.fromJson(result, ZKResponseEntity.class);
                // Success needs ret "200" and non-null data, which produce a DirectAdData and
                // onADReqSuccess. A null parse result, any other ret, or ret "200" with no data
                // each call onADReqFailed instead. Every branch tolerates a null callback.
                if (response != null) {
                    if (response.getRet().equals("200")) {
                        if (response.getData() != null) {

                            Log.i(TAG, "requestADListData: title = " + response.getData().getAd_title());
                            if (callback != null) {
                                ZyAd ZyAd = new DirectAdData(response.getData());
                                callback.onADReqSuccess(ZyAd);
                            }
                        } else {
                            if (callback != null) {
                                callback.onADReqFailed("解析广告失败");
                            }
                        }
                    } else {
                        // The failure message is built from rtn_code and rtn_msg, not from ret.
                        String errMsg = "errCode = " + response.getRtn_code() + ", errMsg = " + response.getRtn_msg();
                        if (callback != null) {
                            callback.onADReqFailed(errMsg);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onADReqFailed("解析广告失败");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (callback != null) {
                    // A null Throwable is tolerated; the message then ends right after the colon
                    // and space.
                    callback.onADReqFailed("请求广告失败: " + (ex != null ? ex.getMessage() : ""));
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 点击上报
     */
    private void reportClick(final String click_url) {
        // A fire-and-forget GET to the tracking URL. Its outcome is only logged and never reaches
        // the caller, and each call replaces clickReportCall.
        RequestParams clickParams = new RequestParams(click_url);
        clickReportCall = x.http().get(clickParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i(TAG, "onADReqSuccess: 点击上报成功 - result = " + result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i(TAG, "onError: 点击上报失败ex = " + ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 绑定点击事件
     */
    private void bindClickListener(final ZKResponseEntity.DataBean bean, final View clickView, final View clickCreativeView, final ZyAd.ClickListener listener) {
        // A null bean or clickView installs no listener. Every clickView listener builds a fresh
        // DirectAdData on each tap. Click reporting happens only when click_url is non-null and
        // non-empty.
        if (bean == null || clickView == null) return;
        switch (bean.getAd_interaction_type()) {
            // Opening is left entirely to the listener, since this case opens nothing itself. The
            // click is reported only when a listener is set, unlike the other cases.
            case 0:
                //内置
                Log.i(TAG, "requestADClickData: 站内浏览器打开");
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            ZyAd wrapper = new DirectAdData(bean);
                            listener.onAdClicked(v, wrapper);
                            String click_url = bean.getClick_url();
                            if (click_url != null && !click_url.equals("")) {
                                reportClick(click_url);
                            }
                        }
                    }
                });
                break;
            // Notifies the listener first, then opens target_url in the system browser, then
            // reports the click. The browser opens even when there is no listener.
            case 1:
                //系统浏览器
                Log.i(TAG, "requestADClickData: 系统浏览器打开");
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            ZyAd wrapper = new DirectAdData(bean);
                            listener.onAdClicked(v, wrapper);
                        }
                        openInBrowser(clickView.getContext(), bean.getTarget_url());
                        String click_url = bean.getClick_url();
                        if (click_url != null && !click_url.equals("")) {
                            reportClick(click_url);
                        }
                    }
                });
                break;
            // A tap on clickView goes straight to handleDownload, which launches, installs or
            // downloads the app.
            case 2:
                // 直接下载
                Log.i(TAG, "requestADClickData: 直接下载");
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            ZyAd wrapper = new DirectAdData(bean);
                            listener.onAdClicked(v, wrapper);
                        }
                        handleDownload(clickView.getContext(), bean);
                        String click_url = bean.getClick_url();
                        if (click_url != null && !click_url.equals("")) {
                            reportClick(click_url);
                        }
                    }
                });
                break;
            // Here clickView only notifies and reports. The download is tied to the creative view,
            // whose first tap goes through createViewClick, so without a creative view this type
            // starts no download.
            case 3:
                // 创意下载
                Log.i(TAG, "requestADClickData: 创意下载，点击跳转链接 -默认站内 - " + clickCreativeView);
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i(TAG, "onClick: 444444444444");
                        if (listener != null) {
                            ZyAd wrapper = new DirectAdData(bean);
                            listener.onAdClicked(v, wrapper);
                        }
                        String click_url = bean.getClick_url();
                        if (click_url != null && !click_url.equals("")) {
                            reportClick(click_url);
                        }
                    }
                });
                if (clickCreativeView != null) {
                    clickCreativeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            createViewClick(clickView, clickCreativeView, bean, listener);
                        }
                    });
                }
                break;
            // deep_link is a short code that openDeepLink maps to a package name, not a URI.
            case 4:
                // 拉起app
                Log.i(TAG, "requestADClickData: 拉起app");
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            ZyAd wrapper = new DirectAdData(bean);
                            listener.onAdClicked(v, wrapper);
                        }
                        openDeepLink(clickView.getContext(), bean.getDeep_link());
                        String click_url = bean.getClick_url();
                        if (click_url != null && !click_url.equals("")) {
                            reportClick(click_url);
                        }
                    }
                });
                break;
            // Asks the user to confirm in a dialog before dialling phone_num.
            case 5:
                // 拨打电话
                Log.i(TAG, "requestADClickData: 拨打电话");
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            ZyAd wrapper = new DirectAdData(bean);
                            listener.onAdClicked(v, wrapper);
                        }
                        callPhone(clickView.getContext(), bean.getPhone_num());
                        String click_url = bean.getClick_url();
                        if (click_url != null && !click_url.equals("")) {
                            reportClick(click_url);
                        }
                    }
                });
                break;
            // Any other type, for example 6 or -1, behaves like type 1.
            default:
                Log.i(TAG, "requestADClickData: default - 扔给系统浏览器");
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            ZyAd wrapper = new DirectAdData(bean);
                            listener.onAdClicked(v, wrapper);
                        }
                        openInBrowser(clickView.getContext(), bean.getTarget_url());
                        String click_url = bean.getClick_url();
                        if (click_url != null && !click_url.equals("")) {
                            reportClick(click_url);
                        }
                    }
                });
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone(final Context context, final String phoneNum) {
        // With a null context no dialog is shown. Cancelling only dismisses the dialog, so
        // AppHelper.callNumber runs only from the positive button.
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("呼叫:" + phoneNum + "?");
        builder.setCancelable(true);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AppHelper.callNumber(context, phoneNum);
            }
        });
        builder.show();
    }

    /**
     * 创意下载点击
     */
    private void createViewClick(final View clickView, final View clickCreativeView, final ZKResponseEntity.DataBean dataBean, final ZyAd.ClickListener listener) {
        // Rebinds the creative view to the real handler, then performClick() runs that handler at
        // once, so the first tap already starts the download. Later taps reach the new listener
        // directly and skip this method. If the context is null, the old listener stays and a tap
        // only logs.
        final Context context = clickView.getContext();
        Log.i(TAG, "createViewClick: context = " + context);
        if (context != null) {
            clickCreativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        ZyAd wrapper = new DirectAdData(dataBean);
                        listener.onAdCreativeClick(v, wrapper);
                    }
                    openDownload(context, dataBean);
                }
            });
            clickCreativeView.performClick();
        } else {
            Log.i(TAG, "createViewClick: context == null");
        }
    }

    /**
     * 创意下载
     */
    private void openDownload(Context context, ZKResponseEntity.DataBean dataBean) {
        handleDownload(context, dataBean);
    }

    /**
     * 直接下载和创意下载的处理
     */
    private void handleDownload(Context context, ZKResponseEntity.DataBean item) {
        if (context == null) return;
        // An installed package is launched rather than downloaded. The installed check uses
        // package_name, while the file name below uses app_name.
        if (AppHelper.checkAppInstalled(context, item.getPackage_name())) {
            AppHelper.launchApp(context, item.getPackage_name());
        } else {
            // 已下载的安装包直接安装，否则开始下载
            String path = downloadDir + item.getApp_name() + ".apk";
            File file = new File(path);
            // app_name "../x" gives xz_download/../x.apk, which resolves to <external
            // storage>/x.apk. That fails the prefix check, so nothing is installed or downloaded.
            if (!isInDownloadDir(file)) {
                Log.i(TAG, "handleDownload: 无效的app_name = " + item.getApp_name());
                return;
            }
            if (file.exists()) {
                AppHelper.installApk(context, file);
            } else {
                // Stores the download handle so release() can cancel it. FileDownloader is passed
                // the app name, not the path computed above.
                cancelable = FileDownloader.download(context, item.getDownload_url(), item.getApp_name());
            }
        }
    }


    private boolean isInDownloadDir(File file) {
        try {
            // The separator is appended because getCanonicalPath drops the trailing slash. Without
            // it, a sibling path such as xz_download2/a.apk would also match the prefix. An
            // IOException during resolution counts as outside the directory.
            String base = new File(downloadDir).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * 拉起app
     */
    private void openDeepLink(Context context, String deep_link) {
        // Each of six fixed codes maps to an app package, which is launched. Any other non-null
        // code only shows a toast, and a null code or context does nothing.
        if (deep_link == null || context == null) return;
        switch (deep_link) {
            case "zfb":
                AppHelper.launchApp(context, "com.eg.android.AlipayGphone");
                break;
            case "tb":
                AppHelper.launchApp(context, "com.taobao.taobao");
                break;
            case "jd":
                AppHelper.launchApp(context, "com.jingdong.app.mall");
                break;
            case "wph":
                AppHelper.launchApp(context, "com.achievo.vipshop");
                break;
            case "gm":
                AppHelper.launchApp(context, "com.gome.eshopnew");
                break;
            case "sn":
                AppHelper.launchApp(context, "com.suning.mobile.ebuy");
                break;
            default:
                Toast.makeText(context, "暂不支持的deep_link类型...", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 系统浏览器
     */
    private void openInBrowser(Context context, String url) {
        // With a null context this only logs, so the tap opens nothing while the caller still
        // reports the click.
        if (context != null) {
            ActivityNavigator.getInstance().openInBrowser(context, url);
        } else {
            Log.i(TAG, "openBySystemBrowser: 获取context == null");
        }
    }

}
