/*
 * Wraps a single AdController3 as an AdPresenter for one ad slot, configured from the AdSlotConfig
 * passed in. Loading and showing are deferred through TaskGate, keyed by the slot title, to
 * companion helpers. Each helper first asks the component ad provider whether the title is
 * blocked, then asks PlacementConfigManager. Either check can end the flow with an event posted on
 * the main thread. Otherwise the work goes on to the controller. Before displaying, attaching or
 * binding, a reward-video ad turns off the shared TaskGate flag.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.yao.guang.adcore.global.AdSourceType

internal class NativeAdPresenter(
    config: AdSlotConfig,
) : AdPresenter(config) {
    /**
     * Built once, at construction, from the constructor's config. It gets the config context, a
     * TokenHolder for the title, a callback carrying container, view factory and ready state, and
     * an AdListenerBridge tied to this presenter. The lifecycle overrides below all act on this
     * controller.
     */
    private val adController =
        AdController3(
            config.context,
            TokenHolder(config.title),
            AdCallback2().apply {
                config.container?.let { setContainer(it) }
                // The view factory is set only when the config has a listener. Without one,
                // setConfig is never called on this callback.
                config.listener?.let { listener ->
                    setConfig { index, context, viewGroup, ad ->
                        createAdView(listener, index, context, viewGroup, ad)
                    }
                }
                // Any Throwable from setReady is swallowed, so a failure here does not stop the
                // presenter from being constructed.
                try {
                    setReady(config.loaded)
                } catch (_: Throwable) {}
            },
            AdListenerBridge(config, this),
        )

    /**
     * Builds a fresh AdInfo2 on each call. The shared TaskGate is disabled only when the mapped
     * source type is REWARD_VIDEO; a null or any other type leaves the gate as it was.
     */
    internal fun disableRewardGate() {
        val sourceType = getAdInfo().sourceType
        if (sourceType != null && sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            TaskGate.getInstance().isEnabled = false
        }
    }

    /**
     * Sets the shared TaskGate back to enabled under exactly the same REWARD_VIDEO condition used
     * by disableRewardGate.
     */
    internal fun enableRewardGate() {
        val sourceType = getAdInfo().sourceType
        if (sourceType != null && sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            TaskGate.getInstance().isEnabled = true
        }
    }

    override fun release() {
        adController.resume()
    }

    /**
     * A controller with no loader yet counts as not ready, because the null result is compared
     * with true.
     */
    override fun isReady(): Boolean = adController.adLoader?.isReady() == true

    /**
     * Returns a new AdInfo2 on every call. Its fields stay at their defaults when the controller
     * has no loader or no adInfo.
     */
    override fun getAdInfo(): AdInfo2 =
        AdInfo2().apply {
            adController.adLoader?.let {
                name = it.getSource()?.name
                price = it.getPrice()
                adId = it.getAdId()
                placementId = it.getPlacementId()
            }
            // sourceName is assigned before the type mapping runs. So if the source type matches
            // none of the listed cases, return@let exits with sourceName set but sourceType left
            // at its default.
            adController.adInfo?.let { adInfo ->
                sourceName = adInfo.label
                sourceType =
                    when (adInfo.sourceType) {
                        AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                        AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                        AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                        AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                        AdSourceType.FEED -> AInfoAdSourceType.FEED
                        AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                        AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                        AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                        AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                        else -> return@let
                    }
            }
        }

    override fun onPause() {
        adController.pause()
    }

    override fun onResume() {
        adController.refresh()
    }

    /**
     * Nothing loads directly here. prepareLoad is queued on TaskGate under the slot title and runs
     * only when the gate runs it.
     */
    override fun loadAd() {
        TaskGate.getInstance().runWhenReady(delegate.title) { prepareLoad(this) }
    }

    override fun showAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + delegate.title +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The reward gate check happens before the controller displays, so for reward-video ads
        // the flag is already off when display begins.
        disableRewardGate()
        adController.display(activity)
    }

    override fun start() {
        adController.destroy()
    }

    /**
     * Takes the same TaskGate path as loadAd, but ends in prepareShow, which calls the
     * controller's loadAd.
     */
    override fun onStop() {
        TaskGate.getInstance().runWhenReady(delegate.title) { prepareShow(this) }
    }

    override fun attachActivity(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + delegate.title +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Applies the same gate rule as showAd before handing the activity to the controller.
        disableRewardGate()
        adController.attachActivity(activity)
    }

    /**
     * Uses the config passed to this call, not the constructor's config. It builds a fresh
     * callback whose views come from createAdLayout, then passes that callback with the activity
     * to loadWithConfig.
     */
    override fun bindActivity(
        activity: Activity?,
        config: AdSlotConfig,
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + delegate.title +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        disableRewardGate()
        val adCallback =
            AdCallback2().apply {
                config.container?.let { setContainer(it) }
                config.listener?.let { listener ->
                    setConfig { index, context, viewGroup, ad ->
                        createAdLayout(listener, index, context, viewGroup, ad)
                    }
                }
                try {
                    setReady(config.loaded)
                } catch (_: Throwable) {}
            }
        adController.loadWithConfig(activity, adCallback)
    }

    companion object {
        /**
         * Forwards directly to the listener's create. The NativeAdLayout it returns is whatever
         * the factory builds for that index and ad.
         */
        private fun createAdView(
            listener: AdViewFactory,
            index: Int,
            context: Context,
            viewGroup: ViewGroup,
            ad: NativeAdBase<*>,
        ): NativeAdLayout {
            return listener.create(index, context, viewGroup, ad)
        }

        private fun createAdLayout(
            listener: AdViewFactory,
            index: Int,
            context: Context,
            viewGroup: ViewGroup,
            ad: NativeAdBase<*>,
        ): NativeAdLayout {
            return listener.create(index, context, viewGroup, ad)
        }

        /**
         * The checks run in a fixed order. If the title is blocked, notifyLoadReady is posted to
         * the main thread and the method returns. If it is not blocked but canShowAd is true,
         * notifyLoadFallback is posted and the method returns. Only when both return false does
         * preloadAd run.
         */
        private fun prepareLoad(scene: NativeAdPresenter) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scene.delegate.title
            if (ComponentManager
                    .getInstance()
                    .getAdProvider()
                    .isBlocked(scene.delegate.title)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scene.delegate.title
                TaskExecutor.runOnMain { notifyLoadReady(scene) }
                return
            }
            if (PlacementConfigManager.getInstance().canShowAd(scene.delegate.title)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scene.delegate.title
                TaskExecutor.runOnMain { notifyLoadFallback(scene) }
                return
            }
            scene.adController.preloadAd()
        }

        /**
         * Has the same structure as prepareLoad, using the show notifications. Only when both
         * checks return false does it call the controller's loadAd.
         */
        private fun prepareShow(scene: NativeAdPresenter) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scene.delegate.title
            if (ComponentManager
                    .getInstance()
                    .getAdProvider()
                    .isBlocked(scene.delegate.title)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scene.delegate.title
                TaskExecutor.runOnMain { notifyShowReady(scene) }
                return
            }
            if (PlacementConfigManager.getInstance().canShowAd(scene.delegate.title)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val detail = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scene.delegate.title
                TaskExecutor.runOnMain { notifyShowFallback(scene) }
                return
            }
            scene.adController.loadAd()
        }

        /**
         * Passes the string from StringDecoder.decode to the slot callback's onEvent. A null
         * callback makes this call do nothing.
         */
        private fun notifyLoadReady(scene: NativeAdPresenter) {
            scene.delegate.callback?.onEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }

        /**
         * Follows the same null-callback rule. It is reached when the title is not blocked and
         * canShowAd returns true during a load.
         */
        private fun notifyLoadFallback(scene: NativeAdPresenter) {
            scene.delegate.callback?.onEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }

        /**
         * Reached when the provider reports the title as blocked during prepareShow.
         */
        private fun notifyShowReady(scene: NativeAdPresenter) {
            scene.delegate.callback?.onEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }

        /**
         * Reached when the title is not blocked and canShowAd returns true during prepareShow.
         */
        private fun notifyShowFallback(scene: NativeAdPresenter) {
            scene.delegate.callback?.onEvent(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }
    }
}
