/*
 * Shows the confirm-quit dialog for new users in one of two layouts, a wheel (type 1) or a box
 * (type 2). Its tip text and image are filled from a LogoutResp. initView picks the message and
 * the target URL goUrl from the response's progress fields. Tapping the image opens goUrl in the
 * in-app web view only when a URL was set. Confirming the quit, or pressing back, sends message 22
 * to the Handler passed in.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.dorrilor.zgtt.utils.Logger;

/**
 * 退出弹窗
 */
public class QuitNewUserDialog extends Dialog implements View.OnClickListener {

    private static final int TYPE_ONE_DRAW = 1;
    private static final int TYPE_BOX = 2;
    ImageView icShow;//图片
    ImageView icTitle;//顶部图片
    TextView tv_show, tv_title;//文案
    TextView sureQuit;//确定退出
    TextView cancelQuit;//继续领取
    Handler mHandler;//handler
    LogoutResp bean;//实体
    String goUrl;//跳转连接
    int type;//1=转盘 2=宝箱
    Context mContext;//上下文


    public QuitNewUserDialog(@NonNull Context context, int type, Handler handle, LogoutResp logoutResp) {
        super(context, R.style.dialog_custom);
        // Only types 1 and 2 set a layout; initView then looks up its views in that layout.
        if (type == TYPE_ONE_DRAW) {
            this.setContentView(R.layout.dialog_quit_new_user);
        } else if (type == TYPE_BOX) {
            this.setContentView(R.layout.dialog_quit_box);
        }
        this.mHandler = handle;
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog spans the full screen width, centred, and dims the content behind it by an
        // amount of 0.6.
        params.width = DeviceUtils.getScreenWidth(getContext());
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.6f;
        window.setAttributes(params);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        this.mContext = context;
        this.bean = logoutResp;
        this.type = type;
        initView(type);

    }

    private void initView(int type) {
        sureQuit = (TextView) findViewById(R.id.sure_quit);
        cancelQuit = (TextView) findViewById(R.id.cancel_quit);
        sureQuit.setOnClickListener(this);
        cancelQuit.setOnClickListener(this);
        if (type == TYPE_ONE_DRAW) {
            tv_show = (TextView) findViewById(R.id.text);
            icShow = (ImageView) findViewById(R.id.ad_img);
            int time = bean.getReadtime();
            int isfinish = bean.getIsfinish();
            // isfinish 0 formats readtime into the tip and links to the active URL. isfinish 1
            // shows the finished tip and links to the cash URL. Any other value leaves the image
            // unclickable and goUrl null.
            if (isfinish == 0) {//转盘进行中
                icShow.setOnClickListener(this);
                icShow.setImageResource(R.drawable.ic_withdraw_red);
                String tipTime = String.format(mContext.getResources().getString(R.string.withdraw_tip), time);
                tv_show.setText(tipTime);
                goUrl = bean.getActive_url();
            } else if (isfinish == 1) {//转盘完毕
                icShow.setImageResource(R.drawable.ic_withdraw_red);
                tv_show.setText(R.string.withdraw_not_tip);
                icShow.setOnClickListener(this);
                goUrl = bean.getCash_url();
            } else {//兼容处理
                tv_show.setText(R.string.withdraw_not_tip);
                icShow.setImageResource(R.drawable.ic_withdraw_not);
            }

        } else if (type == TYPE_BOX) {
            icShow = (ImageView) findViewById(R.id.ad_img);
            tv_show = (TextView) findViewById(R.id.text);
            tv_title = (TextView) findViewById(R.id.tv_title);
            tv_show.setText(R.string.box_tip);
            int box_time = bean.getBox_time();
            int box_timeout = bean.getBox_timeout();
            tv_title = (TextView) findViewById(R.id.tv_title);
            icShow.setOnClickListener(this);
            // If box_time is 0, negative or above box_timeout, the dialog keeps the plain box tip
            // and sets no goUrl. Below box_timeout, the tip shows box_time; exactly at
            // box_timeout, box_tip_time_get shows box_timeout. For example, box_time 3 with
            // box_timeout 5 formats 3 into box_tip_time.
            if (box_time == 0) {
                tv_show.setText(R.string.box_tip);
            } else if (box_time > 0) {
                if (box_time < box_timeout) {
                    String tipTime = String.format(mContext.getResources().getString(R.string.box_tip_time), box_time);
                    tv_show.setText(tipTime);
                    goUrl = bean.getBox_url();
                } else if (box_time == box_timeout) {
                    String tipTime = String.format(mContext.getResources().getString(R.string.box_tip_time_get), box_timeout);
                    tv_show.setText(tipTime);
                    goUrl = bean.getBox_url();
                }
            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ad_img:
                Logger.error("goUrl" + goUrl);
                // Without a URL the tap is ignored and the dialog stays open.
                if (!TextUtils.isEmpty(goUrl)) {
                    ActivityNavigator.getInstance()
                            .openDoWebViewFromContext(MyApplication.getAppContext(), goUrl);
                    dismiss();
                }
                break;
            case R.id.cancel_quit:
                dismiss();
                break;
            case R.id.sure_quit:
                // Confirming only notifies the Handler and leaves the dialog showing, unlike the
                // back key, which also dismisses it.
                mHandler.sendEmptyMessage(22);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back is always consumed, even when the dialog is not showing, so it never reaches the
        // default cancel handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (QuitNewUserDialog.this.isShowing()) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(22);
                }
                dismiss();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
