package com.syvetor.basis.componentprovider

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import unnamed.Base64Coder
import unnamed.UserSession

/**
 * 组件服务的入口：各模块的能力从这里取得，每个能力交给本项目中做这件事的类。
 */
class ComponentManager private constructor() {

    /** 设备标识：匿名设备标识（由加载它的模块写入）与标识的加密。 */
    class DeviceIdProvider {
        @Volatile
        var mdidInfo: MdidInfoBean? = null

        fun encrypt(id: String): String = Base64Coder.encrypt(id)
    }

    /** 用户：应用启动时交给 UserSession 的用户信息。 */
    class UserProvider {
        fun getUdid(): String? = UserSession.getInstance().userInfo?.uuid

        fun getUserId(): String? = UserSession.getInstance().userInfo?.uid
    }

    /** 配置：调试时可覆盖的功能开关，为空时用存储的值。 */
    class ConfigProvider {
        @Volatile
        var featureOverride: Boolean? = null
    }

    val deviceIdProvider = DeviceIdProvider()
    val userProvider = UserProvider()
    val configProvider = ConfigProvider()

    companion object {
        private val INSTANCE = ComponentManager()

        fun getInstance(): ComponentManager = INSTANCE
    }
}
