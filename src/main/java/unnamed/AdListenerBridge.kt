/*
 * Relays ad lifecycle events for one AdSlotConfig to that slot's callback, renaming some of them
 * on the way (exposed becomes opened, onAdEvent becomes rendered, prepare becomes a show failure).
 * Both load outcomes, loaded and failed, remove the slot's title from TaskGate. Show, close and
 * task-start events toggle the owner presenter's reward gate: showing disables it, while closing
 * or a task start enables it. Callback calls use safe calls, so a slot whose callback is null
 * still gets the TaskGate and gate side effects.
 */
package unnamed

// Forwards ad lifecycle events to the slot's callback and keeps the loader and TaskGate in step.
internal class AdListenerBridge(
    val slot:  AdSlotConfig,
    val owner: NativeAdPresenter,
) : AdErrorListener {

    override fun onAdLoaded() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.title +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Unregisters the title before notifying the callback, so the TaskGate entry is already
        // gone if the callback throws.
        TaskGate.getInstance().unregister(slot.title)
        slot.callback?.onAdLoaded()
    }

    override fun onAdFailed(error: String?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.title +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        TaskGate.getInstance().unregister(slot.title)
        slot.callback?.onAdFailed(error)
    }

    override fun onSkippedVideo() {
        slot.callback?.onSkippedVideo()
    }

    override fun onAdReward() {
        slot.callback?.onAdReward()
    }

    override fun onAdClicked() {
        slot.callback?.onAdClicked()
    }

    override fun onAdClosed() {
        owner.enableRewardGate()
        slot.callback?.onAdClosed()
    }

    override fun onAdExposed() {
        slot.callback?.onAdOpened()
    }

    override fun onAdEvent(info: PlaceholderStub?) {
        slot.callback?.onAdRendered()
    }

    override fun prepare(info: TaskInfo?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(slot.title)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(info?.let { StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it } ?: "")
            .toString()
        // A prepare call reaches the callback as a show failure; the message is the task name, and
        // the code is copied only for a non-null info, otherwise AdErrorInfo keeps its default
        // code.
        slot.callback?.onAdShowFailed(
            AdErrorInfo().apply {
                message = info?.name
                info?.let { code = it.code }
            }
        )
    }

    /**
     * Task changes are ignored and never reach the callback.
     */
    override fun onTaskChanged(info: TaskInfo?) = Unit

    override fun onAdShown() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.title +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The reward gate stays disabled while the ad is on screen until onAdClosed or onTaskStart
        // enables it again.
        owner.disableRewardGate()
        slot.callback?.onAdShowed()
    }

    override fun onAdReady() {
        slot.callback?.onAdReadyToShow()
    }

    override fun onAdImpression() {
        slot.callback?.onAdImpression()
    }

    override fun onTaskStart(info: TaskInfo?) {
        owner.enableRewardGate()
    }
}
