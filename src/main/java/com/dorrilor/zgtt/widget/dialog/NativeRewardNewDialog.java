/*
 * Shows a short reward popup as a DialogFragment: a title and "+" with the profit, taken from the
 * fragment arguments, on a transparent, undimmed window that plays a sound and dismisses itself.
 * onAttach keeps the host, onCreate reads the arguments, onCreateDialog builds the window and
 * starts the sound, and onStart schedules the dismissal 1.5 seconds later. The MediaPlayer is
 * paused on pause, stopped on stop and released in onDestroy, which also drops the held context,
 * activity and dialog.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.utils.Logger;
import com.dorrilor.zgtt.utils.SpUtils;

import java.lang.ref.WeakReference;

public class NativeRewardNewDialog extends DialogFragment {

    private final String TAG = "NativeRewardNewDialog";

    private String title;
    private String profit;

    private Context mContext;
    private Activity mActivity;

    private int mShowType = 1;
    private int showType = 0;

    private Dialog dialog = null;
    private MediaPlayer mediaPlayer = null;

    /**
     * Holds the fragment weakly, so the pending dismissal does not keep a destroyed fragment in
     * memory.
     */
    public static class MyWeakHandler extends Handler {

        private WeakReference<NativeRewardNewDialog> mWeakDialog = null;

        public MyWeakHandler(NativeRewardNewDialog dialog) {
            mWeakDialog = new WeakReference<>(dialog);
        }

        public void postDelayedDismiss() {

            postDelayed(new Runnable() {
                @Override
                public void run() {
                    NativeRewardNewDialog target = mWeakDialog.get();
                    // The fragment may have been removed during the 1500 ms, which isAdded guards
                    // against; dismissAllowingStateLoss avoids an exception when the host state is
                    // already saved.
                    if (target != null && target.isAdded()) {
                        target.dismissAllowingStateLoss();
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Logger.errorWithTag(TAG, "dialog == null ? :" + (getDialog() == null));
        Logger.errorWithTag(TAG, "getActivity == null ? :" + (getActivity() == null));

        // Turning showsDialog off before super makes the base class skip attaching a dialog when
        // none was built or there is no activity.
        if (dialog == null || getActivity() == null) {
            this.setShowsDialog(false);
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host context must be an Activity; any other context makes this cast throw.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        // Without arguments, title and profit keep their null defaults; with arguments, missing
        // keys fall back to the given title and "0".
        if (bundle != null) {
            title = bundle.getString("title", "领取星币");
            profit = bundle.getString("profit", "0");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the playback position, while onStop below stops playback entirely.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.infoWithTag(TAG, "viewCreate---------");

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Logger.error("onCreateDialog_创建了");
        dialog = new Dialog(mContext, R.style.dialog_custom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout is inflated without a parent, and the unit label is always hidden.
        View view = LayoutInflater.from(mContext).inflate(R.layout.native_dialog_reward_layout, null);
        TextView titleView = view.findViewById(R.id.native_reward_title);
        TextView profitView = view.findViewById(R.id.native_reward_num);

        TextView unit = view.findViewById(R.id.native_reward_title_push);
        unit.setVisibility(View.GONE);
        titleView.setText(title);
        profitView.setText("+" + profit);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp;
            lp = dialogWindow.getAttributes();
            // mShowType 1 picks PopupAnimation; any other value picks OtherPopupAnimation.
            if (mShowType == 1) {
                lp.windowAnimations = R.style.PopupAnimation;
            } else {
                lp.windowAnimations = R.style.OtherPopupAnimation;
            }

            lp.gravity = Gravity.CENTER;
            // No dim and a transparent window background, so only the layout's own shapes are
            // visible.
            lp.dimAmount = 0;

            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        if (mActivity != null) {
            try {
                // A player kept from an earlier onCreateDialog is reused instead of being created
                // again.
                if (mediaPlayer == null) {
                    Logger.infoWithTag(TAG, "onCreateDialog: 重新创建音效");
                    mediaPlayer = MediaPlayer.create(mActivity, R.raw.diaoluo_da);
                } else {
                    Logger.infoWithTag(TAG, "onCreateDialog: 不需要重新创建音效");
                }
                /*调用播放音效*/
                if (SpUtils.getBoolean(MyApplication.getAppContext(), "sp_jiangli_tixing_",true)) {
                         mediaPlayer.start();
                    } else if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
            } catch (Exception ingore) {
                ingore.printStackTrace();
                Logger.errorWithTag(TAG, "获取音效失败 == " + ingore.getMessage());
            }
        }

        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();

        Logger.infoWithTag(TAG, "onStart: ");

        // A new handler is made on each start, so a fragment restarted after onStop schedules
        // another dismissal.
        MyWeakHandler mWeakHandler = new MyWeakHandler(this);
        mWeakHandler.postDelayedDismiss();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.errorWithTag(TAG, "onDetach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.errorWithTag(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.errorWithTag(TAG, "onDestroy");
        try {
            // Clearing the fields drops references to the host. The player is stopped if it is
            // playing and then released, and the try block keeps a failure here from escaping
            // onDestroy.
            if (dialog != null) {
                dialog = null;
            }
            if (mContext != null) {
                mContext = null;
            }
            if (mActivity != null) {
                mActivity = null;
            }
            if (mediaPlayer != null) {
                Logger.infoWithTag(TAG, "mediaPlayer 不为空");
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            } else {
                Logger.infoWithTag(TAG, "mediaPlayer 为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
