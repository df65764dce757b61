package com.quaderia.campfire.mvp.utils;

public class StringUtil {
    /**
     * text as an int, or defaultValue when it is not a number.
     */
    public static int stringToInt(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
