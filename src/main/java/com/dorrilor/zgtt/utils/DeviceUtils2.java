/*
 * Wraps device and package queries for callers without a Context at hand, taking the application
 * object from xUtils, and forwards several of them to DeviceUtils. Telephony id reads are guarded
 * so a missing permission yields "" rather than an exception. Operator and connection kinds are
 * returned as small integer codes.
 */
package com.dorrilor.zgtt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

import org.xutils.x;

import java.io.File;

/** Device and app helpers that work on the application context (the names the callers use). */
public class DeviceUtils2 {

    private static Context app() {
        // The xUtils application context; every context-free method here depends on it.
        return x.app();
    }

    public static void showToast(String msg) {
        Toast.makeText(app(), msg, Toast.LENGTH_SHORT).show();
    }

    public static int dip2px(float dp) {
        // Same rounding as DeviceUtils.dip2px: 10 dp at density 3 gives 30.5, which the cast
        // truncates to 30.
        return (int) (dp * app().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getVersionName() {
        return DeviceUtils.getVersionName(app());
    }

    public static int getVersionCode() {
        return DeviceUtils.getAppVersionCode(app());
    }

    public static String getAppVersion(Context context) {
        return DeviceUtils.getVersionName(context);
    }

    public static String getAppChannel() {
        return DeviceUtils.getChannel(app());
    }

    public static String getAndroidId(Context context) {
        return DeviceUtils.getDeviceId(context);
    }

    public static String getCarrierName(Context context) {
        return DeviceUtils.getCarrierName(context);
    }

    public static String getNetProvider(Context context) {
        return DeviceUtils.getCarrierName(context);
    }

    /** The advertising id kept by the start-up (SP_MSA_OAID). */
    public static String getOaid() {
        // Returns "" until the start-up code has stored a value under that key.
        return SpUtils.getString(app(), "SP_MSA_OAID", "");
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The IMEI where the app may read it, else "". */
    public static String getImei(Context context) {
        try {
            String id = telephony(context).getDeviceId();
            return id == null ? "" : id;
        } catch (RuntimeException notAllowed) {
            return "";
        }
    }

    /** The IMSI where the app may read it, else "". */
    public static String getImsi(Context context) {
        try {
            String id = telephony(context).getSubscriberId();
            return id == null ? "" : id;
        } catch (RuntimeException notAllowed) {
            return "";
        }
    }

    /** 0 unknown, 1 China Mobile, 2 China Unicom, 3 China Telecom (by the network operator code). */
    public static int getOperatorType(Context context) {
        String op = telephony(context).getNetworkOperator();
        if (op == null) return 0;
        if (op.equals("46000") || op.equals("46002") || op.equals("46007")) return 1;
        if (op.equals("46001") || op.equals("46006")) return 2;
        if (op.equals("46003") || op.equals("46005") || op.equals("46011")) return 3;
        // Any other code, including the empty string given when no operator is known, ends here as
        // 0.
        return 0;
    }

    /** 0 unknown, 1 Wi-Fi, 2 mobile, 100 ethernet. */
    public static int getConnectionType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as unknown (0), as does any
        // type other than the three below.
        if (info == null || !info.isConnected()) return 0;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            case ConnectivityManager.TYPE_MOBILE:
                return 2;
            case ConnectivityManager.TYPE_ETHERNET:
                return 100;
            default:
                return 0;
        }
    }

    /** The screen density. */
    public static float getDeny(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** {width, height} in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Index 0 is the width and index 1 the height, both in pixels for the current orientation.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getUserAgent(Context context) {
        String ua = System.getProperty("http.agent");
        // Without the http.agent system property, builds "Android " plus the release, then "; "
        // plus the device model.
        return ua == null ? "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL : ua;
    }

    /** Whether the app may show notifications (the push reward waits for it). */
    public static boolean checkEnvironment(Context context) {
        // False when the user has turned off notifications for the app.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isPackageInstalled(String packageName) {
        try {
            // Only the NameNotFoundException outcome matters; a found package means it is
            // installed.
            app().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens a QQ group or contact link in QQ (or whatever handles it). */
    public static void openQqQrLink(Activity activity, String url) {
        // Falls back to the application context when no activity is given; FLAG_ACTIVITY_NEW_TASK
        // lets that context start an activity.
        Context context = activity != null ? activity : app();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            showToast("找不到QQ，请先下载");
        }
    }

    /** Starts the system installer for a downloaded APK. */
    public static void installApk(Context context, String path, boolean newTask) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // A non-activity context can start an activity only in a new task, so the flag is forced
        // then even when newTask is false.
        if (newTask || !(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
