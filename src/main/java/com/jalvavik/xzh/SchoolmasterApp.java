package com.jalvavik.xzh;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps its own instance so that code without a Context can reach the app.
 */
public class SchoolmasterApp extends Application {
    private static SchoolmasterApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static SchoolmasterApp getInstance() {
        return instance;
    }

    public static Context context() {
        return instance.getApplicationContext();
    }
}
