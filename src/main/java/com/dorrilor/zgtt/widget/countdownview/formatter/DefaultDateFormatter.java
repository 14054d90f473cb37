package com.dorrilor.zgtt.widget.countdownview.formatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shows a span of milliseconds with a date pattern, e.g. "mm:ss" shows 90000 as "01:30".
 */
public class DefaultDateFormatter {

    private final SimpleDateFormat format;

    public DefaultDateFormatter(String pattern) {
        format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public String format(long millis) {
        return format.format(new Date(Math.max(0, millis)));
    }
}
