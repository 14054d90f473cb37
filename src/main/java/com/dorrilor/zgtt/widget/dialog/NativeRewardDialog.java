package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/**
 * The coins just credited ("profit" argument); "showType" names the reward: 3 sign-in, 4 share,
 * 0 search, any other (1: every caller that passes it has just posted a rewarded comment or reply)
 * a comment reward. Closes by itself after a moment.
 */
public class NativeRewardDialog extends DialogFragment {

    /** how long the dialog stays */
    static final long SHOW_MILLIS = 2000L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        int showType = bundle == null ? 1 : bundle.getInt("showType", 1);
        int profit = bundle == null ? 0 : bundle.getInt("profit", 0);
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_custom);
        dialog.setContentView(R.layout.dialog_native_reward);
        ((TextView) dialog.findViewById(R.id.native_reward_title)).setText(showType == 3 ? "签到奖励"
                : showType == 4 ? "分享奖励" : showType == 0 ? "搜索奖励" : "评论奖励");
        ((TextView) dialog.findViewById(R.id.native_reward_profit)).setText(
                "+" + profit + getString(R.string.reward_units_name));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        }, SHOW_MILLIS);
        return dialog;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
