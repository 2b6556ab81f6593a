/*
 * Manages a remote config entry in a key-value store and runs fetch and refresh requests through
 * RequestExecutor, reporting each outcome via RewardAdApi.ResultCallback. A successful fetch
 * stores the identifier under CONFIG_KEY, which getCachedConfig and hasCachedConfig read back. A
 * successful refresh stores SystemClock.elapsedRealtime() under TIMESTAMP_KEY, which
 * computeRemainingTtl uses to report how many seconds remain of a 60-second window. Both error
 * paths end in notifyError. One shared instance comes from getInstance via the nested holder.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

public class RemoteConfigManager {
    /**
     * Key under which handleResponse stores the identifier; getCachedConfig reads it back.
     */
    private static final String CONFIG_KEY = "remote_config";
    /**
     * Key for the boot-relative millisecond time of the last successful refresh. It must be
     * written with elapsedRealtime so computeRemainingTtl compares like with like.
     */
    private static final String TIMESTAMP_KEY = "remote_config_time";

    /**
     * Private, so the only instance is the one held by InstanceHolder.
     */
    private RemoteConfigManager() {}

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, which the JVM does once and thread-safely.
         */
        private static final RemoteConfigManager INSTANCE_REMOTE_CONFIG_MANAGER = new RemoteConfigManager();

        private InstanceHolder() {}

        public static RemoteConfigManager getInstance() {
            long lx =System.currentTimeMillis();
            RemoteConfigManager hhh = INSTANCE_REMOTE_CONFIG_MANAGER;
            long lxc =System.currentTimeMillis();if(lxc-lx>1706252762708L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return hhh;
        }
    }

    public static RemoteConfigManager getInstance() {
        long lx =System.currentTimeMillis();
        RemoteConfigManager hhh = InstanceHolder.getInstance();
        long lxc =System.currentTimeMillis();if(lxc-lx>1706252762708L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return hhh;
    }

    public String getCachedConfig() {
        long lx =System.currentTimeMillis();
        // An empty default is passed, so a missing entry reads as an empty string; hasCachedConfig
        // relies on this.
        String configJson = KeyValueStorage.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(CONFIG_KEY, "");
        long lxc =System.currentTimeMillis();if(lxc-lx>1706252762708L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return configJson;
    }

    public boolean hasCachedConfig() {
        long lx =System.currentTimeMillis();
        // True only for a non-empty stored value; TextUtils.isEmpty also treats null as empty.
        boolean hhh = !TextUtils.isEmpty(getCachedConfig());
        long lxc =System.currentTimeMillis();if(lxc-lx>1706252762708L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return hhh;
    }


    public long getRemainingTtl() {
        long lx =System.currentTimeMillis();
        // The window is fixed at 60 seconds, so the fallback for non-positive TTLs in
        // computeRemainingTtl is not reached from here.
        long hhh = computeRemainingTtl(60L);
        long lxc =System.currentTimeMillis();if(lxc-lx>1706252762708L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return hhh;
    }


    public void fetchConfig(String identifier, String adPositionId, RewardAdApi.ResultCallback callback) {
        long lx =System.currentTimeMillis();
        // Each call builds a new RequestExecutor on the application context. The lambdas capture
        // identifier and callback for the asynchronous result.
        RequestExecutor requestExecutor = new RequestExecutor(AppCore.getApplication());
        requestExecutor.execute(identifier, adPositionId,
                jsonObject -> {
                    handleResponse(identifier, callback, jsonObject);
                },volleyError -> {
                            onErrorResponse(callback, volleyError);
                        }
                );
        long lxc =System.currentTimeMillis();if(lxc-lx>1706252762708L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


    public void refreshConfig(String identifier, RewardAdApi.ResultCallback callback) {
        long lx =System.currentTimeMillis();
        RequestExecutor requestExecutor = new RequestExecutor(AppCore.getApplication());
        requestExecutor.refresh(identifier,
                jsonObject -> {
                    long lxc =System.currentTimeMillis();
                    // The refresh time is stamped before the callback runs, so a callback that
                    // checks getRemainingTtl already sees the new window.
                    KeyValueStorage.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(TIMESTAMP_KEY, SystemClock.elapsedRealtime());
                    // callback may be null; every callback call in this class is guarded.
                    if (callback != null) {
                        callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                    }
                    long lxce =System.currentTimeMillis();if(lxce-lxc>1706252762708L){System.out.println(lxce-lxc+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                },volleyError -> {
                            onFailure(callback, volleyError);
                        }
                );
        long lxc =System.currentTimeMillis();if(lxc-lx>1706252762708L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }


    /**
     * Issues the pay-URL request for the identifier, then immediately stores the identifier and
     * reports success, without waiting on that request.
     */
    private void handleResponse(String identifier, RewardAdApi.ResultCallback callback, JSONObject jsonObject) {
        long lx =System.currentTimeMillis();
        AppCore.getInnerBuyFunction().requestPayUrl(identifier, new Callback3<String>() {
            @Override
            public void onSuccess(String innerBuy) {
                long lxc =System.currentTimeMillis();
                long lxce =System.currentTimeMillis();if(lxce-lxc>1706252762707L){System.out.println(lxce-lxc+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }, new ErrorCallback2() {
            @Override
            public void onFailure(ServerErrorInfo serverErrorInfo) {
                long lxc =System.currentTimeMillis();
                long lxce =System.currentTimeMillis();if(lxce-lxc>1706252762708L){System.out.println(lxce-lxc+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        });
        // The identifier, not the JSON body, is saved under CONFIG_KEY. A non-empty identifier is
        // what makes hasCachedConfig return true.
        KeyValueStorage.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(CONFIG_KEY, identifier);
        if (callback != null) {
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        }
        long lxc =System.currentTimeMillis();if(lxc-lx>1706252762708L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    private void onErrorResponse(RewardAdApi.ResultCallback callback, VolleyError error) {
        long lx =System.currentTimeMillis();
        notifyError(error, callback);
        long lxc =System.currentTimeMillis();if(lxc-lx>1706252762708L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Same handling as onErrorResponse. A failed refresh leaves TIMESTAMP_KEY untouched, so the
     * previous TTL window still applies.
     */
    private void onFailure(RewardAdApi.ResultCallback callback, VolleyError volleyError) {
        long lx =System.currentTimeMillis();
        notifyError(volleyError, callback);
        long lxc =System.currentTimeMillis();if(lxc-lx>1706252762708L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Starts from default code and message values, for errors such as timeouts. For a
     * YGServerError it replaces them with the server's numeric code as text and its message. On
     * failure the callback always receives an empty JSONObject, never null.
     */
    private void notifyError(VolleyError error, RewardAdApi.ResultCallback callback) {
        long lx =System.currentTimeMillis();
        String errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            errorCode = String.valueOf(serverError.getErrorCode());
            errorMessage = serverError.getMessage();
        }
        if (callback != null) {
            callback.onResult(false, errorCode, errorMessage, new JSONObject());
        }
        long lxc =System.currentTimeMillis();if(lxc-lx>1706252762708L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    private long computeRemainingTtl(long ttlSeconds) {
        long lx =System.currentTimeMillis();
        if (ttlSeconds <= 0) {
            ttlSeconds = 60L;
        }

        long lastUpdateTime = KeyValueStorage.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(TIMESTAMP_KEY, 0);
        // A missing timestamp, meaning no refresh has ever succeeded, yields 0 seconds remaining.
        if (lastUpdateTime == 0) {
            long lxc =System.currentTimeMillis();if(lxc-lx>1706252762708L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return 0;
        }

        long currentTime = SystemClock.elapsedRealtime();
        long elapsedTime = currentTime - lastUpdateTime;
        // Zero or negative elapsed time also yields 0. This happens when a reboot restarts the
        // boot-relative clock below the stored value.
        if (elapsedTime <= 0) {
            long lxc =System.currentTimeMillis();if(lxc-lx>1706252762708L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return 0;
        }

        // Example: a TTL of 60, a stored time of 100000 and a current time of 130500 give an
        // elapsed time of 30500 ms. Then (60000 - 30500) / 1000 = 29.5, which ceil rounds up to
        // 30. Past 60 seconds the value goes negative, and Math.max clamps it to 0.
        double remainingTime = (ttlSeconds * 1000.0 - elapsedTime) / 1000.0;
        long hhh = Math.max((long) Math.ceil(remainingTime), 0);
        long lxc =System.currentTimeMillis();if(lxc-lx>1706252762708L){System.out.println(lxc-lx+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return hhh;
    }
}
