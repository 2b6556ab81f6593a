/*
 * Handles a JSON response delivered through Volley. parseResponse turns the JSON into an
 * AdDataBean, sets its code to 200, saves the session values on the ConfigManager, then asks
 * BlackBoxManager for a value and continues in handleAdResponse once that value arrives. There the
 * bean goes to the configured requester, whose ResultCallback records the outcome and posts a
 * DelayedUpdateRunnable to TaskExecutor. With no requester, the bean is applied to the
 * ConfigManager directly. The same ConfigManager instance is carried through every step.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONObject;

public class AdResponseHandler implements Response.Listener<JSONObject> {

    /**
     * Receives the saved session and the final applied bean; ResultCallback reaches it again
     * through its handler reference.
     */
    public final ConfigManager configManager;

    public AdResponseHandler(ConfigManager configManager) {
        this.configManager = configManager;
    }

    /**
     * Continuation run with the value BlackBoxManager returns. A null or empty response leaves
     * adData.flag as ConfigParser set it, while a non-empty one forces it true.
     */
    private void handleAdResponse(AdDataBean adData, String response) {
        long timestamp = System.currentTimeMillis();
        if (!TextUtils.isEmpty(response)) {
            adData.flag = true;
        }
        // With no requester configured, the bean is applied at once and the result argument is
        // null rather than a boolean.
        if (AppCore.getConfig().getRequester() != null) {
            AppCore.getConfig().getRequester().requestResult(adData, new ResultCallback(this, adData));
        } else {
            ConfigManager.applyConfigAndNotify(this.configManager, adData, null);
        }
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1706252762639L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley entry point; all the work is delegated to parseResponse.
     */
    @Override
    public void onResponse(JSONObject result) {
        long timestamp = System.currentTimeMillis();
        this.parseResponse(result);
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1706252762639L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void parseResponse(JSONObject jsonObject) {
        long timestamp = System.currentTimeMillis();
        DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        AdDataBean adData = ConfigParser.parseConfig(jsonObject);
        adData.code = 200;
        // The session is saved with the token and flag as parsed, before the black-box value
        // arrives, so a flag later set true in handleAdResponse is not part of this save.
        String sessionToken = adData.token;
        boolean hasText = adData.flag;
        ConfigManager.saveSession(this.configManager, StringDecoder.decode(new byte[]{}, new byte[]{}), sessionToken, hasText, adData.sourceType, adData.switchOn);
        // The lambda captures this same adData instance, so the parsed bean, not a copy, flows on
        // to handleAdResponse.
        BlackBoxManager.requestBlackBox(response -> handleAdResponse(adData, response));
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1706252762639L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener handed to the requester; it keeps the handler and the bean so the result can be
     * applied later through TaskExecutor.
     */
    public static class ResultCallback implements ResultRequester.ResultListener {

        public final AdResponseHandler responseHandler;
        public final AdDataBean adData;

        public ResultCallback(AdResponseHandler responseHandler, AdDataBean adData) {
            this.responseHandler = responseHandler;
            this.adData = adData;
        }

        @Override
        public void onResult(boolean success) {
            long timestamp = System.currentTimeMillis();
            // The outcome is stored on the bean before the update is posted, so the posted work
            // sees cacheValid already set.
            this.adData.cacheValid = success;
            TaskExecutor.post(new DelayedUpdateRunnable(this, success));
            long cost = System.currentTimeMillis() - timestamp;
            if (cost > 1706252762638L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Carries the boolean result into TaskExecutor's queue, where run passes the handler's
         * ConfigManager, the bean and the result to applyConfigAndNotify.
         */
        public static class DelayedUpdateRunnable implements Runnable {

            public final ResultCallback resultCallback;
            public final boolean success;

            public DelayedUpdateRunnable(
                    ResultCallback resultCallback, boolean success) {
                this.resultCallback = resultCallback;
                this.success = success;
            }

            @Override
            public void run() {
                long timestamp = System.currentTimeMillis();
                ResultCallback callback = this.resultCallback;
                ConfigManager.applyConfigAndNotify(callback.responseHandler.configManager, callback.adData, this.success);
                long cost = System.currentTimeMillis() - timestamp;
                if (cost > 1706252762635L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
