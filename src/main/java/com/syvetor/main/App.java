package com.syvetor.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import unnamed.ActivityStack;
import unnamed.DensityUtil;
import unnamed.UserSession;

/**
 * 应用入口：初始化各模块。
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        Utils.init(this);
        UserSession.getInstance().setUserInfo(new AppUserInfo(this));
        DensityUtil.initMetrics(this);
        registerActivityLifecycleCallbacks(new ActivityStackCallbacks());
    }

    /**
     * 页面栈：创建的页面入栈，恢复的页面为当前页面，销毁的页面出栈。
     */
    private static class ActivityStackCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStack.getInstance().pushActivity(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ActivityStack.getInstance().setCurrentActivity(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStack.getInstance().removeActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
