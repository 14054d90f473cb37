package com.dorrilor.zgtt.activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.amk;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.VideoAdAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.entity.VideoH5RewardVideoEvent;
import com.dorrilor.zgtt.entity.event.EventNewUserActivityViewClose;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.NativeVideoJifeiRequest;
import com.dorrilor.zgtt.net.request.VideoAddCommentRequestEntity;
import com.dorrilor.zgtt.net.response.NativeVideoCommentListResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentTwoResponse;
import com.dorrilor.zgtt.net.response.NativeVideoJifeiResponseEntity;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.TouristUtils;
import com.dorrilor.zgtt.widget.BottomCommentDialog;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.dialog.AwardDoubleVideoADDialog;
import com.dorrilor.zgtt.widget.dialog.CompelRewardVideoDialog;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserActivityAccountDialog;
import com.dorrilor.zgtt.widget.dialog.UserIsRegDialog;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * Video detail screen that reports read time for rewards and shows and posts comments.
 * adapterItems mixes V2NativeAdapterEntity layout markers with comment beans.
 */
public class H2MiniNativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController,
        SpringView.b {

    private List<Object> adapterItems;
    private VideoAdAdapter adapter;

    private NativeRewardDialog nativeRewardDialog;


    private boolean commentsLoaded;


    private String articleId;


    private String extraTag;
    private String pushEnterFlag;
    /**
     * 1 is treated as the first comment page.
     */
    private int page;

    private String xSensor, ySensor, zSensor;
    private Handler mHandler;
    private Runnable progressRunnable;

    /**
     * The comment being replied to. It is cleared to 0 after every send.
     */
    private int pendingCommentId;
    private RelativeLayout newUserActivityView;
    private FloatCircleProgressContr floatCircleProgress;
    private TextView commentCount;


    private UserIsRegDialog userIsRegDialog;

    /**
     * Reward dialogs are shown only while this is true.
     */
    private boolean canShowDialogs;

    private boolean isDestroyed;


    private void appendComments(List<NativeVideoCommentListResponseEntity.CommentsBean> list) {
        commentsLoaded = true;
        if (page == 1) {
            // On page 1 the list must not be empty, since get(0) throws on an empty list. The
            // first comment's grade picks the leading header: layoutType 0 for grade 0, layoutType
            // 2 for grade 1, and none for any other grade.
            NativeVideoCommentListResponseEntity.CommentsBean commentsBean = list.get(0);
            if (commentsBean.getGrade() == 0) {
                adapterItems.add(new V2NativeAdapterEntity(0));
            } else if (commentsBean.getGrade() == 1) {
                adapterItems.add(new V2NativeAdapterEntity(2));
            }
        }
        adapterItems.addAll(list);

        // This fresh bean is never added to adapterItems. It is only the search target when the
        // page has no grade-0 comment, so the indexOf below normally finds nothing and no headers
        // are inserted.
        NativeVideoCommentListResponseEntity.CommentsBean commentsBeanHasOneComment = new NativeVideoCommentListResponseEntity.CommentsBean();
        for (int i = 0; i < list.size(); i++) {
            NativeVideoCommentListResponseEntity.CommentsBean tempCommentsBean = list.get(i);
            if (tempCommentsBean.getGrade() == 0) {
                commentsBeanHasOneComment = tempCommentsBean;
                break;
            }
        }
        int indexHasOneComment = adapterItems.indexOf(commentsBeanHasOneComment);
        // Index 0 is excluded, and the insert only happens when the page starts with a grade-1
        // comment. On a page that starts with grade 0, the header was already added above.
        if (indexHasOneComment > 0 && list.get(0).getGrade() == 1) {
            //列表以 grade 为 1 的评论开头时，在第一条 grade 为 0 的评论前插入两个标题项
            adapterItems.add(indexHasOneComment, new V2NativeAdapterEntity(0));
            adapterItems.add(indexHasOneComment, new V2NativeAdapterEntity(6));
        }


        // A layoutType 3 item is appended on every call, so every loaded page ends with one.
        adapterItems.add(new V2NativeAdapterEntity(3));
    }



    /**
     * Sticky subscription: an event posted before this activity registered is still delivered.
     * Every delivery sets isDestroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void answerReviveEvent(VideoH5RewardVideoEvent event) {
        org.greenrobot.eventbus.c.Hn().an(event);
        isDestroyed = true;
    }


    @Subscribe
    public void onNewUserActivityViewShowHidden(EventNewUserActivityViewClose event) {
        // Events from "h2_mini_video_detail" are ignored. Only events from other screens set the
        // flag and hide the view.
        if (!"h2_mini_video_detail".equals(event.getFrom())) {
            //增加新手活动抽红包标示位状态
            MyApplication.setNewUserActivityViewNeedShow(1);
            //隐藏新手活动抽红包
            newUserActivityView.setVisibility(View.GONE);
        }
    }


    private void submitReadProfit(final int position, final int adStatus) {
        // When isTourist() returns false, only the registration dialog is shown and no read time
        // is reported.
        if (!TouristUtils.isTourist()) {
            // The dialog is posted to the UI thread so this method can be called from any thread.
            // It is skipped once the activity is finishing.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        // One dialog instance is created lazily and reused, and it is not shown
                        // again while it is already visible.
                        if (userIsRegDialog == null) {
                            userIsRegDialog = new UserIsRegDialog(H2MiniNativeVideoActivity.this, H2MiniNativeVideoActivity.this, 0);
                        }
                        if (!userIsRegDialog.isShowing()) {
                            userIsRegDialog.show();
                        }
                    }
                }
            });
        } else {
            int readmodel = 0;
            // isEmpty also covers null, so equals never runs on null. Empty, null or "1" gives
            // readmodel 1; any other flag gives 2.
            if (TextUtils.isEmpty(pushEnterFlag) || pushEnterFlag.equals("1")) {
                readmodel = 1; //普通阅读
            } else {
                readmodel = 2; //push打开阅读
            }
            // The position argument is sent as the read time.
            NativeVideoJifeiRequest model = new NativeVideoJifeiRequest(articleId, 2, extraTag);
            model.setOpenid(CommonUtils.getLoginName());
            model.setReadtime(position);
            model.setReadmodel(readmodel);
            model.setAccountType(adStatus);
            model.setxSensor(xSensor);
            model.setySensor(ySensor);
            model.setzSensor(zSensor);

            Gson gson = new Gson();
            String json = gson.toJson(model);
            RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
            // The whole request model is sent as JSON in one form field, "jsondata".
            params.addBodyParameter("jsondata", json);

            HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {

                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    final NativeVideoJifeiResponseEntity nativeVideoJifeiResponseEntity = gson.fromJson(result, NativeVideoJifeiResponseEntity.class);
                    if (nativeVideoJifeiResponseEntity != null) {
                        if (nativeVideoJifeiResponseEntity.getRet().equals("ok")) {
                            if (nativeVideoJifeiResponseEntity.getNoviceWelfarePopup() != null) {
                                if (nativeVideoJifeiResponseEntity.getNoviceWelfarePopup().getIsshow() == 1) {
                                    NewUserActivityAccountDialog newUserActivityAccountDialog = new NewUserActivityAccountDialog(mContext, nativeVideoJifeiResponseEntity.getNoviceWelfarePopup());
                                    newUserActivityAccountDialog.show();
                                }
                            }
                            //几秒阅读请求成功
                            if (nativeVideoJifeiResponseEntity.getAdvCompelStatus() == 1) {
                                //需要先看广告才能获得奖励
                                mHandler.removeCallbacks(progressRunnable);
                                // Before the forced ad, the timer is stopped and progress goes
                                // back to 0, so no further read time is counted until the ad flow
                                // runs.
                                floatCircleProgress.setProgress(0);
                                final CompelRewardVideoDialog compelRewardVideoDialog = new CompelRewardVideoDialog(mContext, "观看视频后可获得阅读奖励");
                                compelRewardVideoDialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                    @Override
                                    public void compelCancel() {
                                        mHandler.removeCallbacks(progressRunnable);
                                        floatCircleProgress.setProgress(0);
                                    }

                                    @Override
                                    public void compelOpen() {
                                        // The ad placement comes from the response, and action 31
                                        // is passed with it.
                                        RewardVideoUtils.requestRewardVideoWithAction(mContext, nativeVideoJifeiResponseEntity.getPosition(), 31);
                                    }
                                });
                                compelRewardVideoDialog.show();
                            } else {
                                //不需要看广告
                                //判断是否展示分享赚阅读弹窗
                                if (nativeVideoJifeiResponseEntity.getExshare() == 0) {
                                    //未开启分享
                                    if (nativeVideoJifeiResponseEntity.getIs_extra() == 1) {
                                        floatCircleProgress.showCoinFlowers("+" + nativeVideoJifeiResponseEntity.getProfit(), "+" + nativeVideoJifeiResponseEntity.getExtra_profit(), null);
                                        //第一次阅读奖励弹窗还没展示过
                                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                            // The first-award dialog shows the sum of both
                                            // rewards: profit 10 plus extra_profit 5 shows 15.
                                            showFirstAwardDialog(nativeVideoJifeiResponseEntity.getProfit() + nativeVideoJifeiResponseEntity.getExtra_profit());
                                        }
                                    } else {//<!-- 没有额外收益 -->
                                        if (nativeVideoJifeiResponseEntity.getShow_double_notice() == 1) {
                                            //显示奖励翻倍弹框
                                            if (!isFinishing()) {
                                                // The double-reward dialog takes the place of the
                                                // coin animation. The amount text is the profit
                                                // followed by the unit name, for example "10" plus
                                                // the unit string. It is skipped while finishing
                                                // because a dialog needs a live window.
                                                AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(H2MiniNativeVideoActivity.this, "视频观看奖励",
                                                        nativeVideoJifeiResponseEntity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), nativeVideoJifeiResponseEntity.getDouble_notice_btn_des(), 13);
                                                awardDoubleVideoADDialog.show();
                                            }
                                        } else {
                                            floatCircleProgress.showCoinFlowers("+" + nativeVideoJifeiResponseEntity.getProfit(), false, null);
                                            //第一次阅读奖励弹窗还没展示过
                                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showFirstAwardDialog(nativeVideoJifeiResponseEntity.getProfit());
                                            }
                                        }
                                    }
                                } else if (nativeVideoJifeiResponseEntity.getExshare() == 1) {
                                    //开启分享
                                    //判断是否展示阅读奖励弹窗
                                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 0) == 0) {
                                        //没有被设置不提示
                                        showShareDialog(nativeVideoJifeiResponseEntity.getExprofit(), nativeVideoJifeiResponseEntity.getProfit());
                                    } else {
                                        //设置了不提示
                                        if (nativeVideoJifeiResponseEntity.getIs_extra() == 1) {
                                            floatCircleProgress.showCoinFlowers("+" + nativeVideoJifeiResponseEntity.getProfit(), "+" + nativeVideoJifeiResponseEntity.getExtra_profit(), null);
                                            //第一次阅读奖励弹窗还没展示过
                                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showFirstAwardDialog(nativeVideoJifeiResponseEntity.getProfit() + nativeVideoJifeiResponseEntity.getExtra_profit());
                                            }
                                        } else {//<!-- 没有额外收益 -->
                                            if (nativeVideoJifeiResponseEntity.getShow_double_notice() == 1) {
                                                //显示奖励翻倍弹框
                                                if (!isFinishing()) {
                                                    AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(H2MiniNativeVideoActivity.this, "视频观看奖励",
                                                            nativeVideoJifeiResponseEntity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), nativeVideoJifeiResponseEntity.getDouble_notice_btn_des(), 13);
                                                    awardDoubleVideoADDialog.show();
                                                }
                                            } else {
                                                floatCircleProgress.showCoinFlowers("+" + nativeVideoJifeiResponseEntity.getProfit(), false, null);
                                                //第一次阅读奖励弹窗还没展示过
                                                if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                    showFirstAwardDialog(nativeVideoJifeiResponseEntity.getProfit());
                                                }
                                            }
                                        }
                                    }
                                }
                                //刷新推荐页数据
                                amk.u(MyApplication.getAppContext(), "act_update_tuijian_nums");
                                //刷新新人活动的进度
                                amk.u(MyApplication.getAppContext(), "act_new_user_tx_progress_value");
                            }
                        } else {
                            // The server message is shown only when it is non-empty. Any exception
                            // from the progress view is caught so the timer below is still
                            // stopped.
                            try {
                                if (floatCircleProgress != null) {
                                    if (nativeVideoJifeiResponseEntity.getRtn_msg() != null) {
                                        if (!"".equals(nativeVideoJifeiResponseEntity.getRtn_msg())) {
                                            floatCircleProgress.floatCircleIsLeftOrRight(nativeVideoJifeiResponseEntity.getRtn_msg());
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: 视频计费失败..." + nativeVideoJifeiResponseEntity.getRtn_msg());
                            //停止自动阅览计时任务
                            mHandler.removeCallbacks(progressRunnable);
                            floatCircleProgress.setProgress(0);
                        }
                    }
                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    // A network failure only logs; the progress timer keeps running, unlike the
                    // server-error branch above.
                    Logger.infoWithTag("V2NativeVideoActivity", "视频计费失败 ex = " + ex.getMessage());
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }


    /**
     * The fragment is always built but only committed when canShowDialogs is set and the activity
     * is not finishing. Otherwise the reward dialog is dropped, not queued.
     */
    private void showRewardDialog(int rewardType, int profit) {
        try {
            nativeRewardDialog = new NativeRewardDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("showType", rewardType);
            bundle.putInt("profit", profit);
            nativeRewardDialog.setArguments(bundle);
            if (canShowDialogs && !this.isFinishing()) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(nativeRewardDialog, "readRewardDialog");
                // commitAllowingStateLoss avoids the IllegalStateException thrown after state is
                // saved. In that case the dialog may not come back when the activity is restored.
                transaction.commitAllowingStateLoss();
            } else {
                Logger.infoWithTag("V2NativeVideoActivity", "showNormalRewardDialog: 还不能弹奖励...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showCommentDialog(int level, String hintMsg, final int position, final String upCommentOpenId) {
        BottomCommentDialog commentDialog = new BottomCommentDialog(level, hintMsg, new BottomCommentDialog.SendListener() {
            @Override
            public void sendComment(int level, String commentMsg) {
                // pendingCommentId is read when the user sends, not when the dialog opens.
                // sendComment2 resets it to 0, so a later send without setting it again goes out
                // with up_commentid 0.
                sendComment2(level, pendingCommentId, commentMsg, position, upCommentOpenId);
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(commentDialog, "comment");
        ft.commitAllowingStateLoss();
    }


    private void sendComment2(final int level, int upCommentId, final String content, final int position, String upCommentOpenId) {
        // upCommentId has already been copied into the parameter, so clearing the field here does
        // not change this request.
        pendingCommentId = 0;
        VideoAddCommentRequestEntity model = new VideoAddCommentRequestEntity();
        model.setOpenid(CommonUtils.getLoginName());
        model.setArtid(articleId);
        model.setContent(content);
        model.setUpcomment_openid(upCommentOpenId);
        model.setLevel(level);
        model.setUp_commentid(upCommentId);

        Gson gson = new Gson();
        String json = gson.toJson(model);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL);
        params.addBodyParameter("jsondata", json);
        Logger.infoWithTag("V2NativeVideoActivity", "增加评论 url = " + AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL + "?jsondata=" + json);

        HttpUtils.getInstance().request(params, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag("V2NativeVideoActivity", "添加" + level + "级评论成功 result = " + result);
                // The keyboard is hidden only after a successful send; a failure leaves it open.
                if (getWindow() != null) {
                    View mr2 = getWindow().getDecorView();
                    if (mr2 != null) {
                        hideInput(H2MiniNativeVideoActivity.this, mr2);
                    }
                }
                // Only levels 1 and 2 update the list; any other level just hides the keyboard.
                // The returned comment must be present, but the list is built from the local
                // content, not from the returned bean.
                if (level == 1) {
                    Gson gson = new Gson();
                    NativeVideoDetailAddCommentResponse m = gson.fromJson(result, NativeVideoDetailAddCommentResponse.class);
                    if (m != null) {
                        if (m.getRet().equals("ok")) {
                            if (m.getComments() != null && m.getComments().size() > 0) {
                                NativeVideoDetailAddCommentResponse.CommentsBean commentsBean = m.getComments().get(0);
                                insertNewComment(m.getIs_account(), m.getProfit(), content);
                            }
                        }
                    }
                } else if (level == 2) {
                    Gson gson = new Gson();
                    NativeVideoDetailAddCommentTwoResponse m = gson.fromJson(result, NativeVideoDetailAddCommentTwoResponse.class);
                    if (m != null) {
                        if (m.getRet().equals("ok")) {
                            if (m.getComments() != null && m.getComments().size() > 0) {
                                NativeVideoDetailAddCommentTwoResponse.CommentsBean commentsBean = m.getComments().get(0);
                                addReplyToComment(m.getIs_account(), m.getProfit(), upCommentId, content, position);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag("V2NativeVideoActivity", "onFailed: 添加" + level + "级评论失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    private void insertNewComment(int isAccount, int profit, String content) {
        NativeVideoCommentListResponseEntity.CommentsBean commentsBean = new NativeVideoCommentListResponseEntity.CommentsBean();
        Logger.infoWithTag("V2NativeVideoActivity", "评论奖励: profit = " + profit);
        if (isAccount == 1) {
            //回复获得奖励
            showRewardDialog(1, profit);
        } else {
            //回复没获得奖励
            Logger.infoWithTag("V2NativeVideoActivity", "addCommentOneListData: 添加评论成功 ");
            DeviceUtils2.showToast("添加评论成功~");
        }
        // The counter is kept in the TextView text. Unparsable text such as "" counts as 0, so it
        // becomes "1"; "12" becomes "13".
        String oneCountStr = commentCount.getText().toString();
        int oneCount = 0;
        try {
            oneCount = Integer.parseInt(oneCountStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        oneCount += 1;
        commentCount.setText("" + oneCount);

        try {
            commentsBean.setAllcomment(0);
            commentsBean.setAllup(0);
            commentsBean.setTimeago("刚刚");
            commentsBean.setUsertype("手机网友");
            commentsBean.setIsCommentUp(0);
            commentsBean.setPid(0);
            commentsBean.setArticleid(articleId);
            commentsBean.setChildComment(null);
            commentsBean.setContent(content);
            commentsBean.setItem_type("comment");
            commentsBean.setUname("" + CommonUtils.getUserName());
            commentsBean.setUpic("" + CommonUtils.getUserHeaderUrl());

            // A new top-level comment goes in front of the first grade-0 comment, so it shows
            // above existing ones. If that comment is at index 4, the new bean takes index 4 and
            // the old one moves to 5.
            int isHasCommentData = -1;
            for (int i = 0; i < adapterItems.size(); i++) {
                Object model = adapterItems.get(i);
                if (model instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    if (((NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(i)).getGrade() == 0) {
                        isHasCommentData = i;
                        adapterItems.add(i, commentsBean);
                        Logger.infoWithTag("V2NativeVideoActivity", "for-->addCommentOneListData: isHasCommentData = " + isHasCommentData);
                        if (adapter != null) {
                            adapter.notifyItemInserted(isHasCommentData);
                            adapter.notifyItemRangeChanged(isHasCommentData, adapterItems.size());
                        }
                        break;
                    }
                } else {
                    Logger.infoWithTag("V2NativeVideoActivity", "for- else -->addCommentOneListData: ");
                }
            }

            // With no grade-0 comment, the new comment replaces the trailing layoutType 1 item. If
            // the last item is anything else, the list is left as it is, though the counter above
            // has already been raised.
            if (isHasCommentData == -1) {
                //没有 grade 为 0 的评论时，用新评论替换列表尾部 layoutType 为 1 的项
                if (adapterItems != null && adapterItems.size() > 0) {
                    if (adapterItems.get(adapterItems.size() - 1) instanceof V2NativeAdapterEntity) {
                        if (((V2NativeAdapterEntity) adapterItems.get(adapterItems.size() - 1)).getLayoutType() == 1) {
                            int tempPoi = adapterItems.size() - 1;
                            adapterItems.remove(adapterItems.size() - 1);
                            adapterItems.add(commentsBean);
                            if (adapter != null) {
                                adapter.notifyItemChanged(tempPoi);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    private void addReplyToComment(int isaccount, int profit, int upCommentId, String content, int position) {
        NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean commentsTwoBean = new NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean();
        if (isaccount == 1) {
            //回复获得奖励
            showRewardDialog(1, profit);
        } else {
            //回复没获得奖励
            DeviceUtils2.showToast("回复成功~");
        }
        try {
            commentsTwoBean.setArticleid(articleId);
            commentsTwoBean.setContent(content);
            commentsTwoBean.setItem_type("");
            commentsTwoBean.setPid(0);
            commentsTwoBean.setUname("" + CommonUtils.getUserName());
            commentsTwoBean.setUpic("" + CommonUtils.getUserHeaderUrl());

            // position indexes adapterItems directly. If it is out of range, get throws, the outer
            // catch swallows it, and the counter below is not raised. If the item there is not a
            // comment bean, no reply is stored but the counter still goes up.
            if (adapterItems.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                NativeVideoCommentListResponseEntity.CommentsBean commentsBean = (NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position);
                if (commentsBean != null) {
                    // The parent's reply total is raised locally, without waiting for a reload.
                    commentsBean.setAllcomment(commentsBean.getAllcomment() + 1);
                    // The reply is put first in the child list. A null or empty child list is
                    // replaced by a new list holding only this reply.
                    if (commentsBean.getChildComment() != null && commentsBean.getChildComment().size() > 0) {
                        commentsBean.getChildComment().add(0, commentsTwoBean);
                    } else {
                        List<NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean> commentsTwoBeans = new ArrayList<>();
                        commentsTwoBeans.add(commentsTwoBean);
                        ((NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position)).setChildComment(commentsTwoBeans);
                    }
                }
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
            }
            String oneCountStr = commentCount.getText().toString();
            int oneCount = 0;
            try {
                oneCount = Integer.parseInt(oneCountStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            oneCount += 1;
            commentCount.setText("" + oneCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * "input_method" is the input method service name. Flag 0 hides the keyboard unconditionally,
     * and any failure is only printed.
     */
    public void hideInput(Context mContext, View mr2) {
        try {
            ((InputMethodManager) mContext.getSystemService("input_method")).hideSoftInputFromWindow(mr2.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
