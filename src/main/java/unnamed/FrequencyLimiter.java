package unnamed;

/**
 * 频率限制器接口，用于控制广告请求的频次
 */
public interface FrequencyLimiter {

    final static String tagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取许可，表示请求开始
     * @param adType 广告类型标识
     * @param platform 平台标识
     * @param placementId 广告位ID
     */
    void acquire(String adType, String platform, String placementId);

    /**
     * 释放许可，表示请求结束
     * @param adType 广告类型标识
     * @param platform 平台标识
     * @param placementId 广告位ID
     * @param channelId 渠道ID
     * @param result 请求结果
     */
    void release(String adType, String platform, String placementId, int channelId, String result);

    /**
     * 尝试获取许可，返回错误码
     * @param adType 广告类型标识
     * @param platform 平台标识
     * @param placementId 广告位ID
     * @param adError 广告类型或者平台是否出错
     * @param isFuseInclude 是否校验熔断器
     * @return 错误码，0表示可以请求，非0表示被限制
     */
    int tryAcquire(String adType, String platform, String placementId, boolean adError, boolean isFuseInclude);
}
