/*
 * Runs one round of an ad loader chain and decides which finished loader is shown and when the
 * round ends. Each loader result arrives through onLoaderAdded or onLoaderLoaded and goes to
 * handleLoaded. There it is reported at once, kept as the best candidate, or stored, and
 * checkRetryLimit or tryShowLoader may then end the round through onStop. Results go out as
 * AdEvent notifications ("start", "select", "next", "stop") when observers are registered, and
 * otherwise to the listener through TaskExecutor. The methods share currentLoader, showedFallback,
 * lastPrice, loaderState and the inherited retried and started flags, and they set these before
 * they notify. onReleased starts every loader of the chain and may post doLoad on mainHandler
 * after loadTimeout; release cancels that post.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * Ad load chain that collects finished loaders, picks the one to show and
 * reports the result either to registered observers or to the listener.
 */
public abstract class AdLoaderManager2 extends AdLoadChain {

    /**
     * Primary loader of the chain and the fallback used after it.
     */
    public final LoaderPair loaderState = new LoaderPair();
    /**
     * 主线程handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Best successful loader seen so far that has not been shown yet. handleLoaded replaces it
     * only with a loader of strictly higher priority, tryShowLoader makes it the head, and
     * updateLoaderChain prefers it as loaderState.fallback whenever it is set.
     */
    public AdLoader currentLoader;
    /**
     * Stays null until addObserver first runs, so every notify path checks hasObservers first.
     * release empties it but keeps the object, so the listener path is used again after a release.
     */
    public AdObservable observers;
    /**
     * Set once a loader of this chain has been selected for display.
     */
    public boolean showedFallback = false;
    /**
     * A value of -1 means no price has been recorded. onReleased stores the price of the chain's
     * tail loader here, and onStop sends a priced "stop" event only when the value is 0 or more.
     * For example, a tail loader priced 12.5 makes the stop event carry 12.5.
     */
    public double lastPrice = -1;
    public volatile boolean stateFlag = false;


    public AdLoaderManager2(Profile2 profile) {
        super(profile);
    }

    /**
     * Takes a loader that succeeded while reportEnabled was set; handleLoaded calls it then. It
     * unlinks the loader, saves it under sourceName, appends it, sets paused and adds it to
     * loaders. A null loader is only logged, and stopIfIdle runs in both cases.
     */
    public void addLoader(AdLoader loader) {
        long obfEntryTime = System.currentTimeMillis();
        if (loader != null) {
            String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel();
            DebugLogger.logInfoToFile(logTag, logMsg, filling);
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Every branch of handleLoaded that keeps a loader also calls removeFromChain before
            // saveLoader. This unlinks the loader from its current place before it is stored under
            // sourceName.
            removeFromChain(loader);
            saveLoader(sourceName, loader);
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            appendLoader(loader);
            paused = true;
            loaders.add(loader);


            // dispatchAdRequest is called only once the chain isStarted. Before that, the loader
            // is just saved and appended.
            if (isStarted()) {
                adSource.dispatchAdRequest(sourceName);
            }
        } else {
            DebugLogger.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
        }

        // Runs for null and non-null loaders alike, so adding nothing can still stop an idle
        // chain.
        stopIfIdle();

        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - obfEntryTime;
        if (obfElapsedTime > 1706252762469L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordElapsedTime() {
        long startTime = System.currentTimeMillis();
        long obfElapsedTime = System.currentTimeMillis() - startTime;
        if (obfElapsedTime > 1706252762470L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始执行加载器
     */
    @Override
    public void onStart() {
        // With observers registered, only a "start" event is sent and no request is made here.
        // Without observers, the branches below decide whether adSource.requestAd is called for
        // adUnitId.
        long obfEntryTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent obfEvent = new AdEvent("start");
            observers.notifyObservers(obfEvent);
        } else {
            // The branches are tested in order. First, an all-finished chain requests only when it
            // has no parent. Next, an empty chain that has not retried also requests only without
            // a parent. For example, a child chain whose loaders are all finished makes no
            // request.
            if (isAllFinished()) {
                if (parent == null) {
                    getAdSource().requestAd(adUnitId);
                }
            } else if (isEmpty() && !retried) {
                if (parent == null) {
                    getAdSource().requestAd(adUnitId);
                }
            } else if (reportEnabled) {
                // While reportEnabled is set, a peeked loader triggers a request even in a child
                // chain. A child chain with no peeked loader requests only when it is empty.
                if (peekLoader() != null) {
                    getAdSource().requestAd(adUnitId);
                } else if (parent == null) {
                    getAdSource().requestAd(adUnitId);
                } else if (isEmpty()) {
                    getAdSource().requestAd(adUnitId);
                }
            } else if (isEmpty()) {
                getAdSource().requestAd(adUnitId);
            }
        }
        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - obfEntryTime;
        if (obfElapsedTime > 1706252762470L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts a delayed load attempt on the main thread.
     */
    public void scheduleLoad() {
        // doLoad runs on the main looper loadTimeout milliseconds later. Any
        // removeCallbacksAndMessages(null) on mainHandler cancels it, and handleLoaded,
        // tryShowLoader and release all call that.
        long startTime = System.currentTimeMillis();
        mainHandler.postDelayed(this::doLoad, loadTimeout);
        long obfElapsedTime = System.currentTimeMillis() - startTime;
        if (obfElapsedTime > 1706252762469L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the parent's loader state when it already has a primary loader,
     * otherwise the state of this chain.
     */
    public LoaderPair getLoaderState() {
        long startTime = System.currentTimeMillis();
        // The walk goes up only through parents that are AdLoaderManager2; a parent of another
        // type ends it. Because the call recurses, the outermost such ancestor whose pair has a
        // primary loader wins. For example, if the grandparent's primary is set, its pair is
        // returned even when the parent's is also set.
        if (parent != null && parent instanceof AdLoaderManager2) {
            AdLoaderManager2 parentManager = (AdLoaderManager2) parent;
            LoaderPair parentState = parentManager.getLoaderState();
            if (parentState.primary != null) {
                long obfElapsedTime = System.currentTimeMillis() - startTime;
                if (obfElapsedTime > 1706252762470L) {
                    System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parentState;
            }
        }

        LoaderPair state = loaderState;
        long obfElapsedTime = System.currentTimeMillis() - startTime;
        if (obfElapsedTime > 1706252762470L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * 处理加载结束的广告
     *
     * @param loader 加载完成的广告
     */
    public void handleLoaded(AdLoader loader) {

        // Central decision for every loader result. The result is either passed to addLoader, made
        // head and reported, kept as currentLoader, or passed to tryShowLoader on failure. Most
        // paths then let checkRetryLimit decide whether the round ends.
        long startTime = System.currentTimeMillis();
        // On an empty chain, only a successful loader that is not consumed is saved and
        // dispatched. The method then returns without touching loaderState, adStats or any
        // callback.
        if (isEmpty()) {
            String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLogger.logInfoToFile(logTag, logMsg, filling);


            if (loader.loadSucceeded && !loader.isConsumed()) {
                removeFromChain(loader);
                saveLoader(sourceName, loader);
                if (isStarted()) {
                    adSource.dispatchAdRequest(sourceName);
                }
            }
            long obfElapsedTime = System.currentTimeMillis() - startTime;
            if (obfElapsedTime > 1706252762469L) {
                System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Runs before the success check, so both the success and the failure paths see recomputed
        // primary and fallback loaders.
        updateLoaderChain();

        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        debugLog.append(loader.getLabel());
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        debugLog.append(loader.getPriority());
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // notifyLoaded and adStats.increment run first, so hasUpgradeCandidate and checkRetryLimit
        // below read a count that already includes this loader.
        if (loader.loadSucceeded) {
            notifyLoaded(loader);

            adStats.increment();


            // Once doLoad has set reportEnabled, a successful loader only goes to addLoader. No
            // selection logic runs and checkRetryLimit is skipped.
            if (reportEnabled) {
                this.addLoader(loader);
                long obfExitTime = System.currentTimeMillis();
                long obfElapsedTime = obfExitTime - startTime;
                if (obfElapsedTime > 1706252762469L) {
                    System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Tested before the first-selection branch. Example: count 3 and position 1 make this
            // true, so the loader becomes head and currentLoader without notifyLoaderSelected and
            // without setting showedFallback.
            if (hasUpgradeCandidate()) {
                String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adStats.getCount();
                DebugLogger.logInfo(logTag, logMsg);

                // Removes every pending message, including a doLoad posted by scheduleLoad.
                mainHandler.removeCallbacksAndMessages(null);
                retried = true;

                removeFromChain(loader);
                saveLoader(sourceName, loader);
                setHead(loader);
                currentLoader = loader;
                if (isStarted()) {
                    adSource.dispatchAdRequest(sourceName);
                }
            } else if (!showedFallback && isPrefixFinished(loader)) {
                mainHandler.removeCallbacksAndMessages(null);
                retried = true;
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(loader);
                saveLoader(sourceName, loader);
                setHead(loader);

                String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel();
                DebugLogger.logInfoToFile(logTag, logMsg, filling);

                currentLoader = loader;
                notifyLoaderSelected(loader);
                // Once showedFallback is set, later successes in this chain fall through to the
                // candidate branch below.
                showedFallback = true;
                // Writing position into the stats makes hasUpgradeCandidate false for this chain
                // from now on, because it requires a count different from position.
                adStats.setCount(position);
            } else {

                // keep the loader with the higher priority as the candidate
                if (currentLoader == null || isHigherPriority(loader, currentLoader)) {
                    currentLoader = loader;
                }
                String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel();
                DebugLogger.logInfoToFile(logTag, logMsg, filling);


                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The candidate is stored but not made head here. A later failed result that
                // reaches tryShowLoader can promote currentLoader.
                removeFromChain(loader);
                saveLoader(sourceName, loader);

            }

            // Runs after each of the three success branches, with the count already incremented.
            checkRetryLimit(loader);
        } else {
            String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel();
            DebugLogger.logInfoToFile(logTag, logMsg, filling);
            String logMsg2 = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adStats.getCount();
            DebugLogger.logInfo(logTag, logMsg2);
            // With reportEnabled set, failures are only logged: no candidate promotion and no stop
            // check.
            if (reportEnabled) {
                String logMsg3 = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLogger.logInfoToFile(logTag, logMsg3, filling);

                long obfExitTime = System.currentTimeMillis();
                long obfElapsedTime = obfExitTime - startTime;
                if (obfElapsedTime > 1706252762469L) {
                    System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;

            }
            // Promotion is decided on currentLoader. The failed loader itself is only passed on to
            // checkRetryLimit.
            tryShowLoader(loader);
        }
        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762469L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getAvailableLoader(boolean filter) {
        // Returns a loader only after retried is set. In that case a present firstLoader answers
        // through findReadyLoader, a null result included, and without retried the method always
        // returns null.
        long startTime = System.currentTimeMillis();
        if (retried) {
            AdLoader first = firstLoader;
            if (first != null) {
                // This result is returned even when null, so the parent is not tried here;
                // fetchLoader still falls back to the parent afterwards.
                AdLoader loaded = first.findReadyLoader();
                long obfExitTime = System.currentTimeMillis();
                long obfElapsedTime = obfExitTime - startTime;
                if (obfElapsedTime > 1706252762469L) {
                    System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaded;
            }
            // The parent lookup below passes false. A parent asked this way therefore never
            // borrows from its own parent in this method, although its fetchLoader still climbs
            // further.
            if (!filter) {
                long obfExitTime = System.currentTimeMillis();
                long obfElapsedTime = obfExitTime - startTime;
                if (obfElapsedTime > 1706252762469L) {
                    System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // Borrows a loader from the parent, makes it this chain's head and calls this method
            // again with that head in place.
            AdLoader fromParent = (parent != null ? parent.fetchLoader(false) : null);
            if (fromParent != null) {
                String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + fromParent.getLabel();
                DebugLogger.logInfoToFile(logTag, logMsg, filling);
                retried = true;
                setHead(fromParent);
                AdLoader available = getAvailableLoader(filter);
                long obfExitTime = System.currentTimeMillis();
                long obfElapsedTime = obfExitTime - startTime;
                if (obfElapsedTime > 1706252762469L) {
                    System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return available;
            }
        }
        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762469L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 广告加载结束，包括成功和失败
     */
    @Override
    public void onStop() {
        // Observers get a "stop" event only after onReleased has recorded a price. A child chain
        // then clears debugLog and hands over to parent.onReleased, which starts the parent's
        // loaders. The root chain instead calls requestShow.
        long startTime = System.currentTimeMillis();
        if (hasObservers() && lastPrice >= 0) {
            AdEvent obfEvent = new AdEvent("stop");
            obfEvent.price = lastPrice;
            observers.notifyObservers(obfEvent);
        }


        if (parent != null) {
            DebugLogger.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            debugLog.setLength(0);
            parent.onReleased();
        } else {
            DebugLogger.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            requestShow();
            // Set after requestShow, so the first-selection branches in handleLoaded and
            // tryShowLoader stay inactive from then on.
            showedFallback = true;
        }
        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762470L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the primary loader from the finished head of the chain and the fallback after it.
     */
    public void updateLoaderChain() {
        // Walks from firstLoader and stops at the first loader that has not finished. The first
        // finished loader becomes primary; a later one replaces it only when the current primary
        // has not succeeded and the later one is not failed. Primary is not cleared first, so a
        // primary from an earlier call stays under the same rule.
        long startTime = System.currentTimeMillis();
        AdLoader loader = firstLoader;
        while (loader != null && loader.loadFinished) {
            if (loaderState.primary != null) {
                if (!loaderState.primary.loadSucceeded && !loader.isFailed()) {
                    loaderState.primary = loader;
                }
            } else {
                loaderState.primary = loader;
            }
            loader = loader.getNext();
        }


        // Fallback is chosen in this order: currentLoader, then the loader after primary, then the
        // parent's firstLoader. If none exists, the previous fallback is left in place.
        if (loaderState.primary != null) {
            if (currentLoader != null) {
                loaderState.fallback = currentLoader;
            } else {
                AdLoader slave = loaderState.primary.getNext();
                if (slave != null) {
                    loaderState.fallback = slave;
                } else if (parent != null) {
                    if (parent.firstLoader != null) {
                        loaderState.fallback = parent.firstLoader;
                    }
                }
            }
        }
        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762470L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With observers registered, only a "next" event is sent. Otherwise the listener hears
     * onAdLoaded when a loader can be peeked, and onAdFailed when none can.
     */
    public void requestShow() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent obfEvent = new AdEvent("next");
            observers.notifyObservers(obfEvent);
        } else {
            // retried is set when tryFill succeeds, whether or not peekLoader then finds a loader.
            if (tryFill(null)) {
                retried = true;
            }
            AdLoader loader = peekLoader();
            // The lambda below captures the loader peeked now, not one peeked when the task runs.
            if (loader != null) {
                started = true;
                retried = true;
                String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLogger.logInfoToFile(logTag, logMsg, filling);
                // 加载结果在主线程交给广告位的监听（应用的回调会摆放广告视图）
                TaskExecutor.execute(() -> notifyLoaded2(loader), false);
            } else {
                String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLogger.logInfoToFile(logTag, logMsg, filling);
                TaskExecutor.execute(this::notifyAdFailed, false);
            }

            // The request is dispatched after both outcomes, provided adSource is present.
            if (adSource != null) {
                adSource.dispatchAdRequest(sourceName);
            }
        }
        recordElapsedTime();
        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762470L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Whether the stats hold a recorded position other than this chain's.
     */
    public boolean hasUpgradeCandidate() {
        // Example: count 0 gives false, count 2 with position 2 gives false, and count 3 with
        // position 2 gives true.
        long startTime = System.currentTimeMillis();
        boolean condition1 = (adStats.getCount() > 0) &&
                (adStats.getCount() != position);
        boolean result = condition1;
        long obfElapsedTime = System.currentTimeMillis() - startTime;
        if (obfElapsedTime > 1706252762469L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public StringBuffer getLogBuffer() {
        // Returns the same StringBuffer object held in debugLog, so a child chain's onStop
        // truncates what callers hold.
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = debugLog;
        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762470L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buffer;
    }

    @Override
    public AdLoader fetchLoader(boolean filter) {
        // Tries this chain's own available loader first, then asks the parent with the same
        // filter. A root chain with nothing available returns null.
        long startTime = System.currentTimeMillis();
        AdLoader availableLoader = getAvailableLoader(filter);
        if (availableLoader != null) {
            long obfExitTime = System.currentTimeMillis();
            long obfElapsedTime = obfExitTime - startTime;
            if (obfElapsedTime > 1706252762469L) {
                System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return availableLoader;
        }
        if (parent != null) {
            AdLoader parentLoader = parent.fetchLoader(filter);
            long obfExitTime = System.currentTimeMillis();
            long obfElapsedTime = obfExitTime - startTime;
            if (obfElapsedTime > 1706252762469L) {
                System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parentLoader;
        }

        long obfExitTime = System.currentTimeMillis();

        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762469L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    public void checkRetryLimit(AdLoader loader) {
        // Acts only when isEmpty() reports true. Example with maxCount 3: count 1 ends the round
        // through onStop, while count 3 only logs. With maxCount 1 the third branch is reached
        // only when count is at least 1, and it only logs.
        long startTime = System.currentTimeMillis();
        if (adStats.getCount() < maxCount && isEmpty()) {
            String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adStats.getCount()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLogger.logDebug(logTag, logMsg);
            onStop();
        } else if (isEmpty() && maxCount > 1 && adStats.getCount() >= maxCount) {
            String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adStats.getCount()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLogger.logDebug(logTag, logMsg);
        } else if (isEmpty() && maxCount <= 1) {
            DebugLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long obfExitTime = System.currentTimeMillis();

        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762469L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public LoaderPair getNullLoader() {
        // Because it delegates to getLoaderState, the pair returned may belong to an ancestor
        // chain.
        long startTime = System.currentTimeMillis();
        LoaderPair loaderState = getLoaderState();
        long obfExitTime = System.currentTimeMillis();

        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762470L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaderState;
    }

    /**
     * Reports the selected loader to the observers, or fills and notifies the listener.
     */
    public void notifyLoaderSelected(AdLoader loader) {
        // With observers registered, a "select" event carrying this manager is sent. Without them,
        // the loader prepared and filled is whatever peekLoader returns, and onAdLoaded is queued
        // through notifyAdLoaded. The request is then dispatched.
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            if (maxCount > 1) {
                String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adStats.getCount();
                DebugLogger.logDebugChunked(logTag, logMsg);
            }
            AdEvent event = new AdEvent("select");
            event.manager = this;
            observers.notifyObservers(event);
        } else {
            AdLoader peek = peekLoader();
            if (peek != null) {
                // prepareShow is skipped for a null peek, but tryFill still runs with that null.
                peek.prepareShow();
            }
            tryFill(peek);
            String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLogger.logInfoToFile(logTag, logMsg, filling);

            TaskExecutor.execute(this::notifyAdLoaded, false);
            if (adSource != null) {
                adSource.dispatchAdRequest(sourceName);
            }
        }

        recordElapsedTime();

        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762470L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void tryShowLoader(AdLoader loader) {
        // Promotes currentLoader when nothing has been shown yet and isPrefixFinished allows it.
        // Otherwise, once every loader has finished with no candidate kept, the round is closed.
        // The failed loader only reaches checkRetryLimit.
        long startTime = System.currentTimeMillis();
        if (currentLoader != null && !showedFallback && isPrefixFinished(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            retried = true;

            String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLabel();
            DebugLogger.logInfoToFile(logTag, logMsg, filling);

            // Unlike handleLoaded, this branch does not call removeFromChain or saveLoader. Both
            // handleLoaded branches that set currentLoader have already saved it.
            setHead(currentLoader);
            notifyLoaderSelected(currentLoader);
            showedFallback = true;
            adStats.setCount(position);

            checkRetryLimit(loader);
            long obfExitTime = System.currentTimeMillis();
            long obfElapsedTime = obfExitTime - startTime;
            if (obfElapsedTime > 1706252762469L) {
                System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // currentLoader null here means no successful loader was kept in this round.
        if (isAllFinished() && currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            // Clearing retried makes getAvailableLoader return null until something sets the flag
            // again.
            retried = false;
            recordElapsedTimeQuiet();
            started = true;
            // Under reportEnabled the round is not ended here; only stopIfIdle below may act.
            if (!reportEnabled) {
                DebugLogger.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
                onStop();
            }
        }

        // Reached only when no promotion happened, because the promotion branch returns early.
        stopIfIdle();
        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762469L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加加载器
     *
     * @param loader 加载器
     */
    @Override
    public void onLoaderAdded(AdLoader loader) {
        // Logs the loader with its price, then runs the same path as onLoaderLoaded. handleLoaded
        // runs first, so the head check below sees any head it set.
        long startTime = System.currentTimeMillis();
        String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice();
        DebugLogger.logInfoToFile(logTag, logMsg, filling);
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getDebugInfo())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLabel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaded(loader);
        // Without reportEnabled, a chain with no head only sends "next" to observers and does
        // nothing on the listener path. A chain with a head goes through onStart.
        if (!reportEnabled) {
            if (firstLoader == null) {
                if (hasObservers()) {
                    AdEvent event = new AdEvent("next");
                    observers.notifyObservers(event);
                }
            } else {
                onStart();
            }
        }

        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762469L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放广告加载链
     */
    @Override
    public void release() {
        // Cancels all pending main-thread messages, including a scheduled doLoad, and detaches
        // observers before the superclass release. Later results then take the listener path
        // because hasObservers becomes false.
        long startTime = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if (observers != null) {
            observers.deleteObservers();
        }
        super.release();

        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762470L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordElapsedTimeQuiet() {
        long startTime = System.currentTimeMillis();
        long obfElapsedTime = System.currentTimeMillis() - startTime;
        if (obfElapsedTime > 1706252762469L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addObserver(Observer observer) {
        // Creates the observable on first use. Once any observer is registered, every notify
        // method sends events instead of calling the listener.
        long startTime = System.currentTimeMillis();
        if (observers == null) {
            observers = new AdObservable();
        }
        observers.addObserver(observer);
        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762469L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when a loader finished loading.
     *
     * @param loader 加载器
     */
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        // Logs the loader and hands it to handleLoaded. Afterwards, when reportEnabled is unset,
        // it either sends "next" to observers because the chain has no head, or restarts onStart.
        long startTime = System.currentTimeMillis();
        String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLogger.logInfoToFile(logTag, logMsg, filling);
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getDebugInfo())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLabel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaded(loader);

        if (!reportEnabled) {
            if (firstLoader == null) {
                if (hasObservers()) {
                    AdEvent event = new AdEvent("next");
                    observers.notifyObservers(event);
                }
            } else {
                onStart();
            }
        }
        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762470L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        // This single check switches every notify path between AdEvent delivery and the listener.
        boolean observable = observers != null && observers.countObservers() > 0;
        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762470L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return observable;
    }

    public boolean isHigherPriority(AdLoader loader, AdLoader loader1) {
        long startTime = System.currentTimeMillis();
        // Strict comparison, so equal priorities never count as higher.
        boolean bigger = loader.getPriority() > loader1.getPriority();
        boolean result = bigger;
        long obfElapsedTime = System.currentTimeMillis() - startTime;
        if (obfElapsedTime > 1706252762469L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Releases every loader of the chain and schedules the next load unless the
     * recorded position is already reached.
     */
    @Override
    public void onReleased() {
        // loaders is cleared before the empty check. An empty chain ends at once through onStop;
        // otherwise every loader from firstLoader along getNext is started.
        long startTime = System.currentTimeMillis();
        loaders.clear();
        if (isEmpty()) {
            onStop();
            long obfExitTime = System.currentTimeMillis();
            long obfElapsedTime = obfExitTime - startTime;
            if (obfElapsedTime > 1706252762469L) {
                System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader cursor = firstLoader;
        while (cursor != null) {
            String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cursor.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cursor.getLabel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cursor.getSource().getTitle()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLogger.logInfoToFile(logTag, logMsg, filling);

            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sourceName)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cursor.load();
            // The ad source cache for adUnitId is cleared once per loader, after each load call.
            getAdSource().clearCache(adUnitId);

            AdLoader tmp = cursor.getNext();
            if (tmp == null) {
                // remember the price of the last loader in the chain
                lastPrice = cursor.getPrice();
            }
            cursor = tmp;
        }
        // doLoad is posted only when the recorded count is 0 or greater than position. Example
        // with position 2: count 0 or 3 schedules it, while count 1 or 2 only logs.
        if (!isWithinTimeLimit()) {
            scheduleLoad();
        } else {
            DebugLogger.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // After the chain has been started, its head becomes the fallback, replacing any earlier
        // one.
        loaderState.fallback = firstLoader;
        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762469L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private boolean isWithinTimeLimit() {
        // True only for 0 < count <= position. Example with position 2: counts 1 and 2 give true,
        // while 0 and 3 give false.
        long startTime = System.currentTimeMillis();
        boolean condition1 = (adStats.getCount() > 0)
                && (adStats.getCount() <= position);
        boolean result = condition1;

        long obfElapsedTime = System.currentTimeMillis() - startTime;
        if (obfElapsedTime > 1706252762469L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    private void doLoad() {
        // Runs on the main thread after loadTimeout. From here on reportEnabled is set, so later
        // successes in handleLoaded go to addLoader and later failures are only logged.
        long startTime = System.currentTimeMillis();
        reportEnabled = true;
        retried = false;
        // The loader at index 0 for sourceName is the default head. A pending loader from adSource
        // overrides it only when its ad unit id equals this chain's.
        AdLoader peek = findLoaderAt(sourceName, 0);
        AdLoader loader = adSource.getPendingLoader();
        // a pending loader for the same ad unit takes precedence
        if (loader != null && loader.getAdUnitId().equals(adUnitId)) {
            String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLogger.logInfoToFile(logTag, logMsg, filling);
            peek = loader;
        }

        if (peek != null) {
            String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + peek.getLabel();
            DebugLogger.logInfoToFile(logTag, logMsg, filling);
            setHead(peek);

            retried = true;
            notifyLoaderSelected(peek);
            DebugLogger.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            onStart();
        } else {
            DebugLogger.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            // Only a root chain searches the flow controllers; a child chain with no head does
            // nothing more here.
            if (parent == null) {
                // walk up the flow controllers and take the best loader they hold
                AdLoadChain flowController = getAdSource().getFlowController();
                while (flowController != null) {
                    // Controllers without loaders are skipped. When pickBest returns null, the
                    // walk moves on to the next parent.
                    if (flowController.loaders.size() > 0) {
                        AdLoader loader1 = pickBest(flowController.loaders);
                        if (loader1 != null) {
                            String logMsg1 = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getLabel();
                            DebugLogger.logInfoToFile(logTag, logMsg1, filling);
                            setHead(loader1);

                            retried = true;
                            // Clears this chain's own loaders, not the flow controller's.
                            loaders.clear();
                            notifyLoaderSelected(loader1);
                            break;
                        }
                    }
                    flowController = flowController.getParent();
                }

                DebugLogger.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onStart runs whether or not the walk found a loader.
                onStart();
            }
        }

        // Example with maxCount 2: count 1 ends the round even after a head was chosen, and
        // nothing found (retried false) always ends it.
        if (!retried || adStats.getCount() < maxCount) {
            onStop();
        }

        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762470L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知广告已加载完成，并记录当前广告加载详细信息
     */
    private void notifyAdLoaded() {
        // Queued by notifyLoaderSelected. peekLoader is read again when this task runs, and a
        // missing adSource or listener is skipped.
        long startTime = System.currentTimeMillis();
        if (adSource != null) {
            AdLoader adSourceLoader = peekLoader();
            if (adSourceLoader != null) {
                adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceLoader.getSource().getTitle());
                adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
                adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceLoader.getPriority());
                adSource.addDebugInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.getLoadedCount());
                adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceLoader.getLabel());
            }
        }
        AdLoader adSourceLoader = peekLoader();
        // A null peek yields an empty label in the log line.
        String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (adSourceLoader != null ? adSourceLoader.getLabel() : "")
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLogger.logInfoToFile(logTag, logMsg, filling);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762470L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载失败时记录并通知对应监听器
     */
    private void notifyAdFailed() {
        // Queued by requestShow when no loader can be peeked. It appends to the adSource log when
        // present and then reports failure to the listener, if one is set.
        long startTime = System.currentTimeMillis();
        if (adSource != null) {
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        DebugLogger.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762470L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoaded2(AdLoader loader) {
        // Reports the loader captured by requestShow. Unlike notifyAdLoaded, it writes nothing
        // into the adSource logs.
        long startTime = System.currentTimeMillis();
        String logMsg = logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLogger.logInfoToFile(logTag, logMsg, filling);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long obfExitTime = System.currentTimeMillis();
        long obfElapsedTime = obfExitTime - startTime;
        if (obfElapsedTime > 1706252762470L) {
            System.out.println(obfElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
