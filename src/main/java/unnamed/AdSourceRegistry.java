package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 已接入的广告平台 SDK 及其版本，按平台名登记。
 */
public class AdSourceRegistry {
    private static final Map<String, AdSourceInfo> sources = new ConcurrentHashMap<>();

    /**
     * 平台的 SDK 信息，未接入时为 null。
     */
    public static AdSourceInfo getSourceInfo(String name) {
        return sources.get(name);
    }

    /** 一个平台 SDK 的版本 */
    public static class AdSourceInfo {
        public int versionCode;
    }
}
