package com.dorrilor.zgtt.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.aua;
import com.bytedance.bdtracker.auk;
import com.dorrilor.zgtt.adapter.VideoAdAdapter4;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Native video screen that also turns the related items of a video into ad requests, one loader
 * per ad provider, and feeds the results into the list adapter.
 */
public class V2NativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {

    private VideoAdAdapter4 adapter;
    private List<Object> dataList;

    /**
     * Splits the related items into per-provider lists, groups each list by ad position, and
     * starts one batched request per position. A provider list that is empty sends no request.
     */
    private void dispatchRelateAdverts(List<NativeVideoDetailResponseEntity.RelateBean> relateAdvList) {

        List<AdvertEntity> advList = new ArrayList<>();
        List<AdvertEntity> list_toutiao = new ArrayList<>();
        List<AdvertEntity> list_gdt = new ArrayList<>();
        List<AdvertEntity> list_kuaishou = new ArrayList<>();
        List<AdvertEntity> list_baidu = new ArrayList<>();
        List<AdvertEntity> list_gdt_express = new ArrayList<>();
        List<AdvertEntity> list_toutiao_express = new ArrayList<>();
        List<AdvertEntity> list_zhongguan_express = new ArrayList<>();
        List<AdvertEntity> list_zm_ui = new ArrayList<>();
        List<AdvertEntity> list_zm_sdk = new ArrayList<>();

        // Each related item is converted inside its own try, so an item whose item_type is null or
        // whose getters throw is skipped and the rest are still read.
        for (int i = 0; i < relateAdvList.size(); i++) {
            try {
                NativeVideoDetailResponseEntity.RelateBean relateBean = relateAdvList.get(i);
                // Only "advert" items become AdvertEntity; other item types are ignored here.
                if (relateBean.getItem_type().equals("advert")) {
                    Logger.errorWithTag("spsp", "轮播广告类型" + relateBean.getProvider_code());
                    Logger.errorWithTag("spsp", "轮播广告类型" + relateBean.getAd_type());
                    AdvertEntity advertEntity = new AdvertEntity();
                    advertEntity.setProvider_code(relateBean.getProvider_code());
                    advertEntity.setAd_type(relateBean.getAd_type());
                    advertEntity.setProvider_name(relateBean.getProvider_name());
                    advertEntity.setAd_bundleld(relateBean.getAd_bundleld());
                    advertEntity.setAd_appid(relateBean.getAd_appid());
                    advertEntity.setAd_posid(relateBean.getAd_posid());
                    advertEntity.setAd_pic_mode(relateBean.getAd_pic_mode());
                    // Concatenation with "" turns the scene id into the String the entity stores.
                    advertEntity.setSceneid("" + relateBean.getSceneid());

                    advList.add(advertEntity);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Provider code and ad type must be non-null here, because unlike the loop above this loop
        // has no catch.
        if (advList.size() > 0) {
            for (AdvertEntity advertEntity : advList) {
                if (advertEntity.getProvider_code().equals("kuaishou")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        //sdk 列表广告
                        list_kuaishou.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("toutiao")) {//头条sdk信息流
                    if (advertEntity.getAd_type().equals("sdk")) {
                        list_toutiao.add(advertEntity);
                    } else {
                        // Non-sdk toutiao entries are loaded one at a time and do not take part in
                        // the per-position batching below.
                        loadSingleAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt")) {//广点通
                    if (advertEntity.getAd_type().equals("sdk")) {
                        list_gdt.add(advertEntity);
                    } else {
                        // Non-sdk gdt entries are loaded as single bundle ads, outside the
                        // batching.
                        loadBundleAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("baidu")) {//百度
                    if (advertEntity.getAd_type().equals("sdk")) {
                        list_baidu.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("zy")) {//自营广告
                    if (advertEntity.getAd_type().equals("sdk")) {

                    }
                } else if (advertEntity.getProvider_code().equals("in_zy")) {//自营广告
                    if (advertEntity.getAd_type().equals("sdk")) {

                    } else {
                        // Non-sdk in_zy entries go through loadNativeAdWithFallback one by one.
                        loadNativeAdWithFallback(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt_express")) {//广点通
                    // From here on, entries are collected by provider code alone, whatever their
                    // ad_type.
                    list_gdt_express.add(advertEntity);
                } else if (advertEntity.getProvider_code().equals("tt_express")) {
                    list_toutiao_express.add(advertEntity);
                } else if (advertEntity.getProvider_code().equals("zm_sdk")) {
                    list_zm_sdk.add(advertEntity);
                } else if (advertEntity.getProvider_code().equals("zm_ui")) {
                    list_zm_ui.add(advertEntity);
                } else if (advertEntity.getProvider_code().equals("zhongguan")) {
                    list_zhongguan_express.add(advertEntity);
                }
            }
        }

        if (list_toutiao.size() > 0) {
            Map<String, List<AdvertEntity>> tmp_list = new HashMap<>();
            for (AdvertEntity advertEntity : list_toutiao) {
                // Entries are grouped by ad_posid so each position is requested once with a count
                // equal to its group size. Three entries with posids P1, P1, P2 give two requests,
                // for 2 and 1 ads. HashMap keeps no order between positions.
                List<AdvertEntity> tl = tmp_list.get(advertEntity.getAd_posid());
                if (tl != null) {
                    tl.add(advertEntity);
                } else {
                    List<AdvertEntity> tl1 = new ArrayList<>();
                    tl1.add(advertEntity);
                    tmp_list.put(advertEntity.getAd_posid(), tl1);
                }

            }
            loadFeedAds(tmp_list);
        }

        if (list_gdt.size() > 0) {

            Map<String, List<AdvertEntity>> tmp_list = new HashMap<>();
            for (AdvertEntity advertEntity : list_gdt) {
                List<AdvertEntity> tl = tmp_list.get(advertEntity.getAd_posid());
                if (tl != null) {
                    tl.add(advertEntity);
                } else {
                    List<AdvertEntity> tl1 = new ArrayList<>();
                    tl1.add(advertEntity);
                    tmp_list.put(advertEntity.getAd_posid(), tl1);
                }

            }
            loadExpressAds(tmp_list);
        }
        if (list_baidu.size() > 0) {
            Map<String, List<AdvertEntity>> tmp_list = new HashMap<>();
            for (AdvertEntity advertEntity : list_baidu) {
                List<AdvertEntity> tl = tmp_list.get(advertEntity.getAd_posid());
                if (tl != null) {
                    tl.add(advertEntity);
                } else {
                    List<AdvertEntity> tl1 = new ArrayList<>();
                    tl1.add(advertEntity);
                    tmp_list.put(advertEntity.getAd_posid(), tl1);
                }
            }
            loadBaiduAds(tmp_list);
        }
        if (list_gdt_express.size() > 0) {

            Map<String, List<AdvertEntity>> tmp_list = new HashMap<>();
            for (AdvertEntity advertEntity : list_gdt_express) {
                List<AdvertEntity> tl = tmp_list.get(advertEntity.getAd_posid());
                if (tl != null) {
                    tl.add(advertEntity);
                } else {
                    List<AdvertEntity> tl1 = new ArrayList<>();
                    tl1.add(advertEntity);
                    tmp_list.put(advertEntity.getAd_posid(), tl1);
                }

            }
            loadGdtAds(tmp_list);
        }
        if (list_kuaishou.size() > 0) {
            Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 列表需要=============快手广告数量=" + list_kuaishou.size());
            Map<String, List<AdvertEntity>> tmp_list = new HashMap<>();
            for (AdvertEntity advertEntity : list_kuaishou) {
                List<AdvertEntity> tl = tmp_list.get(advertEntity.getAd_posid());
                if (tl != null) {
                    tl.add(advertEntity);
                } else {
                    List<AdvertEntity> tl1 = new ArrayList<>();
                    tl1.add(advertEntity);
                    tmp_list.put(advertEntity.getAd_posid(), tl1);
                }

            }
            loadKuaishouAds(tmp_list);
        }
        if (list_toutiao_express.size() > 0) {
            Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 列表需要=============头条广告数量=" + list_toutiao_express.size());
            Map<String, List<AdvertEntity>> tmp_list = new HashMap<>();
            for (AdvertEntity advertEntity : list_toutiao_express) {
                List<AdvertEntity> tl = tmp_list.get(advertEntity.getAd_posid());
                if (tl != null) {
                    tl.add(advertEntity);
                } else {
                    List<AdvertEntity> tl1 = new ArrayList<>();
                    tl1.add(advertEntity);
                    tmp_list.put(advertEntity.getAd_posid(), tl1);
                }
            }
            loadToutiaoExpressAds(tmp_list);
        }
        if (list_zhongguan_express.size() > 0) {
            Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 列表需要=============中关互动广告数量=" + list_zhongguan_express.size());
            Map<String, List<AdvertEntity>> tmp_list = new HashMap<>();
            for (AdvertEntity advertEntity : list_zhongguan_express) {
                List<AdvertEntity> tl = tmp_list.get(advertEntity.getAd_posid());
                if (tl != null) {
                    tl.add(advertEntity);
                } else {
                    List<AdvertEntity> tl1 = new ArrayList<>();
                    tl1.add(advertEntity);
                    tmp_list.put(advertEntity.getAd_posid(), tl1);
                }
            }
            loadZhongguanAds(tmp_list);
        }

    }

    /**
     * Requests Zhongguan ads for each position. Every position sends a pull report before the
     * request and a second report carrying an event once the callback fires.
     */
    private void loadZhongguanAds(Map<String, List<AdvertEntity>> tmp_list) {


        for (Map.Entry<String, List<AdvertEntity>> entry : tmp_list.entrySet()) {

            // This first report carries no event and marks the pull before the request is sent.
            // Its pull count equals the number of configured entries for the position.
            final AdvPullReport a = new AdvPullReport();
            a.setAdvpositionid(entry.getKey());
            a.setPullNum(entry.getValue().size());
            a.setImporttype("native_video_lun");
            a.setAd_type_name("zhongguan");
            a.setAdname("zhongguan");
            a.setAds_name("中关");
            a.setScene("");
            a.setClickcount(0);
            AdReportApi.uploadAdvPullReport(a);

            // The app id is taken from the first entry of the group, so every entry at one
            // position is expected to share it. Groups always hold at least one entry, so get(0)
            // is in range.
            String cazy_app_id = entry.getValue().get(0).getAd_appid();

            ats.ED().a(this, cazy_app_id, entry.getKey(), entry.getValue().size(), new asz.m<List<aua>>() {
                @Override
                public void co(String s) {
                    AdvPullReport a = new AdvPullReport();
                    a.setAdvpositionid(entry.getKey());
                    a.setPullNum(entry.getValue().size());
                    a.setImporttype("native_video_lun");
                    a.setAd_type_name("zhongguan");
                    a.setAdname("zhongguan");
                    a.setAds_name("中关");
                    a.setScene("");
                    a.setEvent("adpull_ad_error");
                    a.setErrMsg(s);
                    a.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(a);
                }

                @Override
                public void onADReqSuccess(List<aua> adContainers) {
                    // The success report goes out before any ad is added, and its pull count is
                    // the requested count, not the returned one.
                    AdvPullReport a = new AdvPullReport();
                    a.setAdvpositionid(entry.getKey());
                    a.setPullNum(entry.getValue().size());
                    a.setImporttype("native_video_lun");
                    a.setAd_type_name("zhongguan");
                    a.setAdname("zhongguan");
                    a.setAds_name("中关");
                    a.setScene("");
                    a.setEvent("adpull_req_success");
                    a.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(a);

                    // Only min(returned, requested) ads reach the adapter. If 3 were requested and
                    // 2 came back, both are added; if 5 came back, only the first 3 are.
                    if (adContainers.size() < entry.getValue().size()) {
                        for (int i = 0; i < adContainers.size(); i++) {
                            adapter.addAdData(adContainers.get(i));
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            adapter.addAdData(adContainers.get(i));
                        }
                    }

                }

                @Override
                public void onADReqFailed(String s) {
                    AdvPullReport a = new AdvPullReport();
                    a.setAdvpositionid(entry.getKey());
                    a.setPullNum(entry.getValue().size());
                    a.setImporttype("native_video_lun");
                    a.setAd_type_name("zhongguan");
                    a.setAdname("zhongguan");
                    a.setAds_name("中关");
                    a.setScene("");
                    a.setEvent("adpull_req_failed");
                    a.setErrMsg(s);
                    a.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(a);
                }
            });

        }
    }

    /**
     * Requests Baidu ads per position, passing page title, content category, label and user sex
     * from MyApplication along with the request. Each pull report also carries the Baidu click
     * count.
     */
    public void loadBaiduAds(Map<String, List<AdvertEntity>> tmp_list) {
        for (Map.Entry<String, List<AdvertEntity>> entry : tmp_list.entrySet()) {

            AdvPullReport a = new AdvPullReport();
            a.setPullNum(entry.getValue().size());
            a.setAdvpositionid(entry.getKey());
            a.setImporttype("native_video_detail_lun");
            a.setAd_type_name("bd_sdk");
            a.setAdname("百度sdk");
            a.setAds_name("百度");
            a.setScene("");
            a.setClickcount(MyApplication.getAdClickCountBD_ZXR());

            AdReportApi.uploadAdvPullReport(a);

            // As with the other loaders, the first entry's app id is used for the whole position.
            String pid = entry.getValue().get(0).getAd_appid();
            ats.EG().b(mContext, pid, entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz.b<List<att>>() {
                @Override
                public void onADReqSuccess(List<att> adContainers) {
                    // A success report is sent before the ads are added, so it is sent even when
                    // the callback returns fewer ads than requested.
                    AdvPullReport a = new AdvPullReport();
                    a.setPullNum(entry.getValue().size());
                    a.setAdvpositionid(entry.getKey());
                    a.setImporttype("native_video_detail_lun");
                    a.setAd_type_name("bd_sdk");
                    a.setAdname("百度sdk");
                    a.setAds_name("百度");
                    a.setScene("");
                    a.setEvent("adpull_req_success");
                    a.setClickcount(MyApplication.getAdClickCountBD_ZXR());

                    AdReportApi.uploadAdvPullReport(a);

                    Logger.debugWithTag("V2NativeVideoActivity", "------------size== " + adContainers.size());
                    // Returned ads are paired by index with the configured entries of this
                    // position, so the i-th ad takes its index, time, read count and hot flag from
                    // the i-th entry. At most min(returned, requested) ads are added.
                    if (adContainers.size() < entry.getValue().size()) {
                        for (int i = 0; i < adContainers.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            att adItem = adContainers.get(i);
                            adItem.setIndex(advertEntity.getIndex());
                            adItem.setAd_time(advertEntity.getAd_time());
                            adItem.setReadcount(advertEntity.getReadcount());
                            adItem.setIs_hot(advertEntity.getIs_hot());
                            adItem.dx(advertEntity.getAd_pic_mode());
                            // The app id on the returned ad is replaced only when the configured
                            // entry has a non-empty one; otherwise the ad keeps its own.
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                adItem.setAppId(advertEntity.getAd_appid());
                            }
                            // Ads are handed to the adapter only while dataList is set.
                            if (adItem != null && dataList != null) {
                                Logger.debugWithTag("V2NativeVideoActivity", "------------ImageModel== " + advertEntity.getAd_pic_mode());
                                adItem.dx(advertEntity.getAd_pic_mode());
                                adapter.addAdData(adItem);
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            att adItem = adContainers.get(i);
                            adItem.setIndex(advertEntity.getIndex());
                            adItem.setAd_time(advertEntity.getAd_time());
                            adItem.setReadcount(advertEntity.getReadcount());
                            adItem.setIs_hot(advertEntity.getIs_hot());
                            adItem.dx(advertEntity.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                adItem.setAppId(advertEntity.getAd_appid());
                            }
                            if (adItem != null && dataList != null) {
                                Logger.debugWithTag("V2NativeVideoActivity", "------------ImageModel== " + advertEntity.getAd_pic_mode());
                                adItem.dx(advertEntity.getAd_pic_mode());
                                adapter.addAdData(adItem);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    // A failure is logged and reported with "adpull_req_failed" and the message;
                    // no ads are added.
                    Logger.debugWithTag("V2NativeVideoActivity", "------------err== " + s);
                    AdvPullReport a = new AdvPullReport();
                    a.setPullNum(entry.getValue().size());
                    a.setAdvpositionid(entry.getKey());
                    a.setImporttype("native_video_detail_lun");
                    a.setAd_type_name("bd_sdk");
                    a.setAdname("百度sdk");
                    a.setAds_name("百度");
                    a.setScene("");
                    a.setEvent("adpull_req_failed");
                    a.setErrMsg(s);
                    a.setClickcount(MyApplication.getAdClickCountBD_ZXR());

                    AdReportApi.uploadAdvPullReport(a);
                }
            });

        }
    }

    /**
     * 加载头条 native 模板化广告
     */

    public void loadToutiaoExpressAds(Map<String, List<AdvertEntity>> tmp_list) {

        // The screen width is converted once, and the same adWidth is sent for every position.
        int adWidth = com.blankj.utilcode.util.f.m(ScreenUtils.getScreenWidth());

        for (Map.Entry<String, List<AdvertEntity>> entry : tmp_list.entrySet()) {

            AdvPullReport a = new AdvPullReport();
            a.setPullNum(entry.getValue().size());
            a.setAdvpositionid(entry.getKey());
            a.setImporttype("native_video_detail_lun");
            a.setAd_type_name("tt_express");
            a.setAdname("头条模板");
            a.setAds_name("头条");
            a.setScene("");
            // Template pull reports carry the Toutiao template click count from MyApplication.
            a.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.uploadAdvPullReport(a);

            Logger.infoWithTag("TAG", "头条模板请求:entry.getKey() = " + entry.getKey());

            // The requested ad count is the group size, and the position id is the map key.
            ats.EA().a(mContext, adWidth, 0, entry.getValue().size(), entry.getKey(), new asz.j<List<auk>>() {
                @Override
                public void onADReqSuccess(List<auk> expressAdVos) {

                    AdvPullReport a = new AdvPullReport();
                    a.setPullNum(entry.getValue().size());
                    a.setAdvpositionid(entry.getKey());
                    a.setImporttype("native_video_detail_lun");
                    a.setAd_type_name("tt_express");
                    a.setAdname("头条模板");
                    a.setAds_name("头条");
                    a.setScene("");
                    a.setEvent("adpull_req_success");
                    a.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(a);

                    // Same cap as the other loaders: with 2 requested and 4 returned only
                    // expressAdVos 0 and 1 are added; with 1 returned only that one is.
                    if (expressAdVos.size() < entry.getValue().size()) {
                        for (int i = 0; i < expressAdVos.size(); i++) {
                            auk advertEntity = expressAdVos.get(i);
                            adapter.addAdData(advertEntity);
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            auk advertEntity = expressAdVos.get(i);
                            adapter.addAdData(advertEntity);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    // A failed request is reported with its error message, and nothing is added to
                    // the adapter.
                    AdvPullReport a = new AdvPullReport();
                    a.setPullNum(entry.getValue().size());
                    a.setAdvpositionid(entry.getKey());
                    a.setImporttype("native_video_detail_lun");
                    a.setAd_type_name("tt_express");
                    a.setAdname("头条模板");
                    a.setAds_name("头条");
                    a.setScene("");
                    a.setEvent("adpull_req_failed");
                    a.setErrMsg(s);
                    a.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(a);
                }
            });
        }
    }


}
