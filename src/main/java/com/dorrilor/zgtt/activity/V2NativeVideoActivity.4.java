package com.dorrilor.zgtt.activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.dorrilor.zgtt.adapter.VideoAdAdapter4;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import com.qq.e.ads.nativ.ADSize;
import java.util.List;
import java.util.Map;

/**
 * 视频播放
 */
public class V2NativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {
    private List<Object> dataList;
    private VideoAdAdapter4 adapter;

    private RecyclerView recyclerView;
    /**
     * Set after the first over-limit removal, so later clicks remove nothing more. Nothing in this
     * class resets it.
     */
    private boolean adRemoved;
    /**
     * This is the substitute rendered at a failed slot whose sceneid parses to 9. While it is
     * null, a failed slot is left as it was.
     */
    private AdvertEntity fallbackAdScene9;
    /**
     * This is the substitute for a failed slot whose sceneid parses to 8. While it is null,
     * nothing is rendered.
     */
    private AdvertEntity fallbackAdScene8;


    /**
     * For each position id, this sends a pull report and then requests as many ads as that id's
     * list holds. Every list must be non-empty, because the app id is read from its first element.
     */
    public void loadKuaishouAds(Map<String, List<AdvertEntity>> ks) {
        for (Map.Entry<String, List<AdvertEntity>> entry : ks.entrySet()) {
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_video_detail_lun");
            advPullReport.setAd_type_name("kuaishou");
            advPullReport.setAdname("快手信息流");
            advPullReport.setAds_name("快手");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            // The callback reads entry again when it fires, so each key's list must keep its size
            // until then.
            ats.EC().a(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.k<List<auh>>() {
                @Override
                public void onADReqSuccess(List<auh> ksFeedAdHolder) {
                    Logger.errorWithTag("V2NativeVideoActivity", "onADReqSuccess: 快手==============" + ksFeedAdHolder.size());
                    // Each outcome sends a second report that repeats the first and adds an event.
                    // A pull therefore shows as a bare request report followed by one success or
                    // failure report.
                    AdvPullReport advPullReport2 = new AdvPullReport();
                    advPullReport2.setPullNum(entry.getValue().size());
                    advPullReport2.setAdvpositionid(entry.getKey());
                    advPullReport2.setImporttype("native_video_detail_lun");
                    advPullReport2.setAd_type_name("kuaishou");
                    advPullReport2.setAdname("快手信息流");
                    advPullReport2.setAds_name("快手");
                    advPullReport2.setEvent("adpull_req_success");
                    advPullReport2.setScene("");
                    advPullReport2.setClickcount(MyApplication.getADClickCountKS_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport2);

                    // This adds min(returned, requested) ads. Asking for 3 and getting 5 adds the
                    // first 3; getting 2 adds both. The else branch indexes up to the requested
                    // size, which holds only because the returned list is at least that long.
                    if (ksFeedAdHolder.size() < entry.getValue().size()) {
                        for (int j = 0; j < ksFeedAdHolder.size(); j++) {
                            AdvertEntity advertEntity = entry.getValue().get(j);
                            auh feedAd = ksFeedAdHolder.get(j);
                            adapter.addAdData(feedAd);
                        }
                    } else {
                        for (int i1 = 0; i1 < entry.getValue().size(); i1++) {
                            AdvertEntity advertEntity = entry.getValue().get(i1);
                            auh feedAd = ksFeedAdHolder.get(i1);
                            adapter.addAdData(feedAd);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    AdvPullReport advPullReport2 = new AdvPullReport();
                    advPullReport2.setPullNum(entry.getValue().size());
                    advPullReport2.setAdvpositionid(entry.getKey());
                    advPullReport2.setImporttype("native_video_detail_lun");
                    advPullReport2.setAd_type_name("kuaishou");
                    advPullReport2.setAdname("快手信息流");
                    advPullReport2.setAds_name("快手");
                    advPullReport2.setScene("");
                    advPullReport2.setEvent("adpull_req_failed");
                    // The error text from the request is stored in the report unchanged.
                    advPullReport2.setErrMsg(s);
                    advPullReport2.setClickcount(MyApplication.getADClickCountKS_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport2);
                }
            });
        }
    }

    /**
     * This follows the same report-then-request flow as loadKuaishouAds. Clicks are tracked
     * through the GDT_MB counter instead.
     */
    public void loadGdtAds(Map<String, List<AdvertEntity>> gdt) {
        for (Map.Entry<String, List<AdvertEntity>> entry : gdt.entrySet()) {
            AdvPullReport advPullReport = new AdvPullReport();
            advPullReport.setPullNum(entry.getValue().size());
            advPullReport.setAdvpositionid(entry.getKey());
            advPullReport.setImporttype("native_video_detail_lun");
            advPullReport.setAd_type_name("gdt_express");
            advPullReport.setAdname("广点通模板");
            advPullReport.setAds_name("广点通");
            advPullReport.setScene("");
            advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.uploadAdvPullReport(advPullReport);
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            ats.EB().a(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.f<List<auf>>() {
                @Override
                public void onADClick(List<auf> gdtExpressAd) {
                    Logger.infoWithTag("TAG", "广点通模板" + " 点击了" + " 轮播" + "===>");
                    // Every click raises the stored counter. That value is also sent as clickcount
                    // in later pull reports for this position type.
                    int adClickCount = MyApplication.getAdClickCountGDT_MB() + 1;
                    MyApplication.setAdClickCountGDT_MB(adClickCount);

                    // 点击次数超过上限后，移除当前可见的第一个广点通模板广告
                    if (!adRemoved) {
                        // Only a count above the limit triggers removal. With a limit of 5, the
                        // sixth click is the first to remove an ad.
                        if (adClickCount > CommonUtils.getMaxClickAdNum()) {
                            // The cast assumes the recycler uses a LinearLayoutManager. Any other
                            // manager type throws ClassCastException here.
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (layoutManager != null) {
                                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                                // With no laid-out items, both positions are NO_POSITION (-1) and
                                // the loop does not run.
                                for (int i = firstVisibleItemPosition; i < lastVisibleItemPosition; i++) {
                                    if (dataList.get(i) instanceof auf) {
                                        // At most one item is removed. notifyItemRemoved uses the
                                        // same index right after the removal, so the adapter
                                        // shifts later rows up by one.
                                        dataList.remove(i);
                                        if (adapter != null) {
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

                @Override
                public void onADShow(List<auf> gdtExpressAd) {
                }

                @Override
                public void onADReqSuccess(List<auf> gdtExpressAd) {
                    AdvPullReport advPullReport1 = new AdvPullReport();
                    advPullReport1.setPullNum(entry.getValue().size());
                    advPullReport1.setAdvpositionid(entry.getKey());
                    advPullReport1.setImporttype("native_video_detail_lun");
                    advPullReport1.setAd_type_name("gdt_express");
                    advPullReport1.setAdname("广点通模板");
                    advPullReport1.setAds_name("广点通");
                    advPullReport1.setScene("");
                    advPullReport1.setEvent("adpull_req_success");
                    advPullReport1.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport1);
                    // Same cap as above: at most the requested number of ads is added, and fewer
                    // when fewer come back.
                    if (gdtExpressAd.size() < entry.getValue().size()) {
                        for (int j = 0; j < gdtExpressAd.size(); j++) {
                            auf nativeExpressADView = gdtExpressAd.get(j);
                            adapter.addAdData(nativeExpressADView);
                        }
                    } else {
                        for (int i1 = 0; i1 < entry.getValue().size(); i1++) {
                            auf nativeExpressADView = gdtExpressAd.get(i1);
                            adapter.addAdData(nativeExpressADView);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    AdvPullReport advPullReport1 = new AdvPullReport();
                    advPullReport1.setPullNum(entry.getValue().size());
                    advPullReport1.setAdvpositionid(entry.getKey());
                    advPullReport1.setImporttype("native_video_detail_lun");
                    advPullReport1.setAd_type_name("gdt_express");
                    advPullReport1.setAdname("广点通模板");
                    advPullReport1.setAds_name("广点通");
                    advPullReport1.setScene("");
                    advPullReport1.setEvent("adpull_req_failed");
                    advPullReport1.setErrMsg(s);
                    advPullReport1.setClickcount(MyApplication.getAdClickCountGDT_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport1);
                }
            });
        }
    }

    /**
     * Pic mode 1 asks for 690×388 (about 16:9) and any other mode asks for 228×150. The result is
     * appended through addAdData rather than placed at a given position.
     */
    private void loadSingleAd(AdvertEntity advert) {
        if (advert != null) {
            int adWidthDp;
            int adHeightDp;

            if (advert.getAd_pic_mode() == 1) {
                adWidthDp = 690;
                adHeightDp = 388;
            } else {
                adWidthDp = 228;
                adHeightDp = 150;
            }

            ats.EE().a(this, advert.getAd_appid(), advert.getAd_posid(), adWidthDp, adHeightDp, new asz.g<aty>() {
                @Override
                public void onADReqSuccess(aty ttNativeAd) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    // If dataList is not set yet, the ad is dropped.
                    if (ttNativeAd != null && dataList != null) {
                        ttNativeAd.dx(advert.getAd_pic_mode());
                        adapter.addAdData(ttNativeAd);
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                }
            });
        }
    }

    /**
     * The mode of the first entity picks the request type for the whole position. An empty list
     * throws inside the try and falls back to mode 0, but the success callback still looks up
     * entities by index.
     */
    public void loadFeedAds(Map<String, List<AdvertEntity>> tt) {
        for (Map.Entry<String, List<AdvertEntity>> entry : tt.entrySet()) {
            int type;
            try {
                type = entry.getValue().get(0).getAd_pic_mode();
            } catch (Exception e) {
                e.printStackTrace();
                type = 0;
            }
            ats.EA().a(mContext, entry.getKey(), type, entry.getValue().size(), new asz.h<List<atz>>() {
                @Override
                public void onADReqSuccess(List<atz> ttNativeAd) {
                    // This caps the count the same way as the other loaders: min(returned,
                    // requested) ads are added.
                    if (ttNativeAd.size() < entry.getValue().size()) {
                        int jSize = entry.getValue().size();
                        int jsize2 = ttNativeAd.size();


                        for (int j = 0; j < ttNativeAd.size(); j++) {
                            AdvertEntity list1 = entry.getValue().get(j);
                            atz ttNativeAd111 = ttNativeAd.get(j);
                            if (ttNativeAd111.EY() == 4)
                                ttNativeAd111.Q(ttNativeAd111.getAdView());

                            // Each ad takes the app id of the entity at its index only when that
                            // id is non-empty. Otherwise it keeps its own.
                            if (!TextUtils.isEmpty(list1.getAd_appid())) {
                                ttNativeAd111.setAppId(list1.getAd_appid());
                            }
                            if (ttNativeAd111 != null && dataList != null) {
                                ttNativeAd111.dx(list1.getAd_pic_mode());
                                adapter.addAdData(ttNativeAd111);
                            }
                        }
                    } else {
                        for (int i1 = 0; i1 < entry.getValue().size(); i1++) {
                            AdvertEntity list1 = entry.getValue().get(i1);
                            atz ttNativeAd111 = ttNativeAd.get(i1);
                            if (ttNativeAd111.EY() == 4)
                                ttNativeAd111.Q(ttNativeAd111.getAdView());

                            if (!TextUtils.isEmpty(list1.getAd_appid())) {
                                ttNativeAd111.setAppId(list1.getAd_appid());
                            }
                            if (ttNativeAd111 != null && dataList != null) {
                                ttNativeAd111.dx(list1.getAd_pic_mode());
                                adapter.addAdData(ttNativeAd111);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                }
            });
        }
    }

    /**
     * Unlike loadBundleAdWithFallback, the result is appended instead of replacing a slot, and a
     * failure gets no substitute.
     */
    private void loadBundleAd(AdvertEntity advert) {
        if (advert != null) {
            ats.EF().a(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new asz.c<atv>() {
                @Override
                public void onADReqSuccess(atv gdtCustomAd) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (gdtCustomAd != null && dataList != null) {
                        gdtCustomAd.dx(advert.getAd_pic_mode());
                        adapter.addAdData(gdtCustomAd);
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                }
            });
        }
    }

    /**
     * No pull reports are sent on this path, unlike loadGdtAds. The app id for the whole request
     * again comes from the first entity, so each list must be non-empty.
     */
    public void loadExpressAds(Map<String, List<AdvertEntity>> gdt) {
        for (Map.Entry<String, List<AdvertEntity>> entry : gdt.entrySet()) {

            ats.EB().a(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.f<List<atw>>() {

                @Override
                public void onADReqSuccess(List<atw> gdtVideoAds) {
                    if (gdtVideoAds.size() < entry.getValue().size()) {
                        for (int j = 0; j < gdtVideoAds.size(); j++) {
                            AdvertEntity list1 = entry.getValue().get(j);
                            atw nativeExpressADView = gdtVideoAds.get(j);
                            
                            if (!TextUtils.isEmpty(list1.getAd_appid())) {
                                nativeExpressADView.setAppId(list1.getAd_appid());
                            }
                            if (nativeExpressADView != null && dataList != null) {
                                nativeExpressADView.dx(list1.getAd_pic_mode());
                                adapter.addAdData(nativeExpressADView);
                            }
                        }
                    } else {
                        for (int i1 = 0; i1 < entry.getValue().size(); i1++) {
                            AdvertEntity list1 = entry.getValue().get(i1);
                            atw nativeExpressADView = gdtVideoAds.get(i1);
                            if (!TextUtils.isEmpty(list1.getAd_appid())) {
                                nativeExpressADView.setAppId(list1.getAd_appid());
                            }
                            if (nativeExpressADView != null && dataList != null) {
                                nativeExpressADView.dx(list1.getAd_pic_mode());
                                adapter.addAdData(nativeExpressADView);
                            }
                        }
                    }
                }

                @Override
                public void onADClick(List<atw> gdtVideoAds) {
                }

                @Override
                public void onADShow(List<atw> gdtVideoAds) {
                }

                @Override
                public void onADReqFailed(String s) {
                }
            });
        }
    }



    /**
     * On success, this fills the slot at advert.getPosition() in place. The bound check drops the
     * ad when the list has shrunk to that position or below.
     */
    private void loadBundleAdWithFallback(AdvertEntity advert) {
        if (advert != null) {
            ats.EF().a(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new asz.c<atv>() {
                @Override
                public void onADReqSuccess(atv gdtCustomAd) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (gdtCustomAd != null && dataList != null && advert.getPosition() < dataList.size()) {
                        try {
                            // A failure here is swallowed, so the ad is still placed.
                            gdtCustomAd.dx(advert.getAd_pic_mode());
                        } catch (Exception e) {
                        }
                        if (!TextUtils.isEmpty(advert.getAd_appid())) {
                            gdtCustomAd.setAppId(advert.getAd_appid());
                        }
                        adapter.replaceItem(advert.getPosition(), gdtCustomAd);
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                    // 请求失败时，按场景使用备用广告
                    if (Integer.parseInt(advert.getSceneid()) == 9) {
                        if (fallbackAdScene9 != null) {
                            renderAdvert(advert.getPosition(), fallbackAdScene9);
                        }
                    } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                        if (fallbackAdScene8 != null) {
                            renderAdvert(advert.getPosition(), fallbackAdScene8);
                        }
                    }

                }
            });
        }
    }


    /**
     * This works like loadBundleAdWithFallback, but picks the requested size from ad_pic_mode.
     */
    private void loadSingleAdWithFallback(AdvertEntity advert) {
        if (advert != null) {
            int adWidthDp;
            int adHeightDp;

            // 取不到 ad_pic_mode 时默认为 0
            int adPicMode = 0;
            try {
                adPicMode = advert.getAd_pic_mode();
            } catch (Exception e) {
            }

            if (adPicMode == 1) {
                adWidthDp = 690;
                adHeightDp = 388;
            } else {
                adWidthDp = 228;
                adHeightDp = 150;
            }
            ats.EE().a(this, advert.getAd_appid(), advert.getAd_posid(), adWidthDp, adHeightDp, new asz.g<aty>() {
                @Override
                public void onADReqSuccess(aty ttNativeAd) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (ttNativeAd != null && dataList != null && advert.getPosition() < dataList.size()) {
                        try {
                            ttNativeAd.dx(advert.getAd_pic_mode());
                        } catch (Exception e) {
                        }
                        if (!TextUtils.isEmpty(advert.getAd_appid())) {
                            ttNativeAd.setAppId(advert.getAd_appid());
                        }
                        adapter.replaceItem(advert.getPosition(), ttNativeAd);
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                    // 请求失败时，按场景使用备用广告
                    if (Integer.parseInt(advert.getSceneid()) == 9) {
                        if (fallbackAdScene9 != null) {
                            renderAdvert(advert.getPosition(), fallbackAdScene9);
                        }
                    } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                        if (fallbackAdScene8 != null) {
                            renderAdvert(advert.getPosition(), fallbackAdScene8);
                        }
                    }
                }
            });
        }
    }

    private void loadNativeAdWithFallback(AdvertEntity advert) {
        if (advert != null) {
            // Along with the app and position ids, this sends the stored username (empty when none
            // is saved) and the device id.
            ats.Ez().a(advert.getAd_appid(), advert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()), new asz.k() {
                @Override
                public void onADReqSuccess(Object ad) {
                   // The callback is untyped, so the result is cast to atx. A result of another
                   // type throws ClassCastException.
                   bindAd((atx) ad);
                }

                public void bindAd(atx ttNativeAd) {
                    // The ad replaces the slot only if that position still exists in dataList.
                    // Otherwise it is dropped.
                    if (ttNativeAd != null && dataList != null && advert.getPosition() < dataList.size()) {
                        try {
                            ttNativeAd.dx(advert.getAd_pic_mode());
                        } catch (Exception e) {
                        }
                        if (!TextUtils.isEmpty(advert.getAd_appid())) {
                            ttNativeAd.setAppId(advert.getAd_appid());
                        }
                        adapter.replaceItem(advert.getPosition(), ttNativeAd);
                    }
                }

                @Override
                public void onADReqFailed(String s) {
                    Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + s);
                    // 请求失败时，按场景使用备用广告
                    if (Integer.parseInt(advert.getSceneid()) == 9) {
                        if (fallbackAdScene9 != null) {
                            renderAdvert(advert.getPosition(), fallbackAdScene9);
                        }
                    } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                        if (fallbackAdScene8 != null) {
                            renderAdvert(advert.getPosition(), fallbackAdScene8);
                        }
                    }
                }
            });
        }
    }
}
