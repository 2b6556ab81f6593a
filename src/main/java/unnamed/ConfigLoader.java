/*
 * Loads ad position strategies and related ad configuration from the server and hands them to
 * callers through callbacks. loadConfig asks for a bid strategy for a Profile. On success the
 * strategy goes through dispatchConfig, which may swap in a stored strategy, and then
 * deliverResult, which stamps position and strategy fields onto each config item before the
 * profile's payload listener receives it. On failure handleLoadError can fall back to a stored
 * strategy when the profile is not active with metrics, and otherwise reports the error. The other
 * public loaders fetch preload status, product-id mappings, high-eCPM pool configs and the global
 * config, parse JSON with fastjson, and share one instance obtained through getInstance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigLoader {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed loader.
     */
    private static volatile ConfigLoader instance;
    private final Context appContext;
    /**
     * One fetcher is built at construction and reused by preLoad, loadConfig, loadProdIdMappings
     * and loadHighEcpmConfig.
     */
    private final AdConfigFetcher adConfigFetcher;
    private final ConfigLoader2 strategyCache;

    private ConfigLoader(Context context) {
        // Only the application context is kept, so the singleton does not hold on to whatever
        // shorter-lived context the first caller passed.
        appContext = context.getApplicationContext();
        adConfigFetcher = new AdConfigFetcher(appContext);
        strategyCache = new ConfigLoader2();
    }

    /**
     * Success path of loadConfig: picks which strategy to deliver and wraps the profile's payload
     * listener so that the chosen strategy is stored before it is forwarded.
     */
    private void dispatchConfig(Profile profile, PositionConfigBean server) {

        long a = System.currentTimeMillis();
        // The label is registered through addBlockedPosition before any result is delivered, and
        // this happens whether or not the server returned a strategy.
        AdCacheStore.addBlockedPosition(profile.getLabel());
        PositionConfigBean localCache = null;
        if (server != null) {
            // A strategy that arrived from the network is flagged as not being a local cache copy.
            // handleLoadError sets this flag the other way for stored configs.
            server.setLocalCacheConfig(false);
            // When the server strategy asks to use the previous strategy, a stored config for this
            // label replaces it. If nothing is stored, the server strategy is delivered as it is.
            if (server.isUsePreStg()) {
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getLabel());
                localCache = AdCacheStore.loadPositionConfig(profile.getLabel());
                if (localCache != null) {
                    if (AppCore.isDebugMode()) {
                        DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(localCache));
                    }
                    localCache.setUseLocalStgReason(
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
            }
        }
        // deliverResult reports a null or empty strategy through onPositionError, which this
        // listener only forwards. A usable strategy reaches onPositionConfig, where it is stored
        // first.
        deliverResult(profile, new AdFailureListener() {
            @Override
            public void onPositionConfig(PositionConfigBean resultPositionConfigBean) {

                long c = System.currentTimeMillis();
                if (resultPositionConfigBean != null) {
                    // checkConfigValid picks the store call. A strategy flagged usePreStg, or a
                    // bid strategy whose profile has no metrics, goes to putPositionConfig. Any
                    // other strategy goes to savePositionConfig.
                    if (isConfigValid(ConfigLoader.this, profile, resultPositionConfigBean)) {
                        DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdCacheStore.savePositionConfig(profile.getLabel(), resultPositionConfigBean);
                    } else {
                        AdCacheStore.putPositionConfig(profile.getLabel(), resultPositionConfigBean);
                    }
                }
                if (profile.getPayload() != null) {
                    profile.getPayload().onPositionConfig(resultPositionConfigBean);
                }

                long d = System.currentTimeMillis();
                if (d - c > 1706252762281L) {
                    System.out.println(d - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onPositionError(int code, String message) {

                long c = System.currentTimeMillis();
                if (profile.getPayload() != null) {
                    profile.getPayload().onPositionError(code, message);
                }

                long d = System.currentTimeMillis();
                if (d - c > 1706252762281L) {
                    System.out.println(d - c + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, localCache != null ? localCache : server);

        long c = System.currentTimeMillis();
        if (c - a > 1706252762283L) {
            System.out.println(c - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the strategy-level identifiers and limits onto each item, so each item carries its
     * own position, strategy and module context. prodID and pos come from the caller, not from the
     * strategy. A null list does nothing.
     */
    private void applyBeanToItems(String prodID, String pos, PositionConfigBean strategy, ArrayList<PositionConfigBean.PositionConfigItem> items) {
        long a = System.currentTimeMillis();

        if (items == null) {

            long b = System.currentTimeMillis();
            if (b - a > 1706252762282L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(strategy.getVAdPosId());
            item.setVadPosName(strategy.getVadPosName());
            item.setAdProductID(prodID);
            item.setAdPositionID(pos);
            item.setStgId(strategy.getStgId());
            item.setStgName(strategy.getStgName());
            item.setCrowdId(strategy.getCrowdId());
            item.setModuleId(strategy.getModuleId());
            item.setModuleName(strategy.getModuleName());
            item.setCpAdPosId(strategy.getCpAdPosId());
            item.setAdPosName(strategy.getAdPosName());
            item.setAdPositionType(strategy.getAdPositionType());
            item.setAdPositionTypeName(strategy.getAdPositionTypeName());
            // The item's maxShowCount takes the strategy's showLimit value; the field names differ
            // between the two types.
            item.setMaxShowCount(strategy.getShowLimit());
            item.setEcpmLimit(strategy.getEcpmLimit());
            item.setMuted(strategy.getMuted());
            item.setIp(strategy.getIp());
            item.setAutoStrategyId(strategy.getAutoStrategyId());
            item.setAutoStrategyType(strategy.getAutoStrategyType());
            item.setBidStrategyType(strategy.getBidStrategyType());
        }

        long b = System.currentTimeMillis();
        if (b - a > 1706252762282L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks and completes a strategy, then hands it to callback. The algorithm counter is
     * incremented before the null-callback check, so an algorithm strategy is counted even when no
     * callback exists or when it later turns out to be empty.
     */
    private void deliverResult(Profile profile, AdFailureListener callback, PositionConfigBean strategy) {
        long a = System.currentTimeMillis();
        if (strategy != null && strategy.isAlgStrategy()) {
            AlgorithmManager.getInstance().increment();
        }
        if (callback == null) {

            long b = System.currentTimeMillis();
            if (b - a > 1706252762282L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty strategy is reported as error code -1, and its items are not stamped.
        if (strategy == null || strategy.isEmpty()) {
            callback.onPositionError(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    );

            long b = System.currentTimeMillis();
            if (b - a > 1706252762282L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A missing ip is filled with the user id from AdConfigManager2 before the items are
        // stamped, so applyBeanToItems copies the filled value into each item.
        if (TextUtils.isEmpty(strategy.getIp())) {
            strategy.setIp(AdConfigManager2.getInstance().getUserId());
        }
        // The profile name becomes each item's product id and the label becomes its position id,
        // for both the regular item list and the bid item list.
        applyBeanToItems(profile.getName(), profile.getLabel(), strategy, strategy.getAdConfig());
        applyBeanToItems(profile.getName(), profile.getLabel(), strategy, strategy.getBidConfigs());
        callback.onPositionConfig(strategy);

        long b = System.currentTimeMillis();
        if (b - a > 1706252762282L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Maps a Volley error to a pair of code and message. The default is code -1 with the error's
     * simple class name, a separator and its message. The instanceof checks run in order, and the
     * first match wins.
     */
    private Pair<Integer, String> toErrorPair(VolleyError error) {
        long a = System.currentTimeMillis();
        String errorMessage = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        int errorCode = -1;
        // A server error keeps the server's own error code and adds a prefix to the default
        // message.
        if (error instanceof YGServerError) {
            errorCode = ((YGServerError) error).getErrorCode();
            errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
        } else if (error instanceof ParseError) {
            StringBuilder errorContent = new StringBuilder();
            for (StackTraceElement element : error.getStackTrace()) {
                errorContent.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                errorContent.append(element.toString());
            }
            errorCode = -500;
            errorMessage = errorMessage + errorContent.toString();
        } else if (error instanceof TimeoutError) {
            errorCode = 500;
            errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Pair<Integer, String> result = new Pair<>(errorCode, errorMessage);

        long b = System.currentTimeMillis();
        if (b - a > 1706252762282L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Prepares high-eCPM pool entries, which carry a pool id and a pool name instead of position
     * fields. A null list is skipped.
     */
    private void fillPoolConfigs(List<? extends PositionConfigBean> pool) {
        long a = System.currentTimeMillis();
        if (pool != null) {
            for (PositionConfigBean positionConfig : pool) {
                // These setters must run before applyBeanToItems, because it reads vAdPosId,
                // cpAdPosId and adPosName back from this same bean.
                positionConfig.setCpAdPosId(positionConfig.getAdPoolId());
                positionConfig.setVAdPosId(positionConfig.getAdPoolId());
                positionConfig.setAdPosName(positionConfig.getAdPoolName());
                // Pool items get a null product id, and the pool id becomes their position id.
                applyBeanToItems(null, positionConfig.getAdPoolId(), positionConfig, positionConfig.getAdConfig());
                applyBeanToItems(null, positionConfig.getAdPoolId(), positionConfig, positionConfig.getBidConfigs());
            }
        }

        long b = System.currentTimeMillis();
        if (b - a > 1706252762282L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the user-config response into a high-eCPM bean and stamps all four of its pool lists.
     */
    private void parseHighEcpmConfig(BidCallback<HighEcpmPositionConfigBean> callback, JSONObject response) {
        long a = System.currentTimeMillis();
        HighEcpmPositionConfigBean bean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (bean != null) {
            fillPoolConfigs(bean.poolConfigs);
            fillPoolConfigs(bean.errorPoolConfigs);
            fillPoolConfigs(bean.bottomAdPoolConfigs);
            fillPoolConfigs(bean.errorBottomAdPoolConfigs);
        }
        // onSuccess is called even when parsing gives null, so callers then receive null instead
        // of an onError call.
        callback.onSuccess(bean);

        long b = System.currentTimeMillis();
        if (b - a > 1706252762282L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point to checkConfigValid that takes the loader explicitly. dispatchConfig's
     * anonymous listener calls it with ConfigLoader.this.
     */
    public static boolean isConfigValid(ConfigLoader loader, Profile profile, PositionConfigBean strategy) {
        long a = System.currentTimeMillis();
        boolean result = loader.checkConfigValid(profile, strategy);

        long b = System.currentTimeMillis();
        if (b - a > 1706252762283L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns false when the strategy is flagged usePreStg, or when it is a bid strategy and the
     * profile's metrics are null or empty. For example, a bid strategy with an empty metrics list
     * gives false. A strategy that is not a bid strategy and has no usePreStg flag gives true,
     * whatever the metrics are.
     */
    private boolean checkConfigValid(Profile profile, PositionConfigBean strategy) {
        long a = System.currentTimeMillis();
        boolean needScoreButNoMetrics = strategy.isBidStrategy() && (profile.getMetrics() == null || profile.getMetrics().size() == 0);
        boolean needLocalCache = strategy.isUsePreStg();
        boolean result = (needLocalCache || needScoreButNoMetrics) ? false : true;
        // The reasons are logged only when debug logging is on. If both conditions hold, only
        // usePreStg is reported.
        if (DebugLogger.isEnabled() && !result) {
            if (needLocalCache) {
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (needScoreButNoMetrics) {
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + profile.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long b = System.currentTimeMillis();
        if (b - a > 1706252762282L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Failure path of loadConfig. For a profile that is not active with metrics, a stored config
     * for the label is delivered instead of the error. It is flagged as a local cache copy and
     * given the mapped code and message as its reason. In any other case, the mapped error goes
     * straight to the payload listener.
     */
    private void handleLoadError(Profile profile, VolleyError error) {
        PositionConfigBean localCache;
        long a = System.currentTimeMillis();
        if (!profile.isActiveWithMetrics()) {
            localCache = AdCacheStore.loadPositionConfig(profile.getLabel());
            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            localCache = null;
            DebugLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
        }
        if (localCache != null) {
            localCache.setLocalCacheConfig(true);
            Pair<Integer, String> errorEntry = toErrorPair(error);
            localCache.setUseLocalStgReason(errorEntry.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorEntry.second);
            // The stored config goes directly to the payload listener, so, unlike in
            // dispatchConfig, nothing is stored again. deliverResult returns early if the payload
            // is null, and an empty stored strategy still becomes error -1.
            deliverResult(profile, profile.getPayload(), localCache);

            long b = System.currentTimeMillis();
            if (b - a > 1706252762283L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The error is reported only when a payload listener exists; without one the failure goes
        // nowhere.
        Pair<Integer, String> errorEntry2 = toErrorPair(error);
        if (profile.getPayload() != null) {
            profile.getPayload().onPositionError(errorEntry2.first, errorEntry2.second);
        }

        long b = System.currentTimeMillis();
        if (b - a > 1706252762283L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the call that creates the instance uses the context argument; later calls ignore it.
     */
    public static ConfigLoader getInstance(Context context) {

        long a = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                // Checked again under the class lock, so that two threads racing past the first
                // check still create only one loader.
                if (instance == null) {
                    instance = new ConfigLoader(context);
                }
            }
        }

        long b = System.currentTimeMillis();
        if (b - a > 1706252762282L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Fetches the preload status and parses it into a PreLoadBean. A null parse result calls
     * onError with a fixed message, and a failed request passes the Volley error's message to
     * onError.
     */
    public void preLoad(BidCallback<PreLoadBean> callback) {

        long a = System.currentTimeMillis();
        adConfigFetcher.fetchStatus(response -> {

            long b = System.currentTimeMillis();
            PreLoadBean bean = JSON.parseObject(response.toString(), PreLoadBean.class);
            if (bean != null) {
                callback.onSuccess(bean);

                long c = System.currentTimeMillis();
                if (c - b > 1706252762283L) {
                    System.out.println(c - b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long c = System.currentTimeMillis();
            if (c - b > 1706252762283L) {
                System.out.println(c - b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {

            long b = System.currentTimeMillis();
            callback.onError(error.getMessage());

            long c = System.currentTimeMillis();
            if (c - b > 1706252762283L) {
                System.out.println(c - b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long b = System.currentTimeMillis();
        if (b - a > 1706252762282L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an asynchronous bid-config request for the profile. Results arrive through the
     * profile's payload listener, by way of dispatchConfig or handleLoadError, and not as a return
     * value.
     */
    public void loadConfig(Profile profile) {

        long a = System.currentTimeMillis();
        adConfigFetcher.fetchBidConfig(profile, strategy -> dispatchConfig(profile, strategy)
            ,
        error -> {
            handleLoadError(profile, error);
        });

        long b = System.currentTimeMillis();
        if (b - a > 1706252762282L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从服务器拉取全局广告配置（ConfigApi），失败时回调原因。
     */
    public void fetchConfig(BidCallback<AdCacheSource> callback) {
        // A new ConfigApi is created on each call instead of reusing adConfigFetcher. Success
        // passes the result through unchanged, and failure forwards only the error message.
        new ConfigApi(appContext).fetchGlobalConfig(callback::onSuccess, error -> callback.onError(error.getMessage()));
    }

    /**
     * Reads the prodIdMappings array from the config response and parses it into mapping beans. A
     * missing array and a failed request both call onError with null, so callers cannot tell these
     * two cases apart.
     */
    public void loadProdIdMappings(BidCallback<List<AdProdID2PosAdIDBean>> callback) {

        long a = System.currentTimeMillis();
        adConfigFetcher.fetchConfig(response -> {

            long b = System.currentTimeMillis();
            JSONArray array = response.optJSONArray("prodIdMappings");
            if (array == null) {
                callback.onError(null);
            } else {
                callback.onSuccess(JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class));
            }

            long c = System.currentTimeMillis();
            if (c - b > 1706252762283L) {
                System.out.println(c - b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {

            long b = System.currentTimeMillis();
            callback.onError(null);

            long c = System.currentTimeMillis();
            if (c - b > 1706252762283L) {
                System.out.println(c - b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long b = System.currentTimeMillis();
        if (b - a > 1706252762282L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the user config and hands the raw response to parseHighEcpmConfig. A failed request
     * passes the Volley error message to onError.
     */
    public void loadHighEcpmConfig(BidCallback<HighEcpmPositionConfigBean> callback) {

        long a = System.currentTimeMillis();
        adConfigFetcher.fetchUserConfig(response -> parseHighEcpmConfig(callback, response), error -> {

            long b = System.currentTimeMillis();
            callback.onError(error.getMessage());

            long c = System.currentTimeMillis();
            if (c - b > 1706252762282L) {
                System.out.println(c - b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    )
        ;

        long b = System.currentTimeMillis();
        if (b - a > 1706252762282L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
