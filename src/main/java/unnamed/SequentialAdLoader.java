/*
 * Keeps an ordered chain of ad loaders for one ad unit, where the head (peekLoader) is the one to
 * show next, and reorders that chain as loaders become stale, consumed or outranked. switchLoader
 * pulls a loader off another owner's chain onto this one's head, re-caching unconsumed loaders
 * under sourceName. canLoad and show both inspect the head, swap in a replacement when it is
 * showing or expired, and call themselves again after the swap. show then picks between the head,
 * the first list entry and any policy-chosen next loader, and rebuilds and loads the winner or
 * dispatches a failure code. All methods share the inherited loaders, debugLog, retried and
 * sourceName state, and each one times itself.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 依次加载广告
 */
public class SequentialAdLoader extends AdLoadManager {

    /**
     * The prefix is composed after super(task), so adType and adUnitId hold whatever the
     * superclass constructor assigned; it is reused by every log call below.
     */
    public SequentialAdLoader(Profile2 task) {
        super(task);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Moves newLoader to the head of this chain and detaches lastLoader from whichever owner held
     * it. A consumed newLoader is left untouched, and a consumed lastLoader is only detached,
     * never re-cached.
     */
    @Override
    public void switchLoader(final AdLoader newLoader, final AdLoader lastLoader) {
        // Every exit path below measures wall-clock time from here and prints the elapsed
        // milliseconds only when they exceed the fixed threshold.
        long s = System.currentTimeMillis();
        // lastLoader is removed from its owner's chain rather than from this one's, since it may
        // belong to a different manager.
        if (lastLoader != null) {
            if (lastLoader.getOwner() != null) {
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastLoader.getOwner().removeFromChain(lastLoader);
            }
            // An unconsumed loader still holds a usable ad, so it goes back into the cache under
            // sourceName instead of being dropped.
            if (!lastLoader.isConsumed()) {
                saveLoader(sourceName, lastLoader);
            }
        }
        // Removing before re-saving and moving to head keeps newLoader from appearing twice in the
        // chain.
        if (!newLoader.isConsumed()) {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeFromChain(newLoader);
            // 取出后, 重新缓存
            saveLoader(sourceName, newLoader);
            // 移动到前面
            moveToHead(newLoader);
        }
        long cost = System.currentTimeMillis() - s;
        if (cost > 1706252762497L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when the head loader may be used, first replacing a stale head if a substitute
     * exists; an empty chain returns false.
     */
    @Override
    public boolean canLoad() {
        long s = System.currentTimeMillis();
        AdLoader task = peekLoader();
        if (task == null) {
            long cost = System.currentTimeMillis() - s;
            if (cost > 1706252762498L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A head is replaced only when it is consumed, invalid or priority and also showing or
        // expired. For example, an expired priority loader is replaced even if unconsumed, while a
        // consumed loader that is neither showing nor expired still yields true.
        if ((task.isConsumed() || task.isInvalid() || task.isPriority()) && (task.isShowing() || CachedAd.isLoaderExpired(task))) {
            // 获取另外一个可填充的广告
            AdLoader nextLoader = findLoader(task.isPriority(), false);
            if (nextLoader != null) {
                DebugLogger.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSummary(), reportEnabled);
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(task);
                moveToHead(nextLoader);
                // The check reruns on the new head, so a substitute that is itself stale triggers
                // another search; each pass removes the old head first.
                boolean result = canLoad();
                long cost = System.currentTimeMillis() - s;
                if (cost > 1706252762498L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else {
                long cost = System.currentTimeMillis() - s;
                if (cost > 1706252762498L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long cost = System.currentTimeMillis() - s;
        if (cost > 1706252762498L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Shows the head loader, replacing or loading it as needed, and reports failures through
     * dispatchEvent or listener.onAdError.
     */
    @Override
    public void show(Activity activity, int hmsSessionId) {
        long s = System.currentTimeMillis();
        DebugLogger.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reportEnabled);
        AdLoader currentLoader = peekLoader();

        // 尝试去获取一个可用的
        if (currentLoader == null) {
            // With an empty chain, the first loader from a fresh selection is adopted; only index
            // 0 is used, and an empty array leaves currentLoader null.
            AdLoader[] loaderArray = AdLoaderSelector.selectLoaders(adType, adSource, null, true, false);
            if (loaderArray.length > 0) {
                currentLoader = loaderArray[0];
            }
            if (currentLoader != null) {
                // retried marks that this loader came from the fallback selection; every failure
                // path below clears it again.
                retried = true;
                moveToHead(currentLoader);
            } else {
                DebugLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Snapshot of the first list entry, taken after any moveToHead above; it serves as the
        // stale-head substitute and as the rival in compareLoaders.
        AdLoader rewardLoader = null;
        if (loaders.size() > 0){
            rewardLoader = loaders.get(0);
        }
        if (currentLoader != null) {
            // Ownership is set before any check so a later switchLoader call can detach it from
            // this chain.
            currentLoader.setOwner(this);
            DebugLogger.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reportEnabled);
            boolean isShowing = currentLoader.isShowing();
            boolean cacheExpired = CachedAd.isLoaderExpired(currentLoader);
            // A loader that is already showing or whose cached ad expired cannot be shown; label
            // records which case applied for the log and the fail reason.
            if (isShowing || cacheExpired) {
                String label = isShowing ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLogger.logInfoToFile(logTag, logPrefix + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSummary(), reportEnabled);
                if (rewardLoader != null) {
                    DebugLogger.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardLoader.getSummary(), reportEnabled);
                } else {
                    // currentLoader is detached before the search, and a result equal to it is
                    // still discarded, so this search cannot hand back the stale loader.
                    removeFromChain(currentLoader);
                    rewardLoader = findLoader(currentLoader.isPriority(), true);
                    if (rewardLoader == currentLoader) {
                        rewardLoader = null;
                    }
                    if (rewardLoader != null) {
                        DebugLogger.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardLoader.getSummary(), reportEnabled);
                    }
                }
                if (rewardLoader != null) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The stale loader is removed and reported, the substitute becomes head, and
                    // show runs again from the top with it.
                    removeAndReport(currentLoader, false);
                    // 移动到前面
                    moveToHead(rewardLoader);
                    show(activity, hmsSessionId);
                } else {
                    DebugLogger.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reportEnabled);
                    String failReason = StringDecoder.decode(new byte[]{}, new byte[]{}) + label;
                    currentLoader.setFailReason(failReason);
                    // No substitute exists, so the failure is dispatched with code 503 and the
                    // stale label.
                    TaskInfo result = new TaskInfo(503, label);
                    dispatchEvent(result);
                }
                long cost = System.currentTimeMillis() - s;
                if (cost > 1706252762497L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            DebugLogger.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSummary());
            // Policy result passed to the next-loader lookup in both branches below.
            boolean shouldCloseCurrent = AdFailurePolicy.shouldClose(currentLoader);
            AdLoader loader = null;
            if (!multiLoad) {
                // Ties keep currentLoader: only a strictly negative comparison promotes
                // rewardLoader to head.
                int result = compareLoaders(currentLoader, rewardLoader);
                if (result >= 0) {
                    loader = currentLoader;
                } else {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeFromChain(rewardLoader);
                    moveToHead(rewardLoader);
                    loader = rewardLoader;
                }
                // When the policy names a successor, it takes the head and the displaced loader is
                // re-cached and a new ad request is dispatched for sourceName if it was not
                // consumed.
                AdLoader newLoader = getNextLoader(loader, shouldCloseCurrent);
                if (newLoader != null) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeFromChain(loader);
                    moveToHead(newLoader);
                    if (!loader.isConsumed()) {
                        saveLoader(sourceName, loader);
                        getAdSource().dispatchAdRequest(sourceName);
                    }
                    DebugLogger.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getChainInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getChainInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loader = newLoader;
                } else {
                    // With no successor, the policy decides whether to proceed with the same
                    // loader or give up: giving up resets retried, reports code 1, re-caches or
                    // destroys the loader, and tells the listener.
                    boolean loadOnce = AdFailurePolicy.shouldReportFailure(loader);
                    if (!loadOnce) {
                        DebugLogger.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLogger.logWarning(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        retried = false;
                        EventReporter2.reportWithCode(loader.getReportData(), 1);
                        if (!loader.isConsumed()) {
                            saveLoader(sourceName, loader);
                            getAdSource().dispatchAdRequest(sourceName);
                        } else {
                            DebugLogger.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.destroy();
                        }
                        if (listener != null) {
                            // The listener receives code -500 here, unlike the 500/503/509 codes
                            // sent through dispatchEvent.
                            TaskInfo failure = new TaskInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            listener.onAdError(failure);
                        }
                        long cost = System.currentTimeMillis() - s;
                        if (cost > 1706252762497L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            } else {
                // Multi-load path: getLoaderArray yields the loader to use at index 0 and a rival
                // at index 1, which is used only for replacement tracking.
                AdLoader[] loaderArray = getLoaderArray(currentLoader, shouldCloseCurrent);
                loader = loaderArray[0];
                AdLoader rewardLoader2 = loaderArray[1];
                if (loader != null) {
                    // A consumed current loader is destroyed before it is detached; an unconsumed
                    // one is instead re-cached and a refill requested.
                    if (currentLoader.isConsumed()) {
                        currentLoader.destroy();
                    }
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeFromChain(currentLoader);
                    moveToHead(loader);
                    if (!currentLoader.isConsumed()) {
                        saveLoader(sourceName, currentLoader);
                        getAdSource().dispatchAdRequest(sourceName);
                    }
                    boolean report = AdFailurePolicy.shouldReportFailure(currentLoader);
                    if (report) {
                        EventReporter2.reportWithCode(currentLoader.getReportData(), 1);
                    }
                    DebugLogger.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getChainInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getChainInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Without a replacement, the same give-up policy as the single-load branch
                    // applies, except that continuing means loading currentLoader itself.
                    boolean loadOnce = AdFailurePolicy.shouldReportFailure(currentLoader);
                    if (!loadOnce) {
                        DebugLogger.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loader = currentLoader;
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLogger.logWarning(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        retried = false;
                        EventReporter2.reportWithCode(currentLoader.getReportData(), 1);
                        if (!currentLoader.isConsumed()) {
                            saveLoader(sourceName, currentLoader);
                            getAdSource().dispatchAdRequest(sourceName);
                        } else {
                            DebugLogger.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            currentLoader.destroy();
                        }
                        if (listener != null) {
                            TaskInfo failure = new TaskInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            listener.onAdError(failure);
                        }
                        long cost = System.currentTimeMillis() - s;
                        if (cost > 1706252762497L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                // A replacement is tracked only when a source exists and the chosen loader meets
                // its bid eCPM limit.
                if (adSource != null && !adSource.isBelowBidEcpmLimit(null, loader)) {
                    GroupHelper.trackReplacement(loader, currentLoader, rewardLoader2);
                }
            }
            // The chosen loader is loaded only if the source exists and it meets the eCPM limit;
            // otherwise it is just removed from the chain, without any event or listener callback.
            if (adSource != null && !adSource.isBelowBidEcpmLimit(null, loader)) {
                // rebuild may return a different object, so the owner is set on the returned
                // loader before load runs.
                loader = loader.rebuild(context, getAdSource(), config, adUnitId, listener);
                loader.setOwner(this);
                loader.load(activity, hmsSessionId);
            } else {
                removeFromChain(loader);
            }
        } else {
            DebugLogger.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reportEnabled);
            // No loader could be found at all: retried is reset and a failure is dispatched.
            retried = false;
            int code;
            String message;
            // Code 509 means the source itself currently refuses to load an ad; 500 covers any
            // other empty case.
            if (!getAdSource().canLoadAd()) {
                code = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            TaskInfo result = new TaskInfo(code, message);
            dispatchEvent(result);
        }
        long cost = System.currentTimeMillis() - s;
        if (cost > 1706252762497L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
