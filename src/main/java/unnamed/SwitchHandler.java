/*
 * Eager singleton; onSwitchOn asks the shared AdConfigManager2 instance to refresh the ad
 * configuration.
 */
package unnamed;

/**
 * 用户/开关配置的开关由关转开时的处理（ConfigManager 调用）：重新拉取广告配置。
 */
public class SwitchHandler {

    private static final SwitchHandler INSTANCE = new SwitchHandler();

    public static SwitchHandler getInstance() {
        return INSTANCE;
    }

    public void onSwitchOn() {
        AdConfigManager2.getInstance().refreshConfig();
    }
}
