/*
 * AdLoadChain keeps an ordered, doubly linked list of AdLoader nodes for one ad position, and
 * copies its settings from a Profile2 request when it is built. Nodes join the list through
 * appendLoader, moveToHead and setHead, and leave it through removeFromChain or removeAndReport,
 * which both end in unlink; unlink hands the work to whichever chain the loader says owns it.
 * Chains can be nested through parent, but only with the same concrete class, and both release and
 * updatePrices walk up that link. Subclasses supply the lifecycle hooks, and a loader's one-time
 * prepare step runs later on TaskExecutor through postStart or postActivate.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 广告加载链
 */
public abstract class AdLoadChain {
    /**
     * logPrefix is built in the constructor from the ad source's log tag. logTag is not assigned
     * in this class and is put in front of message text in the log calls.
     */
    public String logPrefix;
    public String logTag;
    /**
     * The position loader that backs this chain. Slot config, stored loaders, counters and
     * best-loader picking are all delegated to it. The constructor reads from it right away, so
     * the request must supply a non-null one.
     */
    public final AdPositionLoader adSource;
    public String adUnitId;
    /**
     * Maps each source key to its resolve result, as produced by updatePrices. It stays null until
     * updatePrices runs, and updatePrices also sets it to null when it gets empty price data.
     * updatePrices copies the same map onto rootChain and each chain above it.
     */
    public Map<String, RegionResolver.ResolveResult> priceMap;

    /**
     * Index taken from the request. updatePrices pushes resolve results into the linked loaders
     * only when this is 0.
     */
    public final int position;
    public final String adType;
    public final String placement;
    public final String sourceName;

    /**
     * Receives the events sent by dispatchEvent. While this is null, events are dropped, and
     * release() sets it back to null.
     */
    @Nullable
    public AdErrorListener listener;
    public final AdCallback2 config;
    public final Context context;
    /**
     * Level taken from the request. It is passed as the group argument to RegionResolver.resolve
     * in updatePrices.
     */
    private final int groupId;
    /**
     * Size taken from the request. It is the first argument to RegionResolver.resolve.
     */
    public final int sourceWeight;
    @Nullable public final String groupName;
    /**
     * Set only through setLoadTimeout. It stays 0 until a caller sets it.
     */
    public long loadTimeout;

    /**
     * bidding and autoLoad come from the request. multiLoad comes from the global config flag at
     * construction time. reportEnabled decides whether doActivate writes a tracker record.
     */
    public boolean bidding;
    public boolean started;
    public boolean autoLoad;
    public boolean multiLoad;
    public boolean reportEnabled;

    public Profile2.Snapshot adStats;
    public int maxCount;
    /**
     * A running text trace of changes to the list: appends, removals, head moves and cycle cuts.
     * Nothing in this class clears it, and validateChain sends its whole content with a cycle
     * error report.
     */
    public StringBuffer debugLog;

    /**
     * release() sets released and also sets it on every parent chain. The constructor sets
     * reported to false, and isReported reads it.
     */
    public boolean released;
    public boolean reported;
    public boolean paused;

    /**
     * tryFill sets retried to true when it installs a head into a chain that had none.
     */
    public boolean filling;
    public boolean retried;

    // 加载器链表相关
    public AdLoader firstLoader;
    public AdLoader lastLoader;

    // 父链引用
    public AdLoadChain parent;

    public List<AdLoader> loaders;

    private int priority;

    /**
     * Copies every setting from the request once. adSource is dereferenced here for sourceName and
     * logPrefix, so a request with no config fails at construction.
     */
    public AdLoadChain(Profile2 request) {
        adSource = request.getConfig();
        adUnitId = request.getDescription();
        position = request.getIndex();
        adType = request.getTitle();
        placement = request.getSummary();
        sourceName = adSource.getPositionTag();
        listener = request.getExtra();
        config = request.getOwner();
        context = request.getContext();
        groupId = request.getLevel();
        adStats = request.getOptions();
        maxCount = request.getVersion();
        started = false;
        logPrefix = adSource.getLogTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        loaders = new ArrayList<>();
        // multiLoad is read from the global config when the chain is built. A later change to that
        // flag does not reach chains that already exist.
        multiLoad = AdConfigManager2.getInstance().isFlagEnabled();
        debugLog = new StringBuffer();
        autoLoad = request.isReady();
        bidding = request.isEnabled();
        groupName = request.getLabel();
        sourceWeight = request.getSize();
        reported = false;
    }

    /**
     * Runs the loader's prepare step once and then calls the onLoaderAdded hook. initialized is
     * set only after prepare returns, so if prepare throws, the loader stays uninitialized and the
     * hook is skipped.
     */
    private void doStart(AdLoader o) {
        // The body is timed with the wall clock, and the elapsed time is printed only when it
        // exceeds a fixed threshold. The same wrapper surrounds most methods here and does not
        // change any result.
        long startTime = System.currentTimeMillis();
        if (o.initialized) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1706252762473L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        o.prepare();
        o.initialized = true;
        onLoaderAdded(o);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762473L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shares the initialized guard with doStart. For any one loader, only the first of the two
     * methods to run calls prepare and its own hook; the other returns early and its hook never
     * runs.
     */
    private void doActivate(AdLoader o) {
        long startTime = System.currentTimeMillis();
        if (o.initialized) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1706252762473L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        o.prepare();
        o.initialized = true;
        onLoaderLoaded(o);
        // The tracker record is written only when reportEnabled is true. It is built from the
        // loader's stat info (position, session and request ids) and the time of activation.
        if (reportEnabled) {
            AdEventTracker.getInstance().putRecord(false, o.getStatInfo().getPositionId(),
                    o.getPlacementId(), o.getStatInfo().getSourceType(),
                    o.getSourceId(), o.getLoaderType(),
                    o.getStatInfo().getSessionId(), o.getStatInfo().getRequestId(), false, System.currentTimeMillis());
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762473L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes a loader from the linked list that owns it. If the loader belongs to another chain,
     * that chain does the work, so the call ends at the real owner. A loader that has no chain but
     * still has links is not relinked; only the trace is written.
     */
    private void unlink(AdLoader targetLoader, boolean releaseLoaderObjects) {
        long startTime = System.currentTimeMillis();
        if (targetLoader == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1706252762472L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoadChain ownerChain =  targetLoader.getChain();
        if (ownerChain == this) {
            // The head is found without a walk. For any other node, the walk runs from the head
            // until it meets the target. If it runs off the end, currentLoader is null and nothing
            // is relinked, but the release below still happens when it is asked for.
            AdLoader currentLoader = firstLoader;
            AdLoader foundLoader = targetLoader;
            if (targetLoader != firstLoader) {
                while (currentLoader != null && currentLoader != targetLoader) {
                    currentLoader = currentLoader.getNext();
                }
                foundLoader = (currentLoader == firstLoader) ? null : currentLoader;
            }

            if (foundLoader != null) {
                // Taking out the head only moves firstLoader to the next node.
                if (foundLoader == firstLoader) {
                    firstLoader = foundLoader.getNext();
                } else if (foundLoader == lastLoader) {
                    lastLoader = foundLoader.getPrev();
                    if (foundLoader.getPrev() != null) {
                        foundLoader.getPrev().setNext(null);
                    }
                } else {
                    // A middle node is bridged over. For A<->B<->C with target B, A's next becomes
                    // C and C's prev becomes A.
                    if (foundLoader.getPrev() != null) {
                        foundLoader.getPrev().setNext(foundLoader.getNext());
                    }
                    if (foundLoader.getNext() != null) {
                        foundLoader.getNext().setPrev(foundLoader.getPrev());
                    }
                }
                // The removed node's own links are cleared, so it can be put back in cleanly.
                // moveToHead depends on this when it prepends the node.
                foundLoader.setPrev(null);
                foundLoader.setNext(null);
            }

            // releaseLoader is called only in the branch of the owning chain. The branch that
            // hands off to another chain passes the flag on instead.
            if (releaseLoaderObjects) {
                targetLoader.releaseLoader();
            }
        } else if (ownerChain != null) {
            ownerChain.unlink(targetLoader, releaseLoaderObjects);
        } else if (targetLoader.getPrev() != null || targetLoader.getNext() != null) {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the event to the listener. When the listener is null, for example after release(),
     * the event is dropped without notice.
     */
    public void dispatchEvent(TaskInfo event) {
        long startTime = System.currentTimeMillis();
        if (listener == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1706252762472L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        listener.onEvent(event);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String result = adUnitId;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762473L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * When the ad source allows fill, this may replace the chain's head with a loader found
     * elsewhere. It returns true only when a new head was installed. A candidate from this same ad
     * source is only logged. With no head, any candidate is installed. An existing head is
     * replaced only when its score is strictly lower, so a score of 3 against 5 is replaced but 5
     * against 5 is kept.
     */
    public boolean tryFill(AdLoader currentHead) {
        long startTime = System.currentTimeMillis();
        if (adSource != null) {
            if (adSource.isFillEnabled()) {
                // The candidate is looked up by the ad source's position code, with no current
                // loader to compare against.
                AdLoader globalHead = AdLoaderSelector.selectLoaderWithoutReload(adSource.getPositionCode(), adSource, null, false);
                if (globalHead != null) {
                    if (globalHead.getAdSource() == adSource) {
                        DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (currentHead == null) {
                            AdLoader newHead = AdLoaderSelector.selectLoader(adSource.getPositionCode(), adSource, null, false, false);
                            if (newHead != null) {
                                DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                setHead(newHead);
                                // retried is set only on the two paths that fill an empty chain,
                                // not when an existing head is swapped.
                                retried = true;
                                long endTime = System.currentTimeMillis();
                                long cost = endTime - startTime;
                                if (cost > 1706252762472L){
                                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        } else if (currentHead.getScore() < globalHead.getScore()) {
                            DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AdLoader newHead = AdLoaderSelector.selectLoader(adSource.getPositionCode(), adSource, null, false, false);
                            if (newHead != null) {
                                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // removeFromChain passes release=true, so the old head's
                                // releaseLoader runs if this chain owns it. After that, the old
                                // head is stored back under sourceName and its own ad source is
                                // told about its position, and only then is the new head
                                // installed.
                                removeFromChain(currentHead);
                                saveLoader(sourceName, currentHead);
                                if (currentHead.getAdSource() != null) {
                                    currentHead.getAdSource().updatePosition(currentHead.getPosition(), currentHead);
                                }
                                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                setHead(newHead);
                                long endTime = System.currentTimeMillis();
                                long cost = endTime - startTime;
                                if (cost > 1706252762472L){
                                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        }
                    }
                } else {
                    DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // When no candidate is found, the bottom pool decides, by the ad unit id and
                    // its cached position config, whether a pool loader may be used.
                    boolean adAllowed = BottomAdPoolLoader.getInstance().isAdAllowed(adSource.getAdUnitId(), AdCacheStore.getPositionConfig(adSource.getAdUnitId()));
                    if (currentHead == null && adAllowed) {
                        DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoader poolLoader = AdLoaderPool2.getLogger().obtainLoader(adSource.getPoolKey(), true);
                        if (poolLoader != null) {
                            DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getCodeId());
                            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHead(poolLoader);
                            retried = true;
                            long endTime = System.currentTimeMillis();
                            long cost = endTime - startTime;
                            if (cost > 1706252762472L){
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (!adAllowed) {
                        DebugLogger.logDebugChunked(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Orders two loaders by score, then by priority, then by elapsedMillis, and the larger value
     * ranks higher (returns 1). Two non-null loaders never give 0; when all three values are equal
     * the result is -1. A null loader ranks below a non-null one, and two nulls give 0. For
     * example, equal score and priority with elapsed 300 against 200 gives 1.
     */
    public int compareLoaders(AdLoader loaderA, AdLoader loaderB) {
        long startTime = System.currentTimeMillis();
        if (loaderA != null && loaderB != null) {
            if (loaderA.getScore() == loaderB.getScore()) {
                if (loaderA.getPriority() == loaderB.getPriority()) {
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1706252762472L){
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loaderA.getElapsedMillis() > loaderB.getElapsedMillis() ? 1 : -1;
                } else {
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1706252762472L){
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loaderA.getPriority() > loaderB.getPriority() ? 1 : -1;
                }
            } else {
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1706252762472L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaderA.getScore() > loaderB.getScore() ? 1 : -1;
            }
        } else if (loaderA != null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1706252762472L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else if (loaderB != null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1706252762472L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1706252762472L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    public AdPositionLoader getAdSource() {
        long startTime = System.currentTimeMillis();
        AdPositionLoader result = adSource;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isReported() {
        long startTime = System.currentTimeMillis();
        boolean result = this.reported;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes source ids to the trace, starting at headLoader and following next links. It stops
     * after writing targetLoader, or at the end of the list. validateChain passes the repeated
     * node, so the trace covers the list up to that node's first appearance.
     */
    public void reportChain(AdLoader headLoader, AdLoader targetLoader) {
        long startTime = System.currentTimeMillis();
        while (headLoader != null) {
            debugLog.append(headLoader.getSourceId());
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (headLoader != targetLoader) {
                headLoader = headLoader.getNext();
            } else {
                headLoader = null;
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds a loader at the tail and claims it for this chain. If the list is non-empty, lastLoader
     * must be set. The loader's own next link is not cleared, so it should come in detached.
     */
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getElapsedMillis())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (firstLoader == null) {
            firstLoader = loader;
        } else {
            lastLoader.setNext(loader);
            loader.setPrev(lastLoader);
        }
        lastLoader = loader;
        loader.setChain(this);
        // indexOf runs after the loader is linked, so the index is its position counted from the
        // head starting at 0. The third loader appended gets 2.
        loader.setIndex(indexOf(loader));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When releaseAll is true, releasing is left to the head's releaseAll. After that, only
     * firstLoader is cleared; lastLoader and the nodes' links are left as they are.
     */
    public void clearLoaders(boolean releaseAll) {
        long startTime = System.currentTimeMillis();
        if (firstLoader == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1706252762472L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (releaseAll){
            firstLoader.releaseAll();
        }
        firstLoader = null;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getNextLoader(AdLoader currentLoader, boolean forceChange) {
        long startTime = System.currentTimeMillis();
        // Looks the candidate up by adType, whereas tryFill uses the ad source's position code.
        AdLoader result = AdLoaderSelector.selectLoaderWithoutReload(adType, adSource, currentLoader, forceChange);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Compares against the subclass's fetchLoader(false), not against firstLoader. A loader can be
     * first in the list and still return false here.
     */
    public boolean isHead(AdLoader targetLoader) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        AdLoader head = fetchLoader(false);
        if (head != null && head == targetLoader) {
            result = true;
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Picks, from the loaders whose loadSucceeded is true, the one with the highest score, then
     * the highest priority, then the largest elapsedMillis. On a full tie, the earlier one in the
     * list is kept. For example, (5,1,100) and (5,1,200) gives the second. It returns null when
     * none succeeded, and list elements must be non-null.
     */
    public AdLoader pickBest(List<AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders == null || loaders.size() == 0) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1706252762473L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        for (AdLoader loader : loaders) {
            if (loader.loadSucceeded && (best == null ||
                    best.getScore() < loader.getScore() ||
                    (best.getScore() == loader.getScore() &&
                            (best.getPriority() < loader.getPriority() ||
                                    (best.getPriority() == loader.getPriority() &&
                                            best.getElapsedMillis() < loader.getElapsedMillis()))))) {
                best = loader;
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762473L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String result = adType;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The argument is ignored. The only effect is to increment the ad source's counter for
     * adUnitId.
     */
    public void notifyLoaded(AdLoader context) {
        long startTime = System.currentTimeMillis();
        getAdSource().incrementCounter(adUnitId);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first loader, in list order, whose loadFinished is still false. It returns null
     * when the list is empty or every loader has finished.
     */
    public AdLoader findAvailableLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = firstLoader;
        AdLoader result = null;
        while (current != null) {
            if (!current.loadFinished) {
                result = current;
                break;
            }
            current = current.getNext();
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always asks for release, so a loader that this chain owns has releaseLoader called on it.
     */
    public void removeFromChain(AdLoader targetLoader) {
        long startTime = System.currentTimeMillis();
        removeAndReport(targetLoader, true);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through findLoader with reportChange set to false, so the choice is made by the ad
     * source's pickBestLoader.
     */
    public AdLoader pollLoader(boolean forceChange) {
        long startTime = System.currentTimeMillis();
        AdLoader result = findLoader(forceChange, false);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Collects bid prices by source key and computes the highest and the average of the
     * non-negative ones. It then resolves one result per key and applies the results to this
     * chain, its loaders, the slot config and the chains above rootChain. For example, a=2.0,
     * b=4.0 and c=-1 give an average of 3.0 and a maximum of 4.0 under b; c is then resolved at
     * 4.0 with its name set to b.
     */
    public void updatePrices(Map<String, Double> priceData, AdLoadChain rootChain) {
        long startTime = System.currentTimeMillis();
        String maxPriceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        double maxPrice = 0;
        double avgPrice = 0;
        Map<String, RegionResolver.ResolveResult> finalResults = null;
        // Only prices of 0 or more count toward validCount, the total and the maximum. Because
        // maxPrice starts at 0, maxPriceKey keeps its initial value when no price is positive.
        int validCount = 0;
        RegionResolver.ResolveResult rootResult = null;
        AdPositionLoader.SlotActions actionExecutor = new AdPositionLoader.SlotActions(adSource);
        if (priceData.size() > 0) {
            finalResults = new HashMap<>();
            double totalPrice = 0;
            for (Map.Entry<String, Double> entry : priceData.entrySet()) {
                double currentPrice = entry.getValue();
                String currentKey = entry.getKey();
                if (currentPrice >= 0.0D) {
                    validCount++;
                    if (maxPrice < currentPrice) {
                        maxPriceKey = currentKey;
                        maxPrice = currentPrice;
                    }
                    totalPrice += currentPrice;
                }
            }
            // The total must be positive before dividing, so an all-negative or all-zero map
            // leaves the average at 0 and never divides by a validCount of 0.
            if (totalPrice > 0) {
                avgPrice = totalPrice / validCount;
            }
            // The average is written into the caller's own map under an extra key. The map must
            // therefore be mutable, and the second loop resolves that key too.
            priceData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), avgPrice);
            for (Map.Entry<String, Double> entry : priceData.entrySet()) {
                String key = entry.getKey();
                // The replacement key is used only in the log text. finalResults and resolve still
                // receive the original entry key.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                    key = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                boolean isFallback = false;
                RegionResolver.ResolveResult currentResult = null;

                // Without a rootChain, nothing is resolved, and each key is stored below with a
                // null result.
                if (rootChain != null) {
                    double price = entry.getValue();
                    // 无效价格按最高价处理
                    if (price < 0.0D) {
                        price = maxPrice;
                        isFallback = true;
                    }
                    DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    currentResult = RegionResolver.resolve(sourceWeight, groupName, groupId, price, entry.getKey());

                    // rootResult takes each result while it is still null, and always takes the
                    // result for the highest-price key. It therefore ends as that key's result
                    // whenever that result is non-null.
                    if (rootResult == null || entry.getKey().equals(maxPriceKey)) {
                        rootResult = currentResult;
                    }

                    if (currentResult == null) {
                        DebugLogger.logWarning(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A key that fails to resolve is logged as a warning and counted as a
                        // request for rootChain's ad type. Its null result is still stored.
                        AdConfigManager2.getInstance().onAdRequested(rootChain.getAdType());
                    } else {
                        // Each resolved result is annotated with the maximum price, the average
                        // and the highest-price key before it is registered with the slot actions.
                        currentResult.ratio = maxPrice;
                        currentResult.scale = avgPrice;
                        currentResult.tag = maxPriceKey;
                        if (isFallback) {
                            currentResult.name = maxPriceKey;
                        }
                        DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupName + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentResult.describe());
                        actionExecutor.registerListener(currentResult);
                    }
                }
                finalResults.put(entry.getKey(), currentResult);
            }
            // Only the chain at position 0 pushes results into its loaders. A loader whose source
            // key has no result gets a default built from the maximum, the average and the
            // highest-price key.
            if (position == 0) {
                AdLoader currentLoader = firstLoader;
                while (currentLoader != null) {
                    RegionResolver.ResolveResult loaderResult = finalResults.get(currentLoader.getSourceInfo().getSourceKey());
                    if (loaderResult == null) {
                        loaderResult = RegionResolver.ResolveResult.create(groupName, maxPrice, avgPrice, maxPriceKey);
                    }
                    currentLoader.applyResolveResult(loaderResult, null);
                    currentLoader = currentLoader.getNext();
                }
            }
        }
        priceMap = finalResults;
        // When nothing resolved, including an empty price map, the slot config gets a default
        // result. With empty input that default is built from a maximum and average of 0.
        if (rootResult == null) {
            rootResult = RegionResolver.ResolveResult.create(groupName, maxPrice, avgPrice, maxPriceKey);
        }
        if (getAdSource() != null) {
            getAdSource().applySlotConfig(adUnitId, rootResult);
        }
        // The walk starts at rootChain, not at this chain. The instanceof check runs on the chain
        // just stepped to, so adResult is set on rootChain's ancestors but not on rootChain
        // itself.
        AdLoadChain parentChain = rootChain;
        while (parentChain != null) {
            parentChain.priceMap = finalResults;
            parentChain = parentChain.parent;
            if (parentChain instanceof AdPositionSlot) {
                ((AdPositionSlot) parentChain).adResult = rootResult;
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762473L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStarted() {
        long startTime = System.currentTimeMillis();
        boolean result = this.started;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762473L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Acts only on a chain with no parent. onStop runs when validateChain passes, which includes
     * an empty list. That check can also cut a cycle in the list as a side effect.
     */
    public void stopIfIdle() {
        long startTime = System.currentTimeMillis();
        if (parent == null) {
            if (validateChain()) {
                DebugLogger.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onStop();
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762473L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPosition() {
        long startTime = System.currentTimeMillis();
        int result = position;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762473L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses fetchLoader(true), whereas isHead uses fetchLoader(false).
     */
    public AdLoader peekLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = fetchLoader(true);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Delegates to the ad source, adding this chain's adUnitId to the given key and position.
     */
    public AdLoader findLoaderAt(String index, int position) {
        long startTime = System.currentTimeMillis();
        AdLoader result = adSource.getLoaderAt(index, adUnitId, position);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean result = firstLoader == null;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true only when every loader has finished and none succeeded, and an empty list also
     * gives true. Any loader that is unfinished, or that finished and succeeded, gives false.
     */
    public boolean isAllFinished() {
        long startTime = System.currentTimeMillis();
        AdLoader current = firstLoader;
        while (current != null) {
            if (current.loadFinished) {
                if (current.loadSucceeded) {
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1706252762472L){
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                current = current.getNext();
            } else {
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1706252762472L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Walks the list, tracking visited nodes with a HashSet, so AdLoader's equals and hashCode
     * decide what counts as a repeat. It returns false at the first loader whose isValid is false.
     * A cycle does not make it return false: the cycle is cut, error code 1 is reported with the
     * whole trace, and the walk ends.
     */
    public boolean validateChain() {
        long startTime = System.currentTimeMillis();
        AdLoader current = firstLoader;
        AdLoader last = null;
        Set<AdLoader> visited = new HashSet<>();
        while (current != null) {
            if (!isLoaderReady(current)) {
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1706252762472L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (!visited.contains(current)) {
                visited.add(current);
                last = current;
                current = current.getNext();
            } else {
                // 链表出现环：记录后在闭合环的节点（指回重复节点的那个）之后断开
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportChain(firstLoader, current);
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // For A→B→C→B, the visited nodes are A, B and C, and last is C. C's next is
                // cleared, which leaves A→B→C.
                if (last != null) {
                    last.setNext(null);
                }
                EventReporter2.reportError(1, debugLog.toString());
                current = null;
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns -1 for an empty list. For a loader that is not in a non-empty list, it returns the
     * node count, not -1: a missing loader in a 3-node list gives 3.
     */
    public int indexOf(AdLoader targetLoader) {
        long startTime = System.currentTimeMillis();
        int index = 0;
        AdLoader current = firstLoader;
        if (current == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1706252762472L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        while (current != null) {
            if (current == targetLoader) {
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1706252762472L){
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return index;
            }
            current = current.getNext();
            index++;
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * Stores the loader in the ad source under the given name. tryFill uses this to keep a head it
     * has just replaced.
     */
    public void saveLoader(String sourceName, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        adSource.putLoader(sourceName, loader);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 这一层（或竞价组）在广告位配置里的优先级 */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public int getGroupId() {
        long startTime = System.currentTimeMillis();
        int result = groupId;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only queues doStart on TaskExecutor and returns at once. The loader is not yet initialized
     * when this returns, and onLoaderAdded runs later on the executor.
     */
    public void postStart(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.execute(() -> doStart(loader), false);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether every loader ahead of targetLoader is out of the way. It gives false if one
     * of them has not finished, or finished successfully but is not ready. The walk stops with
     * true at the end of the list, or as soon as the next node's elapsedMillis is greater than the
     * target's. If the target is the head, the result is true; otherwise the list must be
     * non-empty and the target non-null.
     */
    public boolean isPrefixFinished(AdLoader targetLoader) {
        long startTime = System.currentTimeMillis();
        boolean allowed = true;
        AdLoader current = firstLoader;
        while (current != targetLoader) {
            if (current.loadFinished) {
                if (current.loadSucceeded && !current.ready) {
                    allowed = false;
                    break;
                } else {
                    current = current.getNext();
                    if (current == null) {
                        break;
                    } else if (current.getElapsedMillis() > targetLoader.getElapsedMillis()) {
                        break;
                    }
                }
            } else {
                allowed = false;
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    public boolean isReportEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.reportEnabled;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762473L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Requires exactly the same runtime class, so a subclass or superclass of this chain is
     * rejected with IllegalArgumentException. A null argument fails on getClass.
     */
    public void setParent(AdLoadChain p) {
        long startTime = System.currentTimeMillis();
        if (p.getClass() == getClass()) {
            this.parent = p;
        } else {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1706252762472L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int countLoaders() {
        long startTime = System.currentTimeMillis();
        int count = 0;
        AdLoader current = firstLoader;
        while (current != null) {
            current = current.getNext();
            count++;
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Writes the loader's source id and elapsed time to the trace before unlinking. The loader
     * must therefore be non-null, even though unlink itself accepts null.
     */
    public void removeAndReport(AdLoader targetLoader, boolean releaseObject) {
        long startTime = System.currentTimeMillis();
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(targetLoader.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(targetLoader.getElapsedMillis())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        unlink(targetLoader, releaseObject);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Readiness here is the loader's own isValid. validateChain stops at the first loader for
     * which this is false.
     */
    public boolean isLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = loader.isValid();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Queues doActivate on TaskExecutor and returns at once. Whichever of postStart or
     * postActivate runs first for a loader decides which hook fires.
     */
    public void postActivate(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.execute(() -> doActivate(loader), false);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the whole list with this one loader. The earlier nodes are dropped without being
     * unlinked or released.
     */
    public void setHead(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.firstLoader = loader;
        this.lastLoader = this.firstLoader;

        // A loader with no chain goes through removeFromChain. With no owner, unlink relinks and
        // releases nothing and only writes a trace when the loader has links. The loader is then
        // claimed for this chain. A loader that already has a chain keeps that chain reference and
        // its links.
        if (loader.getChain() == null) {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeFromChain(loader);
            this.firstLoader = loader;
            this.lastLoader = this.firstLoader;
            loader.setChain(this);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the ad source's best-loader choice. pollLoader calls this with reportChange set
     * to false.
     */
    public AdLoader findLoader(boolean strict, boolean reportChange) {
        long startTime = System.currentTimeMillis();
        AdLoader result = adSource.pickBestLoader(strict, reportChange);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public LoaderPair getNullLoader() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setLoadTimeout(long loadTimeout) {
        long startTime = System.currentTimeMillis();
        this.loadTimeout = loadTimeout;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getLoadTimeout() {
        long startTime = System.currentTimeMillis();
        long result = loadTimeout;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader[] getLoaderArray(AdLoader baseLoader, boolean strict) {
        long startTime = System.currentTimeMillis();
        // Looked up by adType with the last flag false, in the same way as getNextLoader.
        AdLoader[] loaders = AdLoaderSelector.selectLoaders(adType, adSource, baseLoader, strict, false);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762473L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Moves a loader to the front. If the loader is already first, only the trace is written.
     * Because removeAndReport goes through unlink, a loader owned by another chain is first
     * unlinked there and then claimed here. It is not released on the way.
     */
    public void moveToHead(AdLoader targetLoader) {
        long startTime = System.currentTimeMillis();
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(targetLoader.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(targetLoader.getElapsedMillis())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (targetLoader == firstLoader) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1706252762472L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlinking without release clears the loader's own links, so the prepend below starts
        // from a detached node.
        removeAndReport(targetLoader, false);
        if (firstLoader != null) {
            firstLoader.setPrev(targetLoader);
            targetLoader.setNext(firstLoader);
            // When the old head has no next node, it is also the tail. Moving B in the list A,B
            // leaves A alone after the unlink, then gives B,A with A as lastLoader.
            if (firstLoader.getNext() == null) {
                lastLoader = firstLoader;
            }
        } else {
            // The list was empty, so the moved loader becomes both ends.
            targetLoader.setPrev(null);
            targetLoader.setNext(null);
            lastLoader = targetLoader;
        }
        firstLoader = targetLoader;
        targetLoader.setChain(this);
        // Recomputed after the loader is placed at the front, so the index is always 0 here.
        targetLoader.setIndex(indexOf(targetLoader));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoadChain getParent() {
        long startTime = System.currentTimeMillis();
        AdLoadChain result = parent;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        boolean result = this.paused;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762473L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The result is the ad source's isSlotLoading for adUnitId. It is false when there is no ad
     * source.
     */
    public boolean hasReportedAds() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (getAdSource() != null) {
            result = getAdSource().isSlotLoading(adUnitId);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isRetried() {
        long startTime = System.currentTimeMillis();
        boolean result = retried;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762473L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks this chain and each parent above it as released, and drops the listener so later
     * events are ignored. The loaders are not touched, and onReleased is not called here.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        this.released = true;
        this.listener = null;
        if (this.parent != null) {
            this.parent.release();
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762473L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The event with code 515 goes to the listener first, even when the loader is null. The
     * detailed report with the same code is sent only when there is a loader, and uses its stat
     * info and the ad pool, if any.
     */
    public void reportLoad(AdLoader context) {
        long startTime = System.currentTimeMillis();
        TaskInfo tipsData = new TaskInfo();
        tipsData.setCode(515);
        tipsData.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchEvent(tipsData);
        if (context == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1706252762473L){
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        EventReporter2.reportDetailed(context.getStatInfo(), adSource != null ? adSource.getAdPool() : null, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762473L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by stopIfIdle for a top-level chain whose list passes validateChain.
     */
    public abstract void onStop();

    /**
     * Called by doStart, on the executor thread, right after a loader's first prepare.
     */
    public abstract void onLoaderAdded(AdLoader loader);

    public abstract boolean canLoad();

    public void addObserver(Observer slot) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1706252762472L){
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag decides which loader the subclass returns. isHead passes false and peekLoader
     * passes true.
     */
    public abstract AdLoader fetchLoader(boolean currentActive);

    public abstract void show(Activity activity, int action);

    /**
     * Called by doActivate after a loader's first prepare, before the optional tracker record.
     */
    public abstract void onLoaderLoaded(AdLoader loader);

    public abstract void onStart();

    public abstract void onReleased();
}
