package com.dorrilor.zgtt.activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atv;
import com.bytedance.bdtracker.aty;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.bytedance.bdtracker.auk;
import com.dorrilor.zgtt.adapter.VideoAdAdapter2;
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
 * Video detail screen whose list mixes content items with ads from several ad requests. Each load
 * method takes a map from ad position id to the slot adverts requested under it. Results either
 * replace a placeholder at the advert's position through updateItem or are appended through
 * addAdToBanner.
 */
public class H2NativeVideoActivity extends BaseActivity implements
        ame,
        IJkdCustomMediaController, SpringView.b {


    // Adverts used to render the remaining ads when Kuaishou returns too few (scene 9 / scene 8)
    private AdvertEntity advertScene9;
    /**
     * Either field may be null. In that case the unfilled slots of that scene are not rendered.
     */
    private AdvertEntity advertScene8;


    private RecyclerView recyclerView;     // Main RecyclerView for news feed and ads
    private VideoAdAdapter2 adapter;  // Adapter for mixed news and ad items
    /**
     * Indexed by adapter position when a banner ad is removed, so its order must match the
     * adapter's items.
     */
    private List<Object> dataList;

    // Set once a GDT template ad was removed from the list after too many clicks
    private boolean adRemoved = false;

    /**
     * Fills existing placeholder slots in place at each advert's position. Every map value must be
     * non-empty, because its first element supplies the app id. The slot count is the number of
     * ads requested. A pull report without an event is uploaded before each request, and a second
     * one marked success or failure when the callback arrives.
     */
    public void loadKuaishouAdsWithReport(Map<String, List<AdvertEntity>> nativ_ids) {
        for (Map.Entry<String, List<AdvertEntity>> entry : nativ_ids.entrySet()) {
            ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            ats.EC()
                    .a(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.k<List<auh>>() {
                        @Override
                        public void onADReqSuccess(List<auh> ksNativeAds) {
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
                            if (ksNativeAds.size() < entry.getValue().size()) {

                                for (int i = 0; i < ksNativeAds.size(); i++) {

                                    AdvertEntity advert = entry.getValue().get(i);

                                    auh ddAdSdkItem = ksNativeAds.get(i);
                                    // If the adapter does not exist yet when the callback arrives,
                                    // the ad for that slot is dropped.
                                    if (adapter != null) {
                                        adapter.updateItem(advert.getPosition(), ddAdSdkItem);
                                    }
                                }
                                Map<String, List<AdvertEntity>> nativ_ids = new HashMap ();
                                List<AdvertEntity> value = new ArrayList<>();

                                // Example: 5 slots requested and 3 ads returned. Slots 0 to 2 were
                                // filled above, and slots 3 and 4 go into a new map under the same
                                // position id.
                                for (int i = ksNativeAds.size(); i < entry.getValue().size(); i++) {
                                    value.add(entry.getValue().get(i));
                                }

                                nativ_ids.put(entry.getKey(), value);

                                if (value.size() > 0) {
                                    // Unfilled slots are rendered through the fallback advert for
                                    // their scene. The scene is read from the first remaining slot
                                    // only, and a sceneid that is not a decimal integer throws
                                    // NumberFormatException inside this callback. If the scene is
                                    // neither 9 nor 8, or the matching fallback field is null,
                                    // those slots stay unrendered.
                                    if (Integer.parseInt(value.get(0).getSceneid()) == 9) {
                                        if (advertScene9 != null) {
                                            renderAdverts(nativ_ids, advertScene9);
                                        }

                                    } else {
                                        if (Integer.parseInt(value.get(0).getSceneid()) == 8) {
                                            if (advertScene8 != null) {
                                                renderAdverts(nativ_ids, advertScene8);
                                            }
                                        }

                                    }
                                }


                            } else {
                                // The returned ads cover every slot; any ads beyond the slot count
                                // are ignored.
                                for (int i = 0; i < entry.getValue().size(); i++) {

                                    AdvertEntity advert = entry.getValue().get(i);

                                    auh ddAdSdkItem = ksNativeAds.get(i);
                                    if (adapter != null) {
                                        adapter.updateItem(advert.getPosition(), ddAdSdkItem);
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
                            //快手请求失败的情况
                            if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 9) {
                                if (advertScene9 != null) {
                                    renderAdverts(nativ_ids, advertScene9);
                                }

                            } else {
                                if (Integer.parseInt(entry.getValue().get(0).getSceneid()) == 8) {
                                    if (advertScene8 != null) {
                                        renderAdverts(nativ_ids, advertScene8);
                                    }

                                }

                            }

                        }
                    });
        }
    }

    /**
     * Unlike loadKuaishouAdsWithReport, ads are appended through addAdToBanner instead of placed
     * at slot positions, and a shortfall is not backfilled. For example, three ads for five slots
     * gives three banners. Failure only uploads a report.
     */
    public void loadKuaishouFeedAds(Map<String, List<AdvertEntity>> nativ_ids) {
        for (Map.Entry<String, List<AdvertEntity>> entry : nativ_ids.entrySet()) {
            ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            ats.EC()
                    .a(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.k<List<auh>>() {
                        @Override
                        public void onADReqSuccess(List<auh> ksNativeAds) {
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
                            // Both branches add min(returned, requested) ads in the order they
                            // were returned.
                            if (ksNativeAds.size() < entry.getValue().size()) {
                                for (int i = 0; i < ksNativeAds.size(); i++) {
                                    auh ksAd = ksNativeAds.get(i);
                                    if (adapter != null) {
                                        adapter.addAdToBanner(ksAd);
                                    }
                                }
                            } else {
                                for (int i = 0; i < entry.getValue().size(); i++) {
                                    auh ksAd = ksNativeAds.get(i);
                                    if (adapter != null) {
                                        adapter.addAdToBanner(ksAd);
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

    /**
     * 智能推荐移动广告
     */

    public void loadSmartRecommendAds(Map<String, List<AdvertEntity>> bdAdIds) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : bdAdIds.entrySet()) {
            ats.EG()
                    .d(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), MyApplication.getPAGE_TITLE(),
                            MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(),
                            MyApplication.getUSER_SEX(),
                            new asz.b<List<att>>() {
                                @Override
                                public void onADReqSuccess(List<att> list) {
                                    Logger.errorWithTag("info", "智能推荐广告=================List<IBaseBDEntity> =" + list.size());
                                    if (list.size() < entry.getValue().size()) {

                                        for (int i = 0; i < list.size(); i++) {
                                            AdvertEntity advert = entry.getValue().get(i);
                                            att brandAdItem = list.get(i);
                                            // The returned item takes its display fields from the
                                            // slot it fills, pairing ad i with slot i. The slot's
                                            // app id replaces the item's only when it is
                                            // non-empty.
                                            brandAdItem.setIndex(advert.getIndex());
                                            brandAdItem.setAd_time(advert.getAd_time());
                                            brandAdItem.setReadcount(advert.getReadcount());
                                            brandAdItem.setIs_hot(advert.getIs_hot());
                                            brandAdItem.dx(advert.getAd_pic_mode());

                                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                                brandAdItem.setAppId(advert.getAd_appid());
                                            }
                                            Logger.errorWithTag("info", "智能推荐广告=================更新adapter");
                                            adapter.updateItem(advert.getPosition(), brandAdItem);
                                        }


                                        Map<String, List<AdvertEntity>> bdAdIds = new HashMap ();
                                        List<AdvertEntity> value = new ArrayList<>();
                                        // Retries only the unfilled tail: 4 slots requested and 1
                                        // returned sends a new request for slots 1 to 3 under the
                                        // same key. Each retry starts from inside the success
                                        // callback.
                                        for (int i = list.size(); i < entry.getValue().size(); i++) {
                                            value.add(entry.getValue().get(i));
                                        }
                                        bdAdIds.put(entry.getKey(), value);
                                        loadSmartRecommendAds(bdAdIds);
                                    } else {
                                        for (int i = 0; i < entry.getValue().size(); i++) {
                                            AdvertEntity advert = entry.getValue().get(i);
                                            att brandAdItem = list.get(i);
                                            brandAdItem.setIndex(advert.getIndex());
                                            brandAdItem.setAd_time(advert.getAd_time());
                                            brandAdItem.setReadcount(advert.getReadcount());
                                            brandAdItem.dx(advert.getAd_pic_mode());

                                            brandAdItem.setIs_hot(advert.getIs_hot());
                                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                                brandAdItem.setAppId(advert.getAd_appid());
                                            }
                                            adapter.updateItem(advert.getPosition(), brandAdItem);
                                        }
                                    }


                                }

                                @Override
                                public void onADReqFailed(String s) {
                                    Logger.debugWithTag("V2NativeVideoActivity", "------------err== " + s);
                                }
                            });
        }
    }

    /**
     * 头条模板
     */
    public void loadHeadlineTemplateAds(Map<String, List<AdvertEntity>> nativ_ids) {


        // This width goes to every request in the loop, together with a height argument of 0.
        int screenWidthDp = com.blankj.utilcode.util.f.m(ScreenUtils.getScreenWidth());

        for (Map.Entry<String, List<AdvertEntity>> entry : nativ_ids.entrySet()) {
            Logger.infoWithTag("TAG", "头条模板请求:"+"entry.getKey() = " + entry.getKey());

            ats.EA()
                    .a(mContext, screenWidthDp, 0, entry.getValue().size(), entry.getKey(), new asz.j<List<auk>>() {
                        @Override
                        public void onADReqSuccess(List<auk> mADList) {

                                // Appends min(returned, requested) ads. A shortfall is not retried
                                // and failure is ignored.
                                if (mADList.size() < entry.getValue().size()) {
                                    for (int i = 0; i < mADList.size(); i++) {

                                        auk ttAd = mADList.get(i);
                                        adapter.addAdToBanner(ttAd);

                                    }


                                } else {
                                    for (int i = 0; i < entry.getValue().size(); i++) {
                                        auk ttAd = mADList.get(i);
                                        adapter.addAdToBanner(ttAd);

                                    }
                                }
                            }

                        @Override
                        public void onADReqFailed(String s) {

                        }
                    });
        }
    }


    public void loadTemplateAds(Map<String, List<AdvertEntity>> nativ_ids) {

        for (final Map.Entry<String, List<AdvertEntity>> entry : nativ_ids.entrySet()) {
            // Falls back to 0 when the first slot cannot be read, for example on an empty list,
            // since the IndexOutOfBoundsException is caught. The other load methods throw on an
            // empty list at get(0).
            int ad_pic_mode = 0;
            try {
                ad_pic_mode = entry.getValue().get(0).getAd_pic_mode();

            } catch (Exception e) {
                e.printStackTrace();
            }
            ats.EA().a(mContext, entry.getKey(), ad_pic_mode, entry.getValue().size(), new asz.h<List<atz>>() {
                @Override
                public void onADReqSuccess(List<atz> mADList) {


                    // Adds at most one ad per slot, and only while dataList is set. In this branch
                    // the loop stops at the returned count.
                    if (mADList.size() < entry.getValue().size()) {

                        int totalCount = entry.getValue().size();
                        int successCount = mADList.size();

                        for (int i = 0; i < entry.getValue().size(); i++) {

                            if (i >= mADList.size()) {
                                break;
                            }
                            AdvertEntity advert = entry.getValue().get(i);
                            atz ad = mADList.get(i);

                            if (ad.EY() == 4) {
                                ad.Q(ad.getAdView());
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            if (ad != null && dataList != null) {
                                ad.dx(advert.getAd_pic_mode());
                                adapter.addAdToBanner(ad);
                            }


                        }
                    } else {
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            AdvertEntity advert = entry.getValue().get(i);
                            atz ad = mADList.get(i);

                            if (ad.EY() == 4) {
                                ad.Q(ad.getAdView());
                            }
                            if (!TextUtils.isEmpty(advert.getAd_appid())) {
                                ad.setAppId(advert.getAd_appid());
                            }
                            if (ad != null && dataList != null) {
                                ad.dx(advert.getAd_pic_mode());
                                adapter.addAdToBanner(ad);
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


    public void loadGdtBannerAds(Map<String, List<AdvertEntity>> posIds) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : posIds.entrySet()) {
            ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ats.EB()
                    .a(
                            mContext,
                            adSize,
                            entry.getValue().get(0).getAd_appid(),
                            entry.getKey(),
                            entry.getValue().size(),
                            new asz.f<List<auf>>() {
                                @Override
                                public void onADReqSuccess(List<auf> list) {
                                    // Appends min(returned, requested) ads. Extra ads are ignored,
                                    // and a shortfall is not backfilled.
                                    if (list.size() < entry.getValue().size()) {

                                        for (int i = 0; i < list.size(); i++) {

                                            auf ad = list.get(i);
                                            adapter.addAdToBanner(ad);

                                        }
                                    } else {
                                        for (int i = 0; i < entry.getValue().size(); i++) {

                                            auf ad = list.get(i);
                                            adapter.addAdToBanner(ad);

                                        }
                                    }
                                }

                                @Override
                                public void onADReqFailed(String err) {

                                }

                                @Override
                                public void onADShow(List<auf> list) {

                                }

                                @Override
                                public void onADClick(List<auf> list) {
                                    Logger.infoWithTag("TAG", "广点通模板 点击了 轮播===>");
                                    int click = MyApplication.getAdClickCountGDT_MB();
                                    click = click + 1;
                                    MyApplication.setAdClickCountGDT_MB(click);

                                    // Past the click limit, remove one visible template ad from the list
                                    if (!adRemoved && click > CommonUtils.getMaxClickAdNum()) {

                                        // The cast throws ClassCastException if another kind of
                                        // layout manager is set. A missing manager ends the click
                                        // handling without removing anything.
                                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                        if (layoutManager == null) {
                                            return;
                                        }

                                        //获得当前页显示的条目
                                        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                                        int lastItemPosition = layoutManager.findLastVisibleItemPosition();

                                        // Scans visible positions and removes the first banner
                                        // item of this ad type it finds. The break limits this to
                                        // one removal. When nothing is visible, both positions are
                                        // RecyclerView.NO_POSITION (-1), so the loop does not run.
                                        for (int i = firstItemPosition; i < lastItemPosition; i++) {
                                            if (dataList.get(i) instanceof auf) {
                                                // The list changes before notifyItemRemoved so the
                                                // adapter reports the new count when the
                                                // RecyclerView asks. dataList indices must match
                                                // adapter positions for this to remove the right
                                                // row.
                                                dataList.remove(i);
                                                if (adapter != null)
                                                    adapter.notifyItemRemoved(i);
                                                adRemoved = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                    );
        }
    }


    /**
     * Requests one ad for a single advert; a null advert requests nothing. The ad is appended only
     * if it arrives non-null while dataList is set.
     */
    private void loadBundleAd(final AdvertEntity advert) {
        if (advert != null) {
            ats.EF()
                    .a(this, advert.getAd_bundleld(), advert.getAd_appid(), advert.getAd_posid(), new asz.c<atv>() {
                        @Override
                        public void onADReqSuccess(atv bddAdSdkItem) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                            if (bddAdSdkItem != null && dataList != null) {
                                bddAdSdkItem.dx(advert.getAd_pic_mode());
                                adapter.addAdToBanner(bddAdSdkItem);

                            }
                        }

                        @Override
                        public void onADReqFailed(String err) {
                            Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");

                        }
                    });
        }
    }

    /**
     * Same contract as loadBundleAd: one advert, nothing requested for null, and the result is
     * appended only when non-null and dataList is set.
     */
    private void loadNativeTemplateAd(final AdvertEntity advert) {
        if (advert != null) {
            int width;
            int height;
            // Mode 1 requests 690 by 388. Every other mode, 0 included, requests 228 by 150.
            if (advert.getAd_pic_mode() == 1) {
                width = 690;
                height = 388;
            } else {
                width = 228;
                height = 150;
            }

            ats.EE().a(this, advert.getAd_appid(), advert.getAd_posid(), width, height, new asz.g<aty>() {

                @Override
                public void onADReqSuccess(aty adVertsEntity) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqSuccess: ");
                    if (adVertsEntity != null && dataList != null) {
                        adVertsEntity.dx(advert.getAd_pic_mode());
                        adapter.addAdToBanner(adVertsEntity);

                    }
                }

                @Override
                public void onADReqFailed(String err) {
                    Logger.infoWithTag("V2NativeVideoActivity", "onADReqFailed: ");

                }
            });
        }
    }


}
