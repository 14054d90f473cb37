package com.dorrilor.zgtt.activity;

import android.text.TextUtils;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atz;
import com.dorrilor.zgtt.adapter.ArticleAdAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills ad slots in an article detail list. Each load method takes a map from ad position id to
 * the entries wanting an ad there, requests that many ads per key, and writes each result into the
 * adapter at the entry's position.
 */
public class NativeArticalDetailActivity extends BaseActivity implements ame {

    /**
     * Fallback target for entries whose scene id is 12. While null, scene 12 entries get no
     * fallback.
     */
    private AdvertEntity firstAdvert;

    /**
     * Fallback target for entries whose scene id is 13. While null, scene 13 entries get no
     * fallback.
     */
    private AdvertEntity renderAdvert2;

    private ArticleAdAdapter adapter;

    /**
     * One request per map key. The i-th ad returned goes to the i-th entry of that key's list, so
     * list order decides which position gets which ad.
     */
    public void loadPicAds(Map<String, List<AdvertEntity>> adMap) {
        for (final Map.Entry<String, List<AdvertEntity>> mapEntry : adMap.entrySet()) {
            int adPicMode = 0;
            // An empty entry list makes get(0) throw. The mode then stays 0 and a request for zero
            // ads is still sent.
            try {
                 adPicMode = mapEntry.getValue().get(0).getAd_pic_mode();
            }catch (Exception e) {
                 e.printStackTrace();
            }
            ats.EA().a(mContext, mapEntry.getKey(), adPicMode, mapEntry.getValue().size(), new asz.h<List<atz>>() {
                @Override
                public void onADReqSuccess(List<atz> adapterList) {
                    // Partial fill. For example, with 3 entries and 2 ads returned, entries 0 and
                    // 1 get ads at their positions and entry 2 goes to the fallback.
                    if (adapterList.size() < mapEntry.getValue().size()){
                        for (int i = 0; i < adapterList.size(); i++) {
                            AdvertEntity advert = mapEntry.getValue().get(i);
                            atz ttAd = adapterList.get(i);
                            // Ads whose EY() is 4 get their own view handed to Q before they are
                            // placed.
                            if (ttAd.EY() == 4) {
                                ttAd.Q(ttAd.getAdView());
                            }
                            // An entry's own app id overrides the one on the ad only when it is
                            // non-empty.
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ttAd.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), ttAd);
                        }
                        // Entries the SDK did not fill are handed on to the fallback source
                        Map<String, List<AdvertEntity>> tanxAdMap = new HashMap<>();
                        List<AdvertEntity> rangeList = new ArrayList<>();
                        // Takes only the unfilled tail, from index adapterList.size() up to the
                        // entry count.
                        for (int idx = adapterList.size(); idx < mapEntry.getValue().size(); idx++) {
                            rangeList.add(mapEntry.getValue().get(idx));
                        }
                        tanxAdMap.put(mapEntry.getKey(), rangeList);
                        // The scene of the first leftover entry picks the fallback for the whole
                        // remainder. Ids other than 12 or 13 get none, and a sceneid that is not a
                        // decimal integer makes parseInt throw.
                        if (rangeList.size() > 0) {
                            if (Integer.parseInt(rangeList.get(0).getSceneid()) == 12) {
                                if (firstAdvert != null) {
                                    renderAdvert(tanxAdMap, firstAdvert);
                                }
                            } else if (Integer.parseInt(rangeList.get(0).getSceneid()) == 13) {
                                if (renderAdvert2 != null) {
                                    renderAdvert(tanxAdMap, renderAdvert2);
                                }
                            }
                        }
                    }else {
                        // The reply covers every entry. Ads beyond the entry count are never
                        // placed.
                        for (int i = 0; i < mapEntry.getValue().size(); i++) {
                            AdvertEntity advert = mapEntry.getValue().get(i);
                            atz ttAd = adapterList.get(i);
                            if (ttAd.EY() == 4) {
                                ttAd.Q(ttAd.getAdView());
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ttAd.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), ttAd);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String msg) {
                    // On failure the whole map given to this call is passed on, not just this
                    // key's entries. The first entry's scene id chooses the target.
                    if (Integer.parseInt(mapEntry.getValue().get(0).getSceneid()) == 12) {
                        if (firstAdvert != null) {
                            renderAdvert(adMap, firstAdvert);
                        }
                    } else if (Integer.parseInt(mapEntry.getValue().get(0).getSceneid()) == 13) {
                        if (renderAdvert2 != null) {
                            renderAdvert(adMap, renderAdvert2);
                        }
                    }
                }
            });
        }
    }

    /**
     * Same fill and fallback rules as loadPicAds. Each ad also gets the entry's index, time, read
     * count and hot flag.
     */
    public void loadFeedAds(Map<String, List<AdvertEntity>> adMap) {
        for (final Map.Entry<String, List<AdvertEntity>> mapEntry : adMap.entrySet()) {
            // The request uses the first entry's app id for the whole key. Each placed ad can
            // still take a different non-empty app id from its own entry.
            ats.EB().a(mContext, mapEntry.getValue().get(0).getAd_appid(),mapEntry.getKey(), mapEntry.getValue().size(), new asz.f<List<atw>>() {
                @Override
                public void onADReqSuccess(List<atw> gdtAdList) {

                    // 5 entries and 3 ads: entries 0 to 2 are filled and entries 3 and 4 go to the
                    // fallback.
                    if (gdtAdList.size() < mapEntry.getValue().size()){
                        for (int i = 0; i < gdtAdList.size(); i++) {
                            AdvertEntity advert = mapEntry.getValue().get(i);
                            atw gdtAd = gdtAdList.get(i);
                            gdtAd.setIndex(advert.getIndex());
                            gdtAd.setAd_time(advert.getAd_time());
                            gdtAd.setReadcount(advert.getReadcount());
                            gdtAd.setIs_hot(advert.getIs_hot());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                gdtAd.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), gdtAd);
                        }
                        Map<String, List<AdvertEntity>> tanxAdMap = new HashMap<>();
                        List<AdvertEntity> rangeList = new ArrayList<>();
                        for (int idx = gdtAdList.size(); idx < mapEntry.getValue().size(); idx++) {
                            rangeList.add(mapEntry.getValue().get(idx));
                        }
                        tanxAdMap.put(mapEntry.getKey(), rangeList);
                        if (rangeList.size() > 0) {
                            if (Integer.parseInt(rangeList.get(0).getSceneid()) == 12) {
                                if (firstAdvert != null) {
                                    renderAdvert(tanxAdMap, firstAdvert);
                                }
                            } else if (Integer.parseInt(rangeList.get(0).getSceneid()) == 13) {
                                if (renderAdvert2 != null) {
                                    renderAdvert(tanxAdMap, renderAdvert2);
                                }
                            }
                        }
                    }else {
                        // Ads past the entry count are ignored.
                        for (int i = 0; i < mapEntry.getValue().size(); i++) {
                            AdvertEntity advert = mapEntry.getValue().get(i);
                            atw gdtAd = gdtAdList.get(i);
                            gdtAd.setIndex(advert.getIndex());
                            gdtAd.setAd_time(advert.getAd_time());
                            gdtAd.setReadcount(advert.getReadcount());
                            gdtAd.setIs_hot(advert.getIs_hot());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                gdtAd.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), gdtAd);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String msg) {
                    // Falls back with the full map of this call, chosen by the first entry's scene
                    // id.
                    if (Integer.parseInt(mapEntry.getValue().get(0).getSceneid()) == 12) {
                        if (firstAdvert != null) {
                            renderAdvert(adMap, firstAdvert);
                        }
                    } else if (Integer.parseInt(mapEntry.getValue().get(0).getSceneid()) == 13) {
                        if (renderAdvert2 != null) {
                            renderAdvert(adMap, renderAdvert2);
                        }
                    }
                }

                // Clicks and impressions are not tracked here.
                @Override
                public void onADClick(List<atw> gdtFeedAds) {

                }

                @Override
                public void onADShow(List<atw> gdtFeedAds) {

                }

            });
        }
    }

    /**
     * 加载百度广告数据
     * @param adMap
     */
    public void loadBaiduAds(Map<String, List<AdvertEntity>> adMap){
        // Unlike the other sources, a partial fill here requests the same source again for the
        // remainder instead of using the fallback. The page title, category, label and user sex
        // from MyApplication go with every request.
        for (final Map.Entry<String, List<AdvertEntity>> mapEntry : adMap.entrySet()){
            ats.EG().b(mContext, mapEntry.getValue().get(0).getAd_appid(), mapEntry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz.b<List<att>>() {
                @Override
                public void onADReqSuccess(List<att> baiduAdBeanList) {
                    if (baiduAdBeanList.size() < mapEntry.getValue().size()) {
                        for (int i = 0; i < baiduAdBeanList.size(); i++) {
                            AdvertEntity advert = mapEntry.getValue().get(i);
                            att bdAd = baiduAdBeanList.get(i);
                            bdAd.setIndex(advert.getIndex());
                            bdAd.setAd_time(advert.getAd_time());
                            bdAd.setReadcount(advert.getReadcount());
                            bdAd.setIs_hot(advert.getIs_hot());
                            // Also carries the entry's picture mode to the ad.
                            bdAd.dx(advert.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                bdAd.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), bdAd);
                        }
                        // Request again for the entries that were not filled
                        Map<String, List<AdvertEntity>> tanxAdMap = new HashMap<>();
                        List<AdvertEntity> rangeList = new ArrayList<>();
                        // With 4 entries and 1 ad returned, entries 1 to 3 form the next request
                        // under the same key.
                        for (int idx = baiduAdBeanList.size(); idx < mapEntry.getValue().size(); idx++) {
                            rangeList.add(mapEntry.getValue().get(idx));
                        }
                        tanxAdMap.put(mapEntry.getKey(), rangeList);
                        // This repeats for as long as a reply covers fewer entries than were asked
                        // for.
                        loadBaiduAds(tanxAdMap);
                    } else {
                        // The reply covers every entry. Extra ads are left out.
                        for (int i = 0; i < mapEntry.getValue().size(); i++) {
                            AdvertEntity advert = mapEntry.getValue().get(i);
                            att bdAd = baiduAdBeanList.get(i);
                            bdAd.setIndex(advert.getIndex());
                            bdAd.setAd_time(advert.getAd_time());
                            bdAd.setReadcount(advert.getReadcount());
                            bdAd.setIs_hot(advert.getIs_hot());
                            bdAd.dx(advert.getAd_pic_mode());
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                bdAd.setAppId(advert.getAd_appid());
                            }
                            adapter.updateItem(advert.getPosition(), bdAd);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String msg) {
                    // A failure leaves this source and uses the fallback with the full map, chosen
                    // by the first entry's scene id.
                    if (Integer.parseInt(mapEntry.getValue().get(0).getSceneid()) == 12) {
                        if (firstAdvert != null) {
                            renderAdvert(adMap, firstAdvert);
                        }
                    } else if (Integer.parseInt(mapEntry.getValue().get(0).getSceneid()) == 13) {
                        if (renderAdvert2 != null) {
                            renderAdvert(adMap, renderAdvert2);
                        }
                    }
                }
            });
        }
    }


    /**
     * Same fill rules as loadBaiduAds, but it also uploads a pull report before each request and
     * another on success or failure.
     */
    public void loadBdAiAds(Map<String, List<AdvertEntity>> adMap) {
        for (final Map.Entry<String, List<AdvertEntity>> mapEntry : adMap.entrySet()){
            // This report sets no event and marks the request itself. The success and failure
            // reports below differ from it only by their event name.
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(mapEntry.getValue().size());
            report.setAdvpositionid(mapEntry.getKey());
            report.setImporttype("native_article_detail");
            report.setAd_type_name("bd_ai");
            report.setAdname("百度ai");
            report.setAds_name("百度");
            report.setScene("");
            report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
            // The click count sent is the one MyApplication keeps for this source.
            report.setClickcount(MyApplication.getAdClickCountBD_MB());
            AdReportApi.uploadAdvPullReport(report);

            ats.EG().d(mContext, mapEntry.getValue().get(0).getAd_appid(), mapEntry.getKey(),
                    MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(),
                    MyApplication.getUSER_SEX(), new asz.b<List<att>>() {
                        @Override
                        public void onADReqSuccess(List<att> baiduAdBeanList) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(mapEntry.getValue().size());
                            report.setAdvpositionid(mapEntry.getKey());
                            report.setImporttype("native_article_detail");
                            report.setAd_type_name("bd_ai");
                            report.setAdname("百度ai");
                            report.setAds_name("百度");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                            report.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(report);

                            // Logs how many ads came back, before the fill decision.
                            Logger.errorWithTag("info", "智能推荐广告=================List<IBaseBDEntity> =" + baiduAdBeanList.size());

                            // A partial fill makes a recursive call, which uploads a new pull
                            // report for only the leftover count.
                            if (baiduAdBeanList.size() < mapEntry.getValue().size()) {
                                for (int i = 0; i < baiduAdBeanList.size(); i++) {
                                    AdvertEntity advert = mapEntry.getValue().get(i);
                                    att bdAd = baiduAdBeanList.get(i);
                                    bdAd.setIndex(advert.getIndex());
                                    bdAd.setAd_time(advert.getAd_time());
                                    bdAd.setReadcount(advert.getReadcount());
                                    bdAd.setIs_hot(advert.getIs_hot());
                                    bdAd.dx(advert.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                        bdAd.setAppId(advert.getAd_appid());
                                    }
                                    Logger.errorWithTag("info", "智能推荐广告=================更新adapter");
                                    adapter.updateItem(advert.getPosition(), bdAd);
                                }
                                Map<String, List<AdvertEntity>> tanxAdMap = new HashMap<>();
                                List<AdvertEntity> rangeList = new ArrayList<>();
                                for (int idx = baiduAdBeanList.size(); idx < mapEntry.getValue().size(); idx++) {
                                    rangeList.add(mapEntry.getValue().get(idx));
                                }
                                tanxAdMap.put(mapEntry.getKey(), rangeList);
                                // Each round covers only the entries still unfilled, starting at
                                // index baiduAdBeanList.size().
                                loadBdAiAds(tanxAdMap);

                            } else {
                                // Sets the same fields as the partial branch. Only the order of
                                // the dx and setIs_hot calls differs.
                                for (int i = 0; i < mapEntry.getValue().size(); i++) {
                                    AdvertEntity advert = mapEntry.getValue().get(i);
                                    att bdAd = baiduAdBeanList.get(i);
                                    bdAd.setIndex(advert.getIndex());
                                    bdAd.setAd_time(advert.getAd_time());
                                    bdAd.setReadcount(advert.getReadcount());
                                    bdAd.dx(advert.getAd_pic_mode());
                                    bdAd.setIs_hot(advert.getIs_hot());
                                    if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                        bdAd.setAppId(advert.getAd_appid());
                                    }
                                    adapter.updateItem(advert.getPosition(), bdAd);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String msg) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(mapEntry.getValue().size());
                            report.setAdvpositionid(mapEntry.getKey());
                            report.setImporttype("native_article_detail");
                            report.setAd_type_name("bd_ai");
                            report.setAdname("百度ai");
                            report.setAds_name("百度");
                            report.setScene("");
                            // The failed event is uploaded before the fallback runs, so it is sent
                            // even if parseInt below throws.
                            report.setEvent("adpull_req_failed");
                            report.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                            report.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(report);

                            // Same fallback choice as the other sources, using the full map of
                            // this call.
                            if (Integer.parseInt(mapEntry.getValue().get(0).getSceneid()) == 12) {
                                if (firstAdvert != null) {
                                    renderAdvert(adMap, firstAdvert);
                                }
                            } else if (Integer.parseInt(mapEntry.getValue().get(0).getSceneid()) == 13) {
                                if (renderAdvert2 != null) {
                                    renderAdvert(adMap, renderAdvert2);
                                }
                            }
                        }
                    });
        }
    }
}
