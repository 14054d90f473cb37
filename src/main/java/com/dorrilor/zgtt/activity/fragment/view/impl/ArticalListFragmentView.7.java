package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.bdtracker.ahg;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.atx;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.aub;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.dorrilor.zgtt.adapter.ArticleListAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.BaseRecyclerView;
import com.liaoinstan.springview.widget.SpringView;
import com.qq.e.ads.nativ.ADSize;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills the placeholder slots of the article list with ads from several sources. Each load method
 * gets a map from ad position id to the placeholder entities for that id. Each ad replaces its
 * placeholder at the entity's position in the adapter. Fallback requests through renderMapAdverts
 * or requestFillAdvert run only while advert is non-null.
 */
public class ArticalListFragmentView extends BaseFragment implements View.OnClickListener, ahg, SpringView.b {

    private BaseRecyclerView recyclerView;
    private Context mContext;
    private String channelId2;
    /**
     * Once true, the click-limit branch in the GDT click callback no longer removes items, so at
     * most one ad is removed through it per fragment instance.
     */
    private boolean adRemoved;
    private ArticleListAdapter adapter;
    private ArrayList<Object> mDataset;
    private AdvertEntity advert;

    /** Requests Kuaishou feed ads for every ad position and puts them into the list. */
    public void loadKsAds(Map<String, List<AdvertEntity>> advertMap) {
        for (Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
            // Full parent width, with height following the ad content.
            ADSize m = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AdvPullReport report = new AdvPullReport();
            report.setPullNum(entry.getValue().size());
            report.setAdvpositionid(entry.getKey());
            report.setImporttype("listview_a");
            report.setAd_type_name("kuaishou");
            report.setAdname("\u5feb\u624b\u4fe1\u606f\u6d41");
            report.setAds_name("\u5feb\u624b");
            report.setScene("");
            report.setClickcount(MyApplication.getADClickCountKS_MB());
            // One pull report per position key goes out before the request. The success and
            // failure callbacks each send a second report with the event set.
            AdReportApi.uploadAdvPullReport(report);
            ats.EC().a(
                    mContext,
                    m,
                    entry.getValue().get(0).getAd_appid(),
                    entry.getKey(),
                    entry.getValue().size(),
                    new asz.k<List<auh>>() {
                        @Override
                        public void onADReqSuccess(List<auh> adHolders) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("listview_a");
                            report.setAd_type_name("kuaishou");
                            report.setAdname("\u5feb\u624b\u4fe1\u606f\u6d41");
                            report.setAds_name("\u5feb\u624b");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(report);
                            // Holder i is matched to placeholder i in list order. Example: 5
                            // placeholders and 3 ads returned; placeholders 0 to 2 get ads, and
                            // placeholders 3 and 4 go into a new map under the same key for one
                            // more render pass.
                            if (adHolders.size() < entry.getValue().size()) {
                                // Fewer ads than requested: place the ones received, request the rest again
                                for (int index = 0; index < adHolders.size(); index++) {
                                    AdvertEntity advertEntity = entry.getValue().get(index);
                                    auh holder = adHolders.get(index);
                                    if (adapter != null) {
                                        // If the adapter has not been created yet, the received ad
                                        // is dropped without being placed.
                                        adapter.replaceItemAt(advertEntity.getPosition(), holder);
                                    }
                                }
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> list = new ArrayList<>();
                                for (int i = adHolders.size(); i < entry.getValue().size(); i++) {
                                    list.add(entry.getValue().get(i));
                                }
                                map.put(entry.getKey(), list);
                                // The leftover request runs only when something is left and advert
                                // is set. Otherwise the unfilled slots keep their placeholders.
                                if (list.size() > 0 && advert != null) {
                                    renderMapAdverts(map);
                                }
                            } else {
                                // The loop runs over the placeholder count, so any ads beyond the
                                // number requested are ignored.
                                for (int index = 0; index < entry.getValue().size(); index++) {
                                    AdvertEntity advertEntity = entry.getValue().get(index);
                                    auh holder = adHolders.get(index);
                                    if (adapter != null) {
                                        adapter.replaceItemAt(advertEntity.getPosition(), holder);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String reqErrorMsg) {
                            AdvPullReport report = new AdvPullReport();
                            report.setPullNum(entry.getValue().size());
                            report.setAdvpositionid(entry.getKey());
                            report.setImporttype("listview_a");
                            report.setAd_type_name("kuaishou");
                            report.setAdname("\u5feb\u624b\u4fe1\u606f\u6d41");
                            report.setAds_name("\u5feb\u624b");
                            report.setScene("");
                            report.setEvent("adpull_req_failed");
                            report.setErrMsg(reqErrorMsg);
                            report.setClickcount(MyApplication.getADClickCountKS_MB());
                            AdReportApi.uploadAdvPullReport(report);
                            // Passes the whole advertMap, every position key and not only this
                            // entry, to the fallback render.
                            if (advert != null) {
                                renderMapAdverts(advertMap);
                            }
                        }
                    });
        }
    }

    /** Requests GDT express template ads for every ad position and puts them into the list. */
    public void loadGdtAds(final Map<String, List<AdvertEntity>> advertMap) {
        // Final, because the SDK callbacks capture the entry and the map.
        for (final Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
            AdvPullReport report = new AdvPullReport();
            report.setAdvpositionid(entry.getKey());
            report.setPullNum(entry.getValue().size());
            report.setImporttype("listview_a");
            report.setAd_type_name("gdt_express");
            report.setAdname("\u5e7f\u70b9\u901a\u6a21\u7248");
            report.setAds_name("\u5e7f\u70b9\u901a");
            report.setScene("");
            report.setClickcount(MyApplication.getAdClickCountGDT_MB());
            AdReportApi.uploadAdvPullReport(report);

            ADSize m = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ats.EB().a(
                    mContext,
                    m,
                    entry.getValue().get(0).getAd_appid(),
                    entry.getKey(),
                    entry.getValue().size(),
                    new asz.f<List<auf>>() {
                        @Override
                        public void onADReqSuccess(List<auf> adHolders) {
                            AdvPullReport report = new AdvPullReport();
                            report.setAdvpositionid(entry.getKey());
                            report.setPullNum(entry.getValue().size());
                            report.setImporttype("listview_a");
                            report.setAd_type_name("gdt_express");
                            report.setAdname("\u5e7f\u70b9\u901a\u6a21\u7248");
                            report.setAds_name("\u5e7f\u70b9\u901a");
                            report.setScene("");
                            report.setEvent("adpull_req_success");
                            report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                            AdReportApi.uploadAdvPullReport(report);
                            if (adHolders.size() < entry.getValue().size()) {
                                // Logs the shortfall count before the received ads are placed.
                                // Placement and leftover handling follow the same rules as the
                                // Kuaishou loader.
                                Logger.errorWithTag("ArticalListContent", "\u5e7f\u544a\u6d4b\u8bd5: \u8bf7\u6c42\u6210\u529f\u4e0d\u591f=============\u5e7f\u70b9\u901a\u5e7f\u544a\u6570\u91cf=" + adHolders.size());
                                for (int index = 0; index < adHolders.size(); index++) {
                                    AdvertEntity advertEntity = entry.getValue().get(index);
                                    auf expressADView = adHolders.get(index);
                                    // One report per placed ad, carrying the title from the ad's
                                    // bound data and the placeholder's index.
                                    AdReportApi.uploadAdvertReport("gdt_sdk_express", "normal", channelId2, entry.getKey(), "success", expressADView.Fl().getBoundData().getTitle(), advertEntity.getIndex());
                                    adapter.replaceItemAt(advertEntity.getPosition(), expressADView);
                                }
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> list = new ArrayList<>();
                                for (int i = adHolders.size(); i < entry.getValue().size(); i++) {
                                    list.add(entry.getValue().get(i));
                                }
                                Logger.errorWithTag("ArticalListContent", "\u5e7f\u544a\u6d4b\u8bd5: \u8bf7\u6c42\u6210\u529f\u4e0d\u591f=============\u9700\u8981\u8bf7\u6c42\u6253\u5e95\u6570\u91cf=" + list.size());
                                map.put(entry.getKey(), list);
                                // Leftover placeholders are re-requested only when there are some
                                // and advert is set.
                                if (list.size() > 0 && advert != null) {
                                    renderMapAdverts(map);
                                }
                            } else {
                                Logger.errorWithTag("ArticalListContent", "\u5e7f\u544a\u6d4b\u8bd5: \u8bf7\u6c42\u6210\u529f\u591f=============\u5e7f\u70b9\u901a\u5e7f\u544a\u6570\u91cf=" + adHolders.size());
                                for (int index = 0; index < entry.getValue().size(); index++) {
                                    AdvertEntity advertEntity = entry.getValue().get(index);
                                    auf expressADView = adHolders.get(index);
                                    AdReportApi.uploadAdvertReport("gdt_sdk_express", "normal", channelId2, entry.getKey(), "success", expressADView.Fl().getBoundData().getTitle(), advertEntity.getIndex());
                                    adapter.replaceItemAt(advertEntity.getPosition(), expressADView);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String reqErrorMsg) {
                            AdvPullReport report = new AdvPullReport();
                            report.setAdvpositionid(entry.getKey());
                            report.setPullNum(entry.getValue().size());
                            report.setImporttype("listview_a");
                            report.setAd_type_name("gdt_express");
                            report.setAdname("\u5e7f\u70b9\u901a\u6a21\u7248");
                            report.setAds_name("\u5e7f\u70b9\u901a");
                            report.setScene("");
                            report.setEvent("adpull_ad_failed");
                            report.setClickcount(MyApplication.getAdClickCountGDT_MB());
                            AdReportApi.uploadAdvPullReport(report);
                            if (advert != null) {
                                // Passes the whole advertMap to the fallback render, not only this
                                // entry. No error message is attached to this report.
                                renderMapAdverts(advertMap);
                            }
                        }

                        @Override
                        public void onADClick(List<auf> gdtExpressAds) {
                            // Keeps exceptions from this handler, such as the layout manager cast
                            // or list access, inside the callback. They are only printed.
                            try {
                                Logger.infoWithTag("TAG", "\u5e7f\u70b9\u901a\u6a21\u677f======\u70b9\u51fb\u4e86");
                                int clickCount = MyApplication.getAdClickCountGDT_MB();
                                Logger.infoWithTag("TAG", "\u5e7f\u70b9\u901a\u6a21\u677f======\u70b9\u51fb\u4e86clickCount = " + clickCount);
                                // Once the click limit is passed, remove one visible GDT ad from the list
                                if (!adRemoved && clickCount > CommonUtils.getMaxClickAdNum()) {
                                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    if (linearLayoutManager != null) {
                                        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                                        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                                        // Removes the first GDT ad found from the visible start
                                        // onward. The dataset removal and notifyItemRemoved(i)
                                        // must use the same index to keep the adapter in sync. The
                                        // loop breaks because later indices shift after a removal.
                                        for (int i = firstVisiblePosition; i < lastVisiblePosition; i++) {
                                            Object viewEntity = mDataset.get(i);
                                            if (viewEntity instanceof auf) {
                                                mDataset.remove(i);
                                                if (adapter != null) {
                                                    adapter.notifyItemRemoved(i);
                                                }
                                                adRemoved = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The count goes up on every click, whether or not an item was
                                // removed. An exception thrown earlier in the block skips this
                                // update.
                                MyApplication.setAdClickCountGDT_MB(clickCount + 1);
                                Logger.infoWithTag("TAG", "\u5e7f\u70b9\u901a\u6a21\u677f======\u70b9\u51fb\u4e86,\u8bbe\u7f6e\u66f4\u65b0\u4e4b\u540e:" + MyApplication.getAdClickCountGDT_MB());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onADShow(List<auf> gdtExpressADS) {

                        }
                    }
            );
        }
    }

    /** Requests Toutiao feed ads for every ad position and puts them into the list. */
    public void loadTtAds(final Map<String, List<AdvertEntity>> advertMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
            // Stays 0 when reading the first placeholder's picture mode throws. That one value is
            // used for every ad under this key.
            int adStyle = 0;
            try {
                adStyle = entry.getValue().get(0).getAd_pic_mode();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ats.EA().a(
                    mContext,
                    entry.getKey(),
                    adStyle,
                    entry.getValue().size(),
                    new asz.h<List<atz>>() {
                        @Override
                        public void onADReqSuccess(List<atz> adHolders) {
                            if (adHolders.size() < entry.getValue().size()) {
                                // Fewer ads than requested: place the ones received, request the rest again
                                for (int index = 0; index < adHolders.size(); index++) {
                                    AdvertEntity advertEntity = entry.getValue().get(index);
                                    atz ttNativeAd = adHolders.get(index);
                                    // Copies index, time, read count and hot flag from the
                                    // placeholder, so the list item shows the placeholder's
                                    // metadata with the ad.
                                    ttNativeAd.setIndex(advertEntity.getIndex());
                                    ttNativeAd.setAd_time(advertEntity.getAd_time());
                                    ttNativeAd.setReadcount(advertEntity.getReadcount());
                                    ttNativeAd.setIs_hot(advertEntity.getIs_hot());
                                    AdReportApi.uploadAdvertReport("tt_sdk", "normal", channelId2, entry.getKey(), "success", ttNativeAd.EV(), advertEntity.getIndex());
                                    if (ttNativeAd.EY() == 4) {
                                        ttNativeAd.Q(ttNativeAd.getAdView());
                                    }
                                    // The placeholder's app id overrides the ad's only when it is
                                    // non-empty.
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        ttNativeAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    adapter.replaceItemAt(advertEntity.getPosition(), ttNativeAd);
                                }
                                Map<String, List<AdvertEntity>> map = new HashMap<>();
                                List<AdvertEntity> list = new ArrayList<>();
                                for (int i = adHolders.size(); i < entry.getValue().size(); i++) {
                                    list.add(entry.getValue().get(i));
                                }
                                map.put(entry.getKey(), list);
                                // Leftover placeholders are re-requested only when there are some
                                // and advert is set. Otherwise they keep their placeholders.
                                if (list.size() > 0 && advert != null) {
                                    renderMapAdverts(map);
                                }
                            } else {
                                // Ads beyond the number requested are ignored. Each placeholder
                                // gets the holder at the same index.
                                for (int index = 0; index < entry.getValue().size(); index++) {
                                    AdvertEntity advertEntity = entry.getValue().get(index);
                                    atz ttNativeAd = adHolders.get(index);
                                    ttNativeAd.setIndex(advertEntity.getIndex());
                                    ttNativeAd.setAd_time(advertEntity.getAd_time());
                                    ttNativeAd.setReadcount(advertEntity.getReadcount());
                                    ttNativeAd.setIs_hot(advertEntity.getIs_hot());
                                    AdReportApi.uploadAdvertReport("tt_sdk", "normal", channelId2, entry.getKey(), "success", ttNativeAd.EV(), advertEntity.getIndex());
                                    if (ttNativeAd.EY() == 4) {
                                        ttNativeAd.Q(ttNativeAd.getAdView());
                                    }
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                        ttNativeAd.setAppId(advertEntity.getAd_appid());
                                    }
                                    adapter.replaceItemAt(advertEntity.getPosition(), ttNativeAd);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String reqErrorMsg) {
                            // Any request failure re-renders the full map, as in the other
                            // loaders.
                            if (advert != null) {
                                renderMapAdverts(advertMap);
                            }
                        }
                    });
        }
    }

    /** Requests one "zy_api" ad and binds it at the advert's position. */
    public void loadZyAd(final AdvertEntity advertEntity) {
        // The user name comes from stored preferences, with an empty default, and is sent along
        // with the device id.
        ats.Ey().b(
                advertEntity.getAd_appid(),
                advertEntity.getAd_posid(),
                SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                DeviceUtils.getDeviceId(MyApplication.getAppContext()),
                new asz.k() {
                    @Override
                    public void onADReqSuccess(Object bean) {
                        // The callback is the raw asz.k type, so the result arrives as Object and
                        // is cast here. A bean of another type would throw ClassCastException.
                        aub zyAd = (aub) bean;
                        bindZyAd(zyAd);
                    }

                    @Override
                    public void onADReqFailed(String reqErrorMsg) {
                        // A failed single request falls back to requestFillAdvert for the same
                        // slot, passing the placeholder's position and metadata.
                        if (advert != null) {
                            requestFillAdvert(
                                    advertEntity.getPosition(),
                                    advertEntity.getIndex(),
                                    advertEntity.getAd_time(),
                                    advertEntity.getReadcount(),
                                    advertEntity.getIs_hot()
                            );
                        }
                        // The failure report is sent even when no fallback runs, with an empty
                        // title.
                        AdReportApi.uploadAdvertReport("zy_api", "normal", channelId2, advertEntity.getAd_posid(), "fail", "", advertEntity.getIndex());
                    }

                    public void bindZyAd(aub zyAd) {
                        zyAd.setIndex(advertEntity.getIndex());
                        zyAd.setAd_time(advertEntity.getAd_time());
                        zyAd.setReadcount(advertEntity.getReadcount());
                        zyAd.setIs_hot(advertEntity.getIs_hot());
                        AdReportApi.uploadAdvertReport("zy_api", "normal", channelId2, advertEntity.getAd_posid(), "success", zyAd.EV(), advertEntity.getIndex());
                        // Picture mode 0 leaves the ad's own mode unchanged.
                        if (advertEntity.getAd_pic_mode() != 0) {
                            zyAd.dx(advertEntity.getAd_pic_mode());
                        }
                        if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                            zyAd.setAppId(advertEntity.getAd_appid());
                        }
                        // Profit is carried over from the placeholder before the ad is placed.
                        zyAd.setProfit(advertEntity.getProfit());
                        adapter.replaceItemAt(advertEntity.getPosition(), zyAd);
                    }
                }
        );
    }

    /** Requests one "in_zy_api" ad and binds it at the advert's position. */
    public void loadInZyAd(final AdvertEntity advertEntity) {
        // Same request shape as loadZyAd: app id, position id, stored user name and device id.
        ats.Ez().a(
                advertEntity.getAd_appid(),
                advertEntity.getAd_posid(),
                SpUtils.getString(MyApplication.getAppContext(), "username", ""),
                DeviceUtils.getDeviceId(MyApplication.getAppContext()),
                new asz.k() {
                    @Override
                    public void onADReqSuccess(Object bean) {
                        // The result arrives as Object and is cast to atx, the same as in
                        // loadZyAd.
                        atx inZyAd = (atx) bean;
                        bindInZyAd(inZyAd);
                    }

                    @Override
                    public void onADReqFailed(String reqErrorMsg) {
                        if (advert != null) {
                            // Same fallback as loadZyAd: the slot's position and metadata go to
                            // requestFillAdvert only while advert is set.
                            requestFillAdvert(
                                    advertEntity.getPosition(),
                                    advertEntity.getIndex(),
                                    advertEntity.getAd_time(),
                                    advertEntity.getReadcount(),
                                    advertEntity.getIs_hot()
                            );
                        }
                        // The failure report is sent even when no fallback runs.
                        AdReportApi.uploadAdvertReport("in_zy_api", "normal", channelId2, advertEntity.getAd_posid(), "fail", "", advertEntity.getIndex());
                    }

                    public void bindInZyAd(atx inZyAd) {
                        inZyAd.setIndex(advertEntity.getIndex());
                        inZyAd.setAd_time(advertEntity.getAd_time());
                        inZyAd.setReadcount(advertEntity.getReadcount());
                        inZyAd.setIs_hot(advertEntity.getIs_hot());
                        AdReportApi.uploadAdvertReport("in_zy_api", "normal", channelId2, advertEntity.getAd_posid(), "success", inZyAd.EV(), advertEntity.getIndex());
                        // Picture mode 0 leaves the ad's own mode unchanged.
                        if (advertEntity.getAd_pic_mode() != 0) {
                            inZyAd.dx(advertEntity.getAd_pic_mode());
                        }
                        // The placeholder's app id overrides the ad's only when it is non-empty.
                        if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                            inZyAd.setAppId(advertEntity.getAd_appid());
                        }
                        inZyAd.setProfit(advertEntity.getProfit());
                        adapter.replaceItemAt(advertEntity.getPosition(), inZyAd);
                    }
                }
        );
    }
}
