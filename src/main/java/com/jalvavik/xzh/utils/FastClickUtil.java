package com.jalvavik.xzh.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starts one delay back so that the first tap always counts.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * True when this tap comes within 500 ms of the last one that counted, so it is to be ignored.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
