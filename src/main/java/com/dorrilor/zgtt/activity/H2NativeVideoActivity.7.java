package com.dorrilor.zgtt.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.bytedance.bdtracker.ame;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.adapter.VideoAdAdapter2;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.entity.parcel.BottomShareParcel;
import com.dorrilor.zgtt.net.response.CollectArticalVideoResponse;
import com.dorrilor.zgtt.net.response.NativeVideoCommentListResponseEntity;
import com.dorrilor.zgtt.net.response.NativeVideoDetailResponseEntity;
import com.dorrilor.zgtt.proconfig.ApiRequests;
import com.dorrilor.zgtt.proconfig.ProConfigCallbacks;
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
 * 视频播放页面
 */
public class H2NativeVideoActivity extends BaseActivity implements ame, IJkdCustomMediaController, SpringView.b {

    private ImageView collectButton;

    private RelativeLayout floatingLayout;

    private String catid;
    private String articleId;

    private boolean isSensorRegistered;

    /**
     * Holds the local collect state for articleId. It flips only after the database add or delete
     * returns.
     */
    private boolean isCollected;

    private String mVideoRequestId;

    private VideoAdAdapter2 adapter;

    private List<Object> dataList;

    /**
     * Set from the tapped comment's pid just before the reply dialog opens.
     */
    private int pendingCommentId;

    /**
     * Sends the same request with empty extra fields whether the item is being added or removed.
     * Success is ignored and failure is only logged.
     */
    private void requestCollect() {
        //收藏接口
        ApiRequests.collectArticle(articleId, "", "", new ProConfigCallbacks.CollectCallback() {
            @Override
            public void onSuccess2(CollectArticalVideoResponse collectData) {
            }

            @Override
            public void onFailed2(Throwable e) {
                Logger.infoWithTag("V2NativeVideoActivity", "onFailed: 添加收藏失败 e = " + e.getMessage());
            }
        });
    }

    /**
     * Shows the share sheet only while the activity is not finishing. Otherwise the user sees a
     * toast instead.
     */
    private void showShareDialog() {
        if (!isFinishing()) {
            ShareBottomDialog shareBottomDialog = new ShareBottomDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("BottomShareParcel", new BottomShareParcel("好文章就要和好友分享~", "", ""));
            shareBottomDialog.setArguments(bundle);
            shareBottomDialog.setOnShareBoardClickListener(new ShareBottomDialog.OnShareBoardClickListener() {
                @Override
                public void onShareTargetClick(View view, String id) {
                    // Target ids from the sheet map one-to-one to share methods. Unknown ids are
                    // ignored.
                    switch (id) {
                        case "copylink":
                            copyLink();
                            break;
                        case "qzone":
                            shareToQzone();
                            break;
                        case "qq":
                            shareToQQ();
                            break;
                        case "weixin":
                            shareToWX();
                            break;
                        case "weixintmline":
                            shareToWXPYQ();
                            break;
                        case "system":
                            shareToSystem();
                            break;
                    }
                }

                // Collecting from the share sheet does nothing here. Collect state changes only
                // through the bottom collect button.
                @Override
                public void onCollectionCall(boolean state) {
                }

                @Override
                public void onCopyLink(String url) {
                    DeviceUtils2.showToast("复制链接 - " + url);
                }
            });
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(shareBottomDialog, "shareBottomDialog");
            //避免 onSaveInstanceState 之后提交时抛出 IllegalStateException
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            DeviceUtils2.showToast("获取分享数据失败...");
        }
    }

    JifeiShareDialog jifeiShareDialog;

    /**
     * Each call replaces the stored dialog, so the field always holds the most recent one.
     */
    public void showJifeiShareDialog(int type, int from) {
        jifeiShareDialog = new JifeiShareDialog(H2NativeVideoActivity.this, type, from, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat and Moments buttons share directly. The no-tip button opens the
                // cancel-tip dialog.
                switch (v.getId()) {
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

    /**
     * Each share method sets isSensorRegistered before handing off to ShareHelper, so once any
     * share starts the flag stays true. The channel strings are passed through as they are.
     */
    private void shareToWX() {
        // WeChat friend share sends channel "timegroup".
        isSensorRegistered = true;
        //微信
        ShareHelper.shareByWay(catid, articleId, "video", "timegroup", H2NativeVideoActivity.this, mVideoRequestId);
    }

    private void shareToWXPYQ() {
        // Moments share sends channel "timeline" and goes through the helper's guide dialog.
        isSensorRegistered = true;
        //微信朋友圈
        ShareHelper.shareWithTeachDialog(catid, articleId, "video", "timeline", H2NativeVideoActivity.this, mVideoRequestId);
    }

    private void shareToQQ() {
        isSensorRegistered = true;
        //QQ分享
        ShareHelper.shareSimple(catid, articleId, "video", "qq", H2NativeVideoActivity.this, mVideoRequestId);
    }

    private void shareToQzone() {
        // Qzone share goes through the helper's fallback path.
        isSensorRegistered = true;
        //qq空间分享
        ShareHelper.shareWithFallback(catid, articleId, "video", "qqspace", H2NativeVideoActivity.this, mVideoRequestId);
    }

    private void shareToSystem() {
        isSensorRegistered = true;
        //系统分享
        ShareHelper.shareLinkOrPic(catid, articleId, "video", "system", H2NativeVideoActivity.this, mVideoRequestId);
    }

    private void copyLink() {
        // Copying the link also counts as a share and sets the flag.
        isSensorRegistered = true;
        //复制链接
        ShareHelper.shareUrlCopy(catid, articleId, "video", "copylink", H2NativeVideoActivity.this, mVideoRequestId);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            // Tapping the overlay takes the same dismiss path as pressing back while it is
            // visible.
            case R.id.rl_user_first_read_teach:
                SpUtils.put(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                floatingLayout.setVisibility(View.GONE);
                loadAllData();
                break;
            case R.id.v2_video_detail_bottom_comment_write_layout:
                // Comment gate: when sp_login_comment is 0, a user whose is_tourists is 0 only
                // gets the register dialog. Anyone else goes on to the phone gate:
                // sp_bind_phone_comment 0 plus sp_user_mobile_bind_state 0 opens the bind dialog,
                // and any other combination lets the action through.
                if (SpUtils.get(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                        dialog.show();
                    } else {
                        if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                // Type 1 is a top-level comment, so position is -1 and no target
                                // openid is passed. Replies use type 2 with a real list position.
                                showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                            }
                        } else {
                            showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                        }
                    }
                } else {
                    if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                        }
                    } else {
                        showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                    }
                }
                break;
            case R.id.v2_video_detail_bottom_comment_collect:
                // Collect uses the same two-level gate as comments, with sp_login_collection and
                // sp_bind_phone_collection in place of the comment keys.
                if (SpUtils.get(MyApplication.getSingleton(), "sp_login_collection", 0) == 0) {
                    if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                        dialog.show();
                    } else {
                        if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0) {
                            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                //http请求收藏
                                requestCollect();
                                try {
                                    //数据库收藏
                                    if (isCollected) {
                                        // The "" + turns the database call's return value into
                                        // text for the toast, whatever its type.
                                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                        isCollected = false;
                                        collectButton.setImageResource(R.drawable.ico_shoucang_default);
                                    } else {
                                        DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                        isCollected = true;
                                        collectButton.setImageResource(R.drawable.ico_shoucang);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            //http请求收藏
                            requestCollect();
                            try {
                                //数据库收藏
                                if (isCollected) {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                    isCollected = false;
                                    collectButton.setImageResource(R.drawable.ico_shoucang_default);
                                } else {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                    isCollected = true;
                                    collectButton.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0) {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            //http请求收藏
                            requestCollect();
                            try {
                                //数据库收藏
                                if (isCollected) {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                    isCollected = false;
                                    collectButton.setImageResource(R.drawable.ico_shoucang_default);
                                } else {
                                    DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                    isCollected = true;
                                    collectButton.setImageResource(R.drawable.ico_shoucang);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        //http请求收藏
                        requestCollect();
                        try {
                            //数据库收藏
                            if (isCollected) {
                                DeviceUtils2.showToast("" + JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId));
                                isCollected = false;
                                collectButton.setImageResource(R.drawable.ico_shoucang_default);
                            } else {
                                DeviceUtils2.showToast("" + JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId));
                                isCollected = true;
                                collectButton.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.v2_video_detail_bottom_comment_comment_detail:
                if (SpUtils.get(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                        dialog.show();
                    } else {
                        if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                ActivityNavigator.getInstance().openCommentListWithIds(this, "video", articleId);
                            }
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "video", articleId);
                        }
                    }
                } else {
                    if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "video", articleId);
                        }
                    } else {
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "video", articleId);
                    }
                }
                break;
            case R.id.v2_video_detail_bottom_comment_share:
                // Share gate keys are sp_login_share and sp_bind_phone_share. An allowed share
                // opens the bottom share sheet.
                if (SpUtils.get(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                        dialog.show();
                    } else {
                        if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                showShareDialog();
                            }
                        } else {
                            showShareDialog();
                        }
                    }
                }
                break;
            case R.id.v2_video_detail_bottom_comment_finish:
                // The default is -1 when the key is absent, so only a stored 0 counts as a new
                // registration. A new user without the first award sees the leave-anyway dialog
                // instead of exiting.
                if (SpUtils.get(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0
                        && !SpUtils.get(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                    showUnAwardBackDialog();
                } else {
                    // While the first-read overlay is up, back dismisses it and loads the page
                    // rather than closing it.
                    if (floatingLayout.getVisibility() == View.VISIBLE) {
                        // The flag is written before the overlay is hidden and loadAllData runs,
                        // so the overlay is not shown again.
                        SpUtils.put(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                        floatingLayout.setVisibility(View.GONE);
                        loadAllData();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onRecyclerViewClick(View itemView, int position) {
        switch (itemView.getId()) {
            case R.id.v2_video_detail_top_share_wx:
                // Top WeChat share buttons use the same login and phone gates as the bottom share
                // button, then call the share method directly.
                if (SpUtils.get(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                        dialog.show();
                    } else {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                shareToWX();
                            }
                        } else {
                            shareToWX();
                        }
                    }
                } else {
                    if (SpUtils.get(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWX();
                        }
                    } else {
                        shareToWX();
                    }
                }
                break;
            case R.id.v2_video_detail_top_share_wx_pyq:
                if (SpUtils.get(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                        dialog.show();
                    } else {
                        if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                shareToWXPYQ();
                            }
                        } else {
                            shareToWXPYQ();
                        }
                    }
                } else {
                    if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            shareToWXPYQ();
                        }
                    } else {
                        shareToWXPYQ();
                    }
                }
                break;
            case R.id.look_more:
                if (SpUtils.get(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                        dialog.show();
                    } else {
                        if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                ActivityNavigator.getInstance().openCommentListWithIds(this, "video", articleId);
                            }
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "video", articleId);
                        }
                    }
                } else {
                    if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            ActivityNavigator.getInstance().openCommentListWithIds(this, "video", articleId);
                        }
                    } else {
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "video", articleId);
                    }
                }
                break;
            case R.id.native_video_comment_header:
            case R.id.native_video_comment_nick:
            case R.id.native_video_comment_content:
            case R.id.native_video_comment_reply_layout:
                // Tapping a comment's avatar, nick, text or reply area starts a reply behind the
                // comment gate.
                if (SpUtils.get(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.get(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        UserIsRegDialog dialog = new UserIsRegDialog(this, H2NativeVideoActivity.this, 0);
                        dialog.show();
                    } else {
                        if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                            if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                                showBindPhoneDialog("");
                            } else {
                                DeviceUtils2.showToast("评论二级回复");
                                // dataList mixes row types, so the size and instanceof checks keep
                                // a header or related-video row from being treated as a comment.
                                if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                                    NativeVideoCommentListResponseEntity.CommentsBean commentsBean = (NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position);
                                    if (commentsBean != null) {
                                        // pendingCommentId is set before the reply dialog opens.
                                        // It records which comment the reply targets.
                                        pendingCommentId = commentsBean.getPid();
                                        // The reply dialog gets the row position and the author's
                                        // openid, and the hint reads "回复: " plus the nickname.
                                        showCommentDialog(2, "回复: " + commentsBean.getUname(), position, commentsBean.getOpenid());
                                    }
                                }
                            }
                        } else {
                            DeviceUtils2.showToast("评论二级回复");
                            if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                                NativeVideoCommentListResponseEntity.CommentsBean commentsBean = (NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position);
                                if (commentsBean != null) {
                                    pendingCommentId = commentsBean.getPid();
                                    showCommentDialog(2, "回复: " + commentsBean.getUname(), position, commentsBean.getOpenid());
                                }
                            }
                        }
                    }
                } else {
                    if (SpUtils.get(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.get(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                        } else {
                            DeviceUtils2.showToast("评论二级回复");
                            if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                                NativeVideoCommentListResponseEntity.CommentsBean commentsBean = (NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position);
                                if (commentsBean != null) {
                                    pendingCommentId = commentsBean.getPid();
                                    showCommentDialog(2, "回复: " + commentsBean.getUname(), position, commentsBean.getOpenid());
                                }
                            }
                        }
                    } else {
                        DeviceUtils2.showToast("评论二级回复");
                        if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                            NativeVideoCommentListResponseEntity.CommentsBean commentsBean = (NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position);
                            if (commentsBean != null) {
                                pendingCommentId = commentsBean.getPid();
                                showCommentDialog(2, "回复: " + commentsBean.getUname(), position, commentsBean.getOpenid());
                            }
                        }
                    }
                }
                break;
            // Liking a comment has no login or phone-bind gate, unlike replying.
            case R.id.native_video_comment_zan_layout:
                // Only a CommentsBean row at a valid index can be liked. Other rows are ignored.
                if (dataList.size() > position && dataList.get(position) instanceof NativeVideoCommentListResponseEntity.CommentsBean) {
                    NativeVideoCommentListResponseEntity.CommentsBean commentsBean = (NativeVideoCommentListResponseEntity.CommentsBean) dataList.get(position);
                    if (commentsBean != null) {
                        praiseComment(position, commentsBean.getPid());
                    }
                }
                break;
            case R.id.item_video_native_hot_layout:
                try {
                    if (dataList.size() > position && dataList.get(position) instanceof NativeVideoDetailResponseEntity.RelateBean) {

                        NativeVideoDetailResponseEntity.RelateBean model = (NativeVideoDetailResponseEntity.RelateBean) dataList.get(position);
                        // Ids are turned into strings by concatenation, so an id of 123 becomes
                        // "123".
                        String article_id = model.getArt_id() + "";
                        String request_id = model.getRequest_id() + "";
                        String scene_type = model.getScene_type() + "";

                        // The adapter is released before the next video page opens and this page
                        // finishes.
                        if (adapter != null) {
                            adapter.release();
                        }

                        // This page finishes after the next video page opens, so related videos
                        // replace the current page instead of stacking on it.
                        ActivityNavigator.getInstance().openH2Video(this, article_id, request_id, scene_type, true, model.getPlatfrom_id());
                        this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //网络不可用时提示
    @Override
    public void uV() {
        // The toast appears only when the network is unavailable. Otherwise this does nothing.
        if (!NetworkUtils2.isNetworkAvailable()) {
            DeviceUtils2.showToast("网络链接失败...请检查网络链接");
        }
    }
}
