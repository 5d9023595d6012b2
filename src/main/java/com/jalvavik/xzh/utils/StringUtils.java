package com.jalvavik.xzh.utils;

public class StringUtils {

    /**
     * The course or class name as a title; null gives "".
     */
    public static String getTitle(String name) {
        return name == null ? "" : name;
    }

    /**
     * True for null or for text that is only whitespace.
     */
    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
