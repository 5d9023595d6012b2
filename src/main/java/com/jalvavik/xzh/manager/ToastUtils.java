package com.jalvavik.xzh.manager;

import android.widget.Toast;

import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.utils.ThreadUtils;

/**
 * Short toasts with the application context, shown on the main thread.
 */
public class ToastUtils {

    public static void showShort(final String text) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SchoolmasterApp.context(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
