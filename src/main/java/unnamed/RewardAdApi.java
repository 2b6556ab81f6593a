/*
 * An ad API whose loads and config queries answer through ResultCallback with a success flag, the
 * key, a message and JSON data, alongside readiness, ad id and timestamp getters.
 */
package unnamed;

import org.json.JSONObject;

public interface RewardAdApi extends ApiEventHandler {
    /**
     * 加载广告
     */
    void loadAd(String positionId, String uuid, ResultCallback callback);

    void queryConfig(String key, ResultCallback callback);

    boolean isReady();

    String getAdId();

    long getTimestamp();

    /**
     * 请求结果回调
     */
    interface ResultCallback {
        void onResult(boolean success, String key, String msg, JSONObject data);
    }
}
