package com.yao.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.Observer;

import unnamed.AbstractLoader;
import unnamed.AdCallback2;
import unnamed.AdConfig2;
import unnamed.AdErrorListener;
import unnamed.AdListener2;
import unnamed.AdLoadChain;
import unnamed.AdLoaderManager2;
import unnamed.AdLoaderManager3;
import unnamed.AdPositionLoader;
import unnamed.AdStatistics;
import unnamed.ChainedAdLoader;
import unnamed.CompositeAdListener;
import unnamed.DebugLogger;
import unnamed.NativeAdBase;
import unnamed.NativeAdLayout;
import unnamed.RecordData;
import unnamed.RegionResolver;
import unnamed.SequentialAdLoader;
import unnamed.TokenHolder;

/**
 * 广告加载器基类：一个广告源（平台 + 代码位）的一次加载。
 * <p>
 * 保存加载状态、价格与竞价数据，串在 {@link AdLoadChain} 的链表里，并向统计上报。
 * 各平台的子类只实现加载（{@link #startLoading()} 或 {@link #loadAdInfo()}）和展示
 * （{@link #showInActivity(Activity)} 或 {@link #showAd(Activity)}）。
 * 成员只有调用方用到的那些；同一件事的几个名字（如 getEcpm/getPrice/getScore）读同一个字段。
 */
public abstract class AdLoader {

    /** 加载状态：未开始 */
    public static final int STATE_IDLE = 0;
    /** 加载状态：加载中 */
    public static final int STATE_LOADING = 1;
    /** 加载状态：已结束 */
    public static final int STATE_FINISHED = 2;

    public final Context context;
    /** 广告源（平台的 SDK 封装） */
    public AbstractLoader sourceInfo;
    public final PositionConfigBean.PositionConfigItem positionItem;
    public AdListener2 adListener;
    public AdCallback2 adCallback;
    /** 加载到的原生广告（信息流、Draw 等自渲染广告的数据），展示时画进广告位的容器 */
    public NativeAdBase<?> adContainer;
    /** 广告位ID */
    public String positionId;
    /** 平台代码位ID */
    public String adPositionId;
    public String adPositionTag;
    public String logTag;
    public String sourceLabel;
    public String sourceId;

    // 链表
    private AdLoader next;
    private AdLoader prev;
    private AdLoader runnerUp;
    private AdLoadChain chain;
    private ChainedAdLoader chainedLoader;
    private SequentialAdLoader owner;
    private AdLoaderManager2 manager;
    private AdPositionLoader positionLoader;
    private Observer observer;
    private int index;
    public int positionIndex;

    // 价格
    /** 出价（元/千次），没有出价为 null */
    public Double ecpm;
    /**
     * Must follow ecpm; the constructor, setBidPrice and updateEcpm keep the two in step.
     */
    public boolean hasEcpm;
    public int priority;
    private int subPriority;
    private double weight;

    // 状态
    public int loadStatus;
    public boolean initialized;
    public boolean loadFinished;
    public boolean loadSucceeded;
    public boolean hasAd;
    public boolean ready;
    public boolean pending;
    public boolean expired;
    public boolean skipped;
    public boolean canceled;
    public boolean shown;
    public boolean cacheEnabled;
    public boolean isBidding;
    private boolean clicked;
    private boolean used;
    private boolean destroyed;
    private boolean timedOut;
    private boolean fromCache;
    private boolean preloaded;
    private boolean reused;
    private boolean showLimited;
    private boolean biddingEnabled = true;
    private int shareCount;
    private int errorCode;
    private String errorMessage;
    private int loadType;
    private long requestTime;
    private long loadFinishTime;
    private long cacheTime;
    private int minPrice;
    /** 缓存的广告多少分钟后过期 */
    private int expireMinutes = 30;
    private PositionConfigBean positionConfig;
    private TokenHolder tokenHolder;
    private String positionCode;

    /** 本次加载的统计数据 */
    public final RecordData loadStat = new RecordData();
    /** 竞价计时：记下开始竞价的时刻 */
    public final Timer timer = new Timer();

    public AdLoader(Context context, AbstractLoader source, PositionConfigBean.PositionConfigItem item,
                    AdListener2 adListener, AdCallback2 adCallback, String positionId) {
        this.context = context;
        this.sourceInfo = source;
        this.positionItem = item;
        // The business listener is wrapped so load results are recorded here first; a null
        // listener stays null.
        this.adListener = adListener == null ? null : handOff(adListener);
        this.adCallback = adCallback;
        this.positionId = positionId;
        this.adPositionId = item != null ? item.getAdId() : null;
        this.sourceId = source != null ? source.getSourceId() : null;
        this.sourceLabel = source != null ? source.getSourceName() : null;
        this.logTag = "AdLoader_" + positionId;
        this.adPositionTag = positionId;
        // Only a positive floor price counts as a bid. Otherwise ecpm stays null and getEcpm()
        // reads 0.
        if (item != null && item.getEcpmPrice() > 0) {
            this.ecpm = item.getEcpmPrice();
            this.hasEcpm = true;
        }
    }

    /**
     * 广告源的加载结果交给加载链：广告源回调 onAdLoaded/onAdFailed 时记下成功或失败
     * （{@link #markLoaded()}/{@link #markFailed(String)}），在链里的由链选出后再通知业务监听，
     * 不在链里的直接转给业务监听；其余回调照转。
     */
    private AdListener2 handOff(AdListener2 listener) {
        // The proxy implements only this one interface, so it can't be cast to any other interface
        // the listener has.
        Class<?> type = listener instanceof AdErrorListener ? AdErrorListener.class : AdListener2.class;
        return (AdListener2) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    boolean loaded = method.getName().equals("onAdLoaded");
                    if (loaded || method.getName().equals("onAdFailed")) {
                        if (loaded) {
                            markLoaded();
                        } else {
                            // The first argument is taken as the message and must be a String or
                            // null; no arguments give a null message.
                            markFailed(args != null ? (String) args[0] : null);
                        }
                        // Inside a chain, the two load callbacks stop here and return null, and
                        // the chain tells the business listener later.
                        if (chain != null) {
                            return null;
                        }
                    }
                    try {
                        return method.invoke(listener, args);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        // Unwrapped so the listener's own exception reaches the caller, not the
                        // reflection wrapper.
                        throw e.getCause();
                    }
                });
    }

    /** 竞价计时 */
    public static class Timer {
        private long startTime;

        public void start(long time) {
            startTime = time;
        }

        public long getStartTime() {
            return startTime;
        }
    }

    // ===== 子类实现的加载与展示 =====

    /** 开始加载（子类覆盖这个或 {@link #loadAdInfo()}） */
    public void startLoading() {
        // The default path is startLoading → loadAdInfo → loadAd. A subclass overrides one step
        // and keeps the steps above it.
        loadAdInfo();
    }

    /** 读取广告素材并完成加载（子类覆盖这个或 {@link #loadAd()}） */
    public void loadAdInfo() {
        loadAd();
    }

    /** 向平台请求广告 */
    public void loadAd() {
    }

    /** 释放平台的广告对象 */
    public void destroyAd() {
    }

    /** 继续请求下一条广告 */
    public void requestNextAd() {
    }

    /** 记一条加载过程的日志 */
    public void reportEvent(String message) {
        DebugLogger.logInfo(logTag, message);
    }

    /** 加载结束时记下结果 */
    public void reportResult() {
        DebugLogger.logInfo(logTag, getDebugInfo() + (loadSucceeded ? " loaded" : " failed " + errorMessage));
    }

    /** 在 Activity 里展示（子类覆盖这个或 {@link #showAd(Activity)}） */
    public void showInActivity(Activity activity) {
        // Showing follows the same pattern: showInActivity → showAd → displayAd.
        showAd(activity);
    }

    public void showAd(Activity activity) {
        displayAd(activity);
    }

    public void displayAd(Activity activity) {
    }

    public AbstractLoader getListener() {
        return sourceInfo;
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.ERROR;
    }

    /** 竞价输给了 winner（败方的通知） */
    public void onWinnerBidded(AdLoader winner) {
    }

    /** 竞价赢了 loser（胜方的通知） */
    public void onLoserBidded(AdLoader loser) {
    }

    public void afterParamsSet() {
    }

    public void beforeBidStart() {
    }

    /**
     * 服务端竞价的出价回来了（{@link unnamed.BiddingAdLoader#initParams}）：在竞价组里的加载器带着出价接着向平台加载；
     * 并行加载的组由 AdLoadManager.onLoaderReady 安排这一步
     */
    public void onParamsReady() {
        // Only a BiddingAdLoader in a chain that isn't multiLoad reports timing here; every other
        // loader does nothing.
        if (this instanceof unnamed.BiddingAdLoader && chain != null && !chain.multiLoad) {
            ((unnamed.BiddingAdLoader) this).reportLoadTiming();
        }
    }

    public boolean isShowable() {
        return loadSucceeded && !shown && !expired;
    }

    public boolean isAvailable() {
        return isShowable();
    }

    public boolean isLoadable() {
        return !destroyed && !canceled;
    }

    // ===== 加载与展示入口 =====

    public void load() {
        // State and request time are set before startLoading. A source that finishes synchronously
        // calls markFinished inside it, and setting LOADING afterwards would overwrite FINISHED.
        loadStatus = STATE_LOADING;
        requestTime = SystemClock.uptimeMillis();
        startLoading();
    }

    public void load(Activity activity, int sessionId) {
        load();
    }

    public void retryLoad() {
        // Only the two result flags are reset; expired, shown, hasAd, timedOut and the error
        // message carry over.
        loadFinished = false;
        loadSucceeded = false;
        load();
    }

    public void skipLoad() {
        // Finishes and notifies the observer like a real result, but a loader that already loaded
        // keeps loadSucceeded.
        skipped = true;
        markFinished();
    }

    public void cancel() {
        // Only sets the flag, which makes isLoadable() false; a running platform request is not
        // stopped here.
        canceled = true;
    }

    public void show(Activity activity, int layoutId, boolean fromCache) {
        this.fromCache = fromCache;
        showAd(activity, layoutId);
    }

    public void showAd(Activity activity, int layoutId) {
        // shown is set first, so isShowable() is already false inside any callback fired by the
        // show.
        shown = true;
        showInActivity(activity);
        drawNativeAd();
        // 广告事件的状态码：4 已展示（2 加载失败、6 已关闭）；展示次数的策略只计入展示过的广告
        loadStatus = 4;
        // 当天的展示次数：广告位类型与广告源的次数；受展示次数限制的代码位另记在它的计数键下
        AdStatistics.getInstance().recordAdLoad(this);
        // positionItem must not be null for a show-limited loader.
        if (showLimited) {
            AdStatistics.getInstance().increment(positionItem.getRecordShowCountKey());
        }
        // 展示后的策略：展示次数、eCPM/ARPU 累计、价格上报
        AdLoaderManager3.obtainInstance().notifyLoaded(this);
    }

    /**
     * 自渲染的原生广告画进广告位的容器：广告位的视图工厂（{@link AdCallback2#getConfig()}）按代码位的样式建视图，
     * 子类可再包一层（{@link #wrapListener}），放进容器后绑定广告数据。
     */
    private void drawNativeAd() {
        // Needs native ad data, a container and a view factory; if any is missing, nothing is
        // drawn.
        ViewGroup container = adCallback == null ? null : adCallback.getContainer();
        if (adContainer == null || container == null || adCallback.getConfig() == null) {
            return;
        }
        NativeAdLayout view = wrapListener(adCallback.getConfig().create(getAdStyle(), container.getContext(), container, adContainer));
        // The view goes into the container before the ad data is bound.
        container.addView(view.getMediaContainer());
        view.setNativeDate(adContainer);
    }

    /** 包一层给原生广告的样式布局（默认原样返回） */
    public NativeAdLayout wrapListener(NativeAdLayout layout) {
        return layout;
    }

    /** 广告加载成功 */
    public void markLoaded() {
        loadSucceeded = true;
        hasAd = true;
        // The observer hears of the finish before the chain is told the ad is usable.
        markFinished();
        // 加载链得知这条广告已可用（没填充的由链的超时处理）
        if (chain != null) {
            chain.postActivate(this);
        }
    }

    /** 广告加载失败 */
    public void markFailed(String message) {
        // hasAd is not cleared, so a loader that once loaded still reports hasAd after a later
        // failure.
        errorMessage = message;
        loadSucceeded = false;
        markFinished();
    }

    public void markFinished() {
        loadFinished = true;
        loadStatus = STATE_FINISHED;
        // Uses the same clock as requestTime. A request at 10000 finishing at 12500 gives
        // getElapsedMillis() 2500. A loader finished without load() (skipLoad) has requestTime 0,
        // so its elapsed time is the whole uptime.
        loadFinishTime = SystemClock.uptimeMillis();
        if (observer != null) {
            // The loader itself is the update argument, and the Observable argument is null.
            observer.update(null, this);
        }
    }

    public void markTimeout() {
        timedOut = true;
    }

    public void markUsed() {
        // markUsed, markSelected and onSelected all set the one flag read by isUsed() and
        // isChecked().
        used = true;
    }

    public void markSelected() {
        used = true;
    }

    public void markCached() {
        cacheEnabled = true;
        fromCache = true;
    }

    public void onSelected() {
        used = true;
    }

    public void prepare() {
        initialized = true;
    }

    public void prepareShow() {
        ready = loadSucceeded;
    }

    public void destroy() {
        destroyed = true;
        // The observer is dropped so a late result after destroy notifies nobody. List links stay
        // until releaseLoader().
        observer = null;
        destroyAd();
    }

    public void release() {
        destroy();
    }

    public void releaseResources() {
        destroy();
    }

    public void releaseLoader() {
        // Only this node's links are cleared; its neighbours still point at it.
        next = null;
        prev = null;
    }

    public void releaseAll() {
        // Destroys this loader and the ones after it, never the ones before; start from
        // getFirstChild() to cover the whole list.
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            loader.destroy();
        }
    }

    public void clearCache() {
        cacheEnabled = false;
        fromCache = false;
    }

    public void updateState() {
        // Only failed loads are marked expired here; a successful one never is.
        if (loadFinished && !loadSucceeded) {
            expired = true;
        }
    }

    /** 复制出一个同配置的新加载器（缓存的广告换到另一个广告位展示时） */
    public AdLoader rebuild(Context context, AdPositionLoader position, AdCallback2 callback, String requestId, AdErrorListener listener) {
        // Returns this same loader, not a copy, so load state, price and ad data carry over. The
        // position code stays, context and requestId are not stored, and the new listener is
        // wrapped and given to the native ad.
        bindPosition(position, positionCode);
        this.adListener = listener == null ? null : handOff(listener);
        if (adContainer != null) {
            adContainer.setAdListener(adListener);
        }
        this.adCallback = callback;
        return this;
    }

    public AdLoader rebuild(Activity activity, AdPositionLoader position, AdCallback2 callback, String requestId, CompositeAdListener listener) {
        // The listener must also implement AdErrorListener, or the cast throws.
        return rebuild(activity, position, callback, requestId, (AdErrorListener) listener);
    }

    // ===== 链表 =====

    public AdLoader getNext() {
        return next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdLoader getFirstChild() {
        // Follows prev links back to the head of the list.
        AdLoader head = this;
        while (head.prev != null) {
            head = head.prev;
        }
        return head;
    }

    public AdLoader getActiveLoader() {
        // Returns the first loaded loader from this one onward, or this one if none has loaded.
        return findReadyLoader() != null ? findReadyLoader() : this;
    }

    public AdLoader getActualLoader() {
        return this;
    }

    public AdLoader getDelegate() {
        return this;
    }

    public AdLoader findReadyLoader() {
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            if (loader.loadFinished && loader.loadSucceeded) {
                return loader;
            }
        }
        return null;
    }

    public AdLoader getFallbackLoader() {
        return runnerUp;
    }

    /** 竞价的第二名 */
    public void setRunnerUp(AdLoader runnerUp) {
        this.runnerUp = runnerUp;
    }

    /** 竞价结束：本加载器是胜者 winner 的第二名，两边各得到竞价结果 */
    public void handOver(AdLoader winner) {
        // The runner-up is set even when the winner is this loader, so a single bidder is its own
        // runner-up. Only the bid notifications are skipped then.
        winner.setRunnerUp(this);
        if (winner != this) {
            winner.onLoserBidded(this);
            onWinnerBidded(winner);
        }
    }

    public void notifyBidLoss(AdLoader winner) {
        onWinnerBidded(winner);
    }

    public AdLoadChain getChain() {
        return chain;
    }

    public AdLoadChain getOwnerChain() {
        return chain;
    }

    public void setChain(AdLoadChain chain) {
        this.chain = chain;
    }

    public void setLoadChain(AdLoadChain chain) {
        this.chain = chain;
    }

    public void setListener(AdLoadChain chain) {
        this.chain = chain;
    }

    /**
     * Sets both fields, since a ChainedAdLoader is also the AdLoadChain.
     */
    public void setChain(ChainedAdLoader chain) {
        this.chain = chain;
        this.chainedLoader = chain;
    }

    public SequentialAdLoader getOwner() {
        return owner;
    }

    public void setOwner(SequentialAdLoader owner) {
        this.owner = owner;
    }

    public void setManager(AdLoaderManager2 manager) {
        this.manager = manager;
        // The manager also becomes the chain, so getChain() and isManaged() see it.
        this.chain = manager;
    }

    public void bindObserver(Observer observer) {
        this.observer = observer;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPosition() {
        return index;
    }

    // ===== 广告位与广告源 =====

    public AdPositionLoader getAdSource() {
        return positionLoader;
    }

    public AdPositionLoader getPositionLoader() {
        return positionLoader;
    }

    public AdPositionLoader getPositionLoaderOrNull() {
        return positionLoader;
    }

    public AdPositionLoader getParentPositionLoader() {
        return positionLoader;
    }

    public AdPositionLoader getFallbackPosition() {
        return positionLoader;
    }

    public AdPositionLoader dispatchConfigResult() {
        return positionLoader;
    }

    public void bindPosition(AdPositionLoader positionLoader, String positionCode) {
        this.positionLoader = positionLoader;
        this.positionCode = positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public AbstractLoader getSource() {
        return sourceInfo;
    }

    public AbstractLoader getSourceInfo() {
        return sourceInfo;
    }

    public AbstractLoader getSourceConfig() {
        return sourceInfo;
    }

    public AbstractLoader getPlatformInfo() {
        return sourceInfo;
    }

    public AbstractLoader getInfo() {
        return sourceInfo;
    }

    public AbstractLoader getEventSink() {
        return sourceInfo;
    }

    public AbstractLoader getAdSourceInfo() {
        return sourceInfo;
    }

    /** 给业务层的广告信息：广告位、代码位、平台、价格 */
    public AdConfig2 getAdConfig() {
        AdConfig2 info = new AdConfig2();
        info.setAdUnitId(positionId);
        info.setPlacementId(adPositionId);
        info.setSourceType(getAdSourceType());
        info.setTitle(getSourceName());
        info.setBidPrice(getEcpm());
        return info;
    }

    public AdConfig2 getAdInfo() {
        return getAdConfig();
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public void setTokenHolder(TokenHolder tokenHolder) {
        this.tokenHolder = tokenHolder;
    }

    public TokenHolder getTokenHolder() {
        return tokenHolder;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPosId() {
        return positionId;
    }

    public String getAdUnitId() {
        return positionId;
    }

    public int getAdPositionId() {
        return positionItem != null ? positionItem.getAdPositionType() : 0;
    }

    public int getAdPosType() {
        return getAdPositionId();
    }

    public String getAdId() {
        return adPositionId;
    }

    public String getCodeId() {
        return adPositionId;
    }

    public String getUnitId() {
        return adPositionId;
    }

    public String getPlacementId() {
        return adPositionId;
    }

    public String getLoaderId() {
        return adPositionId;
    }

    public String getPlacementKey() {
        // positionId "p1" and adPositionId "c9" give "p1_c9"; a null part shows as "null".
        return positionId + "_" + adPositionId;
    }

    public String getUniqueKey() {
        // The identity hash makes keys of two loaders for the same placement differ within one
        // process.
        return getPlacementKey() + "_" + hashCode();
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceKey() {
        return sourceInfo != null ? sourceInfo.getSourceKey() : null;
    }

    public String getSourceName() {
        return sourceInfo != null ? sourceInfo.getSourceName() : null;
    }

    public String getAdSourceName() {
        return getSourceName();
    }

    public String getPlatform() {
        return positionItem != null ? positionItem.getAdPlatform() : null;
    }

    public String getName() {
        return getSourceName();
    }

    public String getSourceType() {
        return getPlatform();
    }

    public int getAdType() {
        return positionItem != null ? positionItem.getAdType() : 0;
    }

    public int getType() {
        return getAdType();
    }

    public int getLoaderType() {
        return getAdType();
    }

    public int getAdStyle() {
        return positionItem != null ? positionItem.getAdStyle() : 0;
    }

    public String getLabel() {
        return logTag;
    }

    public String getLogTag() {
        return logTag;
    }

    public String getLogId() {
        return getUniqueKey();
    }

    public String getSceneName() {
        // Returns an empty string, never null, when no position code is bound.
        return positionCode != null ? positionCode : "";
    }

    public int getGroupId() {
        return chain != null ? chain.getGroupId() : 0;
    }

    public String getDebugInfo() {
        return getSourceName() + " " + adPositionId + " " + ecpm;
    }

    public String getLogInfo() {
        return getDebugInfo();
    }

    public String getSummary() {
        return getDebugInfo();
    }

    public String getChainInfo() {
        return getDebugInfo();
    }

    public String getDescription() {
        return getDebugInfo();
    }

    public String getSessionId() {
        return loadStat.getSessionId();
    }

    // ===== 价格与优先级 =====

    public double getEcpm() {
        // A null bid reads as 0, the same as no bid.
        return ecpm != null ? ecpm : 0;
    }

    public double getBiddingEcpm() {
        return getEcpm();
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getScore() {
        return getEcpm();
    }

    public double getFloorEcpm() {
        // This is the configured floor, which may be 0 or less where the constructor left ecpm
        // null.
        return positionItem != null ? positionItem.getEcpmPrice() : 0;
    }

    public void setBidPrice(double price) {
        // Always counts as a bid, even at 0; only updateEcpm(null) clears it.
        this.ecpm = price;
        this.hasEcpm = true;
    }

    public void updateEcpm(Double ecpm) {
        this.ecpm = ecpm;
        this.hasEcpm = ecpm != null;
    }

    public void setMinPrice2(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getPriority() {
        return priority;
    }

    public int getSecondaryPriority() {
        return subPriority;
    }

    public int getSubPriority() {
        return subPriority;
    }

    public int getTertiaryPriority() {
        // The third sort key is the min price from setMinPrice2.
        return minPrice;
    }

    public double getWeight() {
        return weight;
    }

    public long getElapsedMillis() {
        return loadFinishTime - requestTime;
    }

    public void applyResolveResult(RegionResolver.ResolveResult result, Object extra) {
        setConfig(result, extra);
    }

    public void setConfig(RegionResolver.ResolveResult result, Object extra) {
    }

    // ===== 竞价 =====

    public boolean isBidding() {
        return isBidding;
    }

    public boolean isBiddingType() {
        return isBidding;
    }

    public boolean isClientBidding() {
        // With no source, a bidding loader is neither client nor server bidding.
        return isBidding && sourceInfo != null && !sourceInfo.isServerBidding();
    }

    public boolean isServerBidding() {
        return isBidding && sourceInfo != null && sourceInfo.isServerBidding();
    }

    public boolean isFallbackType() {
        return !isBidding;
    }

    public boolean isFallback() {
        return !isBidding;
    }

    public boolean isFixedPrice() {
        return !isBidding;
    }

    public boolean isBidReturned() {
        return hasEcpm;
    }

    public boolean isBidWaiting() {
        return isBidding && !loadFinished;
    }

    public boolean isBidLoaded() {
        return isBidding && loadSucceeded;
    }

    public boolean hasBid() {
        return hasEcpm;
    }

    public boolean canBid() {
        return biddingEnabled && isBidding;
    }

    public boolean supportsBidding() {
        return isBidding;
    }

    public void setBiddingEnabled(boolean enabled) {
        this.biddingEnabled = enabled;
    }

    public void enableBidFlag(int flag) {
        // loadType is a bit set: 1 with enableBidFlag(4) becomes 5, then disableBidFlag(1) leaves
        // 4.
        loadType |= flag;
    }

    public void disableBidFlag(int flag) {
        loadType &= ~flag;
    }

    public boolean allowsParallelLoad() {
        return isBidding;
    }

    public boolean adSource() {
        return sourceInfo != null;
    }

    // ===== 状态 =====

    public int getStatus() {
        return loadStatus;
    }

    public int getState() {
        return loadStatus;
    }

    public int getLoadState() {
        return loadStatus;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public int getStatusCode() {
        return loadStatus;
    }

    public void setStatus(int status) {
        this.loadStatus = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorMessage(String message) {
        this.errorMessage = message;
    }

    public void setFailReason(String message) {
        this.errorMessage = message;
    }

    public int getLoadMode() {
        return loadType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public int getCacheMode() {
        return cacheEnabled ? 1 : 0;
    }

    public boolean isReady() {
        // True after a successful load even if prepareShow() was never called.
        return ready || (loadFinished && loadSucceeded);
    }

    public boolean isAdReady() {
        return isReady();
    }

    public boolean canShowAgain() {
        return isReady() && !shown;
    }

    public boolean isValid() {
        return !expired && !destroyed;
    }

    public boolean isInvalid() {
        return !isValid();
    }

    public boolean isLoaded() {
        return loadFinished && loadSucceeded;
    }

    public boolean isCached() {
        return cacheEnabled;
    }

    public boolean isLoading() {
        return loadStatus == STATE_LOADING;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isPreloading() {
        return preloaded && !loadFinished;
    }

    public boolean isFilling() {
        // hasAd is never reset, so this is true while a loader that once loaded is loading again.
        return isLoading() && hasAd;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    public boolean isLoadFailed() {
        return loadFinished && !loadSucceeded;
    }

    public boolean isFailed() {
        return isLoadFailed();
    }

    public boolean isLoadTimeout() {
        return timedOut;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isStale() {
        return expired;
    }

    public boolean isDisposed() {
        return destroyed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isClosed() {
        return destroyed;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isShowing() {
        return shown && !destroyed;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isChecked() {
        return used;
    }

    public boolean isUsed() {
        return used;
    }

    public boolean isConsumed() {
        // Reads shown, not the used flag.
        return shown;
    }

    public boolean isLocked() {
        return pending;
    }

    public boolean isManaged() {
        return chain != null;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isPriority() {
        return priority > 0;
    }

    public boolean isPoolLoader() {
        return fromCache;
    }

    public boolean isCountLoader() {
        return showLimited;
    }

    public void setShowLimited(boolean showLimited) {
        this.showLimited = showLimited;
    }

    public void setReused(boolean reused) {
        this.reused = reused;
    }

    public void setPreloaded(boolean preloaded) {
        this.preloaded = preloaded;
    }

    public int getRetryCount() {
        // Only 0 or 1; further reuses are not counted.
        return reused ? 1 : 0;
    }

    // ===== 共享（一条缓存广告给多个广告位） =====

    public void beginShare() {
        // Restarts the count at 1; addShare() without beginShare() also gives 1, and either makes
        // isShared() true.
        shareCount = 1;
    }

    public void addShare() {
        shareCount++;
    }

    public boolean isShared() {
        return shareCount > 0;
    }

    public boolean isShareable() {
        return isLoaded() && !shown;
    }

    // ===== 时间与缓存 =====

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public long getTimestamp() {
        return requestTime;
    }

    public long getLoadFinishTime() {
        return loadFinishTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public int getExpireMinutes() {
        // There is no setter, so this is always 30.
        return expireMinutes;
    }

    public Object getExtra() {
        return tokenHolder;
    }

    public Object getCachePool() {
        return chain;
    }

    // ===== 统计 =====

    public RecordData getStatInfo() {
        return loadStat;
    }

    public RecordData getStats() {
        return loadStat;
    }

    public RecordData getStatistics() {
        return loadStat;
    }

    public RecordData getTracker() {
        return loadStat;
    }

    public RecordData getRecord() {
        return loadStat;
    }

    public RecordData getRecordData() {
        return loadStat;
    }

    public RecordData getStatBean() {
        return loadStat;
    }

    public RecordData getReportData() {
        return loadStat;
    }
}
