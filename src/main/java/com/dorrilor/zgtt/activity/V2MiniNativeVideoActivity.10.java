package com.dorrilor.zgtt.activity;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import cn.jzvd.Jzvd;
import cn.jzvd.h;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.dorrilor.zgtt.adapter.VideoAdAdapter3;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.NewUserCardApi;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.dialog.NativeADRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.dialog.UserIsRegDialog;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import com.qq.e.ads.nativ.ADSize;
import com.umeng.analytics.MobclickAgent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

public class V2MiniNativeVideoActivity extends BaseActivity implements
        ame, IJkdCustomMediaController, SpringView.b {

    // Video
    private int videoReadTime;
    private Handler mHandler;
    private Runnable progressRunnable;
    private Runnable playCompleteRunnable;

    // Data
    private VideoAdAdapter3 adapter;


    /**
     * Start of reading, in seconds since the epoch; recordReadTime subtracts it from the current
     * time.
     */
    private long readtime;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;


    /**
     * Set true only in onResume; every later lifecycle step sets it back to false.
     */
    private boolean canShowDialog;
    private boolean paused; // 页面是否暂停
    private boolean pendingRewardCheck; // onResume 时需要检查新用户卡片
    private boolean pendingAwardRefresh; // onResume 时需要刷新奖励

    /**
     * onStop turns this flag into pendingRewardCheck and clears it, so the check waits until the
     * page is resumed.
     */
    private boolean dialogOpened;

    private RelativeLayout detailFloatingLayout;
    private FloatCircleProgressContr floatCircleProgress;

    private NativeRewardDialog rewardDialog;
    private NativeADRewardDialog adRewardDialog;

    @Override
    public void onCustomVideoTopShare() {
        // A user with login-to-share at 0 and is_tourists at 0 gets the registration dialog. Every
        // other user reaches the same phone check as the branches below: if sharing requires a
        // bound phone and none is bound, the bind dialog shows; otherwise the share dialog opens.
        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
            if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                UserIsRegDialog mUserIsRegDialog = new UserIsRegDialog(this, this, 0);
                mUserIsRegDialog.show();
            } else {
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        // 显示绑定手机号弹窗
                        showBindPhoneDialog("");
                    } else {
                        showShareDialog();
                    }
                } else {
                    showShareDialog();
                }
            }
        } else if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                // 显示绑定手机号弹窗
                showBindPhoneDialog("");
            } else {
                showShareDialog();
            }
        } else {
            showShareDialog();
        }

    }

    /**
     * 分享
     */
    @Override
    public void onCustomVideoShare(String shareType) {
        // shareType must not be null. Values other than these three are ignored.
        if (shareType.equals("wx")) {
            shareToWX();
        } else if (shareType.equals("wxpyq")) {
            shareToWXPYQ();
        } else if (shareType.equals("qq")) {
            shareToQQ();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NativeVideoPage");

        if (sensorManager != null && sensorListener != null) {
            // The listener is registered on every resume but unregistered only in onStop, so it
            // stays active while the page is paused but still visible.
            sensorManager.registerListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                    SensorManager.SENSOR_DELAY_UI);
        }

        // Dialogs may be shown only between onResume and the next onPause, onStop or onDestroy.
        canShowDialog = true;
        // Player errors are swallowed here so that the pending award and reward checks below still
        // run on every resume.
        try {
            Jzvd jzvd = h.hl();
            // Any player state other than 1 resumes playback. A null player or state 1 goes
            // through the pause path instead, so playback is not restarted from that state.
            if (jzvd != null && jzvd.currentState != 1) {
                Jzvd.goOnPlayOnResume();
            } else {
                Jzvd.goOnPlayOnPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (pendingAwardRefresh) {
            // The flag is cleared before the request, so each time it is set it yields exactly one
            // fee request, even if onResume runs again.
            pendingAwardRefresh = false;
            requestVideoFee(videoReadTime, 1);
        }

        if (pendingRewardCheck) {
            // The flag is cleared first, so the new-user card is shown at most once per stop and
            // resume cycle.
            pendingRewardCheck = false;
            NewUserCardApi.getInstance().showNewUserCard(V2MiniNativeVideoActivity.this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NativeVideoPage");

        canShowDialog = false;
        paused = true; // 标记页面已暂停
        try {
            // Pending progress and completion callbacks are dropped so they cannot fire while the
            // page is out of the foreground. They are removed again in onDestroy.
            mHandler.removeCallbacks(playCompleteRunnable);
            mHandler.removeCallbacks(progressRunnable);
            Jzvd.goOnPlayOnPause();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        canShowDialog = false;

        // 停止时若 dialogOpened 已标记，则在 onResume 时检查新用户卡片
        if (dialogOpened) {
            dialogOpened = false;
            pendingRewardCheck = true;
        }

        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    private void recordReadTime() {
        try {
            long endTime = System.currentTimeMillis() / 1000;
            // Both values are in seconds since the epoch. For example, a start of 1000 s and an
            // end of 1090 s adds 90 s to today's video time.
            long readTime = endTime - readtime;
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyyMMdd", Locale.CHINA);
            Date curDate = new Date();
            // The day key is eight digits, year then month then day, in the device's default time
            // zone. A session that spans midnight is credited entirely to the day on which it
            // ends.
            String today = sdf.format(curDate);
            Tab_UserTime userTime = JkdDBManager.getInstance()
                    .dbFindUserTime(today);

            // Without a row for today, the elapsed time is dropped rather than stored.
            if (userTime != null) {
                long todayVideoTime = userTime.getTodayVideoTime() + readTime;
                JkdDBManager.getInstance().updateVideoTime(todayVideoTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleBackPress() {
        // While the floating detail layout is visible, a back press only hides it and remembers
        // that it has been shown; the page stays open.
        if(detailFloatingLayout.getVisibility() == View.VISIBLE) {
            SpUtils.putBoolean(MyApplication.getAppContext(),"sp_have_show_detail_floating_layout",true);
            detailFloatingLayout.setVisibility(View.GONE);
            return;
        }
        // The -1 default means a missing registration flag never counts as a new user. The
        // unclaimed-award dialog appears only for a stored 0 when no first award has been received
        // yet.
        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0
                && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
            showUnAwardBackDialog();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // Read time is recorded here rather than in onPause or onDestroy, so it covers every exit
        // that goes through finish(), including the back-press path. The running videoReadTime is
        // persisted before the activity goes away.
        recordReadTime();
        SpUtils.putInt(MyApplication.getAppContext(), "sp_video_read_time", videoReadTime);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        canShowDialog = false;

        // Callbacks are removed before the videos are released, so no queued runnable reaches a
        // released player. An exception in any step skips every cleanup step after it.
        try {
            mHandler.removeCallbacks(playCompleteRunnable);
            mHandler.removeCallbacks(progressRunnable);
            Jzvd.releaseAllVideos();
            ats.EH();

            // 销毁 Dialog
            if (adRewardDialog != null) {
                // Instance state may already be saved at this point, so the dismiss must allow
                // state loss. The references are cleared so the dialogs are not held past
                // destruction.
                adRewardDialog.dismissAllowingStateLoss();
                adRewardDialog = null;
            }
            if (rewardDialog != null) {
                rewardDialog.dismissAllowingStateLoss();
                rewardDialog = null;
            }
            if (floatCircleProgress != null) {
                floatCircleProgress.closePopWindow();
            }
            if (adapter != null) {
                adapter.destroyAds();
            }
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 渲染广告
     *
     * @param advertMap
     */
    public void renderAdvertMap(final Map<String, List<AdvertEntity>> advertMap, final AdvertEntity advertEntity) {
        // advertEntity alone selects the provider code and ad type. Each map entry is requested
        // separately: its key is the position id used in the reports, and its list holds the slots
        // to fill, so the requested count equals the list size.
        if (advertEntity.getProvider_code().equals("toutiao")) {
            if (advertEntity.getAd_type().equals("sdk")) {
                // The entry is final because the callback runs after the loop has moved on and
                // still needs this entry's slots. Every entry here is requested with the same
                // position id, taken from advertEntity.
                for (final Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
                    ats.EA().a(mContext,
                            advertEntity.getAd_posid(),
                            advertEntity.getAd_pic_mode(),
                            entry.getValue().size(),
                            new asz.h<List<atz>>() {
                                @Override
                                public void onADReqSuccess(List<atz> ads) {
                                    for (int i = 0; i < ads.size(); i++) {
                                        // The i-th returned ad is matched to the i-th requested
                                        // slot of this entry and takes that slot's index, ad time,
                                        // read count and hot flag before it is placed at the
                                        // slot's position. When fewer ads come back than were
                                        // requested, the trailing slots get no ad.
                                        AdvertEntity adEntity = entry.getValue().get(i);
                                        atz ttNativeAd = ads.get(i);
                                        ttNativeAd.setIndex(adEntity.getIndex());
                                        ttNativeAd.setAd_time(adEntity.getAd_time());
                                        ttNativeAd.setReadcount(adEntity.getReadcount());
                                        ttNativeAd.setIs_hot(adEntity.getIs_hot());
                                        if (ttNativeAd.EY() == 4) {
                                            ttNativeAd.Q(ttNativeAd.getAdView());
                                        }
                                        // A per-slot app id replaces the ad's own only when the
                                        // per-slot value is non-empty.
                                        if(!TextUtils.isEmpty(adEntity.getAd_appid())){
                                            ttNativeAd.setAppId(adEntity.getAd_appid());
                                        }
                                        adapter.addAdAt(adEntity.getPosition(), ttNativeAd);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String errorMsg) {
                                }
                            });
                }
            } else if (advertEntity.getAd_type().equals("api")) {

            }
        } else if (advertEntity.getProvider_code().equals("gdt")) {
            if (advertEntity.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
                    ats.EB().a(mContext,
                            advertEntity.getAd_appid(),
                            advertEntity.getAd_posid(),
                            entry.getValue().size(),
                            new asz.f<List<atw>>() {
                                @Override
                                public void onADReqSuccess(List<atw> ads) {
                                    for (int i = 0; i < ads.size(); i++) {
                                        AdvertEntity adEntity = entry.getValue().get(i);
                                        atw gdtNativeAd = ads.get(i);
                                        gdtNativeAd.setIndex(adEntity.getIndex());
                                        gdtNativeAd.setAd_time(adEntity.getAd_time());
                                        gdtNativeAd.setReadcount(adEntity.getReadcount());
                                        gdtNativeAd.setIs_hot(adEntity.getIs_hot());
                                        if(!TextUtils.isEmpty(adEntity.getAd_appid())){
                                            gdtNativeAd.setAppId(adEntity.getAd_appid());
                                        }
                                        adapter.addAdAt(adEntity.getPosition(), gdtNativeAd);
                                    }
                                }

                                @Override
                                public void onADClick(List<atw> ads) {
                                }

                                @Override
                                public void onADReqFailed(String errorMsg) {
                                }

                                @Override
                                public void onADShow(List<atw> ads) {
                                }
                            });
                }
            } else if (advertEntity.getAd_type().equals("api")) {

            }
        } else if (advertEntity.getProvider_code().equals("baidu")) {
            if (advertEntity.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
                    // Each pull produces two reports. The first is sent before the request with no
                    // event set; the second is sent from the callback with adpull_req_success or
                    // adpull_req_failed. Both report the requested count, not the number of ads
                    // returned.
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_render");
                    advPullReport.setAd_type_name("bd_sdk");
                    advPullReport.setAdname("百度sdk");
                    advPullReport.setAds_name("百度");
                    advPullReport.setScene("");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                    AdReportApi.uploadAdvPullReport(advPullReport);

                    ats.EG().b(mContext,
                            advertEntity.getAd_appid(),
                            advertEntity.getAd_posid(),
                            MyApplication.getPAGE_TITLE(),
                            MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(),
                            MyApplication.getUSER_SEX(),
                            new asz.b<List<att>>() {
                                @Override
                                public void onADReqSuccess(List<att> ads) {

                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry.getValue().size());
                                    advPullReport.setAdvpositionid(entry.getKey());
                                    advPullReport.setImporttype("native_video_detail_mini_render");
                                    advPullReport.setAd_type_name("bd_sdk");
                                    advPullReport.setAdname("百度sdk");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_success");
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(advPullReport);

                                    for (int i = 0; i < ads.size(); i++) {
                                        AdvertEntity adEntity = entry.getValue().get(i);
                                        att bdNativeAd = ads.get(i);
                                        bdNativeAd.setIndex(adEntity.getIndex());
                                        bdNativeAd.setAd_time(adEntity.getAd_time());
                                        bdNativeAd.setReadcount(adEntity.getReadcount());
                                        bdNativeAd.setIs_hot(adEntity.getIs_hot());
                                        bdNativeAd.dx(advertEntity.getAd_pic_mode());

                                        if(!TextUtils.isEmpty(adEntity.getAd_appid())){
                                            bdNativeAd.setAppId(adEntity.getAd_appid());
                                        }

                                        adapter.addAdAt(adEntity.getPosition(), bdNativeAd);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String errorMsg) {
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry.getValue().size());
                                    advPullReport.setAdvpositionid(entry.getKey());
                                    advPullReport.setImporttype("native_video_detail_mini_render");
                                    advPullReport.setAd_type_name("bd_sdk");
                                    advPullReport.setAdname("百度sdk");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_failed");
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_ZXR());
                                    AdReportApi.uploadAdvPullReport(advPullReport);
                                }
                            });
                }
            } else if (advertEntity.getAd_type().equals("api")) {

            }
        } else if (advertEntity.getProvider_code().equals("baidu_ai")) { // 百度 智能优选
            if (advertEntity.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据---------" + entry.getKey() + "----------------size" + entry.getValue().size());
                    AdvPullReport advPullReport = new AdvPullReport();
                    advPullReport.setPullNum(entry.getValue().size());
                    advPullReport.setAdvpositionid(entry.getKey());
                    advPullReport.setImporttype("native_video_detail_mini_render");
                    advPullReport.setAd_type_name("bd_ai");
                    advPullReport.setAdname("百度ai");
                    advPullReport.setAds_name("百度");
                    advPullReport.setScene("");
                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                    AdReportApi.uploadAdvPullReport(advPullReport);
                    ats.EG().d(mContext,
                            advertEntity.getAd_appid(),
                            advertEntity.getAd_posid(),
                            MyApplication.getPAGE_TITLE(),
                            MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(),
                            MyApplication.getUSER_SEX(),
                            new asz.b<List<att>>() {
                                @Override
                                public void onADReqSuccess(List<att> ads) {
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry.getValue().size());
                                    advPullReport.setAdvpositionid(entry.getKey());
                                    advPullReport.setImporttype("native_video_detail_mini_render");
                                    advPullReport.setAd_type_name("bd_ai");
                                    advPullReport.setAdname("百度ai");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_success");
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(advPullReport);

                                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据数据返回---------" + ads.size());
                                    for (int i = 0; i < ads.size(); i++) {

                                        AdvertEntity adEntity = entry.getValue().get(i);
                                        att bdNativeAd = ads.get(i);
                                        bdNativeAd.setIndex(adEntity.getIndex());
                                        bdNativeAd.setAd_time(adEntity.getAd_time());
                                        bdNativeAd.setReadcount(adEntity.getReadcount());
                                        bdNativeAd.setIs_hot(adEntity.getIs_hot());
                                        bdNativeAd.dx(advertEntity.getAd_pic_mode());
                                        if(!TextUtils.isEmpty(adEntity.getAd_appid())){
                                            bdNativeAd.setAppId(adEntity.getAd_appid());
                                        }
                                        adapter.addAdAt(adEntity.getPosition(), bdNativeAd);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String errorMsg) {
                                    Logger.errorWithTag("V2NativeVideoActivity", "百度智能优选打底请求数据---------" + errorMsg);
                                    AdvPullReport advPullReport = new AdvPullReport();
                                    advPullReport.setPullNum(entry.getValue().size());
                                    advPullReport.setAdvpositionid(entry.getKey());
                                    advPullReport.setImporttype("native_video_detail_mini_render");
                                    advPullReport.setAd_type_name("bd_ai");
                                    advPullReport.setAdname("百度ai");
                                    advPullReport.setAds_name("百度");
                                    advPullReport.setScene("");
                                    advPullReport.setEvent("adpull_req_failed");
                                    advPullReport.setClickcount(MyApplication.getAdClickCountBD_MB());
                                    AdReportApi.uploadAdvPullReport(advPullReport);
                                }
                            });
                }
            }
        } else if (advertEntity.getProvider_code().equals("gdt_express")) {  // 广点通模板
            // This provider code is requested whatever the ad type is.
            for (final Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(entry.getValue().size());
                advPullReport.setAdvpositionid(entry.getKey());
                advPullReport.setImporttype("native_video_detail_mini_render");
                advPullReport.setAd_type_name("gdt_express");
                advPullReport.setAdname("广点通模板");
                advPullReport.setAds_name("广点通");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                // Full width with automatic height lets the template ad size itself to its row.
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                // Here the position id is the map key, and the app id comes from the first slot of
                // the list. All slots under one key are therefore taken to share an app id, and
                // the list must not be empty.
                ats.EB().a(mContext, adSize,
                        entry.getValue().get(0).getAd_appid(),
                        entry.getKey(),
                        entry.getValue().size(),
                        new asz.f<List<auf>>() {

                            @Override
                            public void onADReqSuccess(List<auf> list) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(entry.getValue().size());
                                advPullReport.setAdvpositionid(entry.getKey());
                                advPullReport.setImporttype("native_video_detail_mini_render");
                                advPullReport.setAd_type_name("gdt_express");
                                advPullReport.setAdname("广点通模板");
                                advPullReport.setAds_name("广点通");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_success");
                                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity adEntity = entry.getValue().get(i);
                                    auf gdtNativeAd = list.get(i);
                                    adapter.addAdAt(adEntity.getPosition(), gdtNativeAd);
                                }
                            }

                            @Override
                            public void onADReqFailed(String errorMsg) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(entry.getValue().size());
                                advPullReport.setAdvpositionid(entry.getKey());
                                advPullReport.setImporttype("native_video_detail_mini_render");
                                advPullReport.setAd_type_name("gdt_express");
                                advPullReport.setAdname("广点通模板");
                                advPullReport.setAds_name("广点通");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                            }

                            @Override
                            public void onADClick(List<auf> list) {
                            }

                            @Override
                            public void onADShow(List<auf> list) {
                            }
                        });
            }
        } else if (advertEntity.getProvider_code().equals("kuaishou")) {  // 快手
            for (final Map.Entry<String, List<AdvertEntity>> entry : advertMap.entrySet()) {
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(entry.getValue().size());
                advPullReport.setAdvpositionid(advertEntity.getAd_posid());
                advPullReport.setImporttype("h2_video_detail_mini_render");
                advPullReport.setAd_type_name("kuaishou");
                advPullReport.setAdname("快手信息流");
                advPullReport.setAds_name("快手");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                // As in the branch above, the key is the position id and the app id comes from the
                // first slot, so the list must not be empty.
                ats.EC().a(mContext,adSize,
                        entry.getValue().get(0).getAd_appid(),
                        entry.getKey(),
                        entry.getValue().size(),
                        new asz.k<List<auh>>() {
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

                                for (int i = 0; i < list.size(); i++) {
                                    AdvertEntity adEntity = entry.getValue().get(i);
                                    auh ksFeedAdHolder = list.get(i);

                                    // Ads that arrive while no adapter is set are skipped.
                                    if(adapter != null) {
                                        adapter.addAdAt(adEntity.getPosition(), ksFeedAdHolder);
                                    }
                                }
                            }

                            @Override
                            public void onADReqFailed(String errorMsg) {
                                AdvPullReport advPullReport = new AdvPullReport();
                                advPullReport.setPullNum(entry.getValue().size());
                                advPullReport.setAdvpositionid(entry.getKey());
                                advPullReport.setImporttype("h2_video_detail_mini");
                                advPullReport.setAd_type_name("kuaishou");
                                advPullReport.setAdname("快手信息流");
                                advPullReport.setAds_name("快手");
                                advPullReport.setScene("");
                                advPullReport.setEvent("adpull_req_failed");
                                advPullReport.setErrMsg(errorMsg);
                                advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                                AdReportApi.uploadAdvPullReport(advPullReport);
                            }
                        });
            }
        }
    }

}
