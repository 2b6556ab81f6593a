/*
 * Shows an ad inside an inflated popup sized to 77% of the screen, placed in a container the
 * caller supplies. show() attaches the page with the caller's view and builds an AdController2
 * aimed at the inner frame. Its callbacks then chain the steps: loading leads to showing on an
 * activity, showing reveals the close button, and failure or close detaches the page. The private
 * visible flag links the show and close callbacks. preload() builds a separate, unattached
 * controller.
 */
package com.syvetor.answer.a.style

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.answer.R
import unnamed.AdCallback3
import unnamed.AdController2
import unnamed.AdErrorInfo
import unnamed.AdSlotConfig
import unnamed.ViewUtils

class CPOnSPage2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val flContainer by lazy {
        findViewById<ViewGroup>(R.id.fl_container)!!
    }
    private val customView by lazy {
        findViewById<ViewGroup>(R.id.custom_view)!!
    }
    private val closeButton by lazy {
        findViewById<View>(R.id.iv_close)!!
    }

    /**
     * Holds the latest controller from show(); onAdLoaded shows whichever controller this field
     * holds when it fires.
     */
    private var ad: AdController2? = null
    /**
     * Set when the ad reports it has shown; read and cleared by onAdClosed.
     */
    private var visible = false

    init {
        inflate(context, R.layout.gz_cp_on_s_page_1, this)
        // For example, a 1080-pixel-wide screen gives 831 (831.6 truncated by toInt).
        val width = (ScreenUtils.getScreenWidth() * 0.77).toInt()
        val height = (ScreenUtils.getScreenHeight() * 0.77).toInt()
        flContainer.layoutParams.width = width
        flContainer.layoutParams.height = height
    }

    /**
     * Open so callers can subclass it; show() fills ad before load starts, so the subclass can
     * reach the controller from its callbacks.
     */
    open class AdListener : AdCallback3() {
        var ad: AdController2? = null
    }

    /**
     * Removes this page from its parent, ignoring any exception the removal raises.
     */
    private fun detachAd() {
        try {
            ViewUtils.detachFromParent(this)
        } catch (e: Exception) {
        }
    }

    fun show(container: ViewGroup, view: View?, title: String, delayTime: Long, adListener: CPOnSPage2.AdListener?) {
        // Stays hidden until onAdShowed; clicking it detaches the page and reports a close to the
        // caller.
        closeButton.visibility = View.INVISIBLE
        closeButton.setOnClickListener {
            detachAd()
            adListener?.onAdClosed()
        }
        try {
            // The page is attached only when view is non-null; otherwise the ad still loads into
            // flContainer without the page being added.
            if (view != null) {
                customView.removeAllViews()
                customView.addView(view)
                // A View may have only one parent, so the page leaves any earlier parent before
                // being added to container; flContainer is also emptied of earlier ad content.
                ViewUtils.detachFromParent(this)
                flContainer.removeAllViewsInLayout()
                container.visibility = View.VISIBLE
                container.addView(this)
            }
        } catch (e: Exception) {
        }
        val adSlotConfig = AdSlotConfig()
        adSlotConfig.context = container.context
        adSlotConfig.title = title
        adSlotConfig.container = flContainer
        val ad = AdController2(adSlotConfig)
        this.ad = ad
        ad?.setListener(object : AdCallback3() {

            override fun onAdShowed() {
                super.onAdShowed()
                visible = true
                closeButton.visibility = View.VISIBLE
                adListener?.onAdShow()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // A close reported while the ad is shown only resets the flag
                if (visible) {
                    visible = false
                } else {
                    visible = false
                    detachAd()
                    adListener?.onAdClosed()
                }
            }

            override fun onAdShowFailed(errorInfo: AdErrorInfo?) {
                super.onAdShowFailed(errorInfo)
                adListener?.onAdShowFailed(errorInfo)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Prefers the activity behind this view's context and falls back to the top
                // activity; if neither exists, the loaded ad is not shown.
                var activity = ActivityUtils.getActivityByContext(this@CPOnSPage2.context)
                if (activity == null) {
                    activity = ActivityUtils.getTopActivity()
                }
                if (activity != null) {
                    this@CPOnSPage2.ad?.showWithoutTip(activity)
                }
            }

            override fun onAdClicked() {
                super.onAdClicked()
                adListener?.onAdClicked()
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                // A load failure removes the page before telling the caller.
                detachAd()
                adListener?.onAdFailed(message)
            }
        })
        adListener?.ad = ad
        ad?.load(delayTime)
    }

    fun dismiss() {
        detachAd()
    }

    companion object {

        fun preload(container: ViewGroup, title: String) {
            val adSlotConfig = AdSlotConfig()
            adSlotConfig.context = container.context
            adSlotConfig.title = title
            // The frame is never attached, so its bounds are set directly instead of through
            // layout params, matching the 77% sizing in show().
            val layout = FrameLayout(container.context)
            layout.left = 0
            layout.right = (ScreenUtils.getScreenWidth() * 0.77).toInt()
            layout.top = 0
            layout.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            adSlotConfig.container = layout
            val adController = AdController2(adSlotConfig)
            // The controller is not stored, so nothing here can dismiss or reuse it afterwards.
            adController.showIfAllowed()
        }
    }
}
