/*
 * Supplies fixed timing values for full-screen ad loading from one shared instance: a 10000 ms
 * overall load timeout, and an auto-finish delay of -1 seconds, meaning no automatic finish.
 */
package unnamed;

/**
 * 全屏广告（FullScreenAdLoader）的时长设置：整体加载超时与展示后自动结束的延时。
 */
public class AdConfig3 {

    /** 加载的整体超时（毫秒） */
    private static final int AD_TIMEOUT_MILLIS = 10000;

    /** 展示后自动结束的延时（秒），-1 表示不自动结束 */
    private static final int START_DELAY_SECONDS = -1;

    private static final AdConfig3 INSTANCE = new AdConfig3();

    public static AdConfig3 getInstance() {
        return INSTANCE;
    }

    public int getAdTimeout() {
        return AD_TIMEOUT_MILLIS;
    }

    public int getStartDelaySeconds() {
        return START_DELAY_SECONDS;
    }
}
