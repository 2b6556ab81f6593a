/*
 * Preloads ad positions from a fetched preload config in bounded batches, and separately refills
 * single ad sources on demand. requestPreload fetches a PreLoadBean behind the preloadRunning
 * flag. preloadFromBean then starts up to loadQueueSize position loads, and each load's completion
 * callback starts the next entry from the same list. A key set under a read-write lock is shared
 * by the preload path and pushAd, so a key that is already loading is skipped. In auto mode, once
 * the waiting list drains, startLoadQueue hands off once to PositionAdManager's refresh.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager {
    
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds position ids (or backup ids) from the preload path and source names from pushAd
     * together. It is guarded by lock because HashSet is not thread-aware and it is written both
     * by callers and by load callbacks.
     */
    private final Set<String> loadingKeys = new HashSet<>();
    /**
     * Preload entries whose load was issued but has not yet reported loaded or failed;
     * tryStartLoading reads an empty list as the batch being finished. Copy-on-write lets the
     * toString calls in the logs iterate a snapshot while callbacks remove entries.
     */
    private final List<PreLoadBean.AdConfigBean> waitingConfigs = new CopyOnWriteArrayList<>();
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set by startLoadQueue so the refresh is started at most once per instance.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set when a preload request is issued; in this class only a config error clears it again.
     */
    private final AtomicBoolean preloadRunning = new AtomicBoolean(false);
    private final AtomicBoolean autoPushStarted = new AtomicBoolean(false);
    
    /**
     * Batch size: 3 until preloadFromBean replaces it with the bean's adLoadQueueSize; also passed
     * to startRefresh.
     */
    private int loadQueueSize = 3;
    
    private void removeLoading(String key) {
        lock.writeLock().lock();
        try {
            loadingKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
        }
    }
    
    /**
     * Only auto mode with nothing left waiting starts the queue; other cases just log. Example:
     * with two loads in flight, the first completion leaves size 1 and only logs, and the second
     * leaves size 0 and starts the queue.
     */
    private void tryStartLoading(boolean isAutoPush) {
        if (isAutoPush && waitingConfigs.isEmpty()) {
            startLoadQueue();
        } else if (!isAutoPush) {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * The shared read lock lets checks run alongside each other, while addLoading and
     * removeLoading take the exclusive write lock.
     */
    private boolean isLoading(String key) {
        try {
            lock.readLock().lock();
            return loadingKeys.contains(key);
        } finally {
            lock.readLock().unlock();
        }
    }
    
    private void addLoading(String key) {
        lock.writeLock().lock();
        try {
            loadingKeys.add(key);
        } finally {
            lock.writeLock().unlock();
        }
    }
    
    /**
     * Handles the entry at the head of list, and every path removes it from list. The key is the
     * backup id when it is non-empty, otherwise adPosId, e.g. adPosId "a" with vAdPosId null gives
     * key "a", and with vAdPosId "b" gives key "b".
     */
    private void loadAdConfig(List<PreLoadBean.AdConfigBean> list, PreLoadBean.AdConfigBean adConfigBean, boolean isAutoPush) {
        String adPosId = adConfigBean.adPosId;
        String backupAdPosId = adConfigBean.vAdPosId;
        final String key = TextUtils.isEmpty(backupAdPosId) ? adPosId : backupAdPosId;
        // The position is already held by the tracker, so the entry is dropped unloaded and the
        // next head is tried recursively. A run of such entries is therefore consumed within one
        // call.
        if (AdLoaderPool2.getTracker().contains(key)) {
            DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupAdPosId);
            list.remove(adConfigBean);
            loadFirstAd(list, isAutoPush);
            return;
        }
        // A load for this key is still in flight, so the entry is dropped in the same way rather
        // than loading twice.
        if (isLoading(key)) {
            DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupAdPosId);
            list.remove(adConfigBean);
            loadFirstAd(list, isAutoPush);
            return;
        }
        // The key is marked before the loader is built, so a repeat of the same key during setup
        // is skipped.
        addLoading(key);
        // Both outcomes do the same work: free the key, leave waitingConfigs, chain to the next
        // list entry, then check for drain. Removing from waitingConfigs must come before
        // tryStartLoading, or the last completion would not see the list empty.
        AdPositionLoader adPositionLoader = new AdPositionLoader(AppCore.getApplication(), new TokenHolder(adPosId), new AdCallback2(), new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeLoading(key);
                waitingConfigs.remove(adConfigBean);
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupAdPosId);
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + waitingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + waitingConfigs.toString());
                loadFirstAd(list, isAutoPush);
                tryStartLoading(isAutoPush);
            }
            
            @Override
            public void onAdFailed(String str) {
                super.onAdFailed(str);
                removeLoading(key);
                waitingConfigs.remove(adConfigBean);
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupAdPosId);
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + waitingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + waitingConfigs.toString());
                loadFirstAd(list, isAutoPush);
                tryStartLoading(isAutoPush);
            }
        });
        // The entry moves from the pending list to waitingConfigs before the reset call. That way
        // a completion reported during that call finds it to remove, and loadFirstAd cannot pick
        // it again.
        list.remove(adConfigBean);
        waitingConfigs.add(adConfigBean);
        // Entries with a backup id use resetStateAndFlags; primary-only entries use reset.
        if (!TextUtils.isEmpty(backupAdPosId)) {
            adPositionLoader.resetStateAndFlags();
        } else {
            adPositionLoader.reset();
        }
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupAdPosId);
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.waitingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.waitingConfigs.toString());
    }
    
    /**
     * Always takes the head, not an index: loadAdConfig removes that entry on every path, so
     * repeated calls walk the list.
     */
    private void loadFirstAd(List<PreLoadBean.AdConfigBean> list, boolean z) {
        if (!list.isEmpty()) {
            loadAdConfig(list, list.get(0), z);
        }
    }
    
    /**
     * Returns without loading when AppCore is not initialized. Note that loads consume
     * bean.positionList in place.
     */
    private void preloadFromBean(PreLoadBean bean, boolean z) {
        if (!AppCore.isInitialized()) {
            DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        int adLoadQueueSize = bean.adLoadQueueSize;
        this.loadQueueSize = adLoadQueueSize;
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadQueueSize);
        List<PreLoadBean.AdConfigBean> list = bean.positionList;
        DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + list.toString());
        // With nothing to load, tryStartLoading decides at once whether to start the queue.
        if (list.isEmpty()) {
            DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            tryStartLoading(z);
            return;
        }
        // The loop count is the smaller of list size and adLoadQueueSize. Example: 5 entries with
        // size 3 start 3 loads, and the other 2 are started by completion callbacks; 2 entries
        // with size 3 start 2.
        if (list.size() < this.loadQueueSize) {
            adLoadQueueSize = list.size();
        }
        for (int i10 = 0; i10 < adLoadQueueSize; i10++) {
            // The skip branches in loadAdConfig can consume several entries in one iteration, so
            // the list may run out before the count does.
            if (list.isEmpty()) {
                return;
            }
            loadAdConfig(list, list.get(0), z);
        }
    }
    
    
    private void startLoadQueue() {
        // compareAndSet lets only the first caller reach startRefresh, whether it arrives via
        // tryStartLoading or startLoading.
        if (this.started.compareAndSet(false, true)) {
            DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionAdManager.getInstance().startRefresh(this.loadQueueSize);
        }
    }
    
    public static AdPreloadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }
    
    /**
     * Builds a bid record from an existing loader and attaches it to a clone of the given loader.
     * It needs a position config whose isCacheNotEmptyAutoBidding is true.
     */
    public void loadAutoBiddingAd(AdPositionLoader adPositionLoader) {
        if (adPositionLoader == null) {
            return;
        }
        final String positionCode = adPositionLoader.getPositionCode();
        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(positionCode);
        if (positionConfig == null) {
            return;
        }
        if (!positionConfig.isCacheNotEmptyAutoBidding()) {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Lookup order: first the config pool by position code (passed twice) and ad unit id, then
        // the tracker by position key; if both miss, nothing is attached.
        AdLoader adLoaderByKey = AdLoaderPool2.getConfig().find(adPositionLoader.getPositionCode(), adPositionLoader.getPositionCode(), adPositionLoader.getAdUnitId(), false);
        if (adLoaderByKey != null) {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader adLoaderByKey2 = AdLoaderPool2.getTracker().getLoader(adPositionLoader.getPositionKey());
            if (adLoaderByKey2 != null) {
                DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoaderByKey = adLoaderByKey2;
            } else {
                DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (adLoaderByKey == null) {
            return;
        }
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderByKey.getAdConfig().getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderByKey.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderByKey.getPrice());
        // The loader's price is stored as the record's weight. The record is set on the loader
        // returned by cloneLoader, not on the one passed in.
        AdPositionLoader cloneManager = AdPositionLoader.cloneLoader(adPositionLoader);
        PlaybackRecord curBidResult = new PlaybackRecord();
        curBidResult.setName(adLoaderByKey.getName());
        curBidResult.setLabel(adLoaderByKey.getAdConfig().getLabel());
        curBidResult.setWeight(adLoaderByKey.getPrice());
        curBidResult.setSource(adLoaderByKey.getSourceConfig().getSourceName());
        curBidResult.setTimestamp(adLoaderByKey.getTimestamp());
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderByKey.getPrice());
        cloneManager.setCallback(curBidResult);
    }
    
    public void pushAdAuto(AdLoadChain adLoadChain) {
        pushAd(adLoadChain, true);
    }
    
    public void startAutoPush() {
        // compareAndSet makes loadPools run only on the first call.
        if (this.autoPushStarted.compareAndSet(false, true)) {
            DebugLogger.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BottomAdPoolLoader.getInstance().loadPools();
        }
    }
    
    public boolean isStarted() {
        return this.started.get();
    }
    
    /**
     * Only one request runs while the flag is set; a second call just logs. onError clears the
     * flag so a retry can run. onSuccess casts the result to PreLoadBean, so another type would
     * throw ClassCastException, and it leaves the flag set.
     */
    public void requestPreload(final boolean z) {
        if (this.preloadRunning.compareAndSet(false, true)) {
            AdEventLogger.logBasic();
            ConfigLoader.getInstance(AppCore.getApplication()).preLoad(new BidCallback() {
                public void handlePreLoad(PreLoadBean preLoadBean) {
                    preloadFromBean(preLoadBean, z);
                }
                
                @Override
                public void onError(String str) {
                    preloadRunning.set(false);
                }
                
                @Override
                public void onSuccess(Object result) {
                    handlePreLoad((PreLoadBean) result);
                }
            });
            return;
        }
        DebugLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public void preloadAll() {
        // Auto mode, so draining the waiting list hands off to startLoadQueue.
        requestPreload(true);
    }
    
    public void startLoading() {
        startLoadQueue();
    }
    
    public boolean isPreloadRunning() {
        return this.preloadRunning.get();
    }
    
    /**
     * Holder idiom: INSTANCE is built when the holder class is first initialised, and JVM class
     * initialisation runs that once even under concurrent first calls.
     */
    public static class SingletonHolder {
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();
        
        private SingletonHolder() {
        }
        
        public static AdPreloadManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * These static accessors expose private methods and state to other classes. waitingConfigsOf
     * and preloadRunningOf return the live objects, not copies.
     */
    public static void removeLoadingOf(AdPreloadManager manager, String str) {
        manager.removeLoading(str);
    }

    public static void tryStartLoadingOf(AdPreloadManager manager, boolean z) {
        manager.tryStartLoading(z);
    }

    public static AtomicBoolean preloadRunningOf(AdPreloadManager manager) {
        return manager.preloadRunning;
    }

    public static void loadFirstAdOf(AdPreloadManager manager, List list, boolean z) {
        manager.loadFirstAd(list, z);
    }

    public static List waitingConfigsOf(AdPreloadManager manager) {
        return manager.waitingConfigs;
    }

    public static void preloadFromBeanOf(AdPreloadManager manager, PreLoadBean preLoadBean, boolean z) {
        manager.preloadFromBean(preLoadBean, z);
    }

    /**
     * Refills one ad source, keyed by sourceName. Manual calls always proceed. Auto calls proceed
     * when no position config exists, or when the config reports an empty auto-push cache and the
     * chain isEmpty; otherwise they return early.
     */
    public void pushAd(AdLoadChain adLoadChain, boolean z) {
        if (adLoadChain == null) {
            DebugLogger.logWarning(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String adType = adLoadChain.getAdType();
        String str = adLoadChain.sourceName;
        if (z) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoadChain.reported + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(adType);
            if (positionConfig != null) {
                if (!positionConfig.isCacheEmptyAutoPush()) {
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoadChain.reported + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoadChain.reported + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!adLoadChain.isEmpty()) {
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoadChain.reported + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            } else {
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoadChain.reported + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoadChain.reported + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The same key set as the preload path, so an in-flight source is not loaded twice.
        if (isLoading(str)) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, adLoadChain.reported + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        addLoading(str);
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoadChain.reported + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdPositionLoader adSource = adLoadChain.getAdSource();
        AdPositionLoader cloneManager = AdPositionLoader.cloneLoader(adSource);
        final String finalAdSourceName = str;
        // The listener is attached before any reset call, so whichever outcome follows clears the
        // key.
        cloneManager.loadAdWithListener(new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeLoading(finalAdSourceName);
            }
            
            @Override
            public void onAdFailed(String str) {
                super.onAdFailed(str);
                removeLoading(finalAdSourceName);
            }
        });
        // Reset choice: an expired source uses resetState in auto mode and resetAll in manual
        // mode. A fresh source uses resetForRetry in auto mode and resetState in manual mode.
        if (adSource.isExpired()) {
            if (z) {
                cloneManager.resetState();
            } else {
                cloneManager.resetAll();
            }
        } else if (z) {
            cloneManager.resetForRetry();
        } else {
            cloneManager.resetState();
        }
    }
}
