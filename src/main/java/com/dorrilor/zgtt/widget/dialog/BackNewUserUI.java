/*
 * Reads a serialized LogoutResp from the launch extra "bean" and shows one of two non-cancelable,
 * full-width dialogs. A withdraw dialog is shown when show_active is 1; otherwise a box dialog is
 * shown when show_box is 1. The activity builds and shows a new dialog on every onResume and
 * dismisses it on onPause, so the dialog exists only while the activity is in the foreground.
 * Dialog clicks open web pages through ActivityNavigator and then end the activity. finish stores
 * "backbox_new" as true and fades out. When both flags are 0, the activity finishes directly from
 * onCreate.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.net.response.LogoutResp;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils;
import com.dorrilor.zgtt.utils.SpUtils;

public class BackNewUserUI extends AppCompatActivity {
    private boolean isTo;
    /**
     * Values of the inner dialog's type field. show_active takes precedence over show_box.
     */
    private final static int TYPE_ONE_DRAW = 1;
    private final static int TYPE_BOX = 2;
    BackNewUserDialog dialog;
    LogoutResp bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断是否显示
        bean = (LogoutResp) this.getIntent().getExtras().getSerializable("bean");
        int show_active = bean.getShow_active();
        int show_box = bean.getShow_box();
        int box_time = bean.getBox_time();
        int readtime = bean.getReadtime();
        // Calling finish inside onCreate skips onResume, so no dialog is built. finish still
        // records "backbox_new".
        if (show_active == 0 && show_box == 0) {
            this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh dialog is built on each resume because onPause dismisses and drops the previous
        // one.
        dialog = new BackNewUserDialog(this, bean);
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a dialog that is still showing is dismissed and cleared here. One that is already
        // closed keeps its reference until finish runs or the next onResume replaces it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void finish() {
        // Written on every exit path, including the early exit from onCreate and each button that
        // ends the screen.
        SpUtils.putBoolean(MyApplication.getAppContext(), "backbox_new", true);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;

        }
        super.finish();
        // Called right after super.finish so the fade replaces the default closing transition.
        overridePendingTransition(R.anim.umeng_socialize_fade_in, R.anim.umeng_socialize_fade_out);
    }

    /**
     * An inner, non-static class, so it can read the activity's bean and call the activity's
     * finish directly.
     */
    public class BackNewUserDialog extends Dialog implements View.OnClickListener {
        /*
         * text 文字说明
         * ad_img 跳转红包
         * cancel_quit 弹层DO
         * sure_quit 关闭弹层
         * line_v 分割线
         */
        private TextView tv_show, tv_title, sureQuit, cancelQuit;
        private int type;// 类型 1-1元口子  2-宝箱口子
        ImageView icShow;
        View linev;
        /**
         * The address opened when ad_img is clicked. It stays null in the branches that don't set
         * it, and then image clicks do nothing.
         */
        String goUrl;
        public BackNewUserDialog(@NonNull Context context, LogoutResp entity) {
            super(context, R.style.dialog_custom);
            int show_active = entity.getShow_active();
            int show_box = entity.getShow_box();
            int box_time = entity.getBox_time();
            int readtime = entity.getReadtime();
            // When both flags are 1, the withdraw type wins. When neither is 1, type stays 0 and
            // neither layout is set.
            if (show_active == 1) {
                type = TYPE_ONE_DRAW;
            } else if (show_box == 1) {
                type = TYPE_BOX;
            }
            if (type == TYPE_ONE_DRAW) {
                setContentView(R.layout.dialog_back_new_user);
            } else if (type == TYPE_BOX) {
                setContentView(R.layout.dialog_back_box);
            }
            // Back presses and outside taps cannot close the dialog, so its buttons are the only
            // way out.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = DeviceUtils.getScreenWidth(getContext());
            lp.gravity = Gravity.CENTER;
            lp.dimAmount = 0.3f;
            dialogWindow.setAttributes(lp);
            // 设置关闭监听
            setOnDismissListener(dialog -> {
            });
            initView();
        }

        private void initView() {
            sureQuit = findViewById(R.id.sure_quit);
            cancelQuit = findViewById(R.id.cancel_quit);
            sureQuit.setOnClickListener(this);
            cancelQuit.setOnClickListener(this);
            linev = findViewById(R.id.line_v);
            if (type == TYPE_ONE_DRAW) {
                tv_show = findViewById(R.id.text);
                icShow = findViewById(R.id.ad_img);
                // In the withdraw layout the image is clickable for every isfinish value. Only the
                // 0 and 1 cases give it a goUrl.
                icShow.setOnClickListener(this);
                //是否提现过 是否过期
                int readtime = bean.getReadtime();
                int isfinish = bean.getIsfinish(); //1：已提现  0：没有提现
                // Only the primary button is left visible, and readtime is substituted into the
                // withdraw_tip format string.
                if (isfinish == 0) {//去提现
                    cancelQuit.setVisibility(View.GONE);
                    linev.setVisibility(View.GONE);
                    icShow.setImageResource(R.drawable.ic_withdraw_red);
                    String text = String.format(getResources().getString(R.string.withdraw_tip), readtime);
                    tv_show.setText(text);
                    goUrl = bean.getActive_url();// 提现地址
                } else if (isfinish == 1) { // 已提现
                    // Here sure_quit turns into a close button, and cancel_quit becomes the second
                    // choice that opens cash_url.
                    sureQuit.setText("关闭");
                    cancelQuit.setVisibility(View.VISIBLE);
                    linev.setVisibility(View.VISIBLE);
                    icShow.setImageResource(R.drawable.ic_withdraw_red);
                    tv_show.setText(R.string.withdraw_not_tip);
                    goUrl = bean.getCash_url();
                    icShow.setOnClickListener(this);
                } else {//已过期
                    tv_show.setText(R.string.withdraw_not_tip);
                    icShow.setImageResource(R.drawable.ic_withdraw_not);
                }
            } else if (type == TYPE_BOX) {
                icShow = findViewById(R.id.ad_img);
                tv_show = findViewById(R.id.text);
                tv_title = findViewById(R.id.tv_title);
                tv_title.setText("奖励提醒");
                tv_show.setText(R.string.box_tip);
                //剩余开宝箱时间

                int box_time = bean.getBox_time();
                int box_timeout = bean.getBox_timeout();
                tv_title = findViewById(R.id.tv_title);
                icShow.setOnClickListener(this);
                // With box_time 0, goUrl stays unset, so the image does nothing and only
                // cancel_quit opens box_url.
                if (box_time == 0) {
                    tv_show.setText(R.string.box_tip);
                    tv_title.setText("奖励提醒");
                    cancelQuit.setVisibility(View.VISIBLE);
                    linev.setVisibility(View.VISIBLE);
                } else if (box_time > 0) {
                    if (box_time < box_timeout) {
                        tv_title.setText("奖励提醒");
                        String format = String.format(getResources().getString(R.string.box_tip_time), box_time);
                        tv_show.setText(format);
                        goUrl = bean.getBox_url();
                        cancelQuit.setVisibility(View.GONE);
                        linev.setVisibility(View.GONE);
                    } else if (box_time == box_timeout) {
                        cancelQuit.setVisibility(View.GONE);
                        linev.setVisibility(View.GONE);
                        String format = String.format(getResources().getString(R.string.box_tip_time_get), box_timeout);
                        tv_title.setText("恭喜");
                        tv_show.setText(format);
                        goUrl = bean.getBox_url();
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Both ad_img branches behave the same. They open goUrl when it is non-empty and then
            // finish the activity, which also dismisses this dialog. With no goUrl, the click
            // leaves everything open.
            switch (v.getId()) {
                case R.id.ad_img:
                    if (type == TYPE_ONE_DRAW) {
                        if (!TextUtils.isEmpty(goUrl)) {
                            ActivityNavigator.getInstance().openDoWebViewFromContext(MyApplication.getAppContext(), goUrl);
                            finish();
                        }
                    } else {
                        if (!TextUtils.isEmpty(goUrl)) {
                            ActivityNavigator.getInstance().openDoWebViewFromContext(MyApplication.getAppContext(), goUrl);
                            finish();
                        }
                    }
                    break;
                case R.id.cancel_quit://1-跳转提现页面 2-跳转宝箱页面
                    // Opens cash_url for the withdraw type and box_url otherwise, skipping empty
                    // addresses. It then always closes the dialog and the activity.
                    if (type == TYPE_ONE_DRAW) {
                        if (!TextUtils.isEmpty(bean.getCash_url())) {
                            ActivityNavigator.getInstance().openDoWebViewFromContext(MyApplication.getAppContext(), bean.getCash_url());
                        }
                    } else {
                        if (!TextUtils.isEmpty(bean.getBox_url())) {
                            ActivityNavigator.getInstance().openDoWebViewFromContext(MyApplication.getAppContext(), bean.getBox_url());
                        }
                    }
                    dismiss();
                    finish();
                    break;
                case R.id.sure_quit:
                    dismiss();
                    finish();
                    break;
            }
        }
    }
}
