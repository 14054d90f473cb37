package com.dorrilor.zgtt.activity;

import android.text.TextUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.f;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.aua;
import com.bytedance.bdtracker.auk;
import com.dorrilor.zgtt.adapter.VideoAdAdapter3;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity that fills the adapter's ad slots from several sources, one request per map entry,
 * where the key is the ad position id. Each returned ad is paired by index with a requested
 * AdvertEntity and placed at that entity's position. Shortfalls and failures mostly go to
 * advertRender1 or advertRender2.
 */
public class V2MiniNativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {

    private VideoAdAdapter3 adapter;
    /**
     * Fallback renderer for entries whose scene id parses to 9. While it is null, those entries
     * get no fallback.
     */
    private AdvertEntity advertRender1;
    /**
     * Fallback renderer for entries whose scene id parses to 8. While it is null, those entries
     * get no fallback.
     */
    private AdvertEntity advertRender2;

    /**
     * 今日头条原生广告
     */
    public void loadNativeAds(Map<String, List<AdvertEntity>> adMap) {
        for (Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            int style = 0;
            // The style comes from the first entry only. If the list is empty or reading the style
            // throws, style stays 0 and the request is still sent.
            try {
                style = entry.getValue().get(0).getAd_pic_mode();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ats.EA().a(mContext, entry.getKey(), style, entry.getValue().size(), new asz.h<List<atz>>() {
                @Override
                public void onADReqSuccess(List<atz> adList) {
                    // Pairing is by index. With 5 entries requested and 3 ads returned, ads 0..2
                    // go to the positions of entries 0..2, and entries 3 and 4 become the fallback
                    // list.
                    if (adList.size() < entry.getValue().size()) {  // 不全是头条的广告
                        int needRequestSize = entry.getValue().size() - adList.size();

                        for (int i = 0; i < adList.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            atz ad = adList.get(i);
                            if (ad.EY() == 4) {
                                ad.Q(ad.getAdView());   // 绑定View
                            }
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {       // 服务器返回了appid
                                ad.setAppId(advertEntity.getAd_appid());
                            }
                            adapter.setAdAtPosition(advertEntity.getPosition(), ad);
                        }
                        Map<String, List<AdvertEntity>> map = new HashMap<String, List<AdvertEntity>>();
                        List<AdvertEntity> mList = new ArrayList<>();
                        // The fallback list keeps the unfilled entries in their original order,
                        // under the same key.
                        for (int i = adList.size(); i < entry.getValue().size(); i++) {
                            mList.add(entry.getValue().get(i));
                        }
                        map.put(entry.getKey(), mList);

                        // This list is never empty in this branch, because fewer ads came back
                        // than were requested.
                        if (mList.size() > 0) {
                            // parseInt throws NumberFormatException on a non-numeric scene id, and
                            // nothing in this callback catches it. Scene ids other than 9 or 8 get
                            // no fallback, so those entries stay without an ad.
                            if (Integer.parseInt(mList.get(0).getSceneid()) == 9) {
                                if (advertRender1 != null) {
                                    renderAdvertMap(map, advertRender1);
                                }
                            } else if (Integer.parseInt(mList.get(0).getSceneid()) == 8) {
                                if (advertRender2 != null) {
                                    renderAdvertMap(map, advertRender2);
                                }
                            }

                        }
                    } else {
                        // This loops over the requested count, so any ads returned beyond it are
                        // never placed.
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);

                            atz ad = adList.get(i);
                            if (ad.EY() == 4) {
                                ad.Q(ad.getAdView());   // 绑定View
                            }
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {       // 服务器返回了appid
                                ad.setAppId(advertEntity.getAd_appid());
                            }
                            adapter.setAdAtPosition(advertEntity.getPosition(), ad);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String msg) {
                    // On failure the whole adMap is handed to the fallback, with every key in it,
                    // not only this entry. get(0) throws if this entry's list is empty.
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                        if (advertRender1 != null) {
                            renderAdvertMap(adMap, advertRender1);
                        }
                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                        if (advertRender2 != null) {
                            renderAdvertMap(adMap, advertRender2);
                        }
                    }
                }
            });
        }
    }


    /**
     * 另一家sdk的原生广告，不足或失败时打底
     */
    public void loadSecondSdkAds(Map<String, List<AdvertEntity>> adMap) {
        for (Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            // The first entry's appid is used for the request of the whole key. After success,
            // each entity's own non-empty appid is set on its paired ad.
            ats.EB().a(mContext, entry.getValue().get(0).getAd_appid(),
                    entry.getKey(), entry.getValue().size(),
                    new asz.f<List<atw>>() {
                        @Override
                        public void onADReqSuccess(List<atw> adList) {

                            // Same split as the native path: the first adList.size() entries are
                            // placed, and the rest go to the fallback renderer picked by scene id.
                            if (adList.size() < entry.getValue().size()) {  // 返回数量小于请求数量
                                for (int i = 0; i < adList.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    atw ad = adList.get(i);
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {       // 服务器返回了appid
                                        ad.setAppId(advertEntity.getAd_appid());
                                    }
                                    adapter.setAdAtPosition(advertEntity.getPosition(), ad);
                                }
                                Map<String, List<AdvertEntity>> map = new HashMap<String, List<AdvertEntity>>();
                                List<AdvertEntity> mList = new ArrayList<>();
                                for (int i = adList.size(); i < entry.getValue().size(); i++) {
                                    mList.add(entry.getValue().get(i));
                                }
                                map.put(entry.getKey(), mList);

                                if (mList.size() > 0) {
                                    if (Integer.parseInt(mList.get(0).getSceneid()) == 9) {
                                        if (advertRender1 != null) {
                                            renderAdvertMap(map, advertRender1);
                                        }
                                    } else if (Integer.parseInt(mList.get(0).getSceneid()) == 8) {
                                        if (advertRender2 != null) {
                                            renderAdvertMap(map, advertRender2);
                                        }
                                    }

                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    atw ad = adList.get(i);
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {       // 服务器返回了appid
                                        ad.setAppId(advertEntity.getAd_appid());
                                    }
                                    adapter.setAdAtPosition(advertEntity.getPosition(), ad);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String msg) {
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                if (advertRender1 != null) {
                                    renderAdvertMap(adMap, advertRender1);
                                }
                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                if (advertRender2 != null) {
                                    renderAdvertMap(adMap, advertRender2);
                                }
                            }
                        }

                        // Show events are not recorded.
                        @Override
                        public void onADShow(List<atw> responseList) {

                        }

                        // Click events are not recorded.
                        @Override
                        public void onADClick(List<atw> responseList) {

                        }
                    });
        }
    }

    /**
     * 中关原生广告
     */
    private void loadZhongguanAds2(Map<String, List<AdvertEntity>> adMap) {
        for (Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            // A pull report with no event is uploaded before every request. The success, failure
            // and error callbacks upload the same fields plus an event name, so each pull produces
            // two reports.
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());

            report.setAdvpositionid(entry.getKey());
            report.setImporttype("native_video_detail_mini");
            report.setAd_type_name("zhongguan");
            report.setAdname("中关sdk");
            report.setAds_name("中关");
            report.setScene("");
            report.setClickcount(0);

            // The first upload has no event set, which separates it from the callback reports.
            AdReportApi.uploadAdvPullReport(report);

            ats.ED().a(this, entry.getValue().get(0).getAd_appid(),
                    entry.getKey(), entry.getValue().size(),
                    new asz.m<List<aua>>() {
                        @Override
                        public void onADReqSuccess(List<aua> analyticsNativeAds) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());

                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("native_video_detail_mini");
                            report.setAd_type_name("zhongguan");
                            report.setAdname("中关sdk");
                            report.setAds_name("中关");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(0);

                            AdReportApi.uploadAdvPullReport(report);
                            Logger.infoWithTag("TAG", "中关广告返回: size = " + analyticsNativeAds.size());
                            // Returned ads fill the first positions by index. The leftover list
                            // below is built and logged, and it is not passed to a renderer.
                            if (analyticsNativeAds.size() < entry.getValue().size()) {    // 中关返回数量小于请求数量
                                for (int j = 0; j < analyticsNativeAds.size(); j++) {
                                    AdvertEntity advertEntity = entry.getValue().get(j);

                                    adapter.setAdAtPosition(advertEntity.getPosition(), analyticsNativeAds.get(j));
                                }
                                // 打底
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> mList = new ArrayList<>();
                                for (int m = analyticsNativeAds.size(); m < entry.getValue().size(); m++) {
                                    mList.add(entry.getValue().get(m));
                                }
                                Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 中关 请求成功不够=============需要请求打底数量=" + mList.size());
                                map.put(entry.getKey(), mList);
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    adapter.setAdAtPosition(advertEntity.getPosition(), analyticsNativeAds.get(i));
                                }
                            }


                        }

                        @Override
                        public void onADReqFailed(String msg) {
                            // The failure report is uploaded before the fallback, so it is sent
                            // even if the fallback throws.
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());

                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("native_video_detail_mini");
                            report.setAd_type_name("zhongguan");
                            report.setAdname("中关sdk");
                            report.setAds_name("中关");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setClickcount(0);

                            AdReportApi.uploadAdvPullReport(report);
                            // 请求失败打底
                            try {
                                if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                    if (advertRender1 != null) {
                                        renderAdvertMap(adMap, advertRender1);
                                    }
                                } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                    if (advertRender2 != null) {
                                        renderAdvertMap(adMap, advertRender2);
                                    }
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void co(String msg) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());

                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("native_video_detail_mini");
                            report.setAd_type_name("zhongguan");
                            report.setAdname("中关sdk");
                            report.setAds_name("中关");
                            report.setScene("");
                            report.setEvent("adpull_ad_error");
                            report.setClickcount(0);

                            AdReportApi.uploadAdvPullReport(report);
                        }
                    });
        }
    }

    /**
     * 百度sdk
     */
    public void loadBaiduAds3(Map<String, List<AdvertEntity>> adMap) {
        for (Map.Entry<String, List<AdvertEntity>> entry : adMap.entrySet()) {
            // Baidu reports carry the click count held by MyApplication, read again at each
            // upload.
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());
            report.setAdvpositionid(entry.getKey());
            report.setImporttype("native_video_detail_mini");
            report.setAd_type_name("bd_sdk");
            report.setAdname("百度sdk");
            report.setAds_name("百度");
            report.setScene("");
            report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
            AdReportApi.uploadAdvPullReport(report);
            // No ad count is passed here. The request carries page title, content category,
            // content label and user sex from MyApplication, so the number of returned ads is
            // whatever comes back.
            ats.EG().b(mContext, entry.getValue().get(0).getAd_appid(),
                    entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz.b<List<att>>() {

                        @Override
                        public void onADReqSuccess(List<att> adList) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("native_video_detail_mini");
                            report.setAd_type_name("bd_sdk");
                            report.setAdname("百度sdk");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(report);
                            // Baidu leftovers go back to Baidu through the recursive call below,
                            // not to the fallback renderers.
                            if (adList.size() < entry.getValue().size()) {  // 不全是百度的广告
                                for (int i = 0; i < adList.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    att ad = adList.get(i);

                                    // Index, ad time, read count, hot flag and pic mode are copied
                                    // from the entity at the same index onto the returned ad
                                    // before it is placed.
                                    ad.setIndex(advertEntity.getIndex());
                                    ad.setAd_time(advertEntity.getAd_time());
                                    ad.setReadcount(advertEntity.getReadcount());
                                    ad.setIs_hot(advertEntity.getIs_hot());
                                    ad.dx(advertEntity.getAd_pic_mode());

                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {       // 服务器返回了appid
                                        ad.setAppId(advertEntity.getAd_appid());
                                    }

                                    adapter.setAdAtPosition(advertEntity.getPosition(), ad);
                                }
                                Map<String, List<AdvertEntity>> map = new HashMap<String, List<AdvertEntity>>();
                                List<AdvertEntity> mList = new ArrayList<>();
                                for (int i = adList.size(); i < entry.getValue().size(); i++) {
                                    mList.add(entry.getValue().get(i));
                                }

                                map.put(entry.getKey(), mList);
                                // Leftover entries are requested from Baidu again under the same
                                // key instead of going to advertRender1 or advertRender2. The list
                                // always holds at least one entry here, so get(0) in the nested
                                // call has an element to read. Each round uploads its own pull
                                // report with the smaller count.
                                loadBaiduAds3(map);
                            } else {
                                // Extra returned ads beyond the requested count are never placed.
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    att ad = adList.get(i);

                                    ad.setIndex(advertEntity.getIndex());
                                    ad.setAd_time(advertEntity.getAd_time());
                                    ad.setReadcount(advertEntity.getReadcount());
                                    ad.setIs_hot(advertEntity.getIs_hot());
                                    ad.dx(advertEntity.getAd_pic_mode());

                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {       // 服务器返回了appid
                                        ad.setAppId(advertEntity.getAd_appid());
                                    }

                                    adapter.setAdAtPosition(advertEntity.getPosition(), ad);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String msg) {
                            // The failure report is uploaded before the fallback runs, so it is
                            // sent even if parsing the scene id throws.
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("native_video_detail_mini");
                            report.setAd_type_name("bd_sdk");
                            report.setAdname("百度sdk");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(report);
                            // parseInt is not guarded here, so a non-numeric scene id throws
                            // inside the callback.
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                if (advertRender1 != null) {
                                    renderAdvertMap(adMap, advertRender1);
                                }
                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                if (advertRender2 != null) {
                                    renderAdvertMap(adMap, advertRender2);
                                }
                            }
                        }
                    });

        }
    }

    /**
     * 今日头条模板广告
     */
    public void loadTouTiaoExpressAds2(Map<String, List<AdvertEntity>> map) {
        // The width is computed once and shared by every key in the map.
        int width = f.m(ScreenUtils.getScreenWidth());
        for (Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
            Logger.infoWithTag("TAG", "头条模板请求:entry.getKey() = " + entry.getKey());
            // The pull report without an event is uploaded before the request, and one with an
            // event follows in each callback.
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());
            report.setAdvpositionid(entry.getKey());
            report.setImporttype("native_video_detail_mini");
            report.setAd_type_name("tt_express");
            report.setAdname("头条模板");
            report.setAds_name("头条");
            report.setScene("");
            report.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.uploadAdvPullReport(report);

            ats.EA().a(mContext, width, 0, entry.getValue().size(),  // 广告宽度，广告高度，广告数量, 广告位
                    entry.getKey(), new asz.j<List<auk>>() {
                        @Override
                        public void onADReqSuccess(List<auk> expressAds) {

                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("native_video_detail_mini");
                            report.setAd_type_name("tt_express");
                            report.setAdname("头条模板");
                            report.setAds_name("头条");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(MyApplication.getAdClickCountTT_MB());
                            AdReportApi.uploadAdvPullReport(report);

                            // Returned ads fill the first positions by index, and the remaining
                            // entries go to the fallback renderer picked by scene id.
                            if (expressAds.size() < entry.getValue().size()) {    // 头条返回数量小于请求数量
                                for (int j = 0; j < expressAds.size(); j++) {
                                    AdvertEntity advertEntity = entry.getValue().get(j);

                                    adapter.setAdAtPosition(advertEntity.getPosition(), expressAds.get(j));
                                }
                                // 打底
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> mList = new ArrayList<>();
                                for (int m = expressAds.size(); m < entry.getValue().size(); m++) {
                                    mList.add(entry.getValue().get(m));
                                }
                                map.put(entry.getKey(), mList);
                                // Always true in this branch, since the returned count is below
                                // the requested count.
                                if (mList.size() > 0) {
                                    if (Integer.parseInt(mList.get(0).getSceneid()) == 9) {
                                        if (advertRender1 != null) {
                                            renderAdvertMap(map, advertRender1);
                                        }
                                    } else if (Integer.parseInt(mList.get(0).getSceneid()) == 8) {
                                        if (advertRender2 != null) {
                                            renderAdvertMap(map, advertRender2);
                                        }
                                    }

                                }
                            } else {
                                // This loops over the requested count, so any extra returned ads
                                // are never placed.
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    adapter.setAdAtPosition(advertEntity.getPosition(), expressAds.get(i));
                                }
                            }
                        }

                        // Failure only uploads a report. Unlike the other sources, it does not
                        // call advertRender1 or advertRender2, so these positions stay without an
                        // ad.
                        @Override
                        public void onADReqFailed(String msg) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("native_video_detail_mini");
                            report.setAd_type_name("tt_express");
                            report.setAdname("头条模板");
                            report.setAds_name("头条");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setClickcount(MyApplication.getAdClickCountTT_MB());
                            AdReportApi.uploadAdvPullReport(report);
                        }
                    });
        }
    }
}
