package com.dorrilor.zgtt.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import com.bytedance.bdtracker.ame;
import com.bytedance.bdtracker.amk;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.NativeVideoCommentZanRequest;
import com.dorrilor.zgtt.net.request.NativeVideoJifeiRequest;
import com.dorrilor.zgtt.net.request.VideoAddCommentRequestEntity;
import com.dorrilor.zgtt.net.response.NativeVideoCommentListResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoCommentZanResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentTwoResponse;
import com.dorrilor.zgtt.net.response.NativeVideoJifeiResponseEntity;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.BottomCommentDialog;
import com.dorrilor.zgtt.widget.circleprogressview.FloatCircleProgressContr;
import com.dorrilor.zgtt.widget.dialog.AwardDoubleVideoADDialog;
import com.dorrilor.zgtt.widget.dialog.CompelRewardVideoDialog;
import com.dorrilor.zgtt.widget.dialog.NativeRewardDialog;
import com.dorrilor.zgtt.widget.dialog.NewUserActivityAccountDialog;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import java.util.ArrayList;
import java.util.List;
import org.xutils.http.RequestParams;

public class H2NativeVideoActivity extends BaseActivity implements ame,
        IJkdCustomMediaController, SpringView.b {


    private static final String TAG = "V2NativeVideoActivity";
    private int pendingCommentId;

    private List<Object> dataList;
    private String securityKey;
    private com.dorrilor.zgtt.adapter.VideoAdAdapter2 adapter;
    private boolean canShowDialog;
    private Handler mHandler;
    private String articleId;

    private TextView commentCountText;

    private String pushEnterFlag;  // 推送进入标识
    private FloatCircleProgressContr coinProgressController;
    /**
     * Sensor values passed through unchanged in each reading-time report.
     */
    private String xSensor;
    private String ySensor;
    private String zSensor;

    private NativeRewardDialog rewardDialog;
    private Runnable progressRunnable;

    /**
     * 上传一级评论
     *
     * @param isAccount
     * @param profit
     * @param Level1Comment
     */
    private void addTopComment(int isAccount, int profit, String Level1Comment) {
        NativeVideoCommentListResponseEntity.CommentsBean comm1 = new NativeVideoCommentListResponseEntity.CommentsBean();
        Logger.infoWithTag(TAG, "评论奖励: profit = " + profit);

        // isAccount 1 means the comment earned a reward, shown in the dialog; any other value
        // shows only a success toast.
        if (isAccount == 1) {
            showNormalRewardDialog(1, profit);
        } else {
            Logger.infoWithTag(TAG, "addCommentOneListData: 添加评论成功 ");
            DeviceUtils2.showToast("添加评论成功~");
        }
        // The header count is parsed from its current text. Text that is not a number counts as 0,
        // so the label then reads 1.
        String commentCount = commentCountText.getText().toString();

        int count = 0;
        try {
            count = Integer.parseInt(commentCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int finalCount = count + 1;
        commentCountText.setText(finalCount + "");

        try {
            comm1.setAllcomment(0);
            comm1.setAllup(0);
            comm1.setTimeago("刚刚");
            comm1.setUsertype("手机网友");
            comm1.setIsCommentUp(0);
            comm1.setPid(0);
            comm1.setArticleid(articleId);
            comm1.setChildComment(null);
            comm1.setContent(Level1Comment);
            comm1.setItem_type("comment");
            comm1.setUname(CommonUtils.getUserName() + "");
            comm1.setUpic(CommonUtils.getUserHeaderUrl() + "");

            int isHasCommentData = -1;
            // A new top-level comment goes in just before the first comment whose grade is 0.
            // Every item from that index to the end shifts down by one, hence the range refresh.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    if (((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(i)).getGrade() == 0) {
                        isHasCommentData = i;
                        dataList.add(i, comm1);
                        Logger.infoWithTag(TAG, "for-->addCommentOneListData: isHasCommentData = " + isHasCommentData);
                        adapter.notifyItemInserted(isHasCommentData);
                        adapter.notifyItemRangeChanged(isHasCommentData, dataList.size());
                        break;
                    }
                } else {
                    Logger.infoWithTag(TAG, "for- else -->addCommentOneListData: ");
                }
            }

            // isHasCommentData==-1  说明没有一级评论
            List<Object> list = dataList;
            // With no grade-0 comment, the comment is shown only when the last item is a
            // V2NativeAdapterEntity of layoutType 1. It replaces that item in place, so the list
            // size is unchanged and one change notification is enough. Otherwise the list stays as
            // it was.
            if (isHasCommentData == -1) {
                if (list != null && list.size() > 0) {
                    if (list.get(list.size() - 1) instanceof V2NativeAdapterEntity) {
                        if (((V2NativeAdapterEntity) list.get(list.size() - 1)).getLayoutType() == 1) {
                            list.remove(list.size() - 1);
                            list.add(comm1);

                            if (adapter != null) {
                                adapter.notifyItemChanged(list.size() - 1);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回复评论
     *
     * @param isAccount
     * @param profit
     * @param Level2Comment
     * @param adapterPosition
     */
    private void addChildCommentLocally(int isAccount, int profit, int positionId, String Level2Comment, int adapterPosition) {
        final NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean comm2 = new NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean();

        if (isAccount == 1) {
            showNormalRewardDialog(1, profit);
        } else {
            DeviceUtils2.showToast("回复成功~");
        }

        try {
            comm2.setArticleid(articleId);
            comm2.setContent(Level2Comment);
            comm2.setItem_type("");
            comm2.setPid(0);
            comm2.setUname(CommonUtils.getUserName() + "");
            comm2.setUpic(CommonUtils.getUserHeaderUrl() + "");

            // adapterPosition indexes dataList directly, so adapter positions and list indexes
            // must stay the same. The item is updated only when a top-level comment is still at
            // that index.
            if (dataList.get(adapterPosition) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                NativeVideoCommentListResponseEntity.CommentsBean bean = (NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(adapterPosition);
                // 评论总数加 1
                if (bean != null) {
                    bean.setAllcomment(bean.getAllcomment() + 1);
                    // The newest reply goes first. A null or empty child list is replaced by a new
                    // one-element list.
                    if (bean.getChildComment() != null && bean.getChildComment().size() > 0) {
                        bean.getChildComment().add(0, comm2);
                    } else {
                        List<NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean> list = new ArrayList<>();
                        list.add(comm2);
                        ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(adapterPosition))
                                .setChildComment(list);
                    }
                }
                adapter.notifyItemChanged(adapterPosition);
            }

            // The header total is raised even when the item at adapterPosition is no longer a
            // top-level comment.
            String commentCount = commentCountText.getText().toString();
            int count = 0;
            try {
                count = Integer.parseInt(commentCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int finalCount = count + 1;
            commentCountText.setText(finalCount + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure getting the service or window token is caught and logged, so the call never
     * throws.
     */
    public void hideInput(Context context, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 评论点赞
     *
     * @param position
     * @param positionId
     */
    private void praiseComment(final int position, int positionId) {
        NativeVideoCommentZanRequest requestEntity = new NativeVideoCommentZanRequest(articleId, positionId);
        requestEntity.setOpenid(CommonUtils.getLoginName());
        String commentZanData = new Gson().toJson(requestEntity);

        // The request goes in the "jsondata" body field as the Gson form of the request entity.
        RequestParams par = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL);
        par.addBodyParameter("jsondata", commentZanData);
        Logger.infoWithTag(TAG, "点赞url = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL + "?jsondata=" + commentZanData);
        HttpUtils.getInstance().post(par, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "onSuccess: 点赞 result = " + result);

                NativeVideoCommentZanResponse commentZanResponse = new Gson().fromJson(result,
                        NativeVideoCommentZanResponse.class);
                if (commentZanResponse != null) {
                    // The server message is shown whether or not the like succeeded. Only "ok"
                    // marks the comment as liked and raises allup by one.
                    DeviceUtils2.showToast(commentZanResponse.getRtn_msg());
                    if (commentZanResponse.getRet().equals("ok")) {
                        // position was captured when the request was made. The like is applied
                        // only if a top-level comment is still at that index when the reply
                        // arrives.
                        if (dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                            ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position)).setIsCommentUp(1);
                            int allupNum = ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position)).getAllup();
                            allupNum++;
                            ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position)).setAllup(allupNum);
                            ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position)).setPraise(true);

                            adapter.notifyItemChanged(position);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag(TAG, "onFailed: 点赞失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 上传 视频阅读时长，关于 计费上传
     *
     * @param disTime
     * @param readModel
     */
    private void reportReadTime(int disTime, final int readModel) {
        // readmodel is 2 only when pushEnterFlag is non-empty and not "1"; a null, empty or "1"
        // flag gives 1. The readModel parameter goes into accountType instead.
        int resultReadModel = 1;
        if (!TextUtils.isEmpty(pushEnterFlag) && (!pushEnterFlag.equals("1"))) {
            resultReadModel = 2;
        } else {
            resultReadModel = 1;
        }

        NativeVideoJifeiRequest requestEntity = new NativeVideoJifeiRequest(articleId, 2, securityKey);
        requestEntity.setOpenid(CommonUtils.getLoginName());
        requestEntity.setReadtime(disTime);
        requestEntity.setReadmodel(resultReadModel);
        requestEntity.setAccountType(readModel);
        requestEntity.setxSensor(xSensor);
        requestEntity.setySensor(ySensor);
        requestEntity.setzSensor(zSensor);
        final String videoJifeiData = new Gson().toJson(requestEntity);

        RequestParams par = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
        par.addBodyParameter("jsondata", videoJifeiData);
        HttpUtils.getInstance().post(par, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                final NativeVideoJifeiResponseEntity videoJifeiResponseEntity =
                        new Gson().fromJson(result, NativeVideoJifeiResponseEntity.class);
                if (videoJifeiResponseEntity != null) {
                    if (videoJifeiResponseEntity.getRet().equals("ok")) {
                        // 新用户 活动 开关
                        if (videoJifeiResponseEntity.getNoviceWelfarePopup() != null) {
                            if (videoJifeiResponseEntity.getNoviceWelfarePopup().getIsshow() == 1) {
                                NewUserActivityAccountDialog dialog = new NewUserActivityAccountDialog(mContext,
                                        videoJifeiResponseEntity.getNoviceWelfarePopup());
                                dialog.show();
                            }
                        }

                        // 强制看视频功能
                        if (videoJifeiResponseEntity.getAdvCompelStatus() == 1) {
                            mHandler.removeCallbacks(progressRunnable);
                            coinProgressController.setProgress(0);
                            final CompelRewardVideoDialog mCompelDialog = new CompelRewardVideoDialog(mContext, "观看视频后可获得阅读奖励");
                            mCompelDialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                @Override
                                public void compelCancel() {
                                    mHandler.removeCallbacks(progressRunnable);
                                    coinProgressController.setProgress(0);
                                }

                                @Override
                                public void compelOpen() {
                                    // 播放强制激励视频广告
                                    RewardVideoUtils.requestRewardVideoWithAction(mContext, videoJifeiResponseEntity.getPosition()
                                            , 31);
                                }
                            });
                            mCompelDialog.show();
                        } else {
                            // exshare 0 shows the reward right away. exshare 1 shows the share
                            // dialog only while the "sp_cancle_tip_type" preference is still 0;
                            // otherwise it falls back to the same display as exshare 0.
                            if (videoJifeiResponseEntity.getExshare() == 0) {
                                // With is_extra 1 the first-reward dialog gets the sum. For
                                // example, profit 10 and extra_profit 5 float "+10" and "+5" and
                                // pass 15.
                                if (videoJifeiResponseEntity.getIs_extra() == 1) {
                                    coinProgressController.showCoinFlowers("+" + videoJifeiResponseEntity.getProfit(),
                                            "+" + videoJifeiResponseEntity.getExtra_profit(), null);
                                    // 第一次阅读奖励弹窗
                                    if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                        showFirstAwardDialog(videoJifeiResponseEntity.getProfit() + videoJifeiResponseEntity.getExtra_profit());
                                    }
                                } else {
                                    if (videoJifeiResponseEntity.getShow_double_notice() == 1) {
                                        // The double-reward dialog takes the place of the coin
                                        // animation. isFinishing() keeps it from being built on a
                                        // closing activity.
                                        if (!isFinishing()) {
                                            final AwardDoubleVideoADDialog adDialog = new AwardDoubleVideoADDialog(H2NativeVideoActivity.this,"视频观看奖励"
                                                    , videoJifeiResponseEntity.getProfit()+MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)
                                                    , videoJifeiResponseEntity.getDouble_notice_btn_des(),13);
                                            adDialog.show();
                                        }
                                    } else {
                                        coinProgressController.showCoinFlowers("+" + videoJifeiResponseEntity.getProfit(), false, null);
                                        // 第一次阅读奖励弹窗
                                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                            showFirstAwardDialog(videoJifeiResponseEntity.getProfit());
                                        }
                                    }
                                }
                            } else if (videoJifeiResponseEntity.getExshare() == 1) {
                                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 0) == 0) {
                                    showJifeiShareDialog(videoJifeiResponseEntity.getExprofit(), videoJifeiResponseEntity.getProfit());
                                } else {
                                    if (videoJifeiResponseEntity.getIs_extra() == 1) {
                                        coinProgressController.showCoinFlowers("+" + videoJifeiResponseEntity.getProfit(),
                                                "+" + videoJifeiResponseEntity.getExtra_profit(), null);
                                        // 第一次阅读奖励弹窗
                                        if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                            showFirstAwardDialog(videoJifeiResponseEntity.getProfit() + videoJifeiResponseEntity.getExtra_profit());
                                        }
                                    } else {
                                        if (videoJifeiResponseEntity.getShow_double_notice() == 1) {
                                            if (!isFinishing()) {
                                                AwardDoubleVideoADDialog adDialog = new AwardDoubleVideoADDialog(H2NativeVideoActivity.this,"视频观看奖励"
                                                        , videoJifeiResponseEntity.getProfit()+MyApplication.getAppContext().getResources().getString(R.string.reward_units_name)
                                                        ,videoJifeiResponseEntity.getDouble_notice_btn_des(),13);
                                                adDialog.show();
                                            }
                                        } else {
                                            coinProgressController.showCoinFlowers("+" + videoJifeiResponseEntity.getProfit(), false, null);
                                            // 第一次阅读奖励弹窗
                                            if (!SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showFirstAwardDialog(videoJifeiResponseEntity.getProfit());
                                            }
                                        }
                                    }
                                }
                            }
                            // 修改对应新闻 推荐数量 ，新手任务 提现进度
                            amk.u(MyApplication.getAppContext(), "act_update_tuijian_nums");
                            amk.u(MyApplication.getAppContext(), "act_new_user_tx_progress_value");
                        }
                    } else {
                        // On a non-"ok" result the server message, when non-empty, goes to the
                        // floating progress view. The progress is then stopped and reset to 0, as
                        // in forced-video mode.
                        try {
                            if (coinProgressController != null && videoJifeiResponseEntity.getRtn_msg() != null && !"".equals(videoJifeiResponseEntity.getRtn_msg())) {
                                coinProgressController.floatCircleIsLeftOrRight(videoJifeiResponseEntity.getRtn_msg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Logger.infoWithTag(TAG, "onSuccess: 视频计费失败..." + videoJifeiResponseEntity.getRtn_msg());
                        mHandler.removeCallbacks(progressRunnable);
                        coinProgressController.setProgress(0);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag(TAG, "视频计费失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 显示奖励弹窗
     *
     * @param showType
     * @param profit
     */
    private void showNormalRewardDialog(int showType, int profit) {
        try {
            rewardDialog = new NativeRewardDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("showType", showType);
            bundle.putInt("profit", profit);
            rewardDialog.setArguments(bundle);
            // The dialog and its arguments are always built, but added only while canShowDialog is
            // set and the activity is not finishing. commitAllowingStateLoss lets the commit run
            // after the state has been saved without throwing.
            if (canShowDialog && !isFinishing()) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(rewardDialog, "readRewardDialog");
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                Logger.infoWithTag(TAG, "showNormalRewardDialog: 还不能弹奖励...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加评论
     *
     * @param commentType
     * @param likeType
     * @param position
     * @param upcommentOpenid
     */
    private void
    showCommentDialog(int commentType, String likeType, final int position, final String upcommentOpenid) {
        final BottomCommentDialog mCommentDialog = new BottomCommentDialog(
                commentType,
                likeType,
                new BottomCommentDialog.SendListener() {
                    @Override
                    public void sendComment(final int level, final String comment) {
                        // pendingCommentId is read when the user presses send, not when the dialog
                        // opens, so it must be set before sending; addComment resets it to 0.
                        addComment(level, pendingCommentId, comment, position, upcommentOpenid);
                    }
                });

        // Added through a transaction with commitAllowingStateLoss, so opening the dialog after
        // the state has been saved does not throw.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(mCommentDialog, "comment");
        ft.commitAllowingStateLoss();
    }

    /**
     * Sends a first- or second-level comment and, once the server answers "ok" with at least one
     * comment, mirrors it into the local list. The typed text is what gets shown, not anything
     * from the response. likeType is the comment being replied to: it goes out as up_commentid and
     * is later passed on as the reply's positionId.
     */
    private void addComment(final int commentLevel, final int likeType, final String commentStr,
                            final int position, final String upcommentOpenid) {
        // The reply target id is read into likeType when the dialog sends, then cleared here so a
        // later send does not reuse the previous target.
        pendingCommentId = 0;

        VideoAddCommentRequestEntity requestEntity = new VideoAddCommentRequestEntity();
        requestEntity.setOpenid(CommonUtils.getLoginName());
        requestEntity.setArtid(articleId);
        requestEntity.setContent(commentStr);
        requestEntity.setUpcomment_openid(upcommentOpenid);
        requestEntity.setLevel(commentLevel);
        requestEntity.setUp_commentid(likeType);

        String commentData = new Gson().toJson(requestEntity);
        RequestParams par = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL);
        par.addBodyParameter("jsondata", commentData);
        Logger.infoWithTag(TAG, "增加评论 url = " + AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL + "?jsondata=" + commentData);
        HttpUtils.getInstance().post(par, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag(TAG, "添加" + commentLevel + "级评论成功 result = " + result);

                // The keyboard is hidden once the server replies, whatever the result, and only if
                // the window and decor view exist.
                if (getWindow() != null) {
                    View view = getWindow().getDecorView();
                    if (view != null) {
                        hideInput(H2NativeVideoActivity.this, view);
                    }
                }

                if (commentLevel == 1) {
                    NativeVideoDetailAddCommentResponse response =
                            new Gson().fromJson(result, NativeVideoDetailAddCommentResponse.class);
                    if (response != null) {
                        if (response.getRet().equals("ok")) {
                            if (response.getComments() != null && response.getComments().size() > 0) {
                                NativeVideoDetailAddCommentResponse.CommentsBean comment =
                                        response.getComments().get(0);
                                addTopComment(response.getIs_account(), response.getProfit(), commentStr);
                            }
                        }
                    }
                } else if (commentLevel == 2) {
                    NativeVideoDetailAddCommentTwoResponse response =
                            new Gson().fromJson(result, NativeVideoDetailAddCommentTwoResponse.class);
                    if (response != null) {
                        if (response.getRet().equals("ok")) {
                            if (response.getComments() != null && response.getComments().size() > 0) {
                                NativeVideoDetailAddCommentTwoResponse.CommentsBean comment =
                                        response.getComments().get(0);
                                addChildCommentLocally(response.getIs_account(), response.getProfit(), likeType,
                                        commentStr, position);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag(TAG, "onFailed: 添加" + commentLevel + "级评论失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
