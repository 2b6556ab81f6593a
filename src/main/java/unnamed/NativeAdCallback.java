/*
 * Abstract hooks for a native ad's lifecycle stages. onRequest reports its result through
 * Listener. The cache, prepare, show, close and error hooks each receive a Callback whose
 * onComplete marks that step as done.
 */
package unnamed;

/**
 * 原生广告各阶段（请求、缓存、就绪、展示、关闭、出错）的回调；每一步做完调用传入的 {@link Callback}。
 */
public abstract class NativeAdCallback {

    /** 请求的结果 */
    public interface Listener {
        void onResult(Object result);
    }

    /** 这一步处理完了 */
    public interface Callback {
        void onComplete();
    }

    public abstract void onRequest(String placementId, Listener listener);

    public abstract void onCached(String placementId, AdRequestConfig.CacheEntry cacheEntry, Callback callback);

    public abstract void onPrepared(String placementId, boolean isLoaded, Callback callback);

    public abstract void onShown(Callback callback);

    public abstract void onClosed(Callback callback);

    public abstract void onError(String placementId, Callback callback);
}
