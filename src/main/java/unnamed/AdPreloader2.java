/*
 * Runs a one-at-a-time preload of cached ad loaders from risk-flagged platforms when a bid price
 * clears an eCPM threshold. preloadAds sets a shared in-progress flag, checks the price, and calls
 * fetchRiskPlatforms, which POSTs a signed request and hands the parsed platform list to an
 * Observer. The observer callback turns that list into a map keyed by lower-cased platform name,
 * scans the queues of four AdLoaderPool2 pools with collectMatchingLoaders, and passes the matches
 * to loadAllAds. loadAllAds checks each match with canLoadAd and restarts loading through loadAd.
 * Every exit path clears the flag, so the next call can run.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.yao.guang.adcore.ad.data.AbnormalParamResp;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 预拉取管理类
 */
public class AdPreloader2 {
    /**
     * Shared across all calls; it stays true from the start of preloadAds until the async callback
     * finishes, so overlapping calls return early.
     */
    private static final AtomicBoolean loadInProgress = new AtomicBoolean(false);

    /**
     * Sends the request asynchronously and returns before any response. On success the observer
     * gets the parsed list, which is null when the body or the parse is null. On a Volley error it
     * gets null. The observer may be null, in which case the result is dropped.
     */
    private static void fetchRiskPlatforms(final Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        long startTime = System.currentTimeMillis();
        // The base URL depends on SdkConfig's mode: one value when it is 0, another otherwise.
        String abNormalUrl = (ComponentRegistry.get(SdkConfig.class).getMode() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        String nonce = StringDecoder.decode(new byte[]{}, new byte[]{});
        String api = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The signed result replaces api and becomes the request URL, so the base URL, api and
        // nonce must all be set first.
        api = DeviceInfo.buildSignature(abNormalUrl, api, nonce);
        JsonRequest jsonRequest = (JsonRequest) JsonRequest.newBuilder(AppCore.getApplication()).setUrl(api).setCallback(response -> {
            long startTime1 = System.currentTimeMillis();
            // 成功
            List<AbnormalParamResp.AbnormalParam> riskPlatforms = null;

            // A null response leaves riskPlatforms null. The observer treats that the same as a
            // failed fetch.
            if (response != null) {
                if (AppCore.isDebugMode()) {
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                }
                // fastjson maps the response text onto AbnormalParamResp; the risk list is read
                // from that object only when the parse gives a non-null result.
                AbnormalParamResp riskParams = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                if (riskParams != null) {
                    riskPlatforms = riskParams.getRiskPlatforms();
                }
            }
            // Runs even when the list is null, so the caller always hears back once and can
            // release its in-progress flag.
            if (observer != null) {
                observer.onChanged(riskPlatforms);
            }
            long endTime1 = System.currentTimeMillis();
            long diff = endTime1 - startTime1;
            if (diff > 1706252762534L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setResponseHandler(volleyError -> {
            long startTime1 = System.currentTimeMillis();
            // 结果是null，容错处理
            if (observer != null) {
                // Errors are reported as a null list, which preloadAds handles as "no risk
                // platforms" and uses to clear its flag.
                observer.onChanged(null);
            }
            long endTime1 = System.currentTimeMillis();
            long diff = endTime1 - startTime1;
            if (diff > 1706252762534L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setRequestMethod(Request.Method.POST).setErrorHandler(new com.android.volley.DefaultRetryPolicy(15_000, 3, 1f)).build2();
        // Queues the request; the callbacks above run later, after this method has returned.
        jsonRequest.enqueue();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1706252762534L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point. bidPrice is compared with the configured risk eCPM. Only a price at or above it
     * triggers the remote fetch and the reload of matching cached loaders.
     */
    public static void preloadAds(Context context, double bidPrice) {
        long startTime = System.currentTimeMillis();
        // The get here and the set below are two separate steps. A call that sees true logs and
        // returns without doing any work.
        if (loadInProgress.get()) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1706252762534L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loadInProgress.set(true);
        DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Default used when no ad settings are available. For example, with no settings a bidPrice
        // of 499.9 stops here, and 500 goes on.
        double threshold = 500d;
        AdCacheSource.AdFormatInfo settings = AdConfigManager2.getInstance().getAdSettings();
        // When settings exist, riskEcpm replaces the default entirely, even if it is lower or
        // zero.
        if (settings != null) {
            threshold = settings.riskEcpm;
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
        }
        // Strict less-than, so a price equal to the threshold proceeds to the fetch.
        if (bidPrice < threshold) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
            // The flag must be cleared on this early exit, or every later call would be rejected.
            loadInProgress.set(false);
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1706252762534L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The remaining work runs inside this callback after the network reply. Until then the
        // flag stays set and later calls return early.
        fetchRiskPlatforms(risks -> {
            long startTime1 = System.currentTimeMillis();
            // Covers both a failed fetch (null) and an empty list. Either way nothing is loaded
            // and the flag is released.
            if (risks == null || risks.size() < 1) {
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadInProgress.set(false);
                long endTime = System.currentTimeMillis();
                long diff = endTime - startTime1;
                if (diff > 1706252762534L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Lower-cased keys let collectMatchingLoaders match platform names without regard to
            // case.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> platforms = toPlatformMap(risks);
            if (AppCore.isDebugMode()) {
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + com.alibaba.fastjson.JSON.toJSONString(platforms));
            }
            // Shared accumulator for all four pools, keyed by ad id. A loader found in a later
            // pool under the same key replaces the earlier entry.
            ArrayMap<String, AdLoader> filters = new ArrayMap<>();
            // Each pool is scanned in turn with its own tag, which only changes the log text.
            collectMatchingLoaders(AdLoaderPool2.getTracker().getAllQueues(), platforms, filters, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectMatchingLoaders(AdLoaderPool2.getLogger().getAllQueues(), platforms, filters, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectMatchingLoaders(AdLoaderPool2.getConfig().getAllQueues(), platforms, filters, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectMatchingLoaders(AdLoaderPool2.getLogSink().getAllQueues(), platforms, filters, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Loading happens only after all four pools have been scanned, so the per-loader
            // checks see the full set of matches.
            loadAllAds(context, filters);
            // Cleared after loadAllAds returns. The loads it starts may still be running, but a
            // new preload can begin.
            loadInProgress.set(false);
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime1;
            if (diff > 1706252762534L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1706252762534L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds to intoFilters every cached loader that passes all the platform rules, one by one:
     * known platform, allowed unit id, allowed position type, an eCPM above the platform's, and a
     * bidding check. Rejected loaders are logged and skipped. Nothing is returned; the result is
     * the filled map, and each accepted loader is marked preloaded.
     */
    private static void collectMatchingLoaders(Collection<? extends SortedSet<CachedAd>> entries, ArrayMap<String, AbnormalParamResp.AbnormalParam> platforms, ArrayMap<String, AdLoader> intoFilters, final String tag) {
        long startTime = System.currentTimeMillis();
        // A null or empty collection only logs. intoFilters is left unchanged, so the other pools
        // still contribute.
        if (entries == null || entries.isEmpty()) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1706252762534L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Null sets, null entries and entries without a loader are skipped, so holes in a queue do
        // not stop the scan.
        for (SortedSet<CachedAd> ads : entries) {
            if (ads == null) {
                continue;
            }
            for (CachedAd ca : ads) {
                if (ca == null) {
                    continue;
                }
                AdLoader loader = ca.loader;
                if (loader == null) {
                    continue;
                }
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ca.toString());
                String platformName;
                // A loader without platform info falls back to a fixed name, which then has to be
                // present in the map to pass.
                if (loader.getPlatformInfo() != null) {
                    platformName = loader.getPlatformInfo().getPlatformName();
                } else {
                    platformName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // Both sides are lower-cased, so "Foo" in a loader matches a "foo" entry from the
                // server.
                if (!platforms.containsKey(platformName.toLowerCase())) {
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + platforms.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam platform = platforms.get(platformName.toLowerCase());
                // Guards against a key that is present but mapped to null.
                if (platform == null) {
                    continue;
                }
                // The list passes if it holds a fixed wildcard entry or the loader's unit id.
                // Otherwise the loader is skipped.
                if (!platform.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !platform.getAdIds().contains(loader.getUnitId())) {
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUnitId());
                    continue;
                }
                // An adPosTypes list containing -99 lets every position type through. Otherwise
                // the loader's own type must be listed.
                if (!platform.getAdPosTypes().contains(-99) && !platform.getAdPosTypes().contains(loader.getAdPosType())) {
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType());
                    continue;
                }
                // The loader must strictly beat the platform's eCPM. With a platform eCPM of 300,
                // a loader at 300 is skipped and one at 301 is kept.
                if (platform.getEcpm() >= loader.getEcpm()) {
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform.getEcpm());
                    continue;
                }
                // When the platform excludes bidding, loaders that are bidding or have a bid
                // loaded are left out. When it includes bidding, this check does nothing.
                if (!platform.isIncludeBid() && (loader.isBidding() || loader.isBidLoaded())) {
                    DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                String adId;
                // The loader id stands in when the ad id is empty or null, so every accepted
                // loader gets a key.
                if (TextUtils.isEmpty(loader.getAdId())) {
                    adId = loader.getLoaderId();
                } else {
                    adId = loader.getAdId();
                }
                DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                // Marked before canLoadAd runs, so a loader can be flagged preloaded even if
                // loadAllAds later declines to load it.
                loader.setPreloaded(true);
                intoFilters.put(adId, loader);
            }
        }
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1706252762534L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the loader has a position loader that is neither in error nor in
     * either flagged state, and none of the four pools already holds an entry for its keys. Each
     * rejection logs the loader and unit ids and returns false at once, so the order only affects
     * which reason is logged.
     */
    private static boolean canLoadAd(AdLoader ad) {
        long startTime = System.currentTimeMillis();
        if (ad == null || ad.getPositionLoader() == null) {
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1706252762534L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdPositionLoader positionLoader = ad.getPositionLoader();
        // The error and state checks read the existing position loader; loadAd later builds a new
        // one from the loader id.
        if (positionLoader.isErrorState()) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1706252762534L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (positionLoader.hasState1024()) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1706252762534L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (positionLoader.hasState256()) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1706252762534L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A position key already tracked in the first pool means the position is in use, so it is
        // not loaded again.
        if (AdLoaderPool2.getTracker().contains(positionLoader.getPositionKey())) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1706252762534L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The second pool is consulted only for positions whose config is missing or not a bid
        // strategy. Bid-strategy positions skip this lookup.
        if (!(AdCacheStore.getPositionConfig(positionLoader.getPositionCode()) != null && AdCacheStore.getPositionConfig(positionLoader.getPositionCode()).isBidStrategy()) && AdLoaderPool2.getLogger().find(positionLoader.getCount(), true) != null) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1706252762534L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Looks up the third pool by cache key, position code and unit id together; any hit blocks
        // the load.
        if (AdLoaderPool2.getConfig().find(positionLoader.getCacheKey(), positionLoader.getPositionCode(), positionLoader.getAdUnitId(), true) != null) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1706252762534L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Last check, by pool key in the fourth pool. Reaching the end means no rule blocked the
        // loader.
        if (AdLoaderPool2.getLogSink().find(positionLoader.getPoolKey()) != null) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1706252762534L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1706252762534L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Does nothing if the context or the loader is null. Otherwise it starts a fresh load for the
     * loader's id.
     */
    private static void loadAd(Context context, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (context != null && loader != null) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A new TokenHolder and AdPositionLoader are built on each call from the loader id
            // alone, so no state from the loader's existing position loader is reused.
            TokenHolder ticket = new TokenHolder(loader.getLoaderId());
            AdPositionLoader positionLoader = new AdPositionLoader(context, ticket);
            // Resets the new position loader and starts loading; any result is handled inside
            // AdPositionLoader.
            positionLoader.resetAndRestartLoad();
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1706252762534L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1706252762534L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty or null map returns at once. Otherwise each entry is loaded only if it is non-null
     * and canLoadAd accepts it.
     */
    private static void loadAllAds(Context context, ArrayMap<String, AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders == null || loaders.isEmpty()) {
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1706252762534L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ArrayMap keeps its keys sorted by hash code, so loads start in that order, not in the
        // order the pools were scanned.
        for (String key : loaders.keySet()) {
            AdLoader loader = loaders.get(key);
            if (loader != null && canLoadAd(loader)) {
                loadAd(context, loader);
            }
        }
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1706252762534L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The caller passes only non-empty lists. Each entry needs a non-null platform name because it
     * is lower-cased. When two entries share a name in any case, the later one replaces the
     * earlier.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> toPlatformMap(List<AbnormalParamResp.AbnormalParam> list) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> result = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : list) {
            result.put(param.getPlatform().toLowerCase(), param);
        }
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1706252762534L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
