package com.dorrilor.zgtt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.bytedance.bdtracker.ame;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.db.jkd.JkdDBManager;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.SpUtils;
import com.dorrilor.zgtt.utils.CommonUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.widget.dialog.UserIsRegDialog;

/**
 * Article detail screen. All taps go through onClickView. Share, comment and collect actions are
 * gated by stored login, tourist and phone-binding flags before they run.
 */
public class NativeArticalDetailActivity extends BaseActivity implements ame {

    /**
     * Guide overlay. Its visibility decides whether the close buttons hide it or leave the screen.
     */
    private RelativeLayout floatingLayout;
    private ImageView collectImage;
    /**
     * Starts unset on each new instance and is refreshed through syncCollectState() before every
     * toggle.
     */
    private boolean collected = false;
    /**
     * Passed as is to the comment list and to the collection DB calls. Nothing here checks it for
     * null.
     */
    public String articleId;

    @Override
    protected void onClickView(View view) {
        switch (view.getId()){
            case R.id.ll_tool_bar_menu1_layout: {//关闭
                // The first press of close only hides the guide overlay and never leaves the
                // screen. The flag is saved before hiding, so the overlay counts as seen even
                // though the activity stays open. Only a later press reaches the exit path.
                if (floatingLayout.getVisibility() == View.VISIBLE) {
                    SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                    floatingLayout.setVisibility(View.GONE);
                } else {
                    // The default of -1 means a missing sp_user_is_new_register never opens the
                    // dialog. Only a stored 0, together with sp_have_got_first_award not yet set,
                    // holds the user back with showUnAwardDialog() instead of finishing.
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                        showUnAwardDialog();
                    } else {
                        finish();
                    }
                }
            }
            break;
            case R.id.v2_video_detail_bottom_comment_share: {
                // Share gate: every preference here defaults to 0, and 0 means the check applies.
                // With an empty preference store, a tap therefore always shows the registration
                // dialog first. Returning after a dialog skips the share for this tap, and a later
                // tap checks everything again.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                        return;
                    }
                    // Both branches of this check end in the same share call. The outer
                    // sp_login_share value only decides whether the tourist check runs first. The
                    // phone check blocks only when the bind flag is 0 and the stored bind state is
                    // also 0.
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        shareArticle();
                    } else {
                        shareArticle();
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        shareArticle();
                    } else {
                        shareArticle();
                    }
                }
            }
            break;
            case R.id.v2_video_detail_bottom_comment_comment_detail: {
                // Same gate as sharing, but keyed on sp_login_comment and sp_bind_phone_comment.
                // Viewing the comment list and writing a comment share these keys, so changing one
                // flag affects both buttons.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "article", articleId);
                    } else {
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "article", articleId);
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "article", articleId);
                    } else {
                        ActivityNavigator.getInstance().openCommentListWithIds(this, "article", articleId);
                    }
                }
            }
            break;
            case R.id.v2_video_detail_bottom_comment_write_layout: {
                // Writing uses the same comment keys as the list above, so a user who may open the
                // list may also open the comment dialog.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_comment", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        // The hint text is built on each tap from the reward_units_name string
                        // resource, so it follows the current locale.
                        showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                    } else {
                        showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_comment", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                    } else {
                        showCommentDialog(1, "发布优质评论将有机会得到更多" + MyApplication.getAppContext().getResources().getString(R.string.reward_units_name), -1, "");
                    }
                }
            }
            break;
            case R.id.v2_video_detail_bottom_comment_collect: {
                // Collecting has its own keys, sp_login_collection and sp_bind_phone_collection.
                // The phone check still reads the shared sp_user_mobile_bind_state.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_collection", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        syncCollectState();
                        // syncCollectState() runs before collected is read, so the toggle goes by
                        // whatever state that call leaves and not only by earlier taps on this
                        // screen. The DB call comes before the field and icon updates, so if it
                        // throws, collected and the icon stay as they were and the exception is
                        // only printed.
                        try {
                            if (collected) {
                                // The toast text is the DB method's return value turned into a
                                // string by concatenating it with "". Delete and add are picked by
                                // the local flag, so this flag and the icon must always be changed
                                // together.
                                DeviceUtils2.showToast(JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId) + "");
                                collected = false;
                                collectImage.setImageResource(R.drawable.ico_shoucang_default);
                            } else {
                                DeviceUtils2.showToast(JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId) + "");
                                collected = true;
                                collectImage.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        syncCollectState();
                        try {
                            if (collected) {
                                DeviceUtils2.showToast(JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId) + "");
                                collected = false;
                                collectImage.setImageResource(R.drawable.ico_shoucang_default);
                            } else {
                                DeviceUtils2.showToast(JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId) + "");
                                collected = true;
                                collectImage.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_collection", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        syncCollectState();
                        try {
                            if (collected) {
                                DeviceUtils2.showToast(JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId) + "");
                                collected = false;
                                collectImage.setImageResource(R.drawable.ico_shoucang_default);
                            } else {
                                DeviceUtils2.showToast(JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId) + "");
                                collected = true;
                                collectImage.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        syncCollectState();
                        try {
                            if (collected) {
                                DeviceUtils2.showToast(JkdDBManager.getInstance().delectCollectArticle(CommonUtils.getLoginName(), articleId) + "");
                                collected = false;
                                collectImage.setImageResource(R.drawable.ico_shoucang_default);
                            } else {
                                DeviceUtils2.showToast(JkdDBManager.getInstance().addCollcetArticle(CommonUtils.getLoginName(), articleId) + "");
                                collected = true;
                                collectImage.setImageResource(R.drawable.ico_shoucang);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;
            // Same logic as the toolbar close button. Keep the two in step so both exits treat the
            // overlay and the first-award dialog alike.
            case R.id.v2_video_detail_bottom_comment_finish: {
                if (floatingLayout.getVisibility() == View.VISIBLE) {
                    SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                    floatingLayout.setVisibility(View.GONE);
                } else {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_is_new_register", -1) == 0 && !SpUtils.getBoolean(MyApplication.getAppContext(), "sp_have_got_first_award", false)) {
                        showUnAwardDialog();
                    } else {
                        finish();
                    }
                }
            }
            break;

            // Tapping the overlay itself dismisses it and records it as seen, without any exit
            // check.
            case R.id.rl_user_first_read_teach:
                SpUtils.putBoolean(MyApplication.getAppContext(), "sp_have_show_detail_floating_layout", true);
                floatingLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_v2_top_share_wx:
                // Same share gate as the bottom share button, ending in shareToWX() instead.
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        shareToWX();
                    } else {
                        shareToWX();
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        shareToWX();
                    } else {
                        shareToWX();
                    }
                }
                break;
            case R.id.iv_v2_top_share_pyq:
                // Same share gate, ending in shareToWXPYQ(). The sp_bind_phone_share flag is read
                // here through getAppContext() rather than getSingleton().
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        shareToWXPYQ();
                    } else {
                        shareToWXPYQ();
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getAppContext(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        shareToWXPYQ();
                    } else {
                        shareToWXPYQ();
                    }
                }
                break;
            // The two share-dialog entries use the same share gate and both end in shareArticle().
            case R.id.share_dialog_one_layout:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        shareArticle();
                    } else {
                        shareArticle();
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        shareArticle();
                    } else {
                        shareArticle();
                    }
                }
                break;
            case R.id.share_dialog_two_layout:
                if (SpUtils.getInt(MyApplication.getSingleton(), "sp_login_share", 0) == 0) {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "is_tourists", 0) == 0) {
                        new UserIsRegDialog(this, this, 0).show();
                        return;
                    }
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        shareArticle();
                    } else {
                        shareArticle();
                    }
                } else {
                    if (SpUtils.getInt(MyApplication.getSingleton(), "sp_bind_phone_share", 0) == 0) {
                        if (SpUtils.getInt(MyApplication.getAppContext(), "sp_user_mobile_bind_state", 0) == 0) {
                            showBindPhoneDialog("");
                            return;
                        }
                        shareArticle();
                    } else {
                        shareArticle();
                    }
                }
                break;
        }
    }
}
