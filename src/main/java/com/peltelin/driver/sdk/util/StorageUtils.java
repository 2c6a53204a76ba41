package com.peltelin.driver.sdk.util;

import java.util.Locale;

public final class StorageUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private StorageUtils() {
    }

    /**
     * A byte count in the largest unit that keeps it at 1 or more, such as "1.5 MB".
     */
    public static String formatFileSize(long bytes) {
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? bytes + " B" : String.format(Locale.US, "%.1f %s", size, UNITS[unit]);
    }
}
