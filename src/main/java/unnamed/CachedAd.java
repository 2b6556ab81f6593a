/*
 * Wraps an AdLoader with the elapsed-realtime moment it was cached and a consumed flag, so cached
 * ads can be ordered in sorted collections and checked for expiry. compareTo delegates to
 * compareWith, which ranks by eCPM when both loaders share a bidding, fixed-price or fallback
 * kind, then by priority, sub-priority and hash code. isExpired measures elapsed time against
 * either the loader's own expiry or, for priority-0 loaders with config enabled, the position
 * list's bidCacheTime. When a position loader accepts the loader, isExpired may recheck with the
 * loader's own value. Creating an instance writes the cache time back into the loader, which
 * isLoaderExpired later reads.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 缓存广告的封装类。
 * 实现了 Comparable 接口，以便在队列中根据加载器的类型、ecpm、优先级和加载时间等因素进行比较和排序。
 */
public class CachedAd implements Comparable {
    // 广告加载器。
    public final AdLoader loader;
    // 广告加载时的时间，用于判断该广告的有效期。
    private final long loadedAt;
    // 广告是否已被消费。
    private boolean consumed;
    // 日志标签，用于跟踪广告事件。
    private final String logTag;

    /**
     * 构造函数，初始化广告加载器、加载时间、消费状态和日志标签。
     *
     * @param loader 广告加载器。
     * @param loadedAt 广告加载时的时间。
     */
    private CachedAd(AdLoader loader, long loadedAt) {
        this.loader = loader;
        this.loadedAt = loadedAt;
        // Writes the timestamp into the loader so isLoaderExpired can rebuild a wrapper from the
        // loader alone; a stored value of 0 is read there as never cached.
        loader.setCacheTime(loadedAt);
        this.consumed = false;
        // The tag ends with the loader's position id, and every debug line from isExpired is
        // logged under it.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * 判断加载器中缓存的广告是否已过期。
     *
     * @param loader 广告加载器。
     * @return 广告是否已过期；加载器为空或没有缓存时间时返回 false。
     */
    public static boolean isLoaderExpired(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result;
        // 加载器为空或尚未记录缓存时间
        if (loader == null || loader.getCacheTime() == 0) {
            // A null loader or a cache time of 0 counts as not expired, so such loaders are never
            // rejected by this check.
            result = false;
        } else {
            // Builds a throwaway wrapper from the stored time; its constructor writes the same
            // time back to the loader, and isExpired then applies the full rules, including the
            // priority-0 recheck.
            CachedAd cachedAd = CachedAd.create(loader, loader.getCacheTime());
            result = cachedAd.isExpired();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // 判断加载器的优先级是否为 0。
    private boolean isEmptyLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader is never treated as priority 0; this result selects the eCPM tie-break
        // branch in compareWith and the bidCacheTime choice in isExpired.
        boolean result = loader != null && loader.getPriority() == 0;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 创建一个新的 CachedAd 实例。
     *
     * @param loader 广告加载器。
     * @param currentTimeMillis 广告加载时间。
     * @return 新的 CachedAd 实例。
     */
    public static CachedAd create(AdLoader loader, long currentTimeMillis) {
        long startTime = System.currentTimeMillis();
        // The timestamp must come from SystemClock.elapsedRealtime, because isExpired and
        // getRemainingTime subtract it from that clock; a wall-clock value would make the elapsed
        // time wildly wrong.
        CachedAd adAdInfo = new CachedAd(loader, currentTimeMillis);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adAdInfo;
    }

    /**
     * 使用当前时间创建一个新的 CachedAd 实例。
     *
     * @param loader 广告加载器。
     * @return 新的 CachedAd 实例。
     */
    public static CachedAd createNow(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Uses the monotonic elapsed-realtime clock, which keeps counting through deep sleep and
        // is unaffected by changes to the wall clock.
        CachedAd adAdInfo = create(loader, SystemClock.elapsedRealtime());
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adAdInfo;
    }

    /**
     * 获取广告加载时的时间。
     *
     * @return 广告加载时的时间。
     */
    public long getLoadedAt() {
        long startTime = System.currentTimeMillis();
        long result = loadedAt;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706252762547L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 比较两个广告的优先级。
     *
     * @param other 另一个广告对象。
     * @return 比较结果，负数表示当前对象优先级高，正数表示 other 优先级高，0 表示优先级相同。
     */
    public int compareWith(CachedAd other) {
        long startTime = System.currentTimeMillis();

        AdLoader thisLoader = this.loader;
        AdLoader otherLoader = other.loader;
        // Identical loader instances give 0; apart from this, 0 comes only from equal hash codes
        // at the very end.
        if (thisLoader == otherLoader) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        // The eCPM-first path applies only when both loaders are of the same kind; a bidding
        // loader against a fixed-price one falls through to the later rules.
        boolean earliestA = thisLoader.isBidding() && otherLoader.isBidding();
        boolean creativeA = thisLoader.isFixedPrice() && otherLoader.isFixedPrice();
        boolean original = thisLoader.isFallback() && otherLoader.isFallback();

        if (earliestA || creativeA || original) {
            // Higher eCPM sorts first: with both loaders bidding and eCPM 5.0 against 3.0, this
            // returns -1 and places this ad ahead.
            if (thisLoader.getEcpm() > otherLoader.getEcpm()) {
                long time = System.currentTimeMillis() - startTime;
                if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return -1;
            }
            if (thisLoader.getEcpm() < otherLoader.getEcpm()) {
                long time = System.currentTimeMillis() - startTime;
                if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return 1;
            }
            // Equal eCPM is broken by the earlier load time; equal times also return -1, so this
            // branch never reports 0 for distinct loaders.
            if (this.loadedAt <= other.getLoadedAt()) {
                long time = System.currentTimeMillis() - startTime;
                if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return -1;
            } else {
                long time = System.currentTimeMillis() - startTime;
                if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return 1;
            }
        }
        // If either loader has priority 0, a differing eCPM decides the order. For example,
        // priority 3 with eCPM 10 against priority 0 with eCPM 4 returns -1, although the priority
        // rule below would have put the other first. Equal eCPM falls through.
        boolean emptyA = isEmptyLoader(thisLoader);
        boolean emptyB = isEmptyLoader(otherLoader);
        if (emptyA || emptyB) {

            if (thisLoader.getEcpm() > otherLoader.getEcpm()) {
                long time = System.currentTimeMillis() - startTime;
                if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return -1;
            } else if (thisLoader.getEcpm() < otherLoader.getEcpm()) {
                long time = System.currentTimeMillis() - startTime;
                if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return 1;
            }
        }

        // Lower priority values sort first, then lower sub-priority values, so priority 1 beats
        // priority 2 regardless of eCPM once the earlier branches have passed.
        if (thisLoader.getPriority() < otherLoader.getPriority()) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        }
        if (thisLoader.getPriority() > otherLoader.getPriority()) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 1;
        }
        if (thisLoader.getSubPriority() < otherLoader.getSubPriority()) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        }
        if (thisLoader.getSubPriority() > otherLoader.getSubPriority()) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 1;
        }

        // Last resort: orders by the loaders' hash codes, giving 0 only when they are equal.
        int result = Integer.compare(thisLoader.hashCode(), otherLoader.hashCode());
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 获取广告是否已被消费的状态。
     *
     * @return 广告是否已被消费。
     */
    public boolean isConsumed() {
        long startTime = System.currentTimeMillis();
        // This flag is plain state; within this class nothing reads it except this getter.
        boolean result = this.consumed;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706252762547L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 实现 Comparable 接口的 compareTo 方法，用于比较两个广告的优先级。
     * @param other 另一个广告对象。
     * @return 比较结果，负数表示当前对象优先级高，正数表示 other 优先级高，0 表示优先级相同。
     */
    @Override
    public int compareTo(Object other) {
        long startTime = System.currentTimeMillis();
        // Casts without a type check, so comparing against anything that is not a CachedAd throws
        // ClassCastException.
        int result = compareWith((CachedAd) other);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 判断广告是否已过期。
     *
     * @return 广告是否已过期。
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();

        AdLoader LatestLoader = loader;
        boolean emptyLoader = isEmptyLoader(LatestLoader);
        int expireMinutes;

        // The configured bid cache time replaces the loader's own expiry only when all three hold:
        // the loader has priority 0, the config is enabled, and a position list exists.
        if (emptyLoader && AdConfigManager2.getInstance().isEnabled()) {
            if (AdCacheStore.getPositionList() != null) {
                // bidCacheTime is narrowed to int and treated as minutes, the same unit as
                // getExpireMinutes.
                expireMinutes = (int) AdCacheStore.getPositionList().bidCacheTime;
            } else {
                expireMinutes = LatestLoader.getExpireMinutes();
            }
        } else {
            expireMinutes = LatestLoader.getExpireMinutes();
        }

        long elapsedTime = SystemClock.elapsedRealtime() - loadedAt;
        // Uses an inclusive bound. For example, with loadedAt 10,000 ms, now 190,000 ms and expiry
        // 3 minutes, the elapsed time is 180,000 ms, which equals 3 minutes, so the ad is expired.
        boolean expired = elapsedTime >= TimeUnit.MINUTES.toMillis(expireMinutes);

        DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + LatestLoader.getPositionId() + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + LatestLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(hashCode()) + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + emptyLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + (elapsedTime / 1000) + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdPositionLoader positionLoader = LatestLoader.getPositionLoader();
        // 优先级为 0 的加载器已按配置时间过期
        if (expired && emptyLoader) {
            boolean acceptLoop = false;
            // A missing position loader, or any of these states on it, means only the parent
            // position loader is asked whether it accepts this loader.
            boolean flag = positionLoader == null || positionLoader.hasLoadingFlag() || positionLoader.hasState256() || positionLoader.hasPendingRequest() || positionLoader.isBusy() || positionLoader.isErrorState() || positionLoader.isBlocked();
            
            if (flag) {
                acceptLoop = LatestLoader.getParentPositionLoader() != null && LatestLoader.getParentPositionLoader().canAcceptLoader(LatestLoader);
                DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + acceptLoop);
            } else {
                // Otherwise the parent position loader is asked if one is present, else the
                // loader's own position loader; a null target counts as not accepted.
                AdPositionLoader targetLoader = LatestLoader.getParentPositionLoader() != null ? LatestLoader.getParentPositionLoader() : LatestLoader.getPositionLoader();
                acceptLoop = targetLoader != null && targetLoader.canAcceptLoader(LatestLoader);
                DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + acceptLoop);
            }

            // 可被接受时，改用加载器自身的过期时间重新判断
            if (acceptLoop) {
                // Rechecks with the loader's own expiry. With bidCacheTime 3, a loader expiry of
                // 30 and 5 minutes elapsed, the ad first counts as expired and then as live.
                int loaderExpireTime = LatestLoader.getExpireMinutes();
                expired = elapsedTime >= TimeUnit.MINUTES.toMillis(loaderExpireTime);
                DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + LatestLoader.getPositionId() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + LatestLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderExpireTime + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + expired);
            } else {
                DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + LatestLoader.getPositionId() + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + LatestLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (expired) {
            DebugLogger.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + LatestLoader.getPositionId() + 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + LatestLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only an ad that is both expired and priority 0 can have its result changed by the
        // acceptance recheck; every other case returns the first comparison.
        return expired;
    }


    /**
     * 设置广告的消费状态。
     * @param consumed 消费状态。
     */
    public void setConsumed(boolean consumed) {
        long startTime = System.currentTimeMillis();
        // Only the flag changes; the loader and its cache time are left as they are.
        this.consumed = consumed;
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706252762547L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取广告距离过期还有多少剩余时间。
     *
     * @return 剩余时间（毫秒）。
     */
    public long getRemainingTime() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = SystemClock.elapsedRealtime() - loadedAt;
        // Always uses the loader's own expiry, never bidCacheTime, so for priority-0 loaders this
        // can differ from what isExpired used. The 60L promotes the product to long, and negatives
        // are clamped to 0. For example, a 30-minute expiry with 10 minutes elapsed gives
        // 1,200,000 ms.
        long remainingTime = Math.max(0, loader.getExpireMinutes() * 60L * 1000L - elapsedTime);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return remainingTime;
    }


    /**
     * 返回广告加载器实例的状态描述字符串。
     *
     * @return 广告加载器实例的状态描述字符串。
     * @see Object#toString()
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // An absent position loader prints as an empty key instead of the text null.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSubPriority() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + '}' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getPositionLoader() == null ? "" : loader.getPositionLoader().getPositionKey()) +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - startTime;
        if (time > 1706252762548L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
