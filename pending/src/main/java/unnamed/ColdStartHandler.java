package unnamed;

/**
 * 冷启动：主页面创建时记一次启动。
 */
public class ColdStartHandler {

    private static final ColdStartHandler instance = new ColdStartHandler();

    private ColdStartHandler() {
    }

    public static ColdStartHandler getInstance() {
        return instance;
    }

    /**
     * 应用冷启动（主页面创建）：启动次数加一
     */
    public void handleColdStart() {
        AppPrefs.incrementLaunchCount();
    }
}
