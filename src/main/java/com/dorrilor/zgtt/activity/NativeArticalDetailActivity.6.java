package com.dorrilor.zgtt.activity;

import android.support.v7.widget.LinearLayoutManager;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.bytedance.bdtracker.auk;
import com.dorrilor.zgtt.adapter.ArticleAdAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.BaseRecyclerView;
import com.qq.e.ads.nativ.ADSize;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Article detail screen that fills ad slots in its list from three ad SDKs. Slots an SDK leaves
 * unfilled are handed to renderAdvert with a fallback template.
 */
public class NativeArticalDetailActivity extends BaseActivity implements ame {

    /**
     * 加载头条模板广告
     **/
    public void loadTTExpressAds(final Map<String, List<AdvertEntity>> advertListMap) {

        int expressViewWidth = com.blankj.utilcode.util.f.m(ScreenUtils.getScreenWidth());

        //拉取广告
        for (final Map.Entry<String, List<AdvertEntity>> entry : advertListMap.entrySet()) {
            // This report has no event and goes out before the request. The success and failure
            // callbacks send a second report with the event set.
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_article_detail");
            advPullReport.setAd_type_name("tt_express");
            advPullReport.setAdname("头条模板");
            advPullReport.setAds_name("头条");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);

            // Each callback captures its own entry, so it reports and fills only that position's
            // slots.
            ats.EA().a(mContext, expressViewWidth, 0, entry.getValue().size(), entry.getKey(), new asz.j<List<auk>>() {
                @Override
                public void onADReqSuccess(List<auk> list) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_article_detail");
                    advPullReport.setAd_type_name("tt_express");
                    advPullReport.setAdname("头条模板");
                    advPullReport.setAds_name("头条");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    // With fewer ads than slots, the first list.size() slots get ads in order and
                    // the rest go to the fallback. With 5 slots and 3 ads, slots 0 to 2 are filled
                    // and slots 3 and 4 are passed on.
                    if (list.size() < entry.getValue().size()) {
                        Logger.errorWithTag(TAG, "广告测试: 请求成功不够=============头条模版数量=" + list.size());
                        for (int i = 0; i < list.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            auk ttExpressAdEntity = list.get(i);
                            adapter.updateItem(advertEntity.getPosition(), ttExpressAdEntity);
                        }

                        Map<String, List<AdvertEntity>> xzlibRequestAdvertListMap = new HashMap<>();
                        List<AdvertEntity> advertList = new ArrayList<>();
                        for (int i = list.size(); i < entry.getValue().size(); i++) {
                            advertList.add(entry.getValue().get(i));
                        }

                        Logger.errorWithTag(TAG, "广告测试: 请求成功不够=============需要请求打底数量=" + advertList.size());
                        xzlibRequestAdvertListMap.put(entry.getKey(), advertList);//（头条采集不够，请求打底）
                        if (advertList.size() > 0) {
                            // The first slot's scene id picks the fallback: 12 uses firstAdvert
                            // and 13 uses renderAdvert2. Any other id leaves the remaining slots
                            // empty, and a non-numeric id throws NumberFormatException.
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 12) {
                                if (firstAdvert != null) {
                                    renderAdvert(xzlibRequestAdvertListMap, firstAdvert);
                                }

                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 13) {
                                if (renderAdvert2 != null) {
                                    renderAdvert(xzlibRequestAdvertListMap, renderAdvert2);
                                }
                            }
                        }

                    } else {
                        Logger.errorWithTag(TAG, "广告测试: 请求成功够=============头条模版数量=" + list.size());
                        // Ads beyond the slot count are ignored. Each slot takes the ad at the
                        // same index in list.
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            auk ttExpressAdEntity = list.get(i);
                            adapter.updateItem(advertEntity.getPosition(), ttExpressAdEntity);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String string) {

                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_article_detail");
                    advPullReport.setAd_type_name("tt_express");
                    advPullReport.setAdname("头条模板");
                    advPullReport.setAds_name("头条");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    // On failure the whole map given to this method is passed on, not only this
                    // entry's slots. Scene id 12 uses firstAdvert and 13 uses renderAdvert2.
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 12) {
                        if (firstAdvert != null) {
                            renderAdvert(advertListMap, firstAdvert);
                        }

                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 13) {
                        if (renderAdvert2 != null) {
                            renderAdvert(advertListMap, renderAdvert2);
                        }
                    }
                }
            });
        }


    }

    /**
     * 加载快手信息流广告
     **/
    public void loadKuaishouAds(final Map<String, List<AdvertEntity>> advertListMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : advertListMap.entrySet()) {
            // In the ADSize class these values are full width and automatic height.
            ADSize mADSize = new ADSize(-1, -2);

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

            // The first slot's app id is used for the whole position.
            ats.EC().a(mContext, mADSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.k<List<auh>>() {

                @Override
                public void onADReqSuccess(List<auh> list) {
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

                    if (list.size() < entry.getValue().size()) {

                        for (int i = 0; i < list.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            auh entity = list.get(i);
                            // Ads are dropped silently when there is no adapter.
                            if (adapter != null)
                                adapter.updateItem(advertEntity.getPosition(), entity);
                        }

                        Map<String, List<AdvertEntity>> xzlibRequestAdvertListMap = new HashMap<>();
                        List<AdvertEntity> advertList = new ArrayList<>();
                        for (int i = list.size(); i < entry.getValue().size(); i++) {
                            advertList.add(entry.getValue().get(i));
                        }
                        xzlibRequestAdvertListMap.put(entry.getKey(), advertList);//（快手采集不够，请求打底）

                        if (advertList.size() > 0) {
                            // Here the scene id comes from the first unfilled slot rather than the
                            // entry's first slot. 9 selects firstAdvert and 8 selects
                            // renderAdvert2.
                            if (Integer.parseInt(advertList.get(0).getSceneid()) == 9) {
                                if (firstAdvert != null) {
                                    renderAdvert(xzlibRequestAdvertListMap, firstAdvert);
                                }

                            } else if (Integer.parseInt(advertList.get(0).getSceneid()) == 8) {
                                if (renderAdvert2 != null) {
                                    renderAdvert(xzlibRequestAdvertListMap, renderAdvert2);
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            auh entity = list.get(i);
                            if (adapter != null)
                                adapter.updateItem(advertEntity.getPosition(), entity);
                        }
                    }

                }

                @Override
                public void onADReqFailed(String errors) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("h2_video_detail_mini");
                    advPullReport.setAd_type_name("kuaishou");
                    advPullReport.setAdname("快手信息流");
                    advPullReport.setAds_name("快手");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    // Only the Kuaishou failure report carries the SDK's error message.
                    advPullReport.setErrMsg(errors);
                    advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    // As with the other loaders, the whole map is passed on when the request
                    // fails. Scene id 9 uses firstAdvert and 8 uses renderAdvert2.
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                        if (firstAdvert != null) {
                            renderAdvert(advertListMap, firstAdvert);
                        }
                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                        if (renderAdvert2 != null) {
                            renderAdvert(advertListMap, renderAdvert2);
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载广点通模板广告
     **/
    public void loadGdtAds(final Map<String, List<AdvertEntity>> advertListMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : advertListMap.entrySet()) {

            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_article_detail");
            advPullReport.setAd_type_name("gdt_express");
            advPullReport.setAdname("广点通sdk");
            advPullReport.setAds_name("广点通");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);

            ADSize mADSize = new ADSize(-1, -2);

            // Slot count and app id come from this entry's list, like the Kuaishou request.
            ats.EB().a(mContext, mADSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.f<List<auf>>() {

                @Override
                public void onADClick(List<auf> nativeExpressADViewList) {

                    // Any exception here is only printed, such as a layout manager that is not a
                    // LinearLayoutManager. If it happens before the increment below, this click is
                    // not counted.
                    try {
                        Logger.infoWithTag("TAG", "广点通模板======点击了");
                        int clickCount = MyApplication.getAdClickCountGDT_MB();
                        Logger.infoWithTag("TAG", "广点通模板======点击了clickCount = " + clickCount);
                        //点击次数超过上限时，移除当前可见的一个广点通广告
                        if (!gdtAdRemoved) {
                            // The stored count is read before this click's increment, so it holds
                            // earlier clicks only. With a limit of 3, removal happens on the click
                            // that finds 4 stored.
                            if (clickCount > CommonUtils.getMaxClickAdNum()) {
                                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                                if (lm != null) {
                                    int first = lm.findFirstVisibleItemPosition();
                                    int last = lm.findLastVisibleItemPosition();
                                    // The range stops before the last visible position, so an ad
                                    // in that row is never removed. When the list is empty, both
                                    // ends are RecyclerView.NO_POSITION and the loop does not run.
                                    for (int i = first; i < last; i++) {
                                        if (dataList.get(i) instanceof auf) {
                                            // Removing by int index shifts later items up. Adapter
                                            // position i must match dataList index i, or the
                                            // notify call updates the wrong row.
                                            dataList.remove(i);
                                            if (adapter != null)
                                                adapter.notifyItemRemoved(i);
                                            gdtAdRemoved = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // The count is stored whether or not an ad was removed, so it keeps
                        // growing past the limit.
                        MyApplication.setAdClickCountGDT_MB(clickCount + 1);
                        Logger.infoWithTag("TAG", "广点通模板======点击了,设置更新之后:" + MyApplication.getAdClickCountGDT_MB());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Showing an ad triggers nothing; only clicks are counted.
                @Override
                public void onADShow(List<auf> nativeExpressADViewList) {

                }

                @Override
                public void onADReqSuccess(List<auf> list) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_article_detail");
                    advPullReport.setAd_type_name("gdt_express");
                    advPullReport.setAdname("广点通sdk");
                    advPullReport.setAds_name("广点通");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    if (list.size() < entry.getValue().size()) {
                        Logger.errorWithTag(TAG, "广告测试: 请求成功不够=============广点通广告数量=" + list.size());
                        for (int i = 0; i < list.size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            auf gdtExpressAdEntity = list.get(i);
                            adapter.updateItem(advertEntity.getPosition(), gdtExpressAdEntity);
                        }

                        Map<String, List<AdvertEntity>> xzlibRequestAdvertListMap = new HashMap<>();
                        List<AdvertEntity> advertList = new ArrayList<>();
                        for (int i = list.size(); i < entry.getValue().size(); i++) {
                            advertList.add(entry.getValue().get(i));
                        }
                        Logger.errorWithTag(TAG, "广告测试: 请求成功不够=============需要请求打底数量=" + advertList.size());
                        xzlibRequestAdvertListMap.put(entry.getKey(), advertList);//（广点通采集不够，请求打底）
                        if (advertList.size() > 0) {
                            // Same rule as the template loader: the first slot's scene id 12 picks
                            // firstAdvert, 13 picks renderAdvert2, and anything else gets no
                            // fallback.
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 12) {
                                if (firstAdvert != null) {
                                    renderAdvert(xzlibRequestAdvertListMap, firstAdvert);
                                }

                            } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 13) {
                                if (renderAdvert2 != null) {
                                    renderAdvert(xzlibRequestAdvertListMap, renderAdvert2);
                                }
                            }
                        }

                    } else {
                        Logger.errorWithTag(TAG, "广告测试: 请求成功够=============广点通广告数量=" + list.size());
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advertEntity = entry.getValue().get(i);
                            auf gdtExpressAdEntity = list.get(i);
                            adapter.updateItem(advertEntity.getPosition(), gdtExpressAdEntity);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String errors) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_article_detail");
                    advPullReport.setAd_type_name("gdt_express");
                    advPullReport.setAdname("广点通sdk");
                    advPullReport.setAds_name("广点通");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    // The whole map is passed on here too, not only this entry's slots.
                    if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 12) {
                        if (firstAdvert != null) {
                            renderAdvert(advertListMap, firstAdvert);
                        }

                    } else if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 13) {
                        if (renderAdvert2 != null) {
                            renderAdvert(advertListMap, renderAdvert2);
                        }
                    }
                }
            });
        }
    }

    /**
     * Templates used to fill slots an SDK left unfilled. When a template is null, its scene's
     * slots get no fallback.
     */
    private AdvertEntity firstAdvert, renderAdvert2;
    /**
     * List items backing the adapter. GDT click handling removes items from it by index.
     */
    private ArrayList<Object> dataList;
    private ArticleAdAdapter adapter;
    private BaseRecyclerView recyclerView;
    /**
     * Becomes true once a GDT ad is removed after too many clicks. Nothing shown sets it back.
     */
    private boolean gdtAdRemoved = false;
}
