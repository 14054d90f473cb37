package com.dorrilor.zgtt.activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.aua;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auk;
import com.dorrilor.zgtt.adapter.VideoAdAdapter;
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
import java.util.List;
import java.util.Map;

/**
 * Fills RecyclerView slots in place with ad objects. Each pull method takes a map from ad position
 * id to placeholder entities. Each entity's getPosition() is the adapter slot an ad replaces.
 */
public class H2MiniNativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {
    private RecyclerView recyclerView;

    /**
     * Fallback advert for scene id 8. When null, a failed or short scene-8 pull leaves its slots
     * unfilled.
     */
    private AdvertEntity sceneEightAdvert;
    private AdvertEntity sceneNineAdvert;
    private VideoAdAdapter adapter;
    private List<Object> adapterItems;
    /**
     * Becomes true after one ad is removed for passing the click limit. From then on, further
     * clicks only count and never remove.
     */
    private boolean adRemoved;

    /**
     * Asks for as many ads as the entry holds, using the app id of its first entity, so every list
     * must be non-empty. Ads are matched to entities by index: ad i fills the slot of entity i.
     */
    private void preloadBaiduAds(final Map<String, List<AdvertEntity>> adsMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adsMap.entrySet()) {
            ats.ED().a(this, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.m<List<aua>>() {
                @Override
                public void onADReqSuccess(List<aua> unifiedADDatas) {
                    Logger.i("TAG", "中关广告返回: size = " + unifiedADDatas.size());
                    // With fewer ads than entities, only the first ads.size() entities get one.
                    // For example, 3 entities and 2 ads fill entities 0 and 1 and leave entity 2
                    // for the remainder list.
                    if (unifiedADDatas.size() < entry.getValue().size()) {
                        for (int i = 0; i < unifiedADDatas.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            aua ad = unifiedADDatas.get(i);
                            adapter.setItem(advert.getPosition(), ad);
                        }
                        Map<String, List<AdvertEntity>> retryMap = new HashMap<>();
                        List<AdvertEntity> retryResources = new ArrayList<>();
                        for (int j = unifiedADDatas.size(); j < entry.getValue().size(); j++) {
                            retryResources.add(entry.getValue().get(j));
                        }
                        Logger.e("V2NativeVideoActivity", "广告测试: 中关 请求成功不够=============需要请求打底数量=" + retryResources.size());
                        retryMap.put(entry.getKey(), retryResources);
                    } else {
                        // The loop runs on the entity count, so ads beyond it are ignored.
                        for (int j = 0; j < entry.getValue().size(); j++) {
                            AdvertEntity advert = entry.getValue().get(j);
                            aua ad = unifiedADDatas.get(j);
                            adapter.setItem(advert.getPosition(), ad);
                        }
                    }
                }

                @Override
                public void co(String urlPath) {

                }

                @Override
                public void onADReqFailed(String errorMsg) {
                    // The scene id is read from the first entity only, so all entities of one
                    // position id are taken to share it. A non-numeric id is caught here and no
                    // fallback is requested. The fallback receives the whole original map, not
                    // just this entry.
                    try {
                        if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                            if (sceneNineAdvert != null) {
                                requestRenderAds(adsMap, sceneNineAdvert);
                            }
                        } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                            if (sceneEightAdvert != null) {
                                requestRenderAds(adsMap, sceneEightAdvert);
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 详情页小图拉起百度广告
     */
    public void pullBaiduAds(final Map<String, List<AdvertEntity>> adsMap) {
        // Every pull sends three reports with the same import type: one before the request and one
        // for its success or failure. The pull count is the number of entities for the position
        // id.
        for (final Map.Entry<String, List<AdvertEntity>> entry : adsMap.entrySet()) {
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());
            report.setAdvpositionid(entry.getKey());
            report.setImporttype("h2_video_detail_mini");
            report.setAd_type_name("bd_sdk");
            report.setAdname("百度sdk");
            report.setAds_name("百度");
            report.setScene("");
            report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
            AdReportApi.reportAdvPull(report);
            ats.EG().b(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), MyApplication.getPAGE_TITLE(),MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),new asz.b<List<att>>() {
                @Override
                public void onADReqSuccess(List<att> response) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(entry.getKey());
                    report.setImporttype("h2_video_detail_mini");
                    report.setAd_type_name("bd_sdk");
                    report.setAdname("百度sdk");
                    report.setAds_name("百度");
                    report.setScene("");
                    report.setEvent("adpull_req_success");
                    report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.reportAdvPull(report);
                    if (response.size() < entry.getValue().size()) {
                        for (int i = 0; i < response.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            att ad = response.get(i);
                            // Display fields are copied from the placeholder entity onto the ad so
                            // it renders like the slot it replaces. The app id is overwritten only
                            // when the entity has a non-empty one; otherwise the ad keeps its own.
                            ad.setIndex(advert.getIndex());
                            ad.setAd_time(advert.getAd_time());
                            ad.setReadcount(advert.getReadcount());
                            ad.setIs_hot(advert.getIs_hot());
                            ad.dx(advert.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            // With no adapter the ad for that slot is dropped, but the metadata
                            // copy above has already been done.
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ad);
                            }
                        }
                        Map<String, List<AdvertEntity>> pullMap = new HashMap<>();
                        List<AdvertEntity> retryResources = new ArrayList<>();
                        // The unfilled tail is requested again by calling this method with a map
                        // holding only that tail, so each round reports a new pull with the
                        // smaller count. For example, 4 entities and 1 ad returned lead to a
                        // second round asking for 3.
                        for (int i = response.size(); i < entry.getValue().size(); i++) {
                            retryResources.add(entry.getValue().get(i));
                        }
                        pullMap.put(entry.getKey(), retryResources);
                        pullBaiduAds(pullMap);
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            att ad = response.get(i);
                            ad.setIndex(advert.getIndex());
                            ad.setAd_time(advert.getAd_time());
                            ad.setReadcount(advert.getReadcount());
                            ad.setIs_hot(advert.getIs_hot());
                            ad.dx(advert.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ad);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String errorMsg) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(entry.getKey());
                    report.setImporttype("h2_video_detail_mini");
                    report.setAd_type_name("bd_sdk");
                    report.setAdname("百度sdk");
                    report.setAds_name("百度");
                    report.setScene("");
                    report.setEvent("adpull_req_failed");
                    report.setErrMsg(errorMsg);
                    report.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.reportAdvPull(report);
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            requestRenderAds(adsMap, sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                        if (sceneEightAdvert != null) {
                            requestRenderAds(adsMap, sceneEightAdvert);
                        }
                    }
                }
            });
        }
    }

    /**
     * 头条模板广告
     */
    public void pullToutiaoExpressAds(final Map<String, List<AdvertEntity>> adsMap) {
        // One width is computed for all entries. Height is passed as 0 in the request below.
        int adWidth = com.blankj.utilcode.util.f.m(ScreenUtils.getScreenWidth());
        for (final Map.Entry<String, List<AdvertEntity>> entry : adsMap.entrySet()) {
            Logger.i("TAG", "头条模板请求:entry.getKey() = " + entry.getKey());
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());
            report.setAdvpositionid(entry.getKey());
            report.setImporttype("h2_video_detail_mini");
            report.setAd_type_name("tt_express");
            report.setAdname("头条模板");
            report.setAds_name("头条");
            report.setScene("");
            report.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.reportAdvPull(report);
            // The requested count equals the number of entities for this position id.
            ats.EA().a(mContext, adWidth, 0, entry.getValue().size(), entry.getKey(), new asz.j<List<auk>>() {
                @Override
                public void onADReqSuccess(List<auk> ads) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(entry.getKey());
                    report.setImporttype("h2_video_detail_mini");
                    report.setAd_type_name("tt_express");
                    report.setAdname("头条模板");
                    report.setAds_name("头条");
                    report.setScene("");
                    report.setEvent("adpull_req_success");
                    report.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.reportAdvPull(report);
                    Logger.i("TAG", "拉去头条模板成功:" + ads.size());
                    // A shortfall here does not repeat this request. Only the unfilled tail is
                    // handed to the scene fallback advert.
                    if (ads.size() < entry.getValue().size()) {
                        for (int i = 0; i < ads.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            auk ad = ads.get(i);
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ad);
                            }
                        }
                        Map<String, List<AdvertEntity>> retryMap = new HashMap<>();
                        List<AdvertEntity> retryResources = new ArrayList<>();
                        for (int j = ads.size(); j < entry.getValue().size(); j++) {
                            retryResources.add(entry.getValue().get(j));
                        }
                        retryMap.put(entry.getKey(), retryResources);
                        // In this branch fewer ads than entities came back, so the tail always has
                        // at least one entity.
                        if (retryResources.size() > 0) {
                            if (Integer.parseInt(retryResources.get(0).getSceneid()) == 9) {
                                if (sceneNineAdvert != null) {
                                    requestRenderAds(retryMap, sceneNineAdvert);
                                }
                            } else if (Integer.parseInt(retryResources.get(0).getSceneid()) == 8) {
                                if (sceneEightAdvert != null) {
                                    requestRenderAds(retryMap, sceneEightAdvert);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            auk ad = ads.get(i);
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ad);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String errorMsg) {
                    // A failed template request is only reported. No scene fallback is requested
                    // from here.
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(entry.getKey());
                    report.setImporttype("h2_video_detail_mini");
                    report.setAd_type_name("tt_express");
                    report.setAdname("头条模板");
                    report.setAds_name("头条");
                    report.setScene("");
                    report.setEvent("adpull_req_failed");
                    report.setErrMsg(errorMsg);
                    report.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.reportAdvPull(report);
                }
            });
        }
    }

    /**
     * 详情页小图 广告点模板广告
     */
    public void pullGdtExpressAds(final Map<String, List<AdvertEntity>> adsMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : adsMap.entrySet()) {
            // Captured once so the success callback compares against the count actually requested.
            final int numb = entry.getValue().size();
            // Template ads fill the full width and size their own height.
            final ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());
            report.setAdvpositionid(entry.getKey());
            report.setImporttype("h2_video_detail_mini");
            report.setAd_type_name("gdt_express");
            report.setAdname("广点通模板");
            report.setAds_name("广点通");
            report.setScene("");
            report.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.reportAdvPull(report);
            ats.EB().a(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), numb, new asz.f<List<auf>>() {
                @Override
                public void onADReqSuccess(List<auf> ads) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(entry.getKey());
                    report.setImporttype("h2_video_detail_mini");
                    report.setAd_type_name("gdt_express");
                    report.setAdname("广点通模板");
                    report.setAds_name("广点通");
                    report.setScene("");
                    report.setEvent("adpull_req_success");
                    report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.reportAdvPull(report);
                    // An equal or larger result fills every entity; extra ads are ignored.
                    if (ads.size() < numb) {
                        for (int i = 0; i < ads.size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            auf ad = ads.get(i);
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ad);
                            }
                        }
                        Map<String, List<AdvertEntity>> retryMap = new HashMap<>();
                        List<AdvertEntity> retryResources = new ArrayList<>();
                        for (int j = ads.size(); j < entry.getValue().size(); j++) {
                            retryResources.add(entry.getValue().get(j));
                        }
                        retryMap.put(entry.getKey(), retryResources);
                        if (retryResources.size() > 0) {
                            if (Integer.parseInt(retryResources.get(0).getSceneid()) == 9) {
                                if (sceneNineAdvert != null) {
                                    requestRenderAds(retryMap, sceneNineAdvert);
                                }
                            } else if (Integer.parseInt(retryResources.get(0).getSceneid()) == 8) {
                                if (sceneEightAdvert != null) {
                                    requestRenderAds(retryMap, sceneEightAdvert);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            auf ad = ads.get(i);
                            if (adapter != null) {
                                adapter.setItem(advert.getPosition(), ad);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String errorMsg) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(entry.getValue().size());
                    report.setAdvpositionid(entry.getKey());
                    report.setImporttype("h2_video_detail_mini");
                    report.setAd_type_name("gdt_express");
                    report.setAdname("广点通模板");
                    report.setAds_name("广点通");
                    report.setScene("");
                    report.setEvent("adpull_req_failed");
                    report.setErrMsg(errorMsg);
                    report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.reportAdvPull(report);
                    // On failure the whole incoming map, every position id, goes to the scene
                    // fallback, not only this entry.
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                        if (sceneNineAdvert != null) {
                            requestRenderAds(adsMap, sceneNineAdvert);
                        }
                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                        if (sceneEightAdvert != null) {
                            requestRenderAds(adsMap, sceneEightAdvert);
                        }
                    }
                }

                @Override
                public void onADClick(List<auf> ads) {
                    Logger.i("TAG", "广点通模板 点击了===>");
                    // The counter is stored before the limit check, so the click that first pushes
                    // it past CommonUtils.getMaxClickAdNum() is the one that triggers removal.
                    int clickCount = MyApplication.getAdClickCountGDT_MB() + 1;
                    MyApplication.setAdClickCountGDT_MB(clickCount);
                    // Past the click limit, remove the first visible GDT express ad once
                    if (!adRemoved) {
                        if (clickCount > CommonUtils.getMaxClickAdNum()) {
                            // The cast requires the RecyclerView to use a LinearLayoutManager; any
                            // other manager throws here.
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (layoutManager == null) {
                                // Returning here leaves adRemoved false, so a later click can
                                // still attempt the removal.
                                return;
                            }
                            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                            int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                            // Scans from the first visible position and stops at the first auf
                            // found, so at most one ad is removed.
                            for (int i = firstItemPosition; i < lastItemPosition; i++) {
                                if (adapterItems.get(i) instanceof auf) {
                                    // notifyItemRemoved gets the same index taken out of
                                    // adapterItems. This only matches the screen if adapterItems
                                    // is the list the adapter displays.
                                    adapterItems.remove(i);
                                    if (adapter != null) {
                                        adapter.notifyItemRemoved(i);
                                    }
                                    // Set only after an item is actually removed. If no visible
                                    // item is an auf, later clicks past the limit scan again.
                                    adRemoved = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                @Override
                public void onADShow(List<auf> ads) {

                }
            });
        }
    }
}
