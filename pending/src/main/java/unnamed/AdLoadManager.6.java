package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告位加载管理器。
 */
public abstract class AdLoadManager extends AdLoadChain implements Observer {
    public static final int STATE_ACTIVE = 1;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    public boolean biddingMode;
    public boolean adShown;
    private AdScheduler scheduler;

    private void reportLoadResult() {
        long start = System.currentTimeMillis();
        if (adSource != null) {
            AdLoader head = peekLoader();
            if (head != null) {
                adSource.addLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getInfo().getId());
                adSource.addLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getState());
                adSource.addLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getPriority());
                adSource.addLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.getStatus());
                adSource.addLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getUnitId());
            }
        }
        if (listener != null) {
            AdLoader head = peekLoader();
            String unitId = head != null ? head.getUnitId() : "";
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            listener.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1706252762466L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载器回调入口，根据加载结果决定继续等待、切换加载器还是通知业务层。
     */
    public void onLoaderReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706252762465L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean alreadyReady = loaderFlags.get(loader);
        if (loader.pending) {
            boolean expired = loader.isLoadable() && Boolean.TRUE.equals(alreadyReady);
            if (expired) {
                loaderFlags.remove(loader);
            }
            boolean failedBidLoader = !expired && (loader.isBidding() || loader.isFilling()) && biddingMode;
            if (expired || failedBidLoader) {
                DebugLogger.logWarning(logPrefix, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getUnitId());
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeFromChain(loader);
                saveLoader(sourceName, loader);
                if (adShown && adSource != null) {
                    adSource.dispatchAdRequest(sourceName);
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706252762465L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (biddingMode) {
            if (loader.isLoadable() && loader.adSource() && !loaderFlags.containsKey(loader)) {
                long end = SystemClock.uptimeMillis();
                loader.getTracker().setStartTime(end);
                if (loader.isLoadable()) {
                    loader.getTracker().setEndTime(end);
                }
                DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
                EventReporter2.logEvent(loader.getTracker(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
            }
            stopIfIdle();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706252762465L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adSource.isErrorState() && loader.isBidding()) {
            Double reported = adSource.getBidLimitEcpm();
            if (loader.getEcpm() < reported) {
                loader.expired = true;
                loader.pending = false;
                loader.skipped = true;
            }
        }
        if (hasCycle()) {
            mainHandler.removeCallbacksAndMessages(null);
            scheduler.cancel();
        }
        if (!loaderFlags.containsKey(loader) && loader instanceof BiddingAdLoader && loader.isBidding()
                && loader.isLoadable() && !loader.pending && !loader.skipped) {
            loaderFlags.put(loader, Boolean.FALSE);
            sendLoaderMessage(loader);
            DebugLogger.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) loader).reportLoadTiming();
            loader.timer.start(SystemClock.uptimeMillis());
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706252762465L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            DebugLogger.logDebugChunked(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUnitId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            messageHandler.removeMessages(1, loader);
            loaderFlags.remove(loader);
            if (isLoaderExpired(loader)) {
                if (loader.pending) {
                    notifyLoaded(loader);
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeAndReport(loader, false);
                    saveLoader(sourceName, loader);
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    appendLoader(loader);
                }
                AdLoader nextLoader = findBestLoader();
                if (nextLoader != null) {
                    nextLoader.bindObserver(this);
                    DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + nextLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + nextLoader.getEcpm(), filling);
                    if (!adShown) {
                        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        removeAndReport(nextLoader, false);
                        moveToHead(nextLoader);
                    }
                }
                if (allLoadersReady()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    if (nextLoader != null) {
                        retried = true;
                        DebugLogger.logInfoToFile(logPrefix, logTag + nextLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nextLoader.getInfo().getId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + nextLoader.getErrorCode(), filling);
                    }
                    preload();
                } else {
                    DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706252762465L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (allLoadersReady() && findBestLoader() != null) {
                mainHandler.removeCallbacksAndMessages(null);
                retried = true;
                preload();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1706252762465L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (hasPendingLoad()) {
                mainHandler.removeCallbacksAndMessages(null);
                DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), filling);
                scheduler.resume();
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1706252762465L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

}
