/*
 * Adds task-aware events to the basic ad callbacks. Each event defaults either to nothing or to a
 * simpler AdListener2 callback, so an implementer that overrides only onEvent, onAdFailed or
 * onAdImpression still receives the whole family.
 */
package unnamed;

/**
 * 完整的广告事件监听：在 {@link AdListener2} 之上加上带任务信息的事件（开始、出错、展示失败、状态变化）。
 * <p>
 * 所有方法都有空的默认实现；{@link CompositeAdListener} 把事件分发给多个监听器。
 */
public interface AdErrorListener extends AdListener2 {
    /** 广告位的地区配置已就绪。 */
    default void onPrepareResult(String adUnitId, RegionResolver.ResolveResult result) {
    }

    /** 广告位加载结束：成功转到 onAdLoaded，失败转到 onAdFailed。 */
    default void onLoadState(String adUnitId, boolean success) {
        if (success) {
            onAdLoaded();
        } else {
            onAdFailed(adUnitId);
        }
    }


    /**
     * Common sink for the start, change, request and prepare events below.
     */
    default void onEvent(TaskInfo info) {
    }

    default void onTaskStart(TaskInfo info) {
        onEvent(info);
    }

    default void onTaskChanged(TaskInfo info) {
        onEvent(info);
    }

    default void onAdRequest(TaskInfo info) {
        onEvent(info);
    }

    default void prepare(TaskInfo info) {
        onEvent(info);
    }

    default void onAdError(TaskInfo info) {
        // With a null info, the failure is reported with a null message.
        onAdFailed(info != null ? info.getName() : null);
    }

    default void onError(TaskInfo info) {
        // onError and onAdShowFailed both route through onAdError, so overriding onAdError catches
        // all three.
        onAdError(info);
    }

    default void onAdShowFailed(TaskInfo info) {
        onAdError(info);
    }

    default void onAdEvent(PlaceholderStub event) {
    }

    default void onAdReady() {
    }

    default void onAdPreload() {
    }

    default void onAdImpressed() {
        onAdImpression();
    }

    default void onAdStatusChanged() {
    }

    default void onResult(Object result) {
    }

    default void onRewardError(PlaceholderStub error) {
    }
}
