/*
 * Builds a static two-level table, filled once by the class's static initializer, that maps a
 * source name string to an inner map from integer ad type codes to AdSourceType. getSourceType
 * reads the loader's ad source and ad type and looks the pair up in that table. It falls back to
 * OTHER when the source is null, is a PlaceholderInfo, has no inner map, or has no entry for the
 * code. The table is a public, mutable HashMap shared by every caller, and class initialization
 * finishes the static block before any lookup can run.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源映射表
 * 网盟Id -> 广告源类型
 */
public class AdSourceMapper {

    /**
     * The outer key is compared with getSourceName() of the loader's ad source, and the inner key
     * with getAdType(). Each inner map is put into the outer table while still empty and filled
     * afterwards, which works because the table holds the map reference itself. A later put under
     * an equal name replaces the earlier inner map.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypes = new HashMap<>();

    static {
        Map<Integer, AdSourceType> ksMap = new HashMap<>();
        sourceTypes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ksMap);

        // Several codes may share one type: here 3, 5 and 7 all give FEED. An unlisted code such
        // as 4 finds no entry and ends as OTHER.
        ksMap.put(3, AdSourceType.FEED);
        ksMap.put(5, AdSourceType.FEED);
        ksMap.put(6, AdSourceType.REWARD_VIDEO);
        ksMap.put(7, AdSourceType.FEED);
        ksMap.put(8, AdSourceType.SPLASH);
        ksMap.put(9, AdSourceType.INTERACTION);
        ksMap.put(10, AdSourceType.BANNER);
        ksMap.put(11, AdSourceType.INTERACTION);
        ksMap.put(12, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> gdtMap = new HashMap<>();
        sourceTypes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gdtMap);

        gdtMap.put(1, AdSourceType.INTERACTION);
        gdtMap.put(2, AdSourceType.REWARD_VIDEO);
        gdtMap.put(4, AdSourceType.FEED);
        gdtMap.put(5, AdSourceType.FULL_VIDEO);
        gdtMap.put(6, AdSourceType.INTERACTION);
        gdtMap.put(7, AdSourceType.SPLASH);
        gdtMap.put(8, AdSourceType.FEED);
        gdtMap.put(12, AdSourceType.INTERACTION);
        gdtMap.put(15, AdSourceType.INTERACTION);
        gdtMap.put(16, AdSourceType.FEED);
        gdtMap.put(17, AdSourceType.FEED);
        gdtMap.put(20, AdSourceType.BANNER);
        gdtMap.put(21, AdSourceType.BANNER);
        gdtMap.put(23, AdSourceType.BANNER);

        Map<Integer, AdSourceType> bdMap = new HashMap<>();
        sourceTypes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bdMap);

        bdMap.put(2, AdSourceType.SPLASH);
        bdMap.put(3, AdSourceType.FEED);
        bdMap.put(9, AdSourceType.FEED);

        bdMap.put(4, AdSourceType.FEED);
        bdMap.put(5, AdSourceType.FEED);
        bdMap.put(6, AdSourceType.REWARD_VIDEO);
        bdMap.put(7, AdSourceType.BANNER);
        bdMap.put(8, AdSourceType.INTERACTION);
        bdMap.put(10, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> dcMap = new HashMap<>();
        sourceTypes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dcMap);

        dcMap.put(1, AdSourceType.REWARD_VIDEO);
        dcMap.put(2, AdSourceType.FEED);
        dcMap.put(3, AdSourceType.INTERACTION);
        dcMap.put(4, AdSourceType.BANNER);
        dcMap.put(5, AdSourceType.FULL_VIDEO);
        dcMap.put(6, AdSourceType.SPLASH);
        dcMap.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> dbMap = new HashMap<>();
        sourceTypes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dbMap);

        dbMap.put(1, AdSourceType.FEED);

        Map<Integer, AdSourceType> uniMap = new HashMap<>();
        sourceTypes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniMap);

        uniMap.put(1, AdSourceType.FEED);
        uniMap.put(2, AdSourceType.INTERACTION);
        uniMap.put(3, AdSourceType.FEED);
        uniMap.put(4, AdSourceType.SPLASH);
        uniMap.put(5, AdSourceType.REWARD_VIDEO);
        uniMap.put(6, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> bidMap = new HashMap<>();
        sourceTypes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidMap);

        bidMap.put(1, AdSourceType.REWARD_VIDEO);
        bidMap.put(2, AdSourceType.FULL_VIDEO);
        bidMap.put(3, AdSourceType.FEED);
        bidMap.put(4, AdSourceType.FEED);
        bidMap.put(5, AdSourceType.FEED);
        // Code 6 is mapped explicitly to OTHER, the same result getSourceType gives for an
        // unmapped code.
        bidMap.put(6, AdSourceType.OTHER);
        bidMap.put(7, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> vMap = new HashMap<>();
        sourceTypes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vMap);

        vMap.put(1, AdSourceType.REWARD_VIDEO);
        vMap.put(2, AdSourceType.INTERACTION);
        vMap.put(3, AdSourceType.FEED);
        vMap.put(4, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> ninthSourceMap = new HashMap<>();
        sourceTypes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ninthSourceMap);

        ninthSourceMap.put(1, AdSourceType.SPLASH);
        ninthSourceMap.put(2, AdSourceType.REWARD_VIDEO);
        ninthSourceMap.put(3, AdSourceType.FULL_VIDEO);
        ninthSourceMap.put(5, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> tenthSourceMap = new HashMap<>();
        sourceTypes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tenthSourceMap);

        tenthSourceMap.put(1, AdSourceType.SPLASH);
        tenthSourceMap.put(2, AdSourceType.REWARD_VIDEO);
        tenthSourceMap.put(3, AdSourceType.FULL_VIDEO);
        tenthSourceMap.put(4, AdSourceType.INTERACTION);
        tenthSourceMap.put(5, AdSourceType.BANNER);
        tenthSourceMap.put(6, AdSourceType.FEED);
        tenthSourceMap.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> eleventhSourceMap = new HashMap<>();
        sourceTypes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventhSourceMap);

        eleventhSourceMap.put(1, AdSourceType.SPLASH);
        eleventhSourceMap.put(2, AdSourceType.REWARD_VIDEO);
        eleventhSourceMap.put(4, AdSourceType.INTERACTION);
        eleventhSourceMap.put(5, AdSourceType.BANNER);
        eleventhSourceMap.put(8, AdSourceType.FEED);

        // This inner map receives no entries, so any lookup that reaches it returns null and falls
        // back to OTHER.
        Map<Integer, AdSourceType> billowMap = new HashMap<>();
        sourceTypes.put(StringDecoder.decode(new byte[]{}, new byte[]{}), billowMap);

    }

    /**
     * 获取广告源类型
     */
    public static AdSourceType getSourceType(AdLoader adWorker) {
        long startTime = System.currentTimeMillis();
        AdSourceType sourceType = null;
        Object adSource = adWorker.getAdSource();
        // A PlaceholderInfo source is skipped like a null one, leaving sourceType null.
        if (adSource != null && !(adSource instanceof PlaceholderInfo)) {
            // A source name with no registered inner map leaves subMap null and the type unset.
            Map<Integer, AdSourceType> subMap = sourceTypes.get(adWorker.getAdSource().getSourceName());
            if (subMap != null) {
                sourceType = subMap.get(adWorker.getAdType());
            }
        }
        // Null here covers every miss above, so callers never receive null; for example, a source
        // whose map lacks the loader's code yields OTHER.
        if (sourceType == null) {
            sourceType = AdSourceType.OTHER;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds are printed with a decoded suffix only when the lookup exceeds
        // this fixed threshold; the returned type is unaffected.
        if (elapsed > 1706252762512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

}
