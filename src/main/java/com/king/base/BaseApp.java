/*
 * Keeps the running Application in a static field, set during onCreate.
 */
package com.king.base;

import android.app.Application;

public class BaseApp extends Application {
    public static BaseApp app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
