/*
 * Keeps one process-wide channel string, cached in memory and persisted in an MMKV store under
 * storeName and storeKey, and opens a fixed ARouter route that carries routePath. loadValue reads
 * the store only while the in-memory copy is empty. saveValue writes both copies but ignores empty
 * input, so an empty channel never overwrites a stored one. addListener fills the value from the
 * app provider's channel when nothing is stored yet, then calls the given callback once with the
 * current value.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor is private, so the only instance is the one reached through getInstance.
 */
class AccountSession private constructor() {
    companion object { 
        
        @JvmField
        val storeName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val storeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        @JvmStatic
        fun getInstance(): AccountSession {
            return SingletonHolder.instance
        }
    }
    /**
     * The holder's instance is created on first access to the object, which makes the singleton
     * lazy.
     */
    object SingletonHolder {
        val instance: AccountSession = AccountSession()
    }
    
    private var cachedValue = ""
    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    val initialized = AtomicBoolean(false)
    var routePath: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private fun loadCurrentChannel(): String = ComponentManager.getInstance().getAppProvider().getChannel() ?: ""
    
    /**
     * 值为空时先从组件读取并保存，然后用当前值回调监听器
     */
    fun addListener(listener: (String) -> Unit) {
        if (loadValue().isEmpty()) {
            val cachedValue = ComponentManager.getInstance().getAppProvider().getChannel()
            saveValue(cachedValue ?: "")
        }
        // Reads again after the possible save, so the callback sees the provider's channel. If the
        // provider returned null or empty, nothing is saved and the callback receives an empty
        // string.
        listener(loadValue())
    }
    
    /**
     * 移除监听器
     */
    fun removeListener(listener: (String) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * The route and most extras are fixed; only the last string extra carries routePath.
     */
    fun navigate() {
        //当前路由大于0代表需要进行跳转
        if (routePath.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routePath)
                .navigation()
        }
    }

    fun saveValue(channel: String) {
        // Dropping empty input keeps a blank provider result from erasing a stored channel.
        if (channel.isNotEmpty()) {
            cachedValue = channel
            KeyValueStorage.getMmkv(storeName).encode(storeKey, channel)
        }
    }
    
    fun loadValue(): String {
        // An empty cache is treated as not yet read, so a stored empty value causes a store read
        // on every call.
        if (cachedValue.isEmpty()) {
            cachedValue = KeyValueStorage.getMmkv(storeName).decodeString(storeKey, "") ?: ""
        }
        return cachedValue
    }
}
