/*
 * Builds and holds one shared registry of ad-source loaders, each keyed by a source name. On first
 * creation, each source whose app id/key values from the supplied AdSourceConfig are non-empty
 * gets a loader, and those loaders are eagerly initialized when the app config is registered and
 * not in silent mode. Later, loadConfigs adds loaders from AdSourceConfigManager's per-source
 * configs. Callers then fetch loaders, push the consent choice to them, or ask for a load or init
 * by key. getOrCreate must run before getInstance, which throws while no instance exists.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdLoaderManager {
    private static AdLoaderManager instance;
    /**
     * Source key to loader class, looked up by startLoader and loadConfigs; the key must be
     * present for startLoader to work.
     */
    private static final Map<String, Class<? extends AbstractLoader>> loaderClasses = new HashMap<>();
    /**
     * Component configs keyed by their name, filled only through registerConfig.
     */
    private static final Map<String, ComponentInfo> adConfigs = new HashMap<>();
    /**
     * Live loaders keyed by source key, or by the loader's own getKey() when created from a class;
     * a fallback loader is stored here too.
     */
    private Map<String, AbstractLoader> loaders;
    /**
     * The only sources that initAllLoaders initializes eagerly.
     */
    private final String[] loaderNames = new String[]{"CSJ", "GDT", "Baidu"};
    /**
     * Set once initAllLoaders finishes its loop, so any later call returns at once.
     */
    private boolean initialized = false;
    private AdSourceConfig configProvider;
    /**
     * Upper-cased keys of sources that got a real loader; a fallback loader never adds its key.
     */
    private Set<String> loadedKeys;

    private void notifyCallback(ResultCallback2 loadCallback, boolean ok, String msg) {
        // A null callback means the caller doesn't want a result, so it is dropped.
        if (loadCallback == null) return;
        loadCallback.onResult(ok, msg);
    }

    public static AdLoaderManager getInstance() {
        if (instance == null) {
            // Never creates an instance: callers must have called getOrCreate first.
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * The first call's provider wins; providers passed to later calls are ignored.
     */
    public static AdLoaderManager getOrCreate(AdSourceConfig configProvider) {
        if (instance == null) {
            synchronized (AdLoaderManager.class) {
                if (instance == null) {
                    instance = new AdLoaderManager(configProvider);
                }
            }
        }
        return instance;
    }

    @Nullable
    public static ComponentInfo getAdConfig(String key) {
        return adConfigs.get(key);
    }

    /**
     * Gates the eager init at the end of initLoaders: false when no app config is registered or
     * silent mode is on.
     */
    private boolean isReady() {
        if (AppCore.getConfig() == null) {
            return false; // 配置未注册
        }
        return !AppCore.getConfig().isSilentMode();
    }

    /**
     * Static bridge so the anonymous load listener in requestLoad can reach the private
     * notifyCallback.
     */
    public static void dispatchCallback(AdLoaderManager manager, ResultCallback2 cb, boolean ok, String msg) {
        manager.notifyCallback(cb, ok, msg);
    }

    /**
     * Returns false without storing anything when any param is empty. Otherwise the loader is
     * stored even when it is a fallback, and the key is marked loaded only for a real loader that
     * passes the version check.
     */
    private boolean registerLoader(String srcKey, String... params) {
        // 无有效配置参数，跳过加载
        if (anyEmpty(params)) return false;
        boolean success = loadLoader(srcKey);
        if (success) {
            if (verifyVersion(srcKey)) {
                loadedKeys.add(srcKey.toUpperCase());
            }
        }
        return success;
    }

    public static void registerConfig(ComponentInfo config) {
        // Null configs and configs with an empty name are ignored; a second config with the same
        // name replaces the first.
        if (config == null || TextUtils.isEmpty(config.name)) return;
        adConfigs.put(config.name, config);
    }

    private boolean verifyVersion(String srcKey) {
        // Checked only in debug mode, and it either throws or returns true, so it never makes
        // registerLoader skip a key. For example, a minimum version code of 3000 against a current
        // 2900 throws; 2900 against 3000 passes.
        if (AppCore.isDebugMode()) {
            AdSourceRegistry.VersionInfo minVersion = AdSourceRegistry.getMinVersion(srcKey);
            AdSourceRegistry.VersionInfo currentVersion = AdSourceRegistry.getCurrentVersion(srcKey);
            if (minVersion != null && minVersion.getVersionCode() > currentVersion.getVersionCode()) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + srcKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentVersion.getVersionName());
            }
        }
        return true;
    }

    private boolean loadLoader(String srcKey) {
        AbstractLoader adLoader = obtainLoader(srcKey);
        loaders.put(srcKey, adLoader);
        // The result tells registerLoader whether a real adapter was found rather than the
        // fallback.
        return !(adLoader instanceof FixedStringStrategy);
    }

    private boolean anyEmpty(String... arr) {
        // No params at all count as "not empty", so a source with nothing to check still
        // registers.
        if (arr == null || arr.length == 0) return false;
        for (String s : arr) {
            if (TextUtils.isEmpty(s)) return true;
        }
        return false;
    }

    private void createLoader(String srcKey, Class<? extends AbstractLoader> clazz) {
        AbstractLoader adLoader = null;
        try {
            adLoader = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adLoader != null) {
            // Stored under the loader's own key, which may differ from srcKey, while loadedKeys
            // gets srcKey upper-cased.
            loaders.put(adLoader.getKey(), adLoader);
            loadedKeys.add(srcKey.toUpperCase());
        }
    }

    private AdLoaderManager(AdSourceConfig configProvider) {
        this.configProvider = configProvider;
        // Must be set before initLoaders, because registerLoader adds to this set.
        this.loadedKeys = new HashSet<>();
        initLoaders();
    }

    private void initLoaders() {
        // Reused on re-init: clearing drops every earlier loader before the sources are registered
        // again.
        if (loaders == null) {
            loaders = new HashMap<>();
        } else {
            loaders.clear();
        }
        // Each source is tried in turn; a source whose id or key is empty is skipped without
        // touching the map.
        registerLoader("CSJ", configProvider.getFirstAppId());
        registerLoader("GDT", configProvider.getSecondAppId());
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getThirdAppId());
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getFifthAppId(), configProvider.getFifthAppKey());
        registerLoader("Baidu", configProvider.getFourthAppId());
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getSeventhAppId(), configProvider.getSeventhAppKey());
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getSixthAppId());
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getMediaId());
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getTenthAppId());
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getEighthAppId(), configProvider.getEighthAppKey());
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getEleventhAppId());
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getTwelfthAppId());
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getThirteenthAppId());
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getNinthAppId());
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getFourteenthAppId(), configProvider.getFourteenthAppKey());
        // Only the eager sources are initialized here; the others wait for initLoader or
        // requestLoad.
        if (isReady()) {
            initAllLoaders();
        }
    }

    private void startLoader(String srcKey, String... params) {
        Class<? extends AbstractLoader> clazz = loaderClasses.get(srcKey);
        // Unlike registerLoader, a missing class is an error here, not a skip.
        if (clazz == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 无效配置参数，跳过加载
        if (anyEmpty(params)) {
            DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AbstractLoader newLoader = null;
        // Instantiation failure is logged and the source is left out, with nothing stored or
        // marked.
        try {
            newLoader = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            // 实例化失败
            DebugLogger.logWarning(null, clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (newLoader != null) {
            loaders.put(newLoader.getKey(), newLoader);
            loadedKeys.add(srcKey.toUpperCase());
            DebugLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getClass().getSimpleName());
        }
    }

    public List<AbstractLoader> getLoaders() {
        // A copy, so callers can't change the registry through it.
        return new ArrayList<>(loaders.values());
    }

    public Set<String> getLoadedKeys() {
        // Read-only view: it still reflects keys added later.
        return Collections.unmodifiableSet(loadedKeys);
    }

    /** 用户的隐私协议选择交给已登记的各平台；登记表还没建出时不做什么（平台初始化时自取） */
    public static void applyConsent(boolean allow) {
        // Before getOrCreate has run there are no loaders to tell.
        if (instance != null) {
            instance.setAllAllowed(allow);
        }
    }

    public void setAllAllowed(boolean allow) {
        // Warns and returns when there is no loader map, rather than failing.
        if (loaders == null) {
            DebugLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (AbstractLoader adLoader : loaders.values()) {
            adLoader.setAllowed(allow);
        }
    }

    public void initAllLoaders() {
        if (initialized) {
            return;
        }
        for (String name : loaderNames) {
            final AbstractLoader loader = getLoader(name);
            // Checked again under the lock so two threads don't both init; a loader already
            // loading is also left alone.
            if (loader != null && !loader.isInitialized()) {
                synchronized (name) {
                    if (!loader.isInitialized() && !loader.isLoading()) loader.init(AppCore.getApplication(), AppCore.getConfig());
                }
            }
        }
        // Set even when some eager sources had no loader, so they are not retried here.
        initialized = true;
    }

    public AbstractLoader getLoader(String srcKey) {
        // Null when no loader is stored under that exact key.
        return loaders.get(srcKey);
    }

    public void loadConfigs() {
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();
        for (String key : configs.keySet()) {
            AdSourceIDConfig config = configs.get(key);
            // Sources already marked loaded, and null configs, are logged and skipped.
            if (loadedKeys.contains(key) || config == null) {
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            List<String> keys = new ArrayList<>();
            // Only non-empty values go in, in the order appId, appKey, appSecret: appId "a", empty
            // appKey, appSecret "s" gives ["a", "s"]. So anyEmpty never rejects these params, and
            // a config with none set still registers with zero params.
            if (!TextUtils.isEmpty(config.appId)) keys.add(config.appId);
            if (!TextUtils.isEmpty(config.appKey)) keys.add(config.appKey);
            if (!TextUtils.isEmpty(config.appSecret)) keys.add(config.appSecret);
            String[] keyArray = keys.toArray(new String[0]);
            if (AppCore.isDebugMode()) {
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + config.toString());
                // 只记录参数个数，不输出密钥内容
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + keyArray.length);
            }
            // The branch is chosen by the config's map key, but the loader is started or
            // registered under config.platform.
            if (loaderClasses.containsKey(key)) {
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                startLoader(config.platform, keyArray);
            } else {
                DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                registerLoader(config.platform, keyArray);
            }
            // Runs whichever branch was taken, so a freshly added loader is initialized right
            // away.
            initLoader(config.platform);
        }
    }

    public void requestLoad(String srcKey, final ResultCallback2 loadCallback) {
        AbstractLoader loader = getLoader(srcKey);
        // Three outcomes: no loader reports failure, an uninitialized loader does a real load
        // whose result is forwarded, and an already initialized one reports success with an empty
        // message.
        if (loader == null) {
            // 不支持的广告源，主动返回结果
            notifyCallback(loadCallback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!loader.isInitialized()) {
            synchronized (srcKey) {
                if (!loader.isInitialized()) {
                    loader.load(AppCore.getApplication(), AppCore.getConfig(), new AbstractLoader.AdLoadListener() {
                        @Override
                        public void onResult(boolean result, String message) {
                            dispatchCallback(AdLoaderManager.this, loadCallback, result, message);
                        }
                    });
                } else {
                    // Another thread finished init while this one waited for the lock.
                    notifyCallback(loadCallback, true, "");
                }
            }
        } else {
            notifyCallback(loadCallback, true, "");
        }
    }

    /**
     * Does nothing for an unknown key or a loader that is already initialized.
     */
    public void initLoader(String srcKey) {
        AbstractLoader loader = getLoader(srcKey);
        if (loader != null && !loader.isInitialized()) {
            synchronized (srcKey) {
                if (!loader.isInitialized()) {
                    loader.init(AppCore.getApplication(), AppCore.getConfig());
                }
            }
        }
    }

    public AbstractLoader obtainLoader(String srcKey) {
        // Never returns null: when no adapter is found, a FixedStringStrategy for the key is
        // returned instead.
        AbstractLoader created = ConfigLookup.findAdapter(srcKey);
        if (created != null) {
            DebugLogger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + srcKey);
        } else {
            // 无法创建真实 loader，使用 fallback
            DebugLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + srcKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + srcKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + srcKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            created = new FixedStringStrategy(srcKey);
        }
        return created;
    }
}
