/*
 * Shows a notice about an app linked to a reward video. The title, texts and button come from
 * intent extras, and notice_type picks the layout and button action: 0 not started, 1 downloading,
 * 2 downloaded, 3 installed. In the downloading state a timer moves the progress bar to 95
 * percent. The downloaded button installs the APK at filePath, and the installed button opens
 * packageName and posts a sticky TTOpenAppEvent. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy, each inside a try block.
 */
package com.dorrilor.zgtt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.entity.TTOpenAppEvent;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.DeviceUtils2;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class TTRewardVideoNoticeActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_close;

    private LinearLayout ll_btn;
    private ProgressBar downloadProgressBar;
    private int progressValue;
    /**
     * When the extra is absent, getInt returns 0, so the notice falls back to the not-started
     * layout.
     */
    private int noticeType;//0 =未激活，1 = 下载中，2 = 下载完成，3 = 已安装
    private RelativeLayout closeTopLayout;
    private RelativeLayout closeBottomLayout;
    private TextView tv_title;
    private TextView tv_des;
    private ImageView btnIcon;
    private TextView btnText;
    private TextView bottomDesText;//底部描述文字
    private int openAward;
    private String appName;
    private String title;
    private String des;
    private String bottomDes;
    private String btnDes;
    private String filePath;
    private String packageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ttreward_video_notice);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            noticeType = bundle.getInt("notice_type");
            openAward = bundle.getInt("openAward");
            title = bundle.getString("title");
            des = bundle.getString("des");
            bottomDes = bundle.getString("bottom_des");
            btnDes = bundle.getString("btn_des");
            filePath = bundle.getString("filePath");
            packageName = bundle.getString("packageName");
            appName = bundle.getString("appName");
        }
        // initView reads the fields filled above, so the extras must be parsed first.
        initView();

        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
    }


    @Override
    protected void onDestroy() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_des = findViewById(R.id.tv_des);
        ll_btn = findViewById(R.id.ll_btn);
        ll_btn.setOnClickListener(this);

        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        btnIcon = findViewById(R.id.iv_btn);
        btnText = findViewById(R.id.tv_btn);

        downloadProgressBar = findViewById(R.id.pb_downloadProgress);
        bottomDesText = findViewById(R.id.tv_bottomDes);

        closeTopLayout = findViewById(R.id.rl_closeTop);
        closeTopLayout.setOnClickListener(this);
        closeBottomLayout = findViewById(R.id.rl_closeBottom);
        closeBottomLayout.setOnClickListener(this);
        // The app name, when given, takes precedence over the title extra.
        if (!TextUtils.isEmpty(appName)) {
            tv_title.setText("" + appName);
        } else {
            tv_title.setText("" + title);
        }
        // Every literal "appname" in des is replaced by the app name before the text is parsed as
        // HTML. For example, "Open appname now" with appName "Foo" becomes "Open Foo now".
        final String finalDes = des.contains("appname") ? des.replaceAll("appname", appName) : des;
        tv_des.setText(Html.fromHtml(finalDes));

        bottomDesText.setText(Html.fromHtml(bottomDes));
        // A notice_type outside 0 to 3 matches no case, so the views keep their layout defaults.
        switch (noticeType) {
            case 0://未开始下载
                //未开始下载，按钮和进度条隐藏
                ll_btn.setVisibility(View.GONE);
                downloadProgressBar.setVisibility(View.GONE);
                break;
            case 1://下载中
                ll_btn.setVisibility(View.VISIBLE);
                ll_btn.setBackgroundResource(R.drawable.bg_btn_tt_notice_gre);
                btnIcon.setImageResource(R.drawable.sdk_icon_download_d);
                btnText.setText("" + btnDes);
                btnText.setTextColor(Color.parseColor("#4e4e4e"));
                downloadProgressBar.setVisibility(View.VISIBLE);
                // Only the downloading state starts the simulated progress.
                initProgress();
                break;
            case 2://下载完成
                ll_btn.setVisibility(View.VISIBLE);
                ll_btn.setBackgroundResource(R.drawable.bg_btn_tt_notice_red);
                btnText.setText("" + btnDes);
                btnText.setTextColor(Color.parseColor("#ffffff"));
                btnIcon.setImageResource(R.drawable.sdk_icon_download);
                downloadProgressBar.setVisibility(View.GONE);
                break;
            case 3://已安装
                ll_btn.setVisibility(View.VISIBLE);
                ll_btn.setBackgroundResource(R.drawable.bg_btn_tt_notice_red);
                btnIcon.setImageResource(R.drawable.sdk_icon_download);
                btnText.setText("" + btnDes);
                btnText.setTextColor(Color.parseColor("#ffffff"));
                //隐藏进度条
                downloadProgressBar.setVisibility(View.GONE);
                break;
        }
    }

    //模拟进度条更新，进1到95结束
    private void initProgress() {
        // A Timer ticks every 100 ms after a 1 s delay and adds 1 each tick. The bar reaches 95
        // after about 1 + 95 × 0.1 = 10.5 s, and the 96th tick cancels the timer without drawing.
        // The ticks run on the Timer's own thread, not the main thread.
        downloadProgressBar.setMax(100);
        progressValue = 0;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                progressValue += 1;
                if (progressValue <= 95) {
                    downloadProgressBar.setProgress(progressValue);
                } else {
                    timer.cancel();
                }
            }
        }, 1000, 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The bottom close button closes the notice only in the not-started state; in every
            // other state a tap on it does nothing.
            case R.id.rl_closeBottom:
                //底部关闭按钮，仅未开始状态下点击关闭
                if (noticeType == 0) {
                    finish();
                }
                break;
            case R.id.rl_closeTop:

                // The top close finishes in each of the four known states and does nothing for any
                // other value.
                switch (noticeType) {
                    case 0://未开始下载
                        finish();
                        break;
                    case 1://下载中
                        finish();
                        break;
                    case 2://下载完成
                        finish();
                        break;
                    case 3://已安装
                        finish();
                }
                break;
            case R.id.ll_btn:
                //按钮根据不同状态分别实现不同逻辑
                switch (noticeType) {
                    // When the path is empty, nothing happens and the notice stays open. Otherwise
                    // the install screen is launched and this notice closes.
                    case 2: {
                        //下载完成，安装
                        if (!TextUtils.isEmpty(filePath)) {
                            installApk(filePath);
                            finish();
                        }
                    }
                    break;
                    // The sticky post lets a subscriber that registers later still receive the
                    // opened-app event. The notice then closes.
                    case 3: {
                        if (!TextUtils.isEmpty(packageName)) {
                            ActivityNavigator.getInstance().openAppByPackage(this, packageName);
                            //通知已打开应用
                            EventBus.getDefault().postSticky(new TTOpenAppEvent());
                            finish();
                        }

                    }
                    break;
                }
                break;
            case R.id.iv_close:
                //关闭当前窗口
                finish();
                break;
        }
    }

    /**
     * 安装apk
     */

    private void installApk(String filePath) {
        // The toast shows before the file check. A missing file, and any exception during the
        // check or launch, each end in a toast instead of a crash.
        DeviceUtils2.showToast("开始安装apk");
        try {
            File file = new File(filePath);
            if (file.exists()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets the installer start as its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From 7.0 a file URI may not leave the app: the installer gets a content URI it may read.
                Uri uri = Uri.fromFile(file);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // getUriForFile needs a FileProvider registered under this authority whose
                    // paths cover the file; otherwise it throws, which the catch below turns into
                    // the failure toast.
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                startActivity(intent);
            } else {
                DeviceUtils2.showToast("没有找到安装文件");
            }
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils2.showToast("安装失败...");
        }


    }
}
