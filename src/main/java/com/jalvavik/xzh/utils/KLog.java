/*
 * Logs errors under one tag; String.valueOf turns a null message into "null".
 */
package com.jalvavik.xzh.utils;

import android.util.Log;

public class KLog {
    private static final String TAG = "KLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
