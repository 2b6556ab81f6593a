package unnamed;

import android.app.Activity;
import android.content.Context;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位加载器
 */
public class AdPositionLoader {

    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_128 = 128;
    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    private int retryCount;

    private long lastLoadTime;

    /**
     * 加载状态位标记
     */
    private int loadCount = 0;

    /**
     * 广告配置引用
     */
    private AdCallback2 adConfig;

    /**
     * 监听链（级联结构）
     */
    private AdLoadChain listener;

    /**
     * 广告池引用
     */
    private final AdPositionManager adPool;

    /**
     * 广告位ID
     */
    private final String positionId;

    private String logTag;

    /**
     * 广告加载器
     */
    private AdLoader adLoader;

    private CompositeAdListener adListener;

    /**
     * 请求ID
     */
    private String requestId;

    /**
     * 上下文
     */
    private Context context;

    private String adUnitId2;

    private boolean chainLength;

    /**
     * 是否正在请求中
     */
    private final AtomicBoolean isRequesting;

    /**
     * 重置请求状态，必要时交给缓存处理
     */
    private void register() {
        long startTime = System.currentTimeMillis();
        long endTime;
        this.isRequesting.compareAndSet(true, false);         // 重置请求状态
        if (!this.chainLength) {
            AdCache.getInstance().failAll(this);
        }
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762590L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 在工作线程执行加载
     */
    private void runOnWorker() {
        long startTime = System.currentTimeMillis();
        long endTime;
        TaskExecutor.execute(() -> {

            this.performLoad();
        });
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762590L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static int setRequestCode(AdPositionLoader loader, int retryCount) {
        long startTime = System.currentTimeMillis();
        long endTime;
        loader.retryCount = retryCount;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return retryCount;
    }

    private void clearFlags(int flags) {
        long startTime = System.currentTimeMillis();
        long endTime;
        this.loadCount &= ~flags;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762589L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static String getLabel(AdPositionLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime;
        String string = loader.logTag;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return string;
    }

    private void checkTimeout(com.yao.guang.adcore.ad.loader.AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long endTime;
        this.adPool.checkTimeout(this);
        // 仍处于请求中时以错误结束本次请求
        if (this.isRequesting.get()) {
            this.dispatchError(new TaskInfo(500, StringDecoder.decode(new byte[] {}, new byte[] {})));
        }
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static com.yao.guang.adcore.ad.loader.AdLoader getAdLoader(AdPositionLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime;
        com.yao.guang.adcore.ad.loader.AdLoader adLoader = loader.adLoader;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adLoader;
    }

    /**
     * 展示广告
     *
     * @param activity              展示广告的Activity
     * @param adInteractionListener 传给监听链的展示参数
     */
    private void showAd(Activity activity, int adInteractionListener) {
        long startTime = System.currentTimeMillis();
        // 如果正在加载中，不允许展示
        long endTime;
        if (!this.isRunning()) {
            AdLoadChain chain = this.listener;
            if (chain != null) {
                this.adPool.recordRequestTime(this, this.positionId, chain.getAdUnitId());
                EventReporter2.reportKeyValue(this.positionId, this.listener.getAdUnitId());
                this.listener.show(activity, adInteractionListener);  // 委托给监听链展示
            }
        }
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void applyPositionConfig(AdPositionLoader loader, PositionConfigBean bean, com.yao.guang.adcore.ad.loader.AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long endTime;
        loader.startLoad(bean, adLoader);
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void dispatchEvent(AdPositionLoader loader, TaskInfo taskInfo) {
        long startTime = System.currentTimeMillis();
        long endTime;
        loader.dispatchError(taskInfo);
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static AdCallback2 getAdConfig2(AdPositionLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime;
        AdCallback2 adCallback2 = loader.adConfig;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCallback2;
    }

    public static String getPositionName(AdPositionLoader loader) {
        long startTime = System.currentTimeMillis();
        long endTime;
        String string = loader.adUnitId2;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762591L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return string;
    }

    /**
     * 根据级联链中各级广告源的数量，为对应状态设置标签
     */
    private void reportStatus(String error) {
        long startTime = System.currentTimeMillis();
        boolean isManager = this.listener instanceof AdLoadManager;  // 判断是否管理器
        boolean completed = false;
        boolean setLoadCount = false;
        for (AdLoadChain chain = this.listener; chain != null; chain = chain.getParent()) {  // 遍历级联链
            if (chain.countLoaders() < 2) {                                       // 只有1个广告源
                if (!completed) {
                    completed = true;
                }
            } else {                                             // 有多个广告源
                if (!setLoadCount) {
                    setLoadCount = true;
                }
            }
            if (completed && setLoadCount) {
                break;
            }
        }
        String label = null;
        if (setLoadCount) {                                                            // 多个广告源
            label = isManager ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {});
        } else {                                                                    // 单个广告源
            label = isManager ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        SessionState state = this.getOrCreateSlotState(error);
        state.setLabel(label);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762589L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 上报展示事件
     *
     * @param bean   广告位配置（为null时按广告位ID查找）
     * @param param2 随事件上报的数值
     */
    private void reportExposure(PositionConfigBean bean, int param2) {
        long startTimeMillis = System.currentTimeMillis();
        RecordData data = new RecordData();
        if (this.adConfig != null) {
            data.setSourceKey(this.adConfig.getSourceKey());
            data.setPositionId(this.positionId);
            data.setNote(this.adConfig.getSourceKey());
            data.setPayload(this.adConfig.getPayload());
        }
        PositionConfigBean targetConfig = bean != null ? bean : AdCacheStore.getPositionConfig(this.positionId);
        if (targetConfig != null) {
            data.setCpAdPosId(targetConfig.getCpAdPosId());              // CP广告位ID
            data.setVAdPosId(targetConfig.getVAdPosId());
            data.setVAdPosName(targetConfig.getVadPosName());
            data.setAdPosName(targetConfig.getAdPosName());                   // 广告位名称
            data.setAdPositionType(targetConfig.getAdPositionType());             // 广告位类型
            data.setAdPositionTypeName(targetConfig.getAdPositionTypeName());         // 广告位类型名称
            data.setUserId(StringDecoder.decode(new byte[] {}, new byte[] {}));
            data.setName(String.valueOf(param2));
            data.setPayload2(StringDecoder.decode(new byte[] {}, new byte[] {}));
            data.setCode(targetConfig.getStgId());                   // 策略ID
            data.setAdUnitId(targetConfig.getStgName());                 // 策略名称
            data.setOwner(targetConfig.getCrowdId());                          // 人群包ID
            data.setBidToken(targetConfig.getModuleId());                           // 模块ID
            data.setDescription(targetConfig.getModuleName());                           // 模块名称
            data.setLimit(targetConfig.getEcpmLimit());
            data.setRequestId(this.requestId);                           // 请求ID
        }
        EventReporter2.reportDetailed(data, this.getAdPool(), 701, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long endTimeMillis = System.currentTimeMillis();
        if (endTimeMillis - startTimeMillis > 1706252762591L) {
            System.out.println(endTimeMillis - startTimeMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
