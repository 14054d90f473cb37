/*
 * Sign-in reward dialog that builds its whole UI in the constructor from a HomeSignResponse,
 * showing the profit amount, a calendar picture and the calendar reward text. Tapping the button
 * closes the dialog and then starts an image share to WeChat Moments through ShareHelper.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.net.response.HomeSignResponse;
import com.dorrilor.zgtt.utils.ShareHelper;

/**
 * 签到分享弹窗
 */
public class SignAfterShareDialog extends Dialog {

    /**
     * Must not be null, because initView reads it inside the constructor.
     */
    private final HomeSignResponse datasBean;
    private ImageView iv_head_img, iv_btn_icon;
    private TextView tv_msg, tv_btn_msg;
    private final Context context;
    private LinearLayout ll_btn;

    public SignAfterShareDialog(@NonNull Context context, HomeSignResponse datasBean) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.datasBean = datasBean;

        // The content view has to be set before initView, so that findViewById can find the child
        // views.
        setContentView(R.layout.dialog_sign_after_share);
        initView();
    }

    private void initView() {
        iv_head_img = findViewById(R.id.iv_head_img);
        tv_msg = findViewById(R.id.tv_msg);
        iv_btn_icon = findViewById(R.id.iv_btn_icon);
        tv_btn_msg = findViewById(R.id.tv_btn_msg);
        ll_btn = findViewById(R.id.ll_btn);

        // Appending "" turns the value into a String, so setText treats it as text and never as a
        // resource id.
        tv_msg.setText(datasBean.getProfit() + "");
        Glide.with(context).load(datasBean.getCalendar_pic()).into(iv_head_img);
        tv_btn_msg.setText(datasBean.getCalendar_profit());

        ll_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The context passed to the constructor must be an Activity, or this cast throws
                // when the button is tapped.
                ShareHelper.shareWxPyqImage("", "receive", "share_sign", (Activity) context, "");
            }
        });
    }
}
