/*
 * Turns an ad-position lookup result into one callback, always posted through TaskExecutor and
 * skipped when the callback is null. A usable config yields onAdReady with the first ad's id. An
 * empty config or a reported error goes to dispatchLoad, which answers with onAdReady and an id
 * stored earlier by setAdId, or else forwards the error.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * desc   : 广告位加载器（封装加载广告位的流程）
 */
public final class AdSlotLoader implements AdFailureListener {
    private final String logPrefix;
    private final AdCallback callback;
    /**
     * Fallback id read only by dispatchLoad; onPositionConfig never writes it.
     */
    private String adId;
    private String tag;

    public AdSlotLoader(String logPrefix, AdCallback callback) {
        this.logPrefix = logPrefix;
        this.callback = callback;
    }

    /**
     * Used by the anonymous Runnables to read the outer instance's fields.
     */
    public static AdCallback getCallback(AdSlotLoader loader) {
        return loader.callback;
    }

    public static String getAdId(AdSlotLoader loader) {
        return loader.adId;
    }

    @Override
    public void onPositionConfig(PositionConfigBean positionConfigBean) {
        // A null bean, a null ad list or an empty list all count as failure, reported with code
        // -1.
        if (positionConfigBean == null
                || positionConfigBean.getAdConfig() == null
                || positionConfigBean.getAdConfig().isEmpty()) {
            DebugLogger.logError(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchLoad(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        DebugLogger.logDebugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only the first entry is used.
        String adId = positionConfigBean.getAdConfig().get(0).getAdId();

        if (callback != null) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    getCallback(AdSlotLoader.this).onAdReady(adId);
                }
            });
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void onPositionError(int errorCode, String errorMsg) {
        DebugLogger.logError(tag, logPrefix + errorMsg);

        // 上报广告位错误
        EventReporter.getInstance(AppCore.getContext())
                .reportTypedEvent(3, logPrefix, "", errorMsg);

        // Runs after the event report, so a stored adId can still turn this error into onAdReady.
        dispatchLoad(errorCode, errorMsg);
    }

    /**
     * 主动广播回调
     */
    private void dispatchLoad(int errorCode, String errorMsg) {
        if (callback == null) {
            return;
        }

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Read when the task runs, not when it is posted.
                if (TextUtils.isEmpty(getAdId(AdSlotLoader.this))) {
                    getCallback(AdSlotLoader.this).onPositionError(errorCode, errorMsg);
                } else {
                    getCallback(AdSlotLoader.this).onAdReady(getAdId(AdSlotLoader.this));
                }
            }
        });
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * onPositionConfig is final and empty, so subclasses receive results only through onAdReady or
     * an overridden onPositionError.
     */
    public static abstract class AdCallback implements AdFailureListener {
        @Deprecated
        @Override
        public final void onPositionConfig(PositionConfigBean positionConfigBean) {
            // Do nothing
        }

        @Override
        public void onPositionError(int errorCode, String errorMsg) {
            // Do nothing
        }

        public abstract void onAdReady(String adId);
    }

}
