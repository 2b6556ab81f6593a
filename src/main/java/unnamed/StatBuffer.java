/*
 * Turns each non-empty batch from the stats cache into upload JSON: batchCount is incremented
 * before the JSON is built, so the first batch is numbered 1; null or empty lists leave the count
 * unchanged, but a batch whose JSON comes back null still uses up its number.
 */
package unnamed;

import com.yao.guang.statistics.cache.repository.Stat;

import org.json.JSONObject;

import java.util.List;

/**
 * 把从缓存库取出的一批统计事件组成上传用的 JSON，交给回调（上传者）。
 */
public final class StatBuffer {

    private final JsonCallback callback;
    private long batchCount;

    public StatBuffer(JsonCallback callback) {
        this.callback = callback;
    }

    public void addAll(List<Stat> stats) {
        if (stats == null || stats.isEmpty()) {
            return;
        }
        JSONObject json = StatisticsUtils.buildStatsJson(stats, ++batchCount);
        if (json != null && callback != null) {
            callback.onJsonReceived(json);
        }
    }
}
