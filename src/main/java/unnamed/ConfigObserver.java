/*
 * Sets FeatureSwitch on only when the applied config has a frequency config whose switch is on,
 * and off in every other case, including when freqConfig is null.
 */
package unnamed;

/**
 * 全局广告配置应用之后：把其中的频控开关交给广告统计记录的开关（FeatureSwitch）。
 */
public final class ConfigObserver {

    private ConfigObserver() {
    }

    public static void onConfigApplied(AdCacheSource config) {
        FeatureSwitch.setEnabled(config.freqConfig != null && config.freqConfig.switchOn);
    }
}
