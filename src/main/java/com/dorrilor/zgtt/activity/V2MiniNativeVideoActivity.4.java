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
import com.dorrilor.zgtt.adapter.VideoAdAdapter3;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import com.qq.e.ads.nativ.ADSize;
import java.util.List;
import java.util.Map;

/**
 * Screen that loads ads from several SDKs into the RecyclerView list held by VideoAdAdapter3. The
 * load*Ads and loadPicAd/loadBundleAd methods append through addAd, while the *At methods fill a
 * fixed list position through setAdAt.
 */
public class V2MiniNativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {

    /**
     * Fallback adverts used when a positioned load fails. advertRender1 is used for scene id 9 and
     * advertRender2 for scene id 8; while they are null, a failure leaves the slot as it was.
     */
    private AdvertEntity advertRender1;
    private AdvertEntity advertRender2;

    private RecyclerView recyclerView;

    private List<Object> itemList;

    private VideoAdAdapter3 adapter;

    /**
     * One-shot flag: once a template ad has been removed after the click limit, later clicks
     * remove nothing more.
     */
    private boolean adRemoved;

    /**
     * Loads one request per map entry, keyed by position id. Each entry's list must hold at least
     * one AdvertEntity, because the app id is read from get(0) and an empty list throws
     * IndexOutOfBoundsException before any request is made.
     */
    public void loadKuaishouAds(final Map<String, List<AdvertEntity>> map) {
        for (final Map.Entry<String, List<AdvertEntity>> mapEntry : map.entrySet()) {

            // In the ADSize class, -1 is FULL_WIDTH and -2 is AUTO_HEIGHT, so the ad fills the
            // width and sizes its own height.
            ADSize adSize = new ADSize(-1, -2);

            // This report has no event set and is sent before the request starts. The success and
            // failure callbacks each send a second report, tagged with an event, for the same
            // position.
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(mapEntry.getValue().size());
            report.setAdvpositionid(mapEntry.getKey());
            report.setImporttype("h2_video_detail_mini");
            report.setAd_type_name("kuaishou");
            report.setAdname("快手信息流");
            report.setAds_name("快手");
            report.setScene("");
            // The click count is read at the moment the report is built, so each report carries
            // the value current at that step.
            report.setClickcount(MyApplication.getADClickCountKS_MB());

            AdReportApi.uploadAdvPullReport(report);

            ats.EC().a(mContext, adSize, mapEntry.getValue().get(0).getAd_appid(), mapEntry.getKey(), mapEntry.getValue().size(), new asz.k<List<auh>>() {
                @Override
                public void onADReqSuccess(List<auh> feedAdHolderList) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(mapEntry.getValue().size());
                    report.setAdvpositionid(mapEntry.getKey());
                    report.setImporttype("h2_video_detail_mini");
                    report.setAd_type_name("kuaishou");
                    report.setAdname("快手信息流");
                    report.setAds_name("快手");
                    report.setScene("");
                    report.setEvent("adpull_req_success");
                    report.setClickcount(MyApplication.getADClickCountKS_MB());

                    AdReportApi.uploadAdvPullReport(report);

                    // Adds at most as many ads as were asked for. For example, asking for 3 and
                    // getting 5 adds 3, while getting 2 adds 2.
                    if (feedAdHolderList.size() < mapEntry.getValue().size()) {
                        for (int i = 0; i < feedAdHolderList.size(); i++) {
                            auh holder = feedAdHolderList.get(i);
                            if (adapter != null) {
                                adapter.addAd(holder);
                            }
                        }
                    } else {
                        for (int i = 0; i < mapEntry.getValue().size(); i++) {
                            auh holder = feedAdHolderList.get(i);
                            if (adapter != null) {
                                adapter.addAd(holder);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String error) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(mapEntry.getValue().size());
                    report.setAdvpositionid(mapEntry.getKey());
                    report.setImporttype("h2_video_detail_mini");
                    report.setAd_type_name("kuaishou");
                    report.setAdname("快手信息流");
                    report.setAds_name("快手");
                    report.setScene("");
                    report.setEvent("adpull_req_failed");
                    report.setErrMsg(error);
                    report.setClickcount(MyApplication.getADClickCountKS_MB());

                    AdReportApi.uploadAdvPullReport(report);
                }
            });
        }
    }

    /**
     * Same flow as loadKuaishouAds, with different report tags and the GDT click counter. Each
     * entry's list must be non-empty for the get(0) app id lookup.
     */
    public void loadGdtAds(final Map<String, List<AdvertEntity>> map) {
        for (final Map.Entry<String, List<AdvertEntity>> mapEntry : map.entrySet()) {

            AdvPullReport report = new AdvPullReport();
            report.setPullNum(mapEntry.getValue().size());
            report.setAdvpositionid(mapEntry.getKey());
            report.setImporttype("native_video_detail_mini_lun");
            report.setAd_type_name("gdt_express");
            report.setAdname("广点通模板");
            report.setAds_name("广点通");
            report.setScene("");
            report.setClickcount(MyApplication.getAdClickCountGDT_MB());

            AdReportApi.uploadAdvPullReport(report);

            // Full width (-1) and automatic height (-2), as in loadKuaishouAds.
            ADSize adSize = new ADSize(-1, -2);

            ats.EB().a(mContext, adSize, mapEntry.getValue().get(0).getAd_appid(), mapEntry.getKey(), mapEntry.getValue().size(), new asz.f<List<auf>>() {
                @Override
                public void onADReqSuccess(List<auf> ads) {

                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(mapEntry.getValue().size());
                    report.setAdvpositionid(mapEntry.getKey());
                    report.setImporttype("native_video_detail_mini_lun");
                    report.setAd_type_name("gdt_express");
                    report.setAdname("广点通模板");
                    report.setAds_name("广点通");
                    report.setScene("");
                    report.setEvent("adpull_req_success");
                    report.setClickcount(MyApplication.getAdClickCountGDT_MB());

                    AdReportApi.uploadAdvPullReport(report);

                    // Bounded by the smaller of the returned and requested counts, so indexing ads
                    // never goes past either list.
                    if (ads.size() < mapEntry.getValue().size()) {
                        for (int i = 0; i < ads.size(); i++) {
                            auf ad = ads.get(i);
                            adapter.addAd(ad);
                        }
                    } else {
                        for (int i = 0; i < mapEntry.getValue().size(); i++) {
                            auf ad = ads.get(i);
                            adapter.addAd(ad);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String errMsg) {
                    AdvPullReport report = new AdvPullReport();
                    report.setPullNum(mapEntry.getValue().size());
                    report.setAdvpositionid(mapEntry.getKey());
                    report.setImporttype("native_video_detail_mini_lun");
                    report.setAd_type_name("gdt_express");
                    report.setAdname("广点通模板");
                    report.setAds_name("广点通");
                    report.setScene("");
                    report.setEvent("adpull_ad_failed");
                    report.setClickcount(MyApplication.getAdClickCountGDT_MB());

                    AdReportApi.uploadAdvPullReport(report);
                }

                @Override
                public void onADShow(List<auf> ads) {

                }

                @Override
                public void onADClick(List<auf> ads) {
                    Logger.infoWithTag("TAG", "广点通模板 点击了 轮播===>");
                    // The counter is stored back on MyApplication, so it persists across entries
                    // and requests. It is also the value that later pull reports carry.
                    int clickNum = MyApplication.getAdClickCountGDT_MB();
                    clickNum += 1;
                    MyApplication.setAdClickCountGDT_MB(clickNum);

                    // Past the click limit, drop the first visible template ad once
                    if (!adRemoved && clickNum > CommonUtils.getMaxClickAdNum()) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            int firstPosition = layoutManager.findFirstVisibleItemPosition();
                            int lastPosition = layoutManager.findLastVisibleItemPosition();
                            // Scans visible positions from the first visible one up to, but not
                            // including, the last visible one, and stops at the first item of type
                            // auf.
                            for (int i = firstPosition; i < lastPosition; i++) {
                                Object o = itemList.get(i);
                                if (o instanceof auf) {
                                    // The item is removed from itemList and the same index is then
                                    // passed to notifyItemRemoved, which keeps the adapter's
                                    // positions in step with the list. The break means at most one
                                    // item goes.
                                    itemList.remove(i);
                                    if (adapter != null)
                                        adapter.notifyItemRemoved(i);
                                    adRemoved = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Appends one image ad. Nothing is requested when advert is null.
     */
    private void loadPicAd(final AdvertEntity advert) {
        if (advert != null) {
            int w, h;
            // Picture mode 1 requests 690x388 and any other mode requests 228x150. The same mode
            // is later passed to the loaded ad through dx.
            if (advert.getAd_pic_mode() == 1) {
                w = 690;
                h = 388;
            } else {
                w = 228;
                h = 150;
            }

            ats.EE().a(this, advert.getAd_appid(), advert.getAd_posid(), w, h
                    , new asz.g<aty>() {
                        @Override
                        public void onADReqSuccess(aty imageAd) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                            if (imageAd != null && itemList != null) {
                                imageAd.dx(advert.getAd_pic_mode());
                                adapter.addAd(imageAd);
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
     * Requests one batch per entry, using the first entry's picture mode as the type. Failures are
     * ignored here: nothing is logged or reported and no fallback runs.
     */
    public void loadFeedAds(final Map<String, List<AdvertEntity>> map) {
        for (final Map.Entry<String, List<AdvertEntity>> mapEntry : map.entrySet()) {

            int type;
            // If the list is empty or the lookup throws, type falls back to 0 and the request
            // still goes out with a count of 0.
            try {
                type = mapEntry.getValue().get(0).getAd_pic_mode();
            } catch (Exception e) {
                e.printStackTrace();
                type = 0;
            }

            ats.EA().a(mContext, mapEntry.getKey(), type, mapEntry.getValue().size(),
                    new asz.h<List<atz>>() {
                        @Override
                        public void onADReqSuccess(List<atz> ads) {
                            // Ad i is paired with AdvertEntity i. Looping to the smaller of the
                            // two sizes keeps both get(i) calls in range; for example, 4
                            // configured and 2 returned pairs entities 0 and 1 only.
                            if (ads.size() < mapEntry.getValue().size()) {
                                int size = mapEntry.getValue().size();
                                int size1 = ads.size();
                                for (int i = 0; i < ads.size(); i++) {
                                    AdvertEntity entity = mapEntry.getValue().get(i);
                                    atz ttAd = ads.get(i);
                                    if (ttAd.EY() == 4) {
                                        ttAd.Q(ttAd.getAdView());
                                    }
                                    // The entity's app id overrides the ad's only when it is
                                    // non-empty. Otherwise the ad keeps whatever it already had.
                                    if (!TextUtils.isEmpty(entity.getAd_appid())) {
                                        ttAd.setAppId(entity.getAd_appid());
                                    }
                                    if (ttAd != null && itemList != null) {
                                        ttAd.dx(entity.getAd_pic_mode());
                                        adapter.addAd(ttAd);
                                    }
                                }
                            } else {
                                for (int i = 0; i < mapEntry.getValue().size(); i++) {
                                    AdvertEntity entity = mapEntry.getValue().get(i);
                                    atz ttAd = ads.get(i);
                                    if (ttAd.EY() == 4) {
                                        ttAd.Q(ttAd.getAdView());
                                    }
                                    if (!TextUtils.isEmpty(entity.getAd_appid())) {
                                        ttAd.setAppId(entity.getAd_appid());
                                    }
                                    if (ttAd != null && itemList != null) {
                                        ttAd.dx(entity.getAd_pic_mode());
                                        adapter.addAd(ttAd);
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
     * Appends one bundle-based ad. Nothing is requested when advert is null, and a failure is only
     * logged.
     */
    private void loadBundleAd(final AdvertEntity advert) {
        if (advert != null) {
            ats.EF().a(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(),
                    new asz.c<atv>() {
                        @Override
                        public void onADReqSuccess(atv nativeAdItem) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                            if (nativeAdItem != null && itemList != null) {
                                nativeAdItem.dx(advert.getAd_pic_mode());
                                adapter.addAd(nativeAdItem);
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
     * Batch video load with the same index pairing and min-size bound as loadFeedAds. Each entry's
     * list must be non-empty for get(0), and failures, shows and clicks do nothing here.
     */
    public void loadBatchAds(final Map<String, List<AdvertEntity>> map) {
        for (final Map.Entry<String, List<AdvertEntity>> mapEntry : map.entrySet()) {
            ats.EB().a(mContext, mapEntry.getValue().get(0).getAd_appid(), mapEntry.getKey(), mapEntry.getValue().size(), new asz.f<List<atw>>() {
                @Override
                public void onADReqSuccess(List<atw> gdtVideoAds) {

                    // Returned ads beyond the configured count are dropped, and configured entries
                    // beyond the returned count go unused.
                    if (gdtVideoAds.size() < mapEntry.getValue().size()) {
                        for (int i = 0; i < gdtVideoAds.size(); i++) {
                            AdvertEntity entity = mapEntry.getValue().get(i);
                            atw gdtAd = gdtVideoAds.get(i);

                            if (!TextUtils.isEmpty(entity.getAd_appid())) {
                                gdtAd.setAppId(entity.getAd_appid());
                            }

                            if (gdtAd != null && itemList != null) {
                                gdtAd.dx(entity.getAd_pic_mode());
                                adapter.addAd(gdtAd);
                            }
                        }
                    } else {
                        for (int i = 0; i < mapEntry.getValue().size(); i++) {
                            AdvertEntity entity = mapEntry.getValue().get(i);
                            atw gdtAd = gdtVideoAds.get(i);

                            if (!TextUtils.isEmpty(entity.getAd_appid())) {
                                gdtAd.setAppId(entity.getAd_appid());
                            }

                            if (gdtAd != null && itemList != null) {
                                gdtAd.dx(entity.getAd_pic_mode());
                                adapter.addAd(gdtAd);
                            }
                        }
                    }
                }

                @Override
                public void onADReqFailed(String s) {

                }

                @Override
                public void onADShow(List<atw> gdtVideoAds) {

                }

                @Override
                public void onADClick(List<atw> gdtVideoAds) {

                }
            });
        }
    }

    /**
     * Fills the slot at advert.getPosition() instead of appending. On failure, the slot can be
     * filled by a fallback advert chosen by scene id.
     */
    private void loadBundleAdAt(final AdvertEntity advert) {
        if (advert != null) {
            ats.EF().a(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(),
                    new asz.c<atv>() {
                        @Override
                        public void onADReqSuccess(atv nativeAdItem) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                            if (nativeAdItem != null && itemList != null) {
                                // The position is checked against the current list size at
                                // callback time, because items may have been removed since the
                                // request. A position at or past the end is skipped without any
                                // fallback.
                                if (advert.getPosition() < itemList.size()) {
                                    // A failure in dx is swallowed, so the ad is still placed
                                    // without the picture mode.
                                    try {
                                        nativeAdItem.dx(advert.getAd_pic_mode());
                                    } catch (Exception ignored) {
                                    }
                                    if (!TextUtils.isEmpty(advert.getAd_appid()))
                                        nativeAdItem.setAppId(advert.getAd_appid());
                                    adapter.setAdAt(advert.getPosition(), nativeAdItem);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                            // Only scene ids 9 and 8 have a fallback. Any other numeric id leaves
                            // the slot untouched.
                            if (Integer.parseInt(advert.getSceneid()) == 9) {
                                if (advertRender1 != null)
                                    renderAdvert(advert.getPosition(), advertRender1);
                            } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                                if (advertRender2 != null)
                                    renderAdvert(advert.getPosition(), advertRender2);
                            }

                        }
                    });
        }
    }

    /**
     * Positioned variant of loadPicAd, using the same size rule: mode 1 requests 690x388 and other
     * modes request 228x150. It has the same bounds check and scene-id fallback as loadBundleAdAt.
     */
    private void loadPicAdAt(final AdvertEntity advert) {
        if (advert != null) {
            int w, h;
            int type;
            // If reading the picture mode throws, the code falls back to the smaller 228x150 size.
            try {
                type = advert.getAd_pic_mode();
            } catch (Exception ignored) {
                type = 0;
            }
            if (type == 1) {
                w = 690;
                h = 388;
            } else {
                w = 228;
                h = 150;
            }

            ats.EE().a(this, advert.getAd_appid(), advert.getAd_posid(), w, h
                    , new asz.g<aty>() {
                        @Override
                        public void onADReqSuccess(aty imageAd) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                            if (imageAd != null && itemList != null) {
                                if (advert.getPosition() < itemList.size()) {
                                    try {
                                        imageAd.dx(advert.getAd_pic_mode());
                                    } catch (Exception ignored) {
                                    }
                                    if (!TextUtils.isEmpty(advert.getAd_appid()))
                                        imageAd.setAppId(advert.getAd_appid());
                                    adapter.setAdAt(advert.getPosition(), imageAd);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");
                            if (Integer.parseInt(advert.getSceneid()) == 9) {
                                if (advertRender1 != null)
                                    renderAdvert(advert.getPosition(), advertRender1);
                            } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                                if (advertRender2 != null)
                                    renderAdvert(advert.getPosition(), advertRender2);
                            }
                        }
                    });
        }
    }

    /**
     * Positioned load that also passes the stored user name and the device id. It places the ad
     * and falls back on failure in the same way as loadBundleAdAt.
     */
    private void loadUserAdAt(final AdvertEntity advert) {
        if (advert != null) {

            // The user name defaults to an empty string when none is stored in preferences.
            ats.Ez().a(advert.getAd_appid(), advert.getAd_posid(), SpUtils.getString(MyApplication.getAppContext(), "username", ""), DeviceUtils.getDeviceId(MyApplication.getAppContext()),
                    new asz.k() {
                        @Override
                        public void onADReqSuccess(Object o) {
                            // The raw callback delivers Object, so the result is cast to atx here.
                            // A null result passes the cast and is then skipped by the null check
                            // in bindInteraction.
                            bindInteraction((atx) o);
                        }

                        public void bindInteraction(atx ad) {
                            if (ad != null && itemList != null) {
                                if (advert.getPosition() < itemList.size()) {
                                    try {
                                        ad.dx(advert.getAd_pic_mode());
                                    } catch (Exception ignored) {
                                    }
                                    if (!TextUtils.isEmpty(advert.getAd_appid()))
                                        ad.setAppId(advert.getAd_appid());
                                    adapter.setAdAt(advert.getPosition(), ad);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String error) {
                            Logger.debugWithTag("V2NativeVideoActivity", "onADReqFailed() returned: " + error);
                            if (Integer.parseInt(advert.getSceneid()) == 9) {
                                if (advertRender1 != null)
                                    renderAdvert(advert.getPosition(), advertRender1);
                            } else if (Integer.parseInt(advert.getSceneid()) == 8) {
                                if (advertRender2 != null)
                                    renderAdvert(advert.getPosition(), advertRender2);
                            }
                        }
                    });
        }
    }
}
