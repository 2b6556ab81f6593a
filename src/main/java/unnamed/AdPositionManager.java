/*
 * Tracks one ad position's load cycle in an AdPositionStats record and hands that record to
 * EventReporter2 at three points: session start (reportDeviceInfo), each load response
 * (reportResponse) and each finished request (reportSession). Two flags order the work: loaded
 * means prepareState has copied the session id into the record's region, and loading means
 * performLoad got past its guards. ensureReady starts a load unless both flags are set, and
 * applyRequest clears both after a result so the next request opens a new cycle. chooseAdIndex and
 * findSuccessIndex walk an AdLoadChain upward through getParent to derive the codes stored as
 * limit, width and priority. Most reporting paths return early while auto refresh is off or no
 * region has been set.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位管理器：记录广告位加载状态并上报。
 */
public class AdPositionManager {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed as the mode to handleMode, where only MODE_RELOAD can start a session, and stored as
     * the attempts value by applyStrategy; MODE_NORMAL is also written as the status by
     * requestFreshAd.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_RELOAD = 1;

    /**
     * Written into the record's message by the constructor and fillPositionInfo, and included in
     * the getRequestTime log.
     */
    private final String positionId;
    /**
     * True once prepareState has filled the region; cleared by applyRequest when a request
     * finishes, so the next ensureReady prepares the state again.
     */
    private final AtomicBoolean loaded;
    /**
     * Set by performLoad only after the region and ad unit id checks pass; cleared together with
     * loaded in applyRequest.
     */
    private final AtomicBoolean loading;
    /**
     * One mutable record shared by every method; getState hands out this same instance, so caller
     * edits show up in later reports.
     */
    private final AdPositionStats state;
    /**
     * Uptime of the first recordRequestTime in the current cycle. It stays null until then and
     * again after reset; getRequestTime substitutes the current uptime while it is null.
     */
    private Long firstRequestTime;

    /**
     * Both flags start false, so the first ensureReady both prepares the state and starts a load.
     */
    public AdPositionManager(String positionId) {
        this.positionId = positionId;
        this.state = new AdPositionStats();
        this.state.setMessage(positionId);
        this.loaded = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    /**
     * Skips all work only when both flags are true. With loaded false it prepares the state first
     * and then loads; with loaded true but loading false it only loads. The second case arises,
     * for example, after startSession has prepared the state but performLoad has not yet passed
     * its guards.
     */
    private void ensureReady(AdPositionLoader positionLoader) {
        long start = System.currentTimeMillis();
        boolean loaded = this.loaded.get();
        boolean loading = this.loading.get();
        if (!loaded || !loading) {
            if (!loaded) {
                DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                prepareState();
            } else {
                DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            startLoad(positionLoader);
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A position-0 AdLoadManager is swapped for its ad group, so the upward walks start from the
     * group. Any other node comes back unchanged, and callers turn a null result into -2.
     */
    private AdLoadChain unwrapNode(AdLoadChain node) {
        long start = System.currentTimeMillis();
        if (node.getPosition() == 0 && node instanceof AdLoadManager) {
            node = ((AdLoadManager) node).getAdGroup();
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762583L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return node;
    }

    /**
     * The region copied here is what the null-region guards in performLoad, onLoadResult and
     * requestFreshAd test. loaded becomes true even if the session id was null.
     */
    private void prepareState() {
        long start = System.currentTimeMillis();
        state.setRegion(AdConfigProvider.getSessionId());
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getRegion());
        loaded.set(true);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762583L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only when a config exists and AppCore is initialized. It forces auto refresh on so that
     * the later isAutoRefresh guards pass. With MODE_RELOAD and an empty region it also starts a
     * session, with adId as the footer tag; MODE_NORMAL only switches auto refresh on.
     */
    private void handleMode(int mode, String adId) {
        long start = System.currentTimeMillis();
        AdSourceConfig config = AppCore.getConfig();
        if (config != null && AppCore.isInitialized()) {
            config.setAutoRefresh(true);
            if (mode == MODE_RELOAD && TextUtils.isEmpty(state.getRegion())) {
                startSession(adId);
            }
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762583L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the callback's title, or null when there is no callback; startSession then leaves
     * the footer unchanged.
     */
    private String getSourceName(AdCallback2 callback) {
        long start = System.currentTimeMillis();
        String name = null;
        if (callback != null) {
            name = callback.getTitle();
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Closes a request. When the stored code is 500 and fillPositionInfo stored a url, the slot
     * for that url is looked up; if that slot is not enabled, it is marked active and the flag
     * reset and session report are skipped. In both cases the chooseAdIndex result is stored as
     * the width first.
     */
    private void applyRequest(AdPositionLoader positionLoader) {
        long start = System.currentTimeMillis();
        boolean shouldContinue = true;
        if (state.getCode() == 500) {
            String sourceId = state.getUrl();
            if (!TextUtils.isEmpty(sourceId)) {
                SessionState slot = positionLoader.getOrCreateSlotState(sourceId);
                if (!slot.isEnabled()) {
                    slot.setActive(true);
                    shouldContinue = false;
                }
            }
        }
        int winningIndex = chooseAdIndex(positionLoader.getFlowController());
        state.setWidth(winningIndex);
        // Clearing both flags before saveNode means the next recordRequestTime goes through
        // prepareState and performLoad again.
        if (shouldContinue) {
            loading.set(false);
            loaded.set(false);
            saveNode(positionLoader.getFlowController());
        } else {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs and delegates to performLoad; it is only reached from ensureReady.
     */
    private void startLoad(AdPositionLoader positionLoader) {
        long start = System.currentTimeMillis();
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        performLoad(positionLoader);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1 for a null node and -2 when unwrapping yields null; otherwise it climbs the chain
     * until a layer decides the code. Example: a report-enabled leaf whose parent is non-empty,
     * not reported and at position 3 moves up once and returns 3.
     */
    private int chooseAdIndex(AdLoadChain node) {
        long start = System.currentTimeMillis();
        String tag = TAG;
        DebugLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int fallbackCode = -1;
        if (node == null) {
            DebugLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long diff = System.currentTimeMillis() - start;
            if (diff > 1706252762583L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdLoadChain layer = unwrapNode(node);
        // Default result, returned when the walk stops on a retried layer or on an empty topmost
        // layer that matches no earlier rule.
        int errorCode = -2;
        if (layer == null) {
            DebugLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long diff = System.currentTimeMillis() - start;
            if (diff > 1706252762583L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        // 沿父节点向上查找，直到得到结果码
        while (true) {
            DebugLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + layer.getPosition());
            boolean retried = layer.isRetried();
            boolean reportEnabled = layer.isReportEnabled();
            if (retried) {
                DebugLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + layer.getPosition());
                break;
            }
            // Report-enabled layers are passed over. If such a layer has no parent, the fallback
            // becomes -2 and the null check below returns it.
            if (reportEnabled) {
                if (layer.getParent() == null) {
                    DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallbackCode = -2;
                }
                layer = layer.getParent();
            } else {
                boolean finished = !layer.isEmpty();
                // An empty layer counts as success (0) when the starting node was reported or the
                // layer is itself a PositionAdLoader.
                if (layer.isEmpty() && (node.isReported() || layer instanceof PositionAdLoader)) {
                    errorCode = 0;
                    DebugLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }
                // A non-empty, unreported layer yields its own position. A non-empty, reported
                // layer yields the error code of its available loader, or keeps -2 when no loader
                // is available.
                if (finished) {
                    if (!layer.isReported()) {
                        errorCode = layer.getPosition();
                        DebugLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
                        break;
                    }
                    AdLoader available = layer.findAvailableLoader();
                    if (available != null) {
                        errorCode = available.getErrorCode();
                    }
                    DebugLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
                    break;
                }
                // An empty layer that is neither a success nor has a parent ends the walk with the
                // default -2.
                if (layer.getParent() == null) {
                    DebugLogger.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                layer = layer.getParent();
            }
            if (layer == null) {
                errorCode = fallbackCode;
                break;
            }
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762583L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorCode;
    }

    /**
     * Stores the findSuccessIndex result as the priority before reporting, so the session report
     * carries the code from the chain given here.
     */
    private void saveNode(AdLoadChain node) {
        long start = System.currentTimeMillis();
        state.setPriority(findSuccessIndex(node));
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter2.reportSession(state);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Differs from applyDefaultStrategy only in storing attempts 1 instead of 0. Count becomes 1
     * when the position config lists any ad config items and 2 when the list is null or empty;
     * performLoad reads that count when no slot record is available.
     */
    public void applyStrategy(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        state.setAttempts(MODE_RELOAD);
        state.setSummary(config.getAutoStrategyId());
        state.setIndex(config.getAutoStrategyType());
        boolean autoStrategy = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (autoStrategy) {
            markAutoStrategy();
        } else {
            markManualStrategy();
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as the record's delay; reset puts it back to 0.
     */
    public void setExpireTime(long delay) {
        long start = System.currentTimeMillis();
        state.setDelay(delay);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a session for the given chain without touching the flags or the width, unlike
     * applyRequest.
     */
    public void cacheNode(AdLoadChain mergerAdLoader) {
        long start = System.currentTimeMillis();
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        saveNode(mergerAdLoader);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyDefaultStrategy(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        state.setAttempts(0);
        state.setSummary(config.getAutoStrategyId());
        state.setIndex(config.getAutoStrategyType());
        boolean autoStrategy = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (autoStrategy) {
            markAutoStrategy();
        } else {
            markManualStrategy();
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing while auto refresh is off. Otherwise ensureReady may prepare the state and run
     * performLoad before any time is recorded. Only the first call in a cycle stores its uptime;
     * later calls just log it against the stored value, until reset clears it.
     */
    public void recordRequestTime(AdPositionLoader positionLoader, String stageTag, String adKey) {
        long start = System.currentTimeMillis();
        if (!AppCore.getConfig().isAutoRefresh()) {
            long diff = System.currentTimeMillis() - start;
            if (diff > 1706252762582L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureReady(positionLoader);
        if (firstRequestTime == null) {
            long requestTime = SystemClock.uptimeMillis();
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + stageTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
            firstRequestTime = requestTime;
        } else {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + stageTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRequestTime);
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * MODE_NORMAL only switches auto refresh on, so no session is started and sourceId plays no
     * part in handleMode.
     */
    public void reportFailure(String sourceId) {
        long start = System.currentTimeMillis();
        handleMode(MODE_NORMAL, sourceId);
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A task code of 701 is ignored entirely. Results are also dropped when there is no region yet
     * or auto refresh is off. Otherwise the loader's scores, the task code and the name are
     * written, the record is marked not visible, and applyRequest closes the request.
     */
    public void onLoadResult(AdPositionLoader positionLoader, AdLoader adLoader, TaskInfo taskInfo) {
        long start = System.currentTimeMillis();
        if (taskInfo != null && taskInfo.getCode() == 701) {
            long diff = System.currentTimeMillis() - start;
            if (diff > 1706252762582L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (state.getRegion() == null || !AppCore.getConfig().isAutoRefresh()) {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long diff = System.currentTimeMillis() - start;
            if (diff > 1706252762582L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adLoader != null) {
            state.setRate(adLoader.getRecord().getScore3());
            state.setScore(adLoader.getRecord().getScoreValue());
        }
        state.setVisible(false);
        if (taskInfo != null) {
            state.applyCode(taskInfo.getCode());
            state.setLabel(taskInfo.getName());
        }
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        applyRequest(positionLoader);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the country from the resolve result as the summary, which replaces any strategy id
     * written by applyStrategy. A null result or an empty country leaves the summary unchanged,
     * and an equal value is not written again.
     */
    public void updateAdId(RegionResolver.ResolveResult result) {
        long start = System.currentTimeMillis();
        String adId = result != null ? result.country : null;
        if (TextUtils.isEmpty(adId)) {
            long diff = System.currentTimeMillis() - start;
            if (diff > 1706252762582L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String oldAdId = state.getSummary();
        if (TextUtils.isEmpty(oldAdId) || !adId.equals(oldAdId)) {
            state.setSummary(adId);
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 记下这次优先的广告源（上一次的加载器所在的平台）。 */
    public void setPreferredSource(String source) {
        state.setSource(source);
    }

    /**
     * 填充固定信息
     */
    public void fillPositionInfo(PositionConfigBean config, String url) {
        // Fills the static position fields. The url stored here is the slot key that applyRequest
        // looks up when the code is 500.
        long start = System.currentTimeMillis();
        state.setMessage(positionId);
        state.setTitle(config.getAdPosName());
        state.setLevel(config.getAdPositionType());
        state.setKey(config.getAdPositionTypeName());
        state.setVirtualPosId(config.getVAdPosId());
        state.setNote(config.getVadPosName());
        state.setHeader(config.getStgId());
        state.setCaption(config.getStgName());
        state.setContent(config.getCrowdId());
        state.setUrl(url);
        PositionConfigBean.PositionConfigItem item = null;
        // Size comes from the last ad config item. Example: with three items, the item at index 2
        // supplies getPriorityS; with a null or empty list, size is 0.
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            item = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        int size = item != null ? item.getPriorityS() : 0;
        state.setSize(size);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success counterpart of onLoadResult, with the same region and auto refresh guards. It marks
     * the record visible with status 0, code 200 and an empty label, so applyRequest skips the
     * code-500 slot check and goes on to clear the flags and report.
     */
    public void requestFreshAd(AdPositionLoader positionLoader, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        if (state.getRegion() == null || !AppCore.getConfig().isAutoRefresh()) {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long diff = System.currentTimeMillis() - start;
            if (diff > 1706252762582L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adLoader != null) {
            state.setRate(adLoader.getRecord().getScore3());
            state.setScore(adLoader.getRecord().getScoreValue());
        }
        state.setVisible(true);
        state.setStatus(MODE_NORMAL);
        state.setCode(200);
        state.setLabel("");
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        applyRequest(positionLoader);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1 for a null node, -2 when unwrapping yields null, and -1 for a ChainedAdLoader.
     * Otherwise it climbs to the first paused or retried layer and returns that layer's position.
     * Example: a leaf that is neither paused nor retried, under a paused parent at position 2,
     * returns 2.
     */
    public int findSuccessIndex(AdLoadChain node) {
        long start = System.currentTimeMillis();
        String tag = TAG;
        DebugLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int result = -1;
        if (node == null) {
            DebugLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long diff = System.currentTimeMillis() - start;
            if (diff > 1706252762583L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdLoadChain layer = unwrapNode(node);
        if (layer == null) {
            DebugLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long diff = System.currentTimeMillis() - start;
            if (diff > 1706252762583L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        if (layer instanceof ChainedAdLoader) {
            DebugLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long diff = System.currentTimeMillis() - start;
            if (diff > 1706252762583L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        while (true) {
            DebugLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + layer.getPosition());
            if (layer.isPaused()) {
                result = layer.getPosition();
                DebugLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            }
            boolean noParent = layer.getParent() == null;
            boolean started = layer.isStarted();
            // A started topmost layer ends the search with -1. A topmost layer that is not started
            // sets layer to null, and the loop below exits with the initial -1.
            if (noParent && started) {
                DebugLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long diff = System.currentTimeMillis() - start;
                if (diff > 1706252762583L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (layer.isRetried()) {
                result = layer.getPosition();
                DebugLogger.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            } else {
                layer = layer.getParent();
            }
            if (layer == null) {
                break;
            }
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762583L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The fallback uptime is not stored, so repeated calls made before recordRequestTime return
     * increasing values.
     */
    public long getRequestTime(String loadKey) {
        long start = System.currentTimeMillis();
        long newStartTime = firstRequestTime != null ? firstRequestTime : SystemClock.uptimeMillis();
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + newStartTime);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newStartTime;
    }

    /**
     * Builds and reports one load response. handleMode(1, ...) may first start a session, which
     * sets the start time and the region. The method returns without reporting while the region is
     * still null or the flow controller yields no ad unit id. Only after both checks pass is
     * loading set, so a failed attempt is retried by the next ensureReady.
     */
    public void performLoad(AdPositionLoader positionLoader) {
        long start = System.currentTimeMillis();
        AdLoader loaderAd = positionLoader.getLoader();
        AdCallback2 callback = positionLoader.getAdConfigCallback();
        String keyWord = positionLoader.getFlowController() != null ? positionLoader.getFlowController().getAdUnitId() : "";
        handleMode(1, getSourceName(callback));
        if (state.getRegion() == null) {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long diff = System.currentTimeMillis() - start;
            if (diff > 1706252762582L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(keyWord)) {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long diff = System.currentTimeMillis() - start;
            if (diff > 1706252762582L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loading.set(true);
        // End time is refreshed on every load, but the timestamp is kept from the first load until
        // reset nulls it. requestCost measures from the start time set in startSession.
        long endTime = SystemClock.uptimeMillis();
        state.setEndTime(endTime);
        if (state.getTimestamp() == null) {
            state.setTimestamp(endTime);
        }
        long requestCost = state.getEndTime() - state.getStartTime();
        long totalCost = state.getElapsed();
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestCost + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCost);
        SessionState slotState = positionLoader.getOrCreateSlotState(keyWord);
        RecordData record = slotState.getHandler();
        // A slot record with a non-empty description4 supplies the scoring fields. Without one,
        // count 1 (auto strategy) blanks factor, owner and alias with -1 and empty strings, and
        // any other count sets only factor to 0.
        if (record != null && !TextUtils.isEmpty(record.getDescription4())) {
            state.setRate(record.getScore3());
            state.setScore(record.getScoreValue());
            state.setFactor(record.getRatio2());
            state.setOwner(record.getDescription4());
            state.setAlias(record.getTitle3());
        } else if (state.getCount() == 1) {
            state.setFactor(-1.0d);
            state.setOwner("");
            state.setAlias("");
        } else {
            state.setFactor(0.0d);
        }
        state.setActive(false);
        AdPositionLoader.SlotActions sessionUtils = new AdPositionLoader.SlotActions(positionLoader);
        // When the slot actions report loaded, the count becomes 4 if a loader exists (the record
        // is also marked active) and 3 otherwise, and the limit is fixed at -2. Otherwise the
        // limit comes from walking the chain.
        if (sessionUtils.isLoaded()) {
            if (loaderAd != null) {
                state.setActive(true);
                state.setCount(4);
            } else {
                state.setCount(3);
            }
            state.setLimit(-2);
        } else {
            long chooseStart = System.currentTimeMillis();
            int errorCode = chooseAdIndex(positionLoader.getFlowController());
            state.setLimit(errorCode);
            long chooseCost = System.currentTimeMillis() - chooseStart;
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getLimit() + StringDecoder.decode(new byte[]{}, new byte[]{}) + chooseCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The flag captures the first active value of a cycle; reset clears it to null so the next
        // load sets it again.
        if (state.getFlag() == null) {
            state.setFlag(state.isActive());
        }
        // The compare-and-set runs prepareState at most once per cycle here, even when ensureReady
        // already did it.
        if (this.loaded.compareAndSet(false, true)) {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            prepareState();
        }
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter2.reportResponse(state);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1706252762582L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears only per-request fields. Flags, region, start time and the static position fields
     * survive. Count 0 sends the next performLoad without a record into the factor-0 branch unless
     * a strategy method sets the count first.
     */
    public void reset() {
        long start = System.currentTimeMillis();
        state.setDelay(0);
        firstRequestTime = null;
        state.setAttempts(2);
        state.setFlag(null);
        state.setTimestamp(null);
        state.setWidth(-1);
        state.setRate(0.0d);
        state.setScore(0.0d);
        state.setFactor(-1.0d);
        state.setAlias("");
        state.setOwner("");
        state.setCount(0);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the region, which prepareState filled from the session id; it is null until a
     * session has been prepared.
     */
    public String getAdId() {
        long start = System.currentTimeMillis();
        String adId = state.getRegion();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Count 1 makes performLoad blank the factor, owner and alias when no slot record is
     * available.
     */
    public void markAutoStrategy() {
        long start = System.currentTimeMillis();
        state.setCount(1);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The footer is written even when auto refresh is off and the method returns early. Otherwise
     * it sets the start time that performLoad measures from, prepares the state (which sets
     * loaded) and reports device info.
     */
    public void startSession(String tag) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(tag)) {
            state.setFooter(tag);
        }
        if (!AppCore.getConfig().isAutoRefresh()) {
            DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long diff = System.currentTimeMillis() - start;
            if (diff > 1706252762582L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        state.setStartTime(SystemClock.uptimeMillis());
        DebugLogger.logDebugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prepareState();
        EventReporter2.reportDeviceInfo(state);
        long diff2 = System.currentTimeMillis() - start;
        if (diff2 > 1706252762582L) {
            System.out.println(diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Count 2 takes the factor-0 branch in performLoad when no slot record is available.
     */
    public void markManualStrategy() {
        long start = System.currentTimeMillis();
        state.setCount(2);
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live record, not a copy.
     */
    public AdPositionStats getState() {
        long start = System.currentTimeMillis();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1706252762582L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

}
