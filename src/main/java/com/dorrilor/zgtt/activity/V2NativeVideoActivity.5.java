package com.dorrilor.zgtt.activity;

import android.text.TextUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.f;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.aua;
import com.bytedance.bdtracker.auk;
import com.dorrilor.zgtt.adapter.VideoAdAdapter4;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity whose VideoAdAdapter4 holds placeholder ad slots. Each fill method asks one provider
 * for as many ads as a position id has slots, then puts the returned ads into the adapter at each
 * slot's getPosition().
 */
public class V2NativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController,
        SpringView.b{
    /**
     * Fallback config for slots whose sceneid parses to 9. When it is null, slots of that scene
     * that a provider could not fill keep their placeholders.
     */
    private AdvertEntity ad_config_scene9;
    /**
     * Fallback config for slots whose sceneid parses to 8, with the same null rule as scene 9.
     */
    private AdvertEntity ad_config_scene8;
    private VideoAdAdapter4 adapter;

    //fills the native ads
    public void fillNativeAds(final Map<String, List<AdvertEntity>> songsMap) {
        // Keys are provider position ids and values are the slots to fill for that id, in order.
        // The j-th returned ad always goes to the j-th slot, so list order decides placement.
        for (final Map.Entry<String, List<AdvertEntity>> entry : songsMap.entrySet()) {
            // Stays 0 when the list is empty or the getter throws. The first slot's picture mode
            // is used for the whole batch.
            int  ad_pic_mode = 0;
            try {
                ad_pic_mode = entry.getValue().get(0).getAd_pic_mode();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ats.EA().a(mContext, entry.getKey(), ad_pic_mode,entry.getValue().size(),new asz.h<List<atz>>() {
                @Override
                public void onADReqSuccess(List<atz> data) {
                    // Partial fill example: with 5 slots and 3 ads, slots 0 to 2 get the ads and
                    // slots 3 and 4 go to the fallback config for their scene.
                    if (data.size() < entry.getValue().size()) {
                        for (int j = 0; j < data.size(); j++) {
                            //将返回成功的广告刷新***************
                            AdvertEntity advertEntity = entry.getValue().get(j);
                            atz ad = data.get(j);
                            if (ad.EY() == 4) {
                                ad.Q(ad.getAdView());
                            }
                            // The slot's app id is copied only when it is non-empty, so an empty
                            // value never replaces what the ad already carries.
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                ad.setAppId(advertEntity.getAd_appid());
                            }
                            adapter.replaceItem(advertEntity.getPosition(), ad);
                        }
                        //请求不够在打底里面在请求一次****************
                        Map<String, List<AdvertEntity>> fackSongsMap=new HashMap<>();
                        List<AdvertEntity> advertList=new ArrayList<>();
                        // Leftover slots keep their order and their original positions, so the
                        // fallback fills exactly the places left open.
                        for (int j = data.size(); j <entry.getValue().size() ; j++) {
                            advertList.add(  entry.getValue().get(j));
                        }
                        fackSongsMap.put(entry.getKey(),advertList);

                        if(advertList.size()>0){
                            // sceneid must be a numeric string, because parseInt throws otherwise
                            // and nothing here catches it. Only scenes 9 and 8 have a fallback;
                            // leftover slots of any other scene are left unfilled.
                            if(Integer.parseInt(advertList.get(0).getSceneid())==9){
                                if (ad_config_scene9!=null) {
                                    loadAdsForProvider(fackSongsMap, ad_config_scene9);
                                }
                            }
                            else if(Integer.parseInt(advertList.get(0).getSceneid())==8){
                                if (ad_config_scene8!=null) {
                                    loadAdsForProvider(fackSongsMap, ad_config_scene8);
                                }
                            }
                        }
                    } else {
                        // Here data has at least as many ads as there are slots. Ads beyond the
                        // slot count are not used.
                        for (int j = 0; j < entry.getValue().size(); j++) {
                            AdvertEntity advertEntity = entry.getValue().get(j);
                            atz ad = data.get(j);
                            if (ad.EY() == 4) {
                                ad.Q(ad.getAdView());
                            }
                            if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                                ad.setAppId(advertEntity.getAd_appid());
                            }
                            adapter.replaceItem(advertEntity.getPosition(), ad);
                        }
                    }
                }

                @Override
                public void onADReqFailed(String errorStr) {
                    // On failure the whole incoming map is handed to the fallback, not only this
                    // entry. The scene is read from the first slot, so the list must not be empty.
                    if(Integer.parseInt(entry.getValue().get(0).getSceneid())==9){
                        if (ad_config_scene9!=null) {
                            loadAdsForProvider(songsMap, ad_config_scene9);
                        }
                    }
                    else if(Integer.parseInt(entry.getValue().get(0).getSceneid())==8){
                        if (ad_config_scene8!=null) {
                            loadAdsForProvider(songsMap, ad_config_scene8);
                        }
                    }
                }
            });
        }
    }

      //fills the feed ads
     public void fillFeedAds(final Map<String, List<AdvertEntity>> songsMap) {
         // Uses the same pairing as fillNativeAds. The first slot's app id is sent for the whole
         // request, so every slot under one key is expected to share it.
         for (final Map.Entry<String, List<AdvertEntity>> entry : songsMap.entrySet()) {
         ats.EB().a(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.f<List<atw>>() {
           @Override
           public void onADReqSuccess(List<atw> data) {
              // Ads past the slot count are ignored, and slots past data.size() go to the scene
              // fallback as in fillNativeAds.
              if (data.size() < entry.getValue().size()) {
                   for (int j = 0; j < data.size(); j++) {
                  AdvertEntity advertEntity = entry.getValue().get(j);
                  atw ad = data.get(j);
                  if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
            ad.setAppId(advertEntity.getAd_appid());}
                  adapter.replaceItem(advertEntity.getPosition(), ad);}
                  Map<String, List<AdvertEntity>> fackSongsMap=new HashMap<>();
                   List<AdvertEntity> advertList=new ArrayList<>();
                   for (int j = data.size(); j <entry.getValue().size() ; j++) {
                     advertList.add(  entry.getValue().get(j));}
                   fackSongsMap.put(entry.getKey(),advertList);

                  if(advertList.size()>0){
                     if(Integer.parseInt(advertList.get(0).getSceneid())==9){
                      if (ad_config_scene9!=null) {
                          loadAdsForProvider(fackSongsMap, ad_config_scene9);
                      }}
                     else if(Integer.parseInt(advertList.get(0).getSceneid())==8){
                              if (ad_config_scene8!=null) {
                                  loadAdsForProvider(fackSongsMap, ad_config_scene8);
                              }}}}
                else {
                   for (int j = 0; j < entry.getValue().size(); j++) {
                       AdvertEntity advertEntity = entry.getValue().get(j);
                       atw ad = data.get(j);
                       if (!TextUtils.isEmpty(advertEntity.getAd_appid())) {
                         ad.setAppId(advertEntity.getAd_appid());}
                       adapter.replaceItem(advertEntity.getPosition(), ad);}}}
        @Override
        public void onADReqFailed(String errorStr) {
                // Both the scene check and the fallback map follow the same rules as the failure
                // path in fillNativeAds.
                if(Integer.parseInt(entry.getValue().get(0).getSceneid())==9){
                    if (ad_config_scene9!=null) {
                        loadAdsForProvider(songsMap, ad_config_scene9);
                    }
                }
                else if(Integer.parseInt(entry.getValue().get(0).getSceneid())==8){
                    if (ad_config_scene8!=null) {
                        loadAdsForProvider(songsMap, ad_config_scene8);
                    }
                }}

        @Override
        public void onADClick(List<atw> data) {
        }

        @Override
        public void onADShow(List<atw> data) {
        }});
        }
     }

    private void fillZhongguanAds(final Map<String, List<AdvertEntity>> songsMap) {
        for (final Map.Entry<String, List<AdvertEntity>> entry : songsMap.entrySet()) {

            // A pull report is uploaded before each request and again from every callback, each
            // time with an event name. For this provider the click count is always 0.
            AdvPullReport pullReport = new AdvPullReport();
            pullReport.setPullNum(entry.getValue().size());
            pullReport.setAdvpositionid(entry.getKey());
            pullReport.setImporttype("native_video_detail");
            pullReport.setAd_type_name("zhongguan");
            pullReport.setAdname("中关sdk");
            pullReport.setAds_name("中关");
            pullReport.setScene("");
            pullReport.setClickcount(0);
            AdReportApi.uploadAdvPullReport(pullReport);

            ats.ED().a(V2NativeVideoActivity.this, entry.getValue().get(0).getAd_appid(),
                    entry.getKey(), entry.getValue().size(), new asz.m<List<aua>>() {

                        // This error path is separate from onADReqFailed. It is reported as
                        // adpull_ad_error with the message, and no fallback is tried.
                        @Override
                        public void co(String errorStr) {
                            AdvPullReport pullReport = new AdvPullReport();
                            pullReport.setPullNum(entry.getValue().size());
                            pullReport.setAdvpositionid(entry.getKey());
                            pullReport.setImporttype("native_video_detail");
                            pullReport.setAd_type_name("zhongguan");
                            pullReport.setAdname("中关sdk");
                            pullReport.setAds_name("中关");
                            pullReport.setScene("");
                            pullReport.setEvent("adpull_ad_error");
                            pullReport.setErrMsg(errorStr);
                            pullReport.setClickcount(0);
                            AdReportApi.uploadAdvPullReport(pullReport);
                        }

                        @Override
                        public void onADReqSuccess(List<aua> data) {
                            AdvPullReport pullReport = new AdvPullReport();
                            pullReport.setPullNum(entry.getValue().size());
                            pullReport.setAdvpositionid(entry.getKey());
                            pullReport.setImporttype("native_video_detail");
                            pullReport.setAd_type_name("zhongguan");
                            pullReport.setAdname("中关sdk");
                            pullReport.setAds_name("中关");
                            pullReport.setScene("");
                            pullReport.setEvent("adpull_req_success");
                            pullReport.setClickcount(0);
                            AdReportApi.uploadAdvPullReport(pullReport);

                            Logger.infoWithTag("TAG", "中关广告返回: size = " + data.size());
                            // Returned ads fill the slots in list order. Here, slots beyond
                            // data.size() keep their placeholders.
                            if (data.size()<entry.getValue().size()) {

                                for (int j = 0; j < data.size(); j++) {
                                    //将返回成功的广告刷新***************
                                    adapter.replaceItem(entry.getValue().get(j).getPosition(), data.get(j));
                                }
                                Map<String, List<AdvertEntity>> fackSongsMap=new HashMap<>();
                                List<AdvertEntity> advertList=new ArrayList<>();
                                for (int j = data.size(); j <entry.getValue().size() ; j++) {
                                    advertList.add(  entry.getValue().get(j));
                                }
                                Logger.errorWithTag("V2NativeVideoActivity", "广告测试: 中关 请求成功不够=============需要请求打底数量="+advertList.size());
                                fackSongsMap.put(entry.getKey(),advertList);
                            } else {

                                for (int j = 0; j < entry.getValue().size(); j++) {
                                    AdvertEntity advertEntity = entry.getValue().get(j);
                                    adapter.replaceItem(advertEntity.getPosition(), data.get(j));
                                }
                            }

                        }

                        @Override
                        public void onADReqFailed(String errorStr) {

                            AdvPullReport pullReport = new AdvPullReport();
                            pullReport.setPullNum(entry.getValue().size());
                            pullReport.setAdvpositionid(entry.getKey());
                            pullReport.setImporttype("native_video_detail");
                            pullReport.setAd_type_name("zhongguan");
                            pullReport.setAdname("中关sdk");
                            pullReport.setAds_name("中关");
                            pullReport.setScene("");
                            pullReport.setEvent("adpull_req_failed");
                            pullReport.setErrMsg(errorStr);
                            pullReport.setClickcount(0);
                            AdReportApi.uploadAdvPullReport(pullReport);

                            // Unlike the other providers, a non-numeric sceneid is caught here,
                            // and the slots just stay unfilled.
                            try {
                                if(Integer.parseInt(entry.getValue().get(0).getSceneid())==9){
                                    if (ad_config_scene9!=null) {
                                        loadAdsForProvider(songsMap, ad_config_scene9);
                                    }
                                }
                                else if(Integer.parseInt(entry.getValue().get(0).getSceneid())==8){
                                    if (ad_config_scene8!=null) {
                                        loadAdsForProvider(songsMap, ad_config_scene8);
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
     * The Baidu request sends page title, content category, label and user sex from MyApplication
     * but no ad count. The slot count is only used to check whether the result covered every slot.
     */
    public void fillBaiduAds(final Map<String, List<AdvertEntity>> songsMap) {

        for (final Map.Entry<String, List<AdvertEntity>> entry : songsMap.entrySet()) {
            AdvPullReport pullReport = new AdvPullReport();
            pullReport.setPullNum(entry.getValue().size());
            pullReport.setAdvpositionid(entry.getKey());
            pullReport.setImporttype("native_video_detail");
            pullReport.setAd_type_name("bd_sdk");
            pullReport.setAdname("百度sdk");
            pullReport.setAds_name("百度");
            pullReport.setScene("");
            // The click count is read from MyApplication's Baidu counter again for every report,
            // so each report carries the value at that moment.
            pullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
            AdReportApi.uploadAdvPullReport(pullReport);
            ats.EG().b(mContext, entry.getValue().get(0).getAd_appid(), entry.getKey(),
                    MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(), new asz.b<List<att>>() {
                        @Override
                        public void onADReqSuccess(List<att> data) {
                            AdvPullReport pullReport = new AdvPullReport();
                            pullReport.setPullNum(entry.getValue().size());
                            pullReport.setAdvpositionid(entry.getKey());
                            pullReport.setImporttype("native_video_detail");
                            pullReport.setAd_type_name("bd_sdk");
                            pullReport.setAdname("百度sdk");
                            pullReport.setAds_name("百度");
                            pullReport.setScene("");
                            pullReport.setEvent("adpull_req_success");
                            pullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                            AdReportApi.uploadAdvPullReport(pullReport);
                            if (data.size()<entry.getValue().size()) {
                                for (int j = 0; j < data.size(); j++) {
                                    AdvertEntity advertEntity = entry.getValue().get(j);
                                    att ad = data.get(j);
                                    // Display fields of the slot are copied onto the returned ad,
                                    // so it shows the same index, time, read count, hot flag and
                                    // picture mode as the slot it replaces.
                                    ad.setIndex(advertEntity.getIndex());
                                    ad.setAd_time(advertEntity.getAd_time());
                                    ad.setReadcount(advertEntity.getReadcount());
                                    ad.setIs_hot(advertEntity.getIs_hot());
                                    ad.dx(advertEntity.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                        ad.setAppId(advertEntity.getAd_appid());
                                    }
                                    adapter.replaceItem(advertEntity.getPosition(), ad);
                                }
                                // The leftover map has a single key, the same position id, and is
                                // never empty here because data.size() is below the slot count.
                                // Each further round uploads its own pull report.
                                Map<String, List<AdvertEntity>> fackSongsMap=new HashMap<>();
                                List<AdvertEntity> advertList=new ArrayList<>();
                                for (int j = data.size(); j <entry.getValue().size() ; j++) {
                                    advertList.add(entry.getValue().get(j));
                                }

                                fackSongsMap.put(entry.getKey(),advertList);

                                // request the missing slots from Baidu again
                                fillBaiduAds(fackSongsMap);
                            } else {
                                for (int j = 0; j < entry.getValue().size(); j++) {
                                    AdvertEntity advertEntity = entry.getValue().get(j);
                                    att ad = data.get(j);
                                    ad.setIndex(advertEntity.getIndex());
                                    ad.setAd_time(advertEntity.getAd_time());
                                    ad.setReadcount(advertEntity.getReadcount());
                                    ad.setIs_hot(advertEntity.getIs_hot());
                                    ad.dx(advertEntity.getAd_pic_mode());
                                    if (!TextUtils.isEmpty(advertEntity.getAd_appid())){
                                        ad.setAppId(advertEntity.getAd_appid());
                                    }
                                    adapter.replaceItem(advertEntity.getPosition(), ad);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String errorStr) {

                            AdvPullReport pullReport = new AdvPullReport();
                            pullReport.setPullNum(entry.getValue().size());
                            pullReport.setAdvpositionid(entry.getKey());
                            pullReport.setImporttype("native_video_detail");
                            pullReport.setAd_type_name("bd_sdk");
                            pullReport.setAdname("百度sdk");
                            pullReport.setAds_name("百度");
                            pullReport.setScene("");
                            pullReport.setEvent("adpull_req_failed");
                            pullReport.setErrMsg(errorStr);
                            pullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());;
                            AdReportApi.uploadAdvPullReport(pullReport);

                            // As with the other providers, the whole incoming map goes to the
                            // scene fallback, and sceneid must parse as a number.
                            if(Integer.parseInt(entry.getValue().get(0).getSceneid())==9){
                                if (ad_config_scene9!=null) {
                                    loadAdsForProvider(songsMap,ad_config_scene9);
                                }
                            }
                            else if(Integer.parseInt(entry.getValue().get(0).getSceneid())==8){
                                if (ad_config_scene8!=null) {
                                    loadAdsForProvider(songsMap, ad_config_scene8);
                                }
                            }
                        }

                    });
        }

    }
    /**
     * Toutiao template ads. Success follows the same slot pairing and scene fallback as
     * fillNativeAds, while failure is only reported.
     */
    public void fillToutiaoAds(final Map<String, List<AdvertEntity>> songsMap) {

        // Computed once from the screen width and shared by every request in the loop.
        int dp = f.m(ScreenUtils.getScreenWidth());

        for (final Map.Entry<String, List<AdvertEntity>> entry : songsMap.entrySet()) {

            AdvPullReport pullReport = new AdvPullReport();
            pullReport.setPullNum(entry.getValue().size());
            pullReport.setAdvpositionid(entry.getKey());
            pullReport.setImporttype("native_video_detail");
            pullReport.setAd_type_name("tt_express");
            pullReport.setAdname("头条模板");
            pullReport.setAds_name("头条");
            pullReport.setScene("");
            pullReport.setClickcount(MyApplication.getAdClickCountTT_MB());;
            AdReportApi.uploadAdvPullReport(pullReport);

            Logger.infoWithTag("TAG", "头条模板请求:entry.getKey() = " + entry.getKey());
            // This call goes through EA() like fillNativeAds, but it passes the width, 0 and the
            // slot count, with the position id last.
            ats.EA().a(mContext, dp, 0, entry.getValue().size(), entry.getKey(), new asz.j<List<auk>>() {
                @Override
                public void onADReqSuccess(List<auk> data) {
                    AdvPullReport pullReport = new AdvPullReport();
                    pullReport.setPullNum(entry.getValue().size());
                    pullReport.setAdvpositionid(entry.getKey());
                    pullReport.setImporttype("native_video_detail");
                    pullReport.setAd_type_name("tt_express");
                    pullReport.setAdname("头条模板");
                    pullReport.setAds_name("头条");
                    pullReport.setScene("");
                    pullReport.setEvent("adpull_req_success");
                    pullReport.setClickcount(MyApplication.getAdClickCountTT_MB());;
                    AdReportApi.uploadAdvPullReport(pullReport);

                    if (data.size()<entry.getValue().size()) {
                        for (int j = 0; j < data.size(); j++) {
                            AdvertEntity advertEntity = entry.getValue().get(j);
                            //将返回成功的广告刷新***************
                            auk ad = data.get(j);
                            adapter.replaceItem(advertEntity.getPosition(), ad);

                        }
                        //请求不够在打底里面在请求一次****************
                        Map<String, List<AdvertEntity>> fackSongsMap=new HashMap<>();
                        List<AdvertEntity> advertList=new ArrayList<>();
                        for (int j = data.size(); j <entry.getValue().size() ; j++) {
                            advertList.add(  entry.getValue().get(j));
                        }
                        fackSongsMap.put(entry.getKey(),advertList);
                        // The scene is parsed once here. A non-numeric sceneid still throws inside
                        // the callback.
                        if(advertList.size()>0){
                            int scene=Integer.parseInt(advertList.get(0).getSceneid());
                            if(scene==9){
                                if (ad_config_scene9!=null) {
                                    loadAdsForProvider(fackSongsMap,ad_config_scene9);
                                }

                            }else if(scene==8){
                                if (ad_config_scene8!=null ) {
                                    loadAdsForProvider(fackSongsMap,ad_config_scene8);
                                }

                            }
                        }

                    } else {
                        for (int j = 0; j < entry.getValue().size(); j++) {
                            AdvertEntity advertEntity = entry.getValue().get(j);
                            auk ad = data.get(j);
                            adapter.replaceItem(advertEntity.getPosition(), ad);
                        }
                    }
                }

                // Failure only uploads the report. The slots keep their placeholders and no scene
                // fallback is tried.
                @Override
                public void onADReqFailed(String errorStr) {

                    AdvPullReport pullReport = new AdvPullReport();
                    pullReport.setPullNum(entry.getValue().size());
                    pullReport.setAdvpositionid(entry.getKey());
                    pullReport.setImporttype("native_video_detail");
                    pullReport.setAd_type_name("tt_express");
                    pullReport.setAdname("头条模板");
                    pullReport.setAds_name("头条");
                    pullReport.setScene("");
                    pullReport.setEvent("adpull_req_failed");
                    pullReport.setErrMsg(errorStr);
                    pullReport.setClickcount(MyApplication.getAdClickCountTT_MB());;
                    AdReportApi.uploadAdvPullReport(pullReport);
                }
            });

        }
    }

}
