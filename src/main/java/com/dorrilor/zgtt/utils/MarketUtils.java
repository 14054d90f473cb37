package com.dorrilor.zgtt.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.dorrilor.zgtt.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class MarketUtils {

    // 应用市场包名列表，优先使用本地配置（以;分隔）
    public static ArrayList<String> getMarketPackages() {
        // An empty value, the default, selects the built-in list.
        String marketPage = SpUtils.getString(MyApplication.getAppContext(), "sp_app_market", "");

        ArrayList<String> packagelst = new ArrayList<String>();
        if (marketPage.equals("")) {
            packagelst.add("com.bbk.appstore");
            packagelst.add("com.oppo.market");
            packagelst.add("com.huawei.appmarket");
            packagelst.add("com.xiaomi.market");
            packagelst.add("com.tencent.android.qqdownloader");
            packagelst.add("com.qihoo.appstore");
            packagelst.add("com.hiapk.marketpho");
            packagelst.add("com.baidu.appsearch");
            packagelst.add("com.yingyonghui.market");
            packagelst.add("com.sougou.appmall");
            packagelst.add("com.lenovo.leos.appstore");
        } else {
            // split drops trailing empty strings, so ";" or ";;" yields no entries and the
            // built-in list is used. "a;;b" keeps an empty middle entry, and entries are added
            // untrimmed.
            String[] packages = marketPage.split(";");
            if (packages.length > 0) {
                for (String t : packages) {
                    packagelst.add(t);
                }
            } else {
                packagelst.add("com.bbk.appstore");
                packagelst.add("com.oppo.market");
                packagelst.add("com.huawei.appmarket");
                packagelst.add("com.xiaomi.market");
                packagelst.add("com.tencent.android.qqdownloader");
                packagelst.add("com.qihoo.appstore");
                packagelst.add("com.hiapk.marketpho");
                packagelst.add("com.baidu.appsearch");
                packagelst.add("com.yingyonghui.market");
                packagelst.add("com.sougou.appmall");
                packagelst.add("com.lenovo.leos.appstore");
            }
        }

        return packagelst;
    }

    public static ArrayList<String> filterInstalled(Context context, ArrayList<String> srcPkgs) {
        String tmpPkg;
        ArrayList<String> dstPkgs = new ArrayList<String>();

        // Every path returns a list, never null; here it is empty.
        if (context == null || srcPkgs == null || srcPkgs.size() == 0) {
            return dstPkgs;
        }

        // Any failure while listing or scanning ends quietly, returning the matches found so far.
        try {
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            int installedLen = packages.size();
            int srcLen = srcPkgs.size();

            // The result follows srcPkgs' order and stops at the first match per entry; a name
            // repeated in srcPkgs is added once per repetition.
            for (int i = 0; i < srcLen; i++) {
                for (int j = 0; j < installedLen; j++) {
                    tmpPkg = "";
                    String curComp = srcPkgs.get(i);

                    // An entry whose applicationInfo cannot be read leaves tmpPkg empty and is
                    // skipped instead of ending the scan.
                    try {
                        PackageInfo pi = packages.get(j);
                        tmpPkg = pi.applicationInfo.packageName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!TextUtils.isEmpty(tmpPkg)) {
                        if (tmpPkg.equals(curComp)) {
                            dstPkgs.add(tmpPkg);
                            break;
                        }
                    }
                }
            }

        } catch (Exception e) {

        }

        return dstPkgs;
    }


    public static void openMarket(Context context, String pkName, String marketPkg) {
        try {
            if (TextUtils.isEmpty(pkName))
                return;

            Uri uri = Uri.parse("market://details?id=" + pkName);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // Without a store package, any app that handles market links may open it.
            if (!TextUtils.isEmpty(marketPkg))
                it.setPackage(marketPkg);
            // Needed when context is not an Activity, such as the application context.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(it);

        } catch (Exception e) {
            // Failures, such as no app handling the link, are only printed.
            e.printStackTrace();
        }
    }

}
