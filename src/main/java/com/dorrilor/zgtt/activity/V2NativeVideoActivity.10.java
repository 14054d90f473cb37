package com.dorrilor.zgtt.activity;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.ats;
import com.dorrilor.zgtt.adapter.VideoAdAdapter4;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.entity.Tab_UserTime;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.NativePlayList;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.proconfig.NewUserCardApi;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.dialog.NativeADRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.dialog.UserIsRegDialog;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import com.umeng.analytics.MobclickAgent;
import org.greenrobot.eventbus.EventBus;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Video detail page. It takes playback controls, share buttons and pull-to-refresh callbacks, and
 * handles dialog, sensor and player cleanup across the lifecycle.
 */
public class V2NativeVideoActivity extends BaseActivity implements
        ame, SpringView.b, IJkdCustomMediaController {

    private FloatCircleProgressContr coinProgressView;

    private RelativeLayout detailFloatingLayout;

    private int readProgress;

    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    private boolean isPlayingRelate;

    private List<NativeVideoDetailResponseEntity.RelateBean> relateList;

    private NativeRewardDialog rewardDialog;
    private NativeADRewardDialog adRewardDialog;
    private boolean isRewardShown;

    private Handler mHandler;
    private Runnable delayRunnable;
    private Runnable playProgressRunnable;
    private boolean canShowDialog;

    private VideoAdAdapter4 adapter;

    private boolean isNewUser;
    private boolean isAdvertLoaded;

    @Override
    public void onStartPlayLeftVideo() {
        int videoPlayListCacheCount = MyApplication.getVideoPlayListCacheCount();
        Logger.infoWithTag("V2NativeVideoActivity", "onStartPlayLeftVideo: 获取播放记录的总长度 - " + videoPlayListCacheCount);
        // An empty play history and a null last entry both end in the same toast, and nothing is
        // opened.
        if (videoPlayListCacheCount != 0) {
            NativePlayList lastVideoListDataByCache = MyApplication.getLastVideoListDataByCache();
            if (lastVideoListDataByCache != null) {
                // String concatenation turns a null id into the text "null" rather than throwing.
                String playId = "" + lastVideoListDataByCache.getmVideoPlayId();
                String requestId = "" + lastVideoListDataByCache.getmVideoRequestId();
                String sceneType = "" + lastVideoListDataByCache.getmVideoSceneType();
                // the previous video is taken off the history before it is opened again
                MyApplication.removeVideoPlayListByCache(lastVideoListDataByCache);
                if (adapter != null) {
                    // The player held by the adapter is released before the next page is opened,
                    // so this page's video stops first.
                    adapter.releaseVideoPlayer();
                }
                ActivityNavigator.getInstance().openV2NativeVideo(this, playId, requestId, sceneType, false, lastVideoListDataByCache.getPlatfrom_id());
                // The overridden finish() also saves the watch time and the read progress.
                this.finish();
            } else {
                DeviceUtils2.showToast("没有播放记录");
            }
        } else {
            DeviceUtils2.showToast("没有播放记录");
        }
    }

    @Override
    public void onStartPlayRightVideo() {
        // Only the first related entry is used as the next video.
        if (relateList != null && relateList.size() > 0) {
            String playId = "" + relateList.get(0).getArt_id();
            // Unlike playId, these two are passed through as they are, so a null stays null.
            String request_id = relateList.get(0).getRequest_id();
            String scene_type = relateList.get(0).getScene_type();
            if (adapter != null) {
                adapter.releaseVideoPlayer();
            }
            ActivityNavigator.getInstance().openV2NativeVideo(this, playId, request_id, scene_type, true, relateList.get(0).getPlatfrom_id());
            this.finish();
        } else {
            DeviceUtils2.showToast("没有下一个视频");
        }
    }

    @Override
    public void onCustomVideoTopShare() {
        // With both flags at 0, the registration dialog is shown. Every other path goes through
        // the same phone-binding check before sharing.
        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
            if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                new UserIsRegDialog(this, this, 0).show();
            } else {
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        showBindPhoneDialog("");
                    } else {
                        showShareDialog();
                    }
                } else {
                    showShareDialog();
                }
            }
        } else {
            if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                    showBindPhoneDialog("");
                } else {
                    showShareDialog();
                }
            } else {
                showShareDialog();
            }
        }
    }

    @Override
    public void onCustomVideoShare(String shareType) {
        // shareType must not be null. Values other than the three listed do nothing.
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
            // This pairs with unregisterListener in onStop.
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                    SensorManager.SENSOR_DELAY_UI);
        }
        canShowDialog = true;

        // Player errors are caught, so the rest of onResume still runs.
        try {
            cn.jzvd.g jzvd = cn.jzvd.h.hl();
            if (jzvd != null && jzvd.currentState != 1) {
                cn.jzvd.g.goOnPlayOnResume();
            } else {
                cn.jzvd.g.goOnPlayOnPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flag is cleared before chargeVideo, so each loaded advert leads to one charge at the
        // current readProgress.
        if (this.isAdvertLoaded) {
            this.isAdvertLoaded = false;
            this.chargeVideo(readProgress, 1);
        }
        // set in onStop, so the card shows once the user comes back
        if (this.isRewardShown) {
            this.isRewardShown = false;
            NewUserCardApi.getInstance().showNewUserCard(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NativeVideoPage");

        canShowDialog = false;
        isPlayingRelate = true;
        try {
            // Pending runnables are dropped so they do not fire while the page is hidden. A null
            // mHandler ends in the catch below.
            mHandler.removeCallbacks(delayRunnable);
            mHandler.removeCallbacks(playProgressRunnable);
            cn.jzvd.g.goOnPlayOnPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        canShowDialog = false;

        // The new-user flag is used once. It becomes isRewardShown, which the next onResume uses.
        if (isNewUser) {
            isNewUser = false;
            isRewardShown = true;
        }

        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    private long readtime;

    // adds the seconds spent on this page to today's video time
    private void saveWatchTime() {
        try {
            // Both values are in seconds. For example, readtime 1000 and now 1090 add 90 to
            // today's total.
            long time = System.currentTimeMillis() / 1000;
            long min = time - readtime;
            // The day key is eight digits, year then month then day. If there is no row for today,
            // nothing is written.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            String date = dateFormat.format(new Date());
            Tab_UserTime userTime = JkdDBManager.getInstance().dbFindUserTime(date);
            if (userTime != null) {
                min = userTime.getTodayVideoTime() + min;
                JkdDBManager.getInstance().updateVideoTime(min);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void handleBack() {
        // The first back press only hides the floating layout and records that it was shown. A
        // later press handles leaving.
        if (detailFloatingLayout.getVisibility() == View.VISIBLE) {
            SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
            detailFloatingLayout.setVisibility(View.GONE);
        } else {
            // a new user who has not got the first award yet is asked before leaving
            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 &&
                    !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {

                showUnAwardBackDialog();
            } else {
                finish();
            }
        }
    }

    @Override
    public void finish() {
        // Every exit that calls finish(), including the jumps to the previous or next video, saves
        // time and progress here.
        saveWatchTime();
        SpUtils.putInt(MyApplication.getAppContext(), "sp_video_read_time", readProgress);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        canShowDialog = false;
        try {
            // The check means unregister runs only for a registered subscriber.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }

            mHandler.removeCallbacks(delayRunnable);
            mHandler.removeCallbacks(playProgressRunnable);

            cn.jzvd.g.releaseAllVideos();

            ats.EH();

            if (adRewardDialog != null) {
                // dismissAllowingStateLoss does not throw when the state has already been saved,
                // which can happen during destroy.
                adRewardDialog.dismissAllowingStateLoss();
                adRewardDialog = null;
            }

            if (rewardDialog != null) {
                rewardDialog.dismissAllowingStateLoss();
                rewardDialog = null;
            }

            if (coinProgressView != null) {
                coinProgressView.closePopWindow();
            }

            if (adapter != null) {
                adapter.cancelTimer();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
