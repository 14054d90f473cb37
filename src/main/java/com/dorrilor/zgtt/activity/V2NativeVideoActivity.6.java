package com.dorrilor.zgtt.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.dorrilor.zgtt.adapter.VideoAdAdapter4;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import com.qq.e.ads.nativ.ADSize;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Detail screen whose dataList holds content items and ad placeholders. Loaded ads replace
 * placeholders at each placeholder's position, and fallbackAdScene8 and fallbackAdScene9 serve
 * scene ids 8 and 9 when a provider comes up short.
 */
public class V2NativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {

    private RecyclerView recyclerView;
    private List<Object> dataList;
    private VideoAdAdapter4 adapter;
    private AdvertEntity fallbackAdScene8;
    private AdvertEntity fallbackAdScene9;
    /**
     * Set after one ad has been removed due to the click limit, so at most one ad is removed.
     */
    private boolean adRemoved;

    /**
     * Keys are ad position ids and values are the placeholders for that id. One request is made
     * per key, asking for as many ads as there are placeholders.
     */
    public void loadKuaishouAds2(Map<String, List<AdvertEntity>> entry) {
        Iterator iterator = entry.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, List<AdvertEntity>> entry1 = (Map.Entry) iterator.next();
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            // A pull report without an event is uploaded before each request. The success and
            // failure callbacks each upload another report tagged with their event.
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry1.getValue().size());
            advPullReport.setAdvpositionid(entry1.getKey());
            advPullReport.setImporttype("native_video_detail");
            advPullReport.setAd_type_name("kuaishou");
            advPullReport.setAdname("快手信息流");
            advPullReport.setAds_name("快手");
            advPullReport.setScene("");
            // The cumulative click count for this provider travels with every report.
            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            // The app id comes from the first placeholder only, so all placeholders under one key
            // must share it.
            ats.EC().a(mContext, adSize, entry1.getValue().get(0).getAd_appid(), entry1.getKey(), entry1.getValue().size(),
                    new asz.k<List<auh>>() {

                        @Override
                        public void onADReqSuccess(List<auh> list) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry1.getValue().size());
                            advPullReport.setAdvpositionid(entry1.getKey());
                            advPullReport.setImporttype("native_video_detail");
                            advPullReport.setAd_type_name("kuaishou");
                            advPullReport.setAdname("快手信息流");
                            advPullReport.setAds_name("快手");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_success");
                            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            // When fewer ads come back than were asked for, only the first
                            // list.size() placeholders are filled in request order and the rest go
                            // to the fallback. For example, 5 asked and 3 returned fills entries 0
                            // to 2, and entries 3 and 4 are requested again.
                            if (list.size() < entry1.getValue().size()) {
                                // 如果返回数量小于请求数量，要将对应位置置为占位符重新去请求
                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity advert = entry1.getValue().get(i);
                                    auh item = list.get(i);
                                    if (adapter != null) {
                                        adapter.replaceItem(advert.getPosition(), item);
                                    }
                                }
                                // 根据返回数量，计算出剩下没有请求的item
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> list1 = new ArrayList<>();
                                for (int i = list.size(); i < entry1.getValue().size(); i++) {
                                    list1.add(entry1.getValue().get(i));
                                }
                                map.put(entry1.getKey(), list1);
                                if (list1.size() > 0) {
                                    // The scene id is read from the first leftover entry and picks
                                    // the fallback for all leftovers. A null or non-numeric id
                                    // makes parseInt throw inside the callback. Scenes other than
                                    // 8 and 9 get no fallback, so their placeholders stay as they
                                    // are.
                                    int scenId = Integer.parseInt(list1.get(0).getSceneid());
                                    if (scenId == 9) {
                                        if (fallbackAdScene9 != null) {
                                            loadAdsForProvider(map, fallbackAdScene9);
                                        }
                                    } else if (scenId == 8) {
                                        if (fallbackAdScene8 != null) {
                                            loadAdsForProvider(map, fallbackAdScene8);
                                        }
                                    }
                                }
                            } else {
                                // This branch also covers more ads than requested. It walks the
                                // request list, so list.get(i) stays in range and the extra ads
                                // are dropped.
                                for (int i = 0; i < entry1.getValue().size(); i++) {
                                    AdvertEntity advert = entry1.getValue().get(i);
                                    auh item = list.get(i);
                                    if (adapter != null) {
                                        adapter.replaceItem(advert.getPosition(), item);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errMsg) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry1.getValue().size());
                            advPullReport.setAdvpositionid(entry1.getKey());
                            advPullReport.setImporttype("native_video_detail");
                            advPullReport.setAd_type_name("kuaishou");
                            advPullReport.setAdname("快手信息流");
                            advPullReport.setAds_name("快手");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            advPullReport.setErrMsg(errMsg);
                            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            // Every entry list must be non-empty, because get(0) supplies both the
                            // scene id here and the app id for the request.
                            int scenId = Integer.parseInt(entry1.getValue().get(0).getSceneid());
                            if (scenId == 9) {
                                if (fallbackAdScene9 != null) {
                                    loadAdsForProvider(entry, fallbackAdScene9);
                                }
                            } else if (scenId == 8) {
                                if (fallbackAdScene8 != null) {
                                    loadAdsForProvider(entry, fallbackAdScene8);
                                }
                            }
                        }
                    });
        }

    }

    /**
     * 广点通信息流
     */
    public void loadGdtAds2(Map<String, List<AdvertEntity>> entry) {
        Iterator iterator = entry.entrySet().iterator();
        while (iterator.hasNext()) {
            // Same flow as the first loader, but clicks are counted here and can trigger the
            // hiding of one ad.
            final Map.Entry<String, List<AdvertEntity>> entry1 = (Map.Entry) iterator.next();
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry1.getValue().size());
            advPullReport.setAdvpositionid(entry1.getKey());
            advPullReport.setImporttype("native_video_detail");
            advPullReport.setAd_type_name("gdt_express");
            advPullReport.setAdname("广点通模板");
            advPullReport.setAds_name("广点通");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            ats.EB().a(mContext, adSize, entry1.getValue().get(0).getAd_appid(), entry1.getKey(), entry1.getValue().size(),
                    new asz.f<List<auf>>() {
                        @Override
                        public void onADReqSuccess(List<auf> list) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry1.getValue().size());
                            advPullReport.setAdvpositionid(entry1.getKey());
                            advPullReport.setImporttype("native_video_detail");
                            advPullReport.setAd_type_name("gdt_express");
                            advPullReport.setAdname("广点通模板");
                            advPullReport.setAds_name("广点通");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_success");
                            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            if (list.size() < entry1.getValue().size()) {
                                //如果返回数量小于请求数量，要将对应位置置为占位符重新去请求
                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity advert = entry1.getValue().get(i);
                                    auf item = list.get(i);
                                    // Unlike the first loader, adapter is used here without a null
                                    // check, so it must be set before this callback runs.
                                    adapter.replaceItem(advert.getPosition(), item);
                                }
                                //根据返回数量，计算出剩下没有请求的item
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> list1 = new ArrayList<>();
                                for (int i = list.size(); i < entry1.getValue().size(); i++) {
                                    list1.add(entry1.getValue().get(i));
                                }
                                map.put(entry1.getKey(), list1);
                                if (list1.size() > 0) {
                                    int scenId = Integer.parseInt(list1.get(0).getSceneid());
                                    if (scenId == 9) {
                                        if (fallbackAdScene9 != null) {
                                            loadAdsForProvider(map, fallbackAdScene9);
                                        }
                                    } else if (scenId == 8) {
                                        if (fallbackAdScene8 != null) {
                                            loadAdsForProvider(map, fallbackAdScene8);
                                        }
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry1.getValue().size(); i++) {
                                    AdvertEntity advert = entry1.getValue().get(i);
                                    auf item = list.get(i);
                                    adapter.replaceItem(advert.getPosition(), item);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errMsg) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry1.getValue().size());
                            advPullReport.setAdvpositionid(entry1.getKey());
                            advPullReport.setImporttype("native_video_detail");
                            advPullReport.setAd_type_name("gdt_express");
                            advPullReport.setAdname("广点通模板");
                            advPullReport.setAds_name("广点通");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            advPullReport.setErrMsg(errMsg);
                            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            int scenId = Integer.parseInt(entry1.getValue().get(0).getSceneid());
                            if (scenId == 9) {
                                if (fallbackAdScene9 != null) {
                                    loadAdsForProvider(entry, fallbackAdScene9);
                                }
                            } else if (scenId == 8) {
                                if (fallbackAdScene8 != null) {
                                    loadAdsForProvider(entry, fallbackAdScene8);
                                }
                            }
                        }

                        @Override
                        public void onADClick(List<auf> list) {
                            Logger.infoWithTag("TAG", "广点通模板 点击了===>");
                            try {
                                // The click is counted and stored before the threshold check, so
                                // clicks keep counting even after an ad has been removed.
                                int adClickCount = MyApplication.getAdClickCountGDT_MB() + 1;
                                MyApplication.setAdClickCountGDT_MB(adClickCount);
                                // 开启广告自动隐藏功能
                                if (adRemoved || adClickCount <= CommonUtils.getMaxClickAdNum()) {
                                    return;
                                }
                                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                if (layoutManager != null) {
                                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                                    // Scans the visible rows from the first visible position up
                                    // to, but not including, the last one. It removes only the
                                    // first item whose type is auf.
                                    for (int i = firstVisibleItemPosition; i < lastVisibleItemPosition; i++) {
                                        if (dataList.get(i) instanceof auf) {
                                            // The list entry is removed before notifyItemRemoved
                                            // is called with the same index, so dataList and the
                                            // adapter's positions must stay in step.
                                            dataList.remove(i);
                                            if (adapter != null) {
                                                adapter.notifyItemRemoved(i);
                                            }
                                            adRemoved = true;
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onADShow(List<auf> list) {

                        }
                    });
        }
    }

    /**
     * 百度智能推荐
     */
    public void loadBaiduAds2(Map<String, List<AdvertEntity>> entry) {
        Iterator iterator = entry.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, List<AdvertEntity>> entry1 = (Map.Entry) iterator.next();
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry1.getValue().size());
            advPullReport.setAdvpositionid(entry1.getKey());
            advPullReport.setImporttype("native_video_detail");
            advPullReport.setAd_type_name("bd_ai");
            advPullReport.setAdname("百度ai");
            advPullReport.setAds_name("百度");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            // No ad count is passed to this request, so the number of returned ads decides how
            // many placeholders are filled.
            ats.EG()
                    .d(mContext, entry1.getValue().get(0).getAd_appid(), entry1.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz.b<List<att>>() {
                                @Override
                                public void onADReqSuccess(List<att> list) {
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry1.getValue().size());
                                    advPullReport.setAdvpositionid(entry1.getKey());
                                    advPullReport.setImporttype("native_video_detail");
                                    advPullReport.setAd_type_name("bd_ai");
                                    advPullReport.setAdname("百度ai");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_success");
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(advPullReport);

                                    // Logs the returned count so it can be compared with the
                                    // number of placeholders.
                                    Logger.errorWithTag("info", "智能推荐广告=================List<IBaseBDEntity> =" + list.size());
                                    if (list.size() < entry1.getValue().size()) {
                                        //如果返回数量小于请求数量，要将对应位置置为占位符重新去请求
                                        for (int i = 0; i < list.size(); i++) {
                                            AdvertEntity advert = entry1.getValue().get(i);
                                            att item = list.get(i);
                                            // Display fields are copied from the placeholder onto
                                            // the returned ad before it replaces that placeholder
                                            // at the same position.
                                            item.setIndex(advert.getIndex());
                                            item.setAd_time(advert.getAd_time());
                                            item.setReadcount(advert.getReadcount());
                                            item.setIs_hot(advert.getIs_hot());
                                            item.dx(advert.getAd_pic_mode());
                                            // An empty placeholder app id leaves the app id
                                            // already on the returned ad unchanged.
                                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                                item.setAppId(advert.getAd_appid());
                                            }
                                            Logger.errorWithTag("info", "智能推荐广告=================更新adapter");
                                            // adapter must be set before this callback runs, since
                                            // it is not checked for null.
                                            adapter.replaceItem(advert.getPosition(), item);
                                        }
                                        //根据返回数量，计算出剩下没有请求的item
                                        Map<String, List<AdvertEntity>> map = new HashMap<>();
                                        List<AdvertEntity> list1 = new ArrayList<>();
                                        for (int i = list.size(); i < entry1.getValue().size(); i++) {
                                            AdvertEntity e = entry1.getValue().get(i);
                                            list1.add(e);
                                        }
                                        map.put(entry1.getKey(), list1);
                                        // Baidu leftovers are requested again from Baidu itself
                                        // rather than a fallback. Each retry uploads its own pull
                                        // reports. For example, 4 placeholders and 1 ad returned
                                        // means 3 are requested again.
                                        loadBaiduAds2(map);
                                    } else {
                                        for (int i = 0; i < entry1.getValue().size(); i++) {
                                            AdvertEntity advert = entry1.getValue().get(i);
                                            att item = list.get(i);
                                            item.setIndex(advert.getIndex());
                                            item.setAd_time(advert.getAd_time());
                                            item.setReadcount(advert.getReadcount());
                                            item.dx(advert.getAd_pic_mode());
                                            item.setIs_hot(advert.getIs_hot());
                                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                                item.setAppId(advert.getAd_appid());
                                            }
                                            adapter.replaceItem(advert.getPosition(), item);
                                        }
                                    }
                                }

                                @Override
                                public void onADReqFailed(String errMsg) {
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry1.getValue().size());
                                    advPullReport.setAdvpositionid(entry1.getKey());
                                    advPullReport.setImporttype("native_video_detail");
                                    advPullReport.setAd_type_name("bd_ai");
                                    advPullReport.setAdname("百度ai");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_failed");
                                    advPullReport.setErrMsg(errMsg);
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(advPullReport);
                                    // The scene id of the first placeholder for this key chooses
                                    // the fallback. Any scene other than 8 or 9 leaves the
                                    // placeholders untouched.
                                    int scenId = Integer.parseInt(entry1.getValue().get(0).getSceneid());
                                    if (scenId == 9) {
                                        if (fallbackAdScene9 != null) {
                                            loadAdsForProvider(entry, fallbackAdScene9);
                                        }
                                    } else if (scenId == 8) {
                                        if (fallbackAdScene8 != null) {
                                            loadAdsForProvider(entry, fallbackAdScene8);
                                        }
                                    }
                                }
                            });
        }
    }

}
