/*
 * Limits requests by counting those still in flight plus those finished within the last
 * windowSeconds seconds. acquire adds an adType_platform key to the active set. release moves a
 * matching key out of that set and queues its finish time. tryAcquire drops finish times older
 * than the window before comparing the sum with maxCount. The limiter does nothing until configure
 * sets both limits above zero; while it is disabled, acquire and release change no state and
 * tryAcquire always allows.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 时间窗口限流器，使用滑动窗口算法跟踪最近N秒内的请求次数
 */
public class SlidingWindowLimiter implements FrequencyLimiter {
    // 时间窗口，单位秒，0表示不限制
    private int windowSeconds = 0;
    // 窗口内最大请求数，0表示不限制
    private int maxCount = 0;
    // 当前活跃请求的键
    private Set activeKeys = new HashSet<>();
    // 请求时间队列，存储已完成请求的时间戳
    private LinkedList<Long> timestamps = new LinkedList<>();
    // 标记限流器是否启用
    private boolean enabled = false;

    /**
     * 生成请求唯一标识
     */
    private String buildKey(String adType, String platform) {
        long startTime = System.currentTimeMillis();
        // Keys ignore placementId, so repeated acquires for the same adType and platform occupy a
        // single slot in the set.
        String key = adType + "_" + platform;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762453L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * 清理过期的时间戳
     */
    private void evictExpired() {
        long startTime = System.currentTimeMillis();
        // Finish times are appended from the monotonic elapsedRealtime clock, so the queue is in
        // ascending order and eviction can stop at the first entry still inside the window.
        Long oldest = timestamps.peekFirst();

        // An entry exactly windowSeconds old is dropped: with a 10-second window, a time of 5000
        // ms is evicted once the clock reads 15000 ms.
        while (oldest != null && SystemClock.elapsedRealtime() - oldest >= windowSeconds * 1000) {
            timestamps.poll();
            oldest = timestamps.peekFirst();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762453L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tracking only happens when placementId equals CSJ; any other value leaves the active set
     * untouched.
     */
    @Override
    public void acquire(String adType, String platform, String placementId) {
        long startTime = System.currentTimeMillis();
        // 如果未启用则直接返回
        if (!enabled) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252762453L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 广告位不匹配则忽略
        if (!"CSJ".equals(placementId)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252762453L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 添加到活跃请求集合
        activeKeys.add(buildKey(adType, platform));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762453L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A release whose key was never acquired, or was already released, removes nothing and records
     * no finish time, so unmatched releases cannot inflate the window.
     */
    @Override
    public void release(String adType, String platform, String placementId, int channelId, String result) {
        long startTime = System.currentTimeMillis();// 如果未启用则直接返回
        if (!enabled) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252762453L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 广告位不匹配则忽略
        if (!"CSJ".equals(placementId)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252762453L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 从活跃请求集合中移除
        if (activeKeys.remove(buildKey(adType, platform))) {
            // 记录完成时间
            timestamps.offer(SystemClock.elapsedRealtime());
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762453L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 to allow the request or 6 when the window is full. It allows outright when
     * disabled, when platform is not CSJ, or when adError is true. Only otherwise are expired
     * times evicted and the count taken.
     */
    @Override
    public int tryAcquire(String adType, String platform, String placementId, boolean adError, boolean skipFail) {
        long startTime = System.currentTimeMillis();// 如果未启用则允许请求
        if (!enabled) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252762453L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // 平台不匹配则允许请求
        if (!"CSJ".equals(platform)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252762453L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // 如果广告配置出错则允许请求
        if (adError) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252762453L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // 清理过期的时间戳
        evictExpired();
        
        // 计算窗口内的请求数
        int count = timestamps.size() + activeKeys.size();
        
        // 构建报告信息
        StringBuffer report = new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // A report event is sent under rate_limit on both the allowed and the blocked path,
        // carrying adType and the completed and active counts.
        report.append(adType);
        report.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        report.append(timestamps.size());
        report.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        report.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Active requests count toward the limit as soon as acquire runs, before they finish.
        report.append(activeKeys.size());
        report.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        
        // 检查是否超过限制
        if (count >= maxCount) {
            // The limit is reached at equality: with maxCount 3, two finish times in the window
            // plus one active request give 3 and block the request.
            report.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventReporter5.getInstance().report("rate_limit", report.toString());
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1706252762453L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        
        EventReporter5.getInstance().report("rate_limit", report.toString());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762453L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 设置时间窗口和最大请求数
     * @param windowSeconds 时间窗口，单位秒
     * @param maxCount 窗口内最大请求数
     */
    public void configure(int windowSeconds, int maxCount) {
        // Replacing the limits does not clear queued finish times or active keys; the new values
        // apply from the next tryAcquire.
        long startTime = System.currentTimeMillis();this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // A zero or negative value for either limit disables the limiter, so tryAcquire returns
        // before the maxCount comparison is ever reached.
        this.enabled = windowSeconds > 0 && maxCount > 0;

        // The new settings and the on or off state are reported under rate_limit each time
        // configure runs.
        EventReporter5.getInstance().report("rate_limit", new StringBuilder()
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(windowSeconds)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(maxCount)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .append(this.enabled
                        ? "开启"
                        : "关闭")
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .toString());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1706252762453L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
