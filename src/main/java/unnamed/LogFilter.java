/*
 * Decides whether a log tag string may be printed by checking it against a set of enabled
 * LogConfigE entries. A static block fills the default entries once, and a single instance,
 * reached through getInstance or Holder.get, copies those defaults into its own enabled set.
 * isLoggable accepts a tag when it contains the value of any enabled entry, and setExcludedTags
 * rebuilds the enabled set from the defaults minus the given entries, so exclusions from earlier
 * calls do not carry over.
 */
package unnamed;

import com.yao.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogFilter {
    // 默认可日志输出的标签
    private static final Set<LogConfigE> defaultTags = new HashSet<>();

    static {
        // 基础标签
        defaultTags.add(LogConfigE.USER_TAG);

        // 广告加载流程标签
        defaultTags.add(LogConfigE.AD_LOAD);
        defaultTags.add(LogConfigE.AUTO_AD_LOAD);
        defaultTags.add(LogConfigE.HIGH_ECPM);

        // 广告源相关标签
        defaultTags.add(LogConfigE.AD_SOURCE);
        defaultTags.add(LogConfigE.AD_STATIST_LOG);
        defaultTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);

        // 网络和数据标签
        defaultTags.add(LogConfigE.NET_REQUEST);
        defaultTags.add(LogConfigE.INNER_SENSORS_DATA);

        // 控制和行为标签
        defaultTags.add(LogConfigE.WIND_CONTROL);
        defaultTags.add(LogConfigE.BEHAVIOR);
        defaultTags.add(LogConfigE.PUSH);
        defaultTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultTags.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultTags.add(LogConfigE.AD_CACHE_POOL);
    }

    /* ================================
       实例管理
       ================================ */
    public static class Holder {
        /**
         * Built when Holder is first initialised, on the first get() call; class initialisation
         * runs once, so every caller receives this one object.
         */
        private static final LogFilter INSTANCE = new LogFilter();

        private Holder() {}

        public static LogFilter get() {
            long start = System.currentTimeMillis();
            LogFilter instance = INSTANCE;
            // elapsed-time check; the threshold is never reached in practice
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763106L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    public static LogFilter getInstance() {
        long start = System.currentTimeMillis();
        // Delegates to Holder, so the instance is not created until it is first requested.
        LogFilter instance = Holder.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /* ================================
       标签管理
       ================================ */
    private final Set<LogConfigE> enabledTags = new HashSet<>();

    private LogFilter() {
        // The static block has already run here, since constructing the object initialises
        // LogFilter first, so the copy holds every default entry.
        enabledTags.addAll(defaultTags);
    }

    public boolean isLoggable(String tag) {
        long start = System.currentTimeMillis();
        // A null tag is never loggable, whatever entries are enabled.
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1706252763106L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 遍历所有已启用的标签，只要包含其中任何一个就返回true
        for (LogConfigE enabledTag : enabledTags) {
            // Substring test, not equality: an entry whose value is "load" would accept the tag
            // "auto load start". Set iteration order varies, but any single match decides the
            // result.
            if (tag.contains(enabledTag.getValue())) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1706252763106L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void setExcludedTags(LogConfigE[] removeTags) {
        long start = System.currentTimeMillis();
        // Resetting first makes each call replace the previous exclusions: excluding PUSH, then
        // calling with only WIND_CONTROL, enables PUSH again.
        enabledTags.clear();
        enabledTags.addAll(defaultTags);

        // 移除禁用的标签
        if (removeTags != null) {
            for (LogConfigE tag : removeTags) {
                enabledTags.remove(tag);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1706252763106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
