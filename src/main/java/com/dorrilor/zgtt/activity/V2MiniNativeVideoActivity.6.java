package com.dorrilor.zgtt.activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.dorrilor.zgtt.adapter.VideoAdAdapter3;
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
import java.util.Set;

/**
 * Video detail list activity that fills ad slots in VideoAdAdapter3 from three ad loaders. Slots
 * are keyed by AdvertEntity.getPosition(), and unfilled slots go through renderAdvertMap.
 */
public class V2MiniNativeVideoActivity extends BaseActivity implements ame,
        IJkdCustomMediaController, SpringView.b {

    private VideoAdAdapter3 adapter;
    /**
     * Guards the single ad removal done in onADClick.
     */
    private boolean adRemoved = false;
    private RecyclerView recyclerView;
    private List<Object> itemList;

    /**
     * Fallback target for leftover or failed entries whose sceneid is 9. Null means that fallback
     * is skipped.
     */
    private AdvertEntity advertRender1;
    /**
     * Fallback target for entries whose sceneid is 8. Null means that fallback is skipped.
     */
    private AdvertEntity advertRender2;

    /**
     * Each map key is an ad position id and its list holds the slots to fill for that id, in
     * order. One request is made per key.
     */
    public void loadKuaishouAds2(Map<String, List<AdvertEntity>> map) {

        Set<Map.Entry<String, List<AdvertEntity>>> set = map.entrySet();

        // entry is final so each asynchronous callback below reports and fills positions for its
        // own position id, not for whichever entry the loop reached last.
        for (final Map.Entry<String, List<AdvertEntity>> entry : set) {

            ADSize bannerSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            AdvPullReport advPullReport = new AdvPullReport();
            // The report sent before the request has no event set, which marks the pull attempt.
            // The success and failure callbacks each send a second report with an event.
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("h2_video_detail_mini");
            advPullReport.setAd_type_name("kuaishou");
            advPullReport.setAdname("快手信息流");
            advPullReport.setAds_name("快手");
            advPullReport.setScene("");
            // The click count is read when each report is built, so the later success or failure
            // report can carry a higher count than this one.
            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);

            // The app id comes from the first AdvertEntity and the requested count is the list
            // size. Every list in the map must be non-empty, or get(0) throws
            // IndexOutOfBoundsException.
            ats.EC().a(mContext, bannerSize,
                    entry.getValue().get(0).getAd_appid(),
                    entry.getKey(),
                    entry.getValue().size(),
                    new asz.k<List<auh>>() {
                        @Override
                        public void onADReqSuccess(List<auh> tBaseFeedAd) {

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

                            // Partial fill: the first N returned ads go, in order, to the first N
                            // AdvertEntity slots, and the rest are handed to renderAdvertMap. For
                            // example, 5 entries and 3 ads means entries 0 to 2 get ads and
                            // entries 3 and 4 go to the fallback.
                            if (tBaseFeedAd.size() < entry.getValue().size()) {

                                //填充广告
                                for (int i = 0; i < tBaseFeedAd.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    auh tBaseFeedAdH = tBaseFeedAd.get(i);
                                    if (adapter != null) {
                                        adapter.setAdItem(advertEntity.getPosition(), tBaseFeedAdH);
                                    }
                                }

                                // The map holds a single key, so renderAdvertMap receives only
                                // this entry's unfilled slots.
                                Map<String, List<AdvertEntity>> mapAdvertsLeft = new HashMap<>();
                                List<AdvertEntity> advertEntityList = new ArrayList<>();
                                for (int i = tBaseFeedAd.size(); i < entry.getValue().size(); i++) {
                                    advertEntityList.add(entry.getValue().get(i));
                                }
                                mapAdvertsLeft.put(entry.getKey(), advertEntityList);
                                if (advertEntityList.size() > 0) {
                                    // Only the first leftover entry's sceneid picks the fallback,
                                    // on the assumption that all entries under one key share a
                                    // scene. A null or non-numeric sceneid makes parseInt throw
                                    // NumberFormatException out of this callback. Any value other
                                    // than 9 or 8 leaves the leftover positions without an ad.
                                    if (Integer.parseInt(advertEntityList.get(0).getSceneid()) == 9) {
                                        if (advertRender1 != null) {
                                            renderAdvertMap(mapAdvertsLeft, advertRender1);
                                        }
                                    } else if (Integer.parseInt(advertEntityList.get(0).getSceneid()) == 8) {
                                        if (advertRender2 != null) {
                                            renderAdvertMap(mapAdvertsLeft, advertRender2);
                                        }
                                    }
                                }
                            } else {
                                // Here at least as many ads came back as were requested. Only the
                                // first entry.getValue().size() ads are placed and any extras are
                                // ignored, so get(i) cannot run past tBaseFeedAd.
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    auh tBaseFeedAdH = tBaseFeedAd.get(i);
                                    if (adapter != null) {
                                        adapter.setAdItem(advertEntity.getPosition(), tBaseFeedAdH);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {

                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("h2_video_detail_mini");
                            advPullReport.setAd_type_name("kuaishou");
                            advPullReport.setAdname("快手信息流");
                            advPullReport.setAds_name("快手");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            advPullReport.setErrMsg(s);
                            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);

                            // On failure the whole map passed to loadKuaishouAds2 goes to
                            // renderAdvertMap, covering every position id in it and not only this
                            // entry.
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                if (advertRender1 != null) {
                                    renderAdvertMap(map, advertRender1);
                                }
                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                if (advertRender2 != null) {
                                    renderAdvertMap(map, advertRender2);
                                }
                            }
                        }
                    });
        }

    }

    /**
     * Same flow as loadKuaishouAds2 with template ads, plus click counting that can remove a
     * visible ad.
     */
    public void loadGdtAds2(final Map<String, List<AdvertEntity>> map) {
        Set<Map.Entry<String, List<AdvertEntity>>> set = map.entrySet();
        for (final Map.Entry<String, List<AdvertEntity>> entry : set) {

            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_video_detail_mini");
            advPullReport.setAd_type_name("gdt_express");
            advPullReport.setAdname("广点通模板");
            advPullReport.setAds_name("广点通");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);

            // Template ads are sized to full width with the height left to the ad.
            ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            ats.EB().a(mContext,
                    size,
                    entry.getValue().get(0).getAd_appid(),
                    entry.getKey(),
                    entry.getValue().size(),
                    new asz.f<List<auf>>() {

                        @Override
                        public void onADClick(List<auf> data) {
                            Logger.infoWithTag("TAG", "广点通模板 点击了===>");
                            // Everything in the click handler sits inside the catch, so a failed
                            // cast of the layout manager or a bad index cannot escape from the ad
                            // callback.
                            try {
                                int click = MyApplication.getAdClickCountGDT_MB();
                                // The per-type click counter is incremented before the limit
                                // check. The click that pushes it past
                                // CommonUtils.getMaxClickAdNum() is the one that triggers removal.
                                int adNum = click + 1;
                                MyApplication.setAdClickCountGDT_MB(adNum);
                                // Past the click limit, drop the first visible GDT ad once
                                if (!adRemoved && adNum > CommonUtils.getMaxClickAdNum()) {
                                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    if (linearLayoutManager != null) {
                                        // With no items both calls return RecyclerView.NO_POSITION
                                        // (-1), and the loop does not run. The scan covers start
                                        // through end - 1.
                                        int start = linearLayoutManager.findFirstVisibleItemPosition();
                                        int end = linearLayoutManager.findLastVisibleItemPosition();
                                        for (int i = start; i < end; i++) {
                                            Object object = itemList.get(i);
                                            if (object instanceof auf) {
                                                // itemList.remove and notifyItemRemoved must use the
                                                // same index, or the adapter and the RecyclerView go
                                                // out of step. break stops the scan because later
                                                // indices have shifted.
                                                itemList.remove(i);
                                                if (adapter != null) {
                                                    adapter.notifyItemRemoved(i);
                                                }
                                                adRemoved = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onADReqSuccess(List<auf> gdtExpressAd) {

                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("native_video_detail_mini");
                            advPullReport.setAd_type_name("gdt_express");
                            advPullReport.setAdname("广点通模板");
                            advPullReport.setAds_name("广点通");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_success");
                            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);

                            if (gdtExpressAd.size() < entry.getValue().size()) {
                                for (int i = 0; i < gdtExpressAd.size(); i++) {

                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    auf gdtAd = gdtExpressAd.get(i);

                                    // adapter must already be non-null when this callback arrives.
                                    // This path calls it without a check.
                                    adapter.setAdItem(advertEntity.getPosition(), gdtAd);
                                }
                                Map<String, List<AdvertEntity>> mapAdvertsLeft = new HashMap<>();
                                List<AdvertEntity> advertEntityList = new ArrayList<>();
                                for (int i = gdtExpressAd.size(); i < entry.getValue().size(); i++) {
                                    advertEntityList.add(entry.getValue().get(i));
                                }
                                mapAdvertsLeft.put(entry.getKey(), advertEntityList);
                                if (advertEntityList.size() > 0) {
                                    if (Integer.parseInt(advertEntityList.get(0).getSceneid()) == 9) {
                                        if (advertRender1 != null) {
                                            renderAdvertMap(mapAdvertsLeft, advertRender1);
                                        }
                                    } else if (Integer.parseInt(advertEntityList.get(0).getSceneid()) == 8) {
                                        if (advertRender2 != null) {
                                            renderAdvertMap(mapAdvertsLeft, advertRender2);
                                        }
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    auf gdtAd = gdtExpressAd.get(i);
                                    adapter.setAdItem(advertEntity.getPosition(), gdtAd);
                                }

                            }

                        }

                        @Override
                        public void onADShow(List<auf> data) {
                        }

                        @Override
                        public void onADReqFailed(String s) {

                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("native_video_detail_mini");
                            advPullReport.setAd_type_name("gdt_express");
                            advPullReport.setAdname("广点通模板");
                            advPullReport.setAds_name("广点通");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);

                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                if (advertRender1 != null) {
                                    renderAdvertMap(map, advertRender1);
                                }
                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                if (advertRender2 != null) {
                                    renderAdvertMap(map, advertRender2);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Same flow, except that a partial result re-requests only the unfilled entries instead of
     * using the render fallback.
     */
    public void loadBaiduAds2(Map<String, List<AdvertEntity>> map) {
        Set<Map.Entry<String, List<AdvertEntity>>> set = map.entrySet();

        for (final Map.Entry<String, List<AdvertEntity>> entry : set) {
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_video_detail_mini");
            advPullReport.setAd_type_name("bd_ai");
            advPullReport.setAdname("百度ai");
            advPullReport.setAds_name("百度");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            // This request takes no count argument, so the number of returned items decides how
            // many slots are filled. Page title, category, label and user sex are read from
            // MyApplication when the request is made.
            ats.EG().d(mContext,
                    entry.getValue().get(0).getAd_appid(),
                    entry.getKey(),
                    MyApplication.getPAGE_TITLE(),
                    MyApplication.getCONTENT_CATEGORY(),
                    MyApplication.getCONTENT_LABEL(),
                    MyApplication.getUSER_SEX(),
                    new asz.b<List<att>>() {

                        @Override
                        public void onADReqSuccess(List<att> brandAdItemList) {

                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("native_video_detail_mini");
                            advPullReport.setAd_type_name("bd_ai");
                            advPullReport.setAdname("百度ai");
                            advPullReport.setAds_name("百度");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_success");
                            advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            Logger.errorWithTag("info", "智能推荐广告=================List<IBaseBDEntity> =" + brandAdItemList.size());
                            if (brandAdItemList.size() < entry.getValue().size()) {

                                for (int i = 0; i < brandAdItemList.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    att brandAdItem = brandAdItemList.get(i);
                                    // Display fields are copied from the AdvertEntity onto the
                                    // returned item before it reaches the adapter. The entity's
                                    // app id replaces the item's only when it is non-empty.
                                    brandAdItem.setIndex(advertEntity.getIndex());
                                    brandAdItem.setAd_time(advertEntity.getAd_time());
                                    brandAdItem.setReadcount(advertEntity.getReadcount());
                                    brandAdItem.setIs_hot(advertEntity.getIs_hot());
                                    brandAdItem.dx(advertEntity.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        brandAdItem.setAppId(advertEntity.getAd_appid());
                                    }
                                    Logger.errorWithTag("info", "智能推荐广告=================更新adapter");
                                    adapter.setAdItem(advertEntity.getPosition(), brandAdItem);
                                }

                                Map<String, List<AdvertEntity>> mapAdvertsLeft = new HashMap<>();
                                List<AdvertEntity> advertEntityList = new ArrayList<>();
                                // Leftover entries start at index brandAdItemList.size(). Each
                                // round issues a fresh request and a fresh pull report for just
                                // those entries.
                                for (int i = brandAdItemList.size(); i < entry.getValue().size(); i++) {
                                    advertEntityList.add(entry.getValue().get(i));
                                }
                                mapAdvertsLeft.put(entry.getKey(), advertEntityList);

                                // Request Baidu ads again for the positions left unfilled
                                loadBaiduAds2(mapAdvertsLeft);
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    att brandAdItem = brandAdItemList.get(i);
                                    brandAdItem.setIndex(advertEntity.getIndex());
                                    brandAdItem.setAd_time(advertEntity.getAd_time());
                                    brandAdItem.setReadcount(advertEntity.getReadcount());
                                    brandAdItem.dx(advertEntity.getAd_pic_mode());
                                    brandAdItem.setIs_hot(advertEntity.getIs_hot());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        brandAdItem.setAppId(advertEntity.getAd_appid());
                                    }
                                    adapter.setAdItem(advertEntity.getPosition(), brandAdItem);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {

                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("native_video_detail_mini");
                            advPullReport.setAd_type_name("bd_ai");
                            advPullReport.setAdname("百度ai");
                            advPullReport.setAds_name("百度");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);

                            // The failure fallback gets the full map of this call. Inside a
                            // recursive round that map holds only that round's leftover entries.
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                if (advertRender1 != null) {
                                    renderAdvertMap(map, advertRender1);
                                }
                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                if (advertRender2 != null) {
                                    renderAdvertMap(map, advertRender2);
                                }
                            }
                        }
                    });

        }

    }


}
