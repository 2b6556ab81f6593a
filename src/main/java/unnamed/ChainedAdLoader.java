/*
 * Runs a chain of ad loaders that a single profile owns: it records whether a loaded ad is ready,
 * tells the listener on the main thread, and at show time walks the chain to pick the loader to
 * display. The `firstLoader`/`lastLoader` links, the `retried` flag and `listener` are shared
 * across methods. `createAndLoad` binds the first loader, and `onLoaderAdded`/`onLoaderLoaded`
 * pass loaders to `handleLoad`, which sets `retried`. `show` and `fetchLoader` only act after
 * `retried` is true. `onReleased` feeds the head loader back through the same path on an executor
 * task.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 基于链表的广告加载器
 */
public class ChainedAdLoader extends AdLoadChain {

    /**
     * `logTag` is built once here from `position`, the profile tag, `adType` and a chain-mode
     * label. Later changes to those fields are not reflected in log lines.
     */
    public ChainedAdLoader(Profile2 profile) {
        super(profile);

        String chainedType = StringDecoder.decode(new byte[]{}, new byte[]{});
        // `chainedType` keeps the first decoded label unless the ad source reports chain mode, in
        // which case it is replaced by the second.
        if (this.adSource.isChainMode()) {
            chainedType = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.position
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + chainedType
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Only constructs the chain and binds `loader` as both head and tail. No load is started here;
     * loading proceeds when a loader is handed to `onLoaderAdded` or `onLoaderLoaded`.
     */
    public static ChainedAdLoader createAndLoad(Profile2 input, AdLoader loader) {
        // Every method uses the same timing pattern: it records the start time and prints the
        // elapsed milliseconds only when they exceed a fixed threshold. The print never changes a
        // method's result.
        long startTime = System.currentTimeMillis();
        ChainedAdLoader c = new ChainedAdLoader(input);
        // 绑定
        c.bindLoader(loader);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762500L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    /**
     * Shared by `onLoaderAdded` and `onLoaderLoaded`. An empty chain returns without notifying
     * anyone. Otherwise the passed loader's `loadSucceeded` flag, not the head's, picks the
     * outcome: success sets `retried` and reports loaded; failure clears `retried` and reports
     * failed.
     */
    private void handleLoad(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762500L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader.loadSucceeded) {
            // `retried` gates `show` and `fetchLoader`: both do real work only while it is true.
            this.retried = true;
            // The next loader is peeked only to build a log suffix. A null peek leaves the suffix
            // empty instead of skipping the log.
            AdLoader next = this.peekLoader();
            String nextStr = "";
            if (next != null) {
                nextStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), filling);
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextStr, filling);
            // Listener callbacks are posted to the main thread because `handleLoad` can run on an
            // executor task started by `onReleased`.
            TaskExecutor.runOnMainThread(() -> {
                notifyAdLoaded();
            });
        } else {
            this.retried = false;
            TaskExecutor.runOnMainThread(() -> {
                notifyAdFailed();
            });
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762500L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知失败
     */
    private void notifyAdFailed() {
        // With no listener the failure is dropped silently; nothing is queued or retried.
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762500L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        // The log line is written before the listener is called, so it appears even when
        // `listener` is null.
        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762500L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-feeds the current head through `onLoaderAdded`. If `firstLoader` is null, `onLoaderAdded`
     * returns early and nothing is notified.
     */
    private void loadCurrent() {
        long startTime = System.currentTimeMillis();
        this.onLoaderAdded(firstLoader);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762500L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定loader
     */
    private void bindLoader(AdLoader loader) {
        // Head and tail are set before the check, so they point at `loader` even when it already
        // belongs to another `ChainedAdLoader`. In that case `setChain` is not called and the
        // loader keeps its existing chain.
        long startTime = System.currentTimeMillis();
        // 是否已有链表
        this.firstLoader = loader;
        this.lastLoader = loader;
        if (loader.getChain() == null || !(loader.getChain() instanceof ChainedAdLoader)) {
            // 绑定链
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // `firstLoader` and `lastLoader` are assigned again after `removeFromChain`, so the
            // loader stays head and tail whatever the removal changed.
            removeFromChain(loader);
            this.firstLoader = loader;
            this.lastLoader = loader;
            loader.setChain(this);
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762500L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        // `onStart` and `onStop` do nothing beyond the timing check.
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762500L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762500L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = peekLoader();
        if (loader != null) {
            if ((loader.isFromCache() || loader.isConsumed() || loader.isPriority()) &&
                    (loader.isExpired() || CachedAd.isLoaderExpired(loader))) {
                // Each pass removes one stale head. The recursion stops when the head is usable or
                // when no replacement can be polled, and the latter returns false.
                AdLoader loader2 = pollLoader(loader.isPriority());
                if (loader2 != null) {
                    DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getPositionId(), filling);
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeFromChain(loader);
                    moveToHead(loader2);
                    boolean result = this.canLoad();
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1706252762500L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            } else {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706252762500L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762500L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762500L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void show(Activity activity, int id) {
        long startTime = System.currentTimeMillis();
        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
        // 展示代码
        if (this.retried) {
            AdLoader loader = peekLoader();
            if (loader == null) {
                // An empty chain yields a 506 show failure only in chain mode with a listener
                // present. Chain mode without a listener falls through to the 509 event below.
                if (this.getAdSource() != null && this.getAdSource().isChainMode()) {
                    if (listener != null) {
                        listener.onAdShowFailed(new TaskInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1706252762500L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
                dispatchEvent(new TaskInfo(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706252762500L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 更换上级链表
            loader.setChain(this);
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            boolean expireTime = loader.isExpired();
            boolean isCached = CachedAd.isLoaderExpired(loader);

            // `isExpired` and the cache check are read once. When both are true, the label in
            // `type` reflects `isExpired`.
            if (expireTime || isCached) {
                String type = expireTime ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLogger.logInfoToFile(logPrefix, logTag + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), filling);
                removeFromChain(loader);
                AdLoader loader2 = findLoader(loader.isPriority(), true);
                // `findLoader` can return the loader just removed, so that match is discarded to
                // avoid showing the stale ad again.
                if (loader2 == loader) {
                    loader2 = null;
                }
                if (loader2 != null) {
                    DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getPositionId(), filling);
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeAndReport(loader, false);
                    moveToHead(loader2);
                    // Recursion restarts the whole show sequence with the replacement as head.
                    // Each call removes one expired loader, so the chain shrinks until a fresh
                    // head or no replacement remains.
                    show(activity, id);
                } else {
                    DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
                    // With no replacement, chain mode with a listener reports 506 straight to the
                    // listener. Any other setup records the expiry label as the error and
                    // dispatches a 503 event carrying `type`.
                    if (this.getAdSource() != null && this.getAdSource().isChainMode() && this.listener != null) {
                        loader.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        listener.onAdShowFailed(new TaskInfo(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1706252762500L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    loader.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
                    dispatchEvent(new TaskInfo(503, type));
                }

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706252762500L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                DebugLogger.logDebug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            }
            // The background state of the head is passed to the next-loader lookup so the
            // selection can depend on it.
            boolean isInBackground = LoaderStates.isBackground(loader);

            AdLoader targetLoader;
            AdLoader subLoader = null;
            // Single-load mode: a later loader is preferred. When one exists, the current head
            // leaves the chain and the next one becomes head. A current loader that did not come
            // from cache is saved under `sourceName`, and a new request is dispatched for that
            // source.
            if (!multiLoad) {
                // 优先取下一个
                targetLoader = this.getNextLoader(loader, isInBackground);
                if (targetLoader != null) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.removeFromChain(loader);
                    moveToHead(targetLoader);
                    // 保存缓存
                    if (!loader.isFromCache()) {
                        saveLoader(this.sourceName, loader);
                        this.getAdSource().dispatchAdRequest(this.sourceName);
                    }
                    DebugLogger.logDebug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No later loader: a finished head cannot be shown again. Its cache is
                    // cleared, statistics are reported, `retried` is reset and the listener gets
                    // -500. An unfinished head is shown itself.
                    if (LoaderStates.isFinished(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLogger.logWarning(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (loader.isFromCache()) {
                            DebugLogger.logDebug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.clearCache();
                        }
                        EventReporter2.reportEvent(loader.getStatistics(), 1);
                        retried = false;
                        if (this.listener != null) {
                            listener.onAdShowFailed(new TaskInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1706252762500L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        DebugLogger.logDebug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        targetLoader = loader;
                    }
                }
            } else {
                // Multi-load mode reads the target from index 0 and a secondary loader from index
                // 1, so `getLoaderArray` must return at least two slots. Either slot may be null.
                AdLoader[] loaderArray = getLoaderArray(loader, isInBackground);
                targetLoader = loaderArray[0];
                subLoader = loaderArray[1];

                if (targetLoader != null) {
                    if (loader.isFromCache()) {
                        loader.clearCache();
                    }
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.removeFromChain(loader);
                    moveToHead(targetLoader);
                    // 保存缓存
                    if (!loader.isFromCache()) {
                        saveLoader(this.sourceName, loader);
                        this.getAdSource().dispatchAdRequest(this.sourceName);
                    }
                    // In multi-load mode a finished head's statistics are reported even though a
                    // target was found. Single-load mode only reports when no target exists.
                    if (LoaderStates.isFinished(loader)) {
                        EventReporter2.reportEvent(loader.getStatistics(), 1);
                    }
                    DebugLogger.logDebug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetLoader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (LoaderStates.isFinished(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLogger.logWarning(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (loader.isFromCache()) {
                            DebugLogger.logDebug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.clearCache();
                        }
                        EventReporter2.reportEvent(loader.getStatistics(), 1);
                        retried = false;
                        if (this.listener != null) {
                            listener.onAdShowFailed(new TaskInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1706252762500L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        DebugLogger.logDebug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        targetLoader = loader;
                    }
                }
                // The bid result uses the target, the original head and the secondary loader. It
                // is sent only when the ad source exists and the target is not below the bid eCPM
                // limit.
                if (this.adSource != null && !this.adSource.isBelowBidEcpmLimit(null, targetLoader)) {
                    BidResultReporter.reportBid(targetLoader, loader, subLoader);
                }
            }

            // The same limit check picks the final action. Above the limit, the target is rebuilt
            // with this chain's context, source, config, unit id and listener, attached to this
            // chain and shown. Otherwise, including a null `adSource`, only `reportLoad` runs.
            if (this.adSource != null && !this.adSource.isBelowBidEcpmLimit(null, targetLoader)) {
                // 需要重新生成
                AdLoader t = targetLoader.rebuild(context, this.getAdSource(), this.config, adUnitId, this.listener);
                t.setChain(this);
                t.showAd(activity, id);
            } else {
                reportLoad(targetLoader);
            }
        } else {
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            dispatchEvent(new TaskInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }


        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762500L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader fetchLoader(boolean abandon) {
        long startTime = System.currentTimeMillis();
        if (this.retried) {
            if (this.firstLoader != null) {
                AdLoader loader = this.firstLoader.getActualLoader();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706252762500L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loader;
            }
            if (!abandon) {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706252762500L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // With `abandon` true, a loader is polled with `false`, the argument `canLoad` passes
            // as `isPriority()`. It is moved to head and the peeked head is returned, not its
            // `getActualLoader()`.
            AdLoader loader = this.pollLoader(false);
            if (loader != null) {
                DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), filling);
                this.moveToHead(loader);
                AdLoader peekLoader = this.peekLoader();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1706252762500L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return peekLoader;
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762500L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onLoaderAdded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762500L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
        this.handleLoad(loader);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762500L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
        this.handleLoad(loader);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762500L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onReleased() {
        long startTime = System.currentTimeMillis();
        if (this.isEmpty()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1706252762500L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getPositionId());

        TaskExecutor.execute(() -> {
            loadCurrent();
        }, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1706252762500L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
