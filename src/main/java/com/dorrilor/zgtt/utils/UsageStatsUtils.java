package com.dorrilor.zgtt.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/**
 * Whether the user let the app read the usage statistics (to see which app is in front).
 */
public class UsageStatsUtils {

    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
