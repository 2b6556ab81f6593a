/*
 * Runs one ad slot's load over an inherited chain of AdLoader nodes and decides which loader ends
 * up at the chain head. Observer events reach update. It starts doLoad through preload in
 * multi-load mode, or runAdCycle through scheduleRetry otherwise, and loader callbacks go to
 * onLoaderReady or processLoadResult on the same split. The selecting paths compare ecpm values,
 * move the winner to the head with moveToHead, call tryFill, report asynchronously and set adShown
 * so later passes return early. Shared flags (retried, needsRefresh, pendingLoader, loaderFlags)
 * and delayed tasks on two main-looper handlers that enforce loadTimeout tie the paths together.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Coordinates ad loaders and decides which loader's result is used.
 * This class extends {@link AdLoadChain}.
 */
public abstract class AdLoadManager extends AdLoadChain implements Observer {

    /**
     * Holds the same 25 that hasPendingLoad, findBestLoader and allLoadersReady write as a literal
     * cap on how many chain nodes they walk.
     */
    private static final int RETRY_LIMIT = 25;

    public static final int INVALID_VALUE = -1;
    /**
     * The Message.what value that sendLoaderMessage posts and that messageHandler acts on.
     * onLoaderReady cancels such messages with the literal 1, which equals this value, so changing
     * it means changing that call too.
     */
    public static final int STATE_ACTIVE = 1;
    /**
     * Main-looper handler for the loadTimeout tasks posted by runAdCycle and onReleased. Several
     * paths call removeCallbacksAndMessages(null) on it, which drops every pending task at once,
     * not only the one tied to the loader at hand.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Raised when the winner is a client-bidding loader (runAdCycle) or a ready, loadable one
     * (doLoad). It makes the pass check the head for a bid still to arrive before filling. It also
     * changes onStart: with a shown head it requests an ad at once, and while initialized is false
     * it returns early.
     */
    private boolean needsRefresh;
    /**
     * Set by attachRequest when a "select" event arrives. checkAndRefresh treats it as the awaited
     * source, and onStart checks its reportEnabled flag and emptiness before requesting.
     */
    public AdLoaderManager2 fallbackManager;
    /**
     * True when attachRequest got no manager, or one whose chain has no first loader. With it set,
     * runAdCycle and doLoad call load() directly when no finished loader exists. When enabled is
     * also true, they skip the ecpm comparison against currentLoader.
     */
    public boolean isFallbackAllowed;
    /**
     * When true, runAdCycle skips the search for a finished loader and goes straight to its
     * no-winner branch. While needsRefresh is set, onStart returns early only when this is false.
     */
    private boolean initialized;
    /**
     * Marks that this round already handed a head to tryFill and dispatchAdRequest, or started
     * waiting on a client bid. Once it is set, doLoad and runAdCycle return early and
     * setFloorPrice only stores the price. onLoaderReady re-dispatches the request when it drops a
     * loader afterwards.
     */
    public boolean adShown;
    /**
     * Turned on by attachRequest. While false, runAdCycle continues only if its best loader beats
     * the ad group's loaders, and doLoad only if the best price meets the floor. Outside
     * multi-load mode, onStart returns early unless bidding mode is on and no fallback manager is
     * set.
     */
    public boolean enabled;
    /**
     * One-shot guard for settleWinner. It is set only after the hand-over and chain reset, so a
     * later call returns without touching the chain.
     */
    private boolean dispatched = false;
    /**
     * A client-bidding loader that runAdCycle removed from the chain and awaits for up to
     * loadTimeout. processLoadResult matches incoming loaders against it; if the loader reports an
     * ad, it is cached under sourceName and this field is cleared.
     */
    private AdLoader headLoader;
    /**
     * Peer loader group set through setAdGroup. While enabled is false, runAdCycle asks it for a
     * primary and an alternative loader to compare bids against. checkAndRefresh treats null as a
     * finished batch, and release releases the group too.
     */
    public AdLoadChain adGroup;
    /**
     * The chain-head client-bidding loader that runAdCycle (with a posted timeout) or doLoad
     * marked as awaited. onPendingLoaderTimeout forces it through processLoader2; finishLoad sets
     * this back to null, which ends any match in processLoadResult.
     */
    private AdLoader pendingLoader;
    /**
     * Bid-wait state per loader. No entry means no wait started, FALSE means onLoaderReady armed a
     * loadTimeout message through sendLoaderMessage, and TRUE means that timeout fired.
     * allLoadersReady counts an unfinished ready loader as done only with TRUE, and onLoaderReady
     * removes the entry when the loader reports again.
     */
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    private double ecpmThreshold = -1.0;
    /**
     * The loader the winner is compared against; attachRequest sets it to the selected manager's
     * first loader. runAdCycle and doLoad read its ecpm on their comparison paths without a null
     * check, so those paths need it set. It is also the second argument of every switchLoader call
     * here.
     */
    public AdLoader currentLoader;
    /**
     * Set by setStrategy and dereferenced directly by onStop, onReleased and onLoaderReady, so
     * setStrategy must run before any of them.
     */
    private AdScheduler scheduler;
    /**
     * Set when a pending client bid times out. It lets runAdCycle past its first gate. It also
     * makes processLoadResult, for a loader still equal to pendingLoader, keep that loader in
     * loaders only if it arrived with an ad.
     */
    public boolean isReleased;
    /**
     * Floor price from the last "stop" event, stored by setFloorPrice. The initial -1.0 fails
     * every check for 0.0 or more, so doLoad and setFloorPrice promote no loader by price until a
     * real floor arrives. For example, a floor of 2.0 promotes a best ecpm of 2.5 but not 1.9.
     */
    private double bestPriority = -1.0;
    public boolean requesting;
    /**
     * If set while no fallback manager is attached, checkAndRefresh treats the awaited source as
     * missing and counts the batch as finished.
     */
    public boolean groupLoading;
    /**
     * Set by finishLoad; it is one of the three flags that let runAdCycle past its first gate.
     */
    private boolean loadCompleted;
    public boolean failed;
    public static final int LOAD_TYPE_DEFAULT = 1;

    /**
     * Per-loader bid timeout. sendLoaderMessage posts STATE_ACTIVE with the loader as obj, and
     * when loadTimeout passes this flips the loader's flag to TRUE so allLoadersReady stops
     * waiting on it. onLoaderReady removes the message when the loader reports first; release
     * removes all of them.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long st2 = System.currentTimeMillis();
            if (msg.what == STATE_ACTIVE) {
                AdLoader adLoader = (AdLoader) msg.obj;
                // Goes through the static accessor, which returns this manager's own map, so the
                // TRUE is visible to allLoadersReady and onLoaderReady.
                getLoaderFlags(AdLoadManager.this).put(adLoader, true);
                DebugLogger.logInfoToFile(AdLoadManager.this.logPrefix, AdLoadManager.this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoadManager.this.filling);
            }
            long et2 = System.currentTimeMillis() - st2;
            if (et2 > 1706252762463L) {
                System.out.println(et2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    public boolean isShowing;
    public boolean biddingMode = false;
    /** 本次加载的过程记录 */
    private final LoadRecord loadRecord = new LoadRecord();

    /**
     * Hands the profile to AdLoadChain. The field initializers above, including both handlers and
     * loaderFlags, run only after this super call returns, so anything the parent constructor
     * calls back into this class sees them as null.
     */
    public AdLoadManager(Profile2 context) {
        super(context);
    }

    // Returns a bidding loader that beats the best finished loader, or else that best finished loader.
    private AdLoader findBestLoader(AdLoader adLoader) {
        long st2 = System.currentTimeMillis();
        AdLoader head = this.firstLoader;
        AdLoader best = null;
        if (head == null) {
            long et2 = System.currentTimeMillis() - st2;
            if (et2 > 1706252762465L) {
                System.out.println(et2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Walks the whole chain with no node cap, skipping the loader passed in; runAdCycle passes
        // its chosen loader here.
        while (true) {
            // Reaching the chain end returns the best finished loader, or null if none had a
            // price.
            if (head == null) {
                head = best;
                break;
            }
            if (head != adLoader) {
                // A bidding loader whose bid has returned ends the walk and is returned itself if
                // it is the first priced loader seen or beats the best so far. For example, a
                // finished best at 3.0 followed by a returned bid of 4.5 returns that bidder
                // without looking further.
                if (head.isBiddingType() && head.isBidReturned()) {
                    if (best == null && head.ecpm != null) {
                        break;
                    }
                    Double ecpm = head.ecpm;
                    if (ecpm != null && ecpm > best.ecpm) {
                        break;
                    }
                }
                // Finished, successful loaders compete on ecpm. A null ecpm never becomes best,
                // and a later loader must be strictly higher, so of two at 3.0 the earlier one
                // stays. best therefore always has a non-null ecpm, which the comparisons above
                // rely on.
                if (head.loadFinished && head.loadSucceeded) {
                    if (best != null || head.ecpm == null) {
                        Double ecpm = head.ecpm;
                        if (ecpm != null && ecpm > best.ecpm) {
                            best = head;
                        }
                    } else {
                        best = head;
                    }
                }
            }
            head = head.getNextLoader();
        }
        long et3 = System.currentTimeMillis() - st2;
        if (et3 > 1706252762465L) {
            System.out.println(et3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return head;
    }

    /**
     * True only when no loader is still running, waiting on a returned bid, or successful, that
     * is, each one finished and failed; an empty chain also gives true. processLoadResult then
     * clears the chain and stops.
     */
    private boolean canLoadNext() {
        long st = System.currentTimeMillis();
        AdLoader adLoader = this.firstLoader;
        while (adLoader != null) {
            // A returned bid that is still waiting blocks the end of the round before its finished
            // state is even looked at.
            if (adLoader.isBiddingType() && adLoader.isBidReturned() && adLoader.isBidWaiting()) {
                long et = System.currentTimeMillis() - st;
                if (et > 1706252762465L) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (adLoader.loadFinished) {
                if (adLoader.loadSucceeded) {
                    long et2 = System.currentTimeMillis() - st;
                    if (et2 > 1706252762465L) {
                        System.out.println(et2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                adLoader = adLoader.getNextLoader();
                continue;
            }
            long et3 = System.currentTimeMillis() - st;
            if (et3 > 1706252762465L) {
                System.out.println(et3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long et4 = System.currentTimeMillis() - st;
        if (et4 > 1706252762465L) {
            System.out.println(et4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Runs loadTimeout after runAdCycle began waiting on a client-bidding head, and returns if
     * finishLoad already cleared pendingLoader. Otherwise it sets isReleased, which opens
     * runAdCycle's first gate, and pushes the loader through processLoader2 as finished; that
     * call's finishLoad clears pendingLoader.
     */
    private void onPendingLoaderTimeout() {
        long st = System.currentTimeMillis();
        if (this.pendingLoader == null) {
            return;
        }
        this.isReleased = true;
        DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
        processLoader2(this.pendingLoader);
        long et = System.currentTimeMillis() - st;
        if (et > 1706252762466L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single-load selection pass posted by scheduleRetry. It gates on the shown and progress flags
     * and finds the best finished loader. It optionally checks that loader against the ad group,
     * then accepts or rejects it against the bid limit and currentLoader. Finally it either waits
     * on a client bid at the head or fills from the head and reports.
     */
    private void runAdCycle() {
        // 初始化变量
        AdLoader bestLoader = null;
        AdLoader competitorLoader = null;
        AdLoader currentChainLoader = null;
        AdLoader alternativeLoader = null;
        boolean acceptBestLoader = false;
        boolean acceptChainLoader = false;
        long startTime = System.currentTimeMillis();

        // When the slot is already shown, no selection runs. The pass only re-saves currentLoader
        // into its owner chain under sourceName and re-dispatches its source's request, and only
        // when currentLoader is not the head here.
        if (adShown) {
            if (currentLoader != null) {
                AdLoader headLoader = peekLoader();
                if (headLoader == null || headLoader != currentLoader) {
                    AdLoadChain startLoadManager = currentLoader.getOwnerChain();
                    if (startLoadManager != null) {
                        startLoadManager.saveLoader(sourceName, currentLoader);
                        if (currentLoader.getAdSource() != null) {
                            currentLoader.getAdSource().dispatchAdRequest(sourceName);
                        }
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Selection runs only in bidding mode, after a pending bid timed out (isReleased), or
        // after finishLoad set loadCompleted. Otherwise the pass just logs and waits for one of
        // those.
        if (!(biddingMode || isReleased || loadCompleted)) {
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));

        // 查找最佳加载器
        if (initialized) {
            bestLoader = null;
        } else {
            bestLoader = findBestLoader();
        }

        if (bestLoader == null) {
            DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{})+ bestLoader.getEcpm());
        }

        boolean isTimeLockHeadRequired = false;
        // While not enabled, the pass continues only if the best loader's bidding ecpm at least
        // matches the group's primary loader. If the primary outbids without having succeeded, the
        // best loader must match the alternative instead, or there must be no alternative. For
        // example, best 5.0 against an unloaded primary at 6.0 and an alternative at 4.0 continues
        // with the alternative as competitor.
        if (!enabled) {
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
            // No best loader or no group leaves isTimeLockHeadRequired false, which ends the pass
            // below.
            if (bestLoader != null && adGroup != null) {
                LoaderPair pair = adGroup.getNullLoader();
                competitorLoader = pair.primary;
                alternativeLoader = pair.fallback;

                double currentEcpm = bestLoader.getBiddingEcpm();
                if (competitorLoader != null) {
                    double competitorEcpm = competitorLoader.getBiddingEcpm();
                    DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + competitorLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + competitorEcpm);
                    if (currentEcpm >= competitorEcpm) {
                        DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
                        // Records that the best loader won against the group. Later this forces
                        // the branch that keeps competitorLoader as a possible runner-up instead
                        // of comparing with currentLoader.
                        isTimeLockHeadRequired = true;
                    } else if (competitorLoader.loadSucceeded) {
                        competitorLoader = null;
                    } else if (alternativeLoader != null) {
                        double alternativeEcpm = alternativeLoader.getBiddingEcpm();
                        DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + alternativeLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + alternativeEcpm);
                        if (currentEcpm >= alternativeEcpm) {
                            DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
                            isTimeLockHeadRequired = true;
                            competitorLoader = alternativeLoader;
                        } else {
                            competitorLoader = null;
                        }
                    } else {
                        DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
                        competitorLoader = null;
                        isTimeLockHeadRequired = true;
                    }
                } else if (alternativeLoader != null) {
                    double alternativeEcpm = alternativeLoader.getBiddingEcpm();
                    DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + alternativeLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + alternativeEcpm);
                    if (currentEcpm >= alternativeEcpm) {
                        DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
                        isTimeLockHeadRequired = true;
                        competitorLoader = alternativeLoader;
                    } else {
                        competitorLoader = null;
                    }
                } else {
                    competitorLoader = null;
                }
            } else {
                competitorLoader = null;
            }

            // Any outcome above that did not set the flag stops the pass here while enabled is
            // false.
            if (!isTimeLockHeadRequired) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762466L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        }

        // 处理加载器
        if (bestLoader != null) {
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
            // Outside the source's error state the best loader is accepted as is. In the error
            // state it must reach the bid limit: a limit of 10.0 rejects a best ecpm of 8.0, while
            // a null limit accepts.
            acceptBestLoader = !adSource.isErrorState();
            boolean isErrorState = adSource.isErrorState();
            Double bidLimitEcpm = adSource.getBidLimitEcpm();

            if (isErrorState) {
                if (bidLimitEcpm != null && bestLoader.getEcpm() < bidLimitEcpm) {
                    DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.sourceLabel + StringDecoder.decode(new byte[]{},new byte[]{}) + adSource.getBidLimitEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
                    // On the rejection path, the walk goes from the best loader to the chain end.
                    // Each bidding loader that is client bidding, or server side with cache
                    // enabled and a successful load, is told it lost to the best loader before the
                    // chain is cleared.
                    for (AdLoader chainLoader = bestLoader; chainLoader != null; chainLoader = chainLoader.getNextLoader()) {
                        if (chainLoader.isBidding()) {
                            if (chainLoader.isClientBidding()) {
                                chainLoader.notifyBidLoss(bestLoader);
                            } else if (chainLoader.cacheEnabled && chainLoader.loadSucceeded) {
                                chainLoader.notifyBidLoss(bestLoader);
                            }
                        }
                    }
                    // The chain is cleared without reporting. retried lets getFirstChild return
                    // the head again, needsRefresh is cleared so no bid wait starts, and
                    // currentLoader is pulled from its owner chain and becomes the head.
                    clearLoaders(false);
                    retried = true;
                    needsRefresh = false;
                    AdLoader startLoadManager = currentLoader;
                    if (startLoadManager != null) {
                        AdLoadChain startLoad = startLoadManager.getOwnerChain();
                        if (startLoad != null) {
                            debugLog.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                            startLoad.removeAndReport(currentLoader, false);
                        }
                        moveToHead(currentLoader);
                    }
                } else {
                    DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + adSource.getBidLimitEcpm(), filling);
                    acceptBestLoader = true;
                }
            }

            if (acceptBestLoader) {
                // The plain comparison with currentLoader runs unless the group check already
                // decided, or enabled and isFallbackAllowed both hold; ties go to the best loader.
                if (!isTimeLockHeadRequired && (!enabled || !isFallbackAllowed)) {
                    DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getEcpm(), filling);
                    if (bestLoader.getEcpm() >= currentLoader.getEcpm()) {
                        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
                        // The runner-up that hands over to the best loader is whichever prices
                        // higher: currentLoader or the loader findBestLoader(bestLoader) returns.
                        // For example, best 5.0, current 3.0 and chain 4.0 means the chain loader
                        // hands over.
                        currentChainLoader = findBestLoader(bestLoader);
                        AdLoader selectedLoader = currentChainLoader != null && currentChainLoader.getEcpm() > currentLoader.getEcpm() ? currentChainLoader : currentLoader;
                        selectedLoader.handOver(bestLoader);
                        if (bestLoader.isBidding() && bestLoader.isClientBidding()) {
                            // A client-bidding winner still has to deliver its bid, so
                            // needsRefresh makes the end of the pass wait on it instead of
                            // filling.
                            needsRefresh = true;
                        }
                        moveToHead(bestLoader);
                    } else {
                        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
                        // currentLoader outprices the best loader and becomes the head. retried is
                        // set so getFirstChild and fetchLoader return it.
                        retried = true;
                        // In the error state, a best loader at or above the bid limit is still
                        // kept aside: it is removed from the chain with no runner-up. A
                        // client-bidding loader that has not loaded is then awaited for
                        // loadTimeout through headLoader and processLoader2; one that already
                        // loaded is cached under sourceName and announced.
                        if (adSource.isErrorState() && adSource.getBidLimitEcpm() != null && bestLoader.getBiddingEcpm() >= adSource.getBidLimitEcpm()) {
                            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + adSource.getBidLimitEcpm(), filling);
                            debugLog.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                            removeAndReport(bestLoader, false);
                            bestLoader.setRunnerUp(null);
                            if (bestLoader.isClientBidding()) {
                                if (!bestLoader.loadSucceeded) {
                                    // Setting adShown here makes later passes and doLoad return
                                    // early while this bid is outstanding.
                                    adShown = true;
                                    this.headLoader = bestLoader;
                                    AdLoader loaderCopy = bestLoader;
                                    // bestLoader is assigned more than once, so the lambda needs
                                    // this copy. After loadTimeout the loader is forced through
                                    // processLoader2 even if it never answered.
                                    mainHandler.postDelayed(() -> processLoader2(loaderCopy), loadTimeout);
                                    ((BiddingAdLoader)bestLoader).reportLoadTiming();
                                }
                            } else if (bestLoader.loadSucceeded) {
                                DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
                                saveLoader(sourceName, bestLoader);
                                notifyLoaded(bestLoader);
                            }
                        }
                        AdLoader startLoadManager = currentLoader;
                        if (startLoadManager != null) {
                            AdLoadChain startLoad = startLoadManager.getOwnerChain();
                            if (startLoad != null) {
                                debugLog.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                                startLoad.removeAndReport(currentLoader, false);
                            }
                        }
                        moveToHead(currentLoader);
                    }
                } else {
                    // This branch keeps the best loader and picks its runner-up. It takes the
                    // group competitor if that has cache enabled, succeeded, and prices above the
                    // chain's own best alternative (or no alternative exists); otherwise it takes
                    // that chain alternative. For example, a loaded, cached competitor at 6.0
                    // beats a chain alternative at 4.0.
                    if (isTimeLockHeadRequired) {
                        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
                    }
                    if (enabled && isFallbackAllowed) {
                        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
                    }
                    currentChainLoader = findBestLoader(bestLoader);
                    acceptChainLoader = competitorLoader != null && competitorLoader.cacheEnabled && competitorLoader.loadSucceeded && (currentChainLoader == null || competitorLoader.getEcpm() > currentChainLoader.getEcpm());
                    bestLoader.setRunnerUp(acceptChainLoader ? competitorLoader : currentChainLoader);
                    // A fallback loader attached to the winner hands over to it before the winner
                    // moves to the head.
                    if (bestLoader.getFallbackLoader() != null) {
                        bestLoader.getFallbackLoader().handOver(bestLoader);
                    }
                    if (bestLoader.isBidding() && bestLoader.isClientBidding()) {
                        needsRefresh = true;
                    }
                    // 选中的广告放在链头，链头的广告由 fetchLoader/peekLoader 交给展示（同 tryFill 换链头）
                    retried = true;
                    moveToHead(bestLoader);
                }
            }
        } else {
            // With no finished loader and fallback allowed, the slot loads directly through
            // load(), which marks it shown even when nothing fills. Without fallback,
            // currentLoader becomes the head.
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
            if (isFallbackAllowed) {
                load();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762466L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + adType, filling);
            retried = true;
            AdLoader startLoadManager = currentLoader;
            if (startLoadManager != null) {
                AdLoadChain startLoad = startLoadManager.getOwnerChain();
                if (startLoad != null) {
                    debugLog.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                    startLoad.removeAndReport(currentLoader, false);
                }
            }
            moveToHead(currentLoader);
        }

        // Records and announces the head before any bid wait below, so the listener hears
        // onAdLoaded even when the pass then waits on a client bid.
        reportLoaded();
        // A client-bidding head that has not loaded yet is stored as pendingLoader, the slot is
        // marked shown, and the head gets loadTimeout before onPendingLoaderTimeout forces it
        // through. No fill happens in this pass. A null head logs a warning only when retried is
        // false.
        if (needsRefresh) {
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
            AdLoader firstLoader = getFirstChild();
            if (firstLoader == null) {
                if (!retried) {
                    DebugLogger.logWarning(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            } else {
                firstLoader.onSelected();
            }

            if (firstLoader instanceof BiddingAdLoader && firstLoader.isBidding() && firstLoader.isClientBidding() && !firstLoader.loadSucceeded) {
                DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
                pendingLoader = firstLoader;
                adShown = true;
                mainHandler.postDelayed(() -> onPendingLoaderTimeout(), loadTimeout);
                ((BiddingAdLoader)pendingLoader).reportLoadTiming();
                pendingLoader.loadStat.setBiddingStartTime(SystemClock.uptimeMillis());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762466L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        }

        // Bidding or server-bidding heads are passed to switchLoader with currentLoader before
        // onSelected. Then onStart, tryFill from the head, the asynchronous source log and the
        // source dispatch follow in that order.
        AdLoader headLoader = peekLoader();
        if (headLoader != null) {
            if (headLoader.isBidding() || headLoader.isServerBidding()) {
                switchLoader(headLoader, currentLoader);
            }
            headLoader.onSelected();
        }

        onStart();
        String headInfo = headLoader != null ? StringDecoder.decode(new byte[]{},new byte[]{}) + headLoader.getAdSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + headLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + headLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) : "";
        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + headInfo, filling);
        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
        tryFill(headLoader);
        AdLoader finalHeadLoader = peekLoader();
        headInfo = finalHeadLoader != null ? StringDecoder.decode(new byte[]{},new byte[]{}) + finalHeadLoader.getAdSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + finalHeadLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + finalHeadLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) : "";
        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + headInfo, filling);
        // Only the source log runs here, because reportLoaded already told the listener;
        // runLoadCycle uses reportLoadResult, which does both.
        TaskExecutor.execute(() -> dispatchLoadResult());
        adShown = true;
        if (adSource != null) {
            adSource.dispatchAdRequest(sourceName);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Arms the bid timeout for one loader. Message.obtain takes a pooled Message, and using the
     * loader as obj lets onLoaderReady cancel exactly this message with removeMessages(1, loader).
     */
    private void sendLoaderMessage(AdLoader loader) {
        long start = System.currentTimeMillis();
        Message msg = Message.obtain(messageHandler, STATE_ACTIVE, loader);
        messageHandler.sendMessageDelayed(msg, loadTimeout);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Chooses between the current loader and the best cached one, then continues the load cycle.
    private void doLoad() {
        long start = System.currentTimeMillis();
        // A slot that is already shown only marks config done; nothing is selected again.
        if (this.adShown) {
            DebugLogger.logInfo(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (config != null) {
                config.markDone();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762467L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Outside bidding mode the pass runs only once isEmpty() reports true; otherwise it just
        // logs.
        if (!this.biddingMode && !isEmpty()) {
            DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762467L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLogger.logInfo(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Two searches run. candidateLoader is the highest-priced loader passing isLoaderReady,
        // and bestLoader is the highest-priced finished, successful one.
        AdLoader candidateLoader = findBestLoader2();
        AdLoader bestLoader = findBestLoader();
        if (bestLoader == null) {
            DebugLogger.logInfo(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLogger.logInfo(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }
        boolean promoteBest;
        boolean shouldSwitch;
        // While not enabled, only the floor price can promote a loader. bestPriority must be 0 or
        // more and the best loader must meet it: a floor of 2.0 with best 2.5 promotes, while a
        // floor of -1.0 or a best of 1.9 ends the pass.
        if (!this.enabled) {
            DebugLogger.logDebugChunked(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double ecpm;
            if (this.bestPriority >= 0.0 && bestLoader != null && (ecpm = bestLoader.getEcpm()) >= this.bestPriority) {
                DebugLogger.logInfo(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bestPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                promoteBest = true;
            } else {
                promoteBest = false;
            }
            if (!promoteBest) {
                DebugLogger.logDebugChunked(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252762467L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            shouldSwitch = false;
        } else {
            // While enabled, currentLoader displaces the candidate when fallback is not allowed
            // and currentLoader's floor ecpm beats the candidate's price; a floor of 3.0 against a
            // candidate at 2.0 switches. currentLoader is read here without a null check.
            boolean hasCandidate = candidateLoader != null;
            shouldSwitch = hasCandidate && !this.isFallbackAllowed && this.currentLoader.getFloorEcpm() > candidateLoader.getEcpm();
            if (shouldSwitch) {
                DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getFloorEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidateLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
            } else if (!hasCandidate) {
                DebugLogger.logDebugChunked(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            promoteBest = false;
        }
        // On a switch, currentLoader leaves its owner chain and becomes the head, with retried set
        // so getFirstChild sees it.
        if (shouldSwitch) {
            DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getFloorEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidateLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
            this.retried = true;
            AdLoadChain chain = this.currentLoader.getOwner();
            if (chain != null) {
                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                chain.removeAndReport(this.currentLoader, false);
            }
            moveToHead(this.currentLoader);
        } else if (promoteBest) {
            // A ready, loadable winner may still owe a bid, so needsRefresh makes the check below
            // record it as pendingLoader.
            if (bestLoader.isReady() && bestLoader.isLoadable()) {
                this.needsRefresh = true;
            }
            moveToHead(bestLoader);
        } else {
            // Outside bidding mode, the comparison waits until allLoadersReady, so a loader still
            // inside its bid wait is not passed over.
            if (!allLoadersReady() && !this.biddingMode) {
                DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252762467L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Same acceptance rule as runAdCycle: compare with currentLoader unless enabled and
            // fallback allowed both hold, with ties going to bestLoader.
            if (bestLoader != null) {
                DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
                if (!this.enabled || !this.isFallbackAllowed) {
                    DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), this.filling);
                    if (bestLoader.getEcpm() >= this.currentLoader.getEcpm()) {
                        DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
                        if (bestLoader.isReady() && bestLoader.isLoadable()) {
                            this.needsRefresh = true;
                        }
                        moveToHead(bestLoader);
                    } else {
                        DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
                        this.retried = true;
                        AdLoader current = this.currentLoader;
                        if (current != null) {
                            AdLoadChain adSource = current.getOwner();
                            if (adSource != null) {
                                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                adSource.removeAndReport(this.currentLoader, false);
                            }
                        }
                        moveToHead(this.currentLoader);
                    }
                } else {
                    DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
                    if (bestLoader.isReady() && bestLoader.isLoadable()) {
                        this.needsRefresh = true;
                    }
                    moveToHead(bestLoader);
                }
            } else {
                // With no finished loader, load() runs directly when fallback is allowed;
                // otherwise currentLoader becomes the head.
                DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
                if (this.isFallbackAllowed) {
                    load();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1706252762467L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType, this.filling);
                this.retried = true;
                AdLoader current = this.currentLoader;
                if (current != null) {
                    AdLoadChain adSource2 = current.getOwner();
                    if (adSource2 != null) {
                        this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adSource2.removeAndReport(this.currentLoader, false);
                    }
                }
                moveToHead(this.currentLoader);
            }
        }
        // Reassigns retried from whether any finished loader exists, overriding values set above;
        // with none, getFirstChild returns null and no pendingLoader is recorded. Unlike
        // runAdCycle, no timeout is posted here, and runLoadCycle still fills.
        if (this.needsRefresh) {
            this.retried = findBestLoader() != null;
            AdLoader top = getFirstChild();
            if ((top instanceof BiddingAdLoader) && top.isReady() && top.isLoadable()) {
                this.pendingLoader = top;
            }
        }
        runLoadCycle();
        long elapsed2 = System.currentTimeMillis() - start;
        if (elapsed2 > 1706252762467L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the round failed and closes it with finishLoad, which reports the loader, clears
     * pendingLoader and then calls onStart or onStop depending on retried.
     */
    private void onAllFailed(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        failed = true;
        DebugLogger.logInfoToFile(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
        finishLoad(loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762466L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void markReused(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.setReused(true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762464L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by load() when no head exists after tryFill. It adds a line to loadRecord, then
     * passes a failure message to the listener if one is set.
     */
    private void notifyLoadFailed() {
        long startTime = System.currentTimeMillis();
        LoadRecord record = this.loadRecord;
        if (record != null) {
            record.addLine(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        DebugLogger.logInfoToFile(logPrefix,
                logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}), filling);
        AdListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762466L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the head's position id, ecpm, weight, the record's current trace and the source name
     * into loadRecord, then calls the listener's onAdLoaded. With no head, only the log line is
     * written, with an empty source name, and the listener is still called.
     */
    private void reportLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = peekLoader();
        LoadRecord record = this.loadRecord;
        if (record != null && loader != null) {
            record.addLine(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionConfig().getVAdPosId());
            this.loadRecord.addLine(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getEcpm());
            this.loadRecord.addLine(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getWeight());
            this.loadRecord.addLine(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.loadRecord.getTrace());
            this.loadRecord.addLine(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
        }
        String sourceName = loader != null ? loader.getSourceName() : "";
        DebugLogger.logInfoToFile(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
        AdListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762466L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Multi-load form of onStart. It requests an ad for adUnitId only when every chain loader is
     * done (or bidding mode is on) and the group batch counts as finished as defined below.
     */
    private void checkAndRefresh() {
        long startTime = System.currentTimeMillis();
        DebugLogger.logDebugChunked(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Bidding mode skips the readiness walk entirely.
        boolean allReady = this.biddingMode || this.allLoadersReady();

        // The batch counts as done when there is no group, the awaited source is missing,
        // or the source has finished or stopped
        boolean noGroup = this.adGroup == null;
        boolean sourceMissing = this.groupLoading && this.fallbackManager == null;
        AdLoadChain source = this.fallbackManager;
        boolean sourceDone = source != null && (source.isAllFinished() || this.fallbackManager.released);
        boolean allEmpty = noGroup || sourceMissing || sourceDone;

        DebugLogger.logDebugChunked(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + allReady
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + allEmpty);

        // Both conditions are needed: with all loaders finished but the fallback manager still
        // loading and not released, no request goes out.
        if (allReady && allEmpty) {
            this.getAdSource().requestAd(this.adUnitId);
            DebugLogger.logDebugChunked(logPrefix,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762465L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Closes the current round. It reports the loader if one is given, clears requesting and
     * pendingLoader, and sets loadCompleted so runAdCycle may proceed. onStart follows when
     * retried is set; otherwise onStop stops the scheduler.
     */
    private void finishLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportLoad(loader);
        }
        requesting = false;
        pendingLoader = null;
        loadCompleted = true;
        if (retried) {
            onStart();
        } else {
            onStop();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762465L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, returns true only when every walked loader finished and failed. The first
     * unfinished or successful loader returns false, and an empty chain gives true. onLoaderReady
     * uses a true result to resume the scheduler for another attempt.
     */
    private boolean hasPendingLoad() {
        long startTime = System.currentTimeMillis();

        AdLoader node = this.firstLoader;
        // Walks at most 25 loaders of the chain
        int frame = 25;
        while (node != null && frame > 0) {
            if (!node.loadFinished) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252762465L) {
                    System.out.println(duration
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (node.loadSucceeded) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1706252762465L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            frame--;
            node = node.getNext();
        }

        // frame reaching 0 means 25 nodes were all finished and failed, and any nodes beyond them
        // were not checked. A stack trace is then logged when debug logging is on.
        if (frame == 0 && DebugLogger.isEnabled()) {
            DebugLogger.logDebug(logPrefix,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), new Throwable());
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762465L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Posted by load() when tryFill left a head; it logs the head's source name and calls the
     * listener's onAdLoaded.
     */
    private void reportLoaderLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        DebugLogger.logInfoToFile(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
        AdListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762466L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the event price to setFloorPrice on the calling thread, unlike the "stop" branch of
     * update, which goes through TaskExecutor.
     */
    private void onPriceEvent(PriceEvent event) {
        long startTime = System.currentTimeMillis();
        setFloorPrice(event.price);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762466L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the same five head fields into loadRecord as reportLoaded, then calls the listener's
     * onAdLoaded even when no head exists.
     */
    private void reportCachedLoaded() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = peekLoader();
        LoadRecord record = this.loadRecord;
        if (record != null && loader != null) {
            record.addLine(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionConfig().getVAdPosId());
            this.loadRecord.addLine(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getEcpm());
            this.loadRecord.addLine(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getWeight());
            this.loadRecord.addLine(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.loadRecord.getTrace());
            this.loadRecord.addLine(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
        }
        String sourceName = loader != null ? loader.getSourceName() : "";
        DebugLogger.logInfoToFile(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
        AdListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762466L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the head that getFirstChild returns (null unless retried is set) and hands the other
     * managed loaders that are preloading or loaded over to it. It then clears the chain without
     * reporting and re-adds the winner as head. Because dispatched is set only at the end, the
     * method completes at most once.
     */
    private void settleWinner() {
        long startTime = System.currentTimeMillis();

        if (this.dispatched) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252762465L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLogger.logInfo(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.firstLoader == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252762465L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader newHead = this.getFirstChild();
        if (newHead == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1706252762465L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Hands the other managed loaders that are preloading or have succeeded over to the winner
        for (AdLoader node = this.firstLoader; node != null; node = node.getNext()) {
            if (node != newHead && node.isManaged()) {
                if (node.isPreloading()) {
                    node.handOver(newHead);
                } else if (node.loadFinished && node.loadSucceeded) {
                    node.handOver(newHead);
                }
            }
        }

        this.clearLoaders(false);
        this.moveToHead(newHead);

        DebugLogger.logInfo(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.dispatched = true;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1706252762465L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fill step shared by doLoad and setFloorPrice. A failed or timed-out head is passed to
     * switchLoader first and the head is marked used. Then onStart, tryFill, an asynchronous
     * reportLoadResult, adShown and the source dispatch follow.
     */
    private void runLoadCycle() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = peekLoader();
        if (loader != null) {
            if (loader.isLoadFailed() || loader.isLoadTimeout()) {
                switchLoader(loader, currentLoader);
            }
            loader.markUsed();
        }
        String noLoaderName = "";
        String loaderInfo = loader != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + loader.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        DebugLogger.logInfoToFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, filling);
        DebugLogger.logInfoToFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}), filling);
        // onStart runs before tryFill, so in multi-load mode checkAndRefresh may request an ad
        // before this fill happens.
        onStart();
        tryFill(loader);
        AdLoader newLoader = peekLoader();
        String newLoaderInfo = newLoader != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + newLoader.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + newLoader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + newLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        DebugLogger.logInfoToFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoaderInfo, filling);
        TaskExecutor.execute(() -> reportLoadResult());
        adShown = true;
        AdPositionLoader adSource = this.adSource;
        if (adSource != null) {
            adSource.dispatchAdRequest(sourceName);
        }
        AdLoader shownLoader = peekLoader();
        String loaderName = shownLoader != null ? shownLoader.getPositionId() : noLoaderName;
        DebugLogger.logInfoToFile(logTag,
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName
                + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762464L) {
            // 输出一条日志，并告知耗时
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a "select" event. It stores the manager, enables the slot and derives
     * isFallbackAllowed. It then starts a pass unless loaders are still in the chain outside
     * bidding mode.
     */
    private void attachRequest(AdLoaderManager2 fallbackManager) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fallbackManager = fallbackManager;
        boolean noLoader = true;
        enabled = true;
        if (fallbackManager == null) {
            isFallbackAllowed = true;
        } else {
            // A manager whose first loader is L sets currentLoader to L and disallows fallback. A
            // manager with no first loader sets currentLoader to null and allows fallback. A null
            // manager leaves currentLoader unchanged.
            isFallbackAllowed = (currentLoader = fallbackManager.firstLoader) != null ? false : noLoader;
        }
        if (!isEmpty() && !biddingMode) {
            DebugLogger.logInfoToFile(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}), filling);
        } else if (multiLoad) {
            preload();
        } else {
            scheduleRetry();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762466L) {
            // 输出一条日志，并告知耗时
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds the highest-priced loader passing isLoaderReady, walking the whole chain with no cap.
     * doLoad uses the result as its candidate, and hasAvailableLoader uses it as a yes/no test.
     */
    private AdLoader findBestLoader2() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = firstLoader;
        AdLoader winner = null;
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706252762465L) {
                // 输出一条日志，并告知耗时
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (; loader != null; loader = loader.getNext()) {
            if (isLoaderReady(loader)) {
                // 只选有出价的加载器，且出价须高于当前选中者
                if (winner != null || loader.ecpm == null) {
                    Double bidPrice = loader.ecpm;
                    if (bidPrice == null || !(bidPrice > winner.ecpm)) {
                        continue;
                    }
                }
                winner = loader;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762465L) {
            // 输出一条日志，并告知耗时
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return winner;
    }

    /**
     * Stores the floor before any early return, so a later doLoad sees it even when this call does
     * nothing else. It then acts only if the slot is not shown, bidding mode is off and
     * allLoadersReady holds. A best finished loader at or above a floor of 0 or more becomes head
     * and is filled by runLoadCycle: a floor of 1.5 with best 2.0 fills.
     */
    private void setFloorPrice(double bestPriority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bestPriority = bestPriority;
        if (adShown) {
            DebugLogger.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestPriority + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706252762466L) {
                // 输出一条日志，并告知耗时
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (biddingMode) {
            DebugLogger.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706252762466L) {
                // 输出一条日志，并告知耗时
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!allLoadersReady()) {
            DebugLogger.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1706252762466L) {
                // 输出一条日志，并告知耗时
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader best = findBestLoader();
        if (best != null) {
            if (best.getEcpm() >= bestPriority && bestPriority >= 0.0) {
                DebugLogger.logInfo(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestPriority
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + best.getEcpm() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                moveToHead(best);
                runLoadCycle();
            } else {
                DebugLogger.logInfo(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bestPriority
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + best.getEcpm() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            DebugLogger.logInfo(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestPriority + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762466L) {
            // 输出一条日志，并告知耗时
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that returns the live map itself, so writes through it, as messageHandler
     * makes, change this manager's state. The raw Map type drops the key and value types.
     */
    public static Map getLoaderFlags(AdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<AdLoader, Boolean> loaderFlags = manager.loaderFlags;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762467L) {
            // 输出一条日志，并告知耗时
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderFlags;
    }

    /**
     * Handles the log side of a "select" event before attachRequest. It copies the selected
     * manager's log buffer into debugLog between two other added strings; a null manager or buffer
     * adds nothing.
     */
    private void appendDebugLog(AdLoaderManager2 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer buffer;
        if (manager != null) {
            buffer = manager.getLogBuffer();
        } else {
            buffer = null;
        }
        if (buffer != null) {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            debugLog.append(buffer);
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1706252762466L) {
            // 输出一条日志，并告知耗时
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on TaskExecutor from runLoadCycle and processLoadResult. It writes the head's details
     * to the source log, then logs the head's unit id (empty without a head) and tells the
     * listener.
     */
    private void reportLoadResult() {
        long start = System.currentTimeMillis();
        dispatchLoadResult();
        if (listener != null) {
            AdLoader head = peekLoader();
            String unitId = head != null ? head.getUnitId() : "";
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            listener.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762466L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 把选中的广告记进广告位的日志（加载完成由调用方报）。 */
    private void dispatchLoadResult() {
        // Nothing is written without an ad source or a head.
        if (adSource != null) {
            AdLoader head = peekLoader();
            if (head != null) {
                adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getInfo().getId());
                adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getState());
                adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getPriority());
                adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.getStatusCode());
                adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getUnitId());
            }
        }
    }

    /**
     * 广告加载器回调入口，根据加载结果决定继续等待、切换加载器还是通知业务层。
     */
    public void onLoaderReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        // An empty chain means the round is over, so late callbacks are ignored.
        if (isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706252762465L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean alreadyReady = loaderFlags.get(loader);
        // A pending loader is dropped from the chain and cached under sourceName in two cases. One
        // is when it is loadable and its bid timeout already fired (flag TRUE); the other is
        // bidding mode with a bidding or filling loader. If the slot is already shown, the request
        // is dispatched again.
        if (loader.pending) {
            boolean expired = loader.isLoadable() && Boolean.TRUE.equals(alreadyReady);
            if (expired) {
                loaderFlags.remove(loader);
            }
            boolean failedBidLoader = !expired && (loader.isBidding() || loader.isFilling()) && biddingMode;
            if (expired || failedBidLoader) {
                DebugLogger.logWarning(logPrefix, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getUnitId());
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(loader);
                saveLoader(sourceName, loader);
                if (adShown && adSource != null) {
                    adSource.dispatchAdRequest(sourceName);
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706252762465L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Bidding mode only records stats. A loadable loader with no bid wait gets its tracker
        // start and end stamped with the same uptime reading and an event logged; stopIfIdle then
        // decides whether the round ends.
        if (biddingMode) {
            if (loader.isLoadable() && loader.adSource() && !loaderFlags.containsKey(loader)) {
                long end = SystemClock.uptimeMillis();
                loader.getTracker().setStartTime(end);
                if (loader.isLoadable()) {
                    loader.getTracker().setEndTime(end);
                }
                DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
                EventReporter2.logEvent(loader.getTracker(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            }
            stopIfIdle();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706252762465L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // In the source's error state, a bidding loader below the bid limit is marked expired, not
        // pending and skipped; with a limit of 3.0 and an ecpm of 2.0, no bid wait is started for
        // it next.
        if (adSource.isErrorState() && loader.isBidding()) {
            Double reported = adSource.getBidLimitEcpm();
            if (reported != null && loader.getEcpm() < reported) {
                loader.expired = true;
                loader.pending = false;
                loader.skipped = true;
            }
        }
        if (isEmpty()) {
            mainHandler.removeCallbacksAndMessages(null);
            scheduler.cancel();
        }
        // On the first report of a loadable bidding BiddingAdLoader, the loader gets FALSE, its
        // loadTimeout message is armed, its timing reported and its timer started, and the method
        // returns. The loader is judged when it reports again or the timeout marks it TRUE.
        if (!loaderFlags.containsKey(loader) && loader instanceof BiddingAdLoader && loader.isBidding()
                && loader.isLoadable() && !loader.pending && !loader.skipped) {
            loaderFlags.put(loader, Boolean.FALSE);
            sendLoaderMessage(loader);
            DebugLogger.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) loader).reportLoadTiming();
            loader.timer.start(SystemClock.uptimeMillis());
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706252762465L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            DebugLogger.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // On a second report, or for a loader that needs no wait, its timeout message is
            // cancelled and its flag forgotten before the loader is judged.
            messageHandler.removeMessages(1, loader);
            loaderFlags.remove(loader);
            // A usable loader is cached and appended back if still pending. Then the best finished
            // loader gets this manager as observer and, if the slot is not shown, moves to the
            // head. Once allLoadersReady holds, timeouts are cleared and doLoad runs through
            // preload, with retried set when a best loader exists.
            if (isLoaderExpired(loader)) {
                if (loader.pending) {
                    notifyLoaded(loader);
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeAndReport(loader, false);
                    saveLoader(sourceName, loader);
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    appendLoader(loader);
                }
                AdLoader nextLoader = findBestLoader();
                if (nextLoader != null) {
                    nextLoader.bindObserver(this);
                    DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + nextLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + nextLoader.getEcpm(), filling);
                    if (!adShown) {
                        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        removeAndReport(nextLoader, false);
                        moveToHead(nextLoader);
                    }
                }
                if (allLoadersReady()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    if (nextLoader != null) {
                        retried = true;
                        DebugLogger.logInfoToFile(logPrefix, logTag + nextLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nextLoader.getInfo().getId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nextLoader.getErrorCode(), filling);
                    }
                    preload();
                } else {
                    DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706252762465L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The loader is unusable, but everything has reported and some loader succeeded, so
            // timeouts are cleared and doLoad picks among them.
            if (allLoadersReady() && findBestLoader() != null) {
                mainHandler.removeCallbacksAndMessages(null);
                retried = true;
                preload();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706252762465L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Every loader finished without success, so timeouts are cleared and the scheduler
            // resumes for another try.
            if (hasPendingLoad()) {
                mainHandler.removeCallbacksAndMessages(null);
                DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
                scheduler.resume();
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706252762465L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    /**
     * 启动加载
     */
    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        long lastSlow;
        if (multiLoad) {
            checkAndRefresh();

            if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762465L) {
                System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (fallbackManager != null) {
            if (!enabled) {
                DebugLogger.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762465L) {
                    System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A fallback manager that still has loaders and has reportEnabled off holds the
            // request back.
            if (!fallbackManager.reportEnabled && !fallbackManager.isEmpty()) {
                DebugLogger.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762465L) {
                    System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!enabled && !biddingMode) {
            DebugLogger.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762465L) {
                System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With a refresh pending, a shown head gets a request at once; without initialized,
        // nothing is requested.
        if (needsRefresh) {
            if (adShown && peekLoader() != null) {
                DebugLogger.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getAdSource().requestAd(adUnitId);
                if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762465L) {
                    System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!initialized) {
                DebugLogger.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762465L) {
                    System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (biddingMode || isEmpty()) {
            DebugLogger.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getAdSource().requestAd(adUnitId);
            if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762465L) {
                System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLogger.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762465L) {
                System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 通过 TaskExecutor 执行 doLoad
     */
    public void preload() {
        long startTime = System.currentTimeMillis();
        long lastSlow;

        TaskExecutor.execute(() -> doLoad(), false);

        if ((lastSlow = System.currentTimeMillis() - startTime) > 1706252762464L) {
            System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdGroup(AdLoadChain group) {
        long startTime = System.currentTimeMillis();
        adGroup = group;
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762465L) {
            System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Direct load, used when fallback is allowed and no finished loader exists: onStart runs, then
     * tryFill with no preferred loader. If a head exists afterwards, started is set and
     * reportLoaderLoaded posted; if not, notifyLoadFailed is posted. Either way adShown is set and
     * the request dispatched, so later passes return early even after a failure.
     */
    public void load() {
        long startTime = System.currentTimeMillis();
        onStart();
        tryFill(null);

        AdLoader loader = peekLoader();
        if (loader != null) {
            started = true;
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(
                    new byte[]{}, new byte[]{}), filling);

            TaskExecutor.post(() -> reportLoaderLoaded(loader));
        } else {
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + adType, filling);
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(
                    new byte[]{}, new byte[]{}), filling);
            TaskExecutor.post(() -> notifyLoadFailed());
        }
        adShown = true;
        AdPositionLoader positionLoader = this.adSource;
        if (positionLoader != null) {
            positionLoader.dispatchAdRequest(sourceName);
        }
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762464L) {
            System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when findBestLoader2 finds a priced loader passing isLoaderReady; processLoadResult
     * uses this to decide on a retry.
     */
    public boolean hasAvailableLoader() {
        long startTime = System.currentTimeMillis();
        boolean available = findBestLoader2() != null;
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762465L) {
            System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        scheduler.stop();

        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762464L) {
            System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在广告链中查找满足 {@link #isLoaderExpired(AdLoader)} 且已加载成功、出价最高的加载器
     *
     * <p>最多遍历 25 个节点；达到上限时在调试模式下记录调用栈</p>
     *
     * @return 出价最高的加载器，没有符合条件的加载器则返回null
     */
    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = firstLoader;
        if (current == null) {
            long lastSlow = System.currentTimeMillis() - startTime;
            if (lastSlow > 1706252762465L) {
                System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader bestLoader = null;
        int i;
        for (i = 25; (current != null) && (i > 0); i--, current = current.getNext()) {
            // isLoaderExpired already accepts a ready, valid, unshown bidding loader, but the
            // extra finished-and-succeeded checks exclude it here, so only completed loads
            // compete; ties keep the earlier node.
            if (isLoaderExpired(current) && current.loadFinished && current.loadSucceeded) {
                // 没有出价的加载器不参与比较
                if (bestLoader != null || current.ecpm == null) {
                    Double price = current.ecpm;
                    if (price == null || !(price > bestLoader.ecpm)) {
                        continue;
                    }
                }
                bestLoader = current;
            }
        }

        // i reaching 0 means the 25-node cap stopped the walk or the chain is exactly 25 long.
        if (i == 0 && DebugLogger.isEnabled()) {
            DebugLogger.logDebug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762465L) {
            System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * retried 为真且链首存在时，返回链首加载器的 getFirstChild()，否则返回 null
     */
    public AdLoader getFirstChild() {
        // runAdCycle, doLoad and settleWinner get null from this until some path sets retried.
        long startTime = System.currentTimeMillis();
        if (retried && (firstLoader != null)) {
            AdLoader firstChild = firstLoader.getFirstChild();
            long lastSlow = System.currentTimeMillis() - startTime;
            if (lastSlow > 1706252762464L) {
                System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstChild;
        } else {
            long lastSlow = System.currentTimeMillis() - startTime;
            if (lastSlow > 1706252762464L) {
                System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * 返回通过 {@link #setAdGroup(AdLoadChain)} 设置的广告组
     */
    public AdLoadChain getAdGroup() {
        long startTime = System.currentTimeMillis();
        AdLoadChain adLoadChain = adGroup;
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762465L) {
            System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadChain;
    }

    /**
     * 设置调度策略，并根据策略类型更新 reported 标记
     *
     * @param scheduler 调度策略
     */
    public void setStrategy(AdScheduler scheduler) {
        // reported becomes true only for AdLoadController2 and BidLoadTask schedulers. The
        // scheduler must be set before onStop, onReleased or onLoaderReady run.
        long startTime = System.currentTimeMillis();
        this.scheduler = scheduler;
        reported = ((scheduler instanceof AdLoadController2) || (scheduler instanceof BidLoadTask));
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762464L) {
            System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载完成的加载器
     *
     * <p>竞价模式下先将出价置为 0 并在最后设置状态 2；
     * 多加载模式调用 onLoaderReady，否则调用 onLoaderFallback</p>
     */
    public void processLoader2(AdLoader loader) {
        // finishLoad runs before routing, so pendingLoader is already null and loadCompleted set
        // when onLoaderReady or processLoadResult sees the loader. The bidding status is set only
        // after that routing returns.
        long startTime = System.currentTimeMillis();
        if (biddingMode) {
            loader.setBidPrice(0.0);
        }
        loader.markFinished();
        finishLoad(loader);
        if (multiLoad) {
            onLoaderReady(loader);
        } else {
            processLoadResult(loader);
        }

        if (biddingMode) {
            loader.setStatus(2);
        }
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762464L) {
            System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取加载器，仅在 retried 为真时生效
     *
     * <p>链首存在时返回其当前加载器；否则在 allowFetch 为真时取出一个加载器移到链首并返回链首加载器</p>
     *
     * @param allowFetch 链首为空时是否允许取出新的加载器
     * @return 获取到的加载器，未获取到则返回null
     */
    @Override
    public AdLoader fetchLoader(boolean allowFetch) {
        // Nothing is returned while retried is false, whatever the chain holds. With an empty head
        // and allowFetch set, the polled loader becomes head and the result is whatever peekLoader
        // then reports.
        long startTime = System.currentTimeMillis();
        if (retried) {
            if (firstLoader != null) {
                AdLoader currentLoader = firstLoader.getActiveLoader();
                long lastSlow = System.currentTimeMillis() - startTime;
                if (lastSlow > 1706252762464L) {
                    System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return currentLoader;
            }
            if (!allowFetch) {
                long lastSlow = System.currentTimeMillis() - startTime;
                if (lastSlow > 1706252762464L) {
                    System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader loader = pollLoader(false);
            if (loader != null) {
                DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId(), filling);
                moveToHead(loader);
                AdLoader peekedLoader = peekLoader();
                long lastSlow = System.currentTimeMillis() - startTime;
                if (lastSlow > 1706252762464L) {
                    System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return peekedLoader;
            }
        }
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762464L) {
            System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 判断链中所有加载器是否都已完成：每个加载器须已加载完成，或已就绪且在 loaderFlags 中标记为 true
     *
     * <p>最多遍历 25 个节点；达到上限时在调试模式下记录调用栈</p>
     */
    public boolean allLoadersReady() {
        // A chain of A (finished) and B (ready with flag FALSE) gives false until messageHandler
        // flips B to TRUE after loadTimeout. An empty chain gives true, and only the first 25
        // nodes are checked.
        long startTime = System.currentTimeMillis();
        AdLoader loader = firstLoader;
        int i;
        for (i = 25; (loader != null) && (i > 0); i--, loader = loader.getNext()) {

            Boolean flag = loaderFlags.get(loader);
            boolean ready = loader.isReady() && Boolean.TRUE.equals(flag);
            if (!loader.loadFinished && !ready) {
                long lastSlow = System.currentTimeMillis() - startTime;
                if (lastSlow > 1706252762464L) {
                    System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        if (i == 0 && DebugLogger.isEnabled()) {
            DebugLogger.logDebug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762464L) {
            System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 检查加载器是否可用
     *
     * <ul>
     *   <li>竞价类型、已就绪、有效且未展示的加载器可用</li>
     *   <li>否则须已加载完成并且加载成功</li>
     * </ul>
     *
     * @param loader 要检查的广告加载器实例
     */
    public boolean isLoaderExpired(AdLoader loader) {
        // Despite the name, true means usable. A bidding loader counts once it is ready, valid and
        // not shown, before its load finishes; any other loader needs loadFinished and
        // loadSucceeded.
        long startTime = System.currentTimeMillis();
        if (loader.isBidding() && loader.isReady() && loader.isValid() && !loader.shown) {
            long lastSlow = System.currentTimeMillis() - startTime;
            if (lastSlow > 1706252762464L) {
                System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = loader.loadFinished && loader.loadSucceeded;
        long lastSlow = System.currentTimeMillis() - startTime;
        if (lastSlow > 1706252762464L) {
            System.out.println(lastSlow + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载器回调：记录日志，按加载模式处理该加载器，最后结束该加载器
     *
     * @param loader 广告加载器实例
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderAdded(AdLoader loader) {
        // Routes the loader like onLoaderLoaded, then always closes the round with finishLoad,
        // which sets loadCompleted and runs onStart or onStop again.
        long start = System.currentTimeMillis();
        // 记录加载器信息日志
        DebugLogger.logInfoToFile(logPrefix,
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        logTag,
                        loader.getIndex(),
                        loader.positionId,
                        loader.getSourceName(),
                        loader.getSourceInfo().getId()
                ), filling);

        // 构建日志信息，包含广告源名称和价格
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPrice())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 根据是否支持多源加载，采用不同的处理方式
        if (multiLoad) {
            onLoaderReady(loader);
        } else {
            processLoadResult(loader);
        }

        // 竞价模式下需要检查是否允许开始加载
        if (!biddingMode || enabled) {
            onStart();
        }

        // 完成加载器处理
        finishLoad(loader);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1706252762464L) {
            // 输出耗时信息
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放广告加载管理器资源
     * 释放分组对象并清理所有待处理的消息
     */
    @Override
    public void release() {
        // Releases the parent first, then the group, then empties both handlers. After that, no
        // pending bid timeout, forced processLoader2 call or scheduler timeout task fires.
        long start = System.currentTimeMillis();
        super.release();

        // 释放分组对象
        if (adGroup != null) {
            adGroup.release();
        }

        // 清理Handler中的所有消息
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1706252762466L) {
            // 输出耗时信息
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载器加载完成时的回调方法
     * 记录日志，并按加载模式处理该加载器
     *
     * @param loader 加载完成的广告加载器
     */
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        // Same routing as onLoaderAdded but without the closing finishLoad, so the round stays
        // open for further loaders.
        long start = System.currentTimeMillis();
        // 记录加载完成的日志
        DebugLogger.logInfoToFile(logPrefix,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getIndex()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);

        // 构建日志，包含广告源和价格信息
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPrice())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 根据加载模式选择处理方式
        if (multiLoad) {
            onLoaderReady(loader);
        } else {
            processLoadResult(loader);
        }

        // 竞价模式下判断是否开始加载，非竞价模式直接开始
        if (!biddingMode || enabled) {
            onStart();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1706252762465L) {
            // 输出耗时信息
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载器加载结束后的核心逻辑
     * 包括填充流程、竞价逻辑、重试等
     *
     * @param loader 当前处理的广告加载器
     */
    public void processLoadResult(AdLoader loader) {
        long start = System.currentTimeMillis();

        // 检查加载器列表是否为空
        if (isEmpty()) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1706252762465L) {
                // 输出耗时信息
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 处理待处理的加载器
        if (pendingLoader != null && loader == pendingLoader) {
            // This is the result of the loader runAdCycle was waiting on at the head. After a
            // timeout (isReleased), it is kept in loaders only if it loaded with an ad, and the
            // method ends.
            if (isReleased) {
                DebugLogger.logInfoToFile(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);

                // 加载成功且有广告填充时加入列表
                if (loader.isLoadFinished() && loader.isLoadSucceeded() && loader.hasAd) {
                    loaders.add(loader);
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1706252762465L) {
                    // 输出耗时信息
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // 检查加载是否已结束且成功
            if (loader.isLoadFinished() && loader.isLoadSucceeded()) {
                // 移除主线程上的待处理任务
                mainHandler.removeCallbacksAndMessages(null);

                // 有广告填充时进入填充流程
                if (loader.hasAd) {
                    // 通知上层加载完成
                    notifyLoaded(loader);
                    // The pending timeout task is cleared just above, and a loaded ad makes this
                    // loader the winner. It is announced and passed to switchLoader with
                    // currentLoader, then filled from the head, reported asynchronously, and the
                    // slot is marked shown.
                    switchLoader(loader, currentLoader);
                    // 获取列表头部的加载器
                    AdLoader headLoader = peekLoader();
                    // 拼接头部加载器信息
                    final String priceLog = headLoader != null
                            ? StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            : "";
                    DebugLogger.logInfoToFile(logPrefix,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + priceLog, filling);

                    DebugLogger.logInfoToFile(logPrefix,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);

                    // 尝试填充
                    tryFill(headLoader);
                    headLoader = peekLoader();
                    // 拼接填充后头部加载器信息
                    final String upperPriceLog = headLoader != null
                            ? StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            : "";
                    DebugLogger.logInfoToFile(logPrefix,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + upperPriceLog, filling);
                    // 异步上报加载结果
                    TaskExecutor.execute(() -> reportLoadResult());
                    adShown = true;
                    // 通知广告源
                    if (adSource != null) {
                        adSource.dispatchAdRequest(sourceName);
                    }
                    long end = System.currentTimeMillis();
                    long duration = end - start;
                    if (duration > 1706252762465L) {
                        // 输出耗时信息
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    // 无广告填充，交给下一步处理
                    DebugLogger.logInfo(logPrefix,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pendingLoader.getSourceName());
                    DebugLogger.logInfoToFile(logPrefix,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + pendingLoader.getSourceName(), filling);
                    // With no ad, processLoader2 clears pendingLoader through finishLoad and
                    // routes the loader again; this call then continues to the checks below as
                    // well.
                    processLoader2(pendingLoader);
                }
            }
        }

        // 处理头部加载器
        if (headLoader != null && loader == headLoader) {
            // Result of the loader runAdCycle set aside in headLoader. An ad clears pending
            // timeouts, caches the loader under sourceName and clears the field; without an ad the
            // field stays set. Either way the method ends here.
            if (loader.hasAd) {
                mainHandler.removeCallbacksAndMessages(null);
                // 有广告填充时缓存该加载器
                saveLoader(sourceName, loader);
                headLoader = null;
                DebugLogger.logInfoToFile(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            } else {
                // 没有广告填充
                DebugLogger.logInfoToFile(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1706252762465L) {
                // 输出耗时信息
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 处理竞价模式的情况
        if (biddingMode) {
            // 加载成功、允许并行且未取消时记录统计并上报
            if (loader.isLoadSucceeded() && loader.allowsParallelLoad() && !loader.canceled) {
                // Bidding mode records finish and success times for a successful,
                // parallel-capable, uncanceled loader and logs the event; stopIfIdle then runs
                // only when enabled.
                long currentTime = SystemClock.uptimeMillis();
                loader.getStatistics().setFinishTime(currentTime);
                if (loader.isLoadSucceeded()) {
                    loader.getStatistics().setSuccessTime(currentTime);
                }
                DebugLogger.logInfoToFile(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
                // 上报统计事件
                EventReporter2.logEvent(loader.getStatistics(),
                        500,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLogger.logInfoToFile(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            }

            if (enabled) {
                stopIfIdle();
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1706252762465L) {
                // 输出耗时信息
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 处理加载器过期的情况
        if (isLoaderExpired(loader)) {
            // 有广告填充时通知加载完成
            if (loader.hasAd) {
                // For a usable loader, it is announced if it has an ad, then the best finished
                // loader moves to the head. Once isEmpty() reports true, timeouts are cleared and
                // runAdCycle is posted again, with retried set only if a best loader was found.
                notifyLoaded(loader);
            }
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                DebugLogger.logInfoToFile(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 移除并上报，然后移到头部
                removeAndReport(bestLoader, false);
                moveToHead(bestLoader);
            }

            // 检查是否可以重试
            if (isEmpty()) {
                // 移除主线程上的待处理任务
                mainHandler.removeCallbacksAndMessages(null);
                // 如果找到下一个广告源，标记为重试状态
                if (bestLoader != null) {
                    retried = true;
                    DebugLogger.logInfoToFile(logPrefix,
                            logTag + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceInfo().getId(), filling);
                }
                // 启动重试加载
                scheduleRetry();
            } else {
                DebugLogger.logInfoToFile(logPrefix,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1706252762465L) {
                // 输出耗时信息
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 检查是否可以重试且有可用的加载器
        if (isEmpty() && hasAvailableLoader()) {
            // The loader is unusable and the chain is empty, but findBestLoader2 still finds a
            // candidate, so the pass is retried through runAdCycle with retried set.
            mainHandler.removeCallbacksAndMessages(null);
            // 标记为重试状态
            retried = true;
            // 重试加载
            scheduleRetry();
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1706252762465L) {
                // 输出耗时信息
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 可以结束本轮加载时
        if (canLoadNext()) {
            // Every loader finished and failed, so timeouts are cleared, the chain is cleared
            // through clearLoaders(true) and the scheduler is stopped.
            mainHandler.removeCallbacksAndMessages(null);
            DebugLogger.logInfoToFile(logPrefix,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            clearLoaders(true);
            // 停止加载
            onStop();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1706252762465L) {
            // 输出耗时信息
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 安排广告重试
     */
    public void scheduleRetry() {
        // Posts runAdCycle to TaskExecutor. Single-load paths use this where multi-load paths call
        // preload.
        long start = System.currentTimeMillis();
        TaskExecutor.post(this::runAdCycle, false);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1706252762464L) {
            // 输出耗时信息
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onReleased() {
        // Clears loaders and stops there when the scheduler is inactive. Otherwise each chain
        // loader's state is logged, its load() called and sourceName removed from the
        // AdLoaderPool2 tracker. Then the scheduler's timeout task is posted after loadTimeout and
        // SlotActions requests a load for adSource.
        final long startTime = System.currentTimeMillis();

        loaders.clear();
        if (!scheduler.isActive()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762464L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader cursor = firstLoader;
        DebugLogger.logInfo(logTag, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (multiLoad
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})));

        // Release every loader in the chain, logging its state first
        while (cursor != null) {
            String status;
            // The status takes the first matching state in this order: succeeded, loading, failed,
            // then the remaining case.
            if (cursor.isLoadSucceeded()) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (cursor.isLoading()) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (cursor.isLoadFailed()) {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                status = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            DebugLogger.logInfoToFile(logTag, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + cursor.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cursor.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cursor.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            cursor.load();
            AdLoaderPool2.getTracker().remove(sourceName);
            cursor = cursor.getNextLoader();
        }

        mainHandler.postDelayed(scheduler.getTimeoutTask(), loadTimeout);
        new AdPositionLoader.SlotActions(adSource).requestLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void update(Observable o, Object rawEvent) {
        // Observer entry for AdEvent notifications; other objects are ignored. "start" and "next"
        // begin a pass (preload in multi-load mode, else scheduleRetry), and "start" also calls
        // onStart right after. "select" copies the manager's log and attaches the manager, and
        // "stop" applies the event price as the floor on TaskExecutor.
        final long startTime = System.currentTimeMillis();
        if (!(rawEvent instanceof AdEvent)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762465L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdEvent event = (AdEvent) rawEvent;
        String type = event.type;
        if ("start".equals(type)) {
            DebugLogger.logDebugChunked(logTag, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (multiLoad) {
                preload();
            } else {
                scheduleRetry();
            }
            onStart();
        } else if ("select".equals(type)) {
            appendDebugLog(event.manager);
            attachRequest(event.manager);
        } else if ("stop".equals(type)) {
            DebugLogger.logDebugChunked(logTag, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + event.detail);
            // The lambda captures event and reads event.price when it runs on TaskExecutor, not
            // when it is posted.
            TaskExecutor.execute(() -> setFloorPrice(event.price));
        } else if ("next".equals(type)) {
            DebugLogger.logDebugChunked(logTag, adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (multiLoad) {
                preload();
            } else {
                scheduleRetry();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762465L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by runAdCycle for a bidding or server-bidding head, by runLoadCycle for a failed or
     * timed-out head, and by processLoadResult for a pending loader that delivered an ad. Every
     * call passes currentLoader, which may be null, as next.
     */
    public abstract void switchLoader(AdLoader previous, AdLoader next);
}
