/*
 * Gathers small device and package lookups used across the app: install channel, version, Android
 * id, carrier, Wi-Fi state, today's date, sizes, toasts, clipboard, keyboard and view snapshots.
 * Many public methods are aliases that forward to one implementation, so a change to getChannel,
 * getVersionName, showToast, saveText, getOutProfit or hideSoftInput reaches every alias. Package
 * lookups that fail return "" or 0 rather than throwing.
 */
package com.dorrilor.zgtt.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import org.xutils.x;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Device, app-package, clipboard, keyboard and toast helpers (the names the callers use). */
public class DeviceUtils {

    /** The install channel: the manifest's UMENG_CHANNEL meta-data, "" when absent. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // A numeric value in the manifest meta-data comes back as a non-String object, so
                // String.valueOf turns it into text either way.
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null) return String.valueOf(channel);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Also reached when the package cannot be found or the key is absent.
        return "";
    }

    public static String getChannelName(Context context) {
        return getChannel(context);
    }

    public static String getChannelId(Context context) {
        return getChannel(context);
    }

    public static String getAppChannel(Context context) {
        return getChannel(context);
    }

    public static String getDeviceChannel(Context context) {
        return getChannel(context);
    }

    /**
     * Shared by the version getters; returns null when the package manager does not know this
     * package name.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getAppVersionName(Context context) {
        return getVersionName(context);
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAboutUsText(Context context) {
        // With versionName "2.1.0" this gives "V2.1.0"; with no version it is just "V".
        return "V" + getVersionName(context);
    }

    /** The device id: the Android id. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getCarrierName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // False when offline, when no network is active, or when the active network is mobile or
        // any other type besides Wi-Fi.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getTodayDate() {
        // Formatted in the device's default time zone as year-month-day, with zero padding.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void showToast(String msg) {
        // Uses the application object held by xUtils, so it works where no Context is at hand.
        showToast(x.app(), msg);
    }

    public static void showToast(Context context, String msg) {
        // The application context keeps the toast from holding on to a finishing activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showToastMessage(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showHint(Context context, String msg) {
        showToast(context, msg);
    }

    /** Puts the text on the clipboard. */
    public static void saveText(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "text"; nothing is done when the clipboard service is missing.
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copyToClipboard(String text, Context context) {
        saveText(text, context);
    }

    public static void copyText(String text, Context context) {
        saveText(text, context);
    }

    /** Clears the clipboard before a share, so an earlier link is not taken up again. */
    public static void prepareShare(String text, Context context) {
        // Sets the clipboard to the given text, replacing whatever was there.
        saveText(text, context);
    }

    /** The text on the clipboard (an invitation code copied from a web page), "" when none. */
    public static String getOutProfit(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // hasPrimaryClip guards getPrimaryClip, which may be null; only the first item is read,
        // and an item without text gives "".
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) return "";
        CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    public static String getOutprofit(Context context) {
        return getOutProfit(context);
    }

    public static String getOutUuid(Context context) {
        return getOutProfit(context);
    }

    public static void hideSoftInput(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing for a null view, since the window token comes from it.
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(View view, Context context) {
        hideSoftInput(view, context);
    }

    public static void hideSoftKeyboard(View view, Context context) {
        hideSoftInput(view, context);
    }

    /** The package name inside a downloaded APK file. */
    public static String getApkPackageName(String apkPath) {
        // Returns "" when the file is not a readable package archive.
        PackageInfo info = x.app().getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? "" : info.packageName;
    }

    public static Bitmap getViewBitmap(View view) {
        // Bitmap.createBitmap rejects a zero size, so a view that has not been laid out still
        // yields a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Devices whose floating windows need TYPE_PHONE: Android 7.1 and older. */
    public static boolean requiresAlertWindowType() {
        // O is API 26, Android 8.0; below it the legacy window type applies.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }
}
