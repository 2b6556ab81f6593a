/*
 * Holds process-wide on/off switches as static fields, each read and written through a static
 * getter and setter pair, with no instance state. Setters only store the given value and none of
 * them touches a different flag, so every switch is independent of the others. The switches for
 * splash, banner, video, feed, preload, auto refresh, tracing, report, SDK, sensor, verbose
 * logging and strict mode start as true, and all the others start as false. Verbose logging is
 * reachable under two names, verbose logging and verbose mode.
 */
package unnamed;

public class FeatureFlags2 {
    /**
     * Fields without an initialiser, such as this one, start as false under Java defaults until
     * their setter is called.
     */
    private static boolean logEnabled;              // 日志开关
    private static boolean cacheEnabled;            // 缓存开关
    private static boolean splashEnabled = true;    // 开屏开关
    private static boolean bannerEnabled = true;    // 横幅开关
    private static boolean interstitialEnabled;     // 插屏开关
    private static boolean rewardEnabled;           // 激励开关
    private static boolean nativeEnabled;           // 原生开关
    private static boolean videoEnabled = true;     // 视频开关
    private static boolean feedEnabled = true;      // 信息流开关
    private static boolean preloadEnabled = true;   // 预加载开关
    private static boolean autoRefresh = true;      // 自动刷新
    private static boolean tracingEnabled = true;   // 追踪开关
    private static boolean reportEnabled = true;    // 上报开关
    private static boolean debugEnabled;            // 调试开关
    private static boolean crashReportEnabled;      // 崩溃上报
    /**
     * Starts as true; turning it off here affects nothing but the value isSdkEnabled returns.
     */
    private static boolean sdkEnabled = true;
    private static boolean sensorEnabled = true;    // 传感器开关
    /**
     * Written by setVerboseLogging and setVerboseMode and read by isVerboseLogging and
     * isVerboseMode, so a write through either name is seen by both getters.
     */
    private static boolean verboseLogging = true;   // 详细日志
    private static boolean testMode;               // 测试模式
    private static boolean offlineMode;            // 离线模式
    /**
     * Starts as true, unlike the test, offline and GDPR mode flags beside it, which start as
     * false.
     */
    private static boolean strictMode = true;      // 严格模式
    private static boolean gdprMode;               // GDPR模式
    private static boolean clickGuard;             // 防点击
    private static boolean miniProgram;            // 小程序
    /**
     * Each setter replaces the stored value outright; repeating a call with the same value changes
     * nothing.
     */
    public static void setDebugEnabled(boolean debugEnabled) {
        FeatureFlags2.debugEnabled = debugEnabled;
    }
    public static void setCrashReportEnabled(boolean crashReportEnabled) {
        FeatureFlags2.crashReportEnabled = crashReportEnabled;
    }
    public static boolean isAutoRefresh() {
        return autoRefresh;
    }
    public static boolean isBannerEnabled() {
        return bannerEnabled;
    }
    public static void setSdkEnabled(boolean sdkEnabled) {
        FeatureFlags2.sdkEnabled = sdkEnabled;
    }
    public static void setStrictMode(boolean strictMode) {
        FeatureFlags2.strictMode = strictMode;
    }
    public static boolean isSplashEnabled() {
        return splashEnabled;
    }
    public static boolean isLogEnabled() {
        return logEnabled;
    }
    public static void setMiniProgram(boolean miniProgram) {
        FeatureFlags2.miniProgram = miniProgram;
    }
    /**
     * Preload starts enabled, so this setter is how callers switch it off.
     */
    public static void setPreloadEnabled(boolean b) {
        preloadEnabled = b;
    }
    public static boolean isStrictMode() {
        return strictMode;
    }
    public static boolean isVerboseLogging() {
        return verboseLogging;
    }
    public static boolean isNativeEnabled() {
        return nativeEnabled;
    }
    public static void setSplashEnabled(boolean b) {
        splashEnabled = b;
    }
    public static void setVerboseLogging(boolean verboseLogging) {
        FeatureFlags2.verboseLogging = verboseLogging;
    }
    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }
    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
    public static boolean isInterstitialEnabled() {
        return interstitialEnabled;
    }
    /**
     * Test mode starts off and stays off until this is called with true.
     */
    public static void setTestMode(boolean b) {
        testMode = b;
    }
    public static boolean isClickGuard() {
        return clickGuard;
    }
    public static void setReportEnabled(boolean reportEnabled) {
        FeatureFlags2.reportEnabled = reportEnabled;
    }
    public static void setFeedEnabled(boolean b) {
        feedEnabled = b;
    }
    public static void setNativeEnabled(boolean b) {
        nativeEnabled = b;
    }
    public static void setRewardEnabled(boolean b) {
        rewardEnabled = b;
    }
    public static boolean isTracingEnabled() {
        return tracingEnabled;
    }
    public static void setInterstitialEnabled(boolean b) {
        interstitialEnabled = b;
    }
    /**
     * Alias of isVerboseLogging: it reads the same verboseLogging field, which starts as true.
     */
    public static boolean isVerboseMode() {
        return verboseLogging;
    }
    public static boolean isReportEnabled() {
        return reportEnabled;
    }
    public static boolean isPreloadEnabled() {
        return preloadEnabled;
    }
    public static boolean isOfflineMode() {
        return offlineMode;
    }
    public static boolean isRewardEnabled() {
        return rewardEnabled;
    }
    public static void setSensorEnabled(boolean sensorEnabled) {
        FeatureFlags2.sensorEnabled = sensorEnabled;
    }
    public static boolean isTestMode() {
        return testMode;
    }
    public static boolean isCrashReportEnabled() {
        return crashReportEnabled;
    }
    public static boolean isVideoEnabled() {
        return videoEnabled;
    }
    public static void setVideoEnabled(boolean b) {
        videoEnabled = b;
    }
    /**
     * Cache starts disabled; passing true here is what makes isCacheEnabled return true.
     */
    public static void setCacheEnabled(boolean b) {
        cacheEnabled = b;
    }
    public static boolean isFeedEnabled() {
        return feedEnabled;
    }
    public static void setOfflineMode(boolean offlineMode) {
        FeatureFlags2.offlineMode = offlineMode;
    }
    public static boolean isGdprMode() {
        return gdprMode;
    }
    public static void setTracingEnabled(boolean tracingEnabled) {
        FeatureFlags2.tracingEnabled = tracingEnabled;
    }
    public static void setClickGuard(boolean clickGuard) {
        FeatureFlags2.clickGuard = clickGuard;
    }
    public static void setBannerEnabled(boolean b) {
        bannerEnabled = b;
    }
    /**
     * Writes verboseLogging, the field behind setVerboseLogging, so when both are called the value
     * written last wins.
     */
    public static void setVerboseMode(boolean verboseMode) {
        FeatureFlags2.verboseLogging = verboseMode;
    }
    public static void setLogEnabled(boolean b) {
        logEnabled = b;
    }
    public static void setAutoRefresh(boolean autoRefresh) {
        FeatureFlags2.autoRefresh = autoRefresh;
    }
    public static void setGdprMode(boolean gdprMode) {
        FeatureFlags2.gdprMode = gdprMode;
    }
    public static boolean isSensorEnabled() {
        return sensorEnabled;
    }
    public static boolean isSdkEnabled() {
        return sdkEnabled;
    }
    /**
     * Reads the flag stored by setMiniProgram; false until then.
     */
    public static boolean isMiniProgram() {
        return miniProgram;
    }
}
