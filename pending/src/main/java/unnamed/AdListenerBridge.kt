package unnamed

// Forwards ad lifecycle events to the slot's callback and keeps the loader and TaskGate in step.
class AdListenerBridge(
    val slot:  AdSlotConfig,
    val owner: AdSlotLoader,
) : AdErrorListener {

    override fun onAdLoaded() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.tpTaskId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        TaskGate.getInstance().unregister(slot.tpTaskId)
        slot.callback?.onAdLoaded()
    }

    override fun onAdFailed(error: String?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.tpTaskId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        TaskGate.getInstance().unregister(slot.tpTaskId)
        slot.callback?.onAdFailed(error)
    }

    override fun onSkippedVideo() {
        slot.callback?.onSkippedVideo()
    }

    override fun onAdClicked() {
        slot.callback?.onAdClicked()
    }

    override fun onAdClosed() {
        AdSlotLoader.releaseSlot(owner)
        slot.callback?.onAdClosed()
    }

    override fun onAdOpened() {
        slot.callback?.onAdOpened()
    }

    override fun onAdRendered(info: PlaceholderStub?) {
        slot.callback?.onAdRendered()
    }

    override fun onRewarded(info: TaskInfo?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(slot.tpTaskId)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(info?.let { StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it } ?: "")
            .toString()
        slot.callback?.onAdError(
            AdErrorInfo().apply {
                message = info?.name
                code    = info?.code!!
            }
        )
    }

    override fun onAdMetadataChanged(info: TaskInfo?) = Unit

    override fun onAdShowed() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.tpTaskId +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        AdSlotLoader.markShown(owner)
        slot.callback?.onAdShowed()
    }

    override fun onAdReadyToShow() {
        slot.callback?.onAdReadyToShow()
    }

    override fun onAdImpression() {
        slot.callback?.onAdImpression()
    }

    override fun onAdInit() {
        AdSlotLoader.releaseSlot(owner)
    }
}
