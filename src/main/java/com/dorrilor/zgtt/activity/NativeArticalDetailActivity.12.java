package com.dorrilor.zgtt.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.bytedance.bdtracker.auf;
import com.google.gson.Gson;
import com.dorrilor.zgtt.adapter.ArticleAdAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.request.ArticleDetailRequestEntity;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.ArticleDetailResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.qq.e.ads.nativ.ADSize;
import java.util.List;
import java.util.Map;
import org.xutils.http.RequestParams;

/**
 * Article detail screen: fetches the share settings for articleId from the server and fills or
 * swaps ad items in ArticleAdAdapter. Ad results go straight into the adapter, so adapter must be
 * set before any ad request is made.
 */
public class NativeArticalDetailActivity extends BaseActivity implements ame {

    private TextView shareDialogOneTopText;
    private TextView shareDialogOneBottomText;
    private TextView shareDialogTwoTopText;
    private TextView shareDialogTwoBottomText;
    private RelativeLayout shareDialogOneLayout;
    private RelativeLayout shareDialogTwoLayout;
    private RelativeLayout tipGifLayout;

    public String articleId;
    private ArticleAdAdapter adapter;
    private AdvertEntity replaceAdvert;
    private Handler mHandler = new Handler();
    /**
     * Starts true and is cleared only after the tip shown by showTipBriefly has been hidden.
     */
    private boolean isGuideEnabled = true;
    /**
     * Stays 3 until a successful detail response overwrites it with the server's share type.
     */
    private int share_type = 3;

    /**
     * Sends one ad request per map entry. The key is used as the ad position id, and the list size
     * is the number of ads asked for. Each list must be non-empty, because its first element
     * supplies the app id. Every ad returned for every entry is added at the same adPosition.
     */
    public void loadAdsFromMap(final Map<String, List<AdvertEntity> > map, final int adPosition){

        for (final Map.Entry<String,List<AdvertEntity>> entry : map.entrySet()) {

            // This pull report has no event set and goes out before the request. The success and
            // failure callbacks each send a second report with their own event.
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());
            report.setAdvpositionid(entry.getKey());
            report.setImporttype("native_article_detail");
            report.setAd_type_name("gdt_express");
            report.setAdname("广点通sdk");
            report.setAds_name("广点通");
            report.setScene("");
            report.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.uploadAdvPullReport(report);

            // Full width, with the height left to the SDK to size automatically.
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            // entry is final so the callbacks still read this entry's key and list after the loop
            // has moved on.
            ats.EB().a(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.f<List<auf>>() {
                @Override
                public void onADReqSuccess(List<auf> gdtExpressList) {

                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(entry.getKey());
                    report.setImporttype("native_article_detail");
                    report.setAd_type_name("gdt_express");
                    report.setAdname("广点通sdk");
                    report.setAds_name("广点通");
                    report.setScene("");
                    report.setEvent("adpull_req_success");
                    report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.uploadAdvPullReport(report);

                    // The SDK may return fewer ads than requested, so only the returned count is
                    // added. For example, 3 requested and 2 returned adds 2.
                    if (gdtExpressList.size() < entry.getValue().size()){
                        Logger.errorWithTag(TAG, "广告测试: 请求成功不够=============广点通广告数量="+gdtExpressList.size());
                        for (int i = 0; i < gdtExpressList.size(); i++){
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            auf adItem = gdtExpressList.get(i);
                            adapter.addAdData(adItem, adPosition);
                        }
                    } else {
                        Logger.errorWithTag(TAG, "广告测试: 请求成功够=============广点通广告数量="+gdtExpressList.size());
                        // When at least as many ads came back as were requested, only the
                        // requested count is added. For example, 3 requested and 4 returned adds
                        // 3, and the extra one is dropped.
                        for (int i = 0; i < entry.getValue().size(); i++){
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            auf adItem = gdtExpressList.get(i);
                            adapter.addAdData(adItem, adPosition);
                        }
                    }
                }

                // A failed pull is reported only. Nothing is added to the adapter.
                @Override
                public void onADReqFailed(String errMsg) {

                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(entry.getKey());
                    report.setImporttype("native_article_detail");
                    report.setAd_type_name("gdt_express");
                    report.setAdname("广点通sdk");
                    report.setAds_name("广点通");
                    report.setScene("");
                    report.setEvent("adpull_req_failed");
                    report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.uploadAdvPullReport(report);
                }

                @Override
                public void onADClick(List<auf> list) {

                }

                @Override
                public void onADShow(List<auf> list) {

                }
            });
        }

    }

    /**
     * Shows the tip layout for 3000 ms, then hides it and turns the guide off. mHandler was
     * created with the activity, so the hide runs on that thread's looper.
     */
    private void showTipBriefly() {
        tipGifLayout.setVisibility(View.VISIBLE);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipGifLayout.setVisibility(View.GONE);
                isGuideEnabled = false;
            }
        }, 3000);
    }

    public void loadArticleDetail() {
        ArticleDetailRequestEntity requestEntity = new ArticleDetailRequestEntity();
        // Falls back to an empty openid when no "username" is stored.
        requestEntity.setOpenid(SpUtils.getString(MyApplication.getAppContext(), "username", ""));
        requestEntity.setArtid(articleId);

        Gson gson = new Gson();
        String json = gson.toJson(requestEntity);
        RequestParams params = new RequestParams(AppUrl.getHOST() + "newmobile/articleDetail.action");
        // The whole request entity travels as JSON in a single form field named "jsondata".
        params.addBodyParameter("jsondata", json);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson1 = new Gson();
                ArticleDetailResponseEntity responseEntity = gson1.fromJson(result, ArticleDetailResponseEntity.class);
                // Gson gives null for an empty body, so that case and any ret other than "ok"
                // leave the screen as it is.
                if (responseEntity != null && responseEntity.getRet().equals("ok")) {
                    // Stored before the layout choice, so values other than 0 and 1 are kept even
                    // though they change no layout.
                    share_type = responseEntity.getShare_type();

                    // Type 0 shows layout two and type 1 shows layout one. Any other type leaves
                    // both layouts' visibility and text untouched.
                    if (responseEntity.getShare_type() == 0) {
                        shareDialogOneLayout.setVisibility(View.GONE);
                        shareDialogTwoLayout.setVisibility(View.VISIBLE);
                        shareDialogTwoTopText.setText(responseEntity.getShare_top_text());
                        shareDialogTwoBottomText.setText(responseEntity.getShare_bottom_text());
                    } else if (responseEntity.getShare_type() == 1) {
                        shareDialogOneLayout.setVisibility(View.VISIBLE);
                        shareDialogTwoLayout.setVisibility(View.GONE);
                        shareDialogOneTopText.setText(responseEntity.getShare_top_text());
                        shareDialogOneBottomText.setText(responseEntity.getShare_bottom_text());
                    }

                }
            }

            // Failures are silent, and share_type keeps its previous value.
            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Requests one new ad for the provider and type held in replaceAdvert, and puts it at position
     * in the adapter. replaceAdvert must be non-null. index, adTime, readCount and isHot are
     * copied onto the new item so it keeps the slot's display data. Provider and type pairs with
     * no branch, and every failed request, leave the current item unchanged.
     */
    public void reloadReplaceAdvert(final int position, final int index , final String adTime, final String readCount, final int isHot){
        Logger.errorWithTag(TAG, "广告测试: 请求广告=============点击更换广告");
        if (replaceAdvert.getProvider_code().equals("toutiao")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {
                ats.EA().a(mContext, replaceAdvert.getAd_posid(), replaceAdvert.getAd_pic_mode(), new asz.h<atz>() {
                    @Override
                    public void onADReqSuccess(atz ttNativeAd) {

                        ttNativeAd.setIndex(index);
                        ttNativeAd.setAd_time(adTime);
                        ttNativeAd.setReadcount(readCount);
                        ttNativeAd.setIs_hot(isHot);
                        // A pic mode of 0 skips this call. Only non-zero modes are pushed onto the
                        // item.
                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            ttNativeAd.dx(replaceAdvert.getAd_pic_mode());
                        }
                        // The app id is overwritten only when replaceAdvert has a non-empty one.
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            ttNativeAd.setAppId(replaceAdvert.getAd_appid());
                        }

                        adapter.updateItem(position, ttNativeAd);

                    }

                    @Override
                    public void onADReqFailed(String msg) {

                    }

                });
            } else if (replaceAdvert.getAd_type().equals("api")) {
                // These two numbers are fixed here rather than taken from replaceAdvert.
                ats.EE().a(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), 690,388, new asz.g<aty>() {
                    @Override
                    public void onADReqSuccess(aty imageAd) {

                        imageAd.setIndex(index);
                        imageAd.setAd_time(adTime);
                        imageAd.setReadcount(readCount);
                        imageAd.setIs_hot(isHot);
                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            imageAd.dx(replaceAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            imageAd.setAppId(replaceAdvert.getAd_appid());
                        }

                        adapter.updateItem(position, imageAd);
                    }

                    @Override
                    public void onADReqFailed(String msg) {
                        Logger.infoWithTag("XZTest", "onADReqFailed: 请求头条api失败 errMsg = " + msg);
                    }
                });
            }


        } else if (replaceAdvert.getProvider_code().equals("gdt")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {

                ats.EB().a(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new asz.d<atw>() {

                    @Override
                    public void onADReqSuccess(atw gdtVideoAd) {
                        // A null result is ignored, so the old item stays at position.
                        if (gdtVideoAd != null) {
                            gdtVideoAd.setIndex(index);
                            gdtVideoAd.setAd_time(adTime);
                            gdtVideoAd.setReadcount(readCount);
                            gdtVideoAd.setIs_hot(isHot);
                            if (replaceAdvert.getAd_pic_mode() != 0) {
                                gdtVideoAd.dx(replaceAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                gdtVideoAd.setAppId(replaceAdvert.getAd_appid());
                            }

                            adapter.updateItem(position, gdtVideoAd);
                        }
                    }

                    @Override
                    public void onADReqFailed(String msg) {

                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + msg);
                    }
                });

            } else if (replaceAdvert.getAd_type().equals("api")) {

                ats.EF().a(mContext,replaceAdvert.getAd_bundleld(), replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), new asz.c<atv>() {

                    @Override
                    public void onADReqSuccess(atv nativeAdItem) {

                        if (nativeAdItem != null) {
                            nativeAdItem.setIndex(index);
                            nativeAdItem.setAd_time(adTime);
                            nativeAdItem.setReadcount(readCount);
                            nativeAdItem.setIs_hot(isHot);
                            if (replaceAdvert.getAd_pic_mode() != 0) {
                                nativeAdItem.dx(replaceAdvert.getAd_pic_mode());
                            }
                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                nativeAdItem.setAppId(replaceAdvert.getAd_appid());
                            }

                            adapter.updateItem(position, nativeAdItem);
                        }
                    }

                    @Override
                    public void onADReqFailed(String msg) {

                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + msg);
                    }

                });
            }


        } else if (replaceAdvert.getProvider_code().equals("baidu")) {
            if (replaceAdvert.getAd_type().equals("sdk")) {

                //   上报广告拉取信息接口：
                AdvPullReport report = new AdvPullReport();
                report.setPullNum(1);
                report.setAdvpositionid(replaceAdvert.getAd_posid());
                report.setImporttype("native_article_detail");
                report.setAd_type_name("bd_sdk");
                report.setAdname("百度sdk");
                report.setAds_name("百度");
                report.setScene("");
                report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                AdReportApi.uploadAdvPullReport(report);

                // The page title, content category, content label and user sex come from
                // MyApplication state at request time.
                ats.EG().a(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(),MyApplication.getPAGE_TITLE(),MyApplication.getCONTENT_CATEGORY(),MyApplication.getCONTENT_LABEL(),MyApplication.getUSER_SEX(), new asz.b<att>() {

                    @Override
                    public void onADReqSuccess(att brandAdItem) {

                        AdvPullReport report = new AdvPullReport();
                        report.setPullNum(1);
                        report.setAdvpositionid(replaceAdvert.getAd_posid());
                        report.setImporttype("native_article_detail");
                        report.setAd_type_name("bd_sdk");
                        report.setAdname("百度sdk");
                        report.setAds_name("百度");
                        report.setScene("");
                        report.setEvent("adpull_req_success");
                        report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                        AdReportApi.uploadAdvPullReport(report);

                        brandAdItem.setIndex(index);
                        brandAdItem.setAd_time(adTime);
                        brandAdItem.setReadcount(readCount);
                        brandAdItem.setIs_hot(isHot);
                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            brandAdItem.dx(replaceAdvert.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            brandAdItem.setAppId(replaceAdvert.getAd_appid());
                        }

                        adapter.updateItem(position, brandAdItem);
                    }

                    @Override
                    public void onADReqFailed(String msg) {

                        AdvPullReport report = new AdvPullReport();
                        report.setPullNum(1);
                        report.setAdvpositionid(replaceAdvert.getAd_posid());
                        report.setImporttype("native_article_detail");
                        report.setAd_type_name("bd_sdk");
                        report.setAdname("百度sdk");
                        report.setAds_name("百度");
                        report.setScene("");
                        report.setEvent("adpull_req_failed");
                        report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                        AdReportApi.uploadAdvPullReport(report);

                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + msg);
                    }
                });

            } else if (replaceAdvert.getAd_type().equals("api")) {
            }


        } else if (replaceAdvert.getProvider_code().equals("baidu_ai")) {

            if (replaceAdvert.getAd_type().equals("sdk")) {

//   上报广告拉取信息接口：
                AdvPullReport report = new AdvPullReport();
                report.setPullNum(1);
                report.setAdvpositionid(replaceAdvert.getAd_posid());
                report.setImporttype("native_article_detail");
                report.setAd_type_name("bd_ai");
                report.setAdname("百度ai");
                report.setAds_name("百度");
                report.setScene("");
                report.setClickcount(MyApplication.getAdClickCountBD_MB());
                AdReportApi.uploadAdvPullReport(report);

                // Calls c rather than a on the same object used by the branch above, and its
                // reports use the bd_ai names and a different click counter.
                ats.EG().c(mContext, replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(),MyApplication.getPAGE_TITLE(),MyApplication.getCONTENT_CATEGORY(),MyApplication.getCONTENT_LABEL(),MyApplication.getUSER_SEX(), new asz.b<att>() {

                    @Override
                    public void onADReqSuccess(att brandAdItem) {

                        AdvPullReport report = new AdvPullReport();
                        report.setPullNum(1);
                        report.setAdvpositionid(replaceAdvert.getAd_posid());
                        report.setImporttype("native_article_detail");
                        report.setAd_type_name("bd_ai");
                        report.setAdname("百度ai");
                        report.setAds_name("百度");
                        report.setScene("");
                        report.setEvent("adpull_req_success");
                        report.setClickcount(MyApplication.getAdClickCountBD_MB());
                        AdReportApi.uploadAdvPullReport(report);

                        // Unlike the other branches, pic mode is not applied to this item.
                        brandAdItem.setIndex(index);
                        brandAdItem.setAd_time(adTime);
                        brandAdItem.setReadcount(readCount);
                        brandAdItem.setIs_hot(isHot);
                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            brandAdItem.setAppId(replaceAdvert.getAd_appid());
                        }

                        adapter.updateItem(position, brandAdItem);
                    }

                    @Override
                    public void onADReqFailed(String msg) {
                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + msg);

                        AdvPullReport report = new AdvPullReport();
                        report.setPullNum(1);
                        report.setAdvpositionid(replaceAdvert.getAd_posid());
                        report.setImporttype("native_article_detail");
                        report.setAd_type_name("bd_ai");
                        report.setAdname("百度ai");
                        report.setAds_name("百度");
                        report.setScene("");
                        report.setEvent("adpull_req_failed");
                        report.setClickcount(MyApplication.getAdClickCountBD_MB());
                        AdReportApi.uploadAdvPullReport(report);
                    }
                });

            }


        } else if (replaceAdvert.getProvider_code().equals("zy")) {

            // The sdk type requests nothing for this provider.
            if (replaceAdvert.getAd_type().equals("sdk")) {

            } else if (replaceAdvert.getAd_type().equals("api")) {

                // Sends the stored username (empty if absent) and the device id along with the app
                // id and position id.
                ats.Ey().b(replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
                    @Override
                    public void onADReqSuccess(Object obj) {
                        // The result arrives as Object and is cast to aub, so any other type
                        // throws ClassCastException here.
                        renderAd((aub) obj);
                    }

                    public void renderAd(aub zyAd) {

                        zyAd.setIndex(index);
                        zyAd.setAd_time(adTime);
                        zyAd.setReadcount(readCount);
                        zyAd.setIs_hot(isHot);
                        if (replaceAdvert.getAd_pic_mode() != 0) {
                            zyAd.dx(replaceAdvert.getAd_pic_mode());
                        }

                        if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                            zyAd.setAppId(replaceAdvert.getAd_appid());
                        }

                        adapter.updateItem(position, zyAd);
                    }
                    @Override
                    public void onADReqFailed(String msg) {
                        Logger.debugWithTag(TAG, "onADReqFailed() returned: " + msg);
                    }
                });
            }
        } else if (replaceAdvert.getProvider_code().equals("in_zy")) {

            // For this provider only the "api" type makes a request. "sdk" and any other type do
            // nothing.
            if (!replaceAdvert.getAd_type().equals("sdk")) {

                if(replaceAdvert.getAd_type().equals("api")) {
                    ats.Ez().a(replaceAdvert.getAd_appid(), replaceAdvert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
                        @Override
                        public void onADReqSuccess(Object obj) {
                            // The result is cast to atx, so a different object type throws
                            // ClassCastException.
                            renderAd((atx) obj);
                        }

                        public void renderAd(atx adInteraction) {

                            adInteraction.setIndex(index);
                            adInteraction.setAd_time(adTime);
                            adInteraction.setReadcount(readCount);
                            adInteraction.setIs_hot(isHot);
                            if (replaceAdvert.getAd_pic_mode() != 0) {
                                adInteraction.dx(replaceAdvert.getAd_pic_mode());
                            }

                            if (!TextUtils.isEmpty(replaceAdvert.getAd_appid())) {
                                adInteraction.setAppId(replaceAdvert.getAd_appid());
                            }

                            adapter.updateItem(position, adInteraction);
                        }
                        @Override
                        public void onADReqFailed(String msg) {
                            Logger.debugWithTag(TAG, "onADReqFailed() returned: " + msg);
                        }
                    });

                }
            }
        }

    }

}
