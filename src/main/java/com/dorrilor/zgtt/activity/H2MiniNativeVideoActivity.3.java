package com.dorrilor.zgtt.activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.aua;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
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
 * Loads ads from several ad SDKs into this activity's video list under import type
 * "h2_video_detail_mini". Every loader except requestAdsWithoutReport uploads an AdvPullReport
 * when it sends a request, when it succeeds and when it fails.
 */
public class H2MiniNativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {

    private RecyclerView recyclerView;
    private List<Object> adapterItems;
    private VideoAdAdapter adapter;

    /**
     * Set after the first click-limit removal in requestGdtExpressAds. Nothing here resets it.
     */
    private boolean adRemoved;



    /**
     * 请求百度sdk广告
     */
    public void requestBaiduSdkAds(final Map<String, List<AdvertEntity>> realAdList) {
        // entry is final so the callbacks can still read its key and list after the loop has moved
        // on.
        for (final Map.Entry<String, List<AdvertEntity>> entry : realAdList.entrySet()) {
            AdvPullReport advPullReport = new AdvPullReport();
            // pullNum is always the number of requested slots, in this report and in the success
            // and failure reports. It is never the number of ads that came back.
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("h2_video_detail_mini");
            advPullReport.setAd_type_name("bd_sdk");
            advPullReport.setAdname("百度sdk");
            advPullReport.setAds_name("百度");
            advPullReport.setScene("");
            // The click count is read again at each upload, so a later report for the same pull
            // may carry a higher count.
            advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
            // The pull report is sent before the SDK call and with no event set. A pull is
            // therefore counted even if no callback ever arrives.
            AdReportApi.uploadAdvPullReport(advPullReport);

            // The first item's app id is used for the whole position, so each list must hold at
            // least one entry. get(0) throws on an empty list.
            ats.EG().b(mContext,entry.getValue().get(0).getAd_appid()
                    , entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                    new asz.b<List<att>>() {
                        @Override
                        public void onADReqSuccess(List<att> iBaseAdEntities) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("h2_video_detail_mini");
                            advPullReport.setAd_type_name("bd_sdk");
                            advPullReport.setAdname("百度sdk");
                            advPullReport.setAds_name("百度");
                            advPullReport.setScene("");
                            // Success is reported before any ad is placed, so it is counted even
                            // when the reply holds zero ads.
                            advPullReport.setEvent("adpull_req_success");
                            advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            Logger.debugWithTag("V2NativeVideoActivity", "------------size== " + iBaseAdEntities.size());
                            //反查结果数量小于请求数量
                            if (iBaseAdEntities.size() < entry.getValue().size()) {
                                // Result i is paired with requested item i, so only as many slots
                                // as ads came back are filled. The remaining requested items get
                                // no ad from this reply.
                                for (int i = 0; i < iBaseAdEntities.size(); i++) {
                                    AdvertEntity item = entry.getValue().get(i);
                                    att advert = iBaseAdEntities.get(i);
                                    // The served ad takes index, time, read count and hot flag
                                    // from the matching requested item.
                                    advert.setIndex(item.getIndex());
                                    advert.setAd_time(item.getAd_time());
                                    advert.setReadcount(item.getReadcount());
                                    //是否为热点
                                    advert.setIs_hot(item.getIs_hot());
                                    //显示模式
                                    advert.dx(item.getAd_pic_mode());
                                    // The app id is copied only when the requested item has a
                                    // non-empty one. Otherwise the ad's app id is left untouched.
                                    if (!TextUtils.isEmpty(item.getAd_appid())) {
                                        advert.setAppId(item.getAd_appid());
                                    }

                                    if (advert != null && adapterItems != null) {
                                        Logger.debugWithTag("V2NativeVideoActivity", "------------ImageModel== " + item.getAd_pic_mode());
                                        advert.dx(item.getAd_pic_mode());
                                        if (adapter != null) {
                                            adapter.addAdToBanner(advert);
                                        }
                                    }
                                }
                            } else {
                                //反查结果数量大于等于请求数量
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity item = entry.getValue().get(i);
                                    att advert = iBaseAdEntities.get(i);
                                    advert.setIndex(item.getIndex());
                                    advert.setAd_time(item.getAd_time());
                                    advert.setReadcount(item.getReadcount());
                                    //是否为热点
                                    advert.setIs_hot(item.getIs_hot());
                                    //显示模式
                                    advert.dx(item.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(item.getAd_appid())) {
                                        advert.setAppId(item.getAd_appid());
                                    }

                                    if (advert != null && adapterItems != null) {
                                        Logger.debugWithTag("V2NativeVideoActivity", "------------ImageModel== " + item.getAd_pic_mode());
                                        advert.dx(item.getAd_pic_mode());
                                        if (adapter != null) {
                                            adapter.addAdToBanner(advert);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String err) {
                            Logger.debugWithTag("V2NativeVideoActivity", "------------err== " + err);
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("h2_video_detail_mini");
                            advPullReport.setAd_type_name("bd_sdk");
                            advPullReport.setAdname("百度sdk");
                            advPullReport.setAds_name("百度");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            // The SDK's error text is passed through unchanged in the failure
                            // report.
                            advPullReport.setErrMsg(err);
                            advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                        }
                    });

        }
    }

    /**
     * 百度智能推荐广告
     */
    public void requestBaiduAiAds(final Map<String, List<AdvertEntity>> realAdList) {

        for (final Map.Entry<String, List<AdvertEntity>> entry : realAdList.entrySet()) {
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("h2_video_detail_mini");
            advPullReport.setAd_type_name("bd_ai");
            advPullReport.setAdname("百度ai");
            advPullReport.setAds_name("百度");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            // Same flow as requestBaiduSdkAds, but it reports as "bd_ai" with its own click
            // counter and re-requests slots that got no ad.
            ats.EG().d(mContext,entry.getValue().get(0).getAd_appid(), entry.getKey(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                    new asz.b<List<att>>() {
                        @Override
                        public void onADReqSuccess(List<att> iBaseAdEntities) {
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("h2_video_detail_mini");
                            advPullReport.setAd_type_name("bd_ai");
                            advPullReport.setAdname("百度ai");
                            advPullReport.setAds_name("百度");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_success");
                            advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                            //反查广告
                            Logger.errorWithTag("info", "智能推荐广告=================List<IBaseBDEntity> =" + iBaseAdEntities.size());
                            // A short reply fills the slots it can and re-requests the rest. A
                            // full reply fills every requested slot.
                            if (iBaseAdEntities.size() < entry.getValue().size()) {
                                //更新adapter
                                for (int i = 0; i < iBaseAdEntities.size(); i++) {
                                    AdvertEntity item = entry.getValue().get(i);
                                    att advert = iBaseAdEntities.get(i);
                                    advert.setIndex(item.getIndex());
                                    advert.setAd_time(item.getAd_time());
                                    advert.setReadcount(item.getReadcount());
                                    //是否为热点
                                    advert.setIs_hot(item.getIs_hot());
                                    //显示模式
                                    advert.dx(item.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(item.getAd_appid())) {
                                        advert.setAppId(item.getAd_appid());
                                    }
                                    Logger.errorWithTag("info", "智能推荐广告=================更新adapter");

                                    if (adapter != null) {
                                        // Unlike the other loaders, this one does not append. Each
                                        // served ad is placed at the position recorded on its
                                        // requested AdvertEntity.
                                        adapter.setItem(item.getPosition(), advert);
                                    }
                                }
                                //剩余的广告位重新请求
                                Map<String, List<AdvertEntity>> resetAdList = new HashMap<>();
                                List<AdvertEntity> advertList = new ArrayList<>();
                                // Items from the result count to the end of the list got no ad.
                                // For example, 4 requested and 1 returned re-requests items 1 to 3
                                // under the same position key.
                                for (int i = iBaseAdEntities.size(); i < entry.getValue().size(); i++) {
                                    advertList.add(entry.getValue().get(i));
                                }
                                resetAdList.put(entry.getKey(), advertList);
                                // Recursive call that sends a new pull report and a new request
                                // for only the leftover slots. Recursion stops only when a reply
                                // covers every slot still being asked for.
                                requestBaiduAiAds(resetAdList);
                            } else {
                                //反查结果数量大于等于请求数量 ,更新adapter
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    AdvertEntity item = entry.getValue().get(i);
                                    att advert = iBaseAdEntities.get(i);
                                    advert.setIndex(item.getIndex());
                                    advert.setAd_time(item.getAd_time());
                                    advert.setReadcount(item.getReadcount());
                                    //显示模式
                                    advert.dx(item.getAd_pic_mode());
                                    //是否为热点
                                    advert.setIs_hot(item.getIs_hot());
                                    if (!TextUtils.isEmpty(item.getAd_appid())) {
                                        advert.setAppId(item.getAd_appid());
                                    }
                                    if (adapter != null) {
                                        adapter.setItem(item.getPosition(), advert);
                                    }
                                }
                            }


                        }

                        @Override
                        public void onADReqFailed(String err) {
                            Logger.debugWithTag("V2NativeVideoActivity", "------------err== " + err);
                            AdvPullReport advPullReport = new AdvPullReport();
                            advPullReport.setPullNum(entry.getValue().size());
                            advPullReport.setAdvpositionid(entry.getKey());
                            advPullReport.setImporttype("h2_video_detail_mini");
                            advPullReport.setAd_type_name("bd_ai");
                            advPullReport.setAdname("百度ai");
                            advPullReport.setAds_name("百度");
                            advPullReport.setScene("");
                            advPullReport.setEvent("adpull_req_failed");
                            advPullReport.setErrMsg(err);
                            advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(advPullReport);
                        }
                    });
        }
    }


    //拉取广告并直接加入列表，不上报
    private void requestAdsWithoutReport(final Map<String, List<AdvertEntity>> realAdList) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : realAdList.entrySet()) {
            // Uses the same slot pairing as the reporting loaders, but sends no pull report and
            // ignores both failure callbacks.
            ats.ED().a(this, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.m<List<aua>>() {
                @Override
                public void onADReqSuccess(List<aua> iBaseAdEntities) {
                    //反查结果数量小于请求数量
                    if (iBaseAdEntities.size() < entry.getValue().size()) {
                        for (int i = 0; i < iBaseAdEntities.size(); i++) {
                            adapter.addAdToBanner(iBaseAdEntities.get(i));
                        }
                    } else {
                        //反查结果数量大于等于请求数量
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity item = entry.getValue().get(i);
                            adapter.addAdToBanner(iBaseAdEntities.get(i));
                        }
                    }

                }

                @Override
                public void onADReqFailed(String err) {
                }

                @Override
                public void co(String err) {
                }
            });

        }
    }


    //头条Express模板广告
    public void requestToutiaoExpressAds(final Map<String, List<AdvertEntity>> realAdList) {
        // Computed once and shared by every position in the map.
        final int width = com.blankj.utilcode.util.f.m(com.blankj.utilcode.util.e.getScreenWidth());  //头条模板期望宽度：屏幕宽度
        final int height = 0; //原生模板期望高度自适应

        for (final Map.Entry<String, List<AdvertEntity>> entry : realAdList.entrySet()) {
            Logger.infoWithTag("TAG", "头条模板请求:entry.getKey() = " + entry.getKey());
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("h2_video_detail_mini");
            advPullReport.setAd_type_name("tt_express");
            advPullReport.setAdname("头条模板");
            advPullReport.setAds_name("头条");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            // Asks for exactly as many ads as this position has requested slots.
            ats.EA().a(mContext, width, height, entry.getValue().size(), entry.getKey(), new asz.j<List<auk>>() {
                @Override
                public void onADReqSuccess(List<auk> iBaseAdEntities) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("h2_video_detail_mini");
                    advPullReport.setAd_type_name("tt_express");
                    advPullReport.setAdname("头条模板");
                    advPullReport.setAds_name("头条");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    //反查结果数量小于请求数量
                    if (iBaseAdEntities.size() < entry.getValue().size()) {
                        for (int i = 0; i < iBaseAdEntities.size(); i++) {
                            auk expressAdWrapper = iBaseAdEntities.get(i);

                            if (adapter != null) {
                                adapter.addAdToBanner(expressAdWrapper);
                            }
                        }
                    } else {
                        //反查结果数量大于等于请求数量
                        for (int i = 0; i < entry.getValue().size(); i++) {

                            if (adapter != null) {
                                auk expressAdWrapper = iBaseAdEntities.get(i);
                                adapter.addAdToBanner(expressAdWrapper);
                            }

                        }
                    }

                }

                @Override
                public void onADReqFailed(String err) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("h2_video_detail_mini");
                    advPullReport.setAd_type_name("tt_express");
                    advPullReport.setAdname("头条模板");
                    advPullReport.setAds_name("头条");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setErrMsg(err);
                    advPullReport.setClickcount(MyApplication.getAdClickCountTT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }
            });
        }
    }

    //广点通Express模板广告
    public void requestGdtExpressAds(final Map<String, List<AdvertEntity>> realAdList) {
        // Built once and shared by every position in the map.
        final ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); //广点通模板广告请求参数

        for (final Map.Entry<String, List<AdvertEntity>> entry : realAdList.entrySet()) {
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("h2_video_detail_mini");
            advPullReport.setAd_type_name("gdt_express");
            advPullReport.setAdname("广点通模板");
            advPullReport.setAds_name("广点通");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            // Asks for exactly as many ads as this position has requested slots, using the first
            // item's app id.
            ats.EB().a(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.f<List<auf>>() {
                @Override
                public void onADReqSuccess(List<auf> iBaseAdEntities) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("h2_video_detail_mini");
                    advPullReport.setAd_type_name("gdt_express");
                    advPullReport.setAdname("广点通模板");
                    advPullReport.setAds_name("广点通");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_success");
                    advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    //反查结果数量小于请求数量
                    if (iBaseAdEntities.size() < entry.getValue().size()) {
                        for (int i = 0; i < iBaseAdEntities.size(); i++) {
                            auf ngt = iBaseAdEntities.get(i);
                            if (adapter != null) {
                                adapter.addAdToBanner(ngt);
                            }
                        }
                    } else {
                        //反查结果数量大于等于请求数量
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            auf ngt = iBaseAdEntities.get(i);
                            if (adapter != null) {
                                adapter.addAdToBanner(ngt);
                            }
                        }
                    }

                }

                @Override
                public void onADReqFailed(String err) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("h2_video_detail_mini");
                    advPullReport.setAd_type_name("gdt_express");
                    advPullReport.setAdname("广点通模板");
                    advPullReport.setAds_name("广点通");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setErrMsg(err);
                    advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }

                @Override
                public void onADShow(List<auf> iBaseAdEntities) {

                }

                @Override
                public void onADClick(List<auf> iBaseAdEntities) {
                    Logger.infoWithTag("TAG", "广点通模板 点击了 轮播===>");
                    // This click counter is the same one attached to every report for this loader,
                    // so later reports show the raised count.
                    int adClickCount = MyApplication.getAdClickCountGDT_MB();
                    //累计次数
                    MyApplication.setAdClickCountGDT_MB(++adClickCount);
                    // adRemoved limits the removal to at most once per activity instance, however
                    // many clicks follow.
                    if (!adRemoved) {
                        if (adClickCount > CommonUtils.getMaxClickAdNum()) {
                            // The cast requires the RecyclerView to use a LinearLayoutManager. If
                            // the manager is null, no removal happens.
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (layoutManager != null) {
                                //获取第一个可见 view 的位置
                                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                                // Scans visible positions from the first up to, but not including,
                                // the last. When nothing is visible both positions are -1
                                // (RecyclerView.NO_POSITION), so the loop does not run.
                                for (int i = firstItemPosition; i < lastItemPosition; i++) {
                                    //找到要删除的广点通模板广告
                                    if (adapterItems.get(i) instanceof auf) {
                                        // Only the first matching ad is removed. The loop breaks
                                        // right away, so no later index is read from the shifted
                                        // list.
                                        adapterItems.remove(i);
                                        if (adapter != null) {
                                            // notifyItemRemoved gets the index just removed from
                                            // adapterItems. This only matches the view while the
                                            // adapter displays that same list.
                                            adapter.notifyItemRemoved(i);
                                        }
                                        adRemoved = true;
                                        break;
                                    }

                                }
                            }

                        }
                    }
                }
            });
        }
    }

    //快手信息流广告
    public void requestKuaishouAds(final Map<String, List<AdvertEntity>> realAdList) {
        // Built once and shared by every position in the map.
        final ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); //快手广告请求参数

        for (final Map.Entry<String, List<AdvertEntity>> entry : realAdList.entrySet()) {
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
            // The first item's app id is used for the whole position, so each list must be
            // non-empty.
            ats.EC().a(mContext, adSize, entry.getValue().get(0).getAd_appid(),entry.getKey(), entry.getValue().size(), new asz.k<List<auh>>() {
                @Override
                public void onADReqSuccess(List<auh> iBaseAdEntities) {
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
                    //反查结果数量小于请求数量
                    if (iBaseAdEntities.size() < entry.getValue().size()) {
                        for (int i = 0; i < iBaseAdEntities.size(); i++) {
                            auh ngt = iBaseAdEntities.get(i);
                            if (adapter != null) {
                                adapter.addAdToBanner(ngt);
                            }
                        }
                    } else {
                        //反查结果数量大于等于请求数量
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            auh ngt = iBaseAdEntities.get(i);
                            if (adapter != null) {
                                adapter.addAdToBanner(ngt);
                            }
                        }
                    }

                }

                @Override
                public void onADReqFailed(String err) {
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("h2_video_detail_mini");
                    advPullReport.setAd_type_name("kuaishou");
                    advPullReport.setAdname("快手信息流");
                    advPullReport.setAds_name("快手");
                    advPullReport.setScene("");
                    advPullReport.setEvent("adpull_req_failed");
                    advPullReport.setErrMsg(err);
                    advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                }
            });
        }
    }

}
