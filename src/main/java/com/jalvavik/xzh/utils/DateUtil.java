package com.jalvavik.xzh.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Formats a Unix time in seconds; a null pattern means "yyyy.MM.dd".
     */
    public static String getStrTime2(long seconds, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern == null ? "yyyy.MM.dd" : pattern, Locale.getDefault());
        return format.format(new Date(seconds * 1000L));
    }
}
