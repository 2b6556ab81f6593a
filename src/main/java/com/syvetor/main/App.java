/*
 * Sets up the whole app in onCreate, in an order that later steps depend on. First come storage
 * and utilities, the user session, routes and ARouter, lifecycle tracking and crash restart. Next
 * is SDK setup, done while a TaskGate key is held until component initialization ends. After that
 * come ad sources and loaders, component registrations, the config fetch and statistics. The
 * static helpers build what onCreate passes on: route groups, ad source entries and the launch
 * config. AdSourceCallbacks forwards activity creation and start to the ad sources.
 */
package com.syvetor.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mmkv.MMKV;

import unnamed.AbstractLoader;
import unnamed.AccountHooks;
import unnamed.ActivityLaunchConfig;
import unnamed.ActivityLifecycleReporter;
import unnamed.ActivityLifecycleTracker;
import unnamed.ActivityLifecycleTracker2;
import unnamed.AdConfigManager2;
import unnamed.AdConfigProvider;
import unnamed.AdLoaderManager;
import unnamed.AdSdkInitializer;
import unnamed.AdLoaderManager3;
import unnamed.AdPreloadManager;
import unnamed.AdSdkConfig;
import unnamed.AdSdkInitializer2;
import unnamed.AdServiceImpl;
import unnamed.AlipayServiceImpl;
import unnamed.ApiCallback;
import unnamed.AuthApi;
import unnamed.BlackBoxManager;
import unnamed.AppCore;
import unnamed.ComponentInfo;
import unnamed.ComponentInitTask;
import unnamed.ComponentRegistry;
import unnamed.CrashRestartHandler;
import unnamed.ConfigManager;
import unnamed.DensityUtil;
import unnamed.DeviceInfoService;
import unnamed.EventReporter;
import unnamed.FeatureFlags3;
import unnamed.FileLogger;
import unnamed.GdtPrivacyInitializer;
import unnamed.InnerBuyApi;
import unnamed.InnerBuyServiceImpl;
import unnamed.LocalStorage;
import unnamed.PrivacyPolicyManager;
import unnamed.SdkConfig;
import unnamed.SdkInfoProvider;
import unnamed.SyncService;
import unnamed.TaskGate;
import unnamed.TimedJsonUtils;
import unnamed.UserService;
import unnamed.UserSession;
import unnamed.WxServiceImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口：初始化各模块。
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // MMKV must be initialized before anything reads or writes it.
        MMKV.initialize(this);
        Utils.init(this);
        // ComponentManager.UserProvider reads its user ids from this session.
        UserSession.getInstance().setUserInfo(new AppUserInfo(this));
        DensityUtil.initMetrics(this);
        FileDownloader.setup(this);
        registerRoutes();
        ARouter.init(this);
        // 页面栈、冷启动、热启动开屏与前后台；崩溃后重启应用
        ActivityLifecycleTracker2.getInstance().registerLifecycleCallbacks(this);
        new CrashRestartHandler().install();
        // 广告样式经 Universal-Image-Loader 显示图片
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // SDK：在初始化完成之前，经 TaskGate 提交的任务都等到初始化之后执行
        TaskGate.getInstance().register(INIT_KEY);
        // AppCore must be initialized here, because the steps below read AppCore.getConfig().
        AppCore.init(AdSdkConfig.getInstance().getSdk(launchConfig()));
        // 隐私协议：用户同意之前统计事件先留在本地（同意后由 PrivacyPolicyManager 发出）
        PrivacyPolicyManager privacy = PrivacyPolicyManager.getInstance();
        // Agreement is set to true unless the user is logged out.
        privacy.setAgreed(!privacy.isLoggedOut(), false);
        AdConfigManager2.getInstance().init();
        // 广告：各平台的广告源（平台 SDK 的初始化）先登记，登记表按平台名建出它们
        AdLoaderManager.registerConfig(adSource("CSJ", AdSdkInitializer2.class));
        // All three registrations must run before initAllLoaders.
        AdLoaderManager.registerConfig(adSource("GDT", GdtPrivacyInitializer.class));
        AdLoaderManager.registerConfig(adSource("Baidu", AdSdkInitializer.class));
        // 广告：各广告平台的登记表，按 SDK 配置里各平台的 id 登记（没有接入的平台由占位广告源应答）
        AdLoaderManager.getOrCreate(AppCore.getConfig()).initAllLoaders();
        // 广告展示后的策略（展示次数、eCPM/ARPU 累计、价格上报）
        AdLoaderManager3.obtainInstance().prepareAll();
        // 广告预加载：SDK 配置打开预加载时，按服务器的预加载列表加载各广告位，之后补满高价与兜底广告池
        if (AppCore.getConfig().isPreloadEnabled()) {
            AdPreloadManager.getInstance().preloadAll();
        }
        // Channel, device id and user id all come from the SDK state set up above.
        FileLogger.getInstance().report(AppCore.getChannelName(), AppCore.getConfig().getDeviceId(),
                AppCore.getConfig().getUserId());
        // 宿主交给 SDK 的组件：SDK 配置、广告事件的设备属性、回到前台时的同步
        ComponentRegistry.register(SdkConfig.class.getCanonicalName(), SdkInfoProvider.class);
        // Each entry is keyed by the interface's canonical name, with the implementation class as
        // the value; for DeviceInfoService the key and value are the same class.
        ComponentRegistry.register(DeviceInfoService.class.getCanonicalName(), DeviceInfoService.class);
        ComponentRegistry.register(SyncService.class.getCanonicalName(), SyncService.class);
        // 账户：用户服务与内购服务
        ComponentRegistry.register(UserService.class.getCanonicalName(), AdServiceImpl.class);
        ComponentRegistry.register(InnerBuyApi.class.getCanonicalName(), InnerBuyServiceImpl.class);
        // 支付渠道：微信服务（支付与微信回调页交回的结果）、支付宝服务
        ComponentRegistry.register(ApiCallback.class.getCanonicalName(), WxServiceImpl.class);
        ComponentRegistry.register(AuthApi.class.getCanonicalName(), AlipayServiceImpl.class);
        // Runs after every registration above, while INIT_KEY is still held.
        new ComponentInitTask(this).init();
        // Reached only if everything above returns normally; an earlier exception leaves the key
        // registered.
        TaskGate.getInstance().unregister(INIT_KEY);

        // 设备风险标识（同盾 blackBox）；广告 SDK 的错误上报交给用户配置；SDK 初始化完成后用户/开关配置可以拉取
        BlackBoxManager.initialize(this);
        // ConfigManager.getInstance() is evaluated once, here, because Java evaluates a method
        // reference's receiver when the reference is created.
        AccountHooks.setErrorReporter(ConfigManager.getInstance()::reportError);
        ConfigManager.getInstance().scheduleFetch(3);

        // 统计：统计队列（本地缓存库与批量上传）、公共属性与设备参数、页面的前后台与主页面的前台时长、会话上报
        LocalStorage.getInstance(this);
        TimedJsonUtils.reportDeviceInfo();
        EventReporter.getInstance(this).sendDeviceInfo();
        EventReporter.getInstance(this).reportInitEvent();
        // AdConfigProvider gets MainActivity's canonical name, the same class that launchConfig
        // sets as the target.
        registerActivityLifecycleCallbacks(
                new ActivityLifecycleTracker(new AdConfigProvider(MainActivity.class.getCanonicalName())));
        registerActivityLifecycleCallbacks(new ActivityLifecycleReporter());
        // Callbacks registered here still see the first activity, because activities are created
        // after Application.onCreate.
        registerActivityLifecycleCallbacks(new AdSourceCallbacks());
    }

    private static final String INIT_KEY = "app_init";

    /** 路由表：arouter-compiler 为本应用生成的（模块名 app）与 ARouter 自带的（拦截器等服务） */
    private static final String[] ROUTE_ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi"};

    /**
     * 登记路由分组：没有 dex 可扫描时（JVM 上），ARouter.init 之前把生成的各分组交给 ARouter。
     */
    private static void registerRoutes() {
        // Each root fills a map from group name to group class. Each group is then created with
        // its no-arg constructor and handed to LogisticsCenter.
        for (String root : ROUTE_ROOTS) {
            try {
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                ((IRouteRoot) Class.forName(root).getConstructor().newInstance()).loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
                }
            } catch (ClassNotFoundException e) {
                // 没有 @Route 页面时不生成该路由表
            } catch (ReflectiveOperationException e) {
                // Any other reflection failure stops startup, with the root class name as the
                // message. ClassNotFoundException is a subclass of ReflectiveOperationException,
                // so its catch clause must stay first.
                throw new IllegalStateException(root, e);
            }
        }
    }

    /**
     * 广告源登记表里的一项：平台名与它的 SDK 封装（广告源）类。
     */
    private static ComponentInfo adSource(String platform, Class<? extends AbstractLoader> source) {
        ComponentInfo info = new ComponentInfo();
        info.name = platform;
        info.sourceClass = source;
        return info;
    }

    /**
     * SDK 的启动参数：主页面、调试开关与常用的日志分组。
     */
    private static ActivityLaunchConfig launchConfig() {
        ActivityLaunchConfig config = new ActivityLaunchConfig();
        config.targetActivity = MainActivity.class;
        config.callback = new FeatureFlags3();
        // enableCommon is called through the field, so the callback must be assigned first.
        config.callback.enableCommon();
        return config;
    }

    /**
     * 页面的创建与启动交给各广告源（平台 SDK 在首个页面上申请权限等）。
     */
    private static class AdSourceCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The loaders are fetched from the manager on each event, so every source it holds at
            // that moment gets the call.
            for (AbstractLoader source : AdLoaderManager.getInstance().getLoaders()) {
                source.onActivityCreated(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            for (AbstractLoader source : AdLoaderManager.getInstance().getLoaders()) {
                source.onActivityStarted(activity);
            }
        }

        /**
         * The other lifecycle events are not forwarded.
         */
        @Override
        public void onActivityResumed(Activity activity) {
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

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
