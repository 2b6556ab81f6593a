package com.syvetor.main;

import android.app.Application;

/**
 * 应用入口：初始化各模块。
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
