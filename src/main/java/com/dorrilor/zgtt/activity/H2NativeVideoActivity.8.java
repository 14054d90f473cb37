package com.dorrilor.zgtt.activity;

import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.asz;
import com.bytedance.bdtracker.ats;
import com.bytedance.bdtracker.att;
import com.bytedance.bdtracker.atw;
import com.bytedance.bdtracker.atz;
import com.bytedance.bdtracker.auf;
import com.bytedance.bdtracker.auh;
import com.dorrilor.zgtt.adapter.VideoAdAdapter2;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.NativePlayList;
import com.dorrilor.zgtt.net.request.AdvPullReport;
import com.dorrilor.zgtt.net.response.AdvertEntity;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.NewUserCardApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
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

/**
 * Video detail page. It drives the player-controller callbacks, jumps back through play history or
 * forward to a related video, gates sharing behind login and phone-binding flags, and fills ad
 * placeholders in the list with provider ads.
 */
public class H2NativeVideoActivity extends BaseActivity implements ame,IJkdCustomMediaController, SpringView.b {

    private RecyclerView recyclerView;

    private String articleId;
    private long readtime;

    private int readProgress;
    private FloatCircleProgressContr coinProgressController;

    private VideoAdAdapter2 adapter;
    private List<Object> dataList;


    private boolean isDetailLoaded;
    private boolean hasRewardStarted;
    private boolean isVideoPaused;
    private boolean adRemoved;
    private boolean isSensorRegistered;

    // 传感器管理对象
    private SensorManager sensorManager;
    // 传感器监听者
    private SensorEventListener sensorListener;

    private Handler mHandler;
    private Runnable coinTipRunnable;
    private Runnable progressRunnable;

    private boolean canShowDialog;
    private List<NativeVideoDetailResponseEntity.RelateBean> relateList;
    private NativeRewardDialog rewardDialog;
    private NativeADRewardDialog adRewardDialog;


    @Override
    public void onCustomVideoStartPlay() {
        Logger.infoWithTag("addVideoPlayListToCache", "onCustomVideoStartPlay: 开始播放 --》 mVideoId = " + articleId);
        // Cancels any pending coin tip and restarts the progress tick one second later. Repeated
        // start callbacks therefore never queue two ticks.
        mHandler.removeCallbacks(coinTipRunnable);
        mHandler.removeCallbacks(progressRunnable);
        mHandler.postDelayed(progressRunnable, 1000L);

    }

    @Override
    public void onCustomVideoPause() {
        // Pause and error only stop the tick. A coin tip already queued is left in place.
        mHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onCustomVideoError() {
        mHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onCustomVideoComplete() {
        mHandler.removeCallbacks(progressRunnable);
        // After completion the tick stops and the coin tip fires 10 s later. It fires only if
        // playback does not start again and the page does not pause first, since both cancel it.
        mHandler.postDelayed(coinTipRunnable, 10000L);
    }

    @Override
    public void onStartPlayLeftVideo() {
        int playListLength = MyApplication.getVideoPlayListCacheCount();
        Logger.infoWithTag("V2NativeVideoActivity", "onStartPlayLeftVideo: 获取播放记录的总长度 - " + playListLength);
        // An empty history and a null last entry both end in the same toast, and the page stays
        // open.
        if (playListLength != 0){
            NativePlayList nativePlayList = MyApplication.getLastVideoListDataByCache();
            if (nativePlayList!=null){
                String vId = nativePlayList.getmVideoPlayId()+"";
                String vRId = nativePlayList.getmVideoRequestId()+"";
                String sceneType = nativePlayList.getmVideoSceneType()+"";
                // The entry is dropped from the cache before navigating. Repeated backward jumps
                // therefore walk one step further back each time instead of reopening the same
                // video.
                MyApplication.removeVideoPlayListByCache(nativePlayList);
                if (adapter != null) {
                    // The current video is released before the next page opens and this one
                    // finishes.
                    adapter.releaseCurrentVideo();
                }
                // Passes false here. The forward jump to a related video passes true.
                ActivityNavigator.getInstance().openV2NativeVideo(H2NativeVideoActivity.this, vId,vRId,sceneType, false, nativePlayList.getPlatfrom_id());
                finish();
            }else {
                DeviceUtils2.showToast("没有播放记录");
            }
        }else {
            DeviceUtils2.showToast("没有播放记录");
        }
    }

    @Override
    public void onStartPlayRightVideo() {
        // Only the first related item is used. A null or empty list shows a toast and keeps the
        // page open.
        if (relateList != null && relateList.size()>0) {
            String vId = relateList.get(0).getArt_id()+"";
            String vRId = relateList.get(0).getRequest_id();
            String sceneType = relateList.get(0).getScene_type();
            if (adapter != null) {
                adapter.releaseCurrentVideo();
            }
            ActivityNavigator.getInstance().openV2NativeVideo(H2NativeVideoActivity.this, vId,vRId,sceneType, true, relateList.get(0).getPlatfrom_id());
            finish();
        }else {
            DeviceUtils2.showToast("没有下一个视频");
        }

    }



    @Override
    public void onCustomVideoTopShare() {
        // The login-share flag and the tourist flag lead to the same check. When
        // sp_bind_phone_share is 0, a bound phone is required before the share dialog; otherwise
        // the dialog opens directly. Users with neither flag get the registration dialog.
        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) != 0) {
            if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) != 0) {
                    this.showShareDialog();
                } else {
                    showBindPhoneDialog("");
                }
            } else {
                showShareDialog();
            }
        } else {
            if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) != 0) {
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) != 0) {
                        this.showShareDialog();
                    } else {
                        showBindPhoneDialog("");
                    }
                } else {
                    showShareDialog();
                }
            } else {
                UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                dialog.show();
            }
        }
    }

    @Override
    public void onCustomVideoShare(String type) {
        // type must not be null. Values other than wx, wxpyq and qq are ignored.
        if (type.equals("wx")) {
            shareToWX();
        } else if (type.equals("wxpyq")) {
            shareToWXPYQ();
        } else if (type.equals("qq")) {
            shareToQQ();
        }
    }

    // 当Activity显示出来时，注册传感器监听
    @Override
    protected void onResume() {
        super.onResume();
        // 调用当前页面时调用
        MobclickAgent.onPageStart("NativeVideoPage");


        if (this.sensorManager != null && this.sensorListener != null) {
            // Registers only when both the manager and the listener exist. On Android, 4 is the
            // gyroscope sensor type and 2 the UI delay rate. onStop unregisters the listener.
            this.sensorManager.registerListener(this.sensorListener, this.sensorManager.getDefaultSensor(4), 2);
        }

        // Dialogs may show only between this point and the next pause, stop or destroy.
        this.canShowDialog = true;

        try {
            cn.jzvd.g playerManager = cn.jzvd.h.hl();
            // A null manager, or state 1, takes the pause path instead of resuming. Player
            // exceptions are only logged so the rest of onResume still runs.
            if (playerManager != null && playerManager.currentState != 1) {
                cn.jzvd.g.goOnPlayOnResume();
            } else {
                cn.jzvd.g.goOnPlayOnPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flag is cleared before reporting, so the read time goes out once per paused spell.
        if (this.isVideoPaused) {
            this.isVideoPaused = false;
            this.reportReadTime(this.readProgress, 1);
        }
        if (adapter!=null){
            adapter.resumeVideo();
        }
        // isDetailLoaded is set by onStop when isSensorRegistered was true. The new-user card
        // therefore shows once, on the next resume after such a stop.
        if (this.isDetailLoaded) {
            this.isDetailLoaded = false;
            NewUserCardApi.getInstance().showNewUserCard(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // 跟onResume()方法对应，在Activity停止交互调用

        MobclickAgent.onPageEnd("NativeVideoPage");



        this.canShowDialog = false;
        this.hasRewardStarted = true;

        try {
            // The callbacks are removed before the player call, so the ticks stop even if pausing
            // the player throws.
            this.mHandler.removeCallbacks(this.coinTipRunnable);
            this.mHandler.removeCallbacks(this.progressRunnable);
            cn.jzvd.g.goOnPlayOnPause();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        this.canShowDialog = false;
        // Hands the registered state over to isDetailLoaded, which the next onResume consumes.
        if (this.isSensorRegistered) {
            this.isSensorRegistered = false;
            this.isDetailLoaded = true;
        }

        if (this.sensorManager != null) {
            this.sensorManager.unregisterListener(this.sensorListener);
        }

    }


    private void saveVideoWatchTime() {
        try {
            // readtime is held in seconds, so the current milliseconds are divided by 1000 before
            // subtracting. For example, a readtime set 90 s before now adds 90 to today's total.
            long watchTime = System.currentTimeMillis() / 1000L - this.readtime;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            String date = sdf.format(new Date());
            // The row is keyed by today formatted as yyyyMMdd. If no row exists for today, the
            // watched seconds are dropped rather than inserted.
            Tab_UserTime tab_userTime = JkdDBManager.getInstance().dbFindUserTime(date);
            if (tab_userTime != null) {
                long todayTotal_time = tab_userTime.getTodayVideoTime() + watchTime;
                JkdDBManager.getInstance().updateVideoTime(todayTotal_time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void finish() {
        // Both jump methods end in finish(). So leaving for another video also stores the watch
        // time and the last read progress.
        this.saveVideoWatchTime();
        SpUtils.putInt(MyApplication.getAppContext(), "sp_video_read_time", this.readProgress);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        this.canShowDialog = false;

        try {
            // A Handler can outlive the activity. The removals are repeated here so no queued tick
            // or tip runs after destroy.
            this.mHandler.removeCallbacks(this.coinTipRunnable);
            this.mHandler.removeCallbacks(this.progressRunnable);
            cn.jzvd.g.releaseAllVideos();
            ats.EH();
            if (this.adRewardDialog != null) {
                // dismissAllowingStateLoss is used because instance state may already be saved by
                // now. The fields are nulled afterwards.
                this.adRewardDialog.dismissAllowingStateLoss();
                this.adRewardDialog = null;
            }

            if (this.rewardDialog != null) {
                this.rewardDialog.dismissAllowingStateLoss();
                this.rewardDialog = null;
            }

            if (this.coinProgressController != null) {
                this.coinProgressController.closePopWindow();
            }
            if (adapter!=null){
                adapter.stopVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    //render data
    public void renderAdverts(Map<String, List<AdvertEntity>> map, final AdvertEntity entity) {
        // Dispatches on the provider code, then on the ad type. An unknown provider, or an "api"
        // type, leaves the placeholders untouched. Each map entry gets its own request, sized to
        // the number of placeholders in that entry.
        if (entity.getProvider_code().equals("toutiao")) {
            //头条
            if (entity.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                    ats.EA().a(mContext, entity.getAd_posid(), entity.getAd_pic_mode(),
                            entry.getValue().size(),
                            new asz.h<List<atz>>() {
                                @Override
                                public void onADReqSuccess(List<atz> ads) {
                                    // Ads are paired by index. Ad i takes its index, time, read
                                    // count, hot flag and list position from placeholder i of the
                                    // same entry. The entry's list must hold at least as many
                                    // placeholders as ads come back.
                                    for (int i = 0; i < ads.size(); i++) {
                                        final AdvertEntity mAdvertEntity = entry.getValue().get(i);
                                        atz ad = ads.get(i);
                                        ad.setIndex(mAdvertEntity.getIndex());
                                        ad.setAd_time(mAdvertEntity.getAd_time());
                                        ad.setReadcount(mAdvertEntity.getReadcount());
                                        ad.setIs_hot(mAdvertEntity.getIs_hot());
                                        if (ad.EY() == 4) {
                                            ad.Q(ad.getAdView());
                                        }
                                        if (!TextUtils.isEmpty(mAdvertEntity.getAd_appid())) {
                                            ad.setAppId(mAdvertEntity.getAd_appid());
                                        }
                                        adapter.updateItem(mAdvertEntity.getPosition(), ad);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String code) {

                                }
                            });
                }
            } else if (entity.getAd_type().equals("api")) {

            }

        } else if (entity.getProvider_code().equals("gdt")) {
            //广点通
            if (entity.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                    ats.EB().a(mContext, entity.getAd_appid(), entity.getAd_posid(),
                            entry.getValue().size(),
                            new asz.f<List<atw>>() {
                                @Override
                                public void onADReqSuccess(List<atw> ads) {
                                    for (int i = 0; i < ads.size(); i++) {
                                        final AdvertEntity mAdvertEntity = entry.getValue().get(i);
                                        atw ad = ads.get(i);
                                        ad.setIndex(mAdvertEntity.getIndex());
                                        ad.setAd_time(mAdvertEntity.getAd_time());
                                        ad.setReadcount(mAdvertEntity.getReadcount());
                                        ad.setIs_hot(mAdvertEntity.getIs_hot());
                                        if (!TextUtils.isEmpty(mAdvertEntity.getAd_appid())) {
                                            ad.setAppId(mAdvertEntity.getAd_appid());
                                        }
                                        adapter.updateItem(mAdvertEntity.getPosition(), ad);
                                    }
                                }

                                @Override
                                public void onADClick(List<atw> ads) {

                                }

                                @Override
                                public void onADShow(List<atw> ads) {

                                }

                                @Override
                                public void onADReqFailed(String code) {

                                }
                            });
                }
            } else if (entity.getAd_type().equals("api")) {

            }

        } else if (entity.getProvider_code().equals("baidu")) {
            //百度
            if (entity.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                    // No count is passed to the Baidu calls. The returned ads are still paired by
                    // index with the entry's placeholders.
                    ats.EG().b(mContext, entity.getAd_appid(), entity.getAd_posid(),
                            MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                            new asz.b<List<att>>() {
                                @Override
                                public void onADReqSuccess(List<att> ads) {
                                    for (int i = 0; i < ads.size(); i++) {
                                        final AdvertEntity mAdvertEntity = entry.getValue().get(i);
                                        att ad = ads.get(i);
                                        ad.setIndex(mAdvertEntity.getIndex());
                                        ad.setAd_time(mAdvertEntity.getAd_time());
                                        ad.setReadcount(mAdvertEntity.getReadcount());
                                        ad.setIs_hot(mAdvertEntity.getIs_hot());
                                        // The picture mode comes from entity for every ad, not
                                        // from each placeholder.
                                        ad.dx(entity.getAd_pic_mode());
                                        if (!TextUtils.isEmpty(mAdvertEntity.getAd_appid())) {
                                            ad.setAppId(mAdvertEntity.getAd_appid());
                                        }
                                        adapter.updateItem(mAdvertEntity.getPosition(), ad);
                                    }
                                }


                                @Override
                                public void onADReqFailed(String code) {

                                }
                            });
                }
            } else if (entity.getAd_type().equals("api")) {

            }
        } else if (entity.getProvider_code().equals("baidu_ai")) {
            if (entity.getAd_type().equals("sdk")) {
                for (final Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                    Logger.errorWithTag("V2NativeVideoActivity","百度智能优选打底请求数据---------"+entry.getKey()+"----------------size"+entry.getValue().size());
                    ats.EG().d(mContext, entity.getAd_appid(), entity.getAd_posid(),
                            MyApplication.getPAGE_TITLE(), MyApplication.getCONTENT_CATEGORY(),
                            MyApplication.getCONTENT_LABEL(), MyApplication.getUSER_SEX(),
                            new asz.b<List<att>>() {
                                @Override
                                public void onADReqSuccess(List<att> ads) {
                                    Logger.errorWithTag("V2NativeVideoActivity","百度智能优选打底请求数据数据返回---------"+ads.size());
                                    for (int i = 0; i < ads.size(); i++) {
                                        final AdvertEntity mAdvertEntity = entry.getValue().get(i);
                                        att ad = ads.get(i);
                                        ad.setIndex(mAdvertEntity.getIndex());
                                        ad.setAd_time(mAdvertEntity.getAd_time());
                                        ad.setReadcount(mAdvertEntity.getReadcount());
                                        ad.setIs_hot(mAdvertEntity.getIs_hot());
                                        ad.dx(entity.getAd_pic_mode());
                                        if (!TextUtils.isEmpty(mAdvertEntity.getAd_appid())) {
                                            ad.setAppId(mAdvertEntity.getAd_appid());
                                        }
                                        adapter.updateItem(mAdvertEntity.getPosition(), ad);
                                    }
                                }

                                @Override
                                public void onADReqFailed(String code) {
                                    Logger.errorWithTag("V2NativeVideoActivity","百度智能优选打底请求数据---------"+code);
                                }
                            });
                }
            }
        } else if (entity.getProvider_code().equals("gdt_express")) {
            //广点通模板
            for (final Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Template and kuaishou requests take the app id from the entry's first
                // placeholder and use the map key as the position id. The sdk branches take both
                // from entity instead. The ad size is full width with wrapped height.
                ats.EB().a(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.f<List<auf>>() {
                    @Override
                    public void onADReqSuccess(List<auf> ads) {
                        for (int i = 0; i < ads.size(); i++) {
                            AdvertEntity mAdvertEntity;
                            mAdvertEntity = entry.getValue().get(i);
                            auf ad = ads.get(i);
                            adapter.updateItem(mAdvertEntity.getPosition(), ad);
                        }
                    }

                    @Override
                    public void onADShow(List<auf> list) {

                    }

                    @Override
                    public void onADClick(List<auf> list) {
                        Logger.infoWithTag("TAG","广点通模板 点击了 打底===>");
                        // Every template-ad click raises the app-wide counter. Once it exceeds
                        // CommonUtils.getMaxClickAdNum(), one visible template ad is taken out of
                        // the list. adRemoved then stays true, so this happens at most once per
                        // page.
                        MyApplication.setAdClickCountGDT_MB(MyApplication.getAdClickCountGDT_MB() + 1);
                        if (!adRemoved && MyApplication.getAdClickCountGDT_MB() > CommonUtils.getMaxClickAdNum()) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (layoutManager != null) {
                                //遍历当前可见的条目
                                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                                int lastPosition = layoutManager.findLastVisibleItemPosition();
                                // Stops at the first template ad found. The same index is removed
                                // from dataList and announced to the adapter, so the list and the
                                // adapter stay aligned.
                                for (int i = firstPosition; i < lastPosition; i++){
                                    if (dataList.get(i) instanceof auf) {
                                        dataList.remove(i);
                                        if (adapter != null) {
                                            adapter.notifyItemRemoved(i);
                                        }
                                        adRemoved = true;
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onADReqFailed(String code) {

                    }
                });
            }
        } else if (entity.getProvider_code().equals("kuaishou")) {
            for (final Map.Entry<String, List<AdvertEntity>> entry : map.entrySet()) {
                ADSize adSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                //上报广告详细接口
                AdvPullReport advPullReport = new AdvPullReport();
                advPullReport.setPullNum(entry.getValue().size());
                advPullReport.setAdvpositionid(entity.getAd_posid());
                advPullReport.setImporttype("h2_video_detail_mini_render");
                advPullReport.setAd_type_name("kuaishou");
                advPullReport.setAdname("快手信息流");
                advPullReport.setAds_name("快手");
                advPullReport.setScene("");
                advPullReport.setClickcount(MyApplication.getAdClickCountGDT_MB());
                AdReportApi.uploadAdvPullReport(advPullReport);
                ats.EC().a(mContext, adSize, entry.getValue().get(0).getAd_appid(), entry.getKey(), entry.getValue().size(), new asz.k<List<auh>>() {

                    @Override
                    public void onADReqSuccess(List<auh> ads) {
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
                        for (int i = 0; i < ads.size(); i++) {
                            final AdvertEntity mAdvertEntity = entry.getValue().get(i);
                            auh ad = ads.get(i);
                            if (adapter != null) {
                                adapter.updateItem(mAdvertEntity.getPosition(), ad);
                            }
                        }
                    }

                    @Override
                    public void onADReqFailed(String errorMessage) {
                        //上报广告详细接口
                        AdvPullReport advPullReport = new AdvPullReport();
                        advPullReport.setPullNum(entry.getValue().size());
                        advPullReport.setAdvpositionid(entry.getKey());
                        advPullReport.setImporttype("h2_video_detail_mini");
                        advPullReport.setAd_type_name("kuaishou");
                        advPullReport.setAdname("快手信息流");
                        advPullReport.setAds_name("快手");
                        advPullReport.setScene("");
                        advPullReport.setEvent("adpull_req_failed");
                        advPullReport.setErrMsg(errorMessage);
                        advPullReport.setClickcount(MyApplication.getADClickCountKS_MB());
                        AdReportApi.uploadAdvPullReport(advPullReport);
                    }
                });
            }
        }
    }
}
