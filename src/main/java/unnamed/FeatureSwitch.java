/*
 * Process-wide on/off switch. It is volatile so that a value set on one thread is seen by readers
 * on others. It reads false until setEnabled is called.
 */
package unnamed;

/**
 * 广告统计记录的开关（广告配置中的频控开关），由广告配置（AdConfigManager2）在取得配置后设置；没有配置时为关。
 */
public final class FeatureSwitch {

    private static volatile boolean enabled;

    private FeatureSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
