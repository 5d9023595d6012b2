/*
 * Reads this app's version name and code from its own package info, and the screen height in
 * pixels, all through the application context; packageInfo turns the not-found case into an
 * unchecked IllegalStateException.
 */
package com.jalvavik.xzh.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalvavik.xzh.SchoolmasterApp;

public class DisplayUtil {

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    public static int getScreenHeight() {
        return SchoolmasterApp.context().getResources().getDisplayMetrics().heightPixels;
    }

    private static PackageInfo packageInfo() {
        Context context = SchoolmasterApp.context();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
