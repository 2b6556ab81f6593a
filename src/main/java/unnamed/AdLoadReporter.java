/*
 * Collects the loaders built for one position and logs them as a single summary line.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 记下一个广告位建出来的加载器，建完后输出一条汇总（调试日志）。
 */
public class AdLoadReporter {

    private final String tag;
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdLoadReporter(String tag) {
        this.tag = tag;
    }

    public AdLoadReporter(int adType) {
        // The numeric ad type becomes the tag; for example, 3 gives the tag "3".
        this(String.valueOf(adType));
    }

    public void record(AdLoader loader) {
        // Null loaders are skipped, so the summary never calls getDebugInfo on null.
        if (loader != null) {
            loaders.add(loader);
        }
    }

    public void reportLoad(AdLoader loader) {
        record(loader);
    }

    public void report(AdLoadManager group, String strategyId) {
        // Line format: tag, strategy id, a colon, each loader's debug info, then the group
        // priority when a group is given.
        StringBuilder sb = new StringBuilder().append(tag).append(' ').append(strategyId).append(':');
        for (AdLoader loader : loaders) {
            sb.append(' ').append(loader.getDebugInfo());
        }
        if (group != null) {
            sb.append(" group ").append(group.getPriority());
        }
        DebugLogger.logInfo(tag, sb.toString());
    }

    public List<AdLoader> getLoaders() {
        // Returns the live list, so changes made by callers affect later reports.
        return loaders;
    }
}
