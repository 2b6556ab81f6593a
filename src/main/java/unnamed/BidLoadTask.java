/*
 * Runs one bidding round for an ad position. It collects the best price each loaded or cached
 * loader offers, sends those prices with the slot's details to a config loader, and waits for a
 * position config or an error. requestAds lets only its first call send, and it posts a timeout on
 * the manager's message handler that both callbacks cancel. An accepted config goes to a
 * PositionAdLoader group with the measured round-trip time. A rejected config or a timeout goes
 * through onPositionError, and both paths can end in finishLoad, which either releases the group
 * or falls back to the manager's preload or retry path.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the scheduler for one AdLoadManager and as the listener for that manager's config
 * request, so one instance follows one request from start to finish.
 */
public class BidLoadTask implements AdScheduler, AdFailureListener {
    /**
     * Delay in milliseconds for the timeout posted in requestAds.
     */
    public static final int TIMEOUT_MS = 5000;
    /**
     * Set once by compareAndSet in requestAds and never reset here, so each instance sends at most
     * one bid request.
     */
    private final AtomicBoolean loading;
    private final AdLoadManager adState;
    private final AdPositionLoader slotConfig;
    /**
     * Set only by onTimeout. Once true, a late config is ignored and onPositionError skips its
     * report and finishLoad.
     */
    private volatile boolean finished;
    /**
     * True only after onPositionConfig accepts a config. finishLoad reads it to choose between
     * releasing the group and the fallback path.
     */
    private volatile boolean ready;
    /**
     * Filled from the manager's sourceName in canContinue and null until then, so log lines before
     * that call start with "null".
     */
    private String logPrefix;
    private final String logTag;
    /**
     * Uptime taken just before loadConfig. It is used to measure the config round trip and as the
     * start time of error records.
     */
    private long requestStartTime;
    // Posted when the config request starts; fails the load if no answer arrives in time
    private final Runnable timeoutTask;

    public BidLoadTask(AdLoadManager adState) {
        this.loading = new AtomicBoolean(false);
        this.finished = false;
        this.adState = adState;
        this.logTag = adState.logTag;
        this.slotConfig = adState.adSource;
        // Kept as a field so the same Runnable instance can be passed to both postDelayed and
        // removeCallbacks.
        this.timeoutTask = () -> {
            this.onTimeout();
        };
    }

    /**
     * Reports the error before setting finished. If the flag were set first, onPositionError would
     * skip the report and finishLoad, and the load would never end.
     */
    private void onTimeout() {
        long startMillis = System.currentTimeMillis();
        this.onPositionError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.finished = true;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1706252762515L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets both manager flags together. It is used when there is no ad group, when the manager is
     * released, and on the fallback path of finishLoad.
     */
    private void markAdStateReady() {
        long startMillis = System.currentTimeMillis();
        this.adState.isFallbackAllowed = true;
        this.adState.enabled = true;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1706252762514L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of the runnable from createDelayedTask. It switches the manager to bidding mode before
     * requesting, and if a request was already sent, requestAds does nothing.
     */
    private void onDelayedLoad() {
        long startMillis = System.currentTimeMillis();
        this.adState.biddingMode = true;
        DebugLogger.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.requestAds();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1706252762515L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the manager's linked loader chain and keeps only loaded or cached loaders. It maps
     * each platform to its highest price and also tracks the single best price overall. For
     * example, two loaders of one platform priced 3.0 and 5.0 leave 5.0 in the map.
     */
    private Map<String, Double> collectBidPrices() {
        long startMillis = System.currentTimeMillis();
        Map<String, Double> bidMap = new HashMap<>();
        String bestPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
        double maxPrice = 0.0;

        // Keeps the highest price per platform and tracks the overall best one
        for (AdLoader loader = this.adState.firstLoader; loader != null; loader = loader.getNextLoader()) {
            if (loader.isLoaded() || loader.isCached()) {
                String platformName = loader.getSource().getSourceType();
                // A loader that neither bids nor has an ecpm gets -1.0. It still gets a map entry
                // if it is the first of its platform, and a later priced loader of that platform
                // replaces it.
                double price = loader.isBidding() || loader.hasEcpm ? loader.getEcpm() : -1.0;
                if (!bidMap.containsKey(platformName)) {
                    bidMap.put(platformName, price);
                } else {
                    Double existingPrice = bidMap.get(platformName);
                    double currentMax = existingPrice != null ? existingPrice : -1.0;
                    if (price > currentMax) {
                        bidMap.put(platformName, price);
                    }
                }

                // maxPrice starts at 0.0, so only positive prices can win. If none qualify, the
                // platform stays the initial string and 0.0 is reported.
                if (price > maxPrice) {
                    maxPrice = price;
                    bestPlatform = platformName;
                }
            }
        }

        // Runs on every collection, even when the map is empty.
        this.reportBestPrice(maxPrice, bestPlatform, this.adState.adUnitId);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1706252762515L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidMap;
    }

    /**
     * Returns an empty string for a null map or when debug logging is off, so the fastjson
     * serialization only happens when the result will be logged.
     */
    private String toJsonString(Map<?, ?> map) {
        long startMillis = System.currentTimeMillis();
        String json = map == null ? "" : (!DebugLogger.isEnabled() ? "" : JSON.toJSONString(map));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1706252762515L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    private void reportBestPrice(double ecpm, String platform, String adUnitId) {
        long startMillis = System.currentTimeMillis();
        (new AdPositionLoader.SlotActions(this.slotConfig)).updateEcpm(ecpm, platform, adUnitId);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1706252762515L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isReady() {
        long startMillis = System.currentTimeMillis();
        boolean ready = this.ready;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1706252762514L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void onPositionConfig(PositionConfigBean result) {
        long startMillis = System.currentTimeMillis();
        DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.adState.messageHandler.removeCallbacks(this.timeoutTask);
        if (this.finished) {
            DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (result != null && result.getAdConfig() != null && result.getAdConfig().size() != 0) {
            if (!(this.adState.adGroup instanceof PositionAdLoader)) {
                DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.onPositionError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Set before finishLoad so that finishLoad takes the branch that releases the
                // group.
                this.ready = true;
                // Round-trip time, not a fixed limit. For example, a request sent at uptime 10000
                // and answered at 10800 passes 800 to setTimeout.
                long timeout = SystemClock.uptimeMillis() - this.requestStartTime;
                PositionAdLoader group = (PositionAdLoader) this.adState.adGroup;
                group.setTimeout(timeout);
                group.setPositionConfig(result);
                this.finishLoad();
            }
        } else {
            DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.onPositionError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1706252762515L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void start() {
        long startMillis = System.currentTimeMillis();
        if (!this.adState.isShowing) {
            this.adState.isShowing = true;
            DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.requestAds();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1706252762515L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAds() {
        long startMillis = System.currentTimeMillis();
        if (!this.loading.compareAndSet(false, true)) {
            // already requested
        } else {
            Map<String, Double> bidMap = this.collectBidPrices();
            (new AdPositionLoader.SlotActions(this.adState.adSource)).release();
            this.adState.messageHandler.postDelayed(this.timeoutTask, TIMEOUT_MS);
            this.sendBidRequest(bidMap, this);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1706252762514L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPositionError(int errorCode, String errorMsg) {
        long startMillis = System.currentTimeMillis();
        DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        this.adState.messageHandler.removeCallbacks(this.timeoutTask);
        if (!this.finished && (this.slotConfig != null && !this.slotConfig.isDestroyed())) {
            long finishTime = SystemClock.uptimeMillis();
            // The record carries the slot's hash code, ad unit id, position code, request start
            // and end uptimes, error code, error message and state bits. It is sent through
            // EventReporter2.reportBasic before finishLoad.
            RecordData record = new RecordData();
            record.setPriority(this.slotConfig.hashCode());
            record.setLabel(this.adState.adUnitId);
            record.setPositionCode(this.slotConfig.getPositionCode());
            record.setStartTime(this.requestStartTime);
            record.setEndTime(finishTime);
            record.setPayload2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            record.setPreloadCount(errorCode);
            record.setTargetId(errorMsg);
            record.setToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
            record.setStateBits(this.slotConfig.getStateBits());
            record.setPriority4(4);
            EventReporter2.reportBasic(record);
            this.finishLoad();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1706252762515L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canContinue() {
        long startMillis = System.currentTimeMillis();
        this.logPrefix = this.adState.sourceName;
        if (this.adState.adGroup == null) {
            this.markAdStateReady();
        }

        DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.adState.isReleased) {
            DebugLogger.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.markAdStateReady();
            this.finishLoad();
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1706252762514L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1706252762514L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Runnable createDelayedTask() {
        long startMillis = System.currentTimeMillis();
        Runnable task = () -> {
            this.onDelayedLoad();
        };
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1706252762514L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * Passes the listener as the profile payload, which is how callbacks reach this task. The
     * start time is taken right before loadConfig, so the measurement leaves out building the
     * profile.
     */
    public void sendBidRequest(Map<String, Double> bidMap, AdFailureListener listener) {
        long startMillis = System.currentTimeMillis();
        if (AppCore.isDebugMode()) {
            DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.toJsonString(bidMap));
        }

        Profile profile = Profile.newBuilder()
            .setName(this.adState.placement)
            .setTitle(this.adState.adUnitId)
            .setLabel(this.slotConfig.getPositionCode())
            .setScore(this.adState.adSource.getPrice())
            .setStatus(this.adState.adSource.getStatusCode())
            .setCount(1)
            .setMetrics(bidMap)
            .setPayload(listener)
            .build();
        this.requestStartTime = SystemClock.uptimeMillis();
        ConfigLoader.getInstance(this.adState.context).loadConfig(profile);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1706252762515L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoad() {
        long startMillis = System.currentTimeMillis();
        if (this.adState.adGroup != null && this.isReady()) {
            DebugLogger.logDebugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.adState.adGroup.onReleased();
        } else {
            if (!this.isReady()) {
                DebugLogger.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLogger.logInfo(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            this.adState.retried = false;
            this.markAdStateReady();
            if (this.adState.multiLoad) {
                this.adState.preload();
            } else {
                this.adState.scheduleRetry();
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1706252762514L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refreshLoaderState() {
        long startMillis = System.currentTimeMillis();
        AdLoader preloadLoader = this.adState.findBestLoader();
        this.adState.retried = preloadLoader != null;
        if (!this.adState.retried) {
            this.adState.clearLoaders(true);
        }

        this.adState.preload();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1706252762515L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
