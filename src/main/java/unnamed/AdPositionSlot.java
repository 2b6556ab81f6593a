/*
 * Gives one ad position an abstract slot that keeps its config and decides readiness in a
 * priority-1, two-path flow. The constructor sets positionId, flags it on adSource and hands an
 * EcpmAdSelector to the parent as requestController. isReady() calls tryShowAd() first. That
 * either waits on StrategyLoader through a TimedTask or calls onAdLoaded() straight away, and
 * onAdLoaded() reports the load state, pushes a zero-price table and sets loaded. The loaded flag
 * stops the flow from running again once it has finished, and adResult is what onPrepare() later
 * hands to the listener.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告位请求控制器
 * <p>
 * 继承自 {@link AbstractAdChain}，负责具体广告位的配置管理、
 * 广告分发及生命周期管理。
 * </p>
 */
public abstract class AdPositionSlot extends AbstractAdChain {
    /** 广告是否已加载 */
    private boolean loaded;


    // 广告结果缓存值
    public RegionResolver.ResolveResult adResult;

    // 广告日志标识（前缀 + adType）
    public final String adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType;

    // 广告位配置信息
    public final PositionConfigBean positionConfig;

    /**
     * 构造方法：初始化广告位配置及控制器
     * @param appConfig   App基础配置
     * @param positionConfig 广告位配置
     */
    public AdPositionSlot(Profile2 appConfig, PositionConfigBean positionConfig) {
        // Java runs field initializers after super returns, so the adType read by the adKey
        // initializer is whatever the parent constructor set.
        super(appConfig, positionConfig);

        // 保存当前广告位ID
        positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        // This is stored before the selector is built, so createPlatformMap() can rely on it
        // later.
        this.positionConfig = positionConfig;

        // positionId must be assigned just above, or the flag would be set under an unset id.
        adSource.setPositionFlag(positionId, true);

        // 创建广告请求控制器并交给父类管理
        requestController = new EcpmAdSelector(this, positionConfig, appConfig,
                shouldSkipLoad());
    }

    /**
     * 创建包含所有广告平台的初始价格表
     * <p>
     * 通过for循环遍历所有广告配置项，每个广告平台默认初始价格 0.00。
     * </p>
     * @return 平台 -> 价格映射表
     */
    private Map<String, Double> createPlatformMap() {
        // A null config or a null adConfig list gives an empty map, so updatePrices() still gets a
        // non-null argument.
        Map<String, Double> platformMap = new HashMap<>();
        if (positionConfig == null || positionConfig.getAdConfig() == null) {
            return platformMap;
        }

        // for循环逐个加入所有广告平台，并设置默认价格0.00
        for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
            String platform = item.getAdPlatform();
            // HashMap.put overwrites, so two items with the same platform leave one entry worth
            // 0.0.
            platformMap.put(platform, 0.00d);
        }

        return platformMap;
    }

    /**
     * 分发广告加载状态结果
     * <p>
     * 如果已注册 listener，则回调 onLoadState 并通知加载成功与否。
     * </p>
     * @param state true-成功，false-失败
     */
    private void dispatchLoadState(boolean state) {
        if (listener != null) {
            // Without a listener, the load state is simply dropped.
            listener.onLoadState(adUnitId, state);
        }
    }

    /**
     * 广告加载完成后回调执行逻辑
     * <p>
     * 上报判定结果，更新价格表，并标记为 loaded=true。
     * </p>
     * @param success 回调结果（未使用）
     */
    private void onAdLoaded(Boolean success) {
        // 判定加载状态，并通知回调结果
        boolean realSuccess = RegionResolver.isResolvable(sourceWeight,
                groupName, getGroupId());
        // The Boolean passed to onAdLoaded is ignored; success is computed from sourceWeight,
        // groupName and the group id.
        dispatchLoadState(realSuccess);

        // 更新广告价格信息表
        Map<String, Double> priceMap = createPlatformMap();
        updatePrices(priceMap, this);

        // 标记广告已加载
        loaded = true;
    }

    /**
     * 执行广告控制器回调并释放资源
     */
    private void onCallbackResult(StateListener2 callback, Boolean success) {
        callback.onResult(success);
        // The callback runs first, which runs onAdLoaded and sets loaded, and only then is the
        // controller released.
        onReleased(); // 回调后释放广告控制器
    }

    /**
     * 获取广告控制器关联的日志标识
     */
    @Override
    public String getLogTag() {
        // adKey is fixed at construction, so the tag never changes for this slot.
        return adKey;
    }

    /**
     * 检测当前广告是否就绪
     * <p>
     * 若 tryShowAd() 进入了等待流程，则设置默认结果并返回 true；否则交由父类判断。
     * </p>
     * @return true：广告就绪
     */
    @Override
    public boolean isReady() {
        // 优先判断是否进入等待流程
        if (tryShowAd()) {
            // The wait path gives a zero-price result, so onPrepare() has a non-null adResult to
            // pass on.
            adResult = RegionResolver.ResolveResult.create(
                    groupName, 0.00, 0.00,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return true;
        }
        return super.isReady();
    }

    /**
     * 广告预加载流程准备结果回调
     * <p>
     * 当广告流程准备结束，通知 listener 执行预加载结果。
     * </p>
     */
    @Override
    public void onPrepare() {
        if (listener != null) {
            // Within this class adResult is set only by the wait path in isReady(), so otherwise
            // the listener may receive null.
            listener.onPrepareResult(adUnitId, adResult);
        }
    }

    /**
     * 检查广告结果映射表
     * <p>
     * 映射表为空，或其中所有结果都为 null 时返回 true。
     * </p>
     * @return true：无可用结果；false：至少有一个结果
     */
    @Override
    public boolean isPreloaded() {
        // The true return here means "no usable result", not "preloaded".
        if (priceMap == null || priceMap.size() == 0) {
            return true;
        }

        // 逐个检查所有广告结果，只要有一个非 null 即返回 false
        boolean notReady = true;
        for (RegionResolver.ResolveResult result : priceMap.values()) {
            if (result != null) {
                notReady = false;
                break;
            }
        }

        if (notReady) {
            // The warning is logged only when every entry in priceMap is null.
            DebugLogger.logWarning(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return notReady;
    }

    /**
     * 按加载级别处理广告加载
     * <p>
     * loadLevel 为 1 且尚未加载时：若无缓存且策略未加载，则等待策略加载完成（最多 60）
     * 后再回调并返回 true；否则立即回调。
     * </p>
     * @return true：已进入等待策略加载的流程；false：其他情况
     */
    public boolean tryShowAd() {
        // 阻止加载则不做任何操作
        if (isPaused()) {
            // When paused, nothing is loaded and isReady() falls through to the parent check.
            return false;
        }

        // loadLevel 为 1 且广告未加载时处理加载
        if (getPriority() == 1 && !loaded) {
            // Entered at most once per slot in practice, because loaded turns true at the end of
            // onAdLoaded().
            DebugLogger.logDebugChunked(positionId, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 创建广告回调器，广告加载后回调
            StateListener2<Boolean> handleResult = b -> onAdLoaded(b);

            // 读取缓存
            ReportTemplate cache = AdCacheStore.getAdSourceCache();

            // 如果无缓存且未加载策略，则等待策略加载完成后再处理回调
            if (cache == null && !StrategyLoader.getInstance().isLoaded()) {
                // The wrapping ensures the release in onCallbackResult follows the load handling
                // whenever the timed task delivers a result.
                StateListener2<Boolean> timeoutCallback = (StateListener2<Boolean>)
                        b -> onCallbackResult(handleResult, b);
                // The holder wraps timeoutCallback, and the TimedTask gets it together with 60 and
                // Boolean.FALSE.
                ResultHolder<Boolean> holder = new ResultHolder<>(timeoutCallback);
                TimedTask timedTask =
                        new TimedTask<>(holder, 60, Boolean.FALSE);

                // 超时处理逻辑
                timedTask.setTimeoutAction(() -> {
                    // On timeout, the task is unregistered from StrategyLoader.
                    StrategyLoader.getInstance().removeCallback(timedTask);
                });

                // 监听策略加载完成事件
                StrategyLoader.getInstance().whenReady(timedTask);
                // Returning true makes isReady() report ready now, while onAdLoaded() runs later.
                // Example: priority 1, no cache, strategy not loaded gives true; after the task
                // fires, loaded is true and the next call returns false.
                return true;
            }
            // 策略已加载或缓存存在，直接执行广告加载回调
            handleResult.onResult(cache != null);
        }
        // Also reached after an immediate callback, when priority is not 1, or once loaded is
        // true.
        return false;
    }

    /**
     * 释放广告资源
     */
    @Override
    public void release() {
        super.release();
    }

    /**
     * 广告控制器释放完成后的回调处理
     */
    @Override
    public void onReleased() {
        super.onReleased();
    }
}
