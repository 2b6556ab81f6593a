package com.syvetor.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mmkv.MMKV;

import unnamed.ActivityLaunchConfig;
import unnamed.ActivityLifecycleReporter;
import unnamed.ActivityLifecycleTracker;
import unnamed.ActivityStack;
import unnamed.AdConfigManager2;
import unnamed.AdConfigProvider;
import unnamed.AdLoaderManager;
import unnamed.AdLoaderManager3;
import unnamed.AdSdkConfig;
import unnamed.AppCore;
import unnamed.ComponentInitTask;
import unnamed.ComponentRegistry;
import unnamed.DensityUtil;
import unnamed.DeviceInfoService;
import unnamed.EventReporter;
import unnamed.FeatureFlags3;
import unnamed.FileLogger;
import unnamed.LocalStorage;
import unnamed.SdkConfig;
import unnamed.SyncService;
import unnamed.TaskGate;
import unnamed.TimedJsonUtils;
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
        FileDownloader.setup(this);
        registerActivityLifecycleCallbacks(new ActivityStackCallbacks());

        // SDK：在初始化完成之前，经 TaskGate 提交的任务都等到初始化之后执行
        TaskGate.getInstance().register(INIT_KEY);
        AppCore.init(AdSdkConfig.getInstance().getSdk(launchConfig()));
        AdConfigManager2.getInstance().init();
        // 广告：各广告平台的登记表，按 SDK 配置里各平台的 id 登记（没有接入的平台由占位广告源应答）
        AdLoaderManager.getOrCreate(AppCore.getConfig()).initAllLoaders();
        // 广告展示后的策略（展示次数、eCPM/ARPU 累计、价格上报）
        AdLoaderManager3.obtainInstance().prepareAll();
        FileLogger.getInstance().report(AppCore.getChannelName(), AppCore.getConfig().getDeviceId(),
                AppCore.getConfig().getUserId());
        // 宿主交给 SDK 的组件：SDK 配置、广告事件的设备属性、回到前台时的同步
        ComponentRegistry.register(SdkConfig.class.getCanonicalName(), AppSdkConfig.class);
        ComponentRegistry.register(DeviceInfoService.class.getCanonicalName(), DeviceInfoService.class);
        ComponentRegistry.register(SyncService.class.getCanonicalName(), SyncService.class);
        new ComponentInitTask(this).init();
        TaskGate.getInstance().unregister(INIT_KEY);

        // 统计：统计队列（本地缓存库与批量上传）、公共属性与设备参数、页面的前后台与主页面的前台时长、会话上报
        LocalStorage.getInstance(this);
        TimedJsonUtils.reportDeviceInfo();
        EventReporter.getInstance(this).sendDeviceInfo();
        EventReporter.getInstance(this).reportInitEvent();
        registerActivityLifecycleCallbacks(
                new ActivityLifecycleTracker(new AdConfigProvider(MainActivity.class.getCanonicalName())));
        registerActivityLifecycleCallbacks(new ActivityLifecycleReporter());
    }

    private static final String INIT_KEY = "app_init";

    /**
     * SDK 的启动参数：主页面、调试开关与常用的日志分组。
     */
    private static ActivityLaunchConfig launchConfig() {
        ActivityLaunchConfig config = new ActivityLaunchConfig();
        config.targetActivity = MainActivity.class;
        config.callback = new FeatureFlags3();
        config.callback.enableCommon();
        return config;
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
