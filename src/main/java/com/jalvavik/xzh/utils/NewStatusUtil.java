/*
 * Colours the status bar, switches the shade of its icons and measures its height.
 * setStatusBarColor resolves a colour resource and passes it to setStatusBarNoResoureColor, which
 * does the window work.
 */
package com.jalvavik.xzh.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar helpers. Setting a colour also lays the screen out under the status bar, so a
 * header is moved below it with setBackIconMargin.
 */
public class NewStatusUtil {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        setStatusBarNoResoureColor(activity, ContextCompat.getColor(activity, colorRes));
    }

    public static void setStatusBarNoResoureColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only when the translucent flag is cleared and the window
        // draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // The old flags are kept and the layout flags are added, so content starts at the top of
        // the screen, under the bar.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }

    /**
     * dark = true gives dark status bar icons, for light backgrounds (API 23 and above).
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clearing only this bit leaves the other visibility flags as they were; below API
                // 23 nothing changes.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The platform dimension is looked up by name, and 0 is returned when it is not found.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
