package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class AdResponseHandler implements ResponseCallbacks.SuccessListener {

    public final ConfigManager configManager;

    public AdResponseHandler(ConfigManager configManager) {
        this.configManager = configManager;
    }

    private void handleAdResponse(AdDataBean adData, String response) {
        long timestamp = System.currentTimeMillis();
        if (!TextUtils.isEmpty(response)) {
            adData.hasText = true;
        }
        if (AppCore.getConfig().getRequester() != null) {
            AppCore.getConfig().getRequester().requestResult(adData, new AdResponseHandler$ResultCallback(this, adData));
        } else {
            ConfigManager.applyConfigStatic(this.configManager, adData, null);
        }
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1706252762639L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object result) {
        long timestamp = System.currentTimeMillis();
        this.parseResponse(((JSONObject) result));
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1706252762639L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void parseResponse(JSONObject jsonObject) {
        long timestamp = System.currentTimeMillis();
        DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        AdDataBean adData = ConfigParser.parseConfig(jsonObject);
        adData.statusCode = 200;
        String sessionToken = adData.sessionToken;
        boolean hasText = adData.hasText;
        ConfigManager.saveSession(this.configManager, StringDecoder.decode(new byte[]{}, new byte[]{}), sessionToken, hasText, adData.sessionLength, adData.persistent);
        PageLoader.getInstance().load(AppCore.getApplication().getApplicationContext(), response -> handleAdResponse(adData, response));
        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1706252762639L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
