/*
 * Builds analytics reports about ads, list items and page events and sends them to the app's
 * backend over HTTP with xUtils RequestParams through the HttpUtils singleton. The eight ad-event
 * methods build one shared two-layer payload. An UploadAdClick carries the caller's fields plus an
 * openid read from preferences, and an AdvertUploadBean with the same fields is Gson-serialized
 * into its adv_jdata string. That object is wrapped in a BaseRequestEntity with the app version
 * and serialized again into jdata, then sent to one URL that differs per event only by its
 * opttype. The remaining methods send a single serialized object as "jsondata" to their own action
 * paths or request a caller-given URL, and the trailing methods only forward to these. The class
 * keeps no state, and callers get nothing back: responses reach only the inline callbacks, which
 * at most log.
 */
package com.dorrilor.zgtt.proconfig;

import com.google.gson.Gson;
import com.dorrilor.zgtt.base.BaseRequestEntity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.AdvertUploadBean;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.request.AdvertRequestUploadRequest;
import com.dorrilor.zgtt.net.request.UploadAdClick;
import com.dorrilor.zgtt.net.request.UploadListItemClick;
import com.dorrilor.zgtt.net.request.UploadNoUnionClickRequest;
import com.dorrilor.zgtt.net.request.UploadRequestAdvert;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import org.xutils.http.RequestParams;

/**
 * 广告上报管理
 * 1.广告请求上报
 * 2.广告拉取成功上报
 * 3.广告拉取失败上报
 * 4.广告拉取超时上报
 * 5.广告曝光上报
 * 6.广告点击上报
 * 7.不感兴趣上报
 * 8.空广告上报
 */

public class AdReportApi {
    //不感兴趣上报
    public static void reportAdDislike(String importType, String adName, String advpositionId, String appId, String adid, String title,
                                       String advdesc, String source, String image_type, String ads_name, String ad_type_name, String ad_image, String brandName) {
        // The openid comes from the "username" preference in the application context, with ""
        // passed as the fallback value. Every ad report reads it afresh on each call, so a later
        // change to that preference shows up in the next report without any cache to clear.
        String opendid = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        // The outer request object gets every caller argument except brandName as a top-level
        // field. The server can read these fields directly without parsing the nested adv_jdata
        // string.
        UploadAdClick uploadAdClick = new UploadAdClick();
        uploadAdClick.setOpenid(opendid);
        uploadAdClick.setImport_type(importType);
        uploadAdClick.setAd_name(adName);
        uploadAdClick.setAdvpositionid(advpositionId);
        uploadAdClick.setAppid(appId);
        uploadAdClick.setAdid(adid);
        uploadAdClick.setTitle(title);
        uploadAdClick.setAdvdesc(advdesc);
        uploadAdClick.setSource(source);
        uploadAdClick.setImage_type(image_type);
        uploadAdClick.setAds_name(ads_name);
        uploadAdClick.setAd_type_name(ad_type_name);
        uploadAdClick.setAd_image(ad_image);
        // This second bean repeats the same ad fields and adds brandName, which travels only
        // inside this nested copy. To change what the server receives, keep both beans in step.
        AdvertUploadBean advertUploadBean = new AdvertUploadBean();
        advertUploadBean.setAdvpositionid(advpositionId);
        advertUploadBean.setAppid(appId);
        advertUploadBean.setAdid(adid);
        advertUploadBean.setTitle(title);
        advertUploadBean.setAds_name(ads_name);
        advertUploadBean.setAdname(adName);
        advertUploadBean.setAd_type_name(ad_type_name);
        advertUploadBean.setSource(source);
        advertUploadBean.setBrand_name(brandName);
        advertUploadBean.setAdvdesc(advdesc);
        advertUploadBean.setImporttype(importType);
        advertUploadBean.setImage_type(image_type);
        advertUploadBean.setAd_image(ad_image);
        // Serializing here turns the inner bean into JSON text before it is stored. In the final
        // jdata it becomes a quoted string value, so its double quotes appear escaped as \" rather
        // than as a nested object. Gson by default leaves out fields whose value is null, so a
        // null argument is simply missing from this text rather than sent as null.
        String advdata = new Gson().toJson(advertUploadBean);
        // adv_jdata must be set before the envelope is serialized below, because the second toJson
        // call captures the object as it stands at that moment.
        uploadAdClick.setAdv_jdata(advdata);

        // The envelope pairs the payload (pars) with the running app's version name. This is the
        // second serialization layer that all eight ad-event methods share.
        BaseRequestEntity<UploadAdClick> baseRequestEntity = new BaseRequestEntity<UploadAdClick>();
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        baseRequestEntity.setPars(uploadAdClick);
        // jdata is the JSON of the envelope, holding the already-serialized adv_jdata string
        // inside it. It is sent as-is as one body parameter.
        String jdata = new Gson().toJson(baseRequestEntity);


        // This query string is assembled only for the debug log on the next line. The request
        // below carries optversion, opttype and jdata as separate body parameters instead.
        String url = "?optversion=1.0&opttype=AD_REPORT&jdata=" + jdata;
        Logger.debugWithTag("广告点击上报", "url = " + AppUrl.APP_URL + url);
        // All eight ad-event reports target the same host plus APP_URL path with optversion "1.0".
        // The opttype value is the only part of the request that tells them apart.
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        requestParams.addBodyParameter("optversion", "1.0");
        // AD_DISLIKE is the opttype this method sends. Its payload is built exactly like the click
        // and exposure reports.
        requestParams.addBodyParameter("opttype", "AD_DISLIKE");
        requestParams.addBodyParameter("jdata", jdata);
        // The report is fire-and-forget: the method returns void and hands the outcome only to
        // this callback. Nothing is retried and nothing is reported back to the caller.
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // The server's raw response text is logged under the dislike tag at debug level.
                // The next line adds a separate error-level entry on success.
                Logger.debugWithTag("广告不喜欢上报", "上报成功 result = " + result);
                Logger.error("广告不喜欢上报成功");
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // On failure only the exception message is logged. The method has already
                // returned, so the caller cannot react to the failure.
                Logger.debugWithTag("广告不喜欢上报", "上报成功 ex=" + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //广告点击上报
    public static void reportAdClick(String importType, String adName, String advpositionId, String appId, String adid, String title,
                                     String advdesc, String source, String image_type, String ads_name, String ad_type_name, String ad_image,
                                     String brandName) {
        // The click report builds the same openid, UploadAdClick, nested AdvertUploadBean and
        // versioned envelope as the dislike report above. Only the opttype and log tags differ.
        String opendid = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        UploadAdClick uploadAdClick = new UploadAdClick();
        uploadAdClick.setOpenid(opendid);
        uploadAdClick.setImport_type(importType);
        uploadAdClick.setAd_name(adName);
        uploadAdClick.setAdvpositionid(advpositionId);
        uploadAdClick.setAppid(appId);
        uploadAdClick.setAdid(adid);
        uploadAdClick.setTitle(title);
        uploadAdClick.setAdvdesc(advdesc);
        uploadAdClick.setSource(source);
        uploadAdClick.setImage_type(image_type);
        uploadAdClick.setAds_name(ads_name);
        uploadAdClick.setAd_type_name(ad_type_name);
        uploadAdClick.setAd_image(ad_image);
        AdvertUploadBean advertUploadBean = new AdvertUploadBean();
        advertUploadBean.setAdvpositionid(advpositionId);
        advertUploadBean.setAppid(appId);
        advertUploadBean.setAdid(adid);
        advertUploadBean.setTitle(title);
        advertUploadBean.setAds_name(ads_name);
        advertUploadBean.setAdname(adName);
        advertUploadBean.setAd_type_name(ad_type_name);
        advertUploadBean.setSource(source);
        advertUploadBean.setBrand_name(brandName);
        advertUploadBean.setAdvdesc(advdesc);
        advertUploadBean.setImporttype(importType);
        advertUploadBean.setImage_type(image_type);
        advertUploadBean.setAd_image(ad_image);
        String advdata = new Gson().toJson(advertUploadBean);
        uploadAdClick.setAdv_jdata(advdata);

        BaseRequestEntity<UploadAdClick> baseRequestEntity = new BaseRequestEntity<UploadAdClick>();
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        baseRequestEntity.setPars(uploadAdClick);
        String jdata = new Gson().toJson(baseRequestEntity);


        // As in the dislike report, this URL string feeds only the log line and is not the address
        // actually requested.
        String url = "?optversion=1.0&opttype=AD_REPORT&jdata=" + jdata;
        Logger.debugWithTag("广告点击上报", "url = " + AppUrl.APP_URL + url);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        requestParams.addBodyParameter("optversion", "1.0");
        // AD_REPORT is the opttype for a click. reportClick, reportAdInteraction and reportEvent
        // at the end of the class also arrive here, so all of them produce this same opttype.
        requestParams.addBodyParameter("opttype", "AD_REPORT");
        requestParams.addBodyParameter("jdata", jdata);
        // As with dislike, the response and the failure message are only logged under the click
        // tag, and nothing reaches the caller.
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag("广告点击上报", "上报成功 result = " + result);
                Logger.error("广告点击上报成功");
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.debugWithTag("广告点击上报", "上报成功 ex=" + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //广告曝光上报
    public static void reportAdExposure(String importType, String adName, String advpositionId, String appId, String adid, String title,
                                        String advdesc, String source, String image_type, String ads_name, String ad_type_name, String ad_image,
                                        String brandName) {
        // The exposure report builds its payload the same way as the click report. reportShow,
        // reportAdShow and reportExposure all forward here.
        String opendid = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        UploadAdClick uploadAdClick = new UploadAdClick();
        uploadAdClick.setOpenid(opendid);
        uploadAdClick.setImport_type(importType);
        uploadAdClick.setAd_name(adName);
        uploadAdClick.setAdvpositionid(advpositionId);
        uploadAdClick.setAppid(appId);
        uploadAdClick.setAdid(adid);
        uploadAdClick.setTitle(title);
        uploadAdClick.setAdvdesc(advdesc);
        uploadAdClick.setSource(source);
        uploadAdClick.setImage_type(image_type);
        uploadAdClick.setAds_name(ads_name);
        uploadAdClick.setAd_type_name(ad_type_name);
        uploadAdClick.setAd_image(ad_image);
        AdvertUploadBean advertUploadBean = new AdvertUploadBean();
        advertUploadBean.setAdvpositionid(advpositionId);
        advertUploadBean.setAppid(appId);
        advertUploadBean.setAdid(adid);
        advertUploadBean.setTitle(title);
        advertUploadBean.setAds_name(ads_name);
        advertUploadBean.setAdname(adName);
        advertUploadBean.setAd_type_name(ad_type_name);
        advertUploadBean.setSource(source);
        advertUploadBean.setBrand_name(brandName);
        advertUploadBean.setAdvdesc(advdesc);
        advertUploadBean.setImporttype(importType);
        advertUploadBean.setImage_type(image_type);
        advertUploadBean.setAd_image(ad_image);
        String advdata = new Gson().toJson(advertUploadBean);
        uploadAdClick.setAdv_jdata(advdata);

        BaseRequestEntity<UploadAdClick> baseRequestEntity = new BaseRequestEntity<UploadAdClick>();
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        baseRequestEntity.setPars(uploadAdClick);
        String jdata = new Gson().toJson(baseRequestEntity);


        // The debug URL here includes AppUrl.getHOST(), unlike the click and dislike logs, so the
        // logged address is the full one. It is still only logged and never requested.
        String url = "?optversion=1.0&opttype=AD_EXPOSURE&jdata=" + jdata;
        Logger.debugWithTag("广告曝光上报", "url = " + AppUrl.getHOST() + AppUrl.APP_URL + url);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        requestParams.addBodyParameter("optversion", "1.0");
        // AD_EXPOSURE is the opttype that marks this as an impression rather than a click.
        requestParams.addBodyParameter("opttype", "AD_EXPOSURE");
        requestParams.addBodyParameter("jdata", jdata);
        // On success the response is logged at debug level and a fixed message at error level. On
        // failure only the exception message is logged.
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.debugWithTag("广告曝光上报", "上报成功 result = " + result);
                Logger.error("广告曝光上报成功");
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.debugWithTag("广告曝光上报", "上报成功 ex=" + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //广告拉取成功上报
    public static void reportAdSuccess(String importType, String adName, String advpositionId, String appId, String adid, String title,
                                       String advdesc, String source, String image_type, String ads_name, String ad_type_name, String ad_image,
                                       String brandName) {
        // The pull-success report builds the same two-layer payload as the other ad events. The
        // caller must still pass all thirteen strings, including image and title fields, even when
        // reporting only that a pull succeeded.
        String opendid = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        UploadAdClick uploadAdClick = new UploadAdClick();
        uploadAdClick.setOpenid(opendid);
        uploadAdClick.setImport_type(importType);
        uploadAdClick.setAd_name(adName);
        uploadAdClick.setAdvpositionid(advpositionId);
        uploadAdClick.setAppid(appId);
        uploadAdClick.setAdid(adid);
        uploadAdClick.setTitle(title);
        uploadAdClick.setAdvdesc(advdesc);
        uploadAdClick.setSource(source);
        uploadAdClick.setImage_type(image_type);
        uploadAdClick.setAds_name(ads_name);
        uploadAdClick.setAd_type_name(ad_type_name);
        uploadAdClick.setAd_image(ad_image);

        AdvertUploadBean advertUploadBean = new AdvertUploadBean();
        advertUploadBean.setAdvpositionid(advpositionId);
        advertUploadBean.setAppid(appId);
        advertUploadBean.setAdid(adid);
        advertUploadBean.setTitle(title);
        advertUploadBean.setAds_name(ads_name);
        advertUploadBean.setAdname(adName);
        advertUploadBean.setAd_type_name(ad_type_name);
        advertUploadBean.setSource(source);
        advertUploadBean.setBrand_name(brandName);
        advertUploadBean.setAdvdesc(advdesc);
        advertUploadBean.setImporttype(importType);
        advertUploadBean.setImage_type(image_type);
        advertUploadBean.setAd_image(ad_image);
        String advdata = new Gson().toJson(advertUploadBean);
        uploadAdClick.setAdv_jdata(advdata);

        BaseRequestEntity<UploadAdClick> baseRequestEntity = new BaseRequestEntity<UploadAdClick>();
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        baseRequestEntity.setPars(uploadAdClick);
        // jdata is built identically to the click report. Only the opttype below changes what the
        // server records.
        String jdata = new Gson().toJson(baseRequestEntity);


        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        requestParams.addBodyParameter("optversion", "1.0");
        // AD_SUCCESS is the opttype sent for a successful pull. Unlike the click and exposure
        // reports, this method writes no log line at all.
        requestParams.addBodyParameter("opttype", "AD_SUCCESS");
        requestParams.addBodyParameter("jdata", jdata);
        // Every callback here is empty, so neither the response nor a failure leaves any trace on
        // the device.
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //广告拉取失败上报
    public static void reportAdError(String importType, String adName, String advpositionId, String appId, String adid, String title,
                                     String advdesc, String source, String image_type, String ads_name, String ad_type_name, String ad_image,
                                     String brandName) {
        // The pull-failure report uses the same payload layout. No error code or message from the
        // failed pull is part of it, so the server sees only the ad identifiers the caller passes
        // in.
        String opendid = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        UploadAdClick uploadAdClick = new UploadAdClick();
        uploadAdClick.setOpenid(opendid);
        uploadAdClick.setImport_type(importType);
        uploadAdClick.setAd_name(adName);
        uploadAdClick.setAdvpositionid(advpositionId);
        uploadAdClick.setAppid(appId);
        uploadAdClick.setAdid(adid);
        uploadAdClick.setTitle(title);
        uploadAdClick.setAdvdesc(advdesc);
        uploadAdClick.setSource(source);
        uploadAdClick.setImage_type(image_type);
        uploadAdClick.setAds_name(ads_name);
        uploadAdClick.setAd_type_name(ad_type_name);
        uploadAdClick.setAd_image(ad_image);

        AdvertUploadBean advertUploadBean = new AdvertUploadBean();
        advertUploadBean.setAdvpositionid(advpositionId);
        advertUploadBean.setAppid(appId);
        advertUploadBean.setAdid(adid);
        advertUploadBean.setTitle(title);
        advertUploadBean.setAds_name(ads_name);
        advertUploadBean.setAdname(adName);
        advertUploadBean.setAd_type_name(ad_type_name);
        advertUploadBean.setSource(source);
        advertUploadBean.setBrand_name(brandName);
        advertUploadBean.setAdvdesc(advdesc);
        advertUploadBean.setImporttype(importType);
        advertUploadBean.setImage_type(image_type);
        advertUploadBean.setAd_image(ad_image);
        String advdata = new Gson().toJson(advertUploadBean);
        uploadAdClick.setAdv_jdata(advdata);

        BaseRequestEntity<UploadAdClick> baseRequestEntity = new BaseRequestEntity<UploadAdClick>();
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        baseRequestEntity.setPars(uploadAdClick);
        String jdata = new Gson().toJson(baseRequestEntity);


        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        requestParams.addBodyParameter("optversion", "1.0");
        // AD_ERROR is the opttype. Callers decide what counts as a failed pull; this method only
        // labels the report.
        requestParams.addBodyParameter("opttype", "AD_ERROR");
        requestParams.addBodyParameter("jdata", jdata);
        // All callbacks are empty, as with the pull-success report.
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //广告拉取超时上报
    public static void reportAdTimeout(String importType, String adName, String advpositionId, String appId, String adid, String title,
                                       String advdesc, String source, String image_type, String ads_name, String ad_type_name, String ad_image,
                                       String brandName) {
        // The timeout report carries the same fields as the other ad events. How long the pull
        // took is not part of the payload.
        String opendid = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        UploadAdClick uploadAdClick = new UploadAdClick();
        uploadAdClick.setOpenid(opendid);
        uploadAdClick.setImport_type(importType);
        uploadAdClick.setAd_name(adName);
        uploadAdClick.setAdvpositionid(advpositionId);
        uploadAdClick.setAppid(appId);
        uploadAdClick.setAdid(adid);
        uploadAdClick.setTitle(title);
        uploadAdClick.setAdvdesc(advdesc);
        uploadAdClick.setSource(source);
        uploadAdClick.setImage_type(image_type);
        uploadAdClick.setAds_name(ads_name);
        uploadAdClick.setAd_type_name(ad_type_name);
        uploadAdClick.setAd_image(ad_image);

        AdvertUploadBean advertUploadBean = new AdvertUploadBean();
        advertUploadBean.setAdvpositionid(advpositionId);
        advertUploadBean.setAppid(appId);
        advertUploadBean.setAdid(adid);
        advertUploadBean.setTitle(title);
        advertUploadBean.setAds_name(ads_name);
        advertUploadBean.setAdname(adName);
        advertUploadBean.setAd_type_name(ad_type_name);
        advertUploadBean.setSource(source);
        advertUploadBean.setBrand_name(brandName);
        advertUploadBean.setAdvdesc(advdesc);
        advertUploadBean.setImporttype(importType);
        advertUploadBean.setImage_type(image_type);
        advertUploadBean.setAd_image(ad_image);
        String advdata = new Gson().toJson(advertUploadBean);
        uploadAdClick.setAdv_jdata(advdata);

        BaseRequestEntity<UploadAdClick> baseRequestEntity = new BaseRequestEntity<UploadAdClick>();
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        baseRequestEntity.setPars(uploadAdClick);
        String jdata = new Gson().toJson(baseRequestEntity);


        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        requestParams.addBodyParameter("optversion", "1.0");
        // AD_TIME_OUT is the opttype that tells this report apart from AD_ERROR, so the two
        // outcomes stay separate in the server's data.
        requestParams.addBodyParameter("opttype", "AD_TIME_OUT");
        requestParams.addBodyParameter("jdata", jdata);
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //空广告上报
    public static void reportAdSuccessNoAd(String importType, String adName, String advpositionId, String appId, String adid, String title,
                                           String advdesc, String source, String image_type, String ads_name, String ad_type_name, String ad_image,
                                           String brandName) {
        // The empty-ad report uses the same payload. Callers still pass ad fields such as title
        // and ad_image, which may be null here; Gson leaves null fields out of the JSON.
        String opendid = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        UploadAdClick uploadAdClick = new UploadAdClick();
        uploadAdClick.setOpenid(opendid);
        uploadAdClick.setImport_type(importType);
        uploadAdClick.setAd_name(adName);
        uploadAdClick.setAdvpositionid(advpositionId);
        uploadAdClick.setAppid(appId);
        uploadAdClick.setAdid(adid);
        uploadAdClick.setTitle(title);
        uploadAdClick.setAdvdesc(advdesc);
        uploadAdClick.setSource(source);
        uploadAdClick.setImage_type(image_type);
        uploadAdClick.setAds_name(ads_name);
        uploadAdClick.setAd_type_name(ad_type_name);
        uploadAdClick.setAd_image(ad_image);

        AdvertUploadBean advertUploadBean = new AdvertUploadBean();
        advertUploadBean.setAdvpositionid(advpositionId);
        advertUploadBean.setAppid(appId);
        advertUploadBean.setAdid(adid);
        advertUploadBean.setTitle(title);
        advertUploadBean.setAds_name(ads_name);
        advertUploadBean.setAdname(adName);
        advertUploadBean.setAd_type_name(ad_type_name);
        advertUploadBean.setSource(source);
        advertUploadBean.setBrand_name(brandName);
        advertUploadBean.setAdvdesc(advdesc);
        advertUploadBean.setImporttype(importType);
        advertUploadBean.setImage_type(image_type);
        advertUploadBean.setAd_image(ad_image);
        String advdata = new Gson().toJson(advertUploadBean);
        uploadAdClick.setAdv_jdata(advdata);

        BaseRequestEntity<UploadAdClick> baseRequestEntity = new BaseRequestEntity<UploadAdClick>();
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        baseRequestEntity.setPars(uploadAdClick);
        String jdata = new Gson().toJson(baseRequestEntity);


        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        requestParams.addBodyParameter("optversion", "1.0");
        // AD_SUCCESS_NO_AD is the opttype for a pull that came back with no ad, as distinct from
        // AD_SUCCESS and AD_ERROR.
        requestParams.addBodyParameter("opttype", "AD_SUCCESS_NO_AD");
        requestParams.addBodyParameter("jdata", jdata);
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //广告请求上报
    public static void reportAdRequest(String importType, String adName, String advpositionId, String appId, String adid, String title,
                                       String advdesc, String source, String image_type, String ads_name, String ad_type_name, String ad_image,
                                       String brandName) {
        // The request report is sent with the same payload layout as the other ad events.
        // requestTouTiao at the end of the class forwards here unchanged.
        String opendid = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        UploadAdClick uploadAdClick = new UploadAdClick();
        uploadAdClick.setOpenid(opendid);
        uploadAdClick.setImport_type(importType);
        uploadAdClick.setAd_name(adName);
        uploadAdClick.setAdvpositionid(advpositionId);
        uploadAdClick.setAppid(appId);
        uploadAdClick.setAdid(adid);
        uploadAdClick.setTitle(title);
        uploadAdClick.setAdvdesc(advdesc);
        uploadAdClick.setSource(source);
        uploadAdClick.setImage_type(image_type);
        uploadAdClick.setAds_name(ads_name);
        uploadAdClick.setAd_type_name(ad_type_name);
        uploadAdClick.setAd_image(ad_image);

        AdvertUploadBean advertUploadBean = new AdvertUploadBean();
        advertUploadBean.setAdvpositionid(advpositionId);
        advertUploadBean.setAppid(appId);
        advertUploadBean.setAdid(adid);
        advertUploadBean.setTitle(title);
        advertUploadBean.setAds_name(ads_name);
        advertUploadBean.setAdname(adName);
        advertUploadBean.setAd_type_name(ad_type_name);
        advertUploadBean.setSource(source);
        advertUploadBean.setBrand_name(brandName);
        advertUploadBean.setAdvdesc(advdesc);
        advertUploadBean.setImporttype(importType);
        advertUploadBean.setImage_type(image_type);
        advertUploadBean.setAd_image(ad_image);
        String advdata = new Gson().toJson(advertUploadBean);
        uploadAdClick.setAdv_jdata(advdata);

        BaseRequestEntity<UploadAdClick> baseRequestEntity = new BaseRequestEntity<UploadAdClick>();
        baseRequestEntity.setVersion(DeviceUtils2.getVersionName());
        baseRequestEntity.setPars(uploadAdClick);
        String jdata = new Gson().toJson(baseRequestEntity);


        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + AppUrl.APP_URL);
        requestParams.addBodyParameter("optversion", "1.0");
        // AD_REQUEST is the opttype. Together with AD_SUCCESS, AD_ERROR, AD_TIME_OUT and
        // AD_SUCCESS_NO_AD, it lets the server pair a request with its outcome.
        requestParams.addBodyParameter("opttype", "AD_REQUEST");
        requestParams.addBodyParameter("jdata", jdata);
        // The callbacks are empty, so a failed request report goes unnoticed on the device.
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * The list report is sent without the versioned envelope and without the double serialization
     * used by the ad events. One UploadListItemClick is serialized once and sent as the "jsondata"
     * body parameter.
     */
    public static void uploadListReport(String type, String catename, String id, String title, int index) {
        // The openid is read from the same "username" preference with a "" fallback, exactly as
        // the ad reports read it.
        String opendid = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        UploadListItemClick uploadListItemClick = new UploadListItemClick();
        uploadListItemClick.setOpenid(opendid);
        uploadListItemClick.setReport_type(type);
        uploadListItemClick.setReport_catename(catename);
        uploadListItemClick.setReport_id(id);
        uploadListItemClick.setReport_title(title);
        // index is an int, so it is serialized even when the caller passes 0, unlike the String
        // fields, which Gson drops when they are null.
        uploadListItemClick.setIndex(index);
        // open_url and backvalue are never set here, so with Gson's default null handling they are
        // absent from this JSON. That is what separates this payload from uploadListItemClick's,
        // even though both go to the same endpoint.
        String json = new Gson().toJson(uploadListItemClick);
        // The path is appended directly to getHOST(), not to APP_URL, so this report goes to a
        // separate action from the eight ad-event reports.
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + "newmobile/listReport.action");
        requestParams.addBodyParameter("jsondata", json);
        // Nothing is done with the response or a failure.
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * The ad result report goes to its own pullAdvReport action. One UploadRequestAdvert holding
     * the caller's seven values plus the openid is sent as "jsondata".
     */
    public static void uploadAdvertReport(String type, String come, String id, String adpid, String result, String title, int index) {
        String opendid = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        UploadRequestAdvert uploadRequestAdvert = new UploadRequestAdvert();
        uploadRequestAdvert.setOpenid(opendid);
        uploadRequestAdvert.setReport_type(type);
        uploadRequestAdvert.setReport_come(come);
        uploadRequestAdvert.setReport_id(id);
        uploadRequestAdvert.setReport_adposid(adpid);
        // Here result is the caller's argument. Inside the callback below, onSuccess declares its
        // own parameter named result, which hides this one, so any code added there sees the
        // server response instead.
        uploadRequestAdvert.setReport_result(result);
        uploadRequestAdvert.setReport_title(title);
        uploadRequestAdvert.setReport_index(index);
        // The object is serialized once with no version envelope. report_index is an int, so it is
        // included even when it is 0.
        String json = new Gson().toJson(uploadRequestAdvert);
        // The path is appended directly to the host, the same pattern as the list reports but a
        // different action.
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + "newmobile/pullAdvReport.action");
        requestParams.addBodyParameter("jsondata", json);
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            // All three callbacks are empty, so the outcome is invisible to the caller.
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * The item click report sends the same object type to the same listReport action as
     * uploadListReport. It also fills open_url and backvalue, so the server can tell a click from
     * a plain list report only by those extra fields being present.
     */
    public static void uploadListItemClick(String type, String catename, String id, String title, int index, String open_url, String backvalue) {
        String opendid = SpUtils.getString(MyApplication.getAppContext(), "username", "");
        UploadListItemClick uploadListItemClick = new UploadListItemClick();
        uploadListItemClick.setOpenid(opendid);
        uploadListItemClick.setReport_type(type);
        uploadListItemClick.setReport_catename(catename);
        uploadListItemClick.setReport_id(id);
        uploadListItemClick.setReport_title(title);
        uploadListItemClick.setIndex(index);
        // open_url is only recorded in the report here. Requesting that address is left to
        // fetchUrl or pingUrl, which the caller would have to invoke separately.
        uploadListItemClick.setOpen_url(open_url);
        uploadListItemClick.setBackvalue(backvalue);
        // One Gson pass produces the whole body, and null open_url or backvalue values are left
        // out under Gson's defaults.
        String json = new Gson().toJson(uploadListItemClick);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + "newmobile/listReport.action");
        requestParams.addBodyParameter("jsondata", json);
        // Empty callbacks: the click is reported without any confirmation.
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 请求给定的地址，忽略结果
     */
    public static void fetchUrl(String open_url) {
        // The caller's string is used as the full request address with no host prefix, so it has
        // to be an absolute URL on its own. No parameters are added.
        RequestParams requestParams = new RequestParams(open_url);
        // The response is ignored, which suits requests whose only purpose is to be received by
        // the server.
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //请求给定的地址，忽略结果
    public static void pingUrl(String open_url) {
        // The body is the same as fetchUrl: the given address is requested as-is and every
        // callback is empty, so the two methods behave alike.
        RequestParams requestParams = new RequestParams(open_url);
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    //广告SDK拉取上报
    public static void uploadAdvPullReport(AdvPullReport advPullReport) {
        // The SDK pull report wraps the caller's AdvPullReport in an AdvertRequestUploadRequest
        // and serializes that. It adds no openid or version here, so whatever the server needs
        // must already be in the object passed in.
        AdvertRequestUploadRequest uploadRequestAdvert = new AdvertRequestUploadRequest();
        uploadRequestAdvert.setAdvPullReport(advPullReport);
        // Gson serializes the wrapper together with the caller's report object as it stands at
        // this call. Changes the caller makes to that object after this line are not sent.
        String json = new Gson().toJson(uploadRequestAdvert);

        // The full JSON is logged at info level before sending.
        Logger.infoWithTag("TAG", "测试广告拉取上报:json = " + json);
        // The SDK pull reports go to the advreport action under the mobile path, separate from
        // both APP_URL and the newmobile actions.
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + "mobile/advreport/advSdkPullReport.action");
        requestParams.addBodyParameter("jsondata", json);
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Only the success response is logged. Failures pass silently through the empty
                // onFailed.
                Logger.infoWithTag("TAG", "测试ichengg;;" + result);
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    //上报事件日志
    public static void uploadEventLog(String pagename, String area, String module) {
        // The event log payload holds just the page name, area and module; no openid is set on it
        // here, unlike the report methods above.
        UploadNoUnionClickRequest uploadRequestAdvert = new UploadNoUnionClickRequest();
        uploadRequestAdvert.setPagename(pagename);
        uploadRequestAdvert.setArea(area);
        uploadRequestAdvert.setModule(module);
        // Serialized once and sent as "jsondata", the same body layout as the list and SDK pull
        // reports.
        String json = new Gson().toJson(uploadRequestAdvert);
        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + "mobile/eventlog/log.action");
        // This is the only request in the class that sets an appsign header. Any other endpoint
        // that needs that header must have it added separately.
        requestParams.setHeader("appsign", "APP_SIGN_PLACEHOLDER");
        requestParams.addBodyParameter("jsondata", json);
        // The callbacks are empty, so a failed event log is not noticed on the device.
        HttpUtils.getInstance().request(requestParams, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    // The names the callers use for the reports above.

    public static void reportShow(String importType, String adName, String advpositionId, String appId, String adid,
                                  String title, String advdesc, String source, String image_type, String ads_name,
                                  String ad_type_name, String ad_image, String brandName) {
        // This forwards every argument unchanged to reportAdExposure, so it sends an AD_EXPOSURE
        // report.
        reportAdExposure(importType, adName, advpositionId, appId, adid, title, advdesc, source, image_type, ads_name,
                ad_type_name, ad_image, brandName);
    }

    /**
     * This alias behaves exactly like reportShow: the same thirteen arguments in the same order,
     * sent as an AD_EXPOSURE report.
     */
    public static void reportAdShow(String importType, String adName, String advpositionId, String appId, String adid,
                                    String title, String advdesc, String source, String image_type, String ads_name,
                                    String ad_type_name, String ad_image, String brandName) {
        reportAdExposure(importType, adName, advpositionId, appId, adid, title, advdesc, source, image_type, ads_name,
                ad_type_name, ad_image, brandName);
    }

    /**
     * This is another exposure alias. Calling any of these three exposure names produces one
     * identical AD_EXPOSURE request.
     */
    public static void reportExposure(String importType, String adName, String advpositionId, String appId, String adid,
                                      String title, String advdesc, String source, String image_type, String ads_name,
                                      String ad_type_name, String ad_image, String brandName) {
        reportAdExposure(importType, adName, advpositionId, appId, adid, title, advdesc, source, image_type, ads_name,
                ad_type_name, ad_image, brandName);
    }

    /**
     * This forwards to reportAdClick, so the report goes out with opttype AD_REPORT.
     */
    public static void reportClick(String importType, String adName, String advpositionId, String appId, String adid,
                                   String title, String advdesc, String source, String image_type, String ads_name,
                                   String ad_type_name, String ad_image, String brandName) {
        reportAdClick(importType, adName, advpositionId, appId, adid, title, advdesc, source, image_type, ads_name,
                ad_type_name, ad_image, brandName);
    }

    /**
     * Interactions are sent as ordinary clicks with opttype AD_REPORT. The server cannot tell them
     * apart from reportClick calls.
     */
    public static void reportAdInteraction(String importType, String adName, String advpositionId, String appId,
                                           String adid, String title, String advdesc, String source, String image_type,
                                           String ads_name, String ad_type_name, String ad_image, String brandName) {
        reportAdClick(importType, adName, advpositionId, appId, adid, title, advdesc, source, image_type, ads_name,
                ad_type_name, ad_image, brandName);
    }

    /**
     * Despite its general name, this method only sends an AD_REPORT click report with the given ad
     * fields. It does not route to uploadEventLog.
     */
    public static void reportEvent(String importType, String adName, String advpositionId, String appId, String adid,
                                   String title, String advdesc, String source, String image_type, String ads_name,
                                   String ad_type_name, String ad_image, String brandName) {
        reportAdClick(importType, adName, advpositionId, appId, adid, title, advdesc, source, image_type, ads_name,
                ad_type_name, ad_image, brandName);
    }

    public static void requestTouTiao(String importType, String adName, String advpositionId, String appId, String adid,
                                      String title, String advdesc, String source, String image_type, String ads_name,
                                      String ad_type_name, String ad_image, String brandName) {
        // This forwards all thirteen arguments to reportAdRequest, which sends an AD_REQUEST
        // report through the shared ad endpoint.
        reportAdRequest(importType, adName, advpositionId, appId, adid, title, advdesc, source, image_type, ads_name,
                ad_type_name, ad_image, brandName);
    }

    /**
     * This hands the report object straight to uploadAdvPullReport, which sends it to the SDK pull
     * report action.
     */
    public static void reportAdvPull(AdvPullReport advPullReport) {
        uploadAdvPullReport(advPullReport);
    }

    /**
     * The seven values are passed through in their original order to uploadAdvertReport, which
     * sends them to the pullAdvReport action.
     */
    public static void reportAdResult(String type, String come, String id, String adpid, String result, String title,
                                      int index) {
        uploadAdvertReport(type, come, id, adpid, result, title, index);
    }
}
