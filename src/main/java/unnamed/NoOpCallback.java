/*
 * NativeAdCallback that does no work at any stage. Each hook immediately completes its callback on
 * the calling thread, and a request reports a null result, so the ad flow continues without custom
 * handling.
 */
package unnamed;

public class NoOpCallback extends NativeAdCallback {

    @Override
    public void onRequest(String placementId, Listener listener) {
        // Listeners receive null, meaning no result for the placement.
        listener.onResult(null);
    }

    @Override
    public void onCached(String placementId, AdRequestConfig.CacheEntry cacheEntry, Callback callback) {
        callback.onComplete();
    }

    @Override
    public void onPrepared(String placementId, boolean isLoaded, Callback callback) {
        callback.onComplete();
    }

    @Override
    public void onShown(Callback callback) {
        callback.onComplete();
    }

    @Override
    public void onClosed(Callback callback) {
        callback.onComplete();
    }

    @Override
    public void onError(String placementId, Callback callback) {
        callback.onComplete();
    }
}
