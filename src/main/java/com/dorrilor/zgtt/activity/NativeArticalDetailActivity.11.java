package com.dorrilor.zgtt.activity;

import android.text.TextUtils;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.auh;
import com.dorrilor.zgtt.adapter.ArticleAdAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.Logger;
import com.qq.e.ads.nativ.ADSize;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Article detail screen that places third-party and in-house ads into the related content through
 * ArticleAdAdapter.
 */
public class NativeArticalDetailActivity extends BaseActivity implements ame {

    private ArticleAdAdapter adapter;
    private ArrayList<Object> dataList;
    private int type = 0;

    /**
     * Loads one ad for a non-"sdk" "gdt" entry using its bundle id, app id and position id. A null
     * entry is ignored.
     */
    private void loadGdtAd(final AdvertEntity advertEntity, final int item) {
        if (advertEntity == null)
            return;

        ats.EF().a(this, advertEntity.getAd_bundleld(),
                advertEntity.getAd_appid(), advertEntity.getAd_posid(),
                new asz.c<atv>() {
                    @Override
                    public void onADReqSuccess(atv NativeAd) {
                        Logger.infoWithTag(TAG, "onADReqSuccess: ");
                        // A late callback inserts nothing when dataList is null. The ad then takes
                        // the entity's picture mode and goes to the position given by item.
                        if (NativeAd != null && dataList != null) {
                            NativeAd.dx(advertEntity.getAd_pic_mode());
                            adapter.insertAd(NativeAd, item);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errorMsg) {
                        Logger.infoWithTag(TAG, "onADReqFailed: ");
                    }
                });
    }

    /**
     * Loads one image ad for a non-"toutiao"-sdk entry, sizing the request from its picture mode.
     * A null entry is ignored.
     */
    private void loadToutiaoAd(final AdvertEntity advertEntity, final int item) {
        if (advertEntity == null)
            return;

        int imgWidth;
        int imgHeight;

        // Picture mode 1 requests a 690x388 image, about 16:9; every other mode requests 228x150.
        if (advertEntity.getAd_pic_mode() == 1) {
            imgWidth = 690;
            imgHeight = 388;
        } else {
            imgWidth = 228;
            imgHeight = 150;
        }

        ats.EE().a(this, advertEntity.getAd_appid(),
                advertEntity.getAd_posid(), imgWidth, imgHeight, new asz.g<aty>() {
                    @Override
                    public void onADReqSuccess(aty imageAd) {
                        Logger.infoWithTag(TAG, "onADReqSuccess: ");
                        // Same guard as the non-sdk "gdt" path: nothing is inserted while dataList
                        // is null.
                        if (imageAd != null && dataList != null) {
                            imageAd.dx(advertEntity.getAd_pic_mode());
                            adapter.insertAd(imageAd, item);
                        }
                    }

                    @Override
                    public void onADReqFailed(String errorMsg) {
                        Logger.infoWithTag(TAG, "onADReqFailed: ");
                    }
                });

    }

    /**
     * Converts the "advert" items of the related list into AdvertEntity objects and routes each by
     * provider_code and ad_type. Every inserted ad goes to the same position, item, except batched
     * "toutiao" ads, which use the type field.
     */
    private void dispatchRelateAds(List<ArticalInfoExtendResponseEntity.RelateBean> data, int item) {
        List<AdvertEntity> advertEntities = new ArrayList<>();
        List<AdvertEntity> tt_sdkList = new ArrayList<>();
        List<AdvertEntity> gdt_sdkList = new ArrayList<>();
        List<AdvertEntity> k_sdkList = new ArrayList<>();
        List<AdvertEntity> b_sdkList = new ArrayList<>();
        List<AdvertEntity> gdt_express_sdkList = new ArrayList<>();
        // Each relate item is converted inside its own try, so one item that throws (for example a
        // null item_type) is skipped and the rest are still read. Non-"advert" items are ignored.
        for (int k = 0; k < data.size(); k++) {
            try {
                ArticalInfoExtendResponseEntity.RelateBean relateBean = data.get(k);
                if (relateBean.getItem_type().equals("advert")) {
                    AdvertEntity advertEntity = new AdvertEntity();
                    advertEntity.setProvider_code(relateBean.getProvider_code());
                    advertEntity.setAd_type(relateBean.getAd_type());
                    advertEntity.setProvider_name(relateBean.getProvider_name());
                    advertEntity.setAd_bundleld(relateBean.getAd_bundleld());
                    advertEntity.setAd_appid(relateBean.getAd_appid());
                    advertEntity.setAd_posid(relateBean.getAd_posid());
                    advertEntity.setAd_pic_mode(relateBean.getAd_pic_mode());
                    advertEntity.setSceneid(relateBean.getSceneid() + "");
                    advertEntities.add(advertEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Routing runs outside the per-item try, so a null provider_code or ad_type throws here
        // and stops the whole dispatch.
        if (advertEntities.size() > 0) {
            //服务器返回广告
            for (AdvertEntity advertEntity : advertEntities) {
                // Non-"sdk" "toutiao" and "gdt" entries are loaded one at a time right away. "sdk"
                // entries are collected and loaded in batches after this loop.
                if (advertEntity.getProvider_code().equals("toutiao")) {
                    //今日头条
                    if (advertEntity.getAd_type().equals("sdk")) {
                        tt_sdkList.add(advertEntity);
                    } else {
                        loadToutiaoAd(advertEntity, item);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        gdt_sdkList.add(advertEntity);
                    } else {
                        loadGdtAd(advertEntity, item);
                    }
                } else if (advertEntity.getProvider_code().equals("kuaishou")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        k_sdkList.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("baidu")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        b_sdkList.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("zy")) {
                    advertEntity.getAd_type().equals("sdk");
                } else if (advertEntity.getProvider_code().equals("in_zy")) {
                    // "in_zy" entries are loaded only when ad_type is not "sdk".
                    if (!advertEntity.getAd_type().equals("sdk")) {
                        loadDIYAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt_express")) {
                    gdt_express_sdkList.add(advertEntity);
                }
            }
        }
        //今日头条sdk
        if (tt_sdkList.size() > 0) {
            // Groups entities by ad_posid so each position id gets one request whose count is the
            // group size. Posids A, A, B give {A: [e1, e2], B: [e3]}, so two requests with counts
            // 2 and 1. HashMap iteration order decides which request is sent first.
            Map<String, List<AdvertEntity>> map = new HashMap<>();
            for (AdvertEntity advertEntity : tt_sdkList) {
                List<AdvertEntity> advertEntityList = map.get(advertEntity.getAd_posid());
                if (advertEntityList != null)
                    advertEntityList.add(advertEntity);
                else {
                    advertEntityList = new ArrayList<>();
                    advertEntityList.add(advertEntity);
                    map.put(advertEntity.getAd_posid(), advertEntityList);
                }
            }
            loadToutiaoSdkAds(map);
        }
        //广点通sdk
        if (gdt_sdkList.size() > 0) {
            Map<String, List<AdvertEntity>> map = new HashMap<>();
            for (AdvertEntity advertEntity : gdt_sdkList) {
                List<AdvertEntity> advertEntityList = map.get(advertEntity.getAd_posid());
                if (advertEntityList != null)
                    advertEntityList.add(advertEntity);
                else {
                    advertEntityList = new ArrayList<>();
                    advertEntityList.add(advertEntity);
                    map.put(advertEntity.getAd_posid(), advertEntityList);
                }
            }
            loadGdtSdkAds(map,item);
        }

        //快手
        if (k_sdkList.size() > 0) {
            Map<String, List<AdvertEntity>> map = new HashMap<>();
            for (AdvertEntity advertEntity : k_sdkList) {
                List<AdvertEntity> advertEntityList = map.get(advertEntity.getAd_posid());
                if (advertEntityList != null)
                    advertEntityList.add(advertEntity);
                else {
                    advertEntityList = new ArrayList<>();
                    advertEntityList.add(advertEntity);
                    map.put(advertEntity.getAd_posid(), advertEntityList);
                }
            }
            loadKuaishouSdkAds(map,item);
        }
        //百度sdk
        if (b_sdkList.size() > 0) {
            Map<String, List<AdvertEntity>> map = new HashMap<>();
            for (AdvertEntity advertEntity : b_sdkList) {
                List<AdvertEntity> advertEntityList = map.get(advertEntity.getAd_posid());
                if (advertEntityList != null)
                    advertEntityList.add(advertEntity);
                else {
                    advertEntityList = new ArrayList<>();
                    advertEntityList.add(advertEntity);
                    map.put(advertEntity.getAd_posid(), advertEntityList);
                }
            }
            loadBaiduSdkAds(map,item);
        }

        if (gdt_express_sdkList.size() > 0) {
            Map<String, List<AdvertEntity>> map = new HashMap<>();
            for (AdvertEntity advertEntity : gdt_express_sdkList) {
                List<AdvertEntity> advertEntityList = map.get(advertEntity.getAd_posid());
                if (advertEntityList != null)
                    advertEntityList.add(advertEntity);
                else {
                    advertEntityList = new ArrayList<>();
                    advertEntityList.add(advertEntity);
                    map.put(advertEntity.getAd_posid(), advertEntityList);
                }
            }
            loadGdtExpressAds(map,item);
        }
    }


    /**
     * 显示今日头条信息流广告
     */
    public void loadToutiaoSdkAds(Map<String, List<AdvertEntity>> map) {
        Set<Map.Entry<String, List<AdvertEntity>>> entries = map.entrySet();
        for (final Map.Entry<String, List<AdvertEntity>> entry : entries) {
            int imageMode = 0;
            try {
                // Falls back to mode 0 when the group's first entity can't be read. The whole
                // group is requested with that one mode.
                imageMode = entry.getValue().get(0).getAd_pic_mode();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The request count equals the number of entities sharing this position id, so one
            // request covers all of them.
            ats.EA().a(mContext, entry.getKey(), imageMode,
                    entry.getValue().size(), new asz.h<List<atz>>() {

                        @Override
                        public void onADReqSuccess(List<atz> ttNativeAdList) {
                            // The returned list can be shorter or longer than the request, so both
                            // branches walk min(returned, requested) pairs. The i-th ad is matched
                            // with the i-th entity of this position id. With 3 requested and 2
                            // returned, the third entity gets no ad; with 3 requested and 4
                            // returned, the fourth ad is dropped.
                            if (ttNativeAdList.size() < entry.getValue().size()) {
                                int len = entry.getValue().size();
                                int len2 = ttNativeAdList.size();
                                for (int i = 0; i < ttNativeAdList.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    atz ttNativeAd = ttNativeAdList.get(i);
                                    // Some ads are first handed their own ad view when EY()
                                    // returns 4.
                                    if (ttNativeAd.EY() == 4)
                                        ttNativeAd.Q(ttNativeAd.getAdView());
                                    // The server-side app id replaces the ad's own only when it is
                                    // non-empty.
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        ttNativeAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    if (ttNativeAd != null && dataList != null) {
                                        ttNativeAd.dx(advertEntity.getAd_pic_mode());
                                        // This method has no position parameter, so every ad goes
                                        // to the position held in the type field rather than the
                                        // item passed to dispatchRelateAds.
                                        adapter.insertAd(ttNativeAd, type);
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    atz ttNativeAd = ttNativeAdList.get(i);
                                    if (ttNativeAd.EY() == 4)
                                        ttNativeAd.Q(ttNativeAd.getAdView());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        ttNativeAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    if (ttNativeAd != null && dataList != null) {
                                        ttNativeAd.dx(advertEntity.getAd_pic_mode());
                                        adapter.insertAd(ttNativeAd, type);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errorMsg) {
                        }
                    });

        }
    }

    /**
     * 显示广点通信息流广告
     */
    public void loadGdtSdkAds(Map<String, List<AdvertEntity>> map,int ix) {
        Set<Map.Entry<String, List<AdvertEntity>>> entries = map.entrySet();
        for (final Map.Entry<String, List<AdvertEntity>> entry : entries) {
            // The app id is taken from the group's first entity, so entities that share a position
            // id are requested under that one app id.
            ats.EB().a(mContext,
                    entry.getValue().get(0).getAd_appid(),
                    entry.getKey(),
                    entry.getValue().size(),
                    new asz.f<List<atw>>() {
                        @Override
                        public void onADReqSuccess(List<atw> t) {
                            // Same pairing as the "toutiao" loader: only min(returned, requested)
                            // ads are inserted, each taking the picture mode and non-empty app id
                            // of its matching entity.
                            if (t.size() < entry.getValue().size()) {
                                for (int i = 0; i < t.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    atw gdtVideoAd = t.get(i);
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        gdtVideoAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    if (gdtVideoAd != null && dataList != null) {
                                        gdtVideoAd.dx(advertEntity.getAd_pic_mode());
                                        adapter.insertAd(gdtVideoAd, ix);
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    atw gdtVideoAd = t.get(i);
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        gdtVideoAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    if (gdtVideoAd != null && dataList != null) {
                                        gdtVideoAd.dx(advertEntity.getAd_pic_mode());
                                        adapter.insertAd(gdtVideoAd, ix);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errorMsg) {
                        }

                        @Override
                        public void onADShow(List<atw> ad) {
                        }

                        @Override
                        public void onADClick(List<atw> ad) {
                        }
                    });
        }
    }


    /**
     * Requests ads per position id and reports each pull, success and failure through AdReportApi.
     */
    public void loadBaiduSdkAds(Map<String, List<AdvertEntity>> map, int ix) {
        Set<Map.Entry<String, List<AdvertEntity>>> entries = map.entrySet();
        for (final Map.Entry<String, List<AdvertEntity>> entry : entries) {
            //百度广告拉取上报
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_article_detail");
            advPullReport.setAd_type_name("bd_sdk");
            advPullReport.setAdname("百度sdk");
            advPullReport.setAds_name("百度");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
            AdReportApi.uploadAdvPullReport(advPullReport);
            // Page title, content category, content label and user sex from MyApplication are sent
            // with each request.
            ats.EG().b(mContext,
                    entry.getValue().get(0).getAd_appid(),
                    entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(),
                    MyApplication.getUSER_SEX(), new asz.b<List<att>>() {
                        @Override
                        public void onADReqSuccess(List<att> t) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            // pullNum is the number requested for this position id, not the number
                            // returned.
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("native_article_detail");
                            advPullReport.setAd_type_name("bd_sdk");
                            advPullReport.setAdname("百度sdk");
                            advPullReport.setAds_name("百度");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_success");
                            advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            Logger.debugWithTag(TAG, "------------size== " + t.size());
                            // Pairs returned ads with entities up to the smaller count, copying
                            // index, ad_time, readcount and is_hot from the entity before the ad
                            // is inserted at ix.
                            if (t.size() < entry.getValue().size()) {
                                for (int i = 0; i < t.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    att tkAd = t.get(i);
                                    tkAd.setIndex(advertEntity.getIndex());
                                    tkAd.setAd_time(advertEntity.getAd_time());
                                    tkAd.setReadcount(advertEntity.getReadcount());
                                    tkAd.setIs_hot(advertEntity.getIs_hot());
                                    tkAd.dx(advertEntity.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        tkAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    if (tkAd != null && dataList != null) {
                                        Logger.debugWithTag(TAG, "------------ImageModel== " + advertEntity.getAd_pic_mode());
                                        tkAd.dx(advertEntity.getAd_pic_mode());
                                        adapter.insertAd(tkAd, ix);
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    att tkAd = t.get(i);
                                    tkAd.setIndex(advertEntity.getIndex());
                                    tkAd.setAd_time(advertEntity.getAd_time());
                                    tkAd.setReadcount(advertEntity.getReadcount());
                                    tkAd.setIs_hot(advertEntity.getIs_hot());
                                    tkAd.dx(advertEntity.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        tkAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    if (tkAd != null && dataList != null) {
                                        Logger.debugWithTag(TAG, "------------ImageModel== " + advertEntity.getAd_pic_mode());
                                        tkAd.dx(advertEntity.getAd_pic_mode());
                                        adapter.insertAd(tkAd, ix);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errorMsg) {
                            // On failure only the report is sent; no ad is inserted for this
                            // position id.
                            Logger.debugWithTag(TAG, "------------err== " + errorMsg);
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("native_article_detail");
                            advPullReport.setAd_type_name("bd_sdk");
                            advPullReport.setAdname("百度sdk");
                            advPullReport.setAds_name("百度");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                        }
                    });
        }
    }


    /**
     * Requests ads per position id with a full-width, auto-height size and reports each pull,
     * success and failure.
     */
    public void loadKuaishouSdkAds(Map<String, List<AdvertEntity>> map, int ix) {
        Set<Map.Entry<String, List<AdvertEntity>>> entries = map.entrySet();
        for (final Map.Entry<String, List<AdvertEntity>> entry : entries) {
            // -1 and -2 are ADSize.FULL_WIDTH and ADSize.AUTO_HEIGHT: full container width with
            // height taken from the ad.
            ADSize adSize = new ADSize(-1, -2);
            // These reports are tagged with importtype "h2_video_detail_mini" and the click count
            // from getADClickCountKS_MB.
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("h2_video_detail_mini");
            advPullReport.setAd_type_name("kuaishou");
            advPullReport.setAdname("快手信息流");
            advPullReport.setAds_name("快手");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            ats.EC().a(mContext, adSize, entry.getValue().get(0).getAd_appid(),
                    entry.getKey(), entry.getValue().size(),
                    new asz.k<List<auh>>() {
                        @Override
                        public void onADReqSuccess(List<auh> t) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("h2_video_detail_mini");
                            advPullReport.setAd_type_name("kuaishou");
                            advPullReport.setAdname("快手信息流");
                            advPullReport.setAds_name("快手");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_success");
                            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            // Inserts up to min(returned, requested) ads at ix. Unlike the other
                            // providers, no picture mode or app id is copied from the entity.
                            if (t.size() < entry.getValue().size()) {
                                for (int i = 0; i < t.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    auh tkAd = t.get(i);
                                    adapter.insertAd(tkAd, ix);
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    auh tkAd = t.get(i);
                                    adapter.insertAd(tkAd, ix);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errorMsg) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("h2_video_detail_mini");
                            advPullReport.setAd_type_name("kuaishou");
                            advPullReport.setAdname("快手信息流");
                            advPullReport.setAds_name("快手");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            // Only this provider's failure report carries the SDK error message.
                            advPullReport.setErrMsg(errorMsg);
                            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                        }
                    });
        }
    }
}
