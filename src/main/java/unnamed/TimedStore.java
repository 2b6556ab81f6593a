/*
 * Implements the reward ad API by passing each call to the shared RemoteConfigManager instance and
 * wrapping every call in the same wall-clock timing check. Each method reads the clock, delegates,
 * and computes the elapsed milliseconds. It prints that figure followed by a decoded string only
 * when it exceeds a fixed threshold, then returns the delegate's result unchanged.
 */
package unnamed;

public class TimedStore extends BaseAdManager implements RewardAdApi {

    @Override
    public void loadAd(String key, String name, ResultCallback callback) {
        long currentTime = System.currentTimeMillis();;
        // Key, name and callback are passed to fetchConfig unchanged, and loadAd itself returns
        // nothing.
        RemoteConfigManager.getInstance().fetchConfig(key, name, callback);
        // Elapsed time comes from System.currentTimeMillis, so a backward clock change can make it
        // negative, and a negative value never takes the print branch.
        long timeElapsed = (System.currentTimeMillis() - currentTime);
        if(timeElapsed > 1706252762671L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public String getAdId() {
        long currentTime = System.currentTimeMillis();;
        // The returned id is whatever cached config the manager holds, passed through unchanged.
        String cachedResult = RemoteConfigManager.getInstance().getCachedConfig();
        long timeElapsed = (System.currentTimeMillis() - currentTime);
        if(timeElapsed > 1706252762671L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedResult;
    }

    @Override
    public void queryConfig(String key, ResultCallback callback) {
        long currentTime = System.currentTimeMillis();;
        RemoteConfigManager.getInstance().refreshConfig(key, callback);
        long timeElapsed = (System.currentTimeMillis() - currentTime);
        if(timeElapsed > 1706252762671L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    @Override
    public long getTimestamp() {
        long currentTime = System.currentTimeMillis();;
        // Returns the manager's remaining TTL as the timestamp, not the current time.
        long remainingTtl = RemoteConfigManager.getInstance().getRemainingTtl();
        long timeElapsed = (System.currentTimeMillis() - currentTime);
        if(timeElapsed > 1706252762671L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remainingTtl;
    }

    @Override
    public boolean isReady() {
        long currentTime = System.currentTimeMillis();;
        boolean hasConfig = RemoteConfigManager.getInstance().hasCachedConfig();
        long timeElapsed = (System.currentTimeMillis() - currentTime);
        if(timeElapsed > 1706252762671L) {
            System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasConfig;
    }
}
