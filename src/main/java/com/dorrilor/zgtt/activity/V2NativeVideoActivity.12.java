package com.dorrilor.zgtt.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.aub;
import com.dorrilor.zgtt.adapter.VideoAdAdapter4;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.ArticalInfoResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Native video detail screen. It swaps ad slots in its list adapter and loads interstitial ads
 * from several providers. Every replacement ad gets the slot's index, ad time, read count and hot
 * flag before it enters the adapter.
 */
public class V2NativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.OnFreshListener {

    /**
     * Receives replaceItem from every provider callback, so it must be set before any ad request
     * returns.
     */
    private VideoAdAdapter4 adapter;
    /**
     * Read again inside every callback rather than captured, so if this field is reassigned before
     * a response arrives, the callback uses the new config's posid, pic mode and appid.
     */
    private AdvertEntity replaceAdvert;

    /**
     * 刷新广告
     */
    public void loadReplaceAdvert(final int position, final int index, final String adTime, final String readCount, final int isHot) {
        // Replaces the ad at position with a fresh one, chosen first by provider_code and then by
        // ad_type ("sdk" or "api"). replaceAdvert, its provider_code and its ad_type must be
        // non-null, because equals is called on them. A combination with no branch or an empty one
        // (baidu api, zy sdk, in_zy sdk) requests nothing. On failure the slot keeps its current
        // ad and nothing retries.
        Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 请求广告=============点击更换广告");
        if (replaceAdvert.getProvider_code().equals("toutiao")) {
            // 获取广告
            if (replaceAdvert.getAd_type().equals("sdk")){
                ats.EA().a(mContext, replaceAdvert.getAd_posid(), replaceAdvert.getAd_pic_mode(), new asz.h<atz>() {
                    @Override
                    public void onADReqSuccess(atz ttNativeAd) {
                        ttNativeAd.setIndex(index);
                        ttNativeAd.setAd_time(adTime);
                        ttNativeAd.setReadcount(readCount);
                        ttNativeAd.setIs_hot(isHot);
                        // Only a non-zero pic mode is passed to dx. With 0, dx is not called and
                        // the ad keeps what the request built.
                        if (replaceAdvert.getAd_pic_mode() != 0){
                            ttNativeAd.dx(replaceAdvert.getAd_pic_mode());
                        }
                        // A null or empty appid leaves the ad's app id as returned by the request.
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())){
                            ttNativeAd.setAppId(replaceAdvert.getAd_appid());
                        }
                        // position was fixed when loadReplaceAdvert was called. If the list shifts
                        // before the response arrives, the new ad still lands at that old index.
                        adapter.replaceItem(position, ttNativeAd);
                    }

                    // Failure is ignored here, so the slot keeps its current ad.
                    @Override
                    public void onADReqFailed(String errMsg) {

                    }
                });
            }else if (replaceAdvert.getAd_type().equals("api")){
                // The api request sends appid and posid plus the fixed arguments 690 and 388. The
                // sdk request sends posid and pic mode instead.
                ats.EE().a(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), 690, 388,
                        new asz.g<aty>() {
                            @Override
                            public void onADReqSuccess(final aty imageAd) {
                                imageAd.setIndex(index);
                                imageAd.setAd_time(adTime);
                                imageAd.setReadcount(readCount);
                                imageAd.setIs_hot(isHot);
                                if (replaceAdvert.getAd_pic_mode() != 0){
                                    imageAd.dx(replaceAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())){
                                    imageAd.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position, imageAd);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
                            }
                        });
            }

        } else if (replaceAdvert.getProvider_code().equals("gdt")) {
            if (replaceAdvert.getAd_type().equals("sdk")){
                ats.EB().a(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new asz.d<atw>() {
                    @Override
                    public void onADReqSuccess(final atw gdtViewHolder) {
                        // A null result is dropped and the slot stays as it is.
                        if(gdtViewHolder != null){
                            gdtViewHolder.setIndex(index);
                            gdtViewHolder.setAd_time(adTime);
                            gdtViewHolder.setReadcount(readCount);
                            gdtViewHolder.setIs_hot(isHot);
                            if (replaceAdvert.getAd_pic_mode() != 0){
                                gdtViewHolder.dx(replaceAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())){
                                gdtViewHolder.setAppId(replaceAdvert.getAd_appid());
                            }
                            adapter.replaceItem(position, gdtViewHolder);

                        }

                    }

                    @Override
                    public void onADReqFailed(String errMsg) { // 广告请求失败的回调方法。
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                    }
                });
            }else if (replaceAdvert.getAd_type().equals("api")){
                // The gdt api request also sends the bundle id before appid and posid.
                ats.EF().a(mContext, replaceAdvert.getAd_bundleld(), replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new asz.c<atv>() {
                    @Override
                    public void onADReqSuccess(final atv nativeAdItem) {
                        if(nativeAdItem != null){
                            nativeAdItem.setIndex(index);
                            nativeAdItem.setAd_time(adTime);
                            nativeAdItem.setReadcount(readCount);
                            nativeAdItem.setIs_hot(isHot);
                            if (replaceAdvert.getAd_pic_mode() != 0){
                                nativeAdItem.dx(replaceAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())){
                                nativeAdItem.setAppId(replaceAdvert.getAd_appid());
                            }
                            adapter.replaceItem(position, nativeAdItem);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                    }
                });
            }

        } else if (replaceAdvert.getProvider_code().equals("baidu")) {
            if (replaceAdvert.getAd_type().equals("sdk")){
                /* 百度广告上报 */
                AdvPullReport advPullReport = new AdvPullReport();
                // Each baidu sdk request produces two pull reports: this one, sent before the
                // request with no event, and a second from the callback tagged adpull_req_success
                // or adpull_req_fail. The click count comes from getAdClickCountBD_ZXR.
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                advPullReport.setImporttype("native_video_detail_render");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(advPullReport);
                // Page title, content category, label and user sex are read from MyApplication at
                // request time, not when the response arrives.
                ats.EG().a(
                        mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(),
                        MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(),
                        MyApplication.getUSER_SEX(), new asz.b<att>() {
                            @Override
                            public void onADReqSuccess(att brandBaiduItem) {
                                /* 百度广告上报 */
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                                advPullReport.setImporttype("native_video_detail_render");
                                advPullReport.setAd_type_name("bd_sdk");
                                advPullReport.setAdname("百度sdk");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                                brandBaiduItem.setIndex(index);
                                brandBaiduItem.setAd_time(adTime);
                                brandBaiduItem.setReadcount(readCount);
                                brandBaiduItem.setIs_hot(isHot);
                                if (replaceAdvert.getAd_pic_mode() != 0){
                                    brandBaiduItem.dx(replaceAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())){
                                    brandBaiduItem.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position, brandBaiduItem);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                                advPullReport.setImporttype("native_video_detail_render");
                                advPullReport.setAd_type_name("bd_sdk");
                                advPullReport.setAdname("百度sdk");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_fail");
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }
                        });
            } else if (replaceAdvert.getAd_type().equals("api")){

            }
        } else if (replaceAdvert.getProvider_code().equals("baidu_ai")) {
            /* 百度广告上报 */
            if (replaceAdvert.getAd_type().equals("sdk")){
                // Same report sequence as the baidu branch, but tagged bd_ai, with the click count
                // taken from getAdClickCountBD_MB.
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(1);
                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                advPullReport.setImporttype("native_video_detail_render");
                advPullReport.setAd_type_name("bd_ai");
                advPullReport.setAdname("百度ai");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                // Uses c on the same EG object that the baidu branch calls a on.
                ats.EG().c(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(),
                        MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(),
                        MyApplication.getUSER_SEX(),
                        new asz.b<att>() {
                            @Override
                            public void onADReqSuccess(att brandAdItem) {
                                /* 百度广告上报 */
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                                advPullReport.setImporttype("native_video_detail_render");
                                advPullReport.setAd_type_name("bd_ai");
                                advPullReport.setAdname("百度ai");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                                brandAdItem.setIndex(index);
                                brandAdItem.setAd_time(adTime);
                                brandAdItem.setReadcount(readCount);
                                // This branch never calls dx, so ad_pic_mode has no effect on
                                // baidu_ai ads.
                                brandAdItem.setIs_hot(isHot);
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())){
                                    brandAdItem.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position, brandAdItem);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(1);
                                advPullReport.setAdvpositionid(replaceAdvert.getAd_posid());
                                advPullReport.setImporttype("native_video_detail_render");
                                advPullReport.setAd_type_name("bd_ai");
                                advPullReport.setAdname("百度ai");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                // This branch reports failure as "adpull_req_failed" and attaches
                                // errMsg. The baidu sdk branch uses "adpull_req_fail" with no
                                // message.
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(errMsg);
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                            }
                        });
            }
        }else if (replaceAdvert.getProvider_code().equals("zy")) {
            if (replaceAdvert.getAd_type().equals("sdk")){

            }else if (replaceAdvert.getAd_type().equals("api")){
                // username falls back to "" when it is not stored. The device id is read through
                // the application context, not mContext.
                ats.Ey().b(replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
                            @Override
                            public void onADReqSuccess(Object baseAdvert) {
                                // The zy callback is untyped. The result is cast to aub, so any
                                // other type throws ClassCastException here.
                                fillZyAd((aub) baseAdvert);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }

                            // Declared on the anonymous callback, so it is reachable only from
                            // onADReqSuccess above. It captures index, adTime, readCount, isHot
                            // and position from the enclosing call.
                            public void fillZyAd(aub zyAdViewHolder) {
                                zyAdViewHolder.setIndex(index);
                                zyAdViewHolder.setAd_time(adTime);
                                zyAdViewHolder.setReadcount(readCount);
                                zyAdViewHolder.setIs_hot(isHot);
                                if (replaceAdvert.getAd_pic_mode() != 0){
                                    zyAdViewHolder.dx(replaceAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())){
                                    zyAdViewHolder.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position, zyAdViewHolder);
                            }
                        });
            }
        }else if (replaceAdvert.getProvider_code().equals("in_zy")){
            if (replaceAdvert.getAd_type().equals("sdk")){

            }else if (replaceAdvert.getAd_type().equals("api")){
                ats.Ez().a(replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(),
                        SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                        DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
                            @Override
                            public void onADReqSuccess(Object baseAdvert) {
                                // Same untyped callback as zy; here the result is cast to atx.
                                fillInZyAd((atx) baseAdvert);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + errMsg);
                            }

                            public void fillInZyAd(atx nativeInteractionHolder) {
                                nativeInteractionHolder.setIndex(index);
                                nativeInteractionHolder.setAd_time(adTime);
                                nativeInteractionHolder.setReadcount(readCount);
                                nativeInteractionHolder.setIs_hot(isHot);
                                if (replaceAdvert.getAd_pic_mode() != 0){
                                    nativeInteractionHolder.dx(replaceAdvert.getAd_pic_mode());
                                }
                                if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())){
                                    nativeInteractionHolder.setAppId(replaceAdvert.getAd_appid());
                                }
                                adapter.replaceItem(position, nativeInteractionHolder);
                            }
                        });

            }
        }
    }

    /**
     * 加载插屏广告
     */
    private void loadInterstitialAd(ArticalInfoResponseEntity.InterstitialAdv advert) {
        // Loads an interstitial picked by ad_type, unlike loadReplaceAdvert, which switches on
        // provider_code. The literal comes first in each equals, so a null ad_type matches no
        // branch and loads nothing. advert itself must be non-null.
        Logger.infoWithTag("TAG", "加载 插屏广告////:" + advert.getAd_type());
        if("zhongguan".equals(advert.getAd_type())){
            // Zhongguan takes only the posid; loadZhongguanInterstitial passes an empty appid to
            // the request.
            loadZhongguanInterstitial(advert.getAd_posid());

        }else if("gdt".equals(advert.getAd_type())){
            loadGdtInterstitial(advert.getAd_appid(), advert.getAd_posid());

        }else if("toutiao".equals(advert.getAd_type())){
            loadToutiaoInterstitial(advert.getAd_appid(), advert.getAd_posid());

        }else if("baidu".equals(advert.getAd_type())){
            loadBaiduInterstitial(advert.getAd_appid(), advert.getAd_posid());

        }
    }

    private void loadGdtInterstitial(String appId, final String posid) {
        // Uses the activity itself as the context, not mContext.
        ats.EB().a(this, appId, posid, new asz.e() {
            @Override
            public void onADReceive() {
                Logger.infoWithTag("TAG", "插屏广告 广点通 onADReceive");
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADExposure() {
                // "" + appId turns a null appId into the string "null" in the report. Every other
                // argument is fixed.
                AdReportApi.reportAdExposure("native_video_detail", "gdt_InterstitialAd", posid, "" + appId,
                        "", "", "", "", "", "广点通", "SDK", "", "");
            }

            @Override
            public void onADClicked() {
                // The click is reported under page "web_detail", while the exposure above uses
                // "native_video_detail".
                AdReportApi.reportAdClick("web_detail", "gdt_InterstitialAd", posid, "" + appId,
                        "", "", "", "", "", "广点通", "SDK", "", "");
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADClosed() {

            }

            @Override
            public void cc(String s) {
                // cc carries the no-ad message from gdt; it is only logged.
                Logger.infoWithTag("TAG", "插屏广告 广点通 onNoAD ： " + s);
            }
        });
    }

    private void loadToutiaoInterstitial(String appId, final String posid) {
        ats.EA().a(this, appId, posid, new asz.i() {
            @Override
            public void onAdDismiss() {
                Logger.infoWithTag("TAG", "插屏广告 头条 onAdDismiss");
            }

            @Override
            public void onAdClicked(View view, int i) {
                Logger.infoWithTag("TAG", "插屏广告 头条 onAdClicked");
                AdReportApi.reportAdClick("native_video_detail", "tt_InterstitialAd", posid, "" + appId,
                        "", "", "", "", "", "头条", "SDK", "", "");
            }

            @Override
            public void onAdShow(View view, int i) {
                Logger.infoWithTag("TAG", "插屏广告 头条 onAdShow");
                // Exposure is counted on onAdShow. The render callbacks only log.
                AdReportApi.reportAdExposure("native_video_detail", "tt_InterstitialAd", posid, "" + appId,
                        "", "", "", "", "", "头条", "SDK", "", "");
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Logger.infoWithTag("TAG", "插屏广告 头条 onRenderFail");
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                Logger.infoWithTag("TAG", "插屏广告 头条 onRenderSuccess");
            }
        });
    }

    private void loadBaiduInterstitial(String appId, final String posid) {
        ats.EG().a(this, appId, posid, new asz.a() {
            @Override
            public void onAdReady() {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdReady");
            }

            @Override
            public void onAdPresent() {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdPresent");
                // Exposure is counted on onAdPresent, not onAdReady, so an ad that loads but is
                // never shown is not reported.
                AdReportApi.reportAdExposure("native_video_detail", "bd_InterstitialAd", posid, "" + appId,
                        "", "", "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdFailed(String s) {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdFailed s = " + s);
            }

            @Override
            public void onAdClick() {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdClick");
                AdReportApi.reportAdClick("native_video_detail", "bd_InterstitialAd", posid, "" + appId,
                        "", "", "", "", "", "百度", "SDK", "", "");
            }

            @Override
            public void onAdDismissed() {
                Logger.infoWithTag("TAG", "插屏广告 百度 onAdDismissed");

            }
        });

    }

    private void loadZhongguanInterstitial(String posid) {
        ats.ED().a(this, "", posid, new asz.l() {
            @Override
            public void onAdExposure() {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdExposure");
            }

            @Override
            public void onAdShow() {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdShow");
                // Exposure is reported from onAdShow. onAdExposure only logs, so each show is
                // counted once.
                AdReportApi.reportAdExposure("native_video_detail", "zhongguan_InterstitialAd", posid, "",
                        "", "", "", "", "", "中关", "SDK", "", "");
            }

            @Override
            public void onAdClicked() {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdClicked");
                AdReportApi.reportAdClick("native_video_detail", "zhongguan_InterstitialAd", posid, "",
                        "", "", "", "", "", "中关", "SDK", "", "");
            }

            @Override
            public void onAdDismissed() {
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdDismissed");
            }

            @Override
            public void ce(String s) {
                // ce carries the zhongguan error text; it is only logged.
                Logger.infoWithTag("TAG", "插屏广告 中关 onAdError :: " + s);
            }
        });
    }

    @Override
    public boolean isRegEventBus() {
        return true;
    }

    /**
     * Pull-to-refresh from SpringView is accepted and does nothing.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onCustomVideoADClick() {

    }

    @Override
    public void onCustomVideoADCreateBtnClick() {

    }

    /**
     * Seek bar events from the custom media controller are ignored.
     */
    @Override
    public void onCustomVideoProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onCustonVideoStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onCustonVideoStopTrackingTouch(SeekBar seekBar) {
    }
}
