package com.dorrilor.zgtt.activity.fragment.view.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.f;
import com.bytedance.bdtracker.ahg;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.aua;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.bytedance.bdtracker.auk;
import com.dorrilor.zgtt.adapter.ArticleListAdapter;
import com.dorrilor.zgtt.base.BaseFragment;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.liaoinstan.springview.widget.SpringView;
import com.qq.e.ads.nativ.ADSize;
import java.util.List;
import java.util.Map;

/**
 * Article list fragment. renderMapAdverts swaps placeholder rows of mAdapter for ads loaded from
 * the provider named in advert.
 */
public class ArticalListFragmentView extends BaseFragment implements View.OnClickListener, ahg, SpringView.b {
    /**
     * Sent as the channel in every render report, so it should be set before any ad callback
     * fires.
     */
    private String channelId2;
    private Context mContext;
    private ArticleListAdapter mAdapter;
    /**
     * Chooses the provider branch and supplies the app id and position id for every group. It must
     * be non-null with a non-null provider code, because both are dereferenced before any check.
     */
    private AdvertEntity advert;

    // 按广告位分组请求打底广告，并替换到列表中对应的位置
    public void renderMapAdverts(Map<String, List<AdvertEntity>> mapAds){
        // Requests start here and results arrive later in callbacks. By then the adapter may hold
        // other rows, and replaceItemAt still uses the positions saved in the placeholders.
        Logger.infoWithTag("TAG", "requestMapRenderAvert 请求打底::" + advert.getProvider_code());
        // Provider code and ad type are matched exactly and case-sensitively. An unknown code, or
        // an ad type other than "sdk" in the branches that check it, requests nothing and leaves
        // every placeholder as is.
        if (advert.getProvider_code().equals("tt_express")) {//头条模板
            if(advert.getAd_type().equals("sdk")) { //sdk
                // Computed once and shared by all groups, since the screen width does not change
                // inside this loop.
                int screenWidth = f.m(ScreenUtils.getScreenWidth());
                // Each map key is the group key that appears in the reports. Its list holds the
                // placeholders to fill, and the list size is the number of ads requested for that
                // group.
                for(Map.Entry<String, List<AdvertEntity>> entry : mapAds.entrySet()) {
                    ats.EA().a(mContext, screenWidth, 0,
                            entry.getValue().size(), advert.getAd_posid(),
                            new asz.j<List<auk>>() {
                                // A failure reports nothing and changes nothing, so this group
                                // keeps its placeholder rows.
                                @Override
                                public void onADReqFailed(String error) {

                                }


                                @Override
                                public void onADReqSuccess(List<auk> response) {
                                    // Returned ad i fills placeholder i. If fewer ads arrive, the
                                    // trailing placeholders stay. The placeholder list must be at
                                    // least as long as the response, or get(i) throws.
                                    for (int i = 0; i < response.size(); i++) {
                                        // entry is the loop variable captured by this callback, so
                                        // each callback sees its own group even though it runs
                                        // after the loop has moved on.
                                        AdvertEntity advertEntity = entry.getValue().get(i);
                                        auk ad = response.get(i);
                                        AdReportApi.uploadAdvertReport("tt_sdk_express",
                                                "render", channelId2, entry.getKey(), "success", "头条模版", advertEntity.getIndex());

                                        // Placeholder i gives the adapter position; the ad itself
                                        // becomes the new row.
                                        mAdapter.replaceItemAt(advertEntity.getPosition(), ad);
                                    }
                                }
                            });

                }
            }else if(advert.getAd_type().equals("api")){//api

            }

        } else if (advert.getProvider_code().equals("gdt")) {//广点通
            // Only the "sdk" type requests ads. "api" does nothing for this provider.
            if(advert.getAd_type().equals("sdk")) { //sdk
                for(Map.Entry<String, List<AdvertEntity>> entry : mapAds.entrySet()) {
                    ats.EB().a(mContext,
                            advert.getAd_appid(), advert.getAd_posid(), entry.getValue().size(), new asz.f<List<atw>>() {
                                @Override
                                public void onADReqSuccess(List<atw> data) {
                                    for (int i = 0; i < data.size(); i++) {
                                        AdvertEntity advertEntity = entry.getValue().get(i);
                                        atw bean = data.get(i);
                                        // Index, time, read count and hot flag are copied from the
                                        // placeholder, so the ad row shows the same metadata as
                                        // the slot it replaces.
                                        bean.setIndex(advertEntity.getIndex());
                                        bean.setAd_time(advertEntity.getAd_time());
                                        bean.setReadcount(advertEntity.getReadcount());
                                        bean.setIs_hot(advertEntity.getIs_hot());
                                        // An empty placeholder app id leaves the ad's own value
                                        // untouched, so only a configured id overrides it.
                                        if(!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                            bean.setAppId(advertEntity.getAd_appid());
                                        }
                                        AdReportApi.uploadAdvertReport("gdt_sdk",
                                                "render", channelId2, entry.getKey(), "success", bean.EV(), advertEntity.getIndex());

                                        mAdapter.replaceItemAt(advertEntity.getPosition(), bean);
                                    }
                                }

                                // No report on failure, unlike the other providers. The group
                                // keeps its placeholders.
                                @Override
                                public void onADReqFailed(String error) {

                                }

                                @Override
                                public void onADShow(List<atw> data) {

                                }

                                @Override
                                public void onADClick(List<atw> data) {

                                }
                            }
                            );
                }
            }else if(advert.getAd_type().equals("api")){//api

            }
        } else if (advert.getProvider_code().equals("zhongguan")) {

            if(advert.getAd_type().equals("sdk")){
                for(Map.Entry<String, List<AdvertEntity>> entry : mapAds.entrySet()) {
                    // Pull report sent before the request, with no event set. It uses import type
                    // "listview_a", while the callbacks below report "listview_a_render". Keep the
                    // two apart if reports are grouped by that field.
                    AdvPullReport sdkApiAd = new AdvPullReport();
                    sdkApiAd.setAdvpositionid(advert.getAd_posid());
                    sdkApiAd.setPullNum(entry.getValue().size());
                    sdkApiAd.setImporttype("listview_a");
                    sdkApiAd.setAd_type_name("zhongguan");
                    sdkApiAd.setAdname("中关sdk");
                    sdkApiAd.setAds_name("中关");
                    sdkApiAd.setScene("");
                    sdkApiAd.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                    sdkApiAd.setClickcount(0);
                    AdReportApi.uploadAdvPullReport(sdkApiAd);

                    // Uses getActivity() rather than mContext. It returns null while the fragment
                    // is not attached to an activity.
                    ats.ED().a(getActivity(),
                            advert.getAd_appid(), advert.getAd_posid(), entry.getValue().size(), new asz.m<List<aua>>() {
                                @Override
                                public void onADReqSuccess(List<aua> data) {
                                    // The success report is built fresh in the callback. It
                                    // repeats the request fields and adds the event, and the click
                                    // count stays 0 for this provider.
                                    AdvPullReport sdkApiAd = new AdvPullReport();
                                    sdkApiAd.setAdvpositionid(advert.getAd_posid());
                                    sdkApiAd.setPullNum(entry.getValue().size());
                                    sdkApiAd.setImporttype("listview_a_render");
                                    sdkApiAd.setAd_type_name("zhongguan");
                                    sdkApiAd.setAdname("中关sdk");
                                    sdkApiAd.setAds_name("中关");
                                    sdkApiAd.setScene("");
                                    sdkApiAd.setEvent("adpull_req_success");
                                    sdkApiAd.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                    sdkApiAd.setClickcount(0);
                                    AdReportApi.uploadAdvPullReport(sdkApiAd);

                                    // Same pairing rule as the other branches: response index i
                                    // maps to placeholder i of this group.
                                    for (int i = 0; i < data.size(); i++) {
                                        AdvertEntity advertEntity = entry.getValue().get(i);
                                        aua bean = data.get(i);
                                        bean.setIndex(advertEntity.getIndex());
                                        bean.setAd_time(advertEntity.getAd_time());
                                        bean.setReadcount(advertEntity.getReadcount());
                                        bean.setIs_hot(advertEntity.getIs_hot());

                                        if(!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                            bean.setAppId(advertEntity.getAd_appid());
                                        }

                                        AdReportApi.uploadAdvertReport("zg_sdk", "render", channelId2, entry.getKey(),
                                                "success", bean.EV(), advertEntity.getIndex());
                                        mAdapter.replaceItemAt(advertEntity.getPosition(), bean);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String error) {
                                    AdvPullReport sdkApiAd = new AdvPullReport();
                                    sdkApiAd.setAdvpositionid(advert.getAd_posid());
                                    sdkApiAd.setPullNum(entry.getValue().size());
                                    sdkApiAd.setImporttype("listview_a_render");
                                    sdkApiAd.setAd_type_name("zhongguan");
                                    sdkApiAd.setAdname("中关sdk");
                                    sdkApiAd.setAds_name("中关");
                                    sdkApiAd.setScene("");
                                    sdkApiAd.setEvent("adpull_req_failed");
                                    sdkApiAd.setErrMsg(error);
                                    sdkApiAd.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                    sdkApiAd.setClickcount(0);
                                    AdReportApi.uploadAdvPullReport(sdkApiAd);

                                }

                                // Separate from onADReqFailed. It is reported with event
                                // "adpull_ad_error", so the two failure paths stay apart in the
                                // pull reports.
                                @Override
                                public void co(String error) {
                                    AdvPullReport sdkApiAd = new AdvPullReport();
                                    sdkApiAd.setAdvpositionid(advert.getAd_posid());
                                    sdkApiAd.setPullNum(entry.getValue().size());
                                    sdkApiAd.setImporttype("listview_a_render");
                                    sdkApiAd.setAd_type_name("zhongguan");
                                    sdkApiAd.setAdname("中关sdk");
                                    sdkApiAd.setAds_name("中关");
                                    sdkApiAd.setScene("");
                                    sdkApiAd.setEvent("adpull_ad_error");
                                    sdkApiAd.setErrMsg(error);
                                    sdkApiAd.setNetprovider(DeviceUtils2.getCarrierName(MyApplication.getAppContext()));
                                    sdkApiAd.setClickcount(0);
                                    AdReportApi.uploadAdvPullReport(sdkApiAd);
                                }

                    }

                    );

                }
            }else if(advert.getAd_type().equals("api")){//api

            }
        }else if(advert.getProvider_code().equals("baidu")){//百度

            if(advert.getAd_type().equals("sdk")) {

                for(Map.Entry<String, List<AdvertEntity>> entry : mapAds.entrySet()) {

                    // The pre-request report carries no event. Its click count is read from
                    // MyApplication when the report is built, so it reflects clicks counted up to
                    // that moment.
                    AdvPullReport sdkApiAd = new AdvPullReport();
                    sdkApiAd.setAdvpositionid(advert.getAd_posid());
                    sdkApiAd.setPullNum(entry.getValue().size());
                    sdkApiAd.setImporttype("listview_a_render");
                    sdkApiAd.setAd_type_name("bd_sdk");
                    sdkApiAd.setAdname("百度sdk");
                    sdkApiAd.setAds_name("百度");
                    sdkApiAd.setScene("");
                    sdkApiAd.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(sdkApiAd);

                    Logger.errorWithTag("ArticalListContent", "请求数据---------" + entry.getKey() + "----------------size" + entry.getValue().size());
                    // No ad count is passed in this request, unlike the other providers. How many
                    // rows get replaced depends only on the size of the response.
                    ats.EG().b(mContext,
                            advert.getAd_appid(), advert.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                            new asz.b<List<att>>() {
                                @Override
                                public void onADReqFailed(String error) {
                                    // Logged and reported only. The group keeps its placeholder
                                    // rows.
                                    Logger.errorWithTag("ArticalListContent","请求数据---------"+error);
                                    AdvPullReport sdkApiAd = new AdvPullReport();
                                    sdkApiAd.setAdvpositionid(advert.getAd_posid());
                                    sdkApiAd.setPullNum(entry.getValue().size());
                                    sdkApiAd.setImporttype("listview_a_render");
                                    sdkApiAd.setAd_type_name("bd_sdk");
                                    sdkApiAd.setAdname("百度sdk");
                                    sdkApiAd.setAds_name("百度");
                                    sdkApiAd.setScene("");
                                    sdkApiAd.setEvent("adpull_req_failed");
                                    sdkApiAd.setErrMsg(error);
                                    sdkApiAd.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(sdkApiAd);
                                }

                                @Override
                                public void onADReqSuccess(List<att> response) {

                                    AdvPullReport sdkApiAd = new AdvPullReport();
                                    sdkApiAd.setAdvpositionid(advert.getAd_posid());
                                    sdkApiAd.setPullNum(entry.getValue().size());
                                    sdkApiAd.setImporttype("listview_a_render");
                                    sdkApiAd.setAd_type_name("bd_sdk");
                                    sdkApiAd.setAdname("百度sdk");
                                    sdkApiAd.setAds_name("百度");
                                    sdkApiAd.setScene("");
                                    sdkApiAd.setEvent("adpull_req_success");
                                    sdkApiAd.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(sdkApiAd);

                                    Logger.errorWithTag("ArticalListContent","请求数据---------"+response.size());
                                    // The response length decides how many placeholders are
                                    // replaced. A response longer than the group's placeholder
                                    // list makes get(i) throw.
                                    for (int i=0;i<response.size();i++){
                                        AdvertEntity advertEntity = entry.getValue().get(i);
                                        att bean = response.get(i);
                                        bean.setIndex(advertEntity.getIndex());
                                        bean.setAd_time(advertEntity.getAd_time());
                                        bean.setReadcount(advertEntity.getReadcount());
                                        bean.setIs_hot(advertEntity.getIs_hot());
                                        // The picture mode comes from advert, not from the
                                        // placeholder, so every ad in every group gets the same
                                        // value.
                                        bean.dx(advert.getAd_pic_mode());

                                        // An empty placeholder app id keeps the ad's existing
                                        // value.
                                        if(!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                            bean.setAppId(advertEntity.getAd_appid());
                                        }

                                        AdReportApi.uploadAdvertReport("sougou_sdk", "render", channelId2,
                                                entry.getKey(), "success", bean.EV(), advertEntity.getIndex());
                                        mAdapter.replaceItemAt(
                                                advertEntity.getPosition(),
                                                bean
                                        );
                                    }
                                }
                            });

                }
            }else if(advert.getAd_type().equals("api")){//api

            }
        }else if(advert.getProvider_code().equals("baidu_ai")){//百度智能优选

            // No "api" branch here. Any other ad type requests nothing for this provider.
            if(advert.getAd_type().equals("sdk")) {

                for(Map.Entry<String, List<AdvertEntity>> entry : mapAds.entrySet()) {
                    AdvPullReport sdkApiAd = new AdvPullReport();
                    sdkApiAd.setAdvpositionid(advert.getAd_posid());
                    sdkApiAd.setPullNum(entry.getValue().size());
                    sdkApiAd.setImporttype("listview_a_render");
                    sdkApiAd.setAd_type_name("bd_ai");
                    sdkApiAd.setAdname("百度ai");
                    sdkApiAd.setAds_name("百度");
                    sdkApiAd.setScene("");
                    sdkApiAd.setClickcount(MyApplication.getAdClickCountBD_MB());
                    AdReportApi.uploadAdvPullReport(sdkApiAd);

                    Logger.errorWithTag("ArticalListContent", "百度智能优选打底请求数据---------" + entry.getKey() + "----------------size" + entry.getValue().size());
                    // Same parameters as the "baidu" branch except for the method called. No ad
                    // count is passed, so the response size alone decides how many rows are
                    // replaced.
                    ats.EG().d(mContext, advert.getAd_appid(), advert.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz.b<List<att>>() {
                        // The failure is reported with the "bd_ai" type name and the BD_MB click
                        // counter, which keeps it apart from the "baidu" branch.
                        @Override
                        public void onADReqFailed(String error) {

                            Logger.errorWithTag("ArticalListContent","百度智能优选打底请求数据---------" + error);
                            AdvPullReport sdkApiAd = new AdvPullReport();
                            sdkApiAd.setAdvpositionid(advert.getAd_posid());
                            sdkApiAd.setPullNum(entry.getValue().size());
                            sdkApiAd.setImporttype("listview_a_render");
                            sdkApiAd.setAd_type_name("bd_ai");
                            sdkApiAd.setAdname("百度ai");
                            sdkApiAd.setAds_name("百度");
                            sdkApiAd.setScene("");
                            sdkApiAd.setEvent("adpull_req_failed");
                            sdkApiAd.setErrMsg(error);
                            sdkApiAd.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(sdkApiAd);
                        }


                        @Override
                        public void onADReqSuccess(List<att> response) {

                            AdvPullReport sdkApiAd = new AdvPullReport();
                            sdkApiAd.setAdvpositionid(advert.getAd_posid());
                            sdkApiAd.setPullNum(entry.getValue().size());
                            sdkApiAd.setImporttype("listview_a_render");
                            sdkApiAd.setAd_type_name("bd_ai");
                            sdkApiAd.setAdname("百度ai");
                            sdkApiAd.setAds_name("百度");
                            sdkApiAd.setScene("");
                            sdkApiAd.setEvent("adpull_req_success");
                            sdkApiAd.setClickcount(MyApplication.getAdClickCountBD_MB());
                            AdReportApi.uploadAdvPullReport(sdkApiAd);

                            Logger.errorWithTag("ArticalListContent","百度智能优选打底请求数据数据返回---------" + response.size());

                            // Pairing by index: ad i replaces the row at placeholder i's position.
                            for (int i = 0; i < response.size(); i++) {
                                AdvertEntity advertEntity = entry.getValue().get(i);
                                att bean = response.get(i);
                                bean.setIndex(advertEntity.getIndex());
                                bean.setAd_time(advertEntity.getAd_time());
                                bean.setReadcount(advertEntity.getReadcount());
                                bean.setIs_hot(advertEntity.getIs_hot());
                                // As in the "baidu" branch, the picture mode is taken from advert
                                // for every ad.
                                bean.dx(advert.getAd_pic_mode());

                                if(!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                    bean.setAppId(advertEntity.getAd_appid());
                                }

                                AdReportApi.uploadAdvertReport("sougou_sdk", "render",
                                        channelId2, entry.getKey(), "success", bean.EV(), advertEntity.getIndex());
                                mAdapter.replaceItemAt(
                                        advertEntity.getPosition(),
                                        bean
                                );
                            }
                        }
                    });
                }
            }
        } else if (advert.getProvider_code().equals("gdt_express")) {//广点通模板
            // This provider does not check ad_type, so it requests ads whatever the type says.
            for(Map.Entry<String, List<AdvertEntity>> entry : mapAds.entrySet()) {
                AdvPullReport sdkApiAd = new AdvPullReport();
                sdkApiAd.setAdvpositionid(advert.getAd_posid());
                sdkApiAd.setPullNum(entry.getValue().size());
                sdkApiAd.setImporttype("listview_a_render");
                sdkApiAd.setAd_type_name("gdt_express");
                sdkApiAd.setAdname("广点通模版");
                sdkApiAd.setAds_name("广点通");
                sdkApiAd.setScene("");
                // Reports the template click counter as it is now. onADClick below raises it, so
                // later pull reports carry the higher count.
                sdkApiAd.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(sdkApiAd);
                // 全宽、高度自适应
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                ats.EB().a(mContext, adSize,
                        advert.getAd_appid(), advert.getAd_posid(), entry.getValue().size(), new asz.f<List<auf>>() {
                            @Override
                            public void onADReqSuccess(List<auf> data) {

                                AdvPullReport sdkApiAd = new AdvPullReport();
                                sdkApiAd.setAdvpositionid(advert.getAd_posid());
                                sdkApiAd.setPullNum(entry.getValue().size());
                                sdkApiAd.setImporttype("listview_a_render");
                                sdkApiAd.setAd_type_name("gdt_express");
                                sdkApiAd.setAdname("广点通模版");
                                sdkApiAd.setAds_name("广点通");
                                sdkApiAd.setScene("");
                                sdkApiAd.setEvent("adpull_req_success");
                                sdkApiAd.setClickcount(MyApplication.getAdClickCountGDT_MB());
                                AdReportApi.uploadAdvPullReport(sdkApiAd);
                                // Bounded by both lists, so extra returned ads are dropped and
                                // extra placeholders keep their rows. With 3 placeholders and 5
                                // ads, 3 rows are replaced; with 3 placeholders and 2 ads, 2 are.
                                for (int i = 0; i < entry.getValue().size() && i < data.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    auf bean = data.get(i);
                                    // Reported with mode "normal", and the title is read from the
                                    // returned ad rather than the placeholder.
                                    AdReportApi.uploadAdvertReport("gdt_sdk_express",
                                            "normal", channelId2, entry.getKey(), "success", bean.Fl().getBoundData().getTitle(), advertEntity.getIndex());
                                    mAdapter.replaceItemAt(
                                            advertEntity.getPosition(),
                                            bean
                                    );
                                }
                            }

                            @Override
                            public void onADReqFailed(String error) {
                                // The failure is only reported. The group's placeholders stay in
                                // the list.
                                AdvPullReport sdkApiAd = new AdvPullReport();
                                sdkApiAd.setAdvpositionid(advert.getAd_posid());
                                sdkApiAd.setPullNum(entry.getValue().size());
                                sdkApiAd.setImporttype("listview_a_render");
                                sdkApiAd.setAd_type_name("gdt_express");
                                sdkApiAd.setAdname("广点通模版");
                                sdkApiAd.setAds_name("广点通");
                                sdkApiAd.setScene("");
                                sdkApiAd.setEvent("adpull_req_failed");
                                sdkApiAd.setErrMsg(error);
                                sdkApiAd.setClickcount(MyApplication.getAdClickCountGDT_MB());
                                AdReportApi.uploadAdvPullReport(sdkApiAd);
                                        }

                                @Override
                                public void onADShow(List<auf> data) {
                                }

                                // Each click raises the shared template click counter by one. A
                                // read of 4 stores 5, and pull reports built later read 5.
                                @Override
                                public void onADClick(List<auf> data) {
                                    int adClickCountGDT_MB = MyApplication.getAdClickCountGDT_MB();
                                    Logger.infoWithTag("TAG", "广点通模板======点击了clickCount = " + adClickCountGDT_MB);
                                    // Read, increment and write are separate steps, not one atomic
                                    // operation. They run as one sequence per click callback.
                                    adClickCountGDT_MB++;
                                    MyApplication.setAdClickCountGDT_MB(adClickCountGDT_MB);
                                    Logger.infoWithTag("TAG", "广点通模板======点击了,设置更新之后:" + MyApplication.getAdClickCountGDT_MB());
                        }
                    }

                    );
            }

        }else if (advert.getProvider_code().equals("kuaishou")){//快手

            // Like "gdt_express", this branch ignores ad_type and always requests.
            for(Map.Entry<String, List<AdvertEntity>> entry : mapAds.entrySet()) {
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                AdvPullReport sdkApiAd = new AdvPullReport();
                // The pre-request report uses the position id and the GDT_MB click counter. The
                // callbacks below report the group key as the position id and use the KS_MB
                // counter instead.
                sdkApiAd.setPullNum(entry.getValue().size());
                sdkApiAd.setAdvpositionid(advert.getAd_posid());
                sdkApiAd.setImporttype("native_video_detail_render");
                sdkApiAd.setAd_type_name("kuaishou");
                sdkApiAd.setAdname("快手信息流");
                sdkApiAd.setAds_name("快手");
                sdkApiAd.setScene("");
                sdkApiAd.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(sdkApiAd);
                ats.EC().a(mContext, adSize, advert.getAd_appid(), advert.getAd_posid(), entry.getValue().size(),
                        new asz.k<List<auh>>() {
                            @Override
                            public void onADReqFailed(String errMsg) {
                                // A failure only reports. The group's rows are left unchanged.
                                AdvPullReport sdkApiAd = new AdvPullReport();
                                sdkApiAd.setPullNum(entry.getValue().size());
                                sdkApiAd.setAdvpositionid(entry.getKey());
                                sdkApiAd.setImporttype("native_video_detail_render");
                                sdkApiAd.setAd_type_name("kuaishou");
                                sdkApiAd.setAdname("快手信息流");
                                sdkApiAd.setAds_name("快手");
                                sdkApiAd.setScene("");
                                sdkApiAd.setEvent("adpull_req_failed");
                                sdkApiAd.setErrMsg(errMsg);
                                sdkApiAd.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(sdkApiAd);
                            }

                            @Override
                            public void onADReqSuccess(List<auh> data) {
                                AdvPullReport sdkApiAd = new AdvPullReport();
                                sdkApiAd.setPullNum(entry.getValue().size());
                                sdkApiAd.setAdvpositionid(entry.getKey());
                                sdkApiAd.setImporttype("native_video_detail_render");
                                sdkApiAd.setAd_type_name("kuaishou");
                                sdkApiAd.setAdname("快手信息流");
                                sdkApiAd.setAds_name("快手");
                                sdkApiAd.setScene("");
                                sdkApiAd.setEvent("adpull_req_success");
                                sdkApiAd.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(sdkApiAd);
                                // Ad i replaces placeholder i. The placeholder list must be at
                                // least as long as the response, or get(i) throws.
                                for (int i = 0; i < data.size(); i++) {
                                    AdvertEntity advertEntity = entry.getValue().get(i);
                                    auh bean = data.get(i);
                                    // Only this branch checks the adapter. A null adapter skips
                                    // the replacement but still keeps the success report already
                                    // sent.
                                    if(null != mAdapter){
                                        mAdapter.replaceItemAt(advertEntity.getPosition(), bean);
                                    }
                                }
                            }
                        });
            }
        }
    }


}
