package com.dorrilor.zgtt.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.VideoAdAdapter3;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.NativePlayList;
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
import com.bytedance.bdtracker.ame;
import com.liaoinstan.springview.widget.SpringView;
import java.util.List;

/**
 * Detail screen for a mini video: it handles share, collect, comment and reply clicks, the
 * playback callbacks, and moving to the previous or next video.
 */
public class V2MiniNativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {

    private RelativeLayout detailFloatingLayout;

    private String mVideoId;
    private String mVideoRequestId;
    private String catid;

    private List<Object> itemList;
    private List<NativeVideoDetailResponseEntity.RelateBean> relateList;

    private Handler mHandler;
    private Runnable progressRunnable;
    private Runnable playCompleteRunnable;

    // 是否已发起分享
    private boolean dialogOpened;

    /**
     *  展示底部弹框分享
     */
    private void showShareDialog() {

        // A finishing activity can no longer host the fragment, so the toast is shown in its
        // place.
        if(!this.isFinishing()) {
            ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
            Bundle bundle = new Bundle();
            BottomShareParcel parcel = new BottomShareParcel("好文章就要和好友分享~", "", "");
            bundle.putParcelable("BottomShareParcel", parcel);
            shareBottomDialog.setArguments(bundle);
            shareBottomDialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
                @Override
                public void onShareTargetClick(View v, String id) {
                    // A switch on a String throws NullPointerException when id is null, and an id
                    // not listed here does nothing.
                    switch (id) {
                        case "weixin"://微信
                            shareToWX();
                            break;
                        case "weixintmline"://微信朋友圈
                            shareToWXPYQ();
                            break;
                        case "qzone"://QQ空间
                            shareToQzone();
                            break;
                        case "qq"://QQ好友
                            shareToQQ();
                            break;
                        case "copylink"://拷贝链接
                            copyShareLink();
                            break;
                        case "system"://系统
                            shareToSystem();
                            break;
                    }
                }

                @Override
                public void onCopyLink(String url) {
                    DeviceUtils2.showToast("复制链接 - " + url);
                }

                @Override
                public void onCollectionCall(boolean iscollection) {

                }
            });
            // The dialog is added under the tag "shareBottomDialog", so it can be looked up by
            // that tag later.
            FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
            ft.add(shareBottomDialog, "shareBottomDialog");
            // commitAllowingStateLoss lets this run after onSaveInstanceState without an
            // IllegalStateException, but the dialog may not come back if the activity is later
            // restored from saved state.
            ft.commitAllowingStateLoss();
        }else {
            DeviceUtils2.showToast("获取分享数据失败...");
        }
    }

    JifeiShareDialog jifeiShareDialog;

    /**
     * Each call builds a new dialog, and the field keeps only the latest one.
     */
    public void showJifeiShareDialog(int type, int is_vest) {

        jifeiShareDialog = new JifeiShareDialog(this, type, is_vest, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the three listed view ids react, and any other view in the dialog does
                // nothing here.
                switch (v.getId()) {
                    case R.id.noTipButton:
                        // 不再提示
                        showCancelTipDialog();
                        break;
                    case R.id.ll_wx:
                        shareToWX();
                        break;
                    case R.id.ll_pyq:
                        shareToWXPYQ();
                        break;
                }
            }
        });

        jifeiShareDialog.show();

    }

    // 微信分享
    private void shareToWX() {
        // The flag is set before the ShareHelper call, so it is already true even if that call
        // fails or throws. All six share methods below follow this order.
        dialogOpened = true;
        // The first six arguments differ between the share methods only in the channel string,
        // "timegroup" here.
        ShareHelper.shareWxImage(catid, mVideoId, "video", "timegroup", this, mVideoRequestId);
    }

    // 微信朋友圈分享
    private void shareToWXPYQ() {
        dialogOpened = true;
        ShareHelper.shareWxPyqImage(catid, mVideoId, "video", "timeline", this, mVideoRequestId);
    }

    // QQ好友分享
    private void shareToQQ() {
        dialogOpened = true;
        ShareHelper.shareSimple(catid, mVideoId, "video", "qq", this, mVideoRequestId);
    }

    // QQ空间分享
    private void shareToQzone() {
        dialogOpened = true;
        ShareHelper.shareWithFallback(catid, mVideoId, "video", "qqspace", this, mVideoRequestId);
    }

    // 拷贝链接分享
    private void copyShareLink() {
        dialogOpened = true;
        ShareHelper.shareUrlCopy(catid, mVideoId, "video", "copylink", this, mVideoRequestId);
    }

    // 系统分享
    private void shareToSystem() {
        dialogOpened = true;
        ShareHelper.shareLinkOrPic(catid, mVideoId, "video", "system", this, mVideoRequestId);
    }

    @Override
    protected void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_user_first_read_teach://点击隐藏引导层

                // The flag is saved before the layout is hidden, so the guide layer stays hidden
                // on later visits even if refreshRewardState fails.
                SpUtils.putBoolean(MyApplication.getAppContext(),
                        "sp_have_show_detail_floating_layout", true);

                detailFloatingLayout.setVisibility(View.GONE);

                refreshRewardState();

                break;

            case R.id.v2_video_detail_bottom_comment_collect:
                // 点击收藏
                // 判断登陆方式
                int colLoginState = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_login_collection", 0);

                // Every missing key reads as 0, so with no saved settings a user gets the register
                // dialog.
                if (colLoginState == 0) {
                    int is_tourists = SpUtils.getInt(MyApplication.getSingleton(),
                            "is_tourists", 0);
                    if (is_tourists == 0) {
                        // 未注册用户注册提示
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(
                                V2MiniNativeVideoActivity.this,
                                V2MiniNativeVideoActivity.this, 0);
                        userIsRegDialog.show();
                        return;
                    } else {
                        int collectionLogin = SpUtils.getInt(MyApplication.getSingleton(),
                                "sp_bind_phone_collection", 0);
                        // This block repeats the one after it, and the same toggle appears four
                        // times in this case. A change to how collecting works has to be made in
                        // every copy.
                        if (collectionLogin == 0) {
                            // 判断是否绑定手机号 - 没有绑定返回0
                            int mUserBindState = SpUtils.getInt(MyApplication.getAppContext(),
                                    "sp_user_mobile_bind_state", 0);

                            // 未绑定
                            if (mUserBindState == 0) {
                                // 收藏
                                showBindPhoneDialog("");
                                return;
                            }

                            // collectArticle runs before the local toggle, so the toggle reads
                            // collected as it stands after that call.
                            collectArticle();

                            // The flag and the icon change only after the database call returns.
                            // If that call throws, the exception is caught and both keep their old
                            // state.
                            try {
                                if (collected) {
                                    int i = JkdDBManager.getInstance()
                                            .delectCollectArticle(CommonUtils.getLoginName(), mVideoId);
                                    // The toast shows the raw int returned by the database call,
                                    // for example "1".
                                    DeviceUtils2.showToast(i + "");
                                    collected = false;
                                    collectIcon.setImageResource(R.drawable.ico_shoucang_default);

                                } else {
                                    int i = JkdDBManager.getInstance()
                                            .addCollcetArticle(CommonUtils.getLoginName(), mVideoId);
                                    DeviceUtils2.showToast(i + "");
                                    collected = true;
                                    collectIcon.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return;
                        }

                        collectArticle();

                        try {
                            if (collected) {
                                int i = JkdDBManager.getInstance()
                                        .delectCollectArticle(CommonUtils.getLoginName(), mVideoId);
                                DeviceUtils2.showToast(i + "");
                                collected = false;
                                collectIcon.setImageResource(R.drawable.ico_shoucang_default);

                            } else {
                                int i = JkdDBManager.getInstance()
                                        .addCollcetArticle(CommonUtils.getLoginName(), mVideoId);
                                DeviceUtils2.showToast(i + "");
                                collected = true;
                                collectIcon.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return;
                    }
                }

                // This point is reached only when the collection login key is not 0, so the
                // tourist check is skipped and only the bind-phone gate applies.
                int collectionLogin = SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0);
                if (collectionLogin == 0) {
                    // 判断是否绑定手机号 - 没有绑定返回0
                    int mBindState = SpUtils.getInt(MyApplication.getAppContext(),
                            "sp_user_mobile_bind_state", 0);

                    // 未绑定
                    if (mBindState == 0) {
                        // 收藏
                        showBindPhoneDialog("");
                        return;
                    }

                    collectArticle();

                    try {
                        if (collected) {
                            int i = JkdDBManager.getInstance()
                                    .delectCollectArticle(CommonUtils.getLoginName(), mVideoId);
                            DeviceUtils2.showToast(i + "");
                            collected = false;
                            collectIcon.setImageResource(R.drawable.ico_shoucang_default);

                        } else {
                            int i = JkdDBManager.getInstance()
                                    .addCollcetArticle(CommonUtils.getLoginName(), mVideoId);
                            DeviceUtils2.showToast(i + "");
                            collected = true;
                            collectIcon.setImageResource(R.drawable.ico_shoucang);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return;
                }

                collectArticle();

                try {
                    if (collected) {
                        int i = JkdDBManager.getInstance()
                                .delectCollectArticle(CommonUtils.getLoginName(), mVideoId);
                        DeviceUtils2.showToast(i + "");
                        collected = false;
                        collectIcon.setImageResource(R.drawable.ico_shoucang_default);

                    } else {
                        int i = JkdDBManager.getInstance()
                                .addCollcetArticle(CommonUtils.getLoginName(), mVideoId);
                        DeviceUtils2.showToast(i + "");
                        collected = true;
                        collectIcon.setImageResource(R.drawable.ico_shoucang);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;

            // Same gate as for collecting, but it reads the comment keys "sp_login_comment" and
            // "sp_bind_phone_comment".
            case R.id.v2_video_detail_bottom_comment_comment_detail:
                // 点击评论区
                // 判断登陆方式
                int mLoginState = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_login_comment", 0);

                if (mLoginState == 0) {
                    int is_tourists = SpUtils.getInt(MyApplication.getSingleton(),
                            "is_tourists", 0);
                    if (is_tourists == 0) {
                        // 未注册用户注册提示
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(
                                V2MiniNativeVideoActivity.this,
                                V2MiniNativeVideoActivity.this, 0);
                        userIsRegDialog.show();
                        return;
                    } else {
                        int commentLogin = SpUtils.getInt(MyApplication.getSingleton(),
                                "sp_bind_phone_comment", 0);
                        if (commentLogin == 0) {
                            // 判断是否绑定手机号 - 没有绑定返回0
                            int mUserBindState = SpUtils.getInt(MyApplication.getAppContext(),
                                    "sp_user_mobile_bind_state", 0);

                            // 未绑定
                            if (mUserBindState == 0) {
                                showBindPhoneDialog("");
                                return;
                            }

                            ActivityNavigator
                                    .getInstance()
                                    .startCommentListActivity(
                                            V2MiniNativeVideoActivity.this,
                                            "minishare", mVideoId);

                            return;
                        }

                        ActivityNavigator
                                .getInstance()
                                .startCommentListActivity(
                                        V2MiniNativeVideoActivity.this,
                                        "minishare", mVideoId);

                        return;
                    }
                }

                int commentLogin = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_bind_phone_comment", 0);
                if (commentLogin == 0) {
                    // 判断是否绑定手机号 - 没有绑定返回0
                    int mBindState = SpUtils.getInt(MyApplication.getAppContext(),
                            "sp_user_mobile_bind_state", 0);

                    // 未绑定
                    if (mBindState == 0) {
                        showBindPhoneDialog("");
                        return;
                    }

                    ActivityNavigator
                            .getInstance()
                            .startCommentListActivity(
                                    V2MiniNativeVideoActivity.this,
                                    "minishare", mVideoId);
                    return;
                }

                ActivityNavigator
                        .getInstance()
                        .startCommentListActivity(
                                V2MiniNativeVideoActivity.this,
                                "minishare", mVideoId);

                break;
            case R.id.v2_video_detail_bottom_comment_finish:

                // 新注册用户未领取首次奖励时 - 返回提醒
                if (SpUtils.getInt(MyApplication.getAppContext(),
                        "sp_user_is_new_register", -1) == 0) {

                    if (!SpUtils.getBoolean(MyApplication.getAppContext(),
                            "sp_have_got_first_award", false)) {
                        // The return keeps the activity open while the reminder dialog is shown.
                        showUnAwardBackDialog();
                        return;
                    }
                }

                // While the guide layer is visible, the first back press only hides it and saves
                // the flag. A second press finishes the activity.
                if (detailFloatingLayout.getVisibility() == View.VISIBLE) {
                    SpUtils.putBoolean(MyApplication.getAppContext(),
                            "sp_have_show_detail_floating_layout", true);

                    detailFloatingLayout.setVisibility(View.GONE);

                    refreshRewardState();
                } else {
                    finish();
                }

                break;
            case R.id.v2_video_detail_bottom_comment_share:
                // 点击分享
                shareMiniVideo();

                break;

            case R.id.v2_video_detail_bottom_comment_write_layout:
                // 点击评论
                // 判断登陆方式
                int writeLoginState = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_login_comment", 0);

                if (writeLoginState == 0) {
                    int is_tourists = SpUtils.getInt(MyApplication.getSingleton(),
                            "is_tourists", 0);
                    if (is_tourists == 0) {
                        // 未注册用户注册提示
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(
                                V2MiniNativeVideoActivity.this,
                                V2MiniNativeVideoActivity.this, 0);
                        userIsRegDialog.show();
                        return;
                    } else {
                        int writeCommentLogin = SpUtils.getInt(MyApplication.getSingleton(),
                                "sp_bind_phone_comment", 0);
                        if (writeCommentLogin == 0) {
                            // 判断是否绑定手机号 - 没有绑定返回0
                            int mUserBindState = SpUtils.getInt(MyApplication.getAppContext(),
                                    "sp_user_mobile_bind_state", 0);

                            // 未绑定
                            if (mUserBindState == 0) {
                                showBindPhoneDialog("");
                                return;
                            }

                            // A top-level comment is opened with type 1, position -1 and an empty
                            // openid. Replies use type 2 with the real list position and the
                            // openid of the comment's author.
                            showCommentDialog(
                                    1,
                                    "发布优质评论将有机会得到更多" +
                                            MyApplication.getAppContext().getResources().
                                                    getString(R.string.reward_units_name), -1, "");
                            return;
                        }

                        showCommentDialog(
                                1,
                                "发布优质评论将有机会得到更多" +
                                        MyApplication.getAppContext().getResources().
                                                getString(R.string.reward_units_name), -1, "");

                        return;
                    }
                }

                int writeCommentLogin = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_bind_phone_comment", 0);
                if (writeCommentLogin == 0) {
                    // 判断是否绑定手机号 - 没有绑定返回0
                    int mBindState = SpUtils.getInt(MyApplication.getAppContext(),
                            "sp_user_mobile_bind_state", 0);

                    // 未绑定
                    if (mBindState == 0) {
                        showBindPhoneDialog("");
                        return;
                    }

                    showCommentDialog(1,
                            "发布优质评论将有机会得到更多" +
                                    MyApplication.getAppContext().getResources().
                                            getString(R.string.reward_units_name), -1, "");
                    return;
                }

                // This is the same dialog call as in the gated branches above, reached once no
                // check stops it.
                showCommentDialog(1,
                        "发布优质评论将有机会得到更多" +
                                MyApplication.getAppContext().getResources().
                                        getString(R.string.reward_units_name), -1, "");
                break;

            default:
                break;
        }
    }

    private int replyPid;

    private ImageView collectIcon;

    // 是否已收藏
    private boolean collected;

    private VideoAdAdapter3 adapter;

    @Override
    public void onRecyclerViewClick(View view, int position) {
        switch (view.getId()) {
            case R.id.v2_video_detail_top_share_wx_pyq:
                // 微信朋友圈分享
                shareMiniVideo();
                break;

            case R.id.v2_video_detail_top_share_wx:
                // 微信好友分享
                shareMiniVideo();
                break;

            case R.id.native_video_comment_nick:
            case R.id.native_video_comment_header:
            case R.id.native_video_comment_reply_layout:
            case R.id.native_video_comment_content:

                // 判断登陆方式
                int replyLoginState = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_login_comment", 0);

                if (replyLoginState == 0) {
                    int is_tourists = SpUtils.getInt(MyApplication.getSingleton(),
                            "is_tourists", 0);
                    if (is_tourists == 0) {
                        // 未注册用户注册提示
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(
                                V2MiniNativeVideoActivity.this,
                                V2MiniNativeVideoActivity.this, 0);
                        userIsRegDialog.show();
                        return;
                    } else {
                        int replyCommentLogin = SpUtils.getInt(MyApplication.getSingleton(),
                                "sp_bind_phone_comment", 0);
                        if (replyCommentLogin == 0) {
                            // 判断是否绑定手机号 - 没有绑定返回0
                            int mUserBindState = SpUtils.getInt(MyApplication.getAppContext(),
                                    "sp_user_mobile_bind_state", 0);

                            // 未绑定
                            if (mUserBindState == 0) {
                                showBindPhoneDialog("");
                                return;
                            }

                            // 进行回复
                            DeviceUtils2.showToast("评论二级回复");

                            // Only the upper bound is checked, so position must not be negative.
                            // Items that are not comments, such as related videos, are ignored.
                            if (itemList.size() > position && itemList.get(position)
                                    instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                                NativeVideoCommentListResponseEntity.CommentsBean detailBean =
                                        (NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(position);
                                if (detailBean != null) {
                                    // replyPid is set before the dialog opens and is not cleared
                                    // here, so it keeps the last replied-to pid.
                                    replyPid = detailBean.getPid();
                                    showCommentDialog(2, "回复: " + detailBean.getUname(),
                                            position, detailBean.getOpenid());
                                }
                            }

                            return;
                        }

                        // 进行回复
                        DeviceUtils2.showToast("评论二级回复");

                        if (itemList.size() > position && itemList.get(position)
                                instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                            NativeVideoCommentListResponseEntity.CommentsBean detailBean =
                                    (NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(position);
                            if (detailBean != null) {
                                replyPid = detailBean.getPid();
                                showCommentDialog(2, "回复: " + detailBean.getUname(),
                                        position, detailBean.getOpenid());
                            }
                        }

                        return;
                    }
                }

                int commentReplyLogin = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_bind_phone_comment", 0);
                if (commentReplyLogin == 0) {
                    // 判断是否绑定手机号 - 没有绑定返回0
                    int mLoginState = SpUtils.getInt(MyApplication.getAppContext(),
                            "sp_user_mobile_bind_state", 0);

                    // 未绑定
                    if (mLoginState == 0) {
                        showBindPhoneDialog("");
                        return;
                    }

                    // 进行回复
                    DeviceUtils2.showToast("评论二级回复");

                    if (itemList.size() > position && itemList.get(position)
                            instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                        NativeVideoCommentListResponseEntity.CommentsBean detailBean =
                                (NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(position);
                        if (detailBean != null) {
                            replyPid = detailBean.getPid();
                            showCommentDialog(2, "回复: " + detailBean.getUname(),
                                    position, detailBean.getOpenid());
                        }
                    }

                    return;
                }

                // 进行回复
                DeviceUtils2.showToast("评论二级回复");

                if (itemList.size() > position && itemList.get(position)
                        instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    NativeVideoCommentListResponseEntity.CommentsBean detailBean =
                            (NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(position);
                    if (detailBean != null) {
                        replyPid = detailBean.getPid();
                        showCommentDialog(2, "回复: " + detailBean.getUname(),
                                position, detailBean.getOpenid());
                    }
                }

                break;
            case R.id.native_video_comment_zan_layout:
                // Liking a comment goes through no login or bind-phone check, unlike replying.
                if (itemList.size() > position && itemList.get(position)
                        instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    NativeVideoCommentListResponseEntity.CommentsBean detailBean =
                            (NativeVideoCommentListResponseEntity.CommentsBean) itemList.get(position);
                    if (detailBean != null) {
                        // 进行点赞
                        praiseComment(position, detailBean.getPid());
                    }
                }

                break;
            case R.id.item_video_native_hot_layout:
                // Any exception while opening a related video is caught. The current activity then
                // stays open, because finish() is never reached.
                try {
                    if (itemList.size() > position && itemList.get(position)
                            instanceof NativeVideoDetailResponseEntity.RelateBean) {
                        NativeVideoDetailResponseEntity.RelateBean relateBean =
                                (NativeVideoDetailResponseEntity.RelateBean)
                                        itemList.get(position);

                        // This local variable hides the field mVideoId, so the field keeps the id
                        // of the video now shown.
                        String mVideoId = relateBean.getArt_id() + "";
                        // Adding "" turns a null request id into the text "null", not null.
                        String mVideoType = relateBean.getRequest_id() + "";
                        String mVideoSceneType = relateBean.getScene_type() + "";
                        boolean auto_play = true;

                        // The current player is released before the next activity starts, so the
                        // two videos do not play at the same time.
                        if (adapter != null) {
                            adapter.releasePlayingVideo();
                        }

                        // A null item type throws here and is caught below, so nothing opens. Any
                        // type other than "video_minishare" goes to the normal video screens.
                        if (relateBean.getItem_type().equals("video_minishare")) {
                            // Only the value 2 picks the external activity, and every other value
                            // opens the in-app one.
                            if (relateBean.getIsexternal() == 2) {
                                ActivityNavigator
                                        .getInstance()
                                        .startExternalMiniVideoActivity(
                                                mContext,
                                                catid,
                                                mVideoId,
                                                relateBean.getRequest_id() + "",
                                                relateBean.getScene_type() + "",
                                                auto_play,
                                                relateBean.getPlatfrom_id());
                            } else {
                                // The literal true has the same value as auto_play, which the
                                // external branch passes instead.
                                ActivityNavigator
                                        .getInstance()
                                        .startMiniVideoActivity(
                                                mContext,
                                                catid,
                                                mVideoId,
                                                relateBean.getRequest_id() + "",
                                                relateBean.getScene_type() + "",
                                                true,relateBean.getPlatfrom_id());
                            }

                        }else {
                            if (relateBean.getIsexternal() == 2) {
                                ActivityNavigator
                                        .getInstance()
                                        .startExternalVideoActivity(V2MiniNativeVideoActivity.this,
                                                mVideoId,
                                                mVideoType,
                                                mVideoSceneType,
                                                true,relateBean.getPlatfrom_id());
                            } else {
                                ActivityNavigator
                                        .getInstance()
                                        .startNativeVideoActivity(V2MiniNativeVideoActivity.this,
                                                mVideoId,
                                                mVideoType,
                                                mVideoSceneType,
                                                true,relateBean.getPlatfrom_id());
                            }

                        }

                        // This screen finishes after the next one is started, so back does not
                        // return to it. Each move to another video replaces the screen.
                        finish();


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // The "look more" link uses the same comment gate and opens the same comment list as
            // the comment area.
            case R.id.look_more:

                // 判断登陆方式
                int mComLoginState = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_login_comment", 0);

                if (mComLoginState == 0) {
                    int is_tourists = SpUtils.getInt(MyApplication.getSingleton(),
                            "is_tourists", 0);
                    if (is_tourists == 0) {
                        // 未注册用户注册提示
                        UserIsRegDialog userIsRegDialog = new UserIsRegDialog(
                                V2MiniNativeVideoActivity.this,
                                V2MiniNativeVideoActivity.this, 0);
                        userIsRegDialog.show();
                        return;
                    } else {
                        int mCommentLogin = SpUtils.getInt(MyApplication.getSingleton(),
                                "sp_bind_phone_comment", 0);
                        if (mCommentLogin == 0) {
                            // 判断是否绑定手机号 - 没有绑定返回0
                            int mUserBindState = SpUtils.getInt(MyApplication.getAppContext(),
                                    "sp_user_mobile_bind_state", 0);

                            // 未绑定
                            if (mUserBindState == 0) {
                                showBindPhoneDialog("");
                                return;
                            }

                            ActivityNavigator
                                    .getInstance()
                                    .startCommentListActivity(
                                            V2MiniNativeVideoActivity.this,
                                            "minishare", mVideoId);
                            return;
                        }

                        ActivityNavigator
                                .getInstance()
                                .startCommentListActivity(
                                        V2MiniNativeVideoActivity.this,
                                        "minishare", mVideoId);

                        return;
                    }
                }

                int mCommentLogin = SpUtils.getInt(MyApplication.getSingleton(),
                        "sp_bind_phone_comment", 0);
                if (mCommentLogin == 0) {
                    // 判断是否绑定手机号 - 没有绑定返回0
                    int mUserBindState = SpUtils.getInt(MyApplication.getAppContext(),
                            "sp_user_mobile_bind_state", 0);

                    // 未绑定
                    if (mUserBindState == 0) {
                        showBindPhoneDialog("");
                        return;
                    }

                    ActivityNavigator
                            .getInstance()
                            .startCommentListActivity(
                                    V2MiniNativeVideoActivity.this,
                                    "minishare", mVideoId);
                    return;
                }

                ActivityNavigator
                        .getInstance()
                        .startCommentListActivity(
                                V2MiniNativeVideoActivity.this,
                                "minishare", mVideoId);

                break;
            default:
                break;
        }
    }

    @Override
    public void showNetworkErrorTip() {
        // Nothing is shown when the network is available, so a call that comes in for any other
        // reason stays silent.
        if (!NetworkUtils2.isNetworkAvailable()) {
            DeviceUtils2.showToast("网络链接失败...请检查网络链接");
        }
    }

    @Override
    public void onCustomVideoStartPlay() {
        Logger.infoWithTag("addVideoPlayListToCache", "onCustomVideoStartPlay" + ": " + "开始播放 --》 mVideoId = " + mVideoId);
        // Removing the pending completion task first means a replay started within ten seconds of
        // the end cancels it.
        mHandler.removeCallbacks(playCompleteRunnable);
        // The progress task is removed before it is posted again, so repeated start callbacks
        // leave only one copy pending. The first tick runs after 1000 ms.
        mHandler.removeCallbacks(progressRunnable);
        mHandler.postDelayed(progressRunnable, 1000);
    }

    @Override
    public void onCustomVideoPause() {
        // Pause only stops the progress task, and a pending completion task is left in place.
        mHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onCustomVideoError() {
        // An error stops progress in the same way as a pause.
        mHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onCustomVideoComplete() {

        mHandler.removeCallbacks(progressRunnable);
        // The completion task runs 10000 ms, which is ten seconds, after the end, unless a new
        // start removes it first.
        mHandler.postDelayed(playCompleteRunnable, 10000);
    }

    @Override
    public void onStartPlayLeftVideo() {
        // A count of 0 ends here with a toast. A count above 0 can still give a null entry, which
        // the else branch further down handles.
        int lastPlayRecordlength = MyApplication.getVideoPlayListCacheCount();

        Logger.infoWithTag("V2NativeVideoActivity", "onStartPlayLeftVideo" + ": " + "获取播放记录的总长度 - " + lastPlayRecordlength);

        if (lastPlayRecordlength == 0) {
            DeviceUtils2.showToast("没有播放记录");
            return;
        }

        NativePlayList nativePlayList =
                MyApplication.getLastVideoListDataByCache();

        if (nativePlayList != null) {
            // The local variables hide the fields, and adding "" turns a null value into "null".
            String mVideoId = nativePlayList.getmVideoPlayId() + "";
            String mVideoType = nativePlayList.getmVideoRequestId() + "";
            String mVideoSceneType = nativePlayList.getmVideoSceneType() + "";

            // The entry is taken out of the cache before the screen opens, so each press steps one
            // video further back through the history.
            MyApplication.removeVideoPlayListByCache(nativePlayList);

            if (adapter != null) {
                adapter.releasePlayingVideo();
            }

            // A video from the history opens without autoplay, while related videos on the right
            // open with it.
            boolean auto_play = false;

            ActivityNavigator
                    .getInstance()
                    .startNativeVideoActivity(V2MiniNativeVideoActivity.this,
                            mVideoId,
                            mVideoType,
                            mVideoSceneType,
                            auto_play, nativePlayList.getPlatfrom_id());

            finish();
        } else {
            DeviceUtils2.showToast("没有播放记录");
        }

    }

    @Override
    public void onStartPlayRightVideo() {
        // The null and size checks make sure get(0) is safe. With an empty list only the toast is
        // shown.
        if (relateList != null && relateList.size() > 0) {
            String mVideoId = relateList.get(0).getArt_id() + "";

            // Unlike the related-item click, these values are passed as they are, so a null stays
            // null and is not turned into "null".
            String mVideoType = relateList.get(0).getRequest_id();
            String mVideoSceneType = relateList.get(0).getScene_type();
            boolean auto_play = true;

            if (adapter != null) {
                adapter.releasePlayingVideo();
            }

            // The next video always opens in the in-app native activity. isexternal and the item
            // type are not checked here, unlike in the related-item click.
            ActivityNavigator
                    .getInstance()
                    .startNativeVideoActivity(V2MiniNativeVideoActivity.this,
                            mVideoId,
                            mVideoType,
                            mVideoSceneType,
                            auto_play,relateList.get(0).getPlatfrom_id());

            finish();
        } else {
            DeviceUtils2.showToast("没有下一个视频");
        }
    }

}
