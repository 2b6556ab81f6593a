package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager extends AdLoadChain implements Observer {
    public static final int STATE_ACTIVE = 1;
    public boolean adShown;
    public boolean enabled;
    public AdLoadChain adGroup;
    private boolean needsRefresh;
    public boolean biddingMode;
    private boolean initialized;
    public boolean isReleased;
    public AdLoader currentLoader;
    private AdLoader pendingLoader;
    public boolean isFallbackAllowed;
    private AdLoader headLoader;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private void runAdCycle() {
        // 初始化变量
        AdLoader bestLoader = null;
        AdLoader competitorLoader = null;
        AdLoader currentChainLoader = null;
        AdLoader alternativeLoader = null;
        boolean acceptBestLoader = false;
        boolean acceptChainLoader = false;
        long startTime = System.currentTimeMillis();

        if (adShown) {
            if (currentLoader != null) {
                AdLoader headLoader = peekLoader();
                if (headLoader == null || headLoader != currentLoader) {
                    AdLoadChain startLoadManager = currentLoader.getOwnerChain();
                    if (startLoadManager != null) {
                        startLoadManager.saveLoader(sourceName, currentLoader);
                        if (currentLoader.getAdSource() != null) {
                            currentLoader.getAdSource().dispatchAdRequest(sourceName);
                        }
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        if (!(biddingMode || isReleased || isSlotReady())) {
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1706252762466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));

        // 查找最佳加载器
        if (initialized) {
            bestLoader = null;
        } else {
            bestLoader = findCandidateLoader();
        }

        if (bestLoader == null) {
            DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{})+ bestLoader.getEcpm());
        }

        boolean isTimeLockHeadRequired = false;
        if (!enabled) {
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
            if (bestLoader != null && adGroup != null) {
                LoaderPair pair = adGroup.getNullLoader();
                competitorLoader = pair.first;
                alternativeLoader = pair.second;

                double currentEcpm = bestLoader.getBiddingEcpm();
                if (competitorLoader != null) {
                    double competitorEcpm = competitorLoader.getBiddingEcpm();
                    DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + competitorLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + competitorEcpm);
                    if (currentEcpm >= competitorEcpm) {
                        DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
                        isTimeLockHeadRequired = true;
                    } else if (competitorLoader.loadSucceeded) {
                        competitorLoader = null;
                    } else if (alternativeLoader != null) {
                        double alternativeEcpm = alternativeLoader.getBiddingEcpm();
                        DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + alternativeLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + alternativeEcpm);
                        if (currentEcpm >= alternativeEcpm) {
                            DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
                            isTimeLockHeadRequired = true;
                            competitorLoader = alternativeLoader;
                        } else {
                            competitorLoader = null;
                        }
                    } else {
                        DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
                        competitorLoader = null;
                        isTimeLockHeadRequired = true;
                    }
                } else if (alternativeLoader != null) {
                    double alternativeEcpm = alternativeLoader.getBiddingEcpm();
                    DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + alternativeLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + alternativeEcpm);
                    if (currentEcpm >= alternativeEcpm) {
                        DebugLogger.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
                        isTimeLockHeadRequired = true;
                        competitorLoader = alternativeLoader;
                    } else {
                        competitorLoader = null;
                    }
                } else {
                    competitorLoader = null;
                }
            } else {
                competitorLoader = null;
            }

            if (!isTimeLockHeadRequired) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762466L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        }

        // 处理加载器
        if (bestLoader != null) {
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
            acceptBestLoader = !adSource.isErrorState();
            boolean isErrorState = adSource.isErrorState();
            Double bidLimitEcpm = adSource.getBidLimitEcpm();

            if (isErrorState) {
                if (bidLimitEcpm != null && bestLoader.getEcpm() < bidLimitEcpm) {
                    DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.sourceLabel + StringDecoder.decode(new byte[]{},new byte[]{}) + adSource.getBidLimitEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
                    for (AdLoader chainLoader = bestLoader; chainLoader != null; chainLoader = chainLoader.getNextLoader()) {
                        if (chainLoader.isBidding()) {
                            if (chainLoader.isClientBidding()) {
                                chainLoader.notifyBidLoss(bestLoader);
                            } else if (chainLoader.cacheEnabled && chainLoader.loadSucceeded) {
                                chainLoader.notifyBidLoss(bestLoader);
                            }
                        }
                    }
                    clearLoaders(false);
                    retried = true;
                    needsRefresh = false;
                    AdLoader startLoadManager = currentLoader;
                    if (startLoadManager != null) {
                        AdLoadChain startLoad = startLoadManager.getOwnerChain();
                        if (startLoad != null) {
                            debugLog.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                            startLoad.removeAndReport(currentLoader, false);
                        }
                        moveToHead(currentLoader);
                    }
                } else {
                    DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + adSource.getBidLimitEcpm(), filling);
                    acceptBestLoader = true;
                }
            }

            if (acceptBestLoader) {
                if (!isTimeLockHeadRequired && (!enabled || !isFallbackAllowed)) {
                    DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader.getEcpm(), filling);
                    if (bestLoader.getEcpm() >= currentLoader.getEcpm()) {
                        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
                        currentChainLoader = findBestLoader(bestLoader);
                        AdLoader selectedLoader = currentChainLoader != null && currentChainLoader.getEcpm() > currentLoader.getEcpm() ? currentChainLoader : currentLoader;
                        bestLoader.setRunnerUp(selectedLoader);
                        if (bestLoader.isBidding() && bestLoader.isClientBidding()) {
                            needsRefresh = true;
                        }
                        moveToHead(bestLoader);
                    } else {
                        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
                        retried = true;
                        if (adSource.isErrorState() && adSource.getBidLimitEcpm() != null && bestLoader.getBiddingEcpm() >= adSource.getBidLimitEcpm()) {
                            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + adSource.getBidLimitEcpm(), filling);
                            debugLog.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                            removeAndReport(bestLoader, false);
                            bestLoader.setRunnerUp(null);
                            if (bestLoader.isClientBidding()) {
                                if (!bestLoader.loadSucceeded) {
                                    adShown = true;
                                    this.headLoader = bestLoader;
                                    AdLoader loaderCopy = bestLoader;
                                    mainHandler.postDelayed(() -> onBiddingLoaderTimeout(loaderCopy), timestamp);
                                    ((BiddingAdLoader)bestLoader).reportLoadTiming();
                                }
                            } else if (bestLoader.loadSucceeded) {
                                DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
                                saveLoader(sourceName, bestLoader);
                                notifyLoaded(bestLoader);
                            }
                        }
                        AdLoader startLoadManager = currentLoader;
                        if (startLoadManager != null) {
                            AdLoadChain startLoad = startLoadManager.getOwnerChain();
                            if (startLoad != null) {
                                debugLog.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                                startLoad.removeAndReport(currentLoader, false);
                            }
                        }
                        moveToHead(currentLoader);
                    }
                } else {
                    if (isTimeLockHeadRequired) {
                        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
                    }
                    if (enabled && isFallbackAllowed) {
                        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
                    }
                    currentChainLoader = findBestLoader(bestLoader);
                    acceptChainLoader = competitorLoader != null && competitorLoader.cacheEnabled && competitorLoader.loadSucceeded && (currentChainLoader == null || competitorLoader.getEcpm() > currentChainLoader.getEcpm());
                    bestLoader.setRunnerUp(acceptChainLoader ? competitorLoader : currentChainLoader);
                    if (bestLoader.isBidding() && bestLoader.isClientBidding()) {
                        needsRefresh = true;
                    }
                    moveToHead(bestLoader);
                }
            }
        } else {
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
            if (isFallbackAllowed) {
                load();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762466L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + adType, filling);
            retried = true;
            AdLoader startLoadManager = currentLoader;
            if (startLoadManager != null) {
                AdLoadChain startLoad = startLoadManager.getOwnerChain();
                if (startLoad != null) {
                    debugLog.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                    startLoad.removeAndReport(currentLoader, false);
                }
            }
            moveToHead(currentLoader);
        }

        reportLoaded();
        if (needsRefresh) {
            DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
            AdLoader firstLoader = getFirstChild();
            if (firstLoader == null) {
                if (!retried) {
                    DebugLogger.logWarning(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            } else {
                firstLoader.onSelected();
            }

            if (firstLoader instanceof BiddingAdLoader && firstLoader.isBidding() && firstLoader.isClientBidding() && !firstLoader.loadSucceeded) {
                DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
                pendingLoader = firstLoader;
                adShown = true;
                mainHandler.postDelayed(() -> onPendingLoaderTimeout(), timestamp);
                ((BiddingAdLoader)pendingLoader).reportLoadTiming();
                pendingLoader.loadStat.setBiddingStartTime(SystemClock.uptimeMillis());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1706252762466L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        }

        AdLoader headLoader = peekLoader();
        if (headLoader != null) {
            if (headLoader.isBidding() || headLoader.isServerBidding()) {
                switchLoader(headLoader, currentLoader);
            }
            headLoader.onSelected();
        }

        onStart();
        String headInfo = headLoader != null ? StringDecoder.decode(new byte[]{},new byte[]{}) + headLoader.getAdSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + headLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + headLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) : "";
        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + headInfo, filling);
        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}), filling);
        tryFill(headLoader);
        AdLoader finalHeadLoader = peekLoader();
        headInfo = finalHeadLoader != null ? StringDecoder.decode(new byte[]{},new byte[]{}) + finalHeadLoader.getAdSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + finalHeadLoader.getSourceId() + StringDecoder.decode(new byte[]{},new byte[]{}) + finalHeadLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) : "";
        DebugLogger.logInfoToFile(logPrefix, logTag + StringDecoder.decode(new byte[]{},new byte[]{}) + headInfo, filling);
        TaskExecutor.execute(() -> dispatchLoadResult());
        adShown = true;
        if (adSource != null) {
            adSource.dispatchAdRequest(sourceName);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252762466L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
