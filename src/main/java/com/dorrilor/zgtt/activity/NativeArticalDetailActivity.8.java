package com.dorrilor.zgtt.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.amk;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.ArticleAdAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.ArticalNativeRewardVideoEvent;
import com.dorrilor.zgtt.entity.event.EventNewUserActivityViewClose;
import com.dorrilor.zgtt.entity.parcel.BottomShareParcel;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.NativeVideoCommentZanRequest;
import com.dorrilor.zgtt.net.request.NativeVideoJifeiRequest;
import com.dorrilor.zgtt.net.response.ArticalInfoExtendResponseEntity;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.net.response.NativeVideoCommentZanResponse;
import com.dorrilor.zgtt.net.response.NativeVideoJifeiResponseEntity;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.NewUserCardApi;
import com.dorrilor.zgtt.proconfig.ProConfigCallbacks;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.utils.ShareHelper;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.TouristUtils;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.circleprogressview.JkdHorizontalProgressBarView;
import com.dorrilor.zgtt.widget.dialog.AwardDoubleVideoADDialog;
import com.dorrilor.zgtt.widget.dialog.CompelRewardVideoDialog;
import com.dorrilor.zgtt.widget.dialog.JifeiShareDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserActivityAccountDialog;
import com.dorrilor.zgtt.widget.dialog.ShareBottomDialog;
import com.dorrilor.zgtt.widget.dialog.UserIsRegDialog;
import com.umeng.analytics.MobclickAgent;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * Article detail screen. It likes comments, bills a finished read, shows the reward dialogs that
 * follow, opens the share targets and moves the bottom cash progress bar. Several boolean flags
 * are set in one callback and used up in a later lifecycle callback.
 */
public class NativeArticalDetailActivity extends BaseActivity implements ame {

    private LinearLayout      bottomLayout;

    private RelativeLayout            newUserActivityView;
    private FloatCircleProgressContr  floatCircleProgressController = null;
    /**
     * Sent as the openid of the billing request, not the login name that the like request uses.
     */
    private String                    pendingSource   = "";
    private boolean                   canShowDialog   = false;
    /**
     * After each billing outcome, type is 1 when the server refused or the forced video was
     * cancelled, and 0 after success or a network failure.
     */
    private int                       type            = 0;
    /**
     * Reset to 0 on every billing outcome and pushed to the float progress controller.
     */
    private int                       time            = 0;
    private ArrayList<Object> dataList ;
    public          String articleId;
    private ArticleAdAdapter adapter;
    JifeiShareDialog jifeiShareDialog;

    private String catid ;

    private SensorManager sensorManager;
    private SensorEventListener sensorListener;

    /**
     * Gyroscope readings travel with each billing request. They stay empty strings if nothing was
     * recorded.
     */
    private String xSensor="";
    private String ySensor="";
    private String zSensor="";
    private int read_weal;
    /**
     * Picks the readmodel of the billing request: null or empty gives 1, "1" gives 2, "3" gives 3.
     */
    private String pushEnterFlag;

    /**
     * Set when a reward video event arrives. onResume clears it and bills once, with account type
     * 1.
     */
    private boolean isLoadingMore = false;
    private String request_id;



    /**
     * 点赞
     */
    private void likeComment(final int position, int comment_id) {
        // position must still index the same row when the response comes back, because the like is
        // applied to dataList.get(position).
        NativeVideoCommentZanRequest commentZanRequest = new NativeVideoCommentZanRequest(articleId, comment_id);
        commentZanRequest.setOpenid(CommonUtils.getLoginName());
        String jsonData = new Gson().toJson(commentZanRequest);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL);
        params.addBodyParameter("jsondata", jsonData);

        Logger.infoWithTag(TAG, "\u70b9\u8d5eurl = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL + "?jsondata=" + jsonData);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String str) {

                Logger.infoWithTag(TAG, "onSuccess: \u70b9\u8d5e result = " + str);
                NativeVideoCommentZanResponse commentZanResponse = new Gson().fromJson(str, NativeVideoCommentZanResponse.class);
                if (commentZanResponse != null) {
                    // The server message is shown whether or not the like succeeded.
                    DeviceUtils2.showToast(commentZanResponse.getRtn_msg());
                    if (commentZanResponse.getRet().equals("ok")) {
                        // dataList holds mixed row types, so the row is type-checked before the
                        // cast. Only comment rows are updated.
                        Object o = dataList.get(position);
                        if (o instanceof ArticalInfoExtendResponseEntity.CommentsBean) {
                            ((ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position)).setIsCommentUp(1);
                            // The count is raised locally instead of being fetched again. For
                            // example, 7 likes become 8 and the row is redrawn.
                            int allUp = ((ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position)).getAllup();
                            ((ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position)).setAllup(allUp + 1);
                            ((ArticalInfoExtendResponseEntity.CommentsBean) dataList.get(position)).setPraise(true);
                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag(TAG, "onFailed: \u70b9\u8d5e\u5931\u8d25 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void addCollect() {
        // The result is ignored on success. A failure is only logged.
        ApiRequests.collectArticle(articleId, "", "", new ProConfigCallbacks.CollectCallback() {
            @Override
            public void onSuccess(CollectArticalVideoResponse response) {

            }

            @Override
            public void onFailed(Throwable ex) {
                Logger.infoWithTag(TAG, "onFailed: \u6dfb\u52a0\u6536\u85cf\u5931\u8d25 e = " + ex.getMessage());
            }
        });
    }

    /**
     * 奖励视频看完后，回到页面时重新请求计费
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void answerReviveEvent(ArticalNativeRewardVideoEvent event) {
        // Sticky subscriber: the event can be delivered even if it was posted before this screen
        // registered.
        EventBus.getDefault().an(event);
        // Billing is deferred to onResume so that it runs once the screen is back in front.
        isLoadingMore = true;
    }

    @Subscribe
    public void onNewUserActivityViewShowHidden(EventNewUserActivityViewClose msg) {
        // Events from the web detail page are ignored, so only closes from other sources hide this
        // view.
        if ("native_web_detail".equals(msg.getFrom())) {
            return;
        }
        MyApplication.setNewUserActivityViewNeedShow(1);
        newUserActivityView.setVisibility(View.GONE);
    }

    /**
     * 请求视频计费接口
     */
    public void requestVideoFee(int uniqueRequest) {
        // Billing runs only when TouristUtils.isTourist() returns true. Otherwise a dialog is
        // shown, and only if the screen is not finishing.
        if (!TouristUtils.isTourist()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        new UserIsRegDialog(NativeArticalDetailActivity.this,NativeArticalDetailActivity.this,0).show();
                    }
                }
            });
        } else {
            NativeVideoJifeiRequest jifeiRequest = new NativeVideoJifeiRequest(articleId, 1, "");
            jifeiRequest.setOpenid(pendingSource);
            jifeiRequest.setRead_weal(read_weal);
            jifeiRequest.setxSensor(xSensor);
            jifeiRequest.setySensor(ySensor);
            jifeiRequest.setzSensor(zSensor);
            jifeiRequest.setAccountType(uniqueRequest);
            // Any pushEnterFlag other than empty, "1" or "3" leaves setReadmodel uncalled.
            if (TextUtils.isEmpty(pushEnterFlag)) {
                jifeiRequest.setReadmodel(1);
            } else {
                if (pushEnterFlag.equals("1")) {
                    jifeiRequest.setReadmodel(2);
                } else if (pushEnterFlag.equals("3")) {
                    jifeiRequest.setReadmodel(3);
                }
            }

            final String jsonData = new Gson().toJson(jifeiRequest);
            Logger.infoWithTag(TAG, "\u8bf7\u6c42\u89c6\u9891\u8ba1\u8d39 mOpenId = " + pendingSource);
            Logger.infoWithTag(TAG, "\u8bf7\u6c42\u89c6\u9891\u8ba1\u8d39 url = " + AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL + "?jsondata=" + jsonData);
            RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
            // The whole request goes as one JSON string in the "jsondata" body field.
            params.addBodyParameter("jsondata", jsonData);

            HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String str) {
                    Logger.infoWithTag(TAG, "onSuccess: \u89c6\u9891\u8ba1\u8d39 result = " + str);
                    final NativeVideoJifeiResponseEntity jifeiResponseEntity = new Gson().fromJson(str, NativeVideoJifeiResponseEntity.class);
                    if (jifeiResponseEntity != null) {
                        // Only a ret of "ok" counts as success. Every other value takes the
                        // refusal branch below.
                        if (jifeiResponseEntity.getRet().equals("ok")) {
                            if (jifeiResponseEntity.getNoviceWelfarePopup() != null) {
                                if (jifeiResponseEntity.getNoviceWelfarePopup().getIsshow() == 1) {
                                    new NewUserActivityAccountDialog(mContext, jifeiResponseEntity.getNoviceWelfarePopup()).show();
                                }
                            }

                            //强制看视频弹窗
                            if (jifeiResponseEntity.getAdvCompelStatus() == 1) {
                                CompelRewardVideoDialog dialog = new CompelRewardVideoDialog(mContext,"\u89c2\u770b\u89c6\u9891\u540e\u53ef\u83b7\u5f97\u9605\u8bfb\u5956\u52b1");
                                dialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                    @Override
                                    public void compelCancel() {
                                        time = 0;
                                        type = 1;
                                        floatCircleProgressController.setProgress(time);
                                    }

                                    @Override
                                    public void compelOpen() {
                                        //播放强制视频
                                        RewardVideoUtils.requestRewardVideoWithAction(mContext,jifeiResponseEntity.getPosition(),23);
                                    }
                                });
                                dialog.show();
                            }else {
                                // exshare 0 shows the reward at once. With exshare 1, the
                                // share-for-more dialog appears unless the user opted out (a
                                // non-zero stored tip type). Any other value shows nothing but
                                // still resets progress.
                                if (jifeiResponseEntity.getExshare() == 0) {
                                    if (jifeiResponseEntity.getIs_extra() == 1) {
                                        floatCircleProgressController.showCoinFlowers("+" + jifeiResponseEntity.getProfit(), "+" + jifeiResponseEntity.getExtra_profit(), null);
                                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                            // The first-award dialog gets the sum, for example
                                            // profit 10 plus extra 5 gives 15. It is shown only
                                            // while the stored flag is still false.
                                            showRewardResult(jifeiResponseEntity.getProfit() + jifeiResponseEntity.getExtra_profit(),jifeiResponseEntity);
                                        }
                                    } else {
                                        //显示双倍领取弹窗
                                        if (jifeiResponseEntity.getShow_double_notice()==1){
                                            if (!isFinishing()){
                                                // The amount text is the profit followed by the unit
                                                // string, for example "10" plus the unit name.
                                                AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(NativeArticalDetailActivity.this, "\u6587\u7ae0\u9605\u8bfb\u5956\u52b1", jifeiResponseEntity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name),jifeiResponseEntity.getDouble_notice_btn_des(),12);
                                                awardDoubleVideoADDialog.show();
                                            }
                                        }else {
                                            floatCircleProgressController.showCoinFlowers("+" + jifeiResponseEntity.getProfit(), false, null);
                                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showRewardResult(jifeiResponseEntity.getProfit(),jifeiResponseEntity);
                                            }
                                        }
                                    }
                                } else if (jifeiResponseEntity.getExshare() == 1) {
                                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 0) == 0) {
                                        showJifeiShareDialog(jifeiResponseEntity.getExprofit(), jifeiResponseEntity.getProfit());
                                    } else {
                                        if (jifeiResponseEntity.getIs_extra() == 1) {
                                            floatCircleProgressController.showCoinFlowers("+" + jifeiResponseEntity.getProfit(), "+" + jifeiResponseEntity.getExtra_profit(), null);

                                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showRewardResult(jifeiResponseEntity.getProfit() + jifeiResponseEntity.getExtra_profit(),jifeiResponseEntity);
                                            }
                                        } else {
                                            //显示双倍领取弹窗
                                            if (jifeiResponseEntity.getShow_double_notice()==1){
                                                if (!isFinishing()){
                                                    AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(NativeArticalDetailActivity.this, "\u6587\u7ae0\u9605\u8bfb\u5956\u52b1", jifeiResponseEntity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name),jifeiResponseEntity.getDouble_notice_btn_des(),12);
                                                    awardDoubleVideoADDialog.show();
                                                }
                                            }else {
                                                floatCircleProgressController.showCoinFlowers("+" + jifeiResponseEntity.getProfit(), false, null);

                                                if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                    showRewardResult(jifeiResponseEntity.getProfit(),jifeiResponseEntity);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Runs for every non-forced success, whichever reward branch ran
                                // above.
                                time = 0;
                                type = 0;
                                floatCircleProgressController.setProgress(time);
                                amk.u(NativeArticalDetailActivity.this, "act_update_tuijian_nums");
                                amk.u(NativeArticalDetailActivity.this, "act_new_user_tx_progress_value");
                                // Moved forward only after a successful billing.
                                updateCashProgress();
                            }

                        } else {
                            Logger.infoWithTag(TAG, "onSuccess: \u89c6\u9891\u8ba1\u8d39\u5931\u8d25..." + jifeiResponseEntity.getRtn_code());
                            // A non-empty server message is shown on the float circle. Any
                            // exception from that display is caught so that the reset below still
                            // runs.
                            if (null != floatCircleProgressController) {
                                try {
                                    if (null != jifeiResponseEntity.getRtn_msg() && !"".equals(jifeiResponseEntity.getRtn_msg())) {
                                        floatCircleProgressController.floatCircleIsLeftOrRight(jifeiResponseEntity.getRtn_msg());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            time = 0;
                            type = 1;

                            floatCircleProgressController.setProgress(time);
                        }
                    }

                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    Logger.infoWithTag(TAG, "\u89c6\u9891\u8ba1\u8d39\u5931\u8d25 ex = " + ex.getMessage());
                    // A network failure resets with type 0, the same as success, not 1 like a
                    // server refusal.
                    time = 0;
                    type = 0;
                    floatCircleProgressController.setProgress(time);
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }
    private JkdHorizontalProgressBarView cashProgressBar;

    private int cashType;
    private int cashTarget = 0; // 目标值
    private int cashProgress = 0; // 当前进度
    /**
     * Does nothing while the bottom layout is hidden. Below type 2 the bar is moved locally. From
     * type 2 on, the server is asked instead.
     */
    private void updateCashProgress() {
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            if (cashType < 2) {
                // Clamped at the target, and the full icon is shown on reaching it. For example,
                // with target 5, progress 4 becomes 5 with icon 1, and later calls stay at 5. With
                // the default target 0, progress stays 0 and the icon is 1.
                cashProgress = cashProgress + 1;
                if (cashProgress >= cashTarget) {
                    cashProgress = cashTarget;
                }
                if (cashProgress >= cashTarget) {
                    cashProgressBar.setIcon(1);
                } else {
                    cashProgressBar.setIcon(0);
                }
                cashProgressBar.setmProgressNum(cashProgress);
            } else {
                requestCashTask();
            }
        }
    }
    /**
     * 显示计费分享弹窗
     */
    public void showJifeiShareDialog(final int exProfit, final int profit1) {
        // Kept in a field. Taps on WeChat, Moments or "no tip" are sent to the matching action.
        jifeiShareDialog = new JifeiShareDialog(NativeArticalDetailActivity.this, exProfit, profit1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_wx:
                        shareToWX();
                        break;
                    case R.id.ll_pyq:
                        shareToWXPYQ();
                        break;
                    case R.id.noTipButton:
                        showCancleTipDialog();
                        break;
                }
            }
        });
        jifeiShareDialog.show();
    }


    private void showShareBottomDialog() {
        // A finishing screen gets a toast instead of the dialog.
        if (!isFinishing()) {
            ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
            BottomShareParcel bottomShareParcel = new BottomShareParcel("\u597d\u6587\u7ae0\u5c31\u8981\u548c\u597d\u53cb\u5206\u4eab~", "", "");
            Bundle bundle = new Bundle();
            bundle.putParcelable("BottomShareParcel", bottomShareParcel);
            shareBottomDialog.setArguments(bundle);
            shareBottomDialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
                @Override
                public void onShareTargetClick(View view, String shareTarget) {
                    switch (shareTarget) {
                        case "weixin":
                            shareToWX();
                            break;
                        case "weixintmline":
                            shareToWXPYQ();
                            break;
                        case "qq":
                            shareToQQ();
                            break;
                        case "qzone":
                            shareToQzone();
                            break;
                        case "system":
                            shareToSystem();
                            break;
                        case "copylink":
                            copyLink();
                            break;
                    }
                }

                @Override
                public void onCopyLink(String link) {
                    DeviceUtils2.showToast("\u590d\u5236\u94fe\u63a5 - " + link);
                }

                @Override
                public void onCollectionCall(boolean isathlete) {

                }
            });

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(shareBottomDialog, "shareBottomDialog");
            // Allowing state loss avoids the IllegalStateException that a normal commit throws
            // after onSaveInstanceState.
            transaction.commitAllowingStateLoss();
        } else {
            DeviceUtils2.showToast("\u83b7\u53d6\u5206\u4eab\u6570\u636e\u5931\u8d25...");
        }
    }

    private void shareToWX() {
        // Each share marks the screen. onStop turns the mark into isPageLoaded, so the new user
        // card is shown once on return.
        isAdLoaded = true;
        ShareHelper.shareByWay(catid, articleId, "article", "timegroup", this, request_id);
    }

    private void shareToWXPYQ() {
        isAdLoaded = true;
        ShareHelper.shareWithTeachDialog(catid, articleId, "article", "timeline", this, request_id);
    }

    private void shareToQQ() {
        isAdLoaded = true;
        ShareHelper.shareSimple(catid, articleId, "article", "qq", this, request_id);
    }

    private void shareToQzone() {
        isAdLoaded = true;
        ShareHelper.shareWithFallback(catid, articleId, "article", "qqspace", this, request_id);
    }

    private void shareToSystem() {
        isAdLoaded = true;
        ShareHelper.shareLinkOrPic(catid, articleId, "article", "system", this, request_id);
    }

    /**
     * 复制链接
     */
    private void copyLink() {
        isAdLoaded = true;
        ShareHelper.shareUrlCopy(catid, articleId, "article", "copylink", this, request_id);
    }

    private boolean checkWritePermission() {
        // True only when external storage write permission is already granted. It does not request
        // it.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("NativeArticalPage");
        if (sensorManager != null && sensorListener != null) {
            // Registered on every resume and unregistered in onStop.
            sensorManager.registerListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                    SensorManager.SENSOR_DELAY_UI);
        }
        canShowDialog = true;

        // Cleared before the request, so one reward video event bills only once.
        if (isLoadingMore) {
            isLoadingMore = false;
            requestVideoFee(1);
        }

        // Set only in onStop after a share, so the card appears on the first resume after leaving
        // for a share target.
        if (isPageLoaded) {
            isPageLoaded = false;
            NewUserCardApi.getInstance().showNewUserCard(this);
        }

    }

    private boolean isAdLoaded = false;
    private boolean isPageLoaded = false;

    @Override
    protected void onStop() {
        super.onStop();


        // Only a share sets isAdLoaded, so leaving for any other reason does not trigger the card.
        if (isAdLoaded) {
            isAdLoaded = false;
            isPageLoaded = true;
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NativeArticalPage");
    }

}
