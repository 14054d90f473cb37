package com.dorrilor.zgtt.utils;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

/**
 * Which app is in front, from the usage statistics (the share-back service watches it).
 */
public class SystemUtils {

    public static boolean hasUsagePermission(Context context) {
        return UsageStatsUtils.hasUsageStatsPermission(context);
    }

    /** The package that last came to the front in the past minute, or "" when none is known. */
    public static String getTopPackageName(Context context) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        UsageEvents events = manager.queryEvents(now - 60 * 1000, now);
        String top = "";
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                top = event.getPackageName();
            }
        }
        return top;
    }
}
