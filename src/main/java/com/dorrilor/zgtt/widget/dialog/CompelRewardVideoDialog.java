/*
 * Shows a tip with two buttons. Each button first closes the dialog, then calls the matching
 * listener method if one was set.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/** Tells that a reward needs a rewarded video first: open it or cancel. */
public class CompelRewardVideoDialog extends Dialog {

    public interface OnCompelRewardVideoListener {
        void compelCancel();

        void compelOpen();
    }

    /**
     * May stay null, and the buttons still close the dialog. It is read on each click, so it can
     * be set any time before the user taps.
     */
    private OnCompelRewardVideoListener listener;

    public CompelRewardVideoDialog(Context context, String tip) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_compel_reward_video);
        ((TextView) findViewById(R.id.tv_compel_tip)).setText(tip);
        findViewById(R.id.tv_compel_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already closing when the callback runs, so the listener is free to
                // open the video or another screen.
                dismiss();
                if (listener != null) {
                    listener.compelCancel();
                }
            }
        });
        findViewById(R.id.tv_compel_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.compelOpen();
                }
            }
        });
    }

    public void setOnCompelRewardVideoListener(OnCompelRewardVideoListener listener) {
        this.listener = listener;
    }
}
