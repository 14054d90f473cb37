package com.dorrilor.zgtt.activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.bytedance.bdtracker.ame;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.VideoAdAdapter4;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.parcel.BottomShareParcel;
import com.dorrilor.zgtt.net.response.NativeVideoCommentListResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.NetworkUtils2;
import com.dorrilor.zgtt.utils.ShareHelper;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.widget.dialog.JifeiShareDialog;
import com.dorrilor.zgtt.widget.dialog.ShareBottomDialog;
import com.dorrilor.zgtt.widget.dialog.UserIsRegDialog;
import com.dorrilor.zgtt.widget.video.IJkdCustomMediaController;
import com.liaoinstan.springview.widget.SpringView;
import java.util.List;

/**
 * 自定义视频播放
 */

public class V2NativeVideoActivity extends BaseActivity implements
        ame, IJkdCustomMediaController, SpringView.b {

    private ImageView bottomCommentCollect;
    private String catid;
    private String articleId;
    private String mVideoRequestId;
    private boolean isCollected;
    private RelativeLayout detailFloatingLayout;
    /**
     * Set to the pid of the comment being replied to.
     */
    private int lastRewardStep ;

    /**
     * Mixed row types: comments and related videos are told apart by instanceof, not by position.
     */
    private List<Object> dataList;

    private VideoAdAdapter4 adapter;

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.v2_video_detail_bottom_comment_comment_detail:
                // Every flag here is read with default 0, so with an empty preferences store each
                // check takes its gated branch. The registration dialog can appear only when
                // sp_login_comment is 0. Both branches then run the same phone-binding check. The
                // open after the branches is reached only when sp_bind_phone_comment is non-zero.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(this, this, 0);
                        userIsRegDialog.show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            ActivityNavigator.getInstance().openCommentDetail(V2NativeVideoActivity.this, "video", articleId);
                        }
                        return;
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            ActivityNavigator.getInstance().openCommentDetail(V2NativeVideoActivity.this, "video", articleId);
                        }
                        return;
                    }
                }
                ActivityNavigator.getInstance().openCommentDetail(V2NativeVideoActivity.this, "video", articleId);
                break;
            case R.id.v2_video_detail_bottom_comment_collect:
                // Same gating as the comment-detail case, keyed on sp_login_collection and
                // sp_bind_phone_collection.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_collection", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(this, this, 0);
                        userIsRegDialog.show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_collection", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            // Same toggle as the ungated path at the end of this case.
                            collectArticle();
                            try {
                                if (isCollected) {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                    isCollected = false;
                                    bottomCommentCollect.setImageResource(R.drawable.ico_shoucang_default);
                                } else {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                    isCollected = true;
                                    bottomCommentCollect.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return;
                    }
                }else {
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_collection", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            collectArticle();
                            try {
                                if (isCollected) {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                    isCollected = false;
                                    bottomCommentCollect.setImageResource(R.drawable.ico_shoucang_default);
                                } else {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                    isCollected = true;
                                    bottomCommentCollect.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return;
                    }
                }
                // collectArticle() runs before the local toggle on every path that reaches the
                // toggle. If the database call throws, isCollected and the icon keep their old
                // state, but collectArticle() has already run.
                collectArticle();
                //收藏视频到本地数据库
                try {
                    // The "" + prefix turns whatever the database call returns into text for the
                    // toast, so a null result shows as "null".
                    if (isCollected) {
                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                        isCollected = false;
                        bottomCommentCollect.setImageResource(R.drawable.ico_shoucang_default);
                    } else {
                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                        isCollected = true;
                        bottomCommentCollect.setImageResource(R.drawable.ico_shoucang);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.v2_video_detail_bottom_comment_finish:
                // sp_user_is_new_register defaults to -1, so a missing key never counts as 0. This
                // check runs before the floating layout check and returns without finishing.
                if (SpUtils.getInt(MyApplication.getAppContext(),"sp_user_is_new_register",-1)==0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                    handleNewUserFinish();
                    return;
                }
                // While the floating layout is visible, the first press only hides it and stores
                // sp_have_show_detail_floating_layout. Only a press with the layout already hidden
                // finishes the activity.
                if (detailFloatingLayout.getVisibility() == View.VISIBLE) {
                    SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                    detailFloatingLayout.setVisibility(View.GONE);
                    onFloatingLayoutHidden();
                } else {
                    finish();
                }
                break;
            case R.id.v2_video_detail_bottom_comment_share:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(this, this, 0);
                        userIsRegDialog.show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            showShareDialog();
                        }
                        return;
                    }
                    showShareDialog();
                }
                break;
            case R.id.v2_video_detail_bottom_comment_write_layout:
                // Same gating as the comment-detail case. Only the final action differs.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(this, this, 0);
                        userIsRegDialog.show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            // Type 1 with position -1 and an empty openid is a top-level comment
                            // not tied to any list row. Replies pass type 2 with the row position
                            // and the comment's openid instead.
                            showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                        }
                        return;
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                        }
                        return;
                    }
                }
                showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                break;
            case R.id.rl_user_first_read_teach:
                // Same as hiding the layout from the finish button, but the activity stays open.
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                detailFloatingLayout.setVisibility(View.GONE);
                onFloatingLayoutHidden();
                break;
        }
    }

    /**
     * When the activity is finishing, only a toast is shown and no dialog is created.
     */
    private void showShareDialog() {
    if(!isFinishing()){
        ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
        Bundle bundle = new Bundle();
        BottomShareParcel parcel = new BottomShareParcel("好文章就要和好友分享~", "", "");
        bundle.putParcelable("BottomShareParcel", parcel);
        shareBottomDialog.setArguments(bundle);
        shareBottomDialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
            @Override
            public void onShareTargetClick(View view, String tag) {
                // Tags not listed here are ignored.
                switch (tag) {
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
                        copyShareLink();
                        break;
                }
            }

            @Override
            public void onCopyLink(String hrefUrl) {
                DeviceUtils2.showToast("复制链接 - " + hrefUrl);
            }

            @Override
            public void onCollectionCall(boolean success) {
            }
        });
        // commitAllowingStateLoss lets the add go through after the state has been saved without
        // throwing. In that case the dialog can be lost when the activity is restored.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(shareBottomDialog, "shareBottomDialog");
        fragmentTransaction.commitAllowingStateLoss();
    } else {
        DeviceUtils2.showToast("获取分享数据失败...");
    }
    }

    /**
     * Holds only the most recent dialog. Each call to showJifeiShareDialog replaces the reference.
     */
    JifeiShareDialog jifeiShareDialog;
    public void showJifeiShareDialog(int width, int height) {
        jifeiShareDialog = new JifeiShareDialog(this, width, height, new View.OnClickListener() {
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
                        showCancelTipDialog();
                        break;
                }
            }
        });
        jifeiShareDialog.show();
    }

    private boolean isNewUser = false;

    /**
     * Every share method sets isNewUser before it calls the helper. The channel string differs per
     * target ("timegroup" here, "timeline" for shareToWXPYQ) and is passed to ShareHelper
     * unchanged.
     */
    private void shareToWX() {
        isNewUser = true;
        ShareHelper.shareByWay(catid, articleId, "video", "timegroup", this, mVideoRequestId);
    }

    private void shareToWXPYQ() {
        isNewUser = true;
        ShareHelper.shareWithTeachDialog(catid, articleId, "video", "timeline", this, mVideoRequestId);
    }

    private void shareToQQ() {
        isNewUser = true;
        ShareHelper.shareSimple(catid, articleId, "video", "qq", this, mVideoRequestId);
    }

    private void shareToQzone() {
        isNewUser = true;
        ShareHelper.shareWithFallback(catid, articleId, "video", "qqspace", this, mVideoRequestId);
    }

    private void shareToSystem() {
        isNewUser = true;
        ShareHelper.shareLinkOrPic(catid, articleId, "video", "system", this, mVideoRequestId);
    }

    private void copyShareLink() {
        isNewUser = true;
        ShareHelper.shareUrlCopy(catid, articleId, "video", "copylink", this, mVideoRequestId);
    }

    @Override
    public void onRecyclerViewClick(View view, int position) {
        switch (view.getId()) {
            case R.id.look_more:
                // Same gating as the bottom comment-detail button.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    UserIsRegDialog userIsRegDialog = new UserIsRegDialog(this, this, 0);
                    userIsRegDialog.show();
                    return;
                }
                if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        showBindPhoneDialog("");
                    } else {
                        ActivityNavigator.getInstance().openCommentDetail(V2NativeVideoActivity.this, "video", articleId);
                    }
                    return;
                }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            ActivityNavigator.getInstance().openCommentDetail(V2NativeVideoActivity.this, "video", articleId);
                        }
                        return;
                    }
                }
                ActivityNavigator.getInstance().openCommentDetail(V2NativeVideoActivity.this, "video", articleId);
                break;
            case R.id.v2_video_detail_top_share_wx:
                // Same gating pattern, keyed on sp_login_share and sp_bind_phone_share.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(this, this, 0);
                        userIsRegDialog.show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWX();
                        }
                        return;
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWX();
                        }
                        return;
                    }
                }

                shareToWX();
                break;
            case R.id.v2_video_detail_top_share_wx_pyq:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(this, this, 0);
                        userIsRegDialog.show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWXPYQ();
                        }
                        return;
                    }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWXPYQ();
                        }
                        return;
                    }
                }

                shareToWXPYQ();
                break;
            case R.id.native_video_comment_zan_layout:
                // The size check keeps get(position) inside the list. instanceof also rejects null
                // entries and other row types such as RelateBean.
                if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    NativeVideoCommentListResponseEntity.CommentsBean commentsBean = ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position));
                    if (commentsBean == null) {
                        return;
                    }
                    praiseComment(position, commentsBean.getPid());
                }
                break;
            case R.id.native_video_comment_header:
            case R.id.native_video_comment_nick:
            case R.id.native_video_comment_content:
            case R.id.native_video_comment_reply_layout:
                // Same gating as the comment-detail case. Each path ends in the same reply dialog.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                    UserIsRegDialog userIsRegDialog = new UserIsRegDialog(this, this, 0);
                    userIsRegDialog.show();
                    return;
                }
                if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                        showBindPhoneDialog("");
                    } else {
                        DeviceUtils2.showToast("评论二级回复");
                        if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                            NativeVideoCommentListResponseEntity.CommentsBean commentsBean = ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position));
                            if (commentsBean == null) {
                                return;
                            }
                            // lastRewardStep takes the pid of the comment being replied to, before
                            // the dialog opens.
                            lastRewardStep = commentsBean.getPid();
                            showCommentDialog(2, "回复: " + commentsBean.getUname(), position, commentsBean.getOpenid());
                        }
                    }
                    return;
                }
                }else{
                    if (SpUtils.getInt(MyApplication.getSingleton(),"sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            DeviceUtils2.showToast("评论二级回复");
                            if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                                NativeVideoCommentListResponseEntity.CommentsBean commentsBean = ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position));
                                if (commentsBean == null) {
                                    return;
                                }
                                lastRewardStep = commentsBean.getPid();
                                showCommentDialog(2, "回复: " + commentsBean.getUname(), position, commentsBean.getOpenid());
                            }
                        }
                        return;
                    }
                }

                // The toast is shown before the row is checked, so it appears even when the row is
                // not a comment.
                DeviceUtils2.showToast("评论二级回复");
                if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    NativeVideoCommentListResponseEntity.CommentsBean commentsBean = ((NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position));
                    if (commentsBean == null) {
                        return;
                    }
                    lastRewardStep = commentsBean.getPid();
                    showCommentDialog(2, "回复: " + commentsBean.getUname(), position, commentsBean.getOpenid());
                }
                break;
            case R.id.item_video_native_hot_layout:
                try {
                    //点击相关推荐底部视频
                    if (dataList.size() > position && dataList.get(position) instanceof NativeVideoDetailResponseEntity.RelateBean) {
                        NativeVideoDetailResponseEntity.RelateBean relateBean = ((NativeVideoDetailResponseEntity.RelateBean) dataList.get(position));
                        String artId="" + relateBean.getArt_id();
                        String requestId="" + relateBean.getRequest_id();
                        String sceneType="" + relateBean.getScene_type();
                        if (adapter != null) {
                            adapter.releaseVideoPlayer();
                        }
                        ActivityNavigator.getInstance().openV2NativeVideo(V2NativeVideoActivity.this, artId, requestId, sceneType, true,relateBean.getPlatfrom_id());
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onNetworkUnavailable() {
        // Connectivity is checked again, so the toast appears only while the device is actually
        // offline.
        if (!NetworkUtils2.isNetworkConnected()) {
            DeviceUtils2.showToast("网络链接失败...请检查网络链接");
        }
    }

    /**
     * The video callbacks use mHandler without a null check, so it must be set before the player
     * reports any event.
     */
    private Handler mHandler;


    private Runnable playProgressRunnable;

    /**
     * Both runnables are removed before the progress one is posted again, so repeated start events
     * leave at most one progress tick queued, and the first tick comes 1000 ms after start. While
     * the activity is finishing nothing is removed or scheduled.
     */
    @Override
    public void onCustomVideoStartPlay() {
        Logger.infoWithTag("addVideoPlayListToCache", "onCustomVideoStartPlay: 开始播放 --》 mVideoId = " + articleId + " , isf = " + isFinishing());
        if (!isFinishing()) {
            mHandler.removeCallbacks(delayRunnable);
            mHandler.removeCallbacks(playProgressRunnable);
            mHandler.postDelayed(playProgressRunnable, 1000);
        }
    }

    @Override
    public void onCustomVideoPause() {
        mHandler.removeCallbacks(playProgressRunnable);
    }

    @Override
    public void onCustomVideoError() {
        mHandler.removeCallbacks(playProgressRunnable);
    }

    private Runnable delayRunnable;

    /**
     * Completion stops the progress ticks and schedules delayRunnable 10000 ms (10 s) later. A
     * start-play event inside that window removes it, so it runs only if playback does not start
     * again during the full delay.
     */
    @Override
    public void onCustomVideoComplete() {
        mHandler.removeCallbacks(playProgressRunnable);
        //播放完毕后延时10s执行
        mHandler.postDelayed(delayRunnable, 10000);
    }
}
