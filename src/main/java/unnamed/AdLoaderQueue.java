/*
 * Runs a waterfall of ad loaders grouped by position: it starts batches of unstarted loaders on a
 * worker thread, caps how many run per pool, and picks a winner once a loader succeeds and no
 * earlier position is still pending. Requests flow through a main-looper Handler: enqueueLoader
 * posts an enqueue message, which becomes a load message, which calls load, which runs performLoad
 * on TaskExecutor to compute a range with findLoadRange and start it with loadRange. Each started
 * loader gets a delayed timeout message that is cancelled on failure or, if it fires, marks the
 * loader timed out and re-runs selection. The stopped flag is shared by every path, and once
 * selectLoader picks a winner, later load messages do nothing. The slot list must be set with
 * setLoaders before loads run; selectLoader alone treats a missing list as nothing to do.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoaderQueue implements ChainHandler {

    /**
     * True while a performLoad pass is scheduled or running; load() claims it with compareAndSet
     * so only one pass runs at a time, and performLoad releases it in its finally block.
     */
    private final AtomicBoolean loading;

    /**
     * Set when load() is called while a pass is in flight; many such calls collapse into a single
     * follow-up MSG_LOAD posted after the current pass.
     */
    public final AtomicBoolean pendingRetry = new AtomicBoolean(false);

    /**
     * Owner of the linked loader chain; it receives show, removal and stop requests from this
     * queue.
     */
    private final AdLoaderManager2 callback;

    /**
     * Bound to the main looper, so every message branch below, timeouts included, runs on the main
     * thread.
     */
    public final Handler handler;

    /**
     * Once true, load messages are ignored and performLoad returns early; it is set by stop() or
     * when selectLoader finds a winner, and nothing here clears it, not even reset().
     */
    private final AtomicBoolean stopped;

    /**
     * Maps each loader to its AdLoaderPool, whose count and maxSize cap how many loaders loadRange
     * may start in that pool.
     */
    private final LoaderFactory channelProvider;

    /**
     * Values carried in arg1 of an MSG_ENQUEUED message.
     */
    private static final int MODE_SINGLE = 1;

    private static final int MSG_ENQUEUED = 2;

    /**
     * Shares the value 2 with MSG_ENQUEUED without clashing, because this one is read from arg1
     * and that one from what.
     */
    private static final int MODE_BATCH = 2;

    /**
     * Passed as the load token when no priority is carried; since it is not above zero, it selects
     * the plain wording in the load logs.
     */
    private static final int NO_CHANNEL = -1;

    private static final int MSG_LOAD = 3;

    /**
     * Delayed message whose obj is the loader itself, so cancelTimeout can remove it by identity.
     */
    private static final int MSG_TIMEOUT = 4;
    
    private String logPrefix;
    
    private String logTag;
    
    /**
     * Used as the log tag for selection and range logs; init fills it from its positionKey
     * argument.
     */
    private String channelKey;

    /**
     * Slot holders in waterfall order; several holders may share a positionIndex, and both
     * selection and range logic depend on list order.
     */
    public List<AdSlotHolder> loaders;
    
    private String placeId;

    /**
     * Unique keys of loaders already enqueued, so each loader is placed in its pool and announced
     * at most once until reset or destroy.
     */
    public final Set<String> loadedIds;

    public AdLoaderQueue(AdLoaderManager2 callback) {
        this.callback = callback;
        this.loading = new AtomicBoolean(false);
        this.stopped = new AtomicBoolean(false);
        this.loadedIds = new HashSet<>();
        
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == MSG_ENQUEUED) {
                    // The priority rides in arg2, and only batch enqueues pass it on while single
                    // enqueues use NO_CHANNEL. It reaches performLoad only as a value tested for
                    // log wording.
                    boolean isBatch = msg.arg1 == MODE_BATCH;
                    int positionIndex = isBatch ? msg.arg2 : NO_CHANNEL;
                    String loadId = (String) msg.obj;
                    
                    // A stopped queue does not load again; instead it asks the owner whether all
                    // loaders are finished so onStop can be triggered.
                    if (getStoppedFlag(AdLoaderQueue.this).get()) {
                        final String stopReason = StringDecoder.decode(new byte[]{}, new byte[]{}) + loadId + 
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (isBatch ? 
                                StringDecoder.decode(new byte[]{-56, -112, -99, -36, -76, -67, -41, -79, -95, -41, -77, -78}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{-56, -112, -99, -36, -76, -67, -44, -99, -128, -38, -115, -120}, new byte[]{}));
                        DebugLogger.logInfo(getLogTag(AdLoaderQueue.this), 
                                getLogPrefix(AdLoaderQueue.this) + stopReason + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoaderQueue.this.notifyFinished();
                        
                        return;
                    }
                    // Loading is re-posted as a separate message rather than started here, so the
                    // stopped flag is checked again when that message is handled.
                    obtainMessage(MSG_LOAD, positionIndex, 0, loadId).sendToTarget();
                } else if (msg.what == MSG_LOAD) {
                    // A null obj comes from the retry message that performLoad posts.
                    String loadId = msg.obj == null ? null : (String) msg.obj;
                    int posIndex = msg.arg1;
                    if (getStoppedFlag(AdLoaderQueue.this).get()) {
                        return;
                    }
                    AdLoaderQueue.this.load(loadId, posIndex);
                } else if (msg.what == 4) {
                    AdLoader loader = (AdLoader) msg.obj;
                    dispatchLoaded(AdLoaderQueue.this, loader);
                }
            }
        };
        this.channelProvider = new LoaderFactory();
    }

    /**
     * Static accessors let the anonymous Handler reach this instance's private state.
     */
    public static AtomicBoolean getStoppedFlag(AdLoaderQueue queue) {
        return queue.stopped;
    }

    /**
     * Handles a fired timeout. The loader is marked timed out and enqueued, which does nothing if
     * its key was already recorded. Selection is then re-run against the updated state, and
     * finally the owner is asked to try showing the loader.
     */
    private void handleLoaded(AdLoader loader) {
        DebugLogger.logWarning(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.markTimeout();
        this.enqueueLoader(loader, false);
        this.selectLoader(loader);
        DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callback.tryShowLoader(loader);
    }

    private Handler getHandler() {
        return this.handler;
    }

    /**
     * Runs on the TaskExecutor thread started by load(). It finds the next position range and
     * starts its unstarted slots, then releases the loading flag and, if another load was
     * requested meanwhile, posts one retry load message.
     */
    private void performLoad(String loadId, int positionIndex) {
        try {
            if (this.stopped.get()) {
                if (DebugLogger.isEnabled()) {
                    final String stopReason = StringDecoder.decode(new byte[]{}, new byte[]{}) + loadId +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (positionIndex > 0 ? 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLogger.logInfo(this.logTag, this.logPrefix + stopReason + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            int[] loadRange = this.findLoadRange();
            if (loadRange == null) {
                return;
            }
            this.loadRange(loadRange[0], loadRange[1]);
            DebugLogger.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loadId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Released in finally so that neither an exception nor an early return can leave the
            // flag set and block every later load().
            this.loading.compareAndSet(true, false);
        }

        // Reached only after a range was started, because the early returns above skip it; a
        // pending retry therefore stays flagged until a later pass gets here.
        if (this.pendingRetry.compareAndSet(true, false)) {
            if (this.stopped.get()) {
                return;
            }

            DebugLogger.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Posted with token -1 and no id, which the MSG_LOAD branch turns into load(null, -1).
            this.handler.obtainMessage(MSG_LOAD, -1, 0, null).sendToTarget();
        }

    }

    private void scheduleTimeout(AdLoader loader) {
        Handler h = this.getHandler();
        // The delay is the shared AdPositionLoader.loadTimeout value, read at the moment the load
        // starts.
        h.sendMessageDelayed(h.obtainMessage(MSG_TIMEOUT, loader), AdPositionLoader.loadTimeout);
    }

    public static String getLogTag(AdLoaderQueue queue) {
        return queue.logTag;
    }

    /**
     * Returns the positionIndex of the first slot in list order whose loader finished successfully
     * and is not consumed, or -1 if there is none.
     */
    private int findReadyIndex() {
        for (AdSlotHolder slot : this.loaders) {
            AdLoader loader = slot.adLoader;
            if (!loader.loadFinished || !loader.loadSucceeded || loader.isConsumed()) {
                continue;
            }
            DebugLogger.logDebugChunked(this.logTag, this.logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.adLoader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.positionIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return slot.positionIndex;
        }
        return -1;
    }

    public static void dispatchLoaded(AdLoaderQueue queue, AdLoader loader) {
        queue.handleLoaded(loader);
    }

    private boolean isDebugEnabled() {
        return DebugLogger.isEnabled();
    }

    public static String getLogPrefix(AdLoaderQueue queue) {
        return queue.logPrefix;
    }

    /**
     * Removes only the timeout whose obj is this loader instance, since Handler matches the object
     * by identity.
     */
    private void cancelTimeout(AdLoader loaderFlag) {
        this.getHandler().removeMessages(MSG_TIMEOUT, loaderFlag);
    }

    /**
     * Decides which positions to start next, as an inclusive start and end pair. With a ready
     * index, the range runs from the first pending slot up to that index, so a first pending slot
     * at 2 and a ready slot at 5 give 2 to 5. Otherwise it opens waterfallDropNum positions past
     * the first pending one (3 when there is no cache source), capped at the last slot's
     * positionIndex: start 2 and count 3 give 2 to 5, or 2 to 4 when the last slot sits at 4.
     * Returns null when no pending slot is found.
     */
    @WorkerThread
    public int[] findLoadRange() {
        int[] rangeList = new int[2];
        final int aimIdx = this.findReadyIndex();
        // With aimIdx at -1 or 0 the scan covers the whole list; with a positive aimIdx it stops
        // after passing that position.
        final AdSlotHolder first = this.findLoaderByIndex(aimIdx);
        if (first == null) {
            if (DebugLogger.isEnabled()) {
                int finalAimIdx = aimIdx == -1 ?
                        this.loaders.get(this.loaders.size() - 1).positionIndex : aimIdx;
                final String indexRange = aimIdx > 0 ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + finalAimIdx + 
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLogger.logWarning(this.logTag, this.logPrefix + indexRange + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        // A ready index of 0 falls to the else branch, just like -1.
        if (aimIdx > 0) {
            rangeList[0] = first.positionIndex;
            rangeList[1] = aimIdx;
            return rangeList;
        } else {
            final int startIndex = first.positionIndex;
            AdCacheSource positionList = AdCacheStore.getPositionList();
            int loadCount = 3;
            if (positionList != null) {
                loadCount = positionList.waterfallDropNum;
            }

            int endIndex = startIndex + loadCount;
            // Because loadRange treats the end as inclusive, count positions past the start are
            // opened in addition to the start itself.
            endIndex = Math.min(this.loaders.get(this.loaders.size() - 1).positionIndex, endIndex);
            if (DebugLogger.isEnabled()) {
                DebugLogger.logDebugChunked(this.logTag, this.logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.adLoader.getPositionId() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + first.adLoader.getSourceName() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + startIndex
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + startIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) 
                        + endIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            rangeList[0] = startIndex;
            rangeList[1] = endIndex;
            return rangeList;
        }
    }

    @Override
    public void setLoaders(List<AdSlotHolder> loaders) {
        this.loaders = loaders;
    }

    @Override
    public boolean selectLoader(AdLoader loader) {
        if (isDebugEnabled()) {
            DebugLogger.logDebugChunked(this.channelKey, this.logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                    (loader != null ? loader.getPositionId() : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (this.loaders != null && this.loaders.size() != 0 && !this.stopped.get()) {
            AdSlotHolder slot = null;
            boolean result = false;
            int lastPosition = 0;

            // 遍历所有加载器
            for (AdSlotHolder slotHolder : this.loaders) {
                int currentPosition = slotHolder.positionIndex;

                // 检查位置连续性
                if (result) {
                    if (isDebugEnabled()) {
                        DebugLogger.logDebugChunked(this.channelKey,
                                this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPosition +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    if (lastPosition != currentPosition) {
                        if (isDebugEnabled()) {
                            DebugLogger.logDebugChunked(this.channelKey,
                                    this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPosition +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        break;
                    }
                }

                // 检查加载状态
                if (slotHolder.loadStarted.get()) {
                    if (slotHolder.adLoader.loadFinished) {
                        if (slotHolder.adLoader.loadSucceeded) {
                            if (isDebugEnabled()) {
                                String loaderState = describeLoader(slotHolder.adLoader);
                                DebugLogger.logDebugChunked(this.channelKey,
                                        this.logPrefix +
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                slotHolder.adLoader.getPositionId() +
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                currentPosition +
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                loaderState + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            slot = slotHolder;
                            break;
                        } else {
                            if (isDebugEnabled()) {
                                String loaderState = describeLoader(slotHolder.adLoader);
                                DebugLogger.logDebugChunked(this.channelKey,
                                        this.logPrefix +
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                slotHolder.adLoader.getPositionId() +
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                currentPosition +
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                loaderState);
                            }
                        }
                    } else {
                        if (isDebugEnabled()) {
                            DebugLogger.logDebugChunked(this.channelKey,
                                    this.logPrefix +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            slotHolder.adLoader.getPositionId() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            currentPosition +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        result = true; // 该位置仍有未完成的加载器
                    }
                } else {
                    if (isDebugEnabled()) {
                        DebugLogger.logDebugChunked(this.channelKey,
                                this.logPrefix +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        slotHolder.adLoader.getPositionId() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        currentPosition +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    result = true; // 该位置仍有未开始的加载器
                }

                lastPosition = currentPosition;
            }

            // 如果找到了活动的加载器
            if (slot != null) {
                AdLoader activeLoader = slot.adLoader;
                this.stopped.set(true); // 停止所有加载器

                DebugLogger.logDebugChunked(this.logTag,
                        this.logPrefix +
                                this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                activeLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                activeLoader.priority +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                activeLoader.getSourceName() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 清理其他待处理的加载器
                AdLoader currentLoader = this.callback.firstLoader;
                // The next link is read before removeAndReport, so the walk does not depend on the
                // current loader's links after it is removed.
                while (currentLoader != null) {
                    AdLoader nextLoader = currentLoader.getNext();
                    // Only loaders already shown are left in the owner's chain.
                    if (!currentLoader.isShown()) {
                        this.callback.removeAndReport(currentLoader, true);
                        if (isDebugEnabled()) {
                            DebugLogger.logDebugChunked(this.channelKey,
                                    this.logPrefix +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            currentLoader.getPositionId() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            currentLoader.priority +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    currentLoader = nextLoader;
                }
            }

            return slot != null; // 返回是否找到了活动的加载器

        } else {
            if (isDebugEnabled()) {
                DebugLogger.logDebugChunked(this.channelKey,
                        this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                (loader != null ? loader.getPositionId() : "") +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A missing list, an empty list or a stopped queue all return true.
            return true;
        }
    }

    @Override
    public void stop() {
        // Only blocks further loading; running loaders, pending timeouts and queued messages are
        // left in place.
        this.stopped.set(true);
    }

    @Override
    public void init(String logTag, String logPrefix, String positionKey) {
        this.logPrefix = logPrefix;
        this.channelKey = positionKey;
        this.logTag = logTag;
    }

    @Override
    public void onLoadFailed(AdLoader loader, boolean batch) {
        this.cancelTimeout(loader);
        this.selectLoader(loader);
    }

    @Override
    public void destroy() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }

        this.loadedIds.clear();
        this.loaders = null;
    }

    @Override
    public void onLoadStarted(AdLoader loader, int channelId) {
        boolean loadFinished = loader.loadFinished;

        DebugLogger.logWarningBlock(this.logTag, this.logPrefix +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the first slot in list order that is unstarted or still loading. Finished slots are
     * skipped, and with a positive positionIndex the scan gives up at the first finished slot
     * beyond that position and returns null.
     */
    public AdSlotHolder findLoaderByIndex(int positionIndex) {
        for (AdSlotHolder current : this.loaders) {
            if (!current.loadStarted.get()) {
                return current;
            }

            if (!current.adLoader.loadFinished) {
                return current;
            }

            if (positionIndex > 0 && current.positionIndex > positionIndex) {
                DebugLogger.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }

        return null;
    }

    @Override
    public void loadNext() {
        this.load(null, NO_CHANNEL);
    }


    /**
     * Gate for load passes. The caller that wins the compareAndSet schedules performLoad on
     * TaskExecutor, and any caller that loses only sets pendingRetry, so at most one pass runs and
     * at most one follow-up is queued.
     */
    public void load(String callToken, int token) {
        boolean ok = this.loading.compareAndSet(false, true);
        if (ok) {
            if (DebugLogger.isEnabled() && !TextUtils.isEmpty(callToken)) {
                String tokenText = token > 0 ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + token +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLogger.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        callToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + tokenText);
            }

            TaskExecutor.execute(() -> {
                this.performLoad(callToken, token);
            });
        } else {
            if (DebugLogger.isEnabled() && !TextUtils.isEmpty(callToken)) {
                String tokenText = token > 0 ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLogger.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        callToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + tokenText);
            }

            this.pendingRetry.set(true);
        }

    }

    @Override
    public void enqueue(AdLoader loader, boolean batch) {
        this.enqueueLoader(loader, batch);
    }

    /**
     * Deduplicates by unique key, places the loader in its pool, then posts MSG_ENQUEUED with the
     * mode in arg1, the priority in arg2 and the position id in obj. A repeated key returns before
     * any of that.
     */
    public void enqueueLoader(AdLoader loader, boolean batch) {
        if (this.isLoaded(loader)) {
            return;
        }
        this.loadedIds.add(loader.getUniqueKey());
        AdLoaderPool channel = this.getChannel(loader);
        channel.add(loader);
        this.handler.obtainMessage(MSG_ENQUEUED, batch ? MODE_BATCH : MODE_SINGLE,
                loader.priority, loader.getPositionId()).sendToTarget();
    }

    @Override
    public boolean isHigherPriority(AdLoader loader, AdLoader candidate) {
        if (loader.priority == candidate.priority) {
            int loaderIndex = 0;
            int candidateIndex = 0;
            int position = 0;

            for (AdSlotHolder slot : this.loaders) {
                ++position;
                AdLoader adLoader = slot.adLoader;
                if (adLoader == loader) {
                    loaderIndex = position;
                } else if (adLoader == candidate) {
                    candidateIndex = position;
                }

                if (loaderIndex > 0 && candidateIndex > 0) {
                    break;
                }
            }

            return loaderIndex > candidateIndex;
        } else {
            return loader.priority > candidate.priority;
        }
    }

    @Override
    public String describeLoader(AdLoader loader) {
        return (loader.isConsumed() ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) : "") +
                (loader.loadFinished ? (loader.loadSucceeded ? 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isTimedOut() ? 
                                StringDecoder.decode(new byte[]{}, new byte[]{}) : 
                                StringDecoder.decode(new byte[]{}, new byte[]{})))
                        : (loader.isShown() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @Override
    public boolean isStopped() {
        return this.stopped.get();
    }

    public boolean isLoaded(AdLoader loader) {
        // The check is by key, not by instance, so two loader objects with the same unique key
        // count as one.
        return this.loadedIds.contains(loader.getUniqueKey());
    }

    @Override
    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public AdLoaderPool getChannel(AdLoader loader) {
        return this.channelProvider.getLoader(loader);
    }

    /**
     * Starts every unstarted slot whose positionIndex lies between minIndex and maxIndex,
     * inclusive at both ends. Slots already started are only logged. A slot whose pool already
     * holds maxSize or more is skipped without being marked, so a later pass can still start it.
     */
    public void loadRange(int minIndex, int maxIndex) {
        for (AdSlotHolder slot : this.loaders) {
            int slotIndex = slot.positionIndex;
            if (slotIndex >= minIndex && slotIndex <= maxIndex) {
                AdLoaderPool loaderChannelList;
                if (slot.loadStarted.get()) {
                    if (DebugLogger.isEnabled()) {
                        String desc = this.describeLoader(slot.adLoader);
                        DebugLogger.logDebugChunked(this.channelKey, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + slot.adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.positionIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    loaderChannelList = this.getChannel(slot.adLoader);
                    if (loaderChannelList.count() >= loaderChannelList.maxSize) {
                        DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                slot.adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.positionIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderChannelList.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // The request time is recorded once for each slot that is actually
                        // started, before it starts.
                        AdPositionLoader.getAdPool(this.callback.getAdSource()).recordRequestTime(this.callback.getAdSource(), this.logTag, this.callback.adUnitId);
                        // Marking the slot started and scheduling the timeout before load() means
                        // a callback arriving during load() already sees the slot as started and
                        // finds a timeout to cancel.
                        slot.loadStarted.set(true);
                        this.scheduleTimeout(slot.adLoader);
                        slot.adLoader.load();
                        DebugLogger.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                slot.adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.positionIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loaderChannelList.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }

    }

    /**
     * Calls onStop only when the owner reports all loaders finished; otherwise it does nothing,
     * and a later enqueue on the stopped queue checks again.
     */
    public void notifyFinished() {
        if (this.callback.isAllFinished()) {
            DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.callback.onStop();
        }

    }

    @Override
    public void reset() {
        this.loadedIds.clear();
        this.handler.removeCallbacksAndMessages(null);
    }
}
