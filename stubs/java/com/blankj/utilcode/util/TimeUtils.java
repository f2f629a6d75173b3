/* Small working version of blankj utilcode's TimeUtils for this build: parses
 * "yyyy-MM-dd HH:mm:ss" text to epoch milliseconds (-1 when it cannot be parsed). */
package com.blankj.utilcode.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static long string2Millis(String time) {
        if (time == null) return -1;
        try {
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
