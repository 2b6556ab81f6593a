package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleTracker2 {
    private static final ActivityLifecycleTracker2 instance = InstanceHolder.getSharedInstance();
    private int activeCount;
    private long startTime = System.currentTimeMillis();
    private long stopTime = -1;
    private static final List<String> blockedActivityNames = new ArrayList();
    private Runnable pendingRunnable = () -> {
    };
    private int retryCount = 0;
    private Runnable retryRunnable = () -> {
        scheduleRetry();
    };

    public void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                        String activityName = activity.getLocalClassName();
                        if (activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                || activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            String newAdClassName = ComponentManager.Companion.getInstance().getPageProvider().getAdActivityName();
                            if (TextUtils.equals(newAdClassName, activityName)) {
                                // 该页面本身不入栈
                                return;
                            }
                            ActivityStack.getInstance().pushActivity(activity);
                        }
                        if (activity instanceof MainActivity) {
                            stopTime = -1;
                            if (!AppPrefs.getInstance().isSwitchOff()) {
                                ColdStartHandler.getInstance().handleColdStart();
                            }
                        }
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        ActivityStack.getInstance().removeActivity(activity);
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        ActivityStack.getInstance().setCurrentActivity(activity);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                        // 记录已启动页面的数量
                        activeCount++;
                        if (activeCount == 1) {
                            UsageTimer.getInstance().onAdClick();
                            // 应用回到前台
                            startTime = System.currentTimeMillis();
                            if (stopTime != -1) {
                                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldSkipActivity(activity);
                                // 被拦截的页面不做跳转
                                if (!shouldSkipActivity(activity)) {
                                    long c = AppPrefs.getInstance().getCachedInt() * 1000L;
                                    if (c < 0) {
                                        c = ConfigKeys.DEFAULT_FOREGROUND_INTERVAL_MS;
                                    }
                                    if (startTime - stopTime > c) {
                                        if (AppPrefs.getInstance().isSwitchOn()) {
                                            if (AppPrefs.getInstance().isSwitchOff()) {
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                if (!ComponentManager.Companion.getInstance().getSplashProvider().isSplashDisabled()) {
                                                    ARouter.getInstance().build("/main/splash")
                                                            .withTransition(0, 0).navigation(activity);
                                                }
                                            }
                                        }
                                    }
                                }
                                stopTime = -1;
                            }
                            TaskExecutor.cancelOnMain(pendingRunnable);
                            TaskExecutor.cancel(retryRunnable);
                            if (!shouldSkipActivity(activity)) {
                                ComponentManager.Companion.getInstance().getSplashProvider().onAppForeground();
                            }
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                        activeCount--;
                        if (activeCount == 0) {
                            UsageTimer.getInstance().onAdShow();
                            // App 已经完全退出到了后台
                            stopTime = System.currentTimeMillis();

                            SharedPrefsStore spStore = SharedPrefsStore.getInstance(AppUtils3.getApplication());
                            boolean scanFlag = spStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

                            int interval = spStore.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + scanFlag + interval;
                            if (!scanFlag && !AppPrefs.getInstance().isFeatureEnabled()) {
                                if (interval > 0) {
                                    TaskExecutor.postDelayedOnMain(pendingRunnable, interval * 1000);
                                    // 10s 后尝试重新调度
                                    TaskExecutor.postDelayed(retryRunnable, 10000L);
                                }
                            }
                            ComponentManager.Companion.getInstance().getSplashProvider().onAppBackground();
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {

                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                    }
                }
        );
    }

    private ActivityLifecycleTracker2() {
    }

    public static ActivityLifecycleTracker2 getInstance() {
        return instance;
    }

    private boolean shouldSkipActivity(Activity activity) {
        if (blockedActivityNames.contains(activity.getLocalClassName())) {
            return true;
        }
        if (activity.getClass().getName().contains(ConfigKeys.SKIP_CHECK_CLASS_KEYWORD)) {
            try {
                Class redeem = Class.forName(ConfigKeys.SKIP_CHECK_CLASS_NAME);
                Method m = redeem.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                Object ret = m.invoke(null, activity);
                return (boolean) ret;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        return false;
    }

    private void scheduleRetry() {
        retryCount += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount;
        TaskExecutor.postDelayed(retryRunnable, 10000L);
    }

    public static class InstanceHolder {
        private static final ActivityLifecycleTracker2 sharedInstance = new ActivityLifecycleTracker2();

        private InstanceHolder() {

        }

        public static ActivityLifecycleTracker2 getSharedInstance() {
            return sharedInstance;
        }
    }

    static {
        // 回到前台时不做跳转的页面
        blockedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
