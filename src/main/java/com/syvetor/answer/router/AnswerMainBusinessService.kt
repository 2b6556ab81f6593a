/*
 * Registered with ARouter as the answer module's main business service, it implements the host's
 * service hooks, most of which are empty or return fixed values. The working paths are launch
 * bookkeeping that clears BooleanCache on repeat visits, and copying user-group settings into
 * UserGroupTestManager. It also shows or hides the status bar, maps the permission check onto
 * StoreCallback methods, and builds the answer fragment through ARouter with a URL chosen by
 * eligibility and debug settings. A private task flag is set by markTaskCompleted and cleared by
 * resetTaskState.
 */
package com.syvetor.answer.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.debug.AnswerDebug
import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import com.syvetor.answer.util.UserGroupTestManager
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.yao.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AppPrefs
import unnamed.BooleanCache
import unnamed.ConfigKeys
import unnamed.ConfigState
import unnamed.DailyUsageStore
import unnamed.FeatureFlags2
import unnamed.GameConfig
import unnamed.HashUtil
import unnamed.ActivityWindowHelper
import unnamed.AppUtils3
import unnamed.JsonCallback2
import unnamed.StateListener2
import unnamed.StoreCallback
import unnamed.ServiceExtras
import unnamed.StringDecoder

/**
 * 答题模块的主业务服务，通过ARouter注册
 */
@Route(path = "/main_business/service/main")
class AnswerMainBusinessService: SensorMainBusinessService() {

    /**
     * The record is read before recordVisit runs, so the check only sees visits stored before this
     * launch. With no record or zero visits the cache keeps its value, and swapping the two calls
     * would let this launch count itself.
     */
    override fun onAppLaunch(activity: Activity?) {
        val saveDailyUsageRecord = DailyUsageStore.loadRecord()
        // 已有当日记录且访问次数大于0时，标记缓存为假值
        if (saveDailyUsageRecord != null && saveDailyUsageRecord.visitsToday > 0) {
            //重置咕哒答题缓存值
            BooleanCache.cachedValue = false
        }
        //记录启动
        DailyUsageStore.recordVisit()
    }

    override fun isAuditMode(): Boolean {
        return false
    }

    override fun applyUserGroupConfig(json: JSONObject?) {
        // Returns early when json is null or holds no userGroupConfig object, leaving the current
        // groups as they are; inside the object, a missing key sets that group to an empty string.
        val jsonData = json?.optJSONObject("userGroupConfig") ?: return
        UserGroupTestManager.instance.primaryGroup = jsonData.optString("primaryGroup", "")
        UserGroupTestManager.instance.tertiaryGroup = jsonData.optString("tertiaryGroup", "")
        UserGroupTestManager.instance.secondaryGroup = jsonData.optString("secondaryGroup", "")
    }

    override fun getServiceExtras(): ServiceExtras? {
        return null
    }

    /**
     * Shows the status bar and makes it transparent, undoing enterImmersiveMode, which sets up the
     * window and then hides the status bar.
     */
    override fun exitImmersiveMode(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun onMainActivityPaused(activity: Activity?) {
    }

    override fun onHomeCreated() {
    }

    override fun getChannelTag(): String {
        return ""
    }

    override fun onMainActivityCreated(activity: Activity?, savedState: Bundle?) {
    }

    override fun enterImmersiveMode(activity: Activity) {
        ActivityWindowHelper.setupWindow(activity)
        BarUtils.setStatusBarVisibility(activity, false)
    }

    override fun onMainActivityResumed(activity: Activity?) {
    }

    override fun onConfigReceived(json: JSONObject?) {
    }

    override fun getCachedResult(): Boolean? {
        return null
    }

    /**
     * Returns true only when all three hold: the stored flag is set, the route prefix starts with
     * one decoded string, and a second decoded string equals the hash computed for the
     * application. Any miss yields false, and the decoding is skipped once the flag check fails.
     */
    override fun isVerifiedBuild(): Boolean {
        val usedWithKilled = AppPrefs.getInstance().isStoredFlagSet()
        if (usedWithKilled && ConfigKeys.routePrefix.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == HashUtil.hash(AppUtils3.getApplication())
        ) {
            return true
        }
        return false
    }

    override fun isInBackground(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun isRewardEnabled(): Boolean {
        return false
    }

    override fun isAnswerModule(): Boolean {
        return true
    }

    /**
     * Eligible users get config.gamePageUrl, others get config.pageUrlHead, and a null config or
     * missing value gives an empty URL. The callback fires only when navigation returns a
     * LayoutBaseFragment; otherwise it is never called.
     */
    override fun loadAnswerFragment(activity: Activity?, config: GameConfig?, callback: IMainBusinessService.FragmentCallback?) {
        if (AppPrefs.getInstance().isEligibleForPrompt()) {
            val gameUrl = config?.gamePageUrl ?: ""
            var loadUrl = gameUrl

            // 调试模式下优先使用调试配置的答题页地址
            if (FeatureFlags2.isVerboseMode()) {
                val debugUrl = AnswerDebug.getAnswerWebUrl()
                if (debugUrl.isNotEmpty()) {
                    loadUrl = debugUrl
                }
            }

            // navigation() without a context instantiates the routed fragment and passes the URL
            // and isAnswerPage flag as its arguments.
            val target = ARouter.getInstance().build("/Answer/AnswerMainFragment").apply {
                withString("url", loadUrl)
                withBoolean("isAnswerPage", true)
            }.navigation()
            if (target is LayoutBaseFragment) {
                callback?.onFragmentCreated(target)
            }
        } else {
            val loadUrl = config?.pageUrlHead ?: ""
            val target = ARouter.getInstance().build("/Answer/AnswerMainFragment").apply {
                withString("url", loadUrl)
                withBoolean("isAnswerPage", true)
            }.navigation()
            if (target is LayoutBaseFragment) {
                callback?.onFragmentCreated(target)
            }

        }

    }

    override fun onAppForeground() {
    }

    /**
     * When permission is still needed, onFailure fires at once, before the request, and the
     * request's outcome later calls onComplete on grant or onReset on rejection. When none is
     * needed, only onUpdate fires.
     */
    override fun checkAnswerPermission(callback: StoreCallback?) {
        val app = AppUtils3.getApplication()
        val isRejected = AnswerCheckPermissionActivity.needRequestPermission(app)
        if (isRejected) {
            callback?.onFailure()
            AnswerCheckPermissionActivity.requestPermission(object :
                AnswerCheckPermissionActivity.AnswerPermissionCallback {
                override fun onPermissionGranted() {
                    callback?.onComplete()
                }

                override fun onPermissionRejected() {
                    callback?.onReset()
                }
            })
        } else {
            callback?.onUpdate()
        }
    }

    override fun getJsonCallback(): JsonCallback2? {
        return null
    }

    override fun getSwitchState(): Boolean? {
        return null
    }

    override fun onExtraDataReceived(json: JSONObject?) {
    }

    override fun handleScheme(value: String?): Boolean {
        return false
    }

    override fun getStateListener(): StateListener2<Boolean>? {
        return null
    }

    /**
     * Sets the private task flag; resetTaskState runs the base reset first and then clears it.
     */
    override fun markTaskCompleted() {
        isTaskCompleted = true
    }

    override fun getGameFragment(config: GameConfig?): LayoutBaseFragment? {
        return null
    }

    override fun isFirstLaunch(): Boolean {
        return false
    }

    override fun isGuideShowing(): Boolean {
        return false
    }

    override fun onNewIntent(activity: Activity?, intent: Intent?) {
    }

    override fun init(context: Context?) {
    }

    override fun setConfigState(config: ConfigState?) {
    }

    override fun onWebActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun getDebugModel(): DebugModel? {
        return AnswerDebug.createDebugModel()
    }

    override fun setFeatureEnabled(enabled: Boolean) {
    }

    /**
     * Runs the runnable at once on the calling thread without using the activity.
     */
    override fun runWithActivity(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun showExitDialog(activity: Activity?, onSuccess: Runnable?, onFailure: Runnable?) {
    }

    override fun onMainDestroyed() {
    }

    private var isTaskCompleted = false

    override fun resetTaskState() {
        super.resetTaskState()
        isTaskCompleted = false
    }

}
