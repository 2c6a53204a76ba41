/*
 * Formats the current time with a caller's pattern in the US locale.
 */
package com.peltelin.driver.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    private DateUtils() {
    }

    public static String formatCurrentTime(String pattern) {
        // A new formatter per call, since SimpleDateFormat must not be shared across threads; an
        // invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
