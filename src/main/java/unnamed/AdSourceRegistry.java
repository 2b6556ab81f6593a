/*
 * Static lookup tables keyed by platform name for SDK info, minimum versions and current versions,
 * each held in a concurrent map; an unregistered name returns null.
 */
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
        // ConcurrentHashMap.get throws on a null key, so callers must pass a non-null platform
        // name.
        return sources.get(name);
    }

    /** 一个平台 SDK 的版本 */
    public static class AdSourceInfo {
        public int versionCode;
    }

    private static final Map<String, VersionInfo> minVersions = new ConcurrentHashMap<>();
    private static final Map<String, VersionInfo> currentVersions = new ConcurrentHashMap<>();

    /** 平台 SDK 要求的最低版本，未登记时为 null。 */
    public static VersionInfo getMinVersion(String name) {
        return minVersions.get(name);
    }

    /** 平台 SDK 当前接入的版本，未登记时为 null。 */
    public static VersionInfo getCurrentVersion(String name) {
        return currentVersions.get(name);
    }

    /** 版本号与版本名 */
    public static class VersionInfo {
        /**
         * Immutable pair of version code and version name.
         */
        private final int versionCode;
        private final String versionName;

        public VersionInfo(int versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
