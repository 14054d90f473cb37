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
import com.dorrilor.zgtt.adapter.VideoAdAdapter4;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.V2NativeAdapterEntity;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.NativeVideoCommentZanRequest;
import com.dorrilor.zgtt.net.request.NativeVideoJifeiRequest;
import com.dorrilor.zgtt.net.request.VideoAddCommentRequestEntity;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.net.response.NativeVideoCommentListResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoCommentZanResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailAddCommentTwoResponse;
import com.dorrilor.zgtt.net.response.NativeVideoJifeiResponseEntity;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ProConfigCallbacks;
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
import org.xutils.http.RequestParams;

/**
 * The list mixes item types, such as CommentsBean and V2NativeAdapterEntity. Every adapter
 * position used here is an index into dataList, so the list and the adapter must change together.
 */
public class V2NativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {
    private String pushEnter;

    /**
     * Sent as the second argument of each comment post and cleared to 0 when a post starts.
     */
    private int lastRewardStep;
    private FloatCircleProgressContr coinProgressView;
    private TextView commentCountView;
    private UserIsRegDialog userIsRegDialog;

    private Runnable playProgressRunnable;

    private Handler mHandler;

    private List<Object> dataList;

    private VideoAdAdapter4 adapter;

    private String channelId;

    private NativeRewardDialog rewardDialog;
    /**
     * When false, showRewardDialog builds the dialog but does not add it.
     */
    private boolean canShowDialog;// 是否可以显示弹框

    private String articleId;

    private String xSensor;
    private String ySensor;
    private String zSensor;


    /**
     * 视频计费
     *
     * @param videoTime 观看时长
     * @param playtime  计费账户类型
     */
    private void chargeVideo(final int videoTime, final int playtime) {

        //未登录用户进入到禁止调用服务器视频时长
        if (!TouristUtils.isLogin()) {
            // Posted to the UI thread so the dialog can be shown whichever thread calls this. The
            // dialog is created once and reused, and it is not shown again while visible. A guest
            // gets no charge request at all.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        if (userIsRegDialog == null) {
                            userIsRegDialog = new UserIsRegDialog(V2NativeVideoActivity.this, V2NativeVideoActivity.this, 0);
                        }
                        if (!userIsRegDialog.isShowing()) {
                            userIsRegDialog.show();
                        }
                    }

                }
            });

        } else {
            // readmodel is 1 when pushEnter is empty or "1", and 2 for any other non-empty value.
            int videoEnter = 1;
            if (!TextUtils.isEmpty(pushEnter)) {
                if (pushEnter.equals("1")) {
                    videoEnter = 1;
                } else {
                    videoEnter = 2;
                }
            }

            NativeVideoJifeiRequest nativeVideoJifeiRequest = new NativeVideoJifeiRequest(articleId, 2, channelId);

            nativeVideoJifeiRequest.setOpenid(CommonUtils.getLoginName());
            nativeVideoJifeiRequest.setReadtime(videoTime);
            nativeVideoJifeiRequest.setReadmodel(videoEnter);
            nativeVideoJifeiRequest.setAccountType(playtime);

            // The sensor strings are sent as stored. A null field is left out of the JSON, since a
            // plain Gson skips nulls.
            nativeVideoJifeiRequest.setxSensor(xSensor);
            nativeVideoJifeiRequest.setySensor(ySensor);
            nativeVideoJifeiRequest.setzSensor(zSensor);

            String jsonString = new Gson().toJson(nativeVideoJifeiRequest);

            RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
            params.addBodyParameter("jsondata", jsonString);

            HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    // Gson returns null for an empty body; that case is dropped without touching
                    // the progress.
                    NativeVideoJifeiResponseEntity entity = new Gson().fromJson(result, NativeVideoJifeiResponseEntity.class);
                    if (entity == null) return;

                    if (entity.getRet().equals("ok")) {

                        if (entity.getNoviceWelfarePopup() != null && entity.getNoviceWelfarePopup().getIsshow() == 1) {
                            NewUserActivityAccountDialog newUserActivityAccountDialog = new NewUserActivityAccountDialog(mContext, entity.getNoviceWelfarePopup());
                            newUserActivityAccountDialog.show();
                        }


                        // Forced-ad path: the progress loop is stopped and the ring reset before
                        // the dialog opens. The return skips the reward display and the two
                        // notifications below.
                        if (entity.getAdvCompelStatus() == 1) {//如果广告强制，则弹框提示
                            mHandler.removeCallbacks(playProgressRunnable);
                            coinProgressView.setProgress(0);
                            CompelRewardVideoDialog compelRewardVideoDialog = new CompelRewardVideoDialog(mContext, "观看视频后可获得阅读奖励");
                            compelRewardVideoDialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                @Override
                                public void compelCancel() {
                                    // Cancel repeats the stop in case the loop was posted again
                                    // while the dialog was open.
                                    mHandler.removeCallbacks(playProgressRunnable);
                                    coinProgressView.setProgress(0);
                                }

                                @Override
                                public void compelOpen() {
                                    RewardVideoUtils.requestRewardVideoWithAction(mContext, entity.getPosition(), 30);
                                }
                            });
                            compelRewardVideoDialog.show();
                            return;
                        }

                        // Two paths show the same coin display: exshare 0, and exshare 1 when
                        // "sp_cancle_tip_type" is not 0. Only exshare 1 with type 0 shows the
                        // share dialog instead. Any other exshare value shows nothing, but the two
                        // notifications below still run.
                        if (entity.getExshare() == 0) {//非分享
                            if (entity.getIs_extra() == 1) {//额外奖励
                                // With an extra reward both amounts float up, and their sum goes
                                // to the first-award dialog. For example, profit 10 plus
                                // extra_profit 5 gives 15.
                                coinProgressView.showCoinFlowers("+" + entity.getProfit(), "+" + entity.getExtra_profit(), null);
                                // The first-award dialog appears only while this flag is false.
                                // This class only reads the flag and never sets it.
                                boolean isShowed = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false);
                                if (!isShowed)
                                    showFirstAwardDialog(entity.getProfit() + entity.getExtra_profit());
                            } else {
                                // The doubling dialog replaces the coin animation, and the
                                // first-award check is skipped on this path.
                                if (entity.getShow_double_notice() == 1) {//广告加倍
                                    if (!isFinishing()) {
                                        final AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(V2NativeVideoActivity.this,
                                                "视频观看奖励", entity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name),
                                                entity.getDouble_notice_btn_des(), 13);
                                        awardDoubleVideoADDialog.show();
                                    }
                                } else {
                                    coinProgressView.showCoinFlowers("+" + entity.getProfit(), false, null);
                                    boolean isShowed = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false);
                                    if (!isShowed)
                                        showFirstAwardDialog(entity.getProfit());
                                }
                            }
                        } else if (entity.getExshare() == 1) {//分享
                            int type = SpUtils.getInt(MyApplication.getAppContext(), "sp_cancle_tip_type", 0);
                            if (type == 0) {
                                showJifeiShareDialog(entity.getExprofit(), entity.getProfit());
                            } else {
                                if (entity.getIs_extra() == 1) {//额外奖励
                                    coinProgressView.showCoinFlowers("+" + entity.getProfit(), "+" + entity.getExtra_profit(), null);
                                    boolean isShowed = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false);
                                    if (!isShowed)
                                        showFirstAwardDialog(entity.getProfit() + entity.getExtra_profit());
                                } else {
                                    if (entity.getShow_double_notice() == 1) {//广告加倍
                                        if (!isFinishing()) {
                                            final AwardDoubleVideoADDialog awardDoubleVideoADDialog = new AwardDoubleVideoADDialog(V2NativeVideoActivity.this, "视频观看奖励",
                                                    entity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), entity.getDouble_notice_btn_des(), 13);
                                            awardDoubleVideoADDialog.show();
                                        }
                                    } else {
                                        coinProgressView.showCoinFlowers("+" + entity.getProfit(), false, null);
                                        boolean isShowed = SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false);
                                        if (!isShowed)
                                            showFirstAwardDialog(entity.getProfit());
                                    }
                                }

                            }
                        }
                        // Reached for every "ok" response except the forced-ad path.
                        amk.u(MyApplication.getAppContext(), "act_update_tuijian_nums");
                        amk.u(MyApplication.getAppContext(), "act_new_user_tx_progress_value");

                    } else {
                        // Server-side refusal: the message is shown only when it is non-empty,
                        // then the progress loop is stopped and the ring reset. A network failure
                        // in onFailed leaves the progress running.
                        try {
                            if (coinProgressView != null && entity.getRtn_msg() != null && !"".equals(entity.getRtn_msg())) {
                                coinProgressView.floatCircleIsLeftOrRight(entity.getRtn_msg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: 视频计费失败..." + entity.getRtn_msg());
                        mHandler.removeCallbacks(playProgressRunnable);
                        coinProgressView.setProgress(0);

                    }
                }

                @Override
                public void onFailed(Throwable ex, boolean isOnCallback) {
                    Logger.infoWithTag("V2NativeVideoActivity", "视频计费失败 ex = " + ex.getMessage());
                }

                @Override
                public void onFinished() {

                }
            });
        }

    }

    /**
     * The dialog fragment is always created and stored in rewardDialog, even when it is not shown.
     * It is added only while canShowDialog is true and the activity is not finishing.
     */
    private void showRewardDialog(int showType, int profit) {
        try {
            rewardDialog = new NativeRewardDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("showType", showType);
            bundle.putInt("profit", profit);
            rewardDialog.setArguments(bundle);
            if (canShowDialog && !isFinishing()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(rewardDialog, "readRewardDialog");
                ft.commitAllowingStateLoss();
            } else {
                Logger.infoWithTag("V2NativeVideoActivity", "showNormalRewardDialog: 还不能弹奖励...");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCommentDialog(int replycommentid, String txt, final int replyPosition, final String upCommentOpenId) {

        BottomCommentDialog commentDialog = new BottomCommentDialog(replycommentid, txt, new BottomCommentDialog.SendListener() {

            @Override
            public void sendComment(int replycommentid, String content) {
                // lastRewardStep is read when the user sends, not when the dialog opens.
                loadReplaceAdvert(replycommentid, lastRewardStep, content, replyPosition, upCommentOpenId);
            }
        });

        // Allowing state loss keeps the commit from throwing if it runs after onSaveInstanceState.
        // The dialog is then not restored.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(commentDialog, "comment");
        ft.commitAllowingStateLoss();

    }

    /**
     * replycommentid selects the level. 1 parses a first-level response, 2 parses a reply response
     * and attaches it at replyPosition. Any other value is still posted, but nothing local
     * changes.
     */
    private void loadReplaceAdvert(final int replycommentid, final int rewardType, final String content, final int replyPosition, String upCommentOpenId) {
        // Reset before the request, so the next submit sends 0 unless lastRewardStep is set again.
        // rewardType is sent as up_commentid and also forwarded to insertReplyComment.
        lastRewardStep = 0;
        VideoAddCommentRequestEntity addNum = new VideoAddCommentRequestEntity();
        addNum.setOpenid(CommonUtils.getLoginName());
        addNum.setArtid(articleId);
        addNum.setContent(content);
        addNum.setUpcomment_openid(upCommentOpenId);
        addNum.setLevel(replycommentid);
        addNum.setUp_commentid(rewardType);

        String jsonString = new Gson().toJson(addNum);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL);
        params.addBodyParameter("jsondata", jsonString);
        Logger.infoWithTag("V2NativeVideoActivity", "增加评论 url = " + AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL + "?jsondata=" + jsonString);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {

                Logger.infoWithTag("V2NativeVideoActivity", "添加" + replycommentid + "级评论成功 result = " + result);

                // The keyboard is hidden only after a successful post. On failure it stays open.
                if (getWindow() != null) {
                    View localView = getWindow().getDecorView();
                    if (localView != null)
                        hideInput(V2NativeVideoActivity.this, localView);
                }

                if (replycommentid == 1) {
                    NativeVideoDetailAddCommentResponse response = new Gson().fromJson(result, NativeVideoDetailAddCommentResponse.class);
                    if (response != null && response.getRet().equals("ok")) {
                        // Only presence is checked here; the inserted text is the local content.
                        if (response.getComments() != null && response.getComments().size() > 0) {

                            NativeVideoDetailAddCommentResponse.CommentsBean lastCommentBean = response.getComments().get(0);
                            //插入一级评论
                            insertFirstLevelComment(response.getIs_account(), response.getProfit(), content);
                        }
                    }

                } else if (replycommentid == 2) {
                    NativeVideoDetailAddCommentTwoResponse addCommentTwo = new Gson().fromJson(result, NativeVideoDetailAddCommentTwoResponse.class);
                    if (addCommentTwo != null && addCommentTwo.getRet().equals("ok") && addCommentTwo.getComments() != null
                            && addCommentTwo.getComments().size() > 0) {
                        NativeVideoDetailAddCommentTwoResponse.CommentsBean commentTwoBean = addCommentTwo.getComments().get(0);

                        insertReplyComment(addCommentTwo.getIs_account(), addCommentTwo.getProfit(), rewardType, content, replyPosition);

                    }
                }

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag("V2NativeVideoActivity", "onFailed: 添加" + replycommentid + "级评论失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * @param accountType 接口返回的是否奖励的类型
     * @param profit      接口返回的奖励
     * @param content     本地评论内容
     */
    private void insertFirstLevelComment(int accountType, int profit, String content) {
        // The new comment is built from local data: the text the user typed, the current user's
        // name and avatar, and "刚刚" as its age. The server's returned comment is not used.
        NativeVideoCommentListResponseEntity.CommentsBean commentBean = new NativeVideoCommentListResponseEntity.CommentsBean();
        Logger.infoWithTag("V2NativeVideoActivity", "评论奖励: profit = " + profit);

        if (accountType == 1) {
            showRewardDialog(1, profit);
        } else {
            Logger.infoWithTag("V2NativeVideoActivity", "addCommentOneListData: 添加评论成功 ");
            DeviceUtils2.showToast("添加评论成功~");
        }

        // The count is read back from the view's own text. Text that does not parse counts as 0,
        // so a non-numeric label becomes "1" after one comment.
        String rawCommentCount = commentCountView.getText().toString();
        int commentCount = 0;
        try {
            commentCount = Integer.parseInt(rawCommentCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commentCount = commentCount + 1;
        commentCountView.setText(commentCount + "");
        try {
            commentBean.setAllcomment(0);
            commentBean.setAllup(0);
            commentBean.setTimeago("刚刚");
            commentBean.setUsertype("手机网友");
            commentBean.setIsCommentUp(0);
            commentBean.setPid(0);
            commentBean.setArticleid(articleId);
            commentBean.setChildComment(null);
            commentBean.setContent(content);
            commentBean.setItem_type("comment");
            commentBean.setUname(CommonUtils.getUserName() + "");
            commentBean.setUpic(CommonUtils.getUserHeaderUrl() + "");
            int isHasCommentData = -1;//第一条一级评论的位置

            // The new comment goes in front of the first CommentsBean with grade 0, so it becomes
            // the top first-level comment. If there is none and the last item is not a layoutType
            // 1 V2NativeAdapterEntity, the comment is not added to the list; only the count
            // changes.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    if (((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(i)).getGrade() == 0) {
                        dataList.add(i, commentBean);
                        Logger.infoWithTag("V2NativeVideoActivity", "for-->addCommentOneListData: isHasCommentData = " + i);
                        adapter.notifyItemInserted(i);
                        // Rebinds the rows from the insertion point on, since every later position
                        // shifted by one.
                        adapter.notifyItemRangeChanged(i, dataList.size());
                        isHasCommentData = i;
                        break;
                    }
                } else {
                    Logger.infoWithTag("V2NativeVideoActivity", "for- else -->addCommentOneListData: ");
                }
            }
            //无一级评论时，用新评论替换列表末尾 layoutType 为 1 的项
            if (isHasCommentData == -1 && dataList != null && dataList.size() > 0) {
                if (dataList.get(dataList.size() - 1) instanceof V2NativeAdapterEntity) {
                    V2NativeAdapterEntity entity = (V2NativeAdapterEntity) dataList.get(dataList.size() - 1);
                    if (entity.getLayoutType() == 1) {
                        dataList.remove(dataList.size() - 1);
                        dataList.add(commentBean);
                        if (adapter != null)
                            adapter.notifyItemChanged(dataList.size() - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 插入二级评论
     */
    private void insertReplyComment(int accountType, int profit, int replycommentid, String content, int replyPosition) {
        // replyPosition is a dataList index. If it is out of range, the exception is caught below
        // and the comment count is not raised either, because the count update sits in the same
        // try. If the item there is not a CommentsBean, nothing is attached, but the count still
        // goes up by one.
        NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean currentCommentBean = new NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean();
        if (accountType == 1) {
            showRewardDialog(1, profit);
        } else {
            DeviceUtils2.showToast("回复成功~");
        }

        try {
            currentCommentBean.setArticleid(articleId);
            currentCommentBean.setContent(content);
            currentCommentBean.setItem_type("");
            currentCommentBean.setPid(0);
            currentCommentBean.setUname(CommonUtils.getUserName() + "");
            currentCommentBean.setUpic(CommonUtils.getUserHeaderUrl() + "");
            //二级评论
            if (dataList.get(replyPosition) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                NativeVideoCommentListResponseEntity.CommentsBean lastParentCommentBean = (NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(replyPosition);
                if (lastParentCommentBean != null) {
                    // allcomment counts replies under this parent and is raised locally by one.
                    int currentCommentCount = lastParentCommentBean.getAllcomment() + 1;
                    lastParentCommentBean.setAllcomment(currentCommentCount);
                    // A reply goes to the front of the child list. An empty or null list is
                    // replaced by a new one holding just this reply.
                    if (lastParentCommentBean.getChildComment() != null && lastParentCommentBean.getChildComment().size() > 0) {
                        lastParentCommentBean.getChildComment().add(0, currentCommentBean);
                    } else {
                        List<NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean> childCommentList = new ArrayList<>();
                        childCommentList.add(currentCommentBean);
                        ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(replyPosition)).setChildComment(childCommentList);
                    }
                }
                adapter.notifyItemChanged(replyPosition);
            }

            String rawCommentCount = commentCountView.getText().toString();
            int commentCount = 0;
            try {
                commentCount = Integer.parseInt(rawCommentCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            commentCount = commentCount + 1;
            commentCountView.setText(commentCount + "");


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //收起键盘
    public void hideInput(Context context, View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //点赞
    private void praiseComment(final int position, int commentid) {

        NativeVideoCommentZanRequest zanRequest = new NativeVideoCommentZanRequest(articleId, commentid);
        zanRequest.setOpenid(CommonUtils.getLoginName());
        String jsonString = new Gson().toJson(zanRequest);
        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL);
        params.addBodyParameter("jsondata", jsonString);
        Logger.infoWithTag("V2NativeVideoActivity", "点赞url = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL + "?jsondata=" + jsonString);

        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: 点赞 result = " + result);
                NativeVideoCommentZanResponse supportResponse = new Gson().fromJson(result, NativeVideoCommentZanResponse.class);
                if (supportResponse != null) {
                    // rtn_msg is shown as a toast for every parsed response, whether ret is "ok"
                    // or not.
                    DeviceUtils2.showToast(supportResponse.getRtn_msg());
                    if (supportResponse.getRet().equals("ok")) {
                        // position is read when the response arrives, so it must still point at
                        // the praised comment then. Only a CommentsBean there is updated. The
                        // praise count is raised by one locally instead of being taken from the
                        // server.
                        if (dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                            ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position)).setIsCommentUp(1);
                            int currentUp = ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position)).getAllup() + 1;
                            ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position)).setAllup(currentUp);
                            ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position)).setPraise(true);
                            adapter.notifyItemChanged(position);
                        }

                    }
                }

            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                Logger.infoWithTag("V2NativeVideoActivity", "onFailed: 点赞失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    private void collectArticle() {
        // Both extra arguments are empty strings. Success is ignored and failure is only logged.
        ApiRequests.collectArticle(articleId, "", "", new ProConfigCallbacks.CollectCallback() {
            @Override
            public void onFailed(Throwable ex) {
                Logger.infoWithTag("V2NativeVideoActivity", "onFailed: 添加收藏失败 e = " + ex.getMessage());
            }

            @Override
            public void onSuccess(CollectArticalVideoResponse response) {

            }
        });
    }

}
