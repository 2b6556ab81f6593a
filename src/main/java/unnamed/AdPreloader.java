/*
 * Prevents duplicate ad preloads for the same placement id. preload hands every request to a
 * single-thread executor, so loadAd calls run one at a time in the order they were submitted,
 * while the ad callbacks can arrive later from the controller. State lives in two shared
 * structures: loadingKeys holds placements where an inactive controller is loading, and pendingAds
 * maps a placement to one leading active request plus the requests waiting on it. When the
 * leader's load ends, each waiting request gets showAd and the placement entry is dropped. The
 * listener gets FALSE for an empty id or a newly started load, and TRUE when a load for that
 * placement is already under way.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloader {

    /**
     * Holder idiom: INSTANCE is created when SingletonHolder is first loaded, on the first
     * getInstance call, and the JVM does that once and thread-safely.
     */
    public static class SingletonHolder {
        private static final AdPreloader INSTANCE = new AdPreloader();

        private SingletonHolder() {
        }

        public static AdPreloader getInstance() {
            return INSTANCE;
        }
    }

    public static AdPreloader getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Wraps a controller so it can serve as a map key or list entry. Equality and hash come from
     * the wrapped controller, so request must be set before the key is hashed or compared, or
     * those calls throw NullPointerException.
     */
    public static class PreloadKey {
        private AdController3 request;

        private PreloadKey() {
        }

        /**
         * Returns the controller it stored, so a caller can assign it and use it in one
         * expression.
         */
        public static AdController3 setRequest(PreloadKey preloadKey, AdController3 adController3) {
            preloadKey.request = adController3;
            return adController3;
        }

        public static AdController3 getRequest(PreloadKey preloadKey) {
            return preloadKey.request;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PreloadKey)) {
                return false;
            }
            PreloadKey preloadKey = (PreloadKey) obj;
            return this.request.equals(preloadKey.request);
        }

        @Override
        public int hashCode() {
            return this.request.hashCode();
        }
    }

    /**
     * Maps a placement id to a map holding the leading request's key and the list of requests
     * waiting on it. loadAd adds a leader only while that map is empty, so there is at most one
     * leader per placement.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<PreloadKey, CopyOnWriteArrayList<PreloadKey>>> pendingAds = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();
    /**
     * A single thread keeps the check-then-act steps that loadAd runs on the shared collections
     * from interleaving with each other.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void preload(AdController3 adController3, StateListener2<Boolean> stateListener2) {
        executor.execute(() -> loadAd(adController3, stateListener2));
    }

    private void loadAd(AdController3 adController3, StateListener2<Boolean> stateListener2) {
        final String str = adController3.getPlacementId();
        // An empty or null id cannot key the maps, so the request is answered with FALSE and
        // nothing is loaded.
        if (TextUtils.isEmpty(str)) {
            stateListener2.onResult(Boolean.FALSE);
            return;
        }
        final PreloadKey preloadKey = new PreloadKey();
        PreloadKey.setRequest(preloadKey, adController3);

        if (adController3.isActive()) {
            // An inactive controller is already loading this placement, so the active one is not
            // started and TRUE is returned.
            if (loadingKeys.contains(str)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String str2 = adController3.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                stateListener2.onResult(true);
                return;
            }
            ConcurrentHashMap<PreloadKey, CopyOnWriteArrayList<PreloadKey>> map;
            if (pendingAds.containsKey(str)) {
                map = pendingAds.get(str);
                // A finishing load can remove the entry between containsKey and get. In that case
                // a new empty map is used.
                if (map == null) {
                    map = new ConcurrentHashMap<>();
                }
            } else {
                map = new ConcurrentHashMap<>();
                pendingAds.put(str, map);
            }
            // Another active request already leads this placement, so this one neither loads nor
            // joins the waiting list.
            if (!map.isEmpty()) {
                stateListener2.onResult(Boolean.TRUE);
                return;
            }
            // Registers this request as leader with an empty waiting list. Later inactive requests
            // for the same id append to that list.
            map.put(preloadKey, new CopyOnWriteArrayList<>());
            PreloadKey.getRequest(preloadKey).addListener(new PreloadListener(adController3) {

                @Override
                public void onAdFailed(String str) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String str2 = adController3.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<PreloadKey> listeners = findListeners(adController3);
                    if (listeners == null) {
                        return;
                    }
                    for (PreloadKey preloadKey2 : listeners) {
                        PreloadKey.getRequest(preloadKey2).showAd();
                    }
                    AdPreloader.this.pendingAds.remove(adController3.getPlacementId());
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String str2 = adController3.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<PreloadKey> listeners = findListeners(adController3);
                    if (listeners == null) {
                        return;
                    }
                    for (PreloadKey preloadKey2 : listeners) {
                        PreloadKey.getRequest(preloadKey2).showAd();
                    }
                    AdPreloader.this.pendingAds.remove(adController3.getPlacementId());
                }
            });
            stateListener2.onResult(Boolean.FALSE);
            return;
        }

        // Inactive path: if an active request leads this placement, this request joins that
        // leader's waiting list instead of loading.
        if (pendingAds.containsKey(str)) {
            ConcurrentHashMap<PreloadKey, CopyOnWriteArrayList<PreloadKey>> map = pendingAds.get(str);
            if (map != null && !map.isEmpty()) {
                Iterator<PreloadKey> it = map.keySet().iterator();
                if (it.hasNext()) {
                    PreloadKey next = it.next();
                    CopyOnWriteArrayList<PreloadKey> listeners = map.get(next);
                    // ConcurrentHashMap holds no null values, so null here means the leader key
                    // was removed after iteration began. A new list is then put under that key.
                    if (listeners == null) {
                        listeners = new CopyOnWriteArrayList<>();
                        map.put(next, listeners);
                    }
                    listeners.add(preloadKey);
                    stateListener2.onResult(Boolean.TRUE);
                    return;
                }
            }
        }
        // No leader exists, so this request loads on its own. Its id stays in loadingKeys until
        // the load succeeds or fails.
        PreloadKey.getRequest(preloadKey).addListener(new PreloadListener(adController3) {
            @Override
            public void onAdFailed(String str2) {
                loadingKeys.remove(str);
            }

            @Override
            public void onAdLoaded() {
                loadingKeys.remove(str);
            }
        });
        loadingKeys.add(str);
        stateListener2.onResult(Boolean.FALSE);
    }

    /**
     * Returns the waiting list of the first key in the placement's map that has a list. It returns
     * null when the id is null or nothing is pending. For example, with {p1: {leader: [a, b]}}, a
     * controller for p1 gets [a, b].
     */
    private List<PreloadKey> findListeners(AdController3 adController3) {
        String placementId = adController3.getPlacementId();
        if (placementId == null) {
            return null;
        }
        if (pendingAds.containsKey(placementId)) {
            ConcurrentHashMap<PreloadKey, CopyOnWriteArrayList<PreloadKey>> map = pendingAds.get(placementId);
            if (map != null && !map.isEmpty()) {
                for (PreloadKey preloadKey : map.keySet()) {
                    CopyOnWriteArrayList<PreloadKey> listeners = map.get(preloadKey);
                    if (listeners != null) {
                        return listeners;
                    }
                }
            }
        }
        return null;
    }

    public static class PreloadListener extends NoOpAdListener implements AdErrorListener {
        public final AdController3 request;

        public PreloadListener(AdController3 adController3) {
            super();
            request = adController3;
        }
    }
}
