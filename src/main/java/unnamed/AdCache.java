/*
 * Merges ad requests that share an ad unit id so that only one of them performs the load. enqueue
 * keeps a copy-on-write list of CacheEntry wrappers for each key in a concurrent map. The first
 * request for a key gets a listener attached and becomes the pending loader, and later distinct
 * requests are appended as waiters. When that listener fires, it takes the loader's own entry out,
 * then either hands its AdLoader to every waiter or forwards the failure reason to their
 * listeners, and drops the key. failAll aborts a key, and isLoadable decides whether a new load
 * should start.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告缓存合并管理器（AdCache）
 * 该类合并同一广告 key 下的多次请求：
 * - 使用单例模式，全局唯一缓存入口
 * - 使用线程安全的数据结构缓存多次请求
 * - 多次请求同一广告时，只实际加载一次，其余请求在成功加载时自动绑定同一个Loader
 * - 当加载失败时，直接将失败回调广播给所有等待该广告的请求
 */
public class AdCache {

    // 存放每个广告唯一 key 下（多次请求）的所有 CacheEntry
    private final Map<String, CopyOnWriteArrayList<CacheEntry>> entriesByKey = new ConcurrentHashMap<>();

    /**
     * 单例入口：一次返回全局唯一的 AdCache 实例
     */
    public static AdCache getInstance() {
        long startTime = System.currentTimeMillis();
        // CacheHolder's static field is created when that holder class is initialised, so every
        // call returns the same instance.
        AdCache instance = CacheHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762586L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return instance;
    }

    /**
     * 从该广告 key 的等待列表中移除本请求对应的项，并返回剩余的等待列表
     */
    private List<CacheEntry> removeEntries(AdPositionLoader request) {
        long startTime = System.currentTimeMillis();
        // The ad unit id is the map key, so a request without one has no list to look up.
        String key = request.getAdUnitId();

        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762586L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return null;
        }

        if (entriesByKey.containsKey(key)) {
            CopyOnWriteArrayList<CacheEntry> result = entriesByKey.get(key);

            // An empty list returns null, just like a missing key, so callers treat both cases as
            // having nobody to notify.
            if (result == null || result.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762586L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
                return null;
            }

            // A throwaway entry is built only for matching. CacheEntry.equals compares the wrapped
            // requests, so remove drops the stored entry whose request equals this one, normally
            // the request that started the load.
            CacheEntry probe = new CacheEntry();
            CacheEntry.setRequest(probe, request);
            result.remove(probe);

            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1706252762586L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            // The returned list is the same list still held in the map, now without the caller's
            // entry. Callers remove the key from the map after they finish with it.
            return result;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762586L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return null;
    }

    /**
     * 将广告请求加入 key 对应的等待列表
     * 首个请求注册回调并发起加载，返回 false；
     * 后续请求挂入等待列表并返回 true，重复的请求返回 false。
     */
    public boolean enqueue(String key, AdPositionLoader request) {
        long startTime = System.currentTimeMillis();
        // Empty or null keys return false, the same value the first, loading request gets.
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762586L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return false;
        }
        CopyOnWriteArrayList<CacheEntry> entries;
        if (entriesByKey.containsKey(key)) {
            entries = entriesByKey.get(key);

            // 映射值为 null 时使用新列表（不放回映射）
            if (entries == null) {
                entries = new CopyOnWriteArrayList<CacheEntry>();
            }
        } else {
            // A new key gets a fresh list stored in the map before any entry is added, so the next
            // enqueue for this key finds it.
            entries = new CopyOnWriteArrayList<CacheEntry>();
            entriesByKey.put(key, entries);
        }

        // Whether the new entry matches an existing one depends only on the wrapped request's
        // equals and hashCode.
        CacheEntry entry = new CacheEntry();
        CacheEntry.setRequest(entry, request);

        // An empty list means no request for this key is in flight yet. This request therefore
        // becomes the loader: its entry is marked pending and it receives the shared listener.
        if (entries.isEmpty()) {
            // 该广告第一次请求，需要实际开始加载
            CacheEntry.setPending(entry, true);

            // 设置回调：如果加载失败，则直接将失败广播给等待请求
            // 如果加载成功，则让所有等待请求共享同一个 Loader
            request.addListener(new RequestCallback(request) {
                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    // 成功，将缓存 Loader 分发给所有等待请求
                    List<CacheEntry> readyRequest = takeEntries(AdCache.this, listener);
                    // null means the key is gone or its list is empty, for example after failAll,
                    // so there is nobody left to serve.
                    if (readyRequest == null) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762585L) {
                            System.out.println(elapsed + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
                        }
                        return;
                    }

                    // listener is the RequestCallback field, which holds the request that actually
                    // performed the load.
                    AdLoader loader = listener.getLoader();

                    if (loader != null) {
                        // 广告已加载过，
                        loader.beginShare();

                        for (CacheEntry pendingEntry : readyRequest) {
                            loader.addShare();
                            AdPositionLoader nextRequest = CacheEntry.getRequest(pendingEntry);
                            nextRequest.setLoader(loader);
                        }

                        // 加载成功后，移除 key 下所有等待项
                        getEntries(AdCache.this).remove(listener.getAdUnitId());
                    } else {
                        // A success callback that has no loader is routed into the failure path,
                        // so the waiters are still notified rather than left waiting.
                        onAdFailed(StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762585L) {
                        System.out.println(elapsed + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                    }
                }

                @Override
                public void onAdFailed(String reason) {
                    long startTime = System.currentTimeMillis();
                    // 加载失败，直接取出会取出所有等待项，并在逻辑层广播失败回调
                    List<CacheEntry> pending = takeEntries(AdCache.this, listener);

                    if (pending == null) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1706252762585L) {
                            System.out.println(elapsed + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
                        }
                        return;
                    }

                    for (CacheEntry failEntry : pending) {
                        AdPositionLoader failRequest = CacheEntry.getRequest(failEntry);
                        failRequest.getListener().onAdFailed(reason);
                    }

                    // Dropping the key after the broadcast lets a later enqueue start a new load
                    // from an empty list.
                    getEntries(AdCache.this).remove(listener.getAdUnitId());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1706252762585L) {
                        System.out.println(elapsed + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
                    }
                }
            });

            request.markLoadFailed();
            // The loader's entry is stored only after its listener is attached. Its presence is
            // what makes later enqueues for this key see a non-empty list and queue as waiters.
            entries.add(entry);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762586L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            // false here marks this request as the loader, unlike the true that queued waiters
            // get.
            return false;

        } else if (entries.contains(entry)) {
            // indexOf uses the same request-based equality, so first is the stored entry for an
            // equal request, which may be a different object.
            CacheEntry first = entries.get(entries.indexOf(entry));

            // 如果这是同一个 request 多次入队，则拒绝
            if (CacheEntry.getRequest(first) == request) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762586L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
                return false;
            }

            // 与实际发起加载的请求相同时，不再入队
            if (CacheEntry.isPending(first)) {
                DebugLogger.logDebugChunked(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}),
                    StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762586L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
                return false;
            }
        }

        // 否则，直接挂入等待请求队列
        entries.add(entry);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762586L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        // true means the request is parked and will be served when the loader's listener fires.
        return true;
    }

    /**
     * 清除指定广告 key 下所有等待项，并广播失败回调
     */
    public void failAll(AdPositionLoader adLoaderManager) {
        long startTime = System.currentTimeMillis();
        String key = adLoaderManager != null ? adLoaderManager.getAdUnitId() : null;

        if (key != null) {
            // removeEntries takes out the given request's own entry, so that request is not
            // notified here, but every remaining waiter is.
            List<CacheEntry> toFail = removeEntries(adLoaderManager);

            if (toFail != null) {
                for (CacheEntry entry : toFail) {
                    AdPositionLoader request = CacheEntry.getRequest(entry);
                    request.getListener().onAdFailed(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
            }
            // The key is removed even when removeEntries returned null, so a later enqueue for it
            // starts from an empty list.
            entriesByKey.remove(key);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762586L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
    }

    /**
     * 判断是否可以发起新的广告加载任务
     */
    public boolean isLoadable(AdPositionLoader adLoaderManager) {
        long startTime = System.currentTimeMillis();
        String key = adLoaderManager != null ? adLoaderManager.getAdUnitId() : null;

        // A null manager or a null id counts as loadable.
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1706252762586L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return true;
        }
        AdLoader loader = adLoaderManager.getLoader();

        // Only a loader that is not disposed can block a load. If it is still loading or already
        // loaded the result is false, and no loader or a disposed one falls through to true.
        if (loader != null && !loader.isDisposed()) {
            if (loader.isLoading()) {
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1706252762586L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
                return false;
            }

            if (loader.isLoaded()) {
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1706252762586L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
                return false;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1706252762586L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return true;
    }

    // ---------------------------（以下内部的类） ---------------------------

    /**
     * 单例内部类，实现线程安全的单例模式
     */
    public static class CacheHolder {
        /**
         * Under the holder idiom, the JVM runs this initialiser once, under its
         * class-initialisation lock, when CacheHolder is first accessed.
         */
        private static final AdCache INSTANCE = new AdCache();

        private CacheHolder() {}

        public static AdCache getInstance() {
            long startTime = System.currentTimeMillis();
            AdCache instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1706252762586L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return instance;
        }
    }

    /**
     * 每个加载请求的缓存包装类
     */
    public static class CacheEntry {
        private AdPositionLoader request;
        private boolean pending; // 标记是否此 request 为实际发起加载者

        /**
         * The private constructor is still reachable from AdCache, so entries are created only
         * there and filled through the static setters.
         */
        private CacheEntry() {}

        public static boolean isPending(CacheEntry cacheEntry) {
            long startTime = System.currentTimeMillis();
            boolean result = cacheEntry.pending;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762586L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return result;
        }

        /**
         * The static accessors take the entry as a parameter, and setRequest returns the value it
         * stored.
         */
        public static AdPositionLoader setRequest(
                CacheEntry cacheEntry,
                AdPositionLoader adLoaderManager) {
            long startTime = System.currentTimeMillis();
            cacheEntry.request = adLoaderManager;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762586L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return adLoaderManager;
        }

        public static AdPositionLoader getRequest(CacheEntry cacheEntry) {
            long startTime = System.currentTimeMillis();
            AdPositionLoader result = cacheEntry.request;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762586L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return result;
        }

        public static boolean setPending(CacheEntry cacheEntry, boolean check) {
            long startTime = System.currentTimeMillis();
            cacheEntry.pending = check;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762586L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return check;
        }

        @Override
        public boolean equals(Object o) {
            long startTime = System.currentTimeMillis();
            if (this == o) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762586L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
                return true;
            }
            if (o instanceof CacheEntry) {
                CacheEntry that = (CacheEntry) o;
                // Equality is delegated to the wrapped request, and hashCode does the same. This
                // keeps the list's contains, indexOf and remove consistent with one another.
                boolean result = request.equals(that.request);
                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1706252762586L) {
                    System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                }
                return result;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762586L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return false;
        }

        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int result = request.hashCode();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762586L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            }
            return result;
        }
    }

    /**
     * 持有对应加载请求的广告加载回调基类
     */
    public static class RequestCallback extends NoOpAdListener {
        /**
         * Holds the request that registered the callback. The anonymous subclass in enqueue uses
         * it to find the key's waiters and the loaded AdLoader.
         */
        public final AdPositionLoader listener;

        public RequestCallback(AdPositionLoader listener) {
            this.listener = listener;
        }

    }

    /**
     * 从该请求的等待列表中移除本请求，并返回剩余的等待请求
     */
    public static List takeEntries(
            AdCache adCache,
            AdPositionLoader adLoaderManager) {
        long startTime = System.currentTimeMillis();
        // This static bridge lets the anonymous callback reach removeEntries. Its raw List result
        // is assigned unchecked to a List of CacheEntry at the call sites.
        List result = adCache.removeEntries(adLoaderManager);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762586L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return result;
    }

    /**
     * 获取内部等待队列数据
     */
    public static Map getEntries(AdCache adCache) {
        long startTime = System.currentTimeMillis();
        // Returns the map itself, so a removal made through this result changes the cache
        // directly.
        Map<String, CopyOnWriteArrayList<CacheEntry>> result = adCache.entriesByKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762586L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        }
        return result;
    }
}
