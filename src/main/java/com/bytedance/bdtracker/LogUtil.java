/*
 * Forwards tagged messages to Logger: log for ordinary lines and e for error lines.
 */
package com.bytedance.bdtracker;

import com.dorrilor.zgtt.utils.Logger;

/** Tagged log lines, through Logger. */
public class LogUtil {

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.errorWithTag(tag, msg);
    }
}
