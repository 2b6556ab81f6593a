/*
 * Chooses a region strategy row for an ad slot from the cached ad source template and the current
 * playback progress. findRegion picks a section by channel order when the type is 5, and by
 * country title otherwise. resolve then looks for a row whose labels contain the language and
 * whose index/span range holds the progress. It falls back to rows labelled "default" only when no
 * row carried the language at all. The ResolveResult keeps that progress as an offset, and
 * findSegment later uses it to place measurements. A found section with no rows makes the shared,
 * lazily created StrategyLoader load its strategy.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @Description: 【频道组件】地区策略解析器
 */
public class RegionResolver    {
    
    /**
     * Set only by getStore, under the class lock.
     */
    private static StrategyLoader store;
    
    // 默认广告类型：未知
    private static final int INVALID_TYPE=-1;

    private static final String DEFAULT_TAG="default";

    /**
     * 验证广告类型有效性
     * @param type 广告位类型
     * @return INVALID_TYPE 或有效的广告位类型
     */
    private static int validateType(int type) {
        // Seven is not accepted; any other value outside the list also becomes -1, so in the type
        // 5 lookup it can only match a section whose order is -1.
        if (type != 1 && type != 2 && type != 3 && type != 4 && type != 5 && type != 6 && type != 8) {
            return INVALID_TYPE;
        }
        return type;
    }

    
    // 获得存在save中策略仓库类
    private static synchronized StrategyLoader getStore() {
        if (store == null) {
            store = StrategyLoader.getInstance();
        }
        return store;
    }

    /**
     * 【核心功能】频道组件地区策略的地区查询逻辑
     * @param type 广告位类型
     * @param country 国家代码
     * @param channelId 频道ID
     * @param progress 内容播放进度
     * @param lang 本地语言
     * @return ResolveResult对象 或 null
     */
    public static ResolveResult resolve(int type, @Nullable String country, int channelId, double progress, String lang) {

        // channelId goes through validateType inside findRegion; only one of country or channelId
        // is used, depending on type.
        ReportTemplate.Section section = findRegion(type, AdCacheStore.getAdSourceCache(), country, channelId);

        // Runs before matching, so a section with no rows starts a strategy load, but this call
        // still returns null because hasBands fails.
        registerRegion(section);

        // A lang equal to the decoded constant is matched as the default tag; the original lang is
        // still what goes into the result.
        String language = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(lang) ? DEFAULT_TAG : lang;

        // 有匹配地区的情况下
        ResolveResult result = null;

        if (hasBands(section)) {
            // 遍历所有波段（策略）
            boolean flag = false; // 是否命中地区的判断
            label1:
            for (ReportTemplate.Row band : section.getRows()) {
                // 先找地区，再看策略
                if (band.getLabels() != null && band.getLabels().size() > 0 && band.getLabels().contains(language)) {
                    // 如果策略也命中，则构建结果
                    if (inRange(progress, band.getIndex(), band.getSpan())) {
                        flag = true;
                        result = buildResult(section.getTitle(), lang, band, progress);
                        break label1;
                    }
                    // 地区命中，但未匹配到策略
                    else {
                        // The language matched but the progress did not, so the default fallback
                        // is skipped and the result stays null. For example, a row labelled with
                        // the language covering [0,10) with progress 12 gives null even if a
                        // default row covers 12.
                        flag = true;
                    }
                }
            }


            // default地区兜底
            if (!flag) {
                // Reached only when no row's labels contain the language; the first default row
                // whose range holds the progress wins.
                label2:
                for (ReportTemplate.Row band : section.getRows()) {
                    // 地区标签中有default
                    if (band.getLabels() != null && band.getLabels().size() > 0 && band.getLabels().contains(DEFAULT_TAG)) {
                        // 如果default的地区内命中播放进度
                        if (inRange(progress, band.getIndex(), band.getSpan())) {
                            result = buildResult(section.getTitle(), lang, band, progress);
                            break label2;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * 地区策略匹配，匹配不到时返回不含策略的结果
     * @param type 广告位类型
     * @param country 国家代码
     * @param channelId 频道ID
     * @param progress 内容播放进度
     * @param lang 本地语言
     * @return ResolveResult对象
     */
    @NonNull
    public static ResolveResult resolveOrDefault(int type, @Nullable String country, int channelId, double progress, String lang) {
        // 先按常规匹配逻辑
        ResolveResult result = resolve(type, country, channelId, progress, lang);

        if (result == null) {
            // Without a match, the raw country argument is used instead of a section title, and
            // band stays null.
            result = buildResult(country, lang, null, progress);
        }
        return result;
    }

    /**
     * 【辅助函数】注册地区 - 将数据库中记录的地区-策略存放在Store中
     */
    private static void registerRegion(ReportTemplate.Section section) {
        // 注册地区与策略信息
        if (section != null && (section.getRows() == null || section.getRows().size() == 0)) {
            // Passes the section title and footer to the store so it can load the strategy that is
            // missing from the cache.
            DebugLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + section.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getStore().loadStrategy(section.getTitle(), section.getFooter());
        }
    }

    /**
     * 【辅助函数】查找数据库的数据信息中是否含有策略
     * @param section 栏位数据
     * @return true-含有策略，false-未含有策略
     */
    private static boolean hasBands(ReportTemplate.Section section) {
        return section != null && section.getRows() != null && section.getRows().size() > 0;
    }

    /**
     * 【辅助函数】播放进度是否落在匹配的策略范围内
     * @param progress 播放进度
     * @param start 开始
     * @param end 结束
     * @return true/false
     */
    private static boolean inRange(double progress, double start, double end) {
        double realStart = Math.min(start, end);
        double realEnd = Math.max(start, end);
        // Half-open range with the bounds swapped if needed: start 10 and end 5 give [5,10), so
        // progress 5 matches and 10 does not.
        return progress >= realStart && progress < realEnd;
    }

    /**
     * 【辅助函数】查找播放进度所在的分段
     * @param progress 播放进度
     * @param band 策略（地区与策略的匹配结果）
     * @return 命中的分段 或 null
     */
    @Nullable
    public static ReportTemplate.Measurement findSegment(double progress, ResolveResult band) {
        // A negative progress, or a result without a row or without measurements, never matches a
        // segment.
        if (band == null || band.band == null || band.band.getMeasurements() == null || progress < 0) {
            return null;
        }

        // Segment bounds are relative to the progress at resolve time: with offset 30, a segment
        // from 0 to 10 matches progress in [30,40).
        double offset = band.offset;

        // 遍历策略下所有分段
        for (ReportTemplate.Measurement seg : band.band.getMeasurements()) {
            // 遍历所有范围
            if (inRange(progress, seg.getStart() + offset, seg.getEnd() + offset)) {
                return seg;
            }
        }
        return null;
    }

    /**
     * 【辅助函数】提取地区
     * @param section 栏位数据库信息
     * @param country 国家
     * @param channelId 频道ID
     * @return 目标section
     */
    @Nullable
    private static ReportTemplate.Section findRegion(int type, ReportTemplate section, @Nullable String country, int channelId) {

        int validChannelId = validateType(channelId);

        // Type 5 matches a backup section whose order equals the validated channel id and ignores
        // country; other types match by exact country title and ignore channelId.
        if (type == 5) {
            if (section == null || section.getBackupSections() == null || section.getBackupSections().size() <= 0) {
                return null;
            }
            DebugLogger.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (ReportTemplate.Section sub : section.getBackupSections()) {
                if (validChannelId == sub.getOrder()) {
                    return sub;
                }
            }
            return null;
        } else {
            // An empty country, a missing template or a missing section list gives no region.
            if (TextUtils.isEmpty(country) || section == null || section.getBackupSections() == null) {
                return null;
            }
            for (ReportTemplate.Section sub : section.getBackupSections()) {
                if (country.equals(sub.getTitle())) {
                    return sub;
                }
            }
        }
        return null;
    }

    /**
     * 【辅助函数】给策略增加必要的信息，最后返回给业务使用者
     */
    private static ResolveResult buildResult(String country, String lang, ReportTemplate.Row band, double progress) {
        ResolveResult result = new ResolveResult();
        result.country = country;
        // Maps one decoded value of lang to another decoded value; any other lang is kept as it
        // is.
        result.language = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(lang) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : lang;
        result.band = band;
        result.offset = progress;
        return result;
    }
    
    /**
     * 判断指定广告类型是否有地区策略配置
     * @param type 广告位类型
     * @param country 国家代码
     * @param channelId 频道ID
     * @return true-有配置，false-无配置
     */
    public static boolean isResolvable(int type, String country, int channelId) {
        ReportTemplate.Section section = findRegion(type, AdCacheStore.getAdSourceCache(), country, channelId);

        registerRegion(section);

        // Same test as hasBands, done after registerRegion, so a section found with no rows gives
        // false but still starts a load.
        if (hasBands(section)) {
            return true;
        }

        return false;
    }

    /**
     * A plain holder with public fields; resolve fills country, language, band and offset, while
     * create fills the others.
     */
    public final static class ResolveResult {
        public String country;
        public String language;
        public ReportTemplate.Row band;
        public double offset;

        public double ratio;
        public double scale;
        public String name;
        public String tag;

        /**
         * Copies name into both tag and language and ratio into offset; band stays null, so
         * findSegment returns null for these results.
         */
        public static ResolveResult create(String country, double ratio, double scale, String name) {
            ResolveResult result = new ResolveResult();
            result.country = country;
            result.ratio = ratio;
            result.scale = scale;
            result.name = name;
            result.tag = name;
            result.language = name;
            result.offset = ratio;
            return result;
        }

        public String describe() {
            // A null band prints as null in all three band slots instead of throwing.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + (band == null ? null : band.getIndex()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (band == null ? null : band.getSpan()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + band;
        }
    }

}
