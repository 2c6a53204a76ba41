package com.peltelin.driver.sdk.util;

public final class HtmlTextUtils {

    private HtmlTextUtils() {
    }

    /**
     * True for null or "", but false for whitespace such as " ".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
