/*
 * Shows a full-screen promotional dialog built from a NoiveWelfareResponse. The response's button
 * text fills the label. A tap anywhere on the root view opens the response's link in the in-app
 * web view and closes the dialog. The back key and taps outside also close it.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.net.response.NoiveWelfareResponse;
import com.dorrilor.zgtt.utils.ActivityNavigator;

public class NewUserActivityDialog extends Dialog {

    private RelativeLayout dialog_new_user_activity_view;
    private TextView dialog_new_user_activity_text;

    /**
     * The context is cast to Activity when the view is tapped, so it must be an Activity rather
     * than an application context.
     */
    public NewUserActivityDialog(final Context context, final NoiveWelfareResponse noiveWelfareResponse) {
        super(context, R.style.dialog_sign);
        setContentView(R.layout.dialog_new_user_activity);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window dialogWindow = getWindow();
        // Zero decor padding, together with MATCH_PARENT width and height, lets the layout cover
        // the whole window edge to edge.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow
                .getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = (float) 0;   //设置横向间距
        dialogWindow.setAttributes(lp);

        dialog_new_user_activity_view = findViewById(R.id.dialog_new_user_activity_view);
        dialog_new_user_activity_text = findViewById(R.id.dialog_new_user_activity_text);
        dialog_new_user_activity_text.setText(noiveWelfareResponse.getButtonText());

        dialog_new_user_activity_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.getInstance().openDoWebView((Activity) context, noiveWelfareResponse.getLinkUrl());
                dismiss();
            }
        });
    }

}
