package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.f;
import com.bytedance.bdtracker.ahg;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.aub;
import com.bytedance.bdtracker.auk;
import com.dorrilor.zgtt.adapter.ArticleListAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.liaoinstan.springview.widget.SpringView;
import java.util.List;

/**
 * Feed fragment that fills placeholder slots in the article list with ads. The provider code and
 * ad type of the current advert decide which loader runs, and each loader reports render success
 * or failure.
 */
public class ArticalListFragmentView  extends BaseFragment implements View.OnClickListener,ahg,SpringView.b {

    private String channelId2;
    private Context mContext;
    private ArticleListAdapter adapter;
    private AdvertEntity advert;
    private AdvertEntity replaceAdvert;

    //信息流广告请求
    public void requestFillAdvert(final int position, final int index, final String adTime, final String readCount, final int isHot){
        // advert, its provider code and its ad type must be non-null, because equals is called on
        // them. A combination with no matching branch sends no request and no report. Results come
        // back through callbacks, so advert and channelId2 are read when the callback runs, not
        // when the request starts. If either is reassigned in between, the reports use the newer
        // values.
        Logger.errorWithTag("ArticalListContent","广告测试: 请求广告============= 打底广告");

        if (advert.getProvider_code().equals("tt_express")) {                                 //模版广告
            if (advert.getAd_type().equals("sdk")) {                                          //sdk渲染
                // The request width is taken from the current screen width after it passes through
                // f.m.
                int adWidth = f.m(ScreenUtils.getScreenWidth());
                ats.EA().a(mContext, adWidth, 0, 1, advert.getAd_posid(), new asz.j<List<auk>>() {
                    @Override
                    public void onADReqSuccess(List<auk> data) {
                        // Every returned item goes to replaceItemAt with the same position. An
                        // empty list replaces nothing and sends no report. Unlike the other
                        // branches, no index, time, read count or hot flag is set on these items.
                        for (int i = 0; i < data.size(); i++) {
                            auk express = data.get(i);
                            // The position id here comes from replaceAdvert, not advert.
                            // replaceAdvert must be set before this callback runs, or the call
                            // throws a NullPointerException.
                            AdReportApi.uploadAdvertReport("tt_sdk_express", "render", channelId2, replaceAdvert.getAd_posid(), "success", "头条模版",index);
                            adapter.replaceItemAt(position, express);
                        }
                    }

                    // A failure here is dropped with no log and no report, so the placeholder
                    // stays in the list.
                    @Override
                    public void onADReqFailed(String errMsg) {
                    }
                });
            } else if (advert.getAd_type().equals("api")) {
                // The size is fixed at 690 by 388. It does not depend on the screen, unlike the
                // template request above.
                ats.EE().a(mContext, advert.getAd_appid(), advert.getAd_posid(), 690, 388, new asz.g<aty>() {
                    @Override
                    public void onADReqSuccess(aty imageAd) {
                        // The list metadata is copied onto the ad before the report and before
                        // replaceItemAt, so the item is complete when it enters the adapter.
                        imageAd.setIndex(index);
                        imageAd.setAd_time(adTime);
                        imageAd.setReadcount(readCount);
                        imageAd.setIs_hot(isHot);
                        AdReportApi.uploadAdvertReport("tt_api", "render", channelId2, advert.getAd_posid(), "success", imageAd.EV(),index);

                        // A pic mode of 0 leaves the item's own setting alone. Only a nonzero
                        // configured value is pushed onto the item.
                        if (advert.getAd_pic_mode() != 0) {
                            imageAd.dx(advert.getAd_pic_mode());
                        }

                        // The app id is overwritten only when the configured one is non-empty. A
                        // null or empty value keeps whatever the item already holds.
                        if(!TextUtils.isEmpty(advert.getAd_appid())){
                            imageAd.setAppId(advert.getAd_appid());
                        }
                        adapter.replaceItemAt(position, imageAd);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + errMsg);
                        // A failed render is reported as "fail" with an empty string in place of
                        // the success value.
                        AdReportApi.uploadAdvertReport("tt_api", "render", channelId2, advert.getAd_posid(), "fail" ,"",index);
                    }
                });
            }
        } else if (advert.getProvider_code().equals("gdt")) { //广点通
            if (advert.getAd_type().equals("sdk")) { //广点通sdk
                ats.EB().a(mContext, advert.getAd_appid(), advert.getAd_posid(), new asz.d<atw>() {
                    @Override
                    public void onADReqSuccess(atw gdtVideoAd) {
                        // A null result is ignored: nothing is replaced and no report is sent.
                        if (gdtVideoAd != null) {
                            gdtVideoAd.setIndex(index);
                            gdtVideoAd.setAd_time(adTime);
                            gdtVideoAd.setReadcount(readCount);
                            gdtVideoAd.setIs_hot(isHot);
                            AdReportApi.uploadAdvertReport("gdt_sdk", "render", channelId2, advert.getAd_posid(), "success", gdtVideoAd.EV(),index);

                            if (advert.getAd_pic_mode() != 0) {
                                gdtVideoAd.dx(advert.getAd_pic_mode());
                            }

                            if(!TextUtils.isEmpty(advert.getAd_appid())){
                                gdtVideoAd.setAppId(advert.getAd_appid());
                            }
                            adapter.replaceItemAt(position, gdtVideoAd);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                        AdReportApi.uploadAdvertReport("gdt_sdk", "render", channelId2, advert.getAd_posid(), "fail", "",index);
                    }
                });
            } else if (advert.getAd_type().equals("api")) { //广点通 api
                ats.EF().a(mContext, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new asz.c<atv>() {
                    @Override
                    public void onADReqSuccess(atv nativeAdItem) {
                        // Same null guard as above: a null item causes neither a replacement nor a
                        // report.
                        if (nativeAdItem != null) {
                            nativeAdItem.setIndex(index);
                            nativeAdItem.setAd_time(adTime);
                            nativeAdItem.setReadcount(readCount);
                            nativeAdItem.setIs_hot(isHot);
                            AdReportApi.uploadAdvertReport("gdt_api", "render", channelId2, advert.getAd_posid(), "success", nativeAdItem.EV(),index);
                            if (advert.getAd_pic_mode() != 0) {
                                nativeAdItem.dx(advert.getAd_pic_mode());
                            }
                            if(!TextUtils.isEmpty(advert.getAd_appid())){
                                nativeAdItem.setAppId(advert.getAd_appid());
                            }
                            adapter.replaceItemAt(position, nativeAdItem);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                        AdReportApi.uploadAdvertReport("gdt_api", "render", channelId2, advert.getAd_posid(), "fail", "",index);
                    }
                });
            }
        } else if (advert.getProvider_code().equals("baidu")) {
            // Each request sends one pull report before it starts, with no event set. It then
            // sends another from the callback with a success or failure event, so every request
            // yields two pull reports.
            AdvPullReport advPullReport;
            if (advert.getAd_type().equals("sdk")) { //百度sdk
                advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(advert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("listview_a_render");
                advPullReport.setAd_type_name("bd_sdk");
                advPullReport.setAdname("百度sdk");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                // This branch reads the BD_ZXR click count. Keep the request report and both
                // callback reports on the same counter.
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(advPullReport);

                // Page title, category, label and user sex are read from MyApplication at request
                // time, not when the ad returns.
                ats.EG().a(mContext, advert.getAd_appid(),
                        advert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(),
                        MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(),
                        MyApplication.getUSER_SEX(),
                        new asz.b<att>() {
                            @Override
                            public void onADReqSuccess(att brandAdItem) {
                                // A new report is built here rather than reusing the pre-request
                                // one, so its event field starts unset before adpull_req_success
                                // is applied.
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setAdvpositionid(advert.getAd_posid());
                                advPullReport.setPullNum(1);
                                advPullReport.setImporttype("listview_a_render");
                                advPullReport.setAd_type_name("bd_sdk");
                                advPullReport.setAdname("百度sdk");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                                brandAdItem.setIndex(index);
                                brandAdItem.setAd_time(adTime);
                                brandAdItem.setReadcount(readCount);
                                brandAdItem.setIs_hot(isHot);

                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", channelId2, advert.getAd_posid(), "success", brandAdItem.EV(),index);

                                if (advert.getAd_pic_mode() != 0) {
                                    brandAdItem.dx(advert.getAd_pic_mode());
                                }
                                if(!TextUtils.isEmpty(advert.getAd_appid())){
                                    brandAdItem.setAppId(advert.getAd_appid());
                                }
                                adapter.replaceItemAt(position, brandAdItem);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setAdvpositionid(advert.getAd_posid());
                                advPullReport.setPullNum(1);
                                advPullReport.setImporttype("listview_a_render");
                                advPullReport.setAd_type_name("bd_sdk");
                                advPullReport.setAdname("百度sdk");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                // The provider's error text goes into the pull report, but the
                                // render report below sends an empty string instead.
                                advPullReport.setErrMsg(errMsg);
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                                Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", channelId2, advert.getAd_posid(), "fail", "",index);
                            }
                        });
            } else if (advert.getAd_type().equals("api")) {

            }
        } else if(advert.getProvider_code().equals("baidu_ai")){
            AdvPullReport advPullReport;
            if(advert.getAd_type().equals("sdk")){     //baidu AI
                advPullReport = new AdvPullReport();
                advPullReport.setAdvpositionid(advert.getAd_posid());
                advPullReport.setPullNum(1);
                advPullReport.setImporttype("listview_a_render");
                advPullReport.setAd_type_name("bd_ai");
                advPullReport.setAdname("百度ai");
                advPullReport.setAds_name("百度");
                advPullReport.setScene("");
                // This branch reads the BD_MB click count, not BD_ZXR, in all three pull reports.
                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);

                ats.EG().c(mContext,advert.getAd_appid(),
                        advert.getAd_posid(),
                        MyApplication.getPAGE_TITLE(),
                        MyApplication.getCONTENT_CATEGORY(),
                        MyApplication.getCONTENT_LABEL(),
                        MyApplication.getUSER_SEX(),
                        new asz.b<att>() {
                            @Override
                            public void onADReqSuccess(att brandAdItem) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setAdvpositionid(advert.getAd_posid());
                                advPullReport.setPullNum(1);
                                advPullReport.setImporttype("listview_a_render");
                                advPullReport.setAd_type_name("bd_ai");
                                advPullReport.setAdname("百度ai");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                                // Render reports use the same "baidu_sdk" type as the branch
                                // above, so only the pull reports, tagged bd_ai, tell the two
                                // apart. No pic mode is applied in this branch.
                                brandAdItem.setIndex(index);
                                brandAdItem.setAd_time(adTime);
                                brandAdItem.setReadcount(readCount);
                                brandAdItem.setIs_hot(isHot);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", channelId2, advert.getAd_posid(), "success", brandAdItem.EV(),index);

                                if(!TextUtils.isEmpty(advert.getAd_appid())){
                                    brandAdItem.setAppId(advert.getAd_appid());
                                }
                                adapter.replaceItemAt(position, brandAdItem);
                            }

                            @Override
                            public void onADReqFailed(String errMsg) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setAdvpositionid(advert.getAd_posid());
                                advPullReport.setPullNum(1);
                                advPullReport.setImporttype("listview_a_render");
                                advPullReport.setAd_type_name("bd_ai");
                                advPullReport.setAdname("百度ai");
                                advPullReport.setAds_name("百度");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(errMsg);
                                advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);

                                Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                                AdReportApi.uploadAdvertReport("baidu_sdk", "render", channelId2, advert.getAd_posid(), "fail", "",index);
                            }
                        });
            }
        } else if (advert.getProvider_code().equals("zy")) {
            // The sdk type does nothing under this provider code: no request and no report.
            if (advert.getAd_type().equals("sdk")) {

            } else if (advert.getAd_type().equals("api")) { //zy api
                // The username comes from preferences and is "" when unset. The device id is read
                // from the application context.
                ats.Ey().b(advert.getAd_appid(), advert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
                    @Override
                    public void onADReqSuccess(Object ad) {
                        // The callback hands back a plain Object. Anything other than aub here
                        // throws a ClassCastException.
                        bindZyAd((aub) ad);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                        AdReportApi.uploadAdvertReport("zy_api", "render", channelId2, advert.getAd_posid(), "fail", "",index);
                    }

                    // This runs the same sequence as the other branches: copy metadata, report
                    // success, apply the pic mode and app id overrides, then replace the slot.
                    public void bindZyAd(aub zyAd) {
                        zyAd.setIndex(index);
                        zyAd.setAd_time(adTime);
                        zyAd.setReadcount(readCount);
                        zyAd.setIs_hot(isHot);
                        AdReportApi.uploadAdvertReport("zy_api", "render", channelId2, advert.getAd_posid(), "success", zyAd.EV(),index);
                        if (advert.getAd_pic_mode() != 0) {
                            zyAd.dx(advert.getAd_pic_mode());
                        }
                        if(!TextUtils.isEmpty(advert.getAd_appid())){
                            zyAd.setAppId(advert.getAd_appid());
                        }
                        adapter.replaceItemAt(position, zyAd);
                    }
                });
            }
        } else if (advert.getProvider_code().equals("in_zy")) {
            // The sdk type does nothing under this provider code: no request and no report.
            if (advert.getAd_type().equals("sdk")) {

            } else if (advert.getAd_type().equals("api")) {
                // Same arguments as the zy api request above, but through a different loader and
                // with results cast to atx.
                ats.Ez().a(advert.getAd_appid(), advert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
                    @Override
                    public void onADReqSuccess(Object ad) {
                        // Anything other than atx here throws a ClassCastException.
                        bindInZyAd((atx) ad);
                    }

                    @Override
                    public void onADReqFailed(String errMsg) {
                        Logger.debugWithTag("ArticalListContent", "onADReqFailed() returned: " + errMsg);
                        AdReportApi.uploadAdvertReport("in_zy_api", "render", channelId2, advert.getAd_posid(), "fail", "",index);
                    }

                    public void bindInZyAd(atx zyAd) {
                        zyAd.setIndex(index);
                        zyAd.setAd_time(adTime);
                        zyAd.setReadcount(readCount);
                        zyAd.setIs_hot(isHot);
                        // Reports go under "in_zy_api", kept separate from "zy_api" even though
                        // the steps are the same.
                        AdReportApi.uploadAdvertReport("in_zy_api", "render", channelId2, advert.getAd_posid(), "success", zyAd.EV(),index);
                        if (advert.getAd_pic_mode() != 0) {
                            zyAd.dx(advert.getAd_pic_mode());
                        }
                        if(!TextUtils.isEmpty(advert.getAd_appid())){
                            zyAd.setAppId(advert.getAd_appid());
                        }
                        adapter.replaceItemAt(position, zyAd);
                    }
                });
            }
        }
    }
}
