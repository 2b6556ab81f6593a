/*
 * Drives one AdLoadManager session by turning scheduler callbacks into changes to its flags and
 * calls to its load methods. A load runs through the task from createLoadTask. That task turns on
 * bidding mode, records in retried whether findBestLoader found a loader, and then calls preload
 * when multiLoad is set or scheduleRetry otherwise. onLoadFinished repeats that dispatch with
 * retried cleared, and onAdFailed reaches it after setting failed. onRequestAd and interceptClose
 * read isShowing and isAllFinished, so a request starts at most one preload and a close either
 * finishes loading or is intercepted.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载控制器
 */
public class AdLoadController implements AdScheduler {
    /**
     * 广告加载会话
     */
    private final AdLoadManager session;

    /**
     * 广告加载控制器
     *
     * @param session 广告加载会话
     */
    public AdLoadController(AdLoadManager session) {
        this.session = session;
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        long startTime = System.currentTimeMillis();
        // Bidding mode is switched on for every load this task runs and is not cleared anywhere in
        // this class.
        this.session.biddingMode = true;
        DebugLogger.logInfoToFile(this.session.logTag, this.session.logPrefix
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.session.debugLog, this.session.reportEnabled);
        if (this.session.multiLoad) {
            AdLoader loader = this.session.findBestLoader();
            AdLoadManager adLoadManager = this.session;
            // retried records only whether a best loader exists; the loader itself is not used
            // here, and preload is what continues the load in multi-load mode.
            adLoadManager.retried = loader != null;
            adLoadManager.preload();
        } else {
            // Same check as the multi-load branch, but single-load sessions continue through
            // scheduleRetry instead of preload.
            this.session.retried = this.session.findBestLoader() != null;
            this.session.scheduleRetry();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告
     */
    @Override
    public void onRequestAd() {
        long startTime = System.currentTimeMillis();
        // Skips the preload when one is already showing or every load has finished; setting
        // isShowing next makes a repeated request a no-op until something else clears it.
        if (!this.session.isShowing && !this.session.isAllFinished()) {
            this.session.isShowing = true;
            DebugLogger.logDebugChunked(this.session.logTag, this.session.logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.session.preload();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void onRequestFailed() {
        // Only measures its own run time; a failed request changes no session state here.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拦截关闭
     *
     * @return 是否拦截关闭
     */
    @Override
    public boolean interceptClose() {
        long startTime = System.currentTimeMillis();
        // With an ad group the group is released; without one, the session is instead opened for
        // fallback and enabled.
        if (this.session.adGroup != null) {
            this.session.adGroup.onReleased();
        } else {
            this.session.isFallbackAllowed = true;
            this.session.enabled = true;
        }
        // Once all loads are done, onLoadFinished runs the next dispatch and false lets the close
        // go ahead; otherwise true intercepts the close.
        if (this.session.isAllFinished()) {
            onLoadFinished();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762517L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 创建加载任务
     *
     * @return 加载任务
     */
    @Override
    public Runnable createLoadTask() {
        long startTime = System.currentTimeMillis();
        // The lambda defers loadAd until the caller runs the task, so creating it changes no
        // session state.
        Runnable runnable = () -> loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    /**
     * 广告加载完成
     */
    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        // Unlike loadAd, this path always leaves retried false before the same multiLoad dispatch.
        this.session.retried = false;
        if (this.session.multiLoad) {
            this.session.preload();
        } else {
            this.session.scheduleRetry();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载失败
     */
    @Override
    public void onAdFailed() {
        long startTime = System.currentTimeMillis();
        // failed is set before onLoadFinished, so the dispatch that call triggers already sees the
        // failure.
        this.session.failed = true;
        onLoadFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762517L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
