package com.privaria.hshlife.utils.qiniu;

/**
 * String checks for the storage helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, "" and text made only of whitespace. */
    public static boolean isBlank(String s) {
        // trim() removes only characters up to U+0020, so a full-width space still counts as text.
        return s == null || s.trim().isEmpty();
    }
}
