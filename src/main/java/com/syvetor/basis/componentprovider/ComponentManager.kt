/*
 * Gives the app's modules one shared set of capability objects. The single manager is created
 * eagerly in the companion and builds each nested provider once, so every getter returns the same
 * object on each call. The state the providers hold (device id, feature override, splash flags) is
 * volatile, so a write on one thread is seen on others. Most providers only forward to registry,
 * session or SDK singletons that App sets up at startup.
 */
package com.syvetor.basis.componentprovider

import android.content.Context
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import org.json.JSONObject
import unnamed.ApkChannelReader
import unnamed.AppUtils3
import unnamed.Base64Coder
import unnamed.ComponentRegistry
import unnamed.OaidLoader
import unnamed.TaskGate
import unnamed.UserAdConfig
import unnamed.UserService
import unnamed.UserSession
import com.syvetor.basis.componentprovider.push.IPushService

/**
 * 组件服务的入口：各模块的能力从这里取得，每个能力交给本项目中做这件事的类。
 */
class ComponentManager private constructor() {

    /** 设备标识：匿名设备标识（由加载它的模块写入）与标识的加密。 */
    class DeviceIdProvider {
        /**
         * Stays null until OaidLoader reports success; an error leaves it unchanged.
         */
        @Volatile
        var mdidInfo: MdidInfoBean? = null

        fun encrypt(id: String): String = Base64Coder.encrypt(id)

        /** 开始读取匿名设备标识（OaidLoader），读到后写入 mdidInfo。 */
        fun prepare() = OaidLoader(object : OaidLoader.Callback2 {
            override fun onError(code: Int) {}

            override fun onSuccess(oaid: String) {
                // Each success stores a new bean with only oaid set, so cdid stays null.
                mdidInfo = MdidInfoBean().apply { this.oaid = oaid }
            }
        }).init(AppUtils3.getApplication(), "")
    }

    /** 用户：应用启动时交给 UserSession 的用户信息。 */
    class UserProvider {
        /**
         * Reads the user info that App gives UserSession at startup; each of these getters returns
         * null while that info is null.
         */
        fun getUdid(): String? = UserSession.getInstance().userInfo?.uuid

        fun getUserId(): String? = UserSession.getInstance().userInfo?.uid

        fun getBaId(): String? = UserSession.getInstance().userInfo?.bdId

        /** 广告位配置要用的用户信息：激活时刻为用户服务中用户的创建时刻。 */
        fun getUserInfo(): UserAdConfig? = ComponentRegistry.get(UserService::class.java)?.userInfo?.let {
            // Null when the UserService lookup or its userInfo is null; otherwise only
            // activateTime is filled, copied from ctime.
            UserAdConfig().apply { activateTime = it.ctime }
        }

        /** 清掉 SDK 中当前用户的信息。 */
        fun clearUserData() = ComponentRegistry.get(UserService::class.java)?.setUserInfo(null)
    }

    /** 配置：调试时可覆盖的功能开关，为空时用存储的值；签名校验不可覆盖（恒为空，总按签名比对）。 */
    class ConfigProvider {
        @Volatile
        var featureOverride: Boolean? = null

        val verifyOverride: Boolean? = null
    }

    /** 应用：安装包的渠道与数据类型（本应用只有一种，0）。 */
    class AppProvider {
        fun getChannel(): String? = ApkChannelReader.getChannel(AppUtils3.getApplication())

        fun getDataType(): Int = 0
    }

    /** 启动：初始化登记在 ComponentRegistry 中的组件。 */
    class StartupComponent {
        fun initialize() = ComponentRegistry.initAll(AppUtils3.getApplication())
    }

    /** 事件：交给神策统计上报。 */
    class EventProvider {
        /**
         * The payload is passed on as given, null included.
         */
        fun reportEvent(eventName: String, payload: JSONObject?) =
            SensorsDataAPI.sharedInstance().track(eventName, payload)
    }

    /** 初始化：SDK 初始化完成（TaskGate 中启动时登记的键都已注销）后执行。 */
    class InitProvider {
        /**
         * The action is not run here; it is handed to TaskGate under AWAIT_KEY.
         */
        fun awaitInit(context: Context, action: Runnable) = TaskGate.getInstance().runWhenReady(AWAIT_KEY, action)

        private companion object {
            const val AWAIT_KEY = "await_init"
        }
    }

    /** 热启动开屏：是否关闭（由宿主设置），应用在前台还是后台（由页面生命周期告知）。 */
    class SplashProvider {
        /**
         * Set only from outside; isSplashDisabled reads this same field.
         */
        @Volatile
        var splashDisabled = false

        @Volatile
        var inBackground = false
            /**
             * Only onAppForeground and onAppBackground change it.
             */
            private set

        fun isSplashDisabled(): Boolean = splashDisabled

        fun onAppForeground() {
            inBackground = false
        }

        fun onAppBackground() {
            inBackground = true
        }
    }

    /** 页面：广告页（热启动开屏路由 /main/splash 指向的页面，盖在当前页面上，不入页面栈）。 */
    class PageProvider {
        fun getAdActivityName(): String? = try {
            // completion fills destination from ARouter's route table. It throws
            // NoRouteFoundException when /main/splash is not registered, and that case gives null.
            // Otherwise the result is the activity's binary class name.
            ARouter.getInstance().build("/main/splash").also { LogisticsCenter.completion(it) }.destination?.name
        } catch (e: NoRouteFoundException) {
            null
        }
    }

    /**
     * Each provider is built once with the manager and held for the manager's lifetime.
     */
    private val initProvider = InitProvider()
    private val splashProvider = SplashProvider()
    private val pageProvider = PageProvider()
    private val deviceIdProvider = DeviceIdProvider()
    private val userProvider = UserProvider()
    private val configProvider = ConfigProvider()
    private val appProvider = AppProvider()
    private val startupComponent = StartupComponent()
    private val eventProvider = EventProvider()
    private val adProvider = AdProvider()

    fun getInitProvider(): InitProvider = initProvider

    fun getSplashProvider(): SplashProvider = splashProvider

    fun getPageProvider(): PageProvider = pageProvider

    fun getDeviceIdProvider(): DeviceIdProvider = deviceIdProvider

    fun getUserProvider(): UserProvider = userProvider

    fun getConfigProvider(): ConfigProvider = configProvider

    fun getAppProvider(): AppProvider = appProvider

    fun getStartupComponent(): StartupComponent = startupComponent

    fun getEventProvider(): EventProvider = eventProvider

    /** 广告：为广告位创建加载器、展示广告（AdProvider）。 */
    fun getAdProvider(): AdProvider = adProvider

    /** 推送组件：本应用没有推送模块。 */
    fun getPushService(): IPushService? = null

    companion object {
        /**
         * Created when the class is first loaded; getInstance always returns this one object.
         */
        private val INSTANCE = ComponentManager()

        fun getInstance(): ComponentManager = INSTANCE
    }
}
