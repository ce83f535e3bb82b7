/*
 * Starts the app by setting up MMKV storage before Sp.initUser runs, so storage exists before Sp
 * needs it.
 */
package com.king.android;

import com.king.android.data.Sp;
import com.king.base.BaseApp;
import com.tencent.mmkv.MMKV;

public class App extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        Sp.initUser();
    }
}
