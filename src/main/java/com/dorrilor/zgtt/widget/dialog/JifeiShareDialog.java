package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/**
 * Offers more coins for sharing after a reading or watching reward: share to WeChat (ll_wx), to the
 * moments (ll_pyq), or no more tips (noTipButton); the caller's listener handles the three.
 */
public class JifeiShareDialog extends Dialog {

    public JifeiShareDialog(Context context, int exProfit, int profit, View.OnClickListener listener) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_jifei_share);
        ((TextView) findViewById(R.id.tv_jifei_share_profit)).setText("+" + profit);
        ((TextView) findViewById(R.id.tv_jifei_share_ex_profit)).setText("分享再得" + exProfit);
        findViewById(R.id.ll_wx).setOnClickListener(listener);
        findViewById(R.id.ll_pyq).setOnClickListener(listener);
        findViewById(R.id.noTipButton).setOnClickListener(listener);
    }
}
