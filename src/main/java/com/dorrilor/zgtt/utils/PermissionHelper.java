/*
 * Runs Android runtime permission requests for an Activity and reports the outcome through
 * PermissionCallback. One shared instance holds the callback, id and tip of the latest request.
 * requestPermissions stores them and either answers at once or asks the system. The Activity must
 * forward its onRequestPermissionsResult here, which then grants or, on any denial, either calls
 * onDenied or shows a dialog leading to the app's settings page.
 */
package com.dorrilor.zgtt.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /**
     * 动态申请权限的请求码
     */
    private final int mRequestCode = 100;//权限请求码
    /**
     * Inserted into the settings dialog's message when that dialog is built.
     */
    private String permissionTip = "";//权限提示语
    /**
     * Shared by all requests: while true, a denial shows the settings dialog instead of calling
     * onDenied at once.
     */
    public static boolean showSettingsPrompt = true;

    private static PermissionHelper instance;
    /**
     * Kept while shown; dismissDialog clears it, so the next denial builds a fresh dialog with the
     * current tip and activity.
     */
    AlertDialog settingsDialog;

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /**
     * Overwritten by each requestPermissions call, so only one request can be pending. A second
     * call before the result arrives sends that result to the new callback and id.
     */
    private int requestId;
    private PermissionCallback callback;

    public void requestPermissions(Activity activity, int id, String[] permissions, @NonNull PermissionCallback callback, String tip) {
        this.callback = callback;//保存callback
        permissionTip = tip;
        this.requestId = id;

        //检查版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//6.0才用动态权限
            // Here, and when everything is already granted, onGranted runs synchronously before
            // this method returns.
            callback.onGranted(id);
            return;
        }

        List<String> requestPermissions = new ArrayList<>();
        //检查权限
        //PERMISSION_GRANTED : 授权；PERMISSION_DENIED 拒绝
        for (int i = 0; i < permissions.length; i++) {
            // The missing list only decides whether to ask. The system is asked for the full
            // permissions array, always under request code 100 whatever id was given.
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permissions[i]);
            }
        }
        //申请权限
        if (requestPermissions.size() > 0) {
            //有权限没有通过，需要申请
            ActivityCompat.requestPermissions(activity, permissions, mRequestCode);
            return;
        } else {
            //说明权限都已经通过，可以做你想做的事情去
            callback.onGranted(id);
            return;
        }

    }

    /**
     * 在 Activity 中的 onRequestPermissionsResult（）方法请添加该方法
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results with other request codes are ignored. The permissions array is not read; only
        // grantResults decide, and a single denied entry is enough.
        if (mRequestCode == requestCode) {
            // An interrupted request delivers empty arrays and has granted nothing.
            boolean hasPermissionDismiss = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;//发现有没通过的
                }
            }
            if (hasPermissionDismiss) {//如果有没有被允许的权限
                if (showSettingsPrompt) {
                    // While the dialog is up no callback has run. onDenied comes only from its
                    // cancel paths, and choosing settings reports nothing.
                    showSettingsDialog(activity);
                } else {
                    if (callback != null) {
                        callback.onDenied(requestId);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onGranted(requestId);
                }
            }
        }
    }

    /**
     * 显示提示页面并引导用户去应用设置界面重开权限
     */
    private void showSettingsDialog(final Activity activity) {

        final String packageName = activity.getPackageName();
        if (settingsDialog == null) {
            // If an earlier dialog is still cached, show() reuses it with the activity and tip
            // captured when it was built.
            settingsDialog = new AlertDialog.Builder(activity).
                    setMessage("已禁用" + permissionTip + "权限，请手动授予").
                    setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismissDialog();
                            // Opens this app's details page in system settings and then finishes
                            // the activity.
                            Uri packageURI = Uri.parse("package:" + packageName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }).
                    setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // dismiss() does not fire the OnCancelListener, so onDenied runs once
                            // per close. callback and requestId are read at click time, from the
                            // latest request.
                            dismissDialog();
                            callback.onDenied(requestId);
                        }
                    }).
                    setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Closed with back or a touch outside: the same as 取消.
                            dismissDialog();
                            callback.onDenied(requestId);
                        }
                    }).create();
        }
        settingsDialog.show();
    }


    /**
     * 权限申请回调
     */
    public interface PermissionCallback {
        /**
         * @param id 申请权限的请求id
         */
        void onGranted(int id);

        /**
         * @param id 申请权限的请求id
         */
        void onDenied(int id);
    }

    private void dismissDialog() {
        if (settingsDialog != null) {
            settingsDialog.dismiss();
            // Clearing the field stops showSettingsDialog from reusing a dismissed dialog.
            settingsDialog = null;
        }
    }
}
