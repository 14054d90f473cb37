/*
 * Shows a centered award dialog with a title, award text and an optional confirm label, and plays
 * a sound while it is built when the "sp_jiangli_tixing_" preference allows it. Confirming asks
 * RewardVideoUtils for a reward video with the caller's position and action code 4, and the cancel
 * icon only dismisses. The dialog registers with EventBus in show and unregisters in onStop. While
 * it is registered, a sticky AwardDoubleEvent dismisses it, so an event posted before the dialog
 * appears still closes it. onStop also releases any media player left from construction.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.AwardDoubleEvent;
import com.dorrilor.zgtt.utils.RewardVideoUtils;
import com.dorrilor.zgtt.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AwardDoubleVideoADDialog extends Dialog {

    private final Activity mActivity;
    private final int position;

    /**
     * Field initializers run right after super returns, so the empty defaults of title, award and
     * btnDes are set first and then replaced here. The assignments must come before initView,
     * which reads all three.
     */
    public AwardDoubleVideoADDialog(@NonNull Activity context, String title, String award, String btnDes, int position) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_award_double_video_ad);
        this.mActivity = context;
        this.title = title;
        this.award = award;
        this.btnDes = btnDes;
        this.position = position;
        initLayoutParams();
        initView();
    }

    /**
     * Because the subscription is sticky, an event posted before show registers is still
     * delivered. It runs on the main thread because dismiss touches the UI. Removing the sticky
     * event keeps it from also closing the next dialog that registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void answerReviveEvent(AwardDoubleEvent answerReviveEvent) {
        EventBus.getDefault().removeStickyEvent(answerReviveEvent);
        dismiss();
    }

    /**
     * Title strings for callers to pass as title. This class sets whatever title it receives.
     */
    public static final String TITLE_ARTICLE_AWARD = "文章阅读奖励";
    public static final String TITLE_VIDEO_AWARD = "视频观看奖励";
    public static final String TITLE_SIGN_AWARD = "签到奖励";
    public static final String TITLE_OPEN_BOX_AWARD = "开宝箱奖励";
    public static final String TITLE_OTHER_AWARD = "奖励";

    private String title = "";
    private String award = "";
    private String btnDes = ""; // 确定按钮文案

    private MediaPlayer mediaPlayer = null;

    private void initView() {

        if (mActivity != null) {
            try {
                // This is the only place a player is created. If the preference reads false (it
                // defaults to true when absent), the player is released at once, so none is kept.
                // A null returned by create makes start throw, and the catch logs it so the rest
                // of the view still builds.
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(mActivity, R.raw.diaoluo_da);
                }
                if (SpUtils.getBoolean(MyApplication.getAppContext(), "sp_jiangli_tixing_", true)) {
                    mediaPlayer.start();
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);

        tv_award = (TextView) findViewById(R.id.tv_award);
        tv_award.setText(award);

        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        // A null or empty btnDes keeps the layout's own confirm text.
        if (!TextUtils.isEmpty(btnDes)){
            tv_confirm.setText(btnDes);
        }

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This click does not dismiss. Closing is left to the cancel icon or to an
                // AwardDoubleEvent.
                RewardVideoUtils.requestRewardVideoWithAction(mActivity,position, 4);
            }
        });
    }

    private ImageView iv_cancel;
    private TextView tv_title;
    private TextView tv_award;
    private TextView tv_confirm;

    private void initLayoutParams() {
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.bottom_dialog_animation);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public void show() {
        // Registration is paired with unregister in onStop, so the subscriber is active only
        // between showing and stopping.
        super.show();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // The player is stopped and released here.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
