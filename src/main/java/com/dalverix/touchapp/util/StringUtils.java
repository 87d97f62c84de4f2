package com.dalverix.touchapp.util;

/**
 * Null-safe string tests.
 */
public class StringUtils {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * True for null or empty text; whitespace counts as content.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
