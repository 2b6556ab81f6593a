/*
 * Chooses and builds the ad loader for one ad position from two keys: the platform string reported
 * by the event sink and the numeric ad type from the position config. Each platform branch has its
 * own switch, so the same number can pick different loader classes on different platforms. Every
 * constructor receives the same six arguments unchanged. An unmatched platform or a type with no
 * case in that platform's switch leaves the result null rather than raising an error, so callers
 * must check what comes back.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {
    /**
     * Builds a new loader on every call and caches nothing. Branches are tested in order and the
     * first equal platform string wins; String.equals is case-sensitive, so "csj" matches no
     * branch and the call returns null.
     */
    public static AdLoader createAdLoader(Context context, AbstractLoader adEventSink, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdCallback2 callback, String positionId) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null sink becomes an empty platform string, so the equals calls below have a non-null
        // receiver.
        String adPlatform = adEventSink != null ? adEventSink.getPlatform() : "";
        // A missing config yields type -1, and no switch below has a negative case, so such a call
        // always returns null.
        int adType = configItem != null ? configItem.getAdType() : -1;

        // The first branch compares against a decoded platform name and is the only one with a
        // case for every type from 2 through 15, each with its own loader class. Types 1 and
        // anything above 15 fall to the default and give null.
        if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 2:
                    adLoader = new AdType2Loader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 3:
                    adLoader = new AdType3Loader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 4:
                    adLoader = new AdType4Loader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 5:
                    adLoader = new AdType5Loader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 6:
                    adLoader = new AdType6Loader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 7:
                    adLoader = new AdType7Loader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 8:
                    adLoader = new AdType8Loader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 9:
                    adLoader = new AdType9Loader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 10:
                    adLoader = new AdType10Loader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 11:
                    adLoader = new AdType11Loader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 12:
                    adLoader = new AdType12Loader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 13:
                    adLoader = new AdType13Loader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 14:
                    adLoader = new AdType14Loader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 15:
                    adLoader = new AdType15Loader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                default:
                    adLoader = null;
                    break;
            }
        } else if (adPlatform.equals("CSJ")) {
            // 穿山甲：自渲染、信息流、Draw 信息流、开屏（信息流开屏）、模板插屏、模板 Banner、全屏视频
            switch (adType) {
                // For "CSJ", types 4, 6, 13, 14 and 15 have no case and return null. For example,
                // type 6 gives null here but a loader under "Kuaishou" or "Baidu".
                case 2:
                    adLoader = new SplashAdLoader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 3:
                    adLoader = new CsjNativeAdLoader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 5:
                    adLoader = new TtFeedAdLoader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 7:
                    adLoader = new DrawFeedAdLoader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 8:
                    adLoader = new CsjSplashAdWrapper(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                // Types 9 and 11 share one class; the type value itself still reaches the loader
                // through configItem.
                case 9:
                case 11:
                    adLoader = new ExpressInteractionAd(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 10:
                    adLoader = new ExpressBannerAd(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 12:
                    adLoader = new FullScreenVideoLoader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                default:
                    adLoader = null;
                    break;
            }
        } else if (adPlatform.equals("Kuaishou")) {
            // 快手：自渲染信息流、Draw 信息流、激励视频、开屏
            switch (adType) {
                // For "Kuaishou", only types 3, 5, 6, 7 and 8 are handled, and 3 and 5 share a
                // class. Listing 7 before 6 has no effect on which case matches.
                case 3:
                case 5:
                    adLoader = new KsNativeAdProvider(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 7:
                    adLoader = new KsDrawAdLoader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 6:
                    adLoader = new KsRewardAdWrapper(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 8:
                    adLoader = new SplashAdProvider(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                default:
                    adLoader = null;
                    break;
            }
        } else if (adPlatform.equals("Baidu")) {
            // 百度：自渲染信息流、模板信息流、激励视频、全屏视频
            switch (adType) {
                // For "Baidu", the pairs 3/5 and 4/9 each share a class, 6 and 10 have their own,
                // and anything else, such as 2, returns null.
                case 3:
                case 5:
                    adLoader = new BaiduFeedAdLoader3(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 4:
                case 9:
                    adLoader = new BaiduExpressAdLoader(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 6:
                    adLoader = new RewardVideoAdapter(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 10:
                    adLoader = new FullScreenVideoLoader2(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                default:
                    adLoader = null;
                    break;
            }
        } else if (adPlatform.equals("GDT")) {
            // 广点通：插屏、激励视频、自渲染信息流、全屏视频、横幅（广告类型同 AdSourceMapper 的广点通表）
            switch (adType) {
                // Type numbers here go up to 23, and one class covers 1, 6, 12 and 15. Type 2
                // builds RewardVideoAdSource here, whereas under "CSJ" the same number builds
                // SplashAdLoader.
                case 1:
                case 6:
                case 12:
                case 15:
                    adLoader = new UnifiedInterstitialAdWrapper(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 2:
                    adLoader = new RewardVideoAdSource(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 4:
                case 8:
                case 16:
                case 17:
                    adLoader = new GdtNativeAd(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                case 5:
                    adLoader = new GdtInterstitialAd2(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                // Types 20, 21 and 23 share a class. Type 22 has no case and returns null, as do
                // 3, 7, 9–11, 13, 14, 18 and 19.
                case 20:
                case 21:
                case 23:
                    adLoader = new TencentBannerAd(context, adEventSink, configItem, listener, callback, positionId);
                    break;
                default:
                    adLoader = null;
                    break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1706252763160L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null when no branch or case matched; the caller decides how to handle an unsupported
        // platform and type pair.
        return adLoader;
    }

}
