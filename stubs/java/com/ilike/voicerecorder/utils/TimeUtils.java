/* Small working version of voicerecorder's TimeUtils for this build: the current time in
 * milliseconds, and as "yyyy-MM-dd HH:mm:ss" text. */
package com.ilike.voicerecorder.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private TimeUtils() {
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTimeInString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
