/*
 * Builds and shows native ad loaders for ad slots. createAdLoader fills in a default view factory
 * when the slot config has none, then wraps the config in a new NativeAdPresenter. loadAd also
 * attaches the callback. showAd puts the slot's container into the activity's content view and
 * binds the presenter to the activity.
 */
package com.syvetor.basis.componentprovider

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.AdCallback3
import unnamed.AdConfigManager2
import unnamed.AdLoaderPool2
import unnamed.AdPresenter
import unnamed.AdSlotConfig
import unnamed.AdViewFactory
import unnamed.AdViewFactory2
import unnamed.NativeAdPresenter

/**
 * 应用的广告能力（ComponentManager.getAdProvider()）：为广告位创建加载器（NativeAdPresenter，经 SDK 的
 * AdController3 加载与展示），原生广告的视图由广告位自己的视图工厂创建，没有时用 SDK 的样式（AdViewFactory2）。
 */
class AdProvider {

    /** 为广告位创建加载器（尚未开始加载）。 */
    fun createAdLoader(config: AdSlotConfig): AdPresenter {
        // This writes into the caller's config object; a factory that is already set is kept.
        if (config.listener == null) {
            config.listener = AdViewFactory { type, context, parent, ad ->
                AdViewFactory2.createAdView(type, context, parent, ad)
            }
        }
        return NativeAdPresenter(config)
    }

    /** 为广告位创建加载器并设置事件回调（开始加载由调用方决定）。 */
    fun loadAd(config: AdSlotConfig, callback: AdCallback3?): AdPresenter =
        createAdLoader(config).also { it.attachListener(callback) }

    /** 把广告展示在页面中：广告位的容器按它的位置与大小放进页面，广告渲染到容器里。 */
    fun showAd(activity: Activity, presenter: AdPresenter) {
        val slot = presenter.delegate
        val container = slot.container
        // A container that already has a parent is left where it is. The size and margins come
        // from the container's current width, height, left and top.
        if (container != null && container.parent == null) {
            val params = FrameLayout.LayoutParams(container.width, container.height)
            params.leftMargin = container.left
            params.topMargin = container.top
            activity.findViewById<ViewGroup>(android.R.id.content)?.addView(container, params)
        }
        // This runs even when the container was not added, including when the content view is not
        // found.
        presenter.bindActivity(activity, slot)
    }

    /** 该广告（广告 id）在 SDK 的共享缓存池中是否还有可以展示的广告。 */
    fun isAdAvailable(adId: String?): Boolean =
        adId != null && AdLoaderPool2.getConfig().hasLoader(adId, null, null)

    /** 广告位是否在服务端下发的过滤名单中（不加载、不展示）。 */
    fun isBlocked(position: String?): Boolean = AdConfigManager2.getInstance().isInFilterList(position)

    /** 广告位没有可展示的广告时，展示失败回调带的错误码（AdPositionLoader 展示时给出）。 */
    fun getNoAdCode(): Int = NO_AD_CODE

    companion object {
        private const val NO_AD_CODE = 701
    }
}
