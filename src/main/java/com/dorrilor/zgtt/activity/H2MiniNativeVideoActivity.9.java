package com.dorrilor.zgtt.activity;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.VideoAdAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.NewUserCardApi;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.dialog.CancleTipShareDialog;
import com.dorrilor.zgtt.widget.dialog.JifeiShareDialog;
import com.dorrilor.zgtt.widget.dialog.NativeADRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import com.qq.e.ads.nativ.ADSize;
import com.umeng.analytics.MobclickAgent;
import org.greenrobot.eventbus.EventBus;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Video detail screen that plays a video, inserts native ads into the list adapter, tracks watch
 * time, and handles the share and reward dialogs. The flags hasShared, isAdLoaded and isDestroyed
 * carry state from one lifecycle callback to the next.
 */
public class H2MiniNativeVideoActivity extends BaseActivity implements ame,IJkdCustomMediaController, SpringView.b {

    private VideoAdAdapter adapter;
    private int readProgress;
    private boolean canShowDialogs;
    private boolean isVideoPlaying;
    // 开始计时的时间戳（秒）
    private long readtime;
    private boolean hasShared;

    private boolean isAdLoaded;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    JifeiShareDialog jifeiShareDialog ;
    private boolean isDestroyed;
    private NativeRewardDialog nativeRewardDialog;
    private NativeADRewardDialog nativeAdRewardDialog;
    CancleTipShareDialog cancelTipDialog;


    private FloatCircleProgressContr floatCircleProgress;
    private Runnable completeTask;
    private Runnable progressRunnable;
    private Handler mHandler;

    @Override
    public void onCustomVideoTopShare() {
        shareVideo();
    }

    @Override
    public void onCustomVideoShare(String channel) {
        // Unknown channels are ignored. A null channel throws.
        if (channel.equals("wx")) {
            shareToWX();
            return;
        }
        if (channel.equals("wxpyq")) {
            shareToWXPYQ();
            return;
        }
        if (channel.equals("qq")) {
            shareToQQ();
        }
    }


    /**
     * Starts one ad request per entry of speedAds, dispatching on advert's provider code and ad
     * type. An unknown provider, or ad type "api", requests nothing. A null provider code or ad
     * type throws. Results arrive later in callbacks and are placed into the adapter by each
     * slot's position.
     */
    public void requestRenderAds(Map<String, List<AdvertEntity>> speedAds, final AdvertEntity advert) {
        if (advert.getProvider_code().equals("toutiao")) {
            if (advert.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : speedAds.entrySet()) {
                    // Every entry is requested with advert's posid and pic mode, not with the
                    // entry key. Only the count comes from the entry.
                    ats.EA().a(mContext, advert.getAd_posid(), advert.getAd_pic_mode(), entry.getValue().size(), new asz.h<List<atz>>() {
                        @Override
                        public void onADReqSuccess(final List<atz> adItems) {

                            for (int x = 0; x < adItems.size(); x++) {
                                //取相应的index 的adv
                                AdvertEntity adv = entry.getValue().get(x);
                                atz ttNativeAd = adItems.get(x);
                                ttNativeAd.setIndex(adv.getIndex());
                                ttNativeAd.setAd_time(adv.getAd_time());
                                ttNativeAd.setReadcount(adv.getReadcount());//阅读量信息
                                ttNativeAd.setIs_hot(adv.getIs_hot());//是否标注为热门的标志
                                if (ttNativeAd.EY() == 4) {
                                    ttNativeAd.Q(ttNativeAd.getAdView());
                                }
                                // The appid from the slot overrides the item's own appid only when
                                // it is non-empty. Null or "" leaves the item unchanged.
                                if (!TextUtils.isEmpty(adv.getAd_appid())) {
                                    ttNativeAd.setAppId(adv.getAd_appid());//appid支持动态配置
                                }
                                // The callback can arrive after onDestroy has set adapter to null.
                                // The check drops late results instead of throwing.
                                if (adapter != null) {
                                    adapter.setAdAtPosition(adv.getPosition(), ttNativeAd);
                                }
                            }
                        }

                        @Override
                        public void onADReqFailed(String s) {
                        }
                    });
                }
            } else if (advert.getAd_type().equals("api")) {
            }
        } else if (advert.getProvider_code().equals("gdt")) {
            if (advert.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : speedAds.entrySet()) {
                    ats.EB().a(mContext, advert.getAd_appid(), advert.getAd_posid(), entry.getValue().size(), new asz.f<List<atw>>() {
                        @Override
                        public void onADReqSuccess(final List<atw> adItems) {
                            for (int x = 0; x < adItems.size(); x++) {
                                //取相应的index 的adv
                                AdvertEntity adv = entry.getValue().get(x);
                                atw gdtAdItem = adItems.get(x);
                                gdtAdItem.setIndex(adv.getIndex());
                                gdtAdItem.setAd_time(adv.getAd_time());
                                gdtAdItem.setReadcount(adv.getReadcount());
                                gdtAdItem.setIs_hot(adv.getIs_hot());

                                if (!TextUtils.isEmpty(adv.getAd_appid())) {
                                    gdtAdItem.setAppId(adv.getAd_appid());//appid支持动态配置
                                }

                                if (adapter != null) {
                                    adapter.setAdAtPosition(adv.getPosition(), gdtAdItem);
                                }
                            }
                        }

                        @Override
                        public void onADClick(List<atw> adItems) {
                        }

                        @Override
                        public void onADShow(List<atw> adItems) {
                        }

                        @Override
                        public void onADReqFailed(String s) {
                        }
                    });
                }
            } else if (advert.getAd_type().equals("api")) {
            }
        } else if (advert.getProvider_code().equals("baidu")) {
            if (advert.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : speedAds.entrySet()) {
                    // This first report is sent before the request and has no event set. A second
                    // report with a success or failed event follows from the callback, so each
                    // entry produces two reports.
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(advert.getAd_posid());
                    advPullReport.setImporttype("h2_video_detail_mini_render");
                    advPullReport.setAd_type_name("bd_sdk");
                    advPullReport.setAdname("百度sdk");
                    advPullReport.setAds_name("百度");
                    advPullReport.setScene("");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    // Page title, content category, label and user sex are read from MyApplication
                    // once, when the request is built, not when the callback fires.
                    ats.EG().b(mContext, advert.getAd_appid(), advert.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                            new asz.b<List<att>>() {
                                @Override
                                public void onADReqSuccess(final List<att> adItems) {

                                    // 上报拉取成功
                                    AdvPullReport advPullReport1 = new AdvPullReport();
                                    advPullReport1.setPullNum(entry.getValue().size());
                                    advPullReport1.setAdvpositionid(advert.getAd_posid());
                                    advPullReport1.setImporttype("h2_video_detail_mini_render");
                                    advPullReport1.setAd_type_name("bd_sdk");
                                    advPullReport1.setAdname("百度sdk");
                                    advPullReport1.setAds_name("百度");
                                    advPullReport1.setScene("");
                                    advPullReport1.setEvent("adpull_req_success");
                                    advPullReport1.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(advPullReport1);

                                    for (int x = 0; x < adItems.size(); x++) {
                                        //取相应的index 的adv
                                        AdvertEntity adv = entry.getValue().get(x);
                                        att brandAdItem = adItems.get(x);
                                        brandAdItem.setIndex(adv.getIndex());
                                        brandAdItem.setAd_time(adv.getAd_time());
                                        brandAdItem.setReadcount(adv.getReadcount());
                                        brandAdItem.setIs_hot(adv.getIs_hot());
                                        // The pic mode is applied per item, after the slot fields
                                        // are copied.
                                        brandAdItem.dx(advert.getAd_pic_mode());

                                        if (!TextUtils.isEmpty(adv.getAd_appid())) {
                                            brandAdItem.setAppId(adv.getAd_appid());//appid支持动态配置
                                        }

                                        if (adapter != null) {
                                            adapter.setAdAtPosition(adv.getPosition(), brandAdItem);
                                        }
                                    }
                                }

                                @Override
                                public void onADReqFailed(String s) {
                                    // 上报拉取失败
                                    AdvPullReport advPullReport2 = new AdvPullReport();
                                    advPullReport2.setPullNum(entry.getValue().size());
                                    advPullReport2.setAdvpositionid(advert.getAd_posid());
                                    advPullReport2.setImporttype("h2_video_detail_mini_render");
                                    advPullReport2.setAd_type_name("bd_sdk");
                                    advPullReport2.setAdname("百度sdk");
                                    advPullReport2.setAds_name("百度");
                                    advPullReport2.setScene("");
                                    advPullReport2.setEvent("adpull_req_failed");
                                    advPullReport2.setErrMsg(s);
                                    advPullReport2.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(advPullReport2);
                                }
                            });
                }
            } else if (advert.getAd_type().equals("api")) {

            }
        } else if (advert.getProvider_code().equals("baidu_ai")) {
            if (advert.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : speedAds.entrySet()) {
                    // Logs the entry key and how many ads were asked for, so the returned count
                    // logged on success can be compared against it.
                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据---------" + entry.getKey() + "----------------size" + entry.getValue().size());
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(advert.getAd_posid());
                    advPullReport.setImporttype("h2_video_detail_mini_render");
                    advPullReport.setAd_type_name("bd_ai");
                    advPullReport.setAdname("百度ai");
                    advPullReport.setAds_name("百度");
                    advPullReport.setScene("");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    ats.EG().d(mContext, advert.getAd_appid(), advert.getAd_posid(), MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(), MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                            new asz.b<List<att>>() {
                                @Override
                                public void onADReqSuccess(final List<att> adItems) {
                                    // 上报拉取成功
                                    AdvPullReport advPullReport1 = new AdvPullReport();
                                    advPullReport1.setPullNum(entry.getValue().size());
                                    advPullReport1.setAdvpositionid(advert.getAd_posid());
                                    advPullReport1.setImporttype("h2_video_detail_mini_render");
                                    advPullReport1.setAd_type_name("bd_ai");
                                    advPullReport1.setAdname("百度ai");
                                    advPullReport1.setAds_name("百度");
                                    advPullReport1.setScene("");
                                    advPullReport1.setEvent("adpull_req_success");
                                    advPullReport1.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(advPullReport1);
                                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据数据返回---------" + adItems.size());
                                    for (int x = 0; x < adItems.size(); x++) {
                                        //取相应的index 的adv
                                        AdvertEntity adv = entry.getValue().get(x);
                                        att brandAdItem = adItems.get(x);
                                        brandAdItem.setIndex(adv.getIndex());
                                        brandAdItem.setAd_time(adv.getAd_time());
                                        brandAdItem.setReadcount(adv.getReadcount());
                                        brandAdItem.setIs_hot(adv.getIs_hot());
                                        brandAdItem.dx(advert.getAd_pic_mode());

                                        if (!TextUtils.isEmpty(adv.getAd_appid())) {
                                            brandAdItem.setAppId(adv.getAd_appid());//appid支持动态配置
                                        }

                                        if (adapter != null) {
                                            adapter.setAdAtPosition(adv.getPosition(), brandAdItem);
                                        }
                                    }
                                }

                                @Override
                                public void onADReqFailed(String s) {
                                    // 上报拉取失败
                                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据---------" + s);
                                    AdvPullReport advPullReport2 = new AdvPullReport();
                                    advPullReport2.setPullNum(entry.getValue().size());
                                    advPullReport2.setAdvpositionid(advert.getAd_posid());
                                    advPullReport2.setImporttype("h2_video_detail_mini_render");
                                    advPullReport2.setAd_type_name("bd_ai");
                                    advPullReport2.setAdname("百度ai");
                                    advPullReport2.setAds_name("百度");
                                    advPullReport2.setScene("");
                                    advPullReport2.setEvent("adpull_req_failed");
                                    advPullReport2.setErrMsg(s);
                                    advPullReport2.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(advPullReport2);
                                }
                            });
                }
            }
        } else if (advert.getProvider_code().equals("gdt_express")) {
            for (final Map.Entry<String, List<AdvertEntity>> entry : speedAds.entrySet()) {
                // Template ads are sized to full width, with height set by the SDK.
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(entry.getValue().size());
                advPullReport.setAdvpositionid(advert.getAd_posid());
                advPullReport.setImporttype("h2_video_detail_mini_render");
                advPullReport.setAd_type_name("gdt_express");
                advPullReport.setAdname("广点通模板");
                advPullReport.setAds_name("广点通");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                // The appid is taken from the first slot of the entry, and the entry key is passed
                // as the position id. An empty slot list throws here, so every entry must hold at
                // least one slot.
                ats.EB().a(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(),
                        new asz.f<List<auf>>() {
                            @Override
                            public void onADReqSuccess(final List<auf> adItems) {

                                AdvPullReport advPullReport1 = new AdvPullReport();
                                advPullReport1.setPullNum(entry.getValue().size());
                                advPullReport1.setAdvpositionid(advert.getAd_posid());
                                advPullReport1.setImporttype("h2_video_detail_mini_render");
                                advPullReport1.setAd_type_name("gdt_express");
                                advPullReport1.setAdname("广点通模板");
                                advPullReport1.setAds_name("广点通");
                                advPullReport1.setScene("");
                                advPullReport1.setEvent("adpull_req_success");
                                advPullReport1.setClickcount(MyApplication.getAdClickCountGDT_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport1);
                                for (int x = 0; x < adItems.size(); x++) {
                                    //取相应的index 的adv
                                    AdvertEntity adv = entry.getValue().get(x);
                                    auf gdtExpressAd = adItems.get(x);

                                    if (adapter != null) {
                                        adapter.setAdAtPosition(adv.getPosition(), gdtExpressAd);
                                    }
                                }
                            }

                            @Override
                            public void onADClick(List<auf> adItems) {
                            }

                            @Override
                            public void onADShow(List<auf> adItems) {
                            }

                            @Override
                            public void onADReqFailed(String s) {

                                AdvPullReport advPullReport2 = new AdvPullReport();
                                advPullReport2.setPullNum(entry.getValue().size());
                                advPullReport2.setAdvpositionid(advert.getAd_posid());
                                advPullReport2.setImporttype("h2_video_detail_mini_render");
                                advPullReport2.setAd_type_name("gdt_express");
                                advPullReport2.setAdname("广点通模板");
                                advPullReport2.setAds_name("广点通");
                                advPullReport2.setScene("");
                                advPullReport2.setEvent("adpull_req_failed");
                                advPullReport2.setErrMsg(s);
                                advPullReport2.setClickcount(MyApplication.getAdClickCountGDT_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport2);

                            }
                        });
            }
        } else if (advert.getProvider_code().equals("kuaishou")) {
            for (final Map.Entry<String, List<AdvertEntity>> entry : speedAds.entrySet()) {
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(entry.getValue().size());
                advPullReport.setAdvpositionid(advert.getAd_posid());
                advPullReport.setImporttype("h2_video_detail_mini_render");
                advPullReport.setAd_type_name("kuaishou");
                advPullReport.setAdname("快手信息流");
                advPullReport.setAds_name("快手");
                advPullReport.setScene("");
                // This pre-request report reads the GDT_MB click count and advert's posid. The
                // callback reports below read the KS_MB count, use the entry key as position id,
                // and use import type "h2_video_detail_mini". So the three reports for one entry
                // do not share the same field values.
                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                // Same precondition as the "gdt_express" branch: the entry's slot list must not be
                // empty.
                ats.EC().a(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(),
                        new asz.k<List<auh>>() {
                            @Override
                            public void onADReqSuccess(final List<auh> adItems) {

                                AdvPullReport advPullReport1 = new AdvPullReport();
                                advPullReport1.setPullNum(entry.getValue().size());
                                advPullReport1.setAdvpositionid(entry.getKey());
                                advPullReport1.setImporttype("h2_video_detail_mini");
                                advPullReport1.setAd_type_name("kuaishou");
                                advPullReport1.setAdname("快手信息流");
                                advPullReport1.setAds_name("快手");
                                advPullReport1.setScene("");
                                advPullReport1.setEvent("adpull_req_success");
                                advPullReport1.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport1);

                                for (int x = 0; x < adItems.size(); x++) {
                                    //取相应的index 的adv
                                    AdvertEntity adv = entry.getValue().get(x);
                                    auh ksFeedAdHolder = adItems.get(x);

                                    if (adapter != null) {
                                        adapter.setAdAtPosition(adv.getPosition(), ksFeedAdHolder);
                                    }
                                }
                            }

                            @Override
                            public void onADReqFailed(String s) {

                                AdvPullReport advPullReport2 = new AdvPullReport();
                                advPullReport2.setPullNum(entry.getValue().size());
                                advPullReport2.setAdvpositionid(entry.getKey());
                                advPullReport2.setImporttype("h2_video_detail_mini");
                                advPullReport2.setAd_type_name("kuaishou");
                                advPullReport2.setAdname("快手信息流");
                                advPullReport2.setAds_name("快手");
                                advPullReport2.setScene("");
                                advPullReport2.setEvent("adpull_req_failed");
                                advPullReport2.setErrMsg(s);
                                advPullReport2.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport2);
                            }
                        });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NativeVideoPage");
        // Gyroscope listening is paired with the unregister in onStop, so it runs only while the
        // screen is visible.
        if (sensorManager != null && sensorListener != null) {
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_UI);
        }
        // Dialogs may be shown only between onResume and onPause/onStop/onDestroy, which all clear
        // this flag.
        canShowDialogs = true;
        // Player errors are caught so that a failure here does not abort the rest of onResume.
        try {
            cn.jzvd.g jzv = cn.jzvd.h.hl();
            // Playback resumes only when a current player exists and its state is not 1. Otherwise
            // it stays paused.
            if ((jzv != null) && (jzv.currentState != 1)){
                cn.jzvd.g.goOnPlayOnResume();
            } else {
                cn.jzvd.g.goOnPlayOnPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is cleared before submitting, so a read-progress submission happens once per
        // time the flag is set.
        if (isDestroyed) {
            isDestroyed = false;
            submitReadProfit(readProgress, 1);
        }
        if (adapter != null) {
            adapter.resumeVideo();
        }

        // This is set in onStop only after a share. Returning from the share target shows the
        // new-user card once, and clearing the flag first prevents a repeat on later resumes.
        if (isAdLoaded) {
            isAdLoaded = false;
            NewUserCardApi.getInstance().showNewUserCard(this);

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NativeVideoPage");
        canShowDialogs = false;
        isVideoPlaying = true;
        try {
            // Removing pending runnables stops the completion and progress tasks from firing while
            // the screen is not in front. If mHandler is still null, the exception is caught and
            // the player is not paused.
            mHandler.removeCallbacks(completeTask);
            mHandler.removeCallbacks(progressRunnable);
            cn.jzvd.g.goOnPlayOnPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        canShowDialogs = false;
        // Converts a finished share into a pending new-user card for the next onResume.
        if (hasShared) {
            hasShared = false;
            isAdLoaded = true;
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    private void accumulateVideoTime() {
        try {
            // readtime is in seconds, so the difference is in seconds. For example, readtime 1000
            // and currentTimeMillis 1060000 give 1060 − 1000 = 60 seconds added.
            long temp = System.currentTimeMillis() / 1000 - readtime;
            SimpleDateFormat sim = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            // The row is looked up by today's date formatted as yyyyMMdd, in the default time
            // zone. If no row exists, the elapsed time is not recorded.
            Tab_UserTime time = JkdDBManager.
                    getInstance().
                    dbFindUserTime(sim.format(new Date()));
            if (time != null) {
                long totalTime = time.getTodayVideoTime();
                totalTime += temp;
                JkdDBManager.getInstance().updateVideoTime(totalTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Watch time and readProgress are saved only on an explicit finish(). If the system
        // destroys the activity without calling finish(), neither is saved.
        accumulateVideoTime();
        SpUtils.putInt(MyApplication.getAppContext(), "sp_video_read_time", readProgress);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs inside one try block, so an exception skips every cleanup step after it,
        // including the EventBus unregister.
        super.onDestroy();
        canShowDialogs = false;
        try {
            mHandler.removeCallbacks(completeTask);
            mHandler.removeCallbacks(progressRunnable);
            cn.jzvd.g.releaseAllVideos();
            // Called at the same point as releasing all players, before the dialogs and adapter
            // are cleared.
            ats.EH();
            if (nativeAdRewardDialog != null) {
                // Allowing state loss avoids an exception when state has already been saved by the
                // time the activity is destroyed.
                nativeAdRewardDialog.dismissAllowingStateLoss();
                nativeAdRewardDialog = null;
            }
            if (nativeRewardDialog != null) {
                nativeRewardDialog.dismissAllowingStateLoss();
                nativeRewardDialog = null;
            }
            if (floatCircleProgress != null) {
                floatCircleProgress.closePopWindow();
            }
            if (adapter != null) {
                adapter.stopVideo();
                // Nulling the adapter makes ad callbacks that arrive late skip placement (see the
                // adapter checks in requestRenderAds).
                adapter = null;
            }
            // The isRegistered guard makes the unregister call only when this activity is actually
            // registered.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirming stores 1 under "sp_cancle_tip_type" and closes the share dialog as well.
     * Cancelling closes only this tip.
     */
    public void showCancelTipDialog() {
        cancelTipDialog = new CancleTipShareDialog(H2MiniNativeVideoActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Only the tip dialog closes here. The share dialog stays open.
                    case R.id.cancle_but:
                        if (cancelTipDialog != null) {
                            cancelTipDialog.dismiss();
                        }
                        break;
                    case R.id.sure_but:
                        if (cancelTipDialog != null) {
                            cancelTipDialog.dismiss();
                        }
                        SpUtils.putInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 1);
                        if (jifeiShareDialog != null) {
                            jifeiShareDialog.dismiss();
                        }
                        break;
                }
            }
        });
        cancelTipDialog.show();
    }
}
