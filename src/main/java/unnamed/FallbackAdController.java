/*
 * Chooses and shows an ad from a manager's chain of AdLoader objects, swapping stale or
 * lower-ranked loaders for better ones first. show passes this manager to the static doShowAd,
 * which takes the head loader from getAvailableLoader and falls back to AdLoaderSelector if there
 * is none. It then replaces an expired loader, promotes a higher-ranked one, or reports an error
 * code through the manager's listener, and delegates to the parent chain when it finds no loader.
 * canLoad answers the matching question of whether a usable loader exists, swapping out expired
 * loaders as it goes. All state is the inherited manager fields: loaders, retried, debugLog,
 * placement, listener and parent.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Supplies the canLoad and show overrides; the show logic itself is a static method typed to
 * AdLoaderManager2, so it reads only fields and methods of that base type.
 */
public class FallbackAdController extends AdLoaderManager2 {
    public FallbackAdController(Profile2 profile2) {
        super(profile2);
        // Reads this.adType and this.adUnitId after super(profile2) has returned, so the prefix
        // holds whatever the superclass constructor left in those fields.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + profile2.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns the loader with the highest priority, breaking ties on secondaryPriority and then
     * tertiaryPriority. Only a strictly greater key replaces the current pick, so on a full tie
     * the earlier list entry wins, and an empty list gives null. Example: A(2,1,5) then B(2,3,0)
     * gives B, because priorities tie and 3 > 1 on the second key.
     */
    private static AdLoader selectBestLoader(List<AdLoader> list) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        for (AdLoader adLoader2 : list) {
            // The nested ternary compares one key at a time and only looks at the next key when
            // the current one is equal; the null check lets the first element seed the pick.
            if (adLoader == null || (adLoader.getPriority() == adLoader2.getPriority() ? adLoader.getSecondaryPriority() == adLoader2.getSecondaryPriority() ? adLoader.getTertiaryPriority() < adLoader2.getTertiaryPriority() : adLoader.getSecondaryPriority() < adLoader2.getSecondaryPriority() : adLoader.getPriority() < adLoader2.getPriority())) {
                adLoader = adLoader2;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Shows an ad for the given manager, trying in turn the head loader, a selector-chosen loader,
     * a replacement for an expired loader, a higher-ranked chain loader, and finally the parent
     * chain. Each branch that cannot show reports a TaskInfo error through the listener, if one is
     * set.
     */
    public static void doShowAd(AdLoaderManager2 adLoaderManager2, Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        AdLoader loader;
        DebugLogger.logInfo(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader availableLoader2 = adLoaderManager2.getAvailableLoader(true);
        // Ranked before any chain changes are made; the result is used only if the head loader
        // turns out to be expired.
        AdLoader bestlaster = selectBestLoader(adLoaderManager2.loaders);
        if (adLoaderManager2.loaders.size() > 0) {
            adLoaderManager2.getAdSource().commitPlacement(adLoaderManager2.placement);
        }
        if (availableLoader2 == null) {
            // Fallback when the chain has no available loader: the first selector result is
            // flagged with retried = true and placed at the head, so later steps treat it as the
            // current loader.
            AdLoader[] selected = AdLoaderSelector.selectLoaders(adLoaderManager2.adType, adLoaderManager2.adSource, null, true, false);
            availableLoader2 = selected.length > 0 ? selected[0] : null;
            if (availableLoader2 != null) {
                adLoaderManager2.retried = true;
                adLoaderManager2.moveToHead(availableLoader2);
            } else {
                DebugLogger.logInfo(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (availableLoader2 != null) {
            availableLoader2.setManager(adLoaderManager2);
            DebugLogger.logInfo(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Either the loader's own expiry or the cached-ad expiry check is enough to send the
            // loader down the replacement path; the first one decides the reason text.
            boolean expired = availableLoader2.isExpired();
            boolean cacheExpired = CachedAd.isLoaderExpired(availableLoader2);
            if (expired || cacheExpired) {
                String reason = expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLogger.logInfo(adLoaderManager2.logTag, adLoaderManager2.logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + availableLoader2.getLogInfo());
                // Uses the best-ranked loader from the list as the replacement and takes it out of
                // loaders. Only if the list gave nothing does it drop the expired loader from the
                // chain and ask findLoader for another of the same shared kind.
                if (bestlaster != null) {
                    adLoaderManager2.loaders.remove(bestlaster);
                    DebugLogger.logInfoToFile(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestlaster.getLogInfo(), adLoaderManager2.filling);
                } else {
                    adLoaderManager2.removeFromChain(availableLoader2);
                    AdLoader loader2 = adLoaderManager2.findLoader(availableLoader2.isShared(), true);
                    // findLoader may hand back the same expired loader; that counts as no
                    // replacement.
                    bestlaster = loader2 == availableLoader2 ? null : loader2;
                    if (bestlaster != null) {
                        DebugLogger.logInfoToFile(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestlaster.getLogInfo(), adLoaderManager2.filling);
                    }
                }
                // With a replacement, the expired loader is removed and reported, and the
                // replacement moves to the head. show then re-enters doShowAd, which starts over
                // with the new head.
                if (bestlaster != null) {
                    DebugLogger.logInfo(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestlaster.getLogInfo());
                    adLoaderManager2.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adLoaderManager2.removeAndReport(availableLoader2, false);
                    adLoaderManager2.moveToHead(bestlaster);
                    adLoaderManager2.show(activity, i);
                } else {
                    // No replacement: the expired loader is marked failed with the reason, and the
                    // listener gets code 503 carrying the same reason.
                    DebugLogger.logInfo(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    availableLoader2.markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    AdErrorListener adErrorListener = adLoaderManager2.listener;
                    if (adErrorListener != null) {
                        adErrorListener.onError(new TaskInfo(503, reason));
                    }
                }
                long elapsed2 = System.currentTimeMillis() - startTime;
                if (elapsed2 > 1706252762505L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            DebugLogger.logDebugChunked(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + availableLoader2.getLogInfo());
            // The retryable flag is passed into whichever chain lookup runs below.
            boolean retryable = AdFailurePolicy.isRetryable(availableLoader2);
            AdLoader adLoader;
            // Multi-load path: index 0 of getLoaderArray is a loader to show in place of the
            // current one. Index 1 is used only as the third argument to GroupHelper.updateGroup.
            if (adLoaderManager2.multiLoad) {
                AdLoader[] loaderArray = adLoaderManager2.getLoaderArray(availableLoader2, retryable);
                adLoader = loaderArray[0];
                loader = loaderArray[1];
                if (adLoader != null) {
                    // A ready current loader is released before it leaves the chain. A loader that
                    // is not ready afterwards is saved back to the placement and the placement is
                    // committed, so it can be used later.
                    if (availableLoader2.isReady()) {
                        availableLoader2.release();
                    }
                    adLoaderManager2.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adLoaderManager2.removeFromChain(availableLoader2);
                    adLoaderManager2.moveToHead(adLoader);
                    if (!availableLoader2.isReady()) {
                        adLoaderManager2.saveLoader(adLoaderManager2.placement, availableLoader2);
                        adLoaderManager2.getAdSource().commitPlacement(adLoaderManager2.placement);
                    }
                    // Even when a replacement is found, an abort verdict for the current loader is
                    // still reported with code 1 for its position.
                    if (AdFailurePolicy.shouldAbort(availableLoader2)) {
                        EventReporter2.reportWithCode(availableLoader2.getPositionId(), 1);
                    }
                    DebugLogger.logDebugChunked(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + availableLoader2.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No replacement and the policy says abort: the loader is saved if not ready
                    // or released if ready, retried is reset, and the listener gets -500. The
                    // method then returns without showing anything.
                    if (AdFailurePolicy.shouldAbort(availableLoader2)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLogger.logWarning(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter2.reportWithCode(availableLoader2.getPositionId(), 1);
                        if (!availableLoader2.isReady()) {
                            adLoaderManager2.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adLoaderManager2.removeFromChain(availableLoader2);
                            adLoaderManager2.saveLoader(adLoaderManager2.placement, availableLoader2);
                            adLoaderManager2.getAdSource().commitPlacement(adLoaderManager2.placement);
                        } else {
                            DebugLogger.logDebugChunked(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            availableLoader2.release();
                        }
                        adLoaderManager2.retried = false;
                        AdErrorListener adErrorListener2 = adLoaderManager2.listener;
                        if (adErrorListener2 != null) {
                            adErrorListener2.onError(new TaskInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed3 = System.currentTimeMillis() - startTime;
                        if (elapsed3 > 1706252762505L) {
                            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    DebugLogger.logDebugChunked(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // No replacement and no abort: the current loader itself is the one shown.
                    adLoader = availableLoader2;
                }
                // Grouping runs only when an ad source exists and the chosen loader is not below
                // the bid eCPM limit, the same test that decides between showing and filling
                // further down.
                if (adLoaderManager2.getAdSource() != null && !adLoaderManager2.getAdSource().isBelowBidEcpmLimit(null, adLoader)) {
                    GroupHelper.updateGroup(adLoader, availableLoader2, loader);
                }
            } else {
                // Single-load path: the same promote, abort or keep logic as the multi-load
                // branch, but with one candidate from getNextLoader and no grouping step.
                adLoader = adLoaderManager2.getNextLoader(availableLoader2, retryable);
                if (adLoader != null) {
                    adLoaderManager2.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adLoaderManager2.removeFromChain(availableLoader2);
                    adLoaderManager2.moveToHead(adLoader);
                    if (!availableLoader2.isReady()) {
                        adLoaderManager2.saveLoader(adLoaderManager2.placement, availableLoader2);
                        adLoaderManager2.getAdSource().commitPlacement(adLoaderManager2.placement);
                    }
                    DebugLogger.logDebugChunked(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + availableLoader2.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdFailurePolicy.shouldAbort(availableLoader2)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLogger.logWarning(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    EventReporter2.reportWithCode(availableLoader2.getPositionId(), 1);
                    if (!availableLoader2.isReady()) {
                        adLoaderManager2.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adLoaderManager2.removeFromChain(availableLoader2);
                        adLoaderManager2.saveLoader(adLoaderManager2.placement, availableLoader2);
                        adLoaderManager2.getAdSource().commitPlacement(adLoaderManager2.placement);
                    } else {
                        DebugLogger.logDebugChunked(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        availableLoader2.release();
                    }
                    adLoaderManager2.retried = false;
                    AdErrorListener adErrorListener3 = adLoaderManager2.listener;
                    if (adErrorListener3 != null) {
                        adErrorListener3.onError(new TaskInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed4 = System.currentTimeMillis() - startTime;
                    if (elapsed4 > 1706252762505L) {
                        System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                } else {
                    DebugLogger.logDebugChunked(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adLoader = availableLoader2;
                }
            }
            // An ad source exists and the loader clears the eCPM limit: a rebuilt copy wired to
            // this manager's context, config, unit id and listener is shown. Otherwise, including
            // when getAdSource() is null, tryFill is called with the loader and nothing is shown
            // here.
            if (adLoaderManager2.getAdSource() != null && !adLoaderManager2.getAdSource().isBelowBidEcpmLimit(null, adLoader)) {
                AdLoader copy = adLoader.rebuild(adLoaderManager2.context, adLoaderManager2.getAdSource(), adLoaderManager2.config, adLoaderManager2.adUnitId, adLoaderManager2.listener);
                copy.setManager(adLoaderManager2);
                copy.showAd(activity, i);
            } else {
                adLoaderManager2.tryFill(adLoader);
            }
        } else if (adLoaderManager2.parent != null) {
            DebugLogger.logInfo(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoaderManager2.parent.show(activity, i);
        } else {
            // No loader and no parent: the error code is 509 when the ad source reports fill for
            // this unit, otherwise 500. retried is reset first, so the next attempt starts clean.
            DebugLogger.logInfo(adLoaderManager2.logTag, adLoaderManager2.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoaderManager2.retried = false;
            int code;
            String message;
            if (adLoaderManager2.getAdSource().hasFillFor(adLoaderManager2.adUnitId)) {
                code = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            AdErrorListener adErrorListener4 = adLoaderManager2.listener;
            if (adErrorListener4 != null) {
                adErrorListener4.onError(new TaskInfo(code, message));
            }
        }
        long elapsed5 = System.currentTimeMillis() - startTime;
        if (elapsed5 > 1706252762505L) {
            System.out.println(elapsed5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when a show would start from a usable head loader, and swaps out expired
     * loaders along the way so the chain is left with a fresh head.
     */
    @Override // unnamed.AdLoaderManager2
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getAvailableLoader(true);
        if (loader != null) {
            // A loader counts as stale only if it is ready, loading or shared and is also expired
            // by either check. An idle loader, or one that has not expired, falls through and
            // returns true.
            if ((loader.isReady() || loader.isLoading() || loader.isShared()) && (loader.isExpired() || CachedAd.isLoaderExpired(loader))) {
                // On a replacement, the stale loader leaves the chain, the polled one becomes
                // head, and canLoad recurses to check the new head. Recursion ends at a fresh head
                // or when pollLoader returns null.
                AdLoader polled = pollLoader(loader.isShared());
                if (polled != null) {
                    DebugLogger.logInfoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + polled.getLogInfo(), this.filling);
                    this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeFromChain(loader);
                    moveToHead(polled);
                    boolean result = canLoad();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762504L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                long elapsed2 = System.currentTimeMillis() - startTime;
                if (elapsed2 > 1706252762504L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A stale head with nothing to poll means no ad can be shown from this chain.
                return false;
            }
            long elapsed5 = System.currentTimeMillis() - startTime;
            if (elapsed5 > 1706252762504L) {
                System.out.println(elapsed5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // With no head loader, the answer is the parent chain's canLoad, or false when there is no
        // parent.
        AdLoadChain adLoadChain = this.parent;
        if (adLoadChain != null) {
            boolean parentResult = adLoadChain.canLoad();
            long elapsed3 = System.currentTimeMillis() - startTime;
            if (elapsed3 > 1706252762504L) {
                System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parentResult;
        }
        long elapsed4 = System.currentTimeMillis() - startTime;
        if (elapsed4 > 1706252762504L) {
            System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override // unnamed.AdLoaderManager2
    public void show(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        doShowAd(this, activity, i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
