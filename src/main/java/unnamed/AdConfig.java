/*
 * Holds the settings for one update check as a fluent builder, where each setter stores a value
 * and returns this so calls can be chained. The cache path, file verifier and install creator have
 * defaults that setters can replace, while the condition, dialog, info loader and filter are fixed
 * when the object is built. check() creates a fresh SafeListenerProxy bound to this config and
 * hands the config to the ActivityRouter singleton, which reads everything back through the
 * getters. Setters must therefore run before check() or start().
 */
package unnamed;

/**
 * 更新任务的配置（构建器）：检查地址、回调、文件位置与校验、安装方式；check() 开始检查更新。
 */
public class AdConfig {
    private String url;
    private boolean daemon;
    private LoadCallback3 callback;
    private SafeListenerProxy checkProxy;
    private DownloadListener downloadListener;
    /**
     * Defaults used unless setCache, setFileAccessCheck or setInstallCreator replace them; passing
     * null to those setters stores null.
     */
    private DiskCache2 cache = new DefaultDownloadPath();
    private BaseUpdater fileAccessCheck = new ApkVerifier();
    private InstallCreator installCreator = new InstallCreator();
    private ActivityTask factory;
    /**
     * Collaborators fixed for the life of the config: no setter replaces them.
     */
    private final AdCondition settings = new DefaultCondition();
    private final UpdateDialogBase adLoader = new UpdateDialogProvider();
    private final AdLoader2 loader = new UpdateInfoLoader();
    private final UpdateFilter filter = new VersionFilter();

    public static AdConfig create() {
        return new AdConfig();
    }

    public AdConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public AdConfig setCallback(LoadCallback3 callback) {
        this.callback = callback;
        return this;
    }

    public AdConfig setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    public AdConfig setCache(DiskCache2 cache) {
        this.cache = cache;
        return this;
    }

    public AdConfig setFileAccessCheck(BaseUpdater fileAccessCheck) {
        this.fileAccessCheck = fileAccessCheck;
        return this;
    }

    public AdConfig setInstallCreator(InstallCreator installCreator) {
        this.installCreator = installCreator;
        return this;
    }

    /**
     * 检查一次更新
     */
    public void check() {
        // A new proxy is made for each check, so repeated checks never share one; getCheckProxy
        // returns null until the first check.
        checkProxy = new SafeListenerProxy();
        checkProxy.setConfig(this);
        ActivityRouter.getInstance().check(this);
    }

    /**
     * 守护检查：回调为 RestartableUpdater 时，流程结束后隔 intervalSeconds 秒再检查
     */
    public void start(long intervalSeconds) {
        // Set before check() so the router already sees isDaemon() as true during this first
        // check.
        daemon = true;
        // For other callback types no interval is registered, so start() acts as a single check
        // with the daemon flag set.
        if (callback instanceof RestartableUpdater) {
            ((RestartableUpdater) callback).configureUpdate(this, intervalSeconds);
        }
        check();
    }

    public String getUrl() {
        return url;
    }

    public boolean isDaemon() {
        return daemon;
    }

    public LoadCallback3 getCallback() {
        return callback;
    }

    public SafeListenerProxy getCheckProxy() {
        return checkProxy;
    }

    public DownloadListener createPrimary() {
        return downloadListener;
    }

    public DiskCache2 getFileResolver() {
        return cache;
    }

    public BaseUpdater getCacheChecker() {
        return fileAccessCheck;
    }

    public InstallCreator createTask() {
        return installCreator;
    }

    public ActivityTask getFactory() {
        return factory;
    }

    public AdCondition getSettings() {
        return settings;
    }

    public UpdateDialogBase getAdLoader() {
        return adLoader;
    }

    public AdLoader2 getLoader() {
        return loader;
    }

    public UpdateFilter getFilter() {
        return filter;
    }

    /**
     * Each call builds a new HttpDownloadTask rather than returning a stored one.
     */
    public DownloadTask2 createWorker() {
        return new HttpDownloadTask();
    }

    /**
     * 默认策略：有页面时弹更新对话框，下载时不弹进度框，下载完直接安装
     */
    private static class DefaultCondition extends AdCondition {
        @Override
        public boolean matches(UpdateInfo updateInfo) {
            // Every update info is accepted.
            return true;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean isReady() {
            // This default policy always reports not ready.
            return false;
        }
    }
}
