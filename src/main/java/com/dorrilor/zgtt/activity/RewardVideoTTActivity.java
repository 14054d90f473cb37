/*
 * Shows one rewarded video from the SDK's TTAdNative loader and turns a completed or clicked view
 * into a reward. onCreate builds the loader, initData reads the ad ids either from a task bean or
 * from loose bundle keys, and loadRewardAd requests the ad. The SDK callbacks post to the Handler
 * h, which either hides the loading view or, on failure, hands off to a spare advert and finishes.
 * A verified reward, or a return to the screen after the ad bar was clicked, reaches
 * postRewardEvent, which posts an EventBus event or goes through the server credit or task-count
 * path. Instance flags such as rewardEventSent, downloadFinished and appInstalled keep repeated
 * SDK callbacks from repeating the reward or the download and install reports.
 */
package com.dorrilor.zgtt.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.AdTaskDataBean;
import com.dorrilor.zgtt.entity.AnswerAddPowerSuccessEvent;
import com.dorrilor.zgtt.entity.AnswerAwardDoubleEvent;
import com.dorrilor.zgtt.entity.AnswerReviveEvent;
import com.dorrilor.zgtt.entity.Artical2H5RewardVideoEvent;
import com.dorrilor.zgtt.entity.ArticalH5RewardVideoEvent;
import com.dorrilor.zgtt.entity.ArticalMH5RewardVideoEvent;
import com.dorrilor.zgtt.entity.ArticalNativeRewardVideoEvent;
import com.dorrilor.zgtt.entity.AwardDoubleEvent;
import com.dorrilor.zgtt.entity.BDArticalRewardVideoEvent;
import com.dorrilor.zgtt.entity.BDImageRewardVideoEvent;
import com.dorrilor.zgtt.entity.BDVideoRewardVideoEvent;
import com.dorrilor.zgtt.entity.SignRewardVideoEvent;
import com.dorrilor.zgtt.entity.SmallVideoRewardVideoEvent;
import com.dorrilor.zgtt.entity.VideoH5RewardVideoEvent;
import com.dorrilor.zgtt.entity.VideoNativeRewardVideoEvent;
import com.dorrilor.zgtt.entity.WebRewardVideoEvent;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.RewardVideoAccountRequestEntity;
import com.dorrilor.zgtt.net.request.RewardVideoAppInstallUploadRequestEntity;
import com.dorrilor.zgtt.net.response.AdTaskJiCiResponse;
import com.dorrilor.zgtt.net.response.RewardVideoAccountResponseEntity;
import com.dorrilor.zgtt.net.response.RewardVideoResponseEntity;
import com.dorrilor.zgtt.proconfig.AdReportApi;
import com.dorrilor.zgtt.proconfig.AdTaskHelper;
import com.dorrilor.zgtt.proconfig.RewardVideoReporter;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.dialog.DialogReadReward;
import com.dorrilor.zgtt.widget.dialog.RewardVideoTipDialog;
import com.umeng.analytics.MobclickAgent;
import com.zenreren.xzlib.adsdk.AdSdkHelper;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 激励视频
 */

public class RewardVideoTTActivity extends BaseActivity {
    /**
     * Set only on the loose-bundle path of initData; it stays null when a task bean is supplied.
     */
    private RewardVideoResponseEntity.TtVideoStimulate ttVideoStimulate;
    /**
     * Sent with the credit request and with every RewardVideoReporter call, and forwarded to the
     * spare advert's activity; defaults to 0.
     */
    private int position;
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Selects in postRewardEvent what follows a rewarded view. The default 0 means the server
     * credit path, or the task-count path when a task bean is present.
     */
    private int actionType = 0;
    /**
     * Code id given to the AdSlot and to the show and click reports; initData sets it before the
     * first load.
     */
    private String mAdPlaceId = "";
    private String appId = "";
    /**
     * Resolved through the application context when the field is initialized, so the default does
     * not depend on this activity's resources; initData may overwrite it.
     */
    private String rewardUnitName = MyApplication.getAppContext().getResources().getString(R.string.reward_units_name);
    /**
     * Passed to the AdSlot as the reward amount; the onRewardVerify parameter of the same name
     * shadows this field inside that callback.
     */
    private int rewardAmount = 10;
    /**
     * downloadFinished and appInstalled make the "download" and "install" reports fire at most
     * once per instance; appDownloading follows the SDK state, cleared by onIdle and set by
     * onDownloadActive.
     */
    private boolean downloadFinished = false;
    private boolean appInstalled = false;
    private boolean appDownloading = false;

    /**
     * Error view, shown by handler message 2; tapping it resets retryCount to 1 and reloads.
     */
    private LinearLayout emptyDataLayout; //粗错误提示
    private RelativeLayout loadingLayout;
    /**
     * Taken from loadingImage's drawable; stays null when the image view is missing.
     */
    private AnimationDrawable loadingAnimation = null;
    private ImageView loadingImage;
    private ImageView loadingTypeImage;

    /**
     * onError compares retryCount against maxRetryCount and increments it after each load failure;
     * the error view's click handler resets it to 1.
     */
    private int maxRetryCount = 15;
    private int retryCount = 1;

    /**
     * Set by onAdVideoBarClick; onResume then calls postRewardEvent, so coming back from the
     * advertiser's page counts as a reward trigger even without onRewardVerify.
     */
    private boolean adBarClicked = false;
    private boolean rewardVerified = false;
    /**
     * Created in onCreate before initData runs; loadRewardAd depends on it being non-null.
     */
    private TTAdNative adNative;

    /**
     * Read only on the loose-bundle path and default to 0; both go into the credit request body.
     */
    private int taskId;
    private int taskExecuteId;
    /**
     * Holds the handle of the latest xUtils request; requestRewardAccount and reportAppInstall
     * each overwrite it.
     */
    private Callback.Cancelable recommendCancelable = null;

    /**
     * Non-null switches the activity into task mode: ids come from the bean, and actionType 0
     * leads to checkTaskProgress instead of the server credit call. successNum is the number of
     * views needed and jfCurCount the count so far, starting from the bean's turnindex.
     */
    private AdTaskDataBean.ListBean taskBean = null;
    private int successNum = 0;
    private int jfCurCount = 0;

    /**
     * Read only by handler message 2 to pick a replacement ad after a load failure.
     */
    private RewardVideoResponseEntity.SpareAdvert spareAdvert  = null; //备用广告


    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and the SDK callbacks touch views only through it. what 1 hides the loading view; what 2
     * hides it, shows the error view and then leaves the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler h = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    hideLoadingView();
                    break;
                case 2:
                    hideLoadingView();
                    emptyDataLayout.setVisibility(View.VISIBLE);
                    //加载失败时改用备用广告
                    if(spareAdvert != null){
                        // videoType "baidu" starts RewardVideoBDActivity under bundle key
                        // "reward_video". "toutiao" restarts this activity under "tt_reward_video"
                        // with the spare's ids, reward name and amount, so the new instance reads
                        // them through initData's loose-bundle path. That bundle carries no
                        // "spareAdvert", so a second failure in the new instance just finishes.
                        // Any other type starts nothing.
                        if(spareAdvert.getVideoType().equals("baidu")){
                            Intent intent = new Intent(mContext, RewardVideoBDActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("appid",spareAdvert.getAppid());
                            bundle.putString("posid",spareAdvert.getPosid());
                            bundle.putInt("position",position);
                            bundle.putInt("actionType",actionType);
                            intent.putExtra("reward_video",bundle);
                            mContext.startActivity(intent);

                        }else if (spareAdvert.getVideoType().equals("toutiao")){
                            Intent intent = new Intent(mContext, RewardVideoTTActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("appid",spareAdvert.getAppid());
                            bundle.putString("posid",spareAdvert.getPosid());
                            bundle.putString("rewardName",spareAdvert.getRewardName());
                            bundle.putInt("rewardAmount",spareAdvert.getRewardAmount());
                            bundle.putInt("position",position);
                            bundle.putInt("actionType",actionType);
                            bundle.putSerializable("ttVideoStimulate",spareAdvert.getTtVideoStimulate());
                            intent.putExtra("tt_reward_video",bundle);
                            mContext.startActivity(intent);
                        }
                        // Finishes after starting the replacement, so only one reward activity
                        // stays on the stack.
                        finish();

                    }else{
                        // Without a spare advert the activity closes, so the error view is visible
                        // only until finish takes effect.
                        finish();

                    }

                    break;
            }
        }
    };

    @Override
    public boolean isRegEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_video);

        // The loading views are shown while the ad loads; the animation drawable is captured here,
        // but only retryLoad starts it.
        loadingLayout = (RelativeLayout) findViewById(R.id.rv_web_loading_layout);
        loadingTypeImage = (ImageView) findViewById(R.id.image_web_detail_loading_type);
        loadingImage = (ImageView) findViewById(R.id.image_web_detail_loading);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (loadingImage != null) {
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
            }
        }

        emptyDataLayout = (LinearLayout) findViewById(R.id.ll_artical_content_data_empty);
        // Hidden at start; handler message 2 makes it visible.
        emptyDataLayout.setVisibility(View.GONE);
        emptyDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryCount = 1;
                retryLoad();
            }
        });

        // The SDK helper provides the TTAdManager, asks for any permissions it needs, and builds
        // the native loader bound to this activity.
        TTAdManager ttAdManager = AdSdkHelper.getInstance(this);
        AdSdkHelper.getInstance(this).requestPermissionIfNecessary(this);
        adNative = ttAdManager.createAdNative(this);

        // Runs last because loadRewardAd needs adNative.
        initData();
    }

    public void initData(){
        // Same key the handler uses when it relaunches this activity with a spare advert. Without
        // the bundle, all fields keep their defaults and the load uses an empty place id.
        Bundle bundle = getIntent().getBundleExtra("tt_reward_video");

        if (bundle != null) {
            // A "loadBean" entry selects task mode. Otherwise each missing key falls back to the
            // default shown: rewardAmount 10, and position, the task ids and actionType 0.
            taskBean = (AdTaskDataBean.ListBean) bundle.getSerializable("loadBean");
            if(taskBean == null){
                appId = bundle.getString("appid", "YOUR_APP_ID");
                mAdPlaceId = bundle.getString("posid", "YOUR_POS_ID");
                rewardAmount = bundle.getInt("rewardAmount", 10); //动态获取
                rewardUnitName = bundle.getString("rewardName", MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)); //动态获取
                position = bundle.getInt("position", 0);
                taskId = bundle.getInt("taskid",0);
                taskExecuteId = bundle.getInt("taskExecuteId",0);
                actionType = bundle.getInt("actionType", 0);
                spareAdvert = (RewardVideoResponseEntity.SpareAdvert) bundle.getSerializable("spareAdvert");
                ttVideoStimulate = (RewardVideoResponseEntity.TtVideoStimulate) bundle.getSerializable("ttVideoStimulate");
            }else {
                // On the task path, position, taskId and actionType stay 0 and spareAdvert stays
                // null. A rewarded view then goes to checkTaskProgress, and a load failure simply
                // finishes.
                mAdPlaceId = taskBean.getPosid();
                appId = taskBean.getAppid();
                rewardUnitName = taskBean.getRewardName(); //动态获取
                rewardAmount = taskBean.getRewardAmount(); //动态获取
                successNum = taskBean.getSuccessnum();
                jfCurCount = taskBean.getTurnindex();
            }

        }
        Logger.infoWithTag("TAG", "mAdPlaceId = " + mAdPlaceId);

        // Orientation 2 is the same value retryLoad passes.
        loadRewardAd(mAdPlaceId, 2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng page tracking; onResume starts the page "RewaedVideo" under the same name, and the
        // two names must match to pair up.
        MobclickAgent.onPageEnd("RewaedVideo");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RewaedVideo");
        // A return after the ad bar was clicked triggers the reward. Later resumes reach
        // postRewardEvent too, but it returns early once rewardEventSent is set.
        if (adBarClicked) {
            if (adBarClicked) {
                postRewardEvent();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.debugWithTag("RewardVideoActivity", "-----------onRestart");
    }

    //播放广告时屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onClickView(View v) {

    }

    /**
     * Stops the animation only if it is running, then hides the image and the layout; does nothing
     * when loadingLayout is missing.
     */
    public void hideLoadingView() {
        if (loadingLayout != null) {
            if (loadingImage != null && loadingImage.getVisibility() == View.VISIBLE) {
                if (loadingAnimation != null && loadingAnimation.isRunning()) {
                    loadingAnimation.stop();
                }
                loadingImage.setVisibility(View.GONE);
            }
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Re-reads the drawable and starts its animation, hides the error view, and reloads the same
     * place id. Callers reset retryCount first.
     */
    public void retryLoad() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            if (loadingImage != null) {
                loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
                if (null != loadingAnimation) {
                    loadingAnimation.start();
                }
            }

        }
        emptyDataLayout.setVisibility(View.GONE);

        loadRewardAd(mAdPlaceId, 2);
    }

    private boolean rewardEventSent = false;

    /**
     * Asks the server to credit the view. Only a response with ret "ok" posts events or shows the
     * reward. Any other ret shows rtn_msg as a toast when it is non-empty, and a network failure
     * shows a message and lets postRewardEvent run again.
     */
    public void requestRewardAccount() {
        // The body carries the login name as openid plus position and the two task ids, serialized
        // by Gson into the form field "jsondata".
        RewardVideoAccountRequestEntity requestEntity = new RewardVideoAccountRequestEntity();
        requestEntity.setOpenid(CommonUtils.getLoginName());
        requestEntity.setPosition(position);
        requestEntity.setTaskId(taskId);
        requestEntity.setTaskExecuteId(taskExecuteId);

        String connectMobileJson = new Gson().toJson(requestEntity);

        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + "account/stimulateAdvAccount.action");
        requestParams.addBodyParameter("jsondata", connectMobileJson);

        recommendCancelable = HttpUtils.getInstance().sendByXUtils(requestParams,
                new HttpUtils.HttpCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        Logger.errorWithTag("RewardVideoActivity", "requestRewardVideoAccount: ==============" + result);
                        RewardVideoAccountResponseEntity responseEntity = new Gson().fromJson(result, RewardVideoAccountResponseEntity.class);
                        // A null entity, or a failure without rtn_msg, ends silently and leaves
                        // rewardEventSent set.
                        if (responseEntity != null) {
                            if (responseEntity.getRet().equals("ok")) {//结果返回成功
                                // actionType 2 and 3 only post their event and show no reward UI.
                                // actionType 4 posts AwardDoubleEvent and then, like 0, shows the
                                // profit when it is above 0.
                                if (actionType == 2) {
                                    EventBus.getDefault().post(new AnswerAwardDoubleEvent());
                                } else if (actionType == 3) {
                                    EventBus.getDefault().post(new AnswerAddPowerSuccessEvent());
                                } else {
                                    if (actionType == 4) {
                                        EventBus.getDefault().post(new AwardDoubleEvent());
                                    }

                                    if (responseEntity.getProfit() > 0) {
                                        //如果show_type为1时，看激励视频的时候不弹出奖励一栏框
                                        if (responseEntity.getShow_type() == 1) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("profit", responseEntity.getProfit() + "");
                                            bundle.putString("awardDes", responseEntity.getProfit_title());
                                            bundle.putString("tipText", responseEntity.getTip_text());
                                            Intent intent = new Intent(MyApplication.getAppContext(), RewardVideoTipDialog.class);
                                            intent.putExtra("reward_tip_activity_bundle", bundle);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            MyApplication.getAppContext().startActivity(intent);
                                        } else if(responseEntity.getAdvert() != null){ //后台自定义广告
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("rewardADBean",responseEntity.getAdvert());
                                            bundle.putString("profit", responseEntity.getProfit() + "");
                                            bundle.putString("awardDes", responseEntity.getProfit_title());

                                            Intent intent = new Intent(MyApplication.getAppContext(), NoButtonRewardActivity.class);
                                            intent.putExtra("reward_activity_bundle", bundle);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            MyApplication.getAppContext().startActivity(intent);
                                        } else {
                                            DialogReadReward.instance().showReward(responseEntity.getProfit() + "", "", "", "", 16, 2, 2000L);
                                        }
                                    }
                                }
                            } else if (responseEntity.getRtn_msg() != null && !"".equals(responseEntity.getRtn_msg())) { //结果为失败
                                Toast.makeText(RewardVideoTTActivity.this, responseEntity.getRtn_msg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailed(final Throwable ex, final boolean isOnCallback) {
                        // Clearing the flag lets a later onResume or onRewardVerify send the
                        // credit request again.
                        rewardEventSent = false;
                        DeviceUtils2.showToast("网络异常,奖励领取失败");
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * The AdSlot uses the login name as user id and the current rewardUnitName and rewardAmount,
     * so initData must set them first. The SDK calls onRewardVideoAdLoad, which stores the ad and
     * its listeners, before onRewardVideoCached shows it.
     */
    private void loadRewardAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)//广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName(rewardUnitName) //奖励的名称
                .setRewardAmount(rewardAmount)  //奖励的数量
                .setUserID(CommonUtils.getLoginName())//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(orientation)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.debugWithTag("RewardVideoActivity", "toutiao: " + message);
                // Either branch sends message 2, so each load error hides the loading view and
                // then hands off to the spare advert or finishes; retryCount still increments
                // afterwards.
                if (retryCount < maxRetryCount) {
                    Message msg = new Message();
                    msg.what = 2;
                    h.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 2;
                    h.sendMessage(msg);
                }
                retryCount++;
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
                // The view change goes through h while the ad is shown straight away. This relies
                // on rewardVideoAd having been stored by onRewardVideoAdLoad.
                Message msg = new Message();
                msg.what = 1;
                h.sendMessage(msg);
                rewardVideoAd.showRewardVideoAd(RewardVideoTTActivity.this);
            }


            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Stored before the listeners are attached, because every listener reads
                // rewardVideoAd for its interaction type.
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onVideoError() {
                        Logger.errorWithTag("RewardVideoActivity", "onVideoError: ============================ggtt" + rewardVideoAd.getInteractionType());
                    }

                    ///广告奖励的回调
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The interaction type is -1 when no ad is stored. "played" is reported
                        // even when verification fails, but only a verified reward reaches
                        // postRewardEvent.
                        int insteractionType = rewardVideoAd != null ? rewardVideoAd.getInteractionType() : -1;
                        RewardVideoReporter.reportRewardVideoWithInteraction("toutiao", position, "played", "", insteractionType);
                        if (!rewardVerify) {
                            return;
                        }
                        rewardVerified = true;
                        postRewardEvent();
                    }

                    @Override
                    public void onAdShow() {
                        int insteractionType = rewardVideoAd != null ? rewardVideoAd.getInteractionType() : -1;
                        RewardVideoReporter.reportRewardVideoWithInteraction("toutiao", position, "show", "", insteractionType);

                        // The show and click reports use the same style string and arguments, so
                        // the two records line up.
                        String mAdxstyle = "tt_reaward_video";
                        AdReportApi.reportAdShow(mAdxstyle, "toutiao", mAdPlaceId, appId, "", "",
                                "", "", "","激励视频", "SDK", "", "");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // Set before the reports so that coming back from the clicked page makes
                        // onResume post the reward.
                        adBarClicked = true;
                        //上报穿山甲点击事件
                        String mAdxstyle = "tt_reaward_video";

                        AdReportApi.reportAdClick(mAdxstyle, "toutiao", mAdPlaceId, appId, "", "",
                                "", "", "","激励视频", "SDK", "", "");

                        int insteractionType = rewardVideoAd != null ? rewardVideoAd.getInteractionType() : -1;
                        RewardVideoReporter.reportRewardVideoWithInteraction("toutiao", position, "click", "", insteractionType);
                    }

                    //广告被关闭的回调
                    @Override
                    public void onAdClose() {
                        int insteractionType = rewardVideoAd != null ? rewardVideoAd.getInteractionType() : -1;
                        RewardVideoReporter.reportRewardVideoWithInteraction("toutiao", position, "close", "", insteractionType);

                        // Closing the ad ends the activity; a credit request already sent still
                        // completes, and its reward UI opens from the application context.
                        finish();
                    }

                    //视频播放完毕，没看完点了跳过会继续回调这个函数
                    @Override
                    public void onVideoComplete() {
                        int insteractionType = rewardVideoAd != null ? rewardVideoAd.getInteractionType() : -1;
                        RewardVideoReporter.reportRewardVideoWithInteraction("toutiao", position, "play_finish", "", insteractionType);

                    }

                    //点击了跳过回调
                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // Download progress only feeds flags and once-only reports; the result of
                // getApkPackageName in onDownloadFinished is discarded, and any exception it
                // throws is caught and printed.
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        appDownloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes,
                                                 String fileName, String appName) {
                        if (!appDownloading) {
                            appDownloading = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes,
                                                 String fileName, String appName) {
                        Logger.errorWithTag("RewardVideoActivity", "onDownloadPaused: ============================ggtt" + rewardVideoAd.getInteractionType());
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes,
                                                 String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName,
                                                   String appName) {
                        if (!downloadFinished) {
                            downloadFinished = true;
                            int insteractionType = rewardVideoAd != null ? rewardVideoAd.getInteractionType() : -1;
                            RewardVideoReporter.reportRewardVideoWithInteraction("toutiao", position, "download", "", insteractionType);
                        }

                        try {
                            DeviceUtils.getApkPackageName(fileName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        // The "install" report is guarded once per instance, but reportAppInstall
                        // runs on every onInstalled call whose file yields a non-empty package
                        // name.
                        if (!appInstalled) {
                            appInstalled = true;
                            int insteractionType = rewardVideoAd != null ? rewardVideoAd.getInteractionType() : -1;
                            RewardVideoReporter.reportRewardVideoWithInteraction("toutiao", position, "install", "", insteractionType);
                        }
                        try {
                            if (!TextUtils.isEmpty(fileName)) {
                                String appPackageName = DeviceUtils.getApkPackageName(fileName);
                                if (!TextUtils.isEmpty(appPackageName)) {
                                    reportAppInstall(appPackageName, appName);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs at most once per activity instance. rewardEventSent is set before dispatch, so a second
     * call from onResume or onRewardVerify returns early. Actions 0, 2, 3 and 4 go through the
     * server; the others post an event at once. An actionType with no case sets the flag and does
     * nothing. A credit request lost on the network or a failed task count clears the flag again.
     */
    private void postRewardEvent() {
        if (rewardEventSent) {
            return;
        }

        rewardEventSent = true;

        switch (actionType) {
            case 10:
                EventBus.getDefault().post(new SignRewardVideoEvent());
                break;
            case 50:
                EventBus.getDefault().post(new SmallVideoRewardVideoEvent());
                break;
            case 60:
                EventBus.getDefault().post(new WebRewardVideoEvent());
                break;
            case 0:
                if(taskBean == null){
                    requestRewardAccount();
                }else {
                    checkTaskProgress();
                }

                break;
            case 1:
                EventBus.getDefault().post(new AnswerReviveEvent());
                break;
            case 2:
                requestRewardAccount();
                break;
            case 3:
                requestRewardAccount();
                break;
            case 4:
                requestRewardAccount();
                break;
            case 20:
                EventBus.getDefault().post(new ArticalH5RewardVideoEvent());
                break;
            case 21:
                EventBus.getDefault().post(new Artical2H5RewardVideoEvent());
                break;
            case 22:
                EventBus.getDefault().post(new ArticalMH5RewardVideoEvent());
                break;
            case 23:
                EventBus.getDefault().post(new ArticalNativeRewardVideoEvent());
                break;
            case 30:
                EventBus.getDefault().post(new VideoNativeRewardVideoEvent());
                break;
            case 31:
                EventBus.getDefault().post(new VideoH5RewardVideoEvent());
                break;
            case 40:
                EventBus.getDefault().post(new BDArticalRewardVideoEvent());
                break;
            case 41:
                EventBus.getDefault().post(new BDVideoRewardVideoEvent());
                break;
            case 42:
                EventBus.getDefault().post(new BDImageRewardVideoEvent());
                break;
        }
    }

    /**
     * Counts this view and pays only when the count reaches successNum. For example, successNum 3
     * and turnindex 1 give jfCurCount 2, so the toast asks for 1 more view; with turnindex 2 the
     * count becomes 3 and claimTaskReward runs. A failed doTask shows a message and clears
     * rewardEventSent.
     */
    private void checkTaskProgress(){
        AdTaskHelper.doTask(taskBean, new AdTaskHelper.DoTaskCallback() {
            @Override
            public void onSuccess4(AdTaskJiCiResponse taskJiCiResponse) {
                jfCurCount++;
                // Clamping keeps the count at most successNum, so the remaining count in the toast
                // never goes negative.
                if(jfCurCount > successNum){
                    jfCurCount = successNum;
                }

                if (jfCurCount != successNum) {
                    DeviceUtils2.showToast("您还需要观看" + (successNum - jfCurCount) + "次,才能领取奖励哦");

                } else {
                    // Reached only when the count equals successNum; uses the field taskBean, set
                    // in task mode.
                    claimTaskReward(taskBean);
                }
            }

            @Override
            public void onFailed(String error) {
                rewardEventSent = false;
                DeviceUtils2.showToast("任务进度上报失败:" + error);
            }
        });
    }

    /**
     * 领取任务奖励
     * @param taskBean
     */
    private void claimTaskReward(AdTaskDataBean.ListBean taskBean){
        // On success the dialog shows the bean's own reward value, not anything from the response.
        // On failure only a toast shows and rewardEventSent stays set, so this instance does not
        // retry the payout.
        AdTaskHelper.getMoney(taskBean, new AdTaskHelper.GetMoneyCallback() {
            @Override
            public void onSuccess3(AdTaskDataBean adTaskDataBean) {
                DialogReadReward.instance().showReward(taskBean.getReward()+"","","","",16,2,2000L);
            }

            @Override
            public void onFailed(String error) {
                Logger.infoWithTag("RewardVideoActivity", "onSuccess: 计费失败 = " + error);

                DeviceUtils2.showToast("计费失败:" + error);
            }
        });
    }

    /**
     * 上报app安装包名
     *
     * @param appPackageName
     * @param appName
     */
    public void reportAppInstall(String appPackageName, String appName) {
        // Reports the installed app's package and name against the login name, with ad_type
        // "toutiao", as Gson JSON in the form field "jsondata".
        RewardVideoAppInstallUploadRequestEntity entity = new RewardVideoAppInstallUploadRequestEntity();
        entity.setOpenid(CommonUtils.getLoginName());
        entity.setApp_name(appName);
        entity.setApp_package(appPackageName);
        entity.setAd_type("toutiao");

        final String jsonData = new Gson().toJson(entity);

        RequestParams requestParams = new RequestParams(AppUrl.getHOST() + "shiwantask/appInstallTaskReport.action");
        requestParams.addBodyParameter("jsondata", jsonData);

        // Overwrites recommendCancelable; both outcomes are only logged, and nothing is retried.
        recommendCancelable = HttpUtils.getInstance().sendByXUtils(requestParams,
                new HttpUtils.HttpCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        Logger.errorWithTag("RewardVideoActivity", "onSuccess: 应用安装上报0408=========================" + result);
                    }

                    @Override
                    public void onFailed(final Throwable ex, final boolean isOnCallback) {
                        Logger.errorWithTag("RewardVideoActivity", "onFailed: 应用安装上报0408=========================" + ex.getMessage());
                    }

                    @Override
                    public void onFinished() {
                    }
                });

    }
}
