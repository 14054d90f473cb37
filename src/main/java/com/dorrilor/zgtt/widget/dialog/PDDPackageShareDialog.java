package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrilor.zgtt.R;

/**
 * The coins of a shared package (DoWebViewActivity, account/pddTaskAccount.action): this share's
 * coins, the next share's, and a share button handed to the caller's listener.
 */
public class PDDPackageShareDialog extends Dialog {

    private final int profit;
    private final int nextProfit;
    private final View.OnClickListener listener;

    public PDDPackageShareDialog(Context context, int profit, int nextProfit, View.OnClickListener listener) {
        super(context, R.style.dialog_custom);
        this.profit = profit;
        this.nextProfit = nextProfit;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pdd_package_share);
        ((TextView) findViewById(R.id.g_pdd_profit)).setText(getContext().getString(R.string.g_pdd_profit, profit));
        ((TextView) findViewById(R.id.g_pdd_next_profit)).setText(getContext().getString(R.string.g_pdd_next_profit, nextProfit));
        findViewById(R.id.share_button).setOnClickListener(listener);
        setCanceledOnTouchOutside(true);
    }
}
