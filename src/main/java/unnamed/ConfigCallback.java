package unnamed;

/**
 * 用户/开关配置加载（ConfigManager.loadConfig）的结果回调；离线时结果码为 -1，被禁用时为 -2，失败时为 500。
 */
public interface ConfigCallback {

    /**
     * Receives success and failure alike; check the result code before using config.
     */
    void onConfigResult(AdDataBean config);
}
