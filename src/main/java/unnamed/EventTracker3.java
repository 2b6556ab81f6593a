package unnamed;

/**
 * 统计用的缓存开关：即 AppPrefs 缓存的开关（isCachedFlagEnabled），随事件一同上报。
 */
public final class EventTracker3 {

    private EventTracker3() {
    }

    public static boolean loadCachedFlag() {
        return AppPrefs.getInstance().isCachedFlagEnabled();
    }
}
