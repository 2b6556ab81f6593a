/*
 * Contract the main activity uses to reach the business module through ARouter at PATH. It has
 * methods for the main activity's lifecycle (launch, created, resumed, paused, new intent,
 * activity results, destroyed) and for app foreground. It also hands out pages, flags and
 * listeners. As an ARouter IProvider, it inherits init(Context), which ARouter calls once when it
 * first creates the service. Pages come back two ways: loadAnswerFragment delivers through
 * FragmentCallback, while getGameFragment returns one directly.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.yao.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.ConfigState;
import unnamed.GameConfig;
import unnamed.JsonCallback2;
import unnamed.ServiceExtras;
import unnamed.StateListener2;
import unnamed.StoreCallback;

/**
 * 主业务服务（ARouter 路径 {@link #PATH}）：宿主的主页面经它调用业务模块（答题）的启动、页面与权限等钩子。
 */
public interface IMainBusinessService extends IProvider {

    /** 服务的路由路径 */
    String PATH = "/main_business/service/main";

    /**
     * 业务页面创建完成的回调
     */
    interface FragmentCallback {
        void onFragmentCreated(LayoutBaseFragment fragment);
    }

    /** 应用启动（主页面创建时） */
    void onAppLaunch(Activity activity);

    boolean isAuditMode();

    /** 服务端下发的用户分组配置 */
    void applyUserGroupConfig(JSONObject json);

    ServiceExtras getServiceExtras();

    /** 进入沉浸模式（隐藏状态栏） */
    void enterImmersiveMode(Activity activity);

    /** 退出沉浸模式（显示透明状态栏） */
    void exitImmersiveMode(Activity activity);

    void onMainActivityCreated(Activity activity, Bundle savedState);

    void onMainActivityResumed(Activity activity);

    void onMainActivityPaused(Activity activity);

    void onHomeCreated();

    String getChannelTag();

    void onConfigReceived(JSONObject json);

    /**
     * The return type is boxed, so unlike the boolean methods it can also give null; callers must
     * check before unboxing.
     */
    Boolean getCachedResult();

    /** 是否为校验通过的正式包 */
    boolean isVerifiedBuild();

    boolean isInBackground();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean isRewardEnabled();

    /** 是否为答题模块 */
    boolean isAnswerModule();

    /**
     * 加载答题页，创建后经 callback 交给宿主显示
     */
    void loadAnswerFragment(Activity activity, GameConfig config, FragmentCallback callback);

    void onAppForeground();

    /**
     * 答题前的权限检查，结果经 callback 通知
     */
    void checkAnswerPermission(StoreCallback callback);

    JsonCallback2 getJsonCallback();

    /**
     * Also boxed, so it may be null.
     */
    Boolean getSwitchState();

    void onExtraDataReceived(JSONObject json);

    boolean handleScheme(String value);

    StateListener2<Boolean> getStateListener();

    void markTaskCompleted();

    void resetTaskState();

    LayoutBaseFragment getGameFragment(GameConfig config);

    boolean isFirstLaunch();

    boolean isGuideShowing();

    void onNewIntent(Activity activity, Intent intent);

    void setConfigState(ConfigState config);

    void onWebActivityResult(int requestCode, int resultCode, Intent data);

    /** 调试面板中业务模块的一组 */
    DebugModel getDebugModel();

    void setFeatureEnabled(boolean enabled);

    void runWithActivity(Activity activity, Runnable runnable);

    /**
     * Takes one Runnable for each outcome instead of returning a result.
     */
    void showExitDialog(Activity activity, Runnable onSuccess, Runnable onFailure);

    void onMainDestroyed();
}
