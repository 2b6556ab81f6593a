/*
 * Eager singleton that returns a fixed wait of 5 seconds from getDefaultWaitSeconds.
 */
package unnamed;

/**
 * 广告加载的等待时长设置。
 */
public class TimeoutConfig {

    /** 默认等待时长（秒），与 AdController2 默认的加载超时（5000 毫秒）一致 */
    private static final int DEFAULT_WAIT_SECONDS = 5;

    private static final TimeoutConfig INSTANCE = new TimeoutConfig();

    public static TimeoutConfig getInstance() {
        return INSTANCE;
    }

    /**
     * @return 等待广告加载的默认时长（秒）
     */
    public int getDefaultWaitSeconds() {
        return DEFAULT_WAIT_SECONDS;
    }
}
