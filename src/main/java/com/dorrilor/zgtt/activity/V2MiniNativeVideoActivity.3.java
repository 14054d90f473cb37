package com.dorrilor.zgtt.activity;

import android.text.TextUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.f;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.aua;
import com.bytedance.bdtracker.auk;
import com.dorrilor.zgtt.adapter.VideoAdAdapter3;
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
 * Activity for the mini native video detail page. Adverts fetched by the load methods below are
 * appended to the adapter from request callbacks, so they land after whatever the adapter already
 * holds, in the order the callbacks arrive.
 */
public class V2MiniNativeVideoActivity extends BaseActivity implements ame,
        IJkdCustomMediaController, SpringView.b {

    private VideoAdAdapter3 adapter;
    private List<Object> itemList;

    // Sorts the related-item adverts by provider, groups each group by position id and loads it.
    private void dispatchRelateAdverts(List<NativeVideoDetailResponseEntity.RelateBean> list) {
        List<AdvertEntity> baseAdvertList = new ArrayList<>();
        List<AdvertEntity> feedAdverts = new ArrayList<>();
        List<AdvertEntity> expressAdverts = new ArrayList<>();
        List<AdvertEntity> kuaishouAdverts = new ArrayList<>();
        List<AdvertEntity> baiduAdverts = new ArrayList<>();
        List<AdvertEntity> gdtExpressAdverts = new ArrayList<>();
        List<AdvertEntity> ttExpressAdverts = new ArrayList<>();
        List<AdvertEntity> zmSdkAdverts = new ArrayList<>();
        List<AdvertEntity> zmUiAdverts = new ArrayList<>();
        List<AdvertEntity> zhongguanAdverts = new ArrayList<>();
        // Only items whose item_type is "advert" are turned into AdvertEntity copies. Each item
        // gets its own try block, so an item that throws while being read is skipped and the rest
        // of the list is still read.
        for (int i = 0; i < list.size(); i++) {
            try {
                NativeVideoDetailResponseEntity.RelateBean relateBean = list.get(i);
                if (relateBean.getItem_type().equals("advert")) {
                    Logger.error("spsp", "轮播广告类型" + relateBean.getProvider_code());
                    AdvertEntity advertEntity = new AdvertEntity();
                    advertEntity.setProvider_code(relateBean.getProvider_code());
                    advertEntity.setAd_type(relateBean.getAd_type());
                    advertEntity.setProvider_name(relateBean.getProvider_name());
                    advertEntity.setAd_bundleld(relateBean.getAd_bundleld());
                    advertEntity.setAd_appid(relateBean.getAd_appid());
                    advertEntity.setAd_posid(relateBean.getAd_posid());
                    advertEntity.setAd_pic_mode(relateBean.getAd_pic_mode());
                    // String concatenation turns any scene id value into text, including null,
                    // which becomes "null".
                    advertEntity.setSceneid(relateBean.getSceneid() + "");
                    baseAdvertList.add(advertEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Routing by provider_code and then ad_type. Non-"sdk" toutiao, gdt and in_zy entries are
        // loaded one at a time right here, so those requests start before any of the grouped
        // batches below. Kuaishou and baidu entries count only with ad_type "sdk", and "zy"
        // entries lead to no request. The express, zm and zhongguan codes are collected whatever
        // their ad_type. Codes not listed are ignored.
        if (baseAdvertList.size() > 0) {
            for (AdvertEntity advertEntity : baseAdvertList) {
                if (advertEntity.getProvider_code().equals("toutiao")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        feedAdverts.add(advertEntity);
                    } else {
                        loadSingleAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("gdt")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        expressAdverts.add(advertEntity);
                    } else {
                        loadBundleAd(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("kuaishou")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        kuaishouAdverts.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("baidu")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                        baiduAdverts.add(advertEntity);
                    }
                } else if (advertEntity.getProvider_code().equals("zy")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                    } else {
                    }
                } else if (advertEntity.getProvider_code().equals("in_zy")) {
                    if (advertEntity.getAd_type().equals("sdk")) {
                    } else {
                        loadNativeAdWithFallback(advertEntity);
                    }
                }else if (advertEntity.getProvider_code().equals("gdt_express")) {
                    gdtExpressAdverts.add(advertEntity);
                }else if (advertEntity.getProvider_code().equals("tt_express")) {
                    ttExpressAdverts.add(advertEntity);
                }else if (advertEntity.getProvider_code().equals("zm_sdk")) {
                    zmSdkAdverts.add(advertEntity);
                }else if (advertEntity.getProvider_code().equals("zm_ui")) {
                    zmUiAdverts.add(advertEntity);
                }else if (advertEntity.getProvider_code().equals("zhongguan")) {
                    zhongguanAdverts.add(advertEntity);
                }
            }
        }
        // Each batch below is grouped by ad_posid so that one request per position asks for as
        // many ads as there are entries. For example, entries with posids A, A, B become {A: [1st,
        // 2nd], B: [3rd]}, which gives a request for 2 ads and a request for 1. Entries keep their
        // list order within a group. HashMap order is unspecified, so the requests for different
        // positions start in no fixed order.
        if (feedAdverts.size() > 0) {
            Map<String, List<AdvertEntity>> advertEntityHashMap = new HashMap<>();
            for (AdvertEntity advertEntity : feedAdverts) {
                List<AdvertEntity> list1 = advertEntityHashMap.get(advertEntity.getAd_posid());
                if (list1 != null) {
                    list1.add(advertEntity);

                } else {
                    List<AdvertEntity> list2 = new ArrayList<>();
                    list2.add(advertEntity);
                    advertEntityHashMap.put(advertEntity.getAd_posid(), list2);
                }
            }
            // The batches start in this order: feed, express, baidu, gdt express, kuaishou,
            // toutiao express, zhongguan. Results still arrive asynchronously, so this order does
            // not fix where ads appear.
            loadFeedAds(advertEntityHashMap);
        }
        if (expressAdverts.size()>0){
            Map<String, List<AdvertEntity>> advertEntityHashMap = new HashMap<>();
            for (AdvertEntity advertEntity:expressAdverts){
                List<AdvertEntity> list1 = advertEntityHashMap.get(advertEntity.getAd_posid());
                if (list1 != null) {
                    list1.add(advertEntity);
                }else {
                    List<AdvertEntity> list2 = new ArrayList<>();
                    list2.add(advertEntity);
                    advertEntityHashMap.put(advertEntity.getAd_posid(),list2);
                }
            }
            loadExpressAds(advertEntityHashMap);
        }
        if (baiduAdverts.size()>0){
            Map<String, List<AdvertEntity>> advertEntityHashMap = new HashMap<>();
            for (AdvertEntity advertEntity:baiduAdverts){
                List<AdvertEntity> list1 = advertEntityHashMap.get(advertEntity.getAd_posid());
                if (list1 != null) {
                    list1.add(advertEntity);
                }else {
                    List<AdvertEntity> list2 = new ArrayList<>();
                    list2.add(advertEntity);
                    advertEntityHashMap.put(advertEntity.getAd_posid(),list2);
                }
            }
            loadBaiduAds(advertEntityHashMap);
        }
        if (gdtExpressAdverts.size()>0){
            Map<String, List<AdvertEntity>> advertEntityHashMap = new HashMap<>();
            for (AdvertEntity advertEntity:gdtExpressAdverts){
                List<AdvertEntity> list1 = advertEntityHashMap.get(advertEntity.getAd_posid());
                if (list1 != null) {
                    list1.add(advertEntity);
                }else {
                    List<AdvertEntity> list2 = new ArrayList<>();
                    list2.add(advertEntity);
                    advertEntityHashMap.put(advertEntity.getAd_posid(),list2);
                }
            }
            loadGdtAds(advertEntityHashMap);
        }
        if (kuaishouAdverts.size()>0){
            Map<String, List<AdvertEntity>> advertEntityHashMap = new HashMap<>();
            for (AdvertEntity advertEntity:kuaishouAdverts){
                List<AdvertEntity> list1 = advertEntityHashMap.get(advertEntity.getAd_posid());
                if (list1 != null) {
                    list1.add(advertEntity);
                }else {
                    List<AdvertEntity> list2 = new ArrayList<>();
                    list2.add(advertEntity);
                    advertEntityHashMap.put(advertEntity.getAd_posid(),list2);
                }
            }
            loadKuaishouAds(advertEntityHashMap);
        }
        if (ttExpressAdverts.size()>0){
            Logger.error("V2NativeVideoActivity","广告测试: 列表需要=============广点通广告数量="+ttExpressAdverts.size());
            Map<String, List<AdvertEntity>> advertEntityHashMap = new HashMap<>();
            for (AdvertEntity advertEntity:ttExpressAdverts){
                List<AdvertEntity> list1 = advertEntityHashMap.get(advertEntity.getAd_posid());
                if (list1 != null) {
                    list1.add(advertEntity);
                }else {
                    List<AdvertEntity> list2 = new ArrayList<>();
                    list2.add(advertEntity);
                    advertEntityHashMap.put(advertEntity.getAd_posid(),list2);
                }
            }
            loadToutiaoExpressAds(advertEntityHashMap);

        }
        if (zhongguanAdverts.size()>0){
            Logger.error("V2NativeVideoActivity","广告测试: 列表需要=============中关互动广告数量="+zhongguanAdverts.size());
            Map<String, List<AdvertEntity>> advertEntityHashMap = new HashMap<>();
            for (AdvertEntity advertEntity:zhongguanAdverts){
                List<AdvertEntity> list1 = advertEntityHashMap.get(advertEntity.getAd_posid());
                if (list1 != null) {
                    list1.add(advertEntity);
                }else {
                    List<AdvertEntity> list2 = new ArrayList<>();
                    list2.add(advertEntity);
                    advertEntityHashMap.put(advertEntity.getAd_posid(),list2);
                }
            }
            loadZhongguanAds(advertEntityHashMap);
        }
    }

    /**
     * One zhongguan request per position id. The map must hold only non-empty lists, which the
     * grouping above guarantees, because the first entry is read for the app id.
     */
    private void loadZhongguanAds(Map<String, List<AdvertEntity>> advertEntityHashMap) {
        for (Map.Entry<String, List<AdvertEntity>> entry: advertEntityHashMap.entrySet()){
            // A pull report goes out before the request is made. Each callback then sends its own
            // report, which differs only in the event name.
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_video_detail_mini_lun");
            advPullReport.setAd_type_name("zhongguan");
            advPullReport.setAdname("中关sdk");
            advPullReport.setAds_name("中关");
            advPullReport.setScene("");
            // Zhongguan and Baidu reports use the BD_ZXR click count. Toutiao express reports use
            // TT_MB.
            advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
            AdReportApi.uploadAdvPullReport(advPullReport);

            // The app id comes from the first entry of the group only. App ids on the other
            // entries with the same position id are not used.
            ats.ED().a(this, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.m<List<aua>>() {
                @Override
                public void co(String err) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_lun");
                    advPullReport.setAd_type_name("zhongguan");
                    advPullReport.setAdname("中关sdk");
                    advPullReport.setAds_name("中关");
                    advPullReport.setScene("");
                    // This callback reports "adpull_ad_error", which is separate from
                    // "adpull_req_failed" in onADReqFailed.
                    advPullReport.setEvent("adpull_ad_error");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }

                @Override
                public void onADReqSuccess( List<aua> analyticsNativeAds) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_lun");
                    advPullReport.setAd_type_name("zhongguan");
                    advPullReport.setAdname("中关sdk");
                    advPullReport.setAds_name("中关");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    // At most as many ads are added as were requested. For example, asking for 3
                    // and getting 5 adds 3, and getting 2 adds both.
                    if (analyticsNativeAds.size() < entry.getValue().size()) {
                        for (int i=0;i<analyticsNativeAds.size();i++){
                            adapter.addItem(analyticsNativeAds.get(i));
                        }
                    } else {

                        for (int i = 0; i < entry.getValue().size(); i++) {

                        AdvertEntity advertEntity = entry.getValue().get(i);
                            adapter.addItem(analyticsNativeAds.get(i));

                    }
                    }
                }

                @Override
                public void onADReqFailed(String msg) {


                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_lun");
                    advPullReport.setAd_type_name("zhongguan");
                    advPullReport.setAdname("中关sdk");
                    advPullReport.setAds_name("中关");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }
            });
        }
    }

    /**
     * One Baidu request per position id, with the same non-empty-list rule and the same
     * first-entry app id as the zhongguan loader.
     */
    public void loadBaiduAds(Map<String, List<AdvertEntity>> advertEntityHashMap){
        for (Map.Entry<String, List<AdvertEntity>> entry: advertEntityHashMap.entrySet()){

            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_video_detail_mini_lun");
            advPullReport.setAd_type_name("bd_sdk");
            advPullReport.setAdname("百度sdk");
            advPullReport.setAds_name("百度");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
            AdReportApi.uploadAdvPullReport(advPullReport);

            // Page title, content category, content label and user sex are read from MyApplication
            // when the request is made, not when its callback runs.
            ats.EG().b(mContext,entry.getValue().get(0).getAd_appid(), entry.getKey(), MyApplication.getPAGE_TITLE(),MyApplication.getCONTENT_CATEGORY(),MyApplication.getCONTENT_LABEL(),MyApplication.getUSER_SEX(), new asz.b<List<att>>() {
                @Override
                public void onADReqSuccess(List<att> brandAdItems) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_lun");
                    advPullReport.setAd_type_name("bd_sdk");
                    advPullReport.setAdname("百度sdk");
                    advPullReport.setAds_name("百度");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    Logger.debug("V2NativeVideoActivity","------------size== "+brandAdItems.size());
                    // The returned items are paired with the requested entries by index, and extra
                    // items beyond the request count are dropped. For example, 2 entries and 3
                    // items pairs items 0 and 1 with entries 0 and 1.
                    if (brandAdItems.size() < entry.getValue().size()) {
                        for (int i=0;i<brandAdItems.size();i++){
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            att brandAdItem = brandAdItems.get(i);
                            // Index, ad time, read count, hot flag and picture mode are copied
                            // from the matching requested entry onto the returned item.
                            brandAdItem.setIndex(advertEntity.getIndex());
                            brandAdItem.setAd_time(advertEntity.getAd_time());
                            brandAdItem.setReadcount(advertEntity.getReadcount());
                            brandAdItem.setIs_hot(advertEntity.getIs_hot());
                            brandAdItem.dx(advertEntity.getAd_pic_mode());
                            // The item's app id is replaced only when the entry has a non-empty
                            // one. Otherwise the item keeps the value it came back with.
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                brandAdItem.setAppId(advertEntity.getAd_appid());
                            }
                            // Items are added only while itemList is non-null.
                            if (brandAdItem != null && itemList != null) {
                                Logger.debug("V2NativeVideoActivity","------------ImageModel== "+advertEntity.getAd_pic_mode());
                                brandAdItem.dx(advertEntity.getAd_pic_mode());
                                adapter.addItem(brandAdItem);
                            }
                        }
                    } else {

                        // Here there are at least as many items as entries, so every entry finds a
                        // partner at the same index.
                        for (int i = 0; i < entry.getValue().size(); i++) {

                            AdvertEntity advertEntity = entry.getValue().get(i);
                            att brandAdItem = brandAdItems.get(i);
                            brandAdItem.setIndex(advertEntity.getIndex());
                            brandAdItem.setAd_time(advertEntity.getAd_time());
                            brandAdItem.setReadcount(advertEntity.getReadcount());
                            brandAdItem.setIs_hot(advertEntity.getIs_hot());
                            brandAdItem.dx(advertEntity.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                brandAdItem.setAppId(advertEntity.getAd_appid());
                            }
                            if (brandAdItem != null && itemList != null) {
                                Logger.debug("V2NativeVideoActivity","------------ImageModel== "+advertEntity.getAd_pic_mode());
                                brandAdItem.dx(advertEntity.getAd_pic_mode());
                                adapter.addItem(brandAdItem);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String err) {
                    Logger.debug("V2NativeVideoActivity","------------err== "+err);
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_lun");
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
     * One Toutiao express request per position id, asking for as many ads as the group holds.
     */
    public void loadToutiaoExpressAds(Map<String, List<AdvertEntity>> advertEntityHashMap){
        // Computed once and passed to every position's request in the loop below.
        int screenWidthDp = f.m(ScreenUtils.getScreenWidth());
        for (Map.Entry<String, List<AdvertEntity>> entry: advertEntityHashMap.entrySet()){
            Logger.infoWithTag("TAG","头条模板请求:entry.getKey() = "+entry.getKey());
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_video_detail_mini_lun");
            advPullReport.setAd_type_name("tt_express");
            advPullReport.setAdname("头条模板");
            advPullReport.setAds_name("头条");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            // The returned ads are added without any fields copied from the entries. Only the
            // number of entries limits how many are added.
            ats.EA().a(mContext, screenWidthDp, 0, entry.getValue().size(), entry.getKey(), new asz.j<List<auk>>() {
                @Override
                public void onADReqSuccess(List<auk> adWrappers) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_lun");
                    advPullReport.setAd_type_name("tt_express");
                    advPullReport.setAdname("头条模板");
                    advPullReport.setAds_name("头条");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    // At most as many ads are added as were requested. For example, asking for 2
                    // and getting 4 adds the first 2.
                    if (adWrappers.size() < entry.getValue().size()) {
                        for (int i = 0; i < adWrappers.size(); i++) {
                            auk expressAdWrapper = adWrappers.get(i);

                            adapter.addItem(expressAdWrapper);
                        }
                    }else {
                        for (int i = 0; i < entry.getValue().size(); i++) {

                            auk expressAdWrapper = adWrappers.get(i);
                            adapter.addItem(expressAdWrapper);
                        }
                    }

                }

                @Override
                public void onADReqFailed(String err) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_lun");
                    advPullReport.setAd_type_name("tt_express");
                    advPullReport.setAdname("头条模板");
                    advPullReport.setAds_name("头条");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }
            });
        }
    }

}
