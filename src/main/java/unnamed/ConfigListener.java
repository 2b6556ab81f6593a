/*
 * Callback for a user config request: the config object on success, or a message on error.
 */
package unnamed;

/**
 * 应用用户配置（AdConfigManager.requestConfig）的结果回调。
 */
public interface ConfigListener {

    void onResult(UserInfo2 config);

    void onError(String message);
}
