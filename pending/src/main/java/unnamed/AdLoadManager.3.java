package unnamed;
import android.os.Message;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * Coordinates ad loaders and decides which loader's result is used.
 * This class extends {@link AdLoadChain}.
 */
abstract public class AdLoadManager extends AdLoadChain implements Observer {
    public static final int STATE_ACTIVE = 1;

    public boolean adShown;
    public boolean enabled;
    public AdLoader currentLoader;
    public boolean isFallbackAllowed;
    public boolean biddingMode;

    private boolean needsRefresh;
    private double bestPriority = -1.0;
    private AdLoader pendingLoader;

    private void sendLoaderMessage(AdLoader loader) {
        long start = System.currentTimeMillis();
        Message msg = Message.obtain(messageHandler, STATE_ACTIVE, loader);
        messageHandler.sendMessageDelayed(msg, timestamp);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252762465L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Chooses between the current loader and the best cached one, then continues the load cycle.
    private void doLoad() {
        long start = System.currentTimeMillis();
        if (this.adShown) {
            DebugLogger.logInfo(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdCallback() != null) {
                getAdCallback().notifyShown(this.sourceName);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762467L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!this.biddingMode && !hasCycle()) {
            DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252762467L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLogger.logInfo(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader candidateLoader = findBestLoader2();
        AdLoader bestLoader = findBestLoader();
        if (bestLoader == null) {
            DebugLogger.logInfo(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLogger.logInfo(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }
        boolean promoteBest;
        boolean shouldSwitch;
        if (!this.enabled) {
            DebugLogger.logDebugChunked(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double ecpm;
            if (this.bestPriority >= 0.0 && bestLoader != null && (ecpm = bestLoader.getEcpm()) >= this.bestPriority) {
                DebugLogger.logInfo(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bestPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                promoteBest = true;
            } else {
                promoteBest = false;
            }
            if (!promoteBest) {
                DebugLogger.logDebugChunked(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252762467L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            shouldSwitch = false;
        } else {
            boolean hasCandidate = candidateLoader != null;
            shouldSwitch = hasCandidate && !this.isFallbackAllowed && this.currentLoader.getFloorEcpm() > candidateLoader.getEcpm();
            if (shouldSwitch) {
                DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getFloorEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidateLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
            } else if (!hasCandidate) {
                DebugLogger.logDebugChunked(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            promoteBest = false;
        }
        if (shouldSwitch) {
            DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getFloorEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidateLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
            this.retried = true;
            AdLoadChain chain = this.currentLoader.getAdSource();
            if (chain != null) {
                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                chain.removeAndReport(this.currentLoader, false);
            }
            moveToHead(this.currentLoader);
        } else if (promoteBest) {
            if (bestLoader.isReady() && bestLoader.isLoadable()) {
                this.needsRefresh = true;
            }
            moveToHead(bestLoader);
        } else {
            if (!allLoadersReady() && !this.biddingMode) {
                DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252762467L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (bestLoader != null) {
                DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
                if (!this.enabled || !this.isFallbackAllowed) {
                    DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), this.filling);
                    if (bestLoader.getEcpm() >= this.currentLoader.getEcpm()) {
                        DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
                        if (bestLoader.isReady() && bestLoader.isLoadable()) {
                            this.needsRefresh = true;
                        }
                        moveToHead(bestLoader);
                    } else {
                        DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
                        this.retried = true;
                        AdLoader current = this.currentLoader;
                        if (current != null) {
                            AdLoadChain adSource = current.getAdSource();
                            if (adSource != null) {
                                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                adSource.removeAndReport(this.currentLoader, false);
                            }
                        }
                        moveToHead(this.currentLoader);
                    }
                } else {
                    DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
                    if (bestLoader.isReady() && bestLoader.isLoadable()) {
                        this.needsRefresh = true;
                    }
                    moveToHead(bestLoader);
                }
            } else {
                DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.filling);
                if (this.isFallbackAllowed) {
                    load();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1706252762467L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                DebugLogger.logInfoToFile(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType, this.filling);
                this.retried = true;
                AdLoader current = this.currentLoader;
                if (current != null) {
                    AdLoadChain adSource2 = current.getAdSource();
                    if (adSource2 != null) {
                        this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adSource2.removeAndReport(this.currentLoader, false);
                    }
                }
                moveToHead(this.currentLoader);
            }
        }
        if (this.needsRefresh) {
            this.retried = findBestLoader() != null;
            AdLoader top = getFirstChild();
            if ((top instanceof BiddingAdLoader) && top.isReady() && top.isLoadable()) {
                this.pendingLoader = top;
            }
        }
        runLoadCycle();
        long elapsed2 = System.currentTimeMillis() - start;
        if (elapsed2 > 1706252762467L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
