/*
 * Static app-level helpers: checking whether a package is installed, handing a downloaded APK to
 * the system installer, launching an app by package name, placing a call through
 * ActivityNavigator, and logging text longer than one log entry holds. installApk is the step
 * FileDownloader calls once an APK is on disk.
 */
package com.zenreren.xzlib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public class AppHelper {
    /**
     * 检测某个应用是否安装
     * @param context
     * @param packageName 包名
     * @return
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        // Empty or null names are answered without asking the PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Only the lookup's success matters; a NameNotFoundException means the package is not
            // installed.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    ///////////////////////////////////// APP / Activity操作等 /////////////////////////////////////////////////
    public static boolean checkAppInstalled(Context context, String packageName){
        return isPackageInstalled(context, packageName);
    }

    /**
     * 安装apk
     * @param file
     */
    public static void installApk(Context context, File file){
        try {
            Log.i("XZLib", "startInstallAPK: BuildConfig.APPLICATION_ID = com.zenreren.xzlib");
            Intent install = new Intent(Intent.ACTION_VIEW);
            // From 7.0 a file URI may not leave the app: the installer gets a content URI it may read.
            Uri uri = Uri.fromFile(file.getAbsoluteFile());
            // On 7.0 and later the file URI is replaced by one from the FileProvider whose
            // authority is this app's package name plus ".fileprovider", which must be declared in
            // the manifest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            install.setDataAndType(uri
                    , "application/vnd.android.package-archive");
            context.startActivity(install);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据包名启动app
     * @param context
     * @param packageName
     */
    public static void launchApp(Context context, String packageName) {
        try {
            // Yields null for a package with no launcher activity or none installed; starting that
            // fails and leads to the toast below.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "没有安装app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 底层打电话
     * @param context
     * @param num
     */
    public static void callNumber(Context context, String num) {
        // 拨打电话
        ActivityNavigator.getInstance().callPhone(context, num);

    }

    /////////////////////////////////////便捷api//////////////////////////////////////////////////

    /**
     * 打印Log，超过2000字符串也能打印
     */
    public static void logLongText(String flag, String content) {
        // Splits the text into 2000-character pieces: for 4500 characters it logs [0,2000) under
        // flag+"0", [2000,4000) under flag+"1", then the rest [4000,4500) under the plain flag.
        int p = 2000;
        int length = content.length();
        int start = 0;
        for (int i = 0; i < 100; i++) {
            if (length > p) {
                Log.e(flag + i, content.substring(start, p));
                start = p;
                p += 2000;
            } else {
                Log.e(flag, content.substring(start, length));
                break;
            }
        }
    }

}
