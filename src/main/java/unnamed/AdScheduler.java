/*
 * Each default step calls every implementation's name for that step, and the names an
 * implementation does not override are empty, so effectively only its own override runs.
 */
package unnamed;

/**
 * 一轮广告加载的调度：开始、继续、超时任务、结束。
 * <p>
 * {@link AdLoadManager} 只调用 {@link #resume()}、{@link #isActive()}、{@link #getTimeoutTask()}、
 * {@link #cancel()} 和 {@link #stop()}。三个实现（{@link AdLoadController}、{@link AdLoadController2}、
 * {@link BidLoadTask}）各自用自己的名字实现同一步，所以这几步默认转到实现类覆盖的那个名字上；
 * 没有覆盖的名字什么也不做。
 */
public interface AdScheduler {

    /** 继续加载（请求下一个广告） */
    default void resume() {
        // All three names are called in turn; the two not overridden do nothing.
        onRequestAd();
        load();
        requestAds();
    }

    /** 本轮是否还在进行（关闭能否被拦下、能否继续加载） */
    default boolean isActive() {
        // Stops at the first name that answers true.
        return interceptClose() || loadNext() || canContinue();
    }

    /** 超时后执行的任务 */
    default Runnable getTimeoutTask() {
        // Tries each naming in turn and returns the first non-null task, or null if none supplies
        // one.
        Runnable task = createLoadTask();
        if (task == null) {
            task = getRetryTask();
        }
        if (task == null) {
            task = createDelayedTask();
        }
        return task;
    }

    /** 放弃本轮（加载失败） */
    default void cancel() {
        onAdFailed();
    }

    /** 结束本轮 */
    default void stop() {
        // The three finishing names always run in this fixed order.
        onLoadFinished();
        updateState();
        finishLoad();
    }

    // AdLoadController 的名字

    default void onRequestAd() {
    }

    default void onRequestFailed() {
    }

    default boolean interceptClose() {
        return false;
    }

    default Runnable createLoadTask() {
        return null;
    }

    default void onLoadFinished() {
    }

    default void onAdFailed() {
    }

    // AdLoadController2 的名字

    default void start() {
    }

    default void load() {
    }

    default boolean loadNext() {
        return false;
    }

    default Runnable getRetryTask() {
        return null;
    }

    default void updateState() {
    }

    // BidLoadTask 的名字

    default void requestAds() {
    }

    default boolean canContinue() {
        return false;
    }

    default Runnable createDelayedTask() {
        return null;
    }

    default void finishLoad() {
    }

    default void refreshLoaderState() {
    }
}
