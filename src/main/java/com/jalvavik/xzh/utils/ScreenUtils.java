package com.jalvavik.xzh.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the home banner: its width (screen width less 30dp) at a 345:150 ratio.
     */
    public static float getCourseBannerHeight(Context context) {
        return (getWidth(context) - DensityUtil.dip2px(context, 30)) * 150f / 345f;
    }
}
