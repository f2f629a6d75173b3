package com.privaria.hshlife.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the screens.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Epoch milliseconds as "yyyy-MM-dd HH:mm", e.g. 1546300800000 gives "2019-01-01 08:00" in China time. */
    public static String TimeAndDate(long time) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe; it uses the
        // device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
