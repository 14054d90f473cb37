/*
 * Reads device and environment facts for the ad library: hardware ids, screen size and
 * phone-or-tablet type, orientation, locale, OS and model strings, carrier, network type and
 * battery level. Each method reads one system service or Build field on its own, and most return
 * "" or 0 instead of throwing when the Context, the service or the needed permission is missing.
 */
package com.zenreren.xzlib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.bytedance.bdtracker.AdLibRegistry;

import java.util.Locale;

/**
 * 设备信息
 */
public class DeviceInfo {
    /**
     * imei码
     * @param context
     * @return
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context){
        // Stays "" on a null Context, a missing service or any exception, such as a refused
        // permission.
        String imei = "";
        try {
            if(context != null) {
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if(telephonyManager != null) {
                    imei = telephonyManager.getDeviceId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("XZLib", "获取imei失败 - " + e.getMessage());
        }
        return imei;
    }

    /**
     * 获取手机的Android_ID，不足16位时末尾补1
     *
     * @param context
     * @return
     */
    public static String getAndroidId(Context context){
        if(context != null) {
            // Empty or null ids return "" rather than a padded string.
            String andId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (andId != null && !"".equals(andId)) {
                if (andId.length() < 17) {
                    Log.i("XZLib", "长度小于16--- = " + andId);
                    // Pads shorter ids with "1" up to 16 characters: "abc123" becomes
                    // "abc1231111111111"; ids of 16 or more are returned as read.
                    for (int i = andId.length(); i < 16; i++) {
                        andId += "1";
                    }
                }
                Log.i("XZLib", "拼接之后 --- = " + andId);
                return andId;
            }
        }
        return "";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMacAddress(Context context){
        // Returns "" on a null Context or failure, but whatever getMacAddress gives, null
        // included, is returned as is.
        String mac = "";
        try {
            if (context != null) {
                WifiManager wifi = (WifiManager) context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                if(wifi != null) {
                    WifiInfo info = wifi.getConnectionInfo();
                    if (info != null) {
                        mac = info.getMacAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("XZLib", "获取mac地址失败 - " + e.getMessage());
        }
        return mac;
    }


    /**
     * 获取屏幕宽度
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        int screenWidth = 0;
        if(context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(
                    Context.WINDOW_SERVICE);
            if(windowManager != null){
                // Both screen getters give 0 when the Context or WindowManager is missing.
                screenWidth = windowManager.getDefaultDisplay().getWidth();
            }
        }
        return screenWidth;
    }

    /**
     * 获取屏幕高度
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        int screenHeight = 0;
        if(context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(
                    Context.WINDOW_SERVICE);
            if(windowManager != null){
                screenHeight = windowManager.getDefaultDisplay().getHeight();
            }
        }
        return screenHeight;
    }

    /**
     * 获取sdk版本
     * @return
     */
    public static String getSdkVersion(){
        return "" + AdLibRegistry.InstanceStore.cip;
    }

    /**
     * 获取设备类型  1：手机，2：平板
     * @return
     */
    public static int getDeviceType(Context context){
        // Returns 2 when isTablet finds a diagonal of at least 7 inches, otherwise 1.
        if(isTablet(context)){
            return 2;
        }
        return 1;
    }

    /**
     * 是否是平板
     * @param context
     * @return
     */
    private static boolean isTablet(Context context) {
        if(context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(
                    Context.WINDOW_SERVICE);
            if(windowManager != null){
                Display display = windowManager.getDefaultDisplay();

                int w_screen = display.getWidth();
                int h_screen = display.getHeight();
                DisplayMetrics dm = new DisplayMetrics();
                display.getMetrics(dm);
                // Pixels divided by dpi give the side in inches: 1080 px at 480 dpi is 2.25 inches
                // and 1920 px is 4, so the diagonal is sqrt(5.0625 + 16) ≈ 4.59 and the device
                // counts as a phone.
                double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
                double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
                // 屏幕尺寸
                double screenInches = Math.sqrt(x + y);
                if (screenInches >= 7.0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取横竖屏
     * @param context
     * @return
     */
    public static int getOrientation(Context context){
        if(context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            if(configuration != null) {
                // Returns the Configuration orientation constant, or -1 when there is no Context
                // or Configuration.
                return configuration.orientation;
            }else{
                return -1;
            }
        }
        return -1;
    }

    /**
     * 获取语言
     * @return
     */
    public static String getLanguage2(){
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取操作系统版本号
     * @return
     */
    public static String getSystemVersion(){
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号
     * @return
     */
    public static String getModel(){
        return Build.MODEL;
    }

    /**
     * 获取手机厂商名称
     * @return
     */
    public static String getManufacturer(){
        return Build.MANUFACTURER;
    }

    /**
     * 获取userAgent
     * @return
     */
    public static String getUserAgent(Context context){
        return UserAgentUtils.getUserAgent(context);
    }

    /**
     * 获取系统的userAgent
     * @return
     */
    public static String getSystemUserAgent(){
        // The JVM's "http.agent" property, which can be null.
        return System.getProperty("http.agent");
    }


    /**
     * 获取运营商信息
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getCarrierName(Context context) {
        String carrierName = "";
        try{
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if(telephonyManager != null) {
                String imsi = telephonyManager.getSubscriberId();
                // With no subscriber id the result is "unknow"; a known prefix gives a carrier
                // name, and any other prefix leaves "".
                if(imsi == null){
                    carrierName = "unknow";
                }else{
                    if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
                        carrierName = "中国移动";
                    } else if (imsi.startsWith("46001")) {
                        carrierName = "中国联通";
                    } else if (imsi.startsWith("46003")) {
                        carrierName = "中国电信";
                    }
                    Log.i("XZLib", "==== 当前卡为：" + carrierName);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return carrierName;
    }


    /**
     * 网络类型: WIFI, 2G, 3G, 4G, or "" when unknown or offline.
     */
    @SuppressLint("MissingPermission")
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns "" when offline, when no network is active or when the service is missing.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            // Only the mobile subtypes listed are sorted into 2G and 4G; every other subtype,
            // unknown ones too, falls to "3G".
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                default:
                    return "3G";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取电池电量百分比
     * @return
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getBatteryCapacity(Context context) {
        String batteryCapacity = "";
        try{
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            // Below Lollipop the capacity is never read and "" comes back.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                batteryCapacity =  batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)+"";
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return batteryCapacity;

    }
}
