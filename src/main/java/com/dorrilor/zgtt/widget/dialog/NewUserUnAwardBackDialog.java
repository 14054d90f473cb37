package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dorrilor.zgtt.R;

/** Shown to a new user who leaves a detail before the first reward: leave (tv_back) or stay (tv_continue). */
public class NewUserUnAwardBackDialog extends Dialog {

    public NewUserUnAwardBackDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_new_user_un_award_back);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_back).setOnClickListener(listener);
        findViewById(R.id.tv_continue).setOnClickListener(listener);
    }
}
