package unnamed;

/**
 * 特性开关
 */
public class FeatureFlags {
    // 日志开关
    public static boolean logEnabled;
    // 调试开关
    public static boolean debugEnabled = false;
}
