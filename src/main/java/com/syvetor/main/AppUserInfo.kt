/*
 * Supplies the ad and session layer with a read-only set of app, build, channel and device values
 * through the AdSettings interface, all taken from the wrapped Application. Every getter works out
 * its value on each call. Package values come from a fresh PackageManager lookup, device values
 * from Build and the display metrics, and channel from ConfigKeys. The remaining getters return
 * null, 0 or a constant. The only state kept is the Application itself.
 */
package com.syvetor.main

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Build
import com.alibaba.fastjson.annotation.JSONField
import unnamed.AdSettings
import unnamed.AppUtils3
import unnamed.ConfigKeys

/**
 * 应用交给 UserSession 的用户信息：应用本身、版本、渠道与设备的信息；
 * 服务端下发的字段（令牌、用户 id、签名…）在登录之前为空。
 */
class AppUserInfo(private val app: Application) : AdSettings {

    /**
     * Looks up this app's own package with no extra flags on every call. Each of getAppVer,
     * getVerCode and getVerName therefore makes its own PackageManager query and reflects the
     * package as currently installed.
     */
    private fun packageInfo(): PackageInfo = app.packageManager.getPackageInfo(app.packageName, 0)

    /**
     * Keeps the Application out of fastjson output, so serializing this object writes only the
     * string and number values and does not walk the Application's getters.
     */
    @JSONField(serialize = false)
    override fun getApplication(): Application = app
    /**
     * Takes the first entry of the array that AppUtils3.getDeviceIds returns for this app.
     */
    override fun getUuid(): String? = AppUtils3.getDeviceIds(app)[0]
    override fun getAesSecretKey(): String? = AES_SECRET_KEY
    override fun getAppVer(): String? = packageInfo().versionName
    override fun getInThirdStoreIfAgree(): String? = null
    override fun getProductId(): String? = null
    /**
     * The reported channel and the installed channel both read ConfigKeys.channel, so in this
     * class the two always match.
     */
    override fun getChannel(): String? = ConfigKeys.channel
    override fun getSubCh(): String? = null
    override fun getLastConfigTime(): Long = 0
    override fun getDomain(): String? = null
    override fun getInstallReferrer(): String? = null
    override fun getInstalledChannel(): String? = ConfigKeys.channel
    override fun getUid(): String? = null
    override fun getSua(): String? = null
    override fun getToken(): String? = null
    override fun getCtt(): String? = null
    override fun getOaId(): String? = null
    override fun getGaId(): String? = null
    override fun getAgent(): String? = null
    override fun getProxy(): String? = null
    override fun getSign(): String? = null
    override fun getAd(): String? = null
    override fun getAdFloatBall(): String? = null
    override fun getSig(): String? = null
    override fun getGKey(): String? = null
    override fun getDt(): String? = null
    override fun getFLock(): String? = null
    override fun getFLock2(): String? = null
    override fun getHttpCDe(): String? = null
    override fun getTriple(): String? = null
    override fun getSharedPre(): String? = null
    override fun getFileName01(): String? = null
    override fun getFileName02(): String? = null
    override fun getUpdateId(): Int = 0
    override fun getAliId(): String? = null
    override fun getBdId(): String? = null
    override fun getOpId(): String? = null
    override fun getVoId(): String? = null
    override fun getHwId(): String? = null
    override fun getMzId(): String? = null
    override fun getUpdatePath(): String? = null
    override fun getVendorA(): String? = null
    override fun getVendorB(): String? = null
    override fun getVendorC(): String? = null
    override fun getEntryA(): String? = null
    override fun getEntryB(): String? = null
    /**
     * Boxed to Float? to fit the interface, but it is never null here because
     * displayMetrics.density is a primitive float.
     */
    override fun getDensity(): Float? = app.resources.displayMetrics.density
    override fun getManufacturer(): String? = Build.MANUFACTURER
    override fun getSdkInt(): Int = Build.VERSION.SDK_INT
    override fun getVerCode(): Int = packageInfo().versionCode
    override fun getVerName(): String? = packageInfo().versionName
    override fun getBrandName(): String? = Build.BRAND
    override fun getAkProductId(): String? = null
    override fun getBdAnalysis(): Int = 0
    override fun getAmStat(): String? = null
    override fun getSortId(): String? = null
    override fun getWg(): String? = null
    override fun getWgV(): String? = null
    override fun getCth(): String? = null
    override fun getCu(): String? = null
    override fun getHkey(): String? = null
    override fun getOk1(): String? = null
    override fun getOk2(): String? = null
    override fun getBdName(): String? = null
    override fun getBdJpId(): String? = null
    override fun getBdABrowse(): String? = null

    companion object {
        /** 与服务端约定的数据加密密钥（16 位）。 */
        private const val AES_SECRET_KEY = "syvetor-answer16"
    }
}
