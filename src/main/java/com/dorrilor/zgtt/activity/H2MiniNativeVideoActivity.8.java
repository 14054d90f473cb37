package com.dorrilor.zgtt.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.bytedance.bdtracker.ame;
import com.google.gson.Gson;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.VideoAdAdapter;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.NativePlayList;
import com.dorrilor.zgtt.net.AppUrl;
import com.dorrilor.zgtt.net.request.NativeVideoCommentZanRequest;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.net.response.NativeVideoCommentListResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoCommentZanResponse;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ProConfigCallbacks;
import com.dorrilor.zgtt.utils.ShareHelper;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.NetworkUtils2;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.HttpUtils;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.widget.dialog.JifeiShareDialog;
import com.dorrilor.zgtt.widget.dialog.UserIsRegDialog;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import java.util.List;
import org.xutils.http.RequestParams;

/**
 * Detail screen for a mini video. It shows the player, related videos and comments in one list,
 * and handles sharing, collecting, commenting, liking and moving to the previous or next video.
 */
public class H2MiniNativeVideoActivity extends BaseActivity implements ame,
        IJkdCustomMediaController, SpringView.b {
    /**
     * Mixed rows: comment beans and related-video beans sit in the same list, so every click
     * handler checks the type at the position before casting.
     */
    private List<Object> adapterItems;
    private VideoAdAdapter adapter;
    JifeiShareDialog jifeiShareDialog;
    private String articleId;
    private String catid;
    private String mVideoRequestId;
    private ImageView collectIcon;
    /**
     * The pid of the comment being replied to, set just before a reply dialog opens.
     */
    private int pendingCommentId;
    /**
     * Local collected state. It decides whether the next tap removes or adds the article and which
     * icon is shown.
     */
    private boolean collected;
    private RelativeLayout firstReadTeachLayout;
    private boolean hasShared;
    /**
     * Source for the "next video" action; only the first entry is used.
     */
    private List<NativeVideoDetailResponseEntity.RelateBean> relateBeans;
    private Handler mHandler;
    /**
     * Progress ticks run only while playing. The complete task is queued after playback ends and
     * cancelled when play starts again.
     */
    private Runnable progressRunnable;
    private Runnable completeTask;

    /**
     * 点赞接口
     */
    private void praiseComment(int position, int commentId) {
        NativeVideoCommentZanRequest request = new NativeVideoCommentZanRequest(articleId, commentId);
        request.setOpenid(CommonUtils.getLoginName());
        String param = new Gson().toJson(request);

        RequestParams params = new RequestParams(AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL);
        // 添加参数
        params.addBodyParameter("jsondata", param);
        Logger.infoWithTag("V2NativeVideoActivity", "点赞url = " + AppUrl.getHOST() + AppUrl.APP_COMMENT_ZAN_URL + "?jsondata=" + param);
        HttpUtils.getInstance().post(params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.infoWithTag("V2NativeVideoActivity", "onSuccess: 点赞 result = " + result);
                // Gson returns null for an empty body, so an empty reply changes nothing and shows
                // no toast.
                NativeVideoCommentZanResponse zanResponse = new Gson().fromJson(result, NativeVideoCommentZanResponse.class);
                if (zanResponse != null) {
                    DeviceUtils2.showToast(zanResponse.getRtn_msg());
                    // On "ok" only the local bean changes: it is marked as upped and its count is
                    // raised by one, e.g. allup 12 becomes 13. Only that row is redrawn. The toast
                    // above shows the server message for any parsed reply, whatever ret is.
                    if (zanResponse.getRet().equals("ok")) {
                        // 点赞成功
                        if (adapterItems.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                            ((NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position)).setIsCommentUp(1);
                            int allUp = ((NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position)).getAllup();
                            ((NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position)).setAllup(allUp + 1);
                            ((NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position)).setPraise(true);
                            if (adapter != null) {
                                adapter.notifyItemChanged(position);
                            }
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
     * 添加收藏
     */
    private void addCollect() {
        // Only the article id is sent; the other two arguments are empty. Success does nothing
        // here, and failure is only logged.
        ApiRequests.collectArticle(articleId, "", "", new ProConfigCallbacks.CollectCallback() {
            @Override
            public void onFailed(Throwable e) {
                Logger.infoWithTag("V2NativeVideoActivity", "onFailed: 添加收藏失败 e = " + e.getMessage());
            }

            @Override
            public void onSuccess(CollectArticalVideoResponse response) {

            }
        });
    }

    /**
     * 显示分享弹框
     */
    public void showShareDialog(final int flooring, int shareType) {
        // A new dialog is created on every call and replaces the stored one. The "no tip" button
        // opens the cancel-tip dialog, not a share.
        jifeiShareDialog = new JifeiShareDialog(this, flooring, shareType, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_pyq:   // 朋友圈
                        shareToWXPYQ();
                        break;
                    case R.id.ll_wx:
                        shareToWX();      // 微信
                        break;
                    case R.id.noTipButton:
                        showCancelTipDialog();
                        break;
                    default:
                        break;
                }
            }
        });
        jifeiShareDialog.show();
    }

    /**
     * 分享至微信
     */
    private void shareToWX() {
        // The flag is set before sharing starts, so it records the attempt, not a finished share.
        // Each target passes its own channel key to a different ShareHelper method.
        hasShared = true;
        ShareHelper.shareByWay(catid, articleId, "video", "timegroup", this, mVideoRequestId);
    }

    /**
     * 分享至朋友圈
     */
    private void shareToWXPYQ() {
        hasShared = true;
        ShareHelper.shareWithTeachDialog(catid, articleId, "video", "timeline", this, mVideoRequestId);
    }

    /**
     * 分享至QQ
     */
    private void shareToQQ() {
        hasShared = true;
        ShareHelper.shareSimple(catid, articleId, "video", "qq", this, mVideoRequestId);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            // 悬浮层
            case R.id.rl_user_first_read_teach:
                // The floating layout is marked as shown before it is hidden, so it stays
                // dismissed on later visits.
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                firstReadTeachLayout.setVisibility(View.GONE);
                startRewardFlow();
                break;
            case R.id.v2_video_detail_bottom_comment_finish:    // 关闭
                // A user whose new-register flag is 0 and who has not got the first award sees a
                // dialog instead of closing. Missing keys read as -1 and false, so this dialog
                // needs the flag to have been stored as 0.
                if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0
                        && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                    showUnAwardBackDialog();
                    return;
                }
                // 悬浮层显示时先关闭悬浮层
                if (firstReadTeachLayout.getVisibility() == View.VISIBLE) {
                    SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                    firstReadTeachLayout.setVisibility(View.GONE);
                    startRewardFlow();
                    return;
                }
                finish();
                break;
            case R.id.v2_video_detail_bottom_comment_share:     // 分享
                shareVideo();
                break;
            case R.id.v2_video_detail_bottom_comment_collect:   // 收藏
                // Gate used by collect and comment actions. A zero login flag means a nonzero
                // "is_tourists" is required, otherwise the registration dialog shows. A nonzero
                // login flag skips that check. Next, a zero bind flag requires a nonzero mobile
                // bind state, otherwise the bind-phone dialog shows.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_collection", 0) == 0) {     // check is login
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {     // check the faster register
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0) {     // check a bind mobile
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                                showBindPhoneDialog("");
                            } else {        // bind a mobile ok
                                // The server collect call is not awaited. The local database
                                // result, the collected flag and the icon flip right away,
                                // whatever the server returns.
                                addCollect();
                                try {
                                    if (collected) {
                                        // The toast shows the database call's return value as
                                        // text. If that call throws, the flag and icon keep their
                                        // old state.
                                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                        collected = false;
                                        collectIcon.setImageResource(R.drawable.ico_shoucang_default);
                                    } else {
                                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                        collected = true;
                                        collectIcon.setImageResource(R.drawable.ico_shoucang);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {    // no mobile binding required
                            addCollect();
                            try {
                                if (collected) {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                    collected = false;
                                    collectIcon.setImageResource(R.drawable.ico_shoucang_default);
                                } else {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                    collected = true;
                                    collectIcon.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0) {     // check a bind mobile
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                            showBindPhoneDialog("");
                        } else {        // bind a mobile ok
                            addCollect();
                            try {
                                if (collected) {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                    collected = false;
                                    collectIcon.setImageResource(R.drawable.ico_shoucang_default);
                                } else {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                    collected = true;
                                    collectIcon.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {    // no mobile binding required
                        addCollect();
                        try {
                            if (collected) {
                                DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                collected = false;
                                collectIcon.setImageResource(R.drawable.ico_shoucang_default);
                            } else {
                                DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                collected = true;
                                collectIcon.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.v2_video_detail_bottom_comment_write_layout:  // 发表评论
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {     // check is login
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {     // check the faster register
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {     // check a bind mobile
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                                showBindPhoneDialog("");
                            } else {        // bind a mobile ok
                                // Type 1 with position -1 and an empty id opens a top-level
                                // comment dialog, not a reply.
                                showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                            }
                        } else {    // no mobile binding required
                            showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {     // check a bind mobile
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                            showBindPhoneDialog("");
                        } else {        // bind a mobile ok
                            showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                        }
                    } else {    // no mobile binding required
                        showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                    }
                }

                break;
            case R.id.v2_video_detail_bottom_comment_comment_detail:    // 查看评论详情
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {     // check is login
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {     // check the faster register
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {     // check a bind mobile
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                                showBindPhoneDialog("");
                            } else {        // bind a mobile ok
                                ActivityNavigator.getInstance().openCommentListWithIds(this, "minishare", articleId);
                            }
                        } else {    // no mobile binding required
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "minishare", articleId);
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {     // check a bind mobile
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                            showBindPhoneDialog("");
                        } else {        // bind a mobile ok
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "minishare", articleId);
                        }
                    } else {    // no mobile binding required
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "minishare", articleId);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecyclerViewClick(View view, int position) {
        switch (view.getId()) {
            case R.id.v2_video_detail_top_share_wx:         // 分享
            case R.id.v2_video_detail_top_share_wx_pyq:     // 分享朋友圈
                shareVideo();
                break;
            case R.id.item_video_native_hot_layout:         // 相关视频
                try {
                    // The position comes from the click and is checked against the list size and
                    // the item type before any cast. A stale or non-related position returns
                    // without navigating.
                    if (adapterItems.size() <= position) {
                        return;
                    }
                    if (!(adapterItems.get(position) instanceof NativeVideoDetailResponseEntity.RelateBean)) {
                        return;
                    }
                    NativeVideoDetailResponseEntity.RelateBean relateBean = (NativeVideoDetailResponseEntity.RelateBean) adapterItems.get(position);
                    String mRelateVideoId = "" + relateBean.getArt_id();
                    String mRelateVideoRequestId = "" + relateBean.getRequest_id();
                    String mRelateVideoSceneType = "" + relateBean.getScene_type();

                    // 告诉适配器要销毁holder里面的播放器
                    if (adapter != null) {
                        adapter.releaseHeaderHolder();
                    }

                    // "video_minishare" items open the mini screens, which also receive catid. In
                    // both branches an isexternal value of 2 picks the H2 screen and any other
                    // value picks the V2 screen.
                    if (relateBean.getItem_type().equals("video_minishare")) {
                        if (relateBean.getIsexternal() == 2) {
                            //外部站点视频
                            ActivityNavigator.getInstance().openH2MiniVideo(mContext, catid, mRelateVideoId, relateBean.getRequest_id() + "",
                                    relateBean.getScene_type() + "", true, relateBean.getPlatfrom_id());
                        } else {
                            //常规视频
                            ActivityNavigator.getInstance().openV2MiniVideo(mContext, catid, mRelateVideoId, relateBean.getRequest_id() + "",
                                    relateBean.getScene_type() + "", true, relateBean.getPlatfrom_id());
                        }

                    } else {
                        if (relateBean.getIsexternal() == 2) {
                            //外部站点视频
                            ActivityNavigator.getInstance().openH2Video(this, mRelateVideoId, mRelateVideoRequestId, mRelateVideoSceneType, true, relateBean.getPlatfrom_id());
                        } else {
                            //常规视频
                            ActivityNavigator.getInstance().openV2NativeVideo(this, mRelateVideoId, mRelateVideoRequestId, mRelateVideoSceneType, true, relateBean.getPlatfrom_id());
                        }
                    }


                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.look_more:    // 查看更多评论
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {     // check is login
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {     // check the faster register
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {     // check a bind mobile
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                                showBindPhoneDialog("");
                            } else {        // bind a mobile ok
                                ActivityNavigator.getInstance().openCommentListWithIds(this, "minishare", articleId);
                            }
                        } else {    // no mobile binding required
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "minishare", articleId);
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {     // check a bind mobile
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                            showBindPhoneDialog("");
                        } else {        // bind a mobile ok
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "minishare", articleId);
                        }
                    } else {    // no mobile binding required
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "minishare", articleId);
                    }
                }
                break;
            case R.id.native_video_comment_header:          // 头像
            case R.id.native_video_comment_nick:            // 昵称
            case R.id.native_video_comment_content:         // 评论内容
            case R.id.native_video_comment_reply_layout:    // 回复
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {     // check is login
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {     // check the faster register
                        new UserIsRegDialog(this, this, 0).show();
                    } else {
                        if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {     // check a bind mobile
                            if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                                showBindPhoneDialog("");
                            } else {        // bind a mobile ok
                                // The toast is shown before the bounds and type checks, so it also
                                // appears when the tap is then ignored.
                                DeviceUtils2.showToast("评论二级回复");
                                if (adapterItems.size() <= position) {
                                    return;
                                }
                                if (!(adapterItems.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean)) {
                                    return;
                                }

                                NativeVideoCommentListResponseEntity.CommentsBean replyBean = (NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position);

                                if (replyBean != null) {
                                    // The tapped comment's pid is stored before the dialog opens,
                                    // for the reply to refer to. Type 2 and the position mark this
                                    // as a reply to that row.
                                    pendingCommentId = replyBean.getPid();
                                    showCommentDialog(2, "回复: " + replyBean.getUname(), position, replyBean.getOpenid());      // 直接回复该评论
                                }
                            }
                        } else {    // no mobile binding required
                            DeviceUtils2.showToast("评论二级回复");
                            if (adapterItems.size() <= position) {
                                return;
                            }
                            if (!(adapterItems.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean)) {
                                return;
                            }

                            NativeVideoCommentListResponseEntity.CommentsBean replyBean = (NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position);

                            if (replyBean != null) {
                                pendingCommentId = replyBean.getPid();
                                showCommentDialog(2, "回复: " + replyBean.getUname(), position, replyBean.getOpenid());      // 直接回复该评论
                            }
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {     // check a bind mobile
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {        // bind a mobile
                            showBindPhoneDialog("");
                        } else {        // bind a mobile ok
                            DeviceUtils2.showToast("评论二级回复");
                            if (adapterItems.size() <= position) {
                                return;
                            }
                            if (!(adapterItems.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean)) {
                                return;
                            }

                            NativeVideoCommentListResponseEntity.CommentsBean replyBean = (NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position);

                            if (replyBean != null) {
                                pendingCommentId = replyBean.getPid();
                                showCommentDialog(2, "回复: " + replyBean.getUname(), position, replyBean.getOpenid());      // 直接回复该评论
                            }
                        }
                    } else {    // no mobile binding required
                        DeviceUtils2.showToast("评论二级回复");
                        if (adapterItems.size() <= position) {
                            return;
                        }
                        if (!(adapterItems.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean)) {
                            return;
                        }

                        NativeVideoCommentListResponseEntity.CommentsBean replyBean = (NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position);

                        if (replyBean != null) {
                            pendingCommentId = replyBean.getPid();
                            showCommentDialog(2, "回复: " + replyBean.getUname(), position, replyBean.getOpenid());      // 直接回复该评论
                        }
                    }
                }
                break;
            case R.id.native_video_comment_zan_layout:      // 评论点赞
                // Same bounds and type guard as for replies. The like request is sent with the
                // comment's pid and the row position, so the success callback can update that row.
                if (adapterItems.size() <= position) {
                    return;
                }
                if (!(adapterItems.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean)) {
                    return;
                }

                NativeVideoCommentListResponseEntity.CommentsBean zanBean = (NativeVideoCommentListResponseEntity.CommentsBean) adapterItems.get(position);

                if (zanBean != null) {
                    praiseComment(position, zanBean.getPid());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetworkUnavailable() {
        // Connectivity is checked again, so the toast only shows if the network is still down.
        if (!NetworkUtils2.isNetworkAvailable()) {
            DeviceUtils2.showToast("网络链接失败...请检查网络链接");
        }
    }

    //视频状态相关回调
    @Override
    public void onCustomVideoStartPlay() {
        Logger.infoWithTag("addVideoPlayListToCache", "onCustomVideoStartPlay: 开始播放 --》 mVideoId = " + articleId);
        // Cancel any auto-advance still queued from an earlier completion, so replaying within the
        // 10 s window does not jump to another video. Progress ticks are removed before one is
        // posted, so only one tick is ever queued, first firing 1000 ms after play starts.
        mHandler.removeCallbacks(completeTask);
        mHandler.removeCallbacks(progressRunnable);
        mHandler.postDelayed(progressRunnable, 1000);
    }

    @Override
    public void onCustomVideoPause() {
        mHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onCustomVideoError() {
        mHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onCustomVideoComplete() {
        mHandler.removeCallbacks(progressRunnable);
        // The complete task is posted 10000 ms (10 s) after playback ends. Pause and error only
        // stop progress ticks and leave a queued complete task in place; only a new start cancels
        // it.
        mHandler.postDelayed(completeTask, 10000);
    }

    @Override
    public void onStartPlayLeftVideo() {
        int cacheVideoPlayCount = MyApplication.getVideoPlayListCacheCount();
        Logger.infoWithTag("V2NativeVideoActivity", "onStartPlayLeftVideo: 获取播放记录的总长度 - " + cacheVideoPlayCount);
        // An empty cache and a null last entry both show the same toast and return before
        // finish(), so this screen stays open with nothing played.
        if (cacheVideoPlayCount != 0) {
            NativePlayList nativePlayList = MyApplication.getLastVideoListDataByCache();
            if (nativePlayList != null) {
                String videoId = "" + nativePlayList.getmVideoPlayId();
                String requestId = "" + nativePlayList.getmVideoRequestId();
                String sceneType = "" + nativePlayList.getmVideoSceneType();
                // Removing the entry just used means each "previous" tap steps one further back
                // through the cached play list instead of reopening the same video.
                MyApplication.removeVideoPlayListByCache(nativePlayList);

                // 告诉适配器要销毁holder里面的播放器
                if (adapter != null) {
                    adapter.releaseHeaderHolder();
                }

                // Unlike the other jumps, this one passes false as the fifth argument.
                ActivityNavigator.getInstance().openV2NativeVideo(this, videoId, requestId, sceneType, false, nativePlayList.getPlatfrom_id());
            } else {
                DeviceUtils2.showToast("没有播放记录");
                return;
            }
        } else {
            DeviceUtils2.showToast("没有播放记录");
            return;
        }

        finish();
    }

    @Override
    public void onStartPlayRightVideo() {
        // "Next" always means the first related item. A null or empty related list shows a toast
        // and keeps this screen open.
        if (relateBeans == null || relateBeans.size() <= 0) {
            DeviceUtils2.showToast("没有下一个视频");
            return;
        }

        String videoId = "" + relateBeans.get(0).getArt_id();
        String requestId = relateBeans.get(0).getRequest_id();
        String sceneType = relateBeans.get(0).getScene_type();

        // 告诉适配器要销毁holder里面的播放器
        if (adapter != null) {
            adapter.releaseHeaderHolder();
        }

        ActivityNavigator.getInstance().openV2NativeVideo(this, videoId, requestId, sceneType, true, relateBeans.get(0).getPlatfrom_id());

        finish();
    }
}
