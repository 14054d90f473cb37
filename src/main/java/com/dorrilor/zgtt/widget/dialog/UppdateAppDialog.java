/*
 * Shows the app-update prompt as a DialogFragment. onCreate reads the message, the APK download
 * address and the force flag from the arguments and deletes any APK already saved at apkpath.
 * onViewCreated binds the layout and, when the force flag is 1, makes the dialog impossible to
 * cancel. Tapping the update image hands the address to DownloadHelper (or, for a Wi-Fi
 * auto-update, only shows a toast), and the fallback text opens the address in a browser. A
 * separate path, updateApp then downloadApkTest, downloads with xUtils to apkpath and finishes in
 * installAPK, which starts the package installer and ends the process.
 */
package com.dorrilor.zgtt.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.bdtracker.LocalBroadcastSender;
import com.dorrilor.zgtt.R;
import com.dorrilor.zgtt.base.BaseActivity;
import com.dorrilor.zgtt.base.MyApplication;
import com.dorrilor.zgtt.entity.event.EventWifiAutoUpdateClick;
import com.dorrilor.zgtt.net.response.CheckAPKVersionResponse;
import com.dorrilor.zgtt.utils.ActivityNavigator;
import com.dorrilor.zgtt.utils.FileUtils;
import com.dorrilor.zgtt.utils.DeviceUtils2;
import com.dorrilor.zgtt.utils.DownloadHelper;
import com.dorrilor.zgtt.utils.Logger;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 更新版本弹框
 */

public class UppdateAppDialog extends DialogFragment implements View.OnClickListener {

    private TextView mUpdateContent;
    private ImageView mUpdateNow;
    private ImageView mUpdateCancle;
    private TextView mUpdateFail;

    /**
     * Set in onAttach; mActivity is the same object cast to Activity, so the host must be an
     * Activity or onAttach throws ClassCastException.
     */
    private Context mContext;
    private Activity mActivity;
    private final String TAG = "UppdateAppDialog";
    /**
     * Created only in the download's onStarted callback, so it is null until a download begins;
     * onLoading and onDestroyView rely on that order.
     */
    private ProgressDialog progressDialog = null;


    /**
     * Captured in onCreateView, which runs before onActivityCreated; it stays null when the
     * fragment is added without being shown as a dialog.
     */
    private Dialog dialog = null;
    /**
     * Read from the "wifiAutoUpdate" argument; 1 means the prompt came from a Wi-Fi auto-update,
     * so the update button only shows a toast and onDestroyView skips its broadcast.
     */
    private int isWifiAutoUpdate = 0; //是否为WIFI自动更新的
    /**
     * Shown as-is when there are no arguments or no "updateAppData" bean.
     */
    private String updateStr = "升级获取更多福利收益~"; //更新提示文本
    /**
     * 1 means forced; any other value, including a force string that fails to parse, is treated as
     * optional.
     */
    private int isFourceUpdate = 0;

    public UppdateAppDialog() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (Activity) mContext;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expected keys are "wifiAutoUpdate" (int) and "updateAppData" (a Serializable
        // CheckAPKVersionResponse.DatasBean); without arguments every default above stays.
        Bundle args = getArguments();
        if (null != args) {
            isWifiAutoUpdate = args.getInt("wifiAutoUpdate", 0);
            CheckAPKVersionResponse.DatasBean apkBean = (CheckAPKVersionResponse.DatasBean) args.getSerializable("updateAppData");
            if (null != apkBean) {
                updateStr = apkBean.getMessage();
                mNewApkpath = apkBean.getNewapkpath();
                try {
                    // Example: force "1" gives 1 (forced), "0" gives 0; null or non-numeric text
                    // throws and falls to 0 in the catch.
                    isFourceUpdate = Integer.parseInt(apkBean.getForce()); //是否强制更新  int 0 非强制，1 强制
                } catch (Exception e) {
                    isFourceUpdate = 0;
                }
            }
        }

        //删除apk
        File apkFile = new File(apkpath);
        // apkpath is initialised at construction, before onCreate, so this removes any earlier
        // download; downloadApkTest resumes into that same path, so a leftover file would
        // otherwise be continued instead of replaced.
        if (apkFile.exists()) {
            boolean isDel = apkFile.delete();
            Logger.errorWithTag(TAG, "版本更新，发现本地有apk,删除 : "+isDel);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Turning showsDialog off before super keeps DialogFragment from installing the view into
        // a dialog that does not exist.
        if (null == dialog || null == mActivity) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature must come before the dialog's content is set, which DialogFragment
        // does after this method returns, so the no-title request is made here.
        dialog = getDialog();
        if (null != dialog) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.update_app_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUpdateContent = (TextView) view.findViewById(R.id.tv_update_content);
        mUpdateNow = (ImageView) view.findViewById(R.id.btn_update_now);
        mUpdateCancle = (ImageView) view.findViewById(R.id.image_update_cancle);

        mUpdateFail = (TextView) view.findViewById(R.id.btn_update_fail);
        mUpdateContent.setText(updateStr);

        mUpdateCancle.setOnClickListener(this);
        mUpdateNow.setOnClickListener(this);
        mUpdateFail.setOnClickListener(this);
        // Forced mode: no cancel image, no cancel on touch outside, and the key listener below
        // swallows the back key, leaving the buttons as the only way out.
        if (1 == isFourceUpdate) {//强制更新
            if (null != dialog) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
            mUpdateCancle.setVisibility(View.GONE);

            if (null != dialog) {
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning true for BACK consumes it so the dialog stays; every other key
                        // returns false and is handled normally.
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                });
            }

        } else {
            if (null != dialog) {
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
            }
            mUpdateCancle.setVisibility(View.VISIBLE);

        }

        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                params.windowAnimations = R.style.UpdateAppDialog;
                window.setAttributes(params);
                // A fully transparent window background lets only the inflated layout show.
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update_now:

                // Dismissing first goes through the override below, which posts
                // EventWifiAutoUpdateClick unless forced.
                dismissAllowingStateLoss();

                if (1 == isFourceUpdate) {//强制更新
                    if (getContext() != null) {//强制更新
                        if (isFourceUpdate == 1) {
                            try {
                                // Kept in a local rather than the progressDialog field, so
                                // onDestroyView never dismisses it; being non-cancelable, it stays
                                // up over the forced download.
                                ProgressDialog mpDialog = new ProgressDialog(getContext());
                                mpDialog.setCancelable(false);
                                mpDialog.setTitle("版本更新");
                                mpDialog.setMessage("正在下载...");
                                mpDialog.show();
                            } catch (Exception e) {
                            }
                         new DownloadHelper(mContext).download(mNewApkpath + "");
                        }
                    }
                }else{
                    // For a Wi-Fi auto-update no download is started from this dialog; only the
                    // toast is shown.
                    if (isWifiAutoUpdate == 1) {
                        //自动更新
                        DeviceUtils2.showToast("中国头条自动升级中，零流量，更省心");
                    } else {
                        // A null or empty address ends with a toast and no download.
                        if (null == mNewApkpath || "".equals(mNewApkpath)) {
                            DeviceUtils2.showToast("版本升级失败...下载apk地址为空,请联系客服");
                        } else {
                         new DownloadHelper(mContext).download("" + mNewApkpath);

                        }
                    }
                }
                break;
            case R.id.image_update_cancle:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_update_fail:
                try {
                    // Fallback path: hands the address to the browser instead of downloading
                    // in-app; for an optional update it also posts EventWifiAutoUpdateClick,
                    // although the dialog itself stays open.
                    if (null == mNewApkpath || "".equals(mNewApkpath)) {
                        DeviceUtils2.showToast("版本升级失败...下载apk地址为空,请联系客服");
                    } else {
                        ActivityNavigator.getInstance().openBrowserFromContext(mContext, mNewApkpath);
                        if (1 != isFourceUpdate) {
                            EventBus.getDefault().post(new EventWifiAutoUpdateClick());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private void updateApp(String downloadUrl) {

        int writePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        writePermission = ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage write permission the APK is fetched in-app; without it the address opens in
        // a browser, which casts mContext to BaseActivity, so the host must be one.
        if (writePermission == PackageManager.PERMISSION_GRANTED) {
            downloadApkTest(downloadUrl);
        } else {
            BaseActivity baseActivity = (BaseActivity) mContext;
            ActivityNavigator.getInstance().openBrowser(baseActivity, downloadUrl);
        }
    }

    /**
     * apk保存地址
     */
    private String apkpath = FileUtils.baseDir + "jkd-update-mobile.apk";
    /**
     * Defaults to "" so the empty checks in onClick also cover a missing bean.
     */
    private String mNewApkpath = "";

    /**
     * 下載apk
     *
     * @param url
     */
    private void downloadApkTest(String url) {
        RequestParams params = new RequestParams(url);
        //设置断点续传
        params.setAutoResume(true);
        // The same file onCreate deletes and installAPK reads.
        params.setSaveFilePath(apkpath);

        Logger.errorWithTag("info", "params..." + params);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
                Logger.errorWithTag(TAG, "onWaiting...");

            }

            @Override
            public void onStarted() {
                Logger.errorWithTag(TAG, "onStarted...");
                // Created on each start, replacing any earlier instance held in the field.
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setTitle("更新中...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);

                // The dialog is shown only while the host activity is alive, but the object always
                // exists, so onLoading can update it either way.
                if (null != mActivity && !mActivity.isFinishing()) {
                    progressDialog.show();
                } else {
                    DeviceUtils2.showToast("正在更新中...");
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                Logger.errorWithTag(TAG, "onLoading..." + current + "/" + total);
                // Both values are in KiB: 5,242,880 of 10,485,760 bytes gives progress 5120 and
                // max 10240.
                progressDialog.setProgress((int) current / 1024);
                progressDialog.setMax((int) total / 1024);

            }

            @Override
            public void onSuccess(File result) {
                Logger.errorWithTag(TAG, "onSuccess..." + result);
                DeviceUtils2.showToast("下载成功");

                // Only if this fragment's dialog is still on screen is the fragment tagged
                // "updateAppDialogByWifi" dismissed before the install starts.
                if (getDialog() != null && getDialog().isShowing()) {
                    DialogFragment fragment = (DialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("updateAppDialogByWifi");
                    fragment.dismissAllowingStateLoss();
                }
                installAPK(); //安装apk

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.errorWithTag(TAG, "onError..." + ex.toString());
                try {
                    // On a failed download the local apkpath is handed to the browser; any
                    // exception from that is caught and printed.
                    ActivityNavigator.getInstance().openBrowserFromContext(mContext, apkpath);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(CancelledException cex) {
                Logger.errorWithTag(TAG, "onCancelled..." + cex.toString());

            }

            @Override
            public void onFinished() {
                Logger.errorWithTag(TAG, "onFinished...");
                //强制更新的时候保留弹框
                if (1 != isFourceUpdate) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * 安裝apk
     */
    private void installAPK() {
        // Returns silently when the download left no file.
        File file = new File(apkpath);
        if (!file.exists()) return;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //在AndroidManifest中的android:authorities值
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.dorrilor.zgtt.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file.getAbsoluteFile()), "application/vnd.android.package-archive");
        }
        // The process is killed right after the installer intent is sent, so no lifecycle
        // callbacks of this fragment or its host run afterwards.
        mContext.startActivity(intent);

        //退出app
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * EventWifiAutoUpdateClick is posted only when dismissal goes through this method (the update
     * and cancel clicks); a back press or outside touch dismisses through the dialog itself and
     * does not call it.
     */
    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (1 != isFourceUpdate) {
            EventBus.getDefault().post(new EventWifiAutoUpdateClick());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Wi-Fi auto-updates skip the "act_no_update_app" broadcast; every other prompt sends it
        // when its view is torn down.
        if (isWifiAutoUpdate != 1) { //非wifi自动更新的
            LocalBroadcastSender.sendAction(MyApplication.getAppContext(), "act_no_update_app");
        }

        // Null-checked because progressDialog exists only after a download reached onStarted.
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
