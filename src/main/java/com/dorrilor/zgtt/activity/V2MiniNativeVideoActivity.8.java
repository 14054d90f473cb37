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
import com.dorrilor.zgtt.adapter.VideoAdAdapter3;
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

/**
 * Plays one native video and hosts its comment list. It reports watch time for a reward, posts
 * comments and replies, likes comments and adds the video to favourites. Each request sends its
 * body as one JSON string in the "jsondata" form field.
 */
public class V2MiniNativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {

    private List<Object> itemList;
    private VideoAdAdapter3 adapter;
    private TextView commentCountText;
    private FloatCircleProgressContr floatCircleProgress;
    private String xSensor, ySensor, zSensor;
    private String videoId;
    private String itemId;
    private String readModel;

    /**
     * Id of the comment being replied to. It is sent as up_commentid, and addComment resets it to
     * 0 at once, so each value serves a single send.
     */
    private int replyPid;
    private NativeRewardDialog rewardDialog;
    private Handler mHandler;
    private Runnable progressRunnable;
    /**
     * showRewardDialog adds the reward dialog only while this is true and the activity is not
     * finishing. Otherwise the reward is logged and never shown later.
     */
    private boolean canShowDialog;

    // 上报视频观看时长，并根据返回结果展示奖励
    private void requestVideoJifei(int readTime, int accountType) {
        // A null, empty or "1" readModel is sent as 1, and any other value as 2. For example, "3"
        // gives 2.
        int readModelValue;
        if (!TextUtils.isEmpty(readModel) && !readModel.equals("1")) {
            readModelValue = 2;
        } else {
            readModelValue = 1;
        }
        NativeVideoJifeiRequest requestEntity = new NativeVideoJifeiRequest(videoId, 2, itemId);
        requestEntity.setOpenid(CommonUtils.getLoginName());
        requestEntity.setReadtime(readTime);
        requestEntity.setReadmodel(readModelValue);
        requestEntity.setxSensor(xSensor);
        requestEntity.setySensor(ySensor);
        requestEntity.setzSensor(zSensor);
        requestEntity.setAccountType(accountType);
        Gson gson = new Gson();
        String tokenJson = gson.toJson(requestEntity);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_VIDEO_JIFEI_URL);
        params.addBodyParameter("jsondata", tokenJson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // A null parse result is ignored completely: no reward is shown and the progress
                // circle is left running.
                NativeVideoJifeiResponseEntity responseEntity = new Gson().fromJson(result, NativeVideoJifeiResponseEntity.class);
                if (responseEntity != null) {
                    if (responseEntity.getRet().equals("ok")) {
                        if (responseEntity.getNoviceWelfarePopup()!=null && responseEntity.getNoviceWelfarePopup().getIsshow() == 1) {
                            new NewUserActivityAccountDialog(mContext, responseEntity.getNoviceWelfarePopup()).show();
                        }
                        // A compel status of 1 takes priority. Progress is stopped and reset
                        // before the dialog, and the reward display and the two amk.u calls below
                        // are skipped.
                        if (responseEntity.getAdvCompelStatus() == 1) {
                            // 接口返回 1 时显示强制广告
                            mHandler.removeCallbacks(progressRunnable);
                            floatCircleProgress.setProgress(0);

                            CompelRewardVideoDialog compelRewardVideoDialog = new CompelRewardVideoDialog(mContext, "观看视频后可获得阅读奖励");
                            compelRewardVideoDialog.setOnCompelRewardVideoListener(new CompelRewardVideoDialog.OnCompelRewardVideoListener() {
                                @Override
                                public void compelCancel() {
                                    // Cancelling stops the progress again and leaves it at zero.
                                    // Opening the reward video does not touch the progress.
                                    mHandler.removeCallbacks(progressRunnable);
                                    floatCircleProgress.setProgress(0);
                                }

                                @Override
                                public void compelOpen() {
                                    RewardVideoUtils.requestRewardVideoWithAction(mContext, responseEntity.getPosition(), 30);
                                }
                            });
                            compelRewardVideoDialog.show();

                        } else {
                            // With exshare 0 the reward shows straight away. If is_extra is 1, the
                            // coin animation shows profit and extra_profit as two separate "+"
                            // labels, and the first-award dialog gets them combined.
                            if (responseEntity.getExshare() == 0) {
                                if (responseEntity.getIs_extra() == 1) {
                                    floatCircleProgress.showCoinFlowers("+" + responseEntity.getProfit(), "+" + responseEntity.getExtra_profit(), null);
                                    if (!SpUtils.g(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                        showFirstAwardDialog(responseEntity.getProfit() + responseEntity.getExtra_profit());
                                    }
                                } else {
                                    // The double-reward dialog replaces the coin animation and the
                                    // first-award check. It is skipped on a finishing activity,
                                    // because Android cannot attach a dialog window there.
                                    if (responseEntity.getShow_double_notice() == 1) {
                                        if (!isFinishing()) {
                                            AwardDoubleVideoADDialog dialog = new AwardDoubleVideoADDialog(V2MiniNativeVideoActivity.this, "视频观看奖励", responseEntity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), responseEntity.getDouble_notice_btn_des(), 13);
                                            dialog.show();
                                        }
                                    } else {
                                        floatCircleProgress.showCoinFlowers("+" + responseEntity.getProfit(), false, null);
                                        if (!SpUtils.g(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                            showFirstAwardDialog(responseEntity.getProfit());
                                        }
                                    }
                                }
                            } else if (responseEntity.getExshare() == 1) {
                                if (SpUtils.g(MyApplication.getAppContext(), "sp_cancle_tip_type", 0) == 0) {
                                    showJifeiShareDialog(responseEntity.getExprofit(), responseEntity.getProfit());
                                } else {
                                    if (responseEntity.getIs_extra() == 1) {
                                        floatCircleProgress.showCoinFlowers("+" + responseEntity.getProfit(), "+" + responseEntity.getExtra_profit(), null);
                                        if (!SpUtils.g(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                            showFirstAwardDialog(responseEntity.getProfit() + responseEntity.getExtra_profit());
                                        }
                                    } else {
                                        if (responseEntity.getShow_double_notice() == 1) {
                                            if (!isFinishing()) {
                                                AwardDoubleVideoADDialog dialog = new AwardDoubleVideoADDialog(V2MiniNativeVideoActivity.this, "视频观看奖励", responseEntity.getProfit() + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), responseEntity.getDouble_notice_btn_des(), 13);
                                                dialog.show();
                                            }
                                        } else {
                                            floatCircleProgress.showCoinFlowers("+" + responseEntity.getProfit(), false, null);
                                            if (!SpUtils.g(MyApplication.getAppContext(), "sp_have_show_first_award_dialog", false)) {
                                                showFirstAwardDialog(responseEntity.getProfit());
                                            }
                                        }
                                    }
                                }

                            }
                            // These run for every "ok" reply that is not a compel reply, whatever
                            // exshare was.
                            amk.u(MyApplication.getAppContext(), "act_update_tuijian_nums");
                            amk.u(MyApplication.getAppContext(), "act_new_user_tx_progress_value");
                        }
                    } else {
                        //处理左右设置问题
                        try {
                            // Only a non-empty rtn_msg is passed on. Exceptions are caught here so
                            // the progress is still stopped and reset below.
                            if (floatCircleProgress != null) {
                                if (responseEntity.getRtn_msg() != null && !"".equals(responseEntity.getRtn_msg())) {
                                    floatCircleProgress.floatCircleIsLeftOrRight(responseEntity.getRtn_msg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: 视频计费失败..." + responseEntity.getRtn_msg());
                        // A non-"ok" reply stops the progress and resets it to zero.
                        mHandler.removeCallbacks(progressRunnable);
                        floatCircleProgress.setProgress(0);
                    }
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // A network failure only logs, so the progress keeps running, unlike after a
                // non-"ok" reply.
                Logger.infoWithTag("V2NativeVideoActivity", "视频计费失败 ex = " + ex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The dialog is built even when it will not be shown. commitAllowingStateLoss lets the add go
     * through after onSaveInstanceState without throwing, but the dialog may then be lost when
     * state is restored.
     */
    private void showRewardDialog(int showType, int profit) {
        try {
            rewardDialog = new NativeRewardDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("showType", showType);
            bundle.putInt("profit", profit);
            rewardDialog.setArguments(bundle);
            if (canShowDialog && !isFinishing()) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(rewardDialog, "readRewardDialog");
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                Logger.infoWithTag("V2NativeVideoActivity", "showNormalRewardDialog: 还不能弹奖励...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply target is read from replyPid when the text is sent, not when the dialog opens.
     */
    private void showCommentDialog(int level, String upCommentAuthor, int itemIndex, String upCommentOpenid) {
        BottomCommentDialog bottomCommentDialog = new BottomCommentDialog(level, upCommentAuthor, new BottomCommentDialog.SendListener() {
            @Override
            public void sendComment(int level, String inputText) {
                addComment(level, replyPid, inputText, itemIndex, upCommentOpenid);
            }
        });
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(bottomCommentDialog, "comment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Level 1 is a top-level comment and level 2 a reply. For any other level the request is still
     * sent, but the response is not used.
     */
    private void addComment(int level, int upCommentId, String commentText, int itemIndex, String upCommentOpenid) {
        replyPid = 0;
        VideoAddCommentRequestEntity requestEntity = new VideoAddCommentRequestEntity();
        requestEntity.setOpenid(CommonUtils.getLoginName());
        requestEntity.setArtid(videoId);
        requestEntity.setContent(commentText);
        requestEntity.setUpcomment_openid(upCommentOpenid);
        requestEntity.setLevel(level);
        requestEntity.setUp_commentid(upCommentId);

        Gson gson = new Gson();
        String tokenJson = gson.toJson(requestEntity);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL);
        params.addBodyParameter("jsondata", tokenJson);
        Logger.infoWithTag("V2NativeVideoActivity", "增加评论 url = " + AppUrl.getHOST() + AppUrl.APP_ADD_COMMENT_URL + "?jsondata=" + tokenJson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag("V2NativeVideoActivity", "添加" + level + "级评论成功 result = " + result);
                // The keyboard is hidden for every successful HTTP reply, including ones whose ret
                // is not "ok".
                if (getWindow() != null) {
                    View view = getWindow().getDecorView();
                    if (view != null) {
                        hideInput(V2MiniNativeVideoActivity.this, view);
                    }
                }

                if (level == 1) {
                    NativeVideoDetailAddCommentResponse responseEntity = new Gson().fromJson(result, NativeVideoDetailAddCommentResponse.class);
                    if (responseEntity != null) {
                        if (responseEntity.getRet().equals("ok")) {
                            // The list, the count and the reward or toast change only when the
                            // reply carries at least one comment. The returned comment's own
                            // fields are not used; the local entry is built from the sent text.
                            if (responseEntity.getComments() != null && responseEntity.getComments().size() > 0) {
                                NativeVideoDetailAddCommentResponse.CommentsBean commentsBean = responseEntity.getComments().get(0);
                                addCommentToList(responseEntity.getIs_account(), responseEntity.getProfit(), commentText);
                            }
                        }
                    }
                } else if (level == 2) {
                    NativeVideoDetailAddCommentTwoResponse responseEntity = new Gson().fromJson(result, NativeVideoDetailAddCommentTwoResponse.class);
                    if (responseEntity != null) {
                        if (responseEntity.getRet().equals("ok")) {
                            if (responseEntity.getComments() != null && responseEntity.getComments().size() > 0) {
                                NativeVideoDetailAddCommentTwoResponse.CommentsBean commentsBean = responseEntity.getComments().get(0);
                                addReplyToList(responseEntity.getIs_account(), responseEntity.getProfit(), upCommentId, commentText, itemIndex);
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

    private void addCommentToList(int is_account, int profit, String commentText) {
        NativeVideoCommentListResponseEntity.CommentsBean commentsBean = new NativeVideoCommentListResponseEntity.CommentsBean();
        Logger.infoWithTag("V2NativeVideoActivity", "评论奖励: profit = " + profit);
        if (is_account == 1) {
            showRewardDialog(1, profit);
        } else {
            Logger.infoWithTag("V2NativeVideoActivity", "addCommentOneListData: 添加评论成功 ");
            DeviceUtils2.showToast("添加评论成功~");
        }

        // If the displayed count is empty or non-numeric, counting starts from 0, so the view
        // shows 1.
        String lastCount = commentCountText.getText().toString();
        int count = 0;
        try {
            count = Integer.parseInt(lastCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        count = count + 1;
        commentCountText.setText(count + "");//评论数加1

        try {
            commentsBean.setAllcomment(0);
            commentsBean.setAllup(0);
            commentsBean.setTimeago("刚刚");
            commentsBean.setUsertype("手机网友");
            commentsBean.setIsCommentUp(0);
            commentsBean.setPid(0);
            commentsBean.setArticleid(videoId);
            commentsBean.setChildComment(null);
            commentsBean.setContent(commentText);
            commentsBean.setItem_type("comment");
            commentsBean.setUname(CommonUtils.getUserName() + "");
            commentsBean.setUpic(CommonUtils.getUserHeaderUrl() + "");

            // The new comment is inserted just before the first comment with grade 0, so items
            // ahead of it keep their positions. notifyItemRangeChanged rebinds every row from that
            // point on.
            int isHasCommentData = -1;//是否有评论数据
            for (int i = 0; i < itemList.size(); i++) {//插入到第一条一级评论之前
                if (itemList.get(i) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    NativeVideoCommentListResponseEntity.CommentsBean bean = (NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(i);
                    if (bean.getGrade() == 0) {
                        isHasCommentData = i;
                        itemList.add(i, commentsBean);
                        Logger.infoWithTag("V2NativeVideoActivity", "for-->addCommentOneListData: isHasCommentData = " + isHasCommentData);
                        adapter.notifyItemInserted(i);
                        adapter.notifyItemRangeChanged(i, itemList.size());
                        break;
                    }
                } else {
                    Logger.infoWithTag("V2NativeVideoActivity", "for- else -->addCommentOneListData: ");
                }
            }

            // When no grade-0 comment exists, a trailing V2NativeAdapterEntity with layout type 1
            // is swapped for the new comment. If there is neither, the count still goes up but
            // nothing is added to the list.
            if (isHasCommentData == -1 && itemList != null && itemList.size() > 0) {
                //没有评论时，将末尾的无评论条目换为新添加的评论
                if (itemList.get(itemList.size() - 1) instanceof V2NativeAdapterEntity && ((V2NativeAdapterEntity) itemList.get(itemList.size() - 1)).getLayoutType() == 1) {
                    itemList.remove(itemList.size() - 1);
                    itemList.add(commentsBean);
                    if (adapter != null) {
                        adapter.notifyItemChanged(itemList.size() - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * itemIndex must point at the parent comment. If it points at anything else, only the count
     * changes. An index outside the list throws into the outer catch, so the count is not raised
     * either.
     */
    private void addReplyToList(int is_account, int profit, int upCommentId, String commentText, int itemIndex) {
        NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean commentsTwoBean = new NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean();

        if (is_account == 1) {
            showRewardDialog(1, profit);
        } else {
            DeviceUtils2.showToast("回复成功~");
        }

        try {
            commentsTwoBean.setArticleid(videoId);
            commentsTwoBean.setContent(commentText);
            commentsTwoBean.setItem_type("");
            commentsTwoBean.setPid(0);
            commentsTwoBean.setUname(CommonUtils.getUserName() + "");
            commentsTwoBean.setUpic(CommonUtils.getUserHeaderUrl() + "");
            if (itemList.get(itemIndex) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                NativeVideoCommentListResponseEntity.CommentsBean commentsBeann = (NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(itemIndex);
                if (commentsBeann != null) {
                    // The parent's reply total goes up by one, and the new reply goes first in its
                    // child list. An empty or null child list is replaced by a new one-item list.
                    commentsBeann.setAllcomment(commentsBeann.getAllcomment() + 1);
                    if (commentsBeann.getChildComment() != null && commentsBeann.getChildComment().size() > 0) {
                        commentsBeann.getChildComment().add(0, commentsTwoBean);
                    } else {
                        List<NativeVideoCommentListResponseEntity.CommentsBean.CommentsTwoBean> commentsTwoBeans = new ArrayList<>();
                        commentsTwoBeans.add(commentsTwoBean);
                        ((NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(itemIndex)).setChildComment(commentsTwoBeans);
                    }
                }
                adapter.notifyItemChanged(itemIndex);


            }
            String lastCount = commentCountText.getText().toString();
            int count = 0;
            try {
                count = Integer.parseInt(lastCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            count = count + 1;
            commentCountText.setText(count + "");//评论数加1
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure to hide the keyboard is swallowed so it cannot break the caller.
     */
    public void hideInput(Context c, View v) {
        try {
            InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a like for one comment and marks it locally once the server agrees.
     */
    private void praiseComment(int itemIndex, int commentId) {
        NativeVideoCommentZanRequest requestEntity = new NativeVideoCommentZanRequest(videoId, commentId);
        requestEntity.setOpenid(CommonUtils.getLoginName());
        Gson gson = new Gson();
        String tokenJson = gson.toJson(requestEntity);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL);
        params.addBodyParameter("jsondata", tokenJson);
        Logger.infoWithTag("V2NativeVideoActivity", "点赞url = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL + "?jsondata=" + tokenJson);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: 点赞 result = " + result);
                NativeVideoCommentZanResponse responseEntity = new Gson().fromJson(result, NativeVideoCommentZanResponse.class);
                if (responseEntity != null) {
                    // The server message is toasted for every parsed reply, whether or not the
                    // like succeeded.
                    DeviceUtils2.showToast(responseEntity.getRtn_msg());
                    if (responseEntity.getRet().equals("ok")) {
                        // itemIndex is used as it stands when the reply arrives. The local like
                        // count goes up by one only on "ok" and only if that slot holds a comment.
                        if (itemList.get(itemIndex) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                            ((NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(itemIndex)).setIsCommentUp(1);
                            int count = ((NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(itemIndex)).getAllup();
                            count = count + 1;
                            ((NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(itemIndex)).setAllup(count);
                            ((NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(itemIndex)).setPraise(true);
                            adapter.notifyItemChanged(itemIndex);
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


    /**
     * A successful reply to the favourites request changes nothing on screen; a failure is only
     * logged.
     */
    private void collectArticle() {
        ApiRequests.collectArticle(videoId, "", "", new ProConfigCallbacks.CollectCallback() {
            @Override
            public void onSuccess(CollectArticalVideoResponse confing) {

            }

            @Override
            public void onFailed(Throwable ex) {
                Logger.infoWithTag("V2NativeVideoActivity", "onFailed: 添加收藏失败 e = " + ex.getMessage());
            }
        });
    }
}
