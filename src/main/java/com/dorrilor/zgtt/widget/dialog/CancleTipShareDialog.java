package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dorrilor.zgtt.R;

/** Asks whether to stop the share tips: cancel (cancle_but) or confirm (sure_but). */
public class CancleTipShareDialog extends Dialog {

    public CancleTipShareDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_cancle_tip_share);
        findViewById(R.id.cancle_but).setOnClickListener(listener);
        findViewById(R.id.sure_but).setOnClickListener(listener);
    }
}
