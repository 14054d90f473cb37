package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.bdtracker.ahg;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.auk;
import com.dorrilor.zgtt.adapter.ArticleListAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.liaoinstan.springview.widget.SpringView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that swaps advert rows in the list adapter for ads loaded from the Baidu and Toutiao
 * SDKs. It reports each pull, its success or failure, and every ad it places.
 */
public class ArticalListFragmentView extends BaseFragment implements View.OnClickListener, ahg, SpringView.b {

    private AdvertEntity advert;
    private String channelId2;
    private Context mContext;
    private ArticleListAdapter adapter;

    // Requests Baidu SDK ads per ad position; positions the SDK could not fill are requested again,
    // and on failure the fallback adverts are rendered.
    public void loadBaiduSdkAds(final Map<String, List<AdvertEntity>> adverts) {
        // The loop variable is final per iteration, so each callback keeps the entry it was
        // created for after the loop moves on. Requests for different positions are independent of
        // each other.
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {
            {
                // 上报触发广告数量
                AdvPullReport report = new AdvPullReport();
                // The pull count is the number of list slots waiting on this position. This report
                // is sent before the request is issued, ahead of either callback.
                report.setPullNum(entry.getValue().size());
                report.setAdvpositionid(entry.getKey());
                report.setImporttype("listview_a");
                report.setAd_type_name("bd_sdk");
                report.setAdname("百度sdk");
                report.setAds_name("百度");
                report.setScene("");
                report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                // Each network reports its own click counter: BD_ZXR for Baidu SDK, BD_MB for
                // Baidu AI and TT_MB for Toutiao.
                report.setClickcount(MyApplication.getAdClickCountBD_ZXR());

                AdReportApi.uploadAdvPullReport(report);
            }

            // The first advert's app id is used for the whole position. So every list in the map
            // must hold at least one advert, or get(0) throws before any request is made.
            ats.EG().b(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                    MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz.b<List<att>>() {

                        @Override
                        public void onADReqSuccess(List<att> list) {
                            // 上报请求成功
                            {
                                AdvPullReport report = new AdvPullReport();
                                report.setPullNum(entry.getValue().size());
                                report.setAdvpositionid(entry.getKey());
                                report.setImporttype("listview_a");
                                report.setAd_type_name("bd_sdk");
                                report.setAdname("百度sdk");
                                report.setAds_name("百度");
                                report.setScene("");
                                report.setEvent("adpull_req_success");
                                report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                report.setClickcount(MyApplication.getAdClickCountBD_ZXR());

                                AdReportApi.uploadAdvPullReport(report);
                            }

                            Logger.errorWithTag("百度广告请求", "onADReqSuccess() returned:-------- " + list.size());
                            if (list.size() < entry.getValue().size()) {

                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    att brandAdItem = list.get(i);
                                    brandAdItem.setIndex(advertEntity.getIndex());
                                    brandAdItem.setAd_time(advertEntity.getAd_time());
                                    brandAdItem.setReadcount(advertEntity.getReadcount());
                                    brandAdItem.setIs_hot(advertEntity.getIs_hot());
                                    brandAdItem.dx(advertEntity.getAd_pic_mode());
                                    // An empty app id on the advert leaves the app id already on
                                    // the returned ad unchanged.
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        brandAdItem.setAppId(advertEntity.getAd_appid());
                                    }
                                    // The success report is sent per placed ad, with the advert's
                                    // index, before its row is replaced.
                                    AdReportApi.uploadAdvertReport("sougou_sdk", "normal", channelId2, entry.getKey(), "success", brandAdItem.EV(), advertEntity.getIndex());
                                    // Ads are paired with adverts by index: the i-th returned ad
                                    // takes the list position of the i-th advert. The order of the
                                    // advert list decides which slots are filled first.
                                    adapter.replaceItemAt(advertEntity.getPosition(), brandAdItem);
                                }

                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                // This local list shadows the method parameter of the same name.
                                // The failure callback below still refers to the parameter map.
                                List<AdvertEntity> adverts = new ArrayList<>();

                                // Only the unfilled tail is carried over. For example, 5 adverts
                                // and 3 returned ads fill the first 3 positions and request the
                                // last 2 again under the same position id.
                                for (int i = list.size(); i < entry.getValue().size(); i++) {
                                    adverts.add(entry.getValue().get(i));
                                }

                                map.put(entry.getKey(), adverts);
                                loadBaiduSdkAds(map);
                            } else {
                                // When the SDK returns at least as many ads as there are adverts,
                                // only the first entry-size ads are placed and any extra ads are
                                // dropped.
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    att brandAdItem = list.get(i);
                                    brandAdItem.setIndex(advertEntity.getIndex());
                                    brandAdItem.setAd_time(advertEntity.getAd_time());
                                    brandAdItem.setReadcount(advertEntity.getReadcount());
                                    brandAdItem.dx(advertEntity.getAd_pic_mode());
                                    brandAdItem.setIs_hot(advertEntity.getIs_hot());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        brandAdItem.setAppId(advertEntity.getAd_appid());
                                    }
                                    AdReportApi.uploadAdvertReport("sougou_sdk", "normal", channelId2, entry.getKey(), "success", brandAdItem.EV(), advertEntity.getIndex());
                                    adapter.replaceItemAt(advertEntity.getPosition(), brandAdItem);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errMsg) {
                            // 上报请求失败
                            {
                                AdvPullReport report = new AdvPullReport();
                                report.setPullNum(entry.getValue().size());
                                report.setAdvpositionid(entry.getKey());
                                report.setImporttype("listview_a");
                                report.setAd_type_name("bd_sdk");
                                report.setAdname("百度sdk");
                                report.setAds_name("百度");
                                report.setScene("");
                                report.setEvent("adpull_req_failed");
                                report.setErrMsg(errMsg);
                                report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                report.setClickcount(MyApplication.getAdClickCountBD_ZXR());

                                AdReportApi.uploadAdvPullReport(report);
                            }

                            Logger.errorWithTag("百度广告请求", "onADReqFailed() returned: " + errMsg);
                            if (advert != null) {
                                // This is the method parameter, so the fallback covers every
                                // position in the map passed to this call, not only this entry. It
                                // runs only while advert is set.
                                renderMapAdverts(adverts);
                            }
                        }
                    });
        }
    }

    /**
     * Same flow as loadBaiduSdkAds but through the AI request. Positions the SDK could not fill
     * are requested again, and a failure renders the fallback adverts.
     */
    public void loadBaiduAiAds(final Map<String, List<AdvertEntity>> adverts) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {
            {
                // 上报触发广告数量
                AdvPullReport report = new AdvPullReport();
                report.setAdvpositionid(entry.getKey());
                report.setPullNum(entry.getValue().size());
                report.setImporttype("listview_a");
                report.setAd_type_name("bd_ai");
                report.setAdname("百度ai");
                report.setAds_name("百度");
                report.setScene("");
                report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                report.setClickcount(MyApplication.getAdClickCountBD_MB());

                AdReportApi.uploadAdvPullReport(report);
            }

            ats.EG().d(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                    MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz.b<List<att>>() {

                        @Override
                        public void onADReqSuccess(List<att> list) {
                            // 上报请求成功
                            {
                                AdvPullReport report = new AdvPullReport();
                                report.setAdvpositionid(entry.getKey());
                                report.setPullNum(entry.getValue().size());
                                report.setImporttype("listview_a");
                                report.setAd_type_name("bd_ai");
                                report.setAdname("百度ai");
                                report.setAds_name("百度");
                                report.setScene("");
                                report.setEvent("adpull_req_success");
                                report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                report.setClickcount(MyApplication.getAdClickCountBD_MB());

                                AdReportApi.uploadAdvPullReport(report);
                            }

                            Logger.errorWithTag("info", "智能推荐广告=================List<IBaseBDEntity> =" + list.size());

                            if (list.size() < entry.getValue().size()) {
                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    att brandAdItem = list.get(i);
                                    brandAdItem.setIndex(advertEntity.getIndex());
                                    brandAdItem.setAd_time(advertEntity.getAd_time());
                                    brandAdItem.setReadcount(advertEntity.getReadcount());
                                    brandAdItem.setIs_hot(advertEntity.getIs_hot());
                                    brandAdItem.dx(advertEntity.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        brandAdItem.setAppId(advertEntity.getAd_appid());
                                    }
                                    AdReportApi.uploadAdvertReport("sougou_sdk", "normal", channelId2, entry.getKey(), "success", brandAdItem.EV(), advertEntity.getIndex());
                                    Logger.errorWithTag("info", "智能推荐广告=================更新adapter");
                                    adapter.replaceItemAt(advertEntity.getPosition(), brandAdItem);
                                }

                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                // Shadows the parameter map, as in loadBaiduSdkAds. The failure
                                // callback still uses the parameter.
                                List<AdvertEntity> adverts = new ArrayList<>();

                                // Worked example: 4 adverts and 1 returned ad place one ad and
                                // request the remaining 3 for the same position.
                                for (int i = list.size(); i < entry.getValue().size(); i++) {
                                    adverts.add(entry.getValue().get(i));
                                }

                                map.put(entry.getKey(), adverts);
                                // The retry goes through this method again, so it sends a new pull
                                // report for the smaller count.
                                loadBaiduAiAds(map);
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    att brandAdItem = list.get(i);
                                    brandAdItem.setIndex(advertEntity.getIndex());
                                    brandAdItem.setAd_time(advertEntity.getAd_time());
                                    brandAdItem.setReadcount(advertEntity.getReadcount());
                                    brandAdItem.dx(advertEntity.getAd_pic_mode());
                                    brandAdItem.setIs_hot(advertEntity.getIs_hot());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        brandAdItem.setAppId(advertEntity.getAd_appid());
                                    }
                                    AdReportApi.uploadAdvertReport("sougou_sdk", "normal", channelId2, entry.getKey(), "success", brandAdItem.EV(), advertEntity.getIndex());
                                    adapter.replaceItemAt(advertEntity.getPosition(), brandAdItem);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errMsg) {
                            // 上报请求失败
                            {
                                AdvPullReport report = new AdvPullReport();
                                report.setAdvpositionid(entry.getKey());
                                report.setPullNum(entry.getValue().size());
                                report.setImporttype("listview_a");
                                report.setAd_type_name("bd_ai");
                                report.setAdname("百度ai");
                                report.setAds_name("百度");
                                report.setScene("");
                                report.setEvent("adpull_req_failed");
                                report.setErrMsg(errMsg);
                                report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                report.setClickcount(MyApplication.getAdClickCountBD_MB());

                                AdReportApi.uploadAdvPullReport(report);
                            }

                            if (advert != null) {
                                // This renders the whole parameter map, and only when advert is
                                // set.
                                renderMapAdverts(adverts);
                            }
                        }
                    });
        }
    }

    // Requests Toutiao express ads; positions left unfilled are handed to the fallback adverts.
    public void loadTtExpressAds(final Map<String, List<AdvertEntity>> adverts) {
        // The width is computed once and shared by every position's request in this call.
        int adWidth = com.blankj.utilcode.util.f.m(ScreenUtils.getScreenWidth());
        for (final Map.Entry<String, List<AdvertEntity>> entry : adverts.entrySet()) {
            {
                // 上报触发广告数量
                AdvPullReport report = new AdvPullReport();
                report.setAdvpositionid(entry.getKey());
                report.setPullNum(entry.getValue().size());
                report.setImporttype("listview_a");
                report.setAd_type_name("tt_express");
                report.setAdname("头条模版");
                report.setAds_name("头条");
                report.setScene("");
                report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                report.setClickcount(MyApplication.getAdClickCountTT_MB());

                AdReportApi.uploadAdvPullReport(report);
            }

            // The number of ads requested equals the number of adverts for the position. The
            // success list is then paired with those adverts by index.
            ats.EA().a(mContext, adWidth, 0, entry.getValue().size(), entry.getKey(), new asz.j<List<auk>>() {
                @Override
                public void onADReqSuccess(List<auk> list) {
                    // 上报请求成功
                    {
                        AdvPullReport report = new AdvPullReport();
                        report.setAdvpositionid(entry.getKey());
                        report.setPullNum(entry.getValue().size());
                        report.setImporttype("listview_a");
                        report.setAd_type_name("tt_express");
                        report.setAdname("头条模版");
                        report.setAds_name("头条");
                        report.setScene("");
                        report.setEvent("adpull_req_success");
                        report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                        report.setClickcount(MyApplication.getAdClickCountTT_MB());

                        AdReportApi.uploadAdvPullReport(report);
                    }

                    if (list.size() < entry.getValue().size()) {
                        Logger.errorWithTag("ArticalListContent", "广告测试: 请求成功不够=============头条模版数量=" + list.size());
                        for (int i = 0; i < list.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            auk expressAdWrapper = list.get(i);
                            AdReportApi.uploadAdvertReport("tt_sdk_express", "normal", channelId2, entry.getKey(), "success", "头条模版", advertEntity.getIndex());
                            adapter.replaceItemAt(advertEntity.getPosition(), expressAdWrapper);
                        }

                        Map<String, List<AdvertEntity>> map = new HashMap<>();
                        List<AdvertEntity> adverts = new ArrayList<>();

                        // Worked example: 3 adverts and 2 express ads fill two slots and leave one
                        // advert for the fallback.
                        for (int i = list.size(); i < entry.getValue().size(); i++) {
                            adverts.add(entry.getValue().get(i));
                        }
                        Logger.errorWithTag("ArticalListContent", "广告测试: 请求成功不够=============需要请求打底数量=" + adverts.size());
                        map.put(entry.getKey(), adverts);
                        // Unlike the Baidu loaders, a shortfall is not requested again from the
                        // SDK. It goes straight to the fallback rendering, and only when something
                        // is left and advert is set. The map holds just this entry's leftovers.
                        if (adverts.size() > 0 && advert != null) {
                            renderMapAdverts(map);
                        }
                    } else {
                        Logger.errorWithTag("ArticalListContent", "广告测试: 请求成功够=============头条模版数量=" + list.size());
                        // At least as many ads as adverts: only the first entry-size ads are
                        // placed.
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            auk expressAdWrapper = list.get(i);
                            AdReportApi.uploadAdvertReport("tt_sdk_express", "normal", channelId2, entry.getKey(), "success", "头条模版", advertEntity.getIndex());
                            adapter.replaceItemAt(advertEntity.getPosition(), expressAdWrapper);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String errMsg) {
                    // 上报请求失败
                    {
                        AdvPullReport report = new AdvPullReport();
                        report.setAdvpositionid(entry.getKey());
                        report.setPullNum(entry.getValue().size());
                        report.setImporttype("listview_a");
                        report.setAd_type_name("tt_express");
                        report.setAdname("头条模版");
                        report.setAds_name("头条");
                        report.setScene("");
                        report.setEvent("adpull_req_failed");
                        report.setErrMsg(errMsg);
                        report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                        report.setClickcount(MyApplication.getAdClickCountTT_MB());

                        AdReportApi.uploadAdvPullReport(report);
                    }

                    if (advert != null) {
                        // Here the name refers to the method parameter, so every position passed
                        // to this call is rendered from the fallback adverts.
                        renderMapAdverts(adverts);
                    }
                }
            });
        }
    }
}
