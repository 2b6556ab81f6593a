package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.AdCoreTest.await;
import static unnamed.GdtSourceTest.field;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.CsjStandIn;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsStandIn;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.backend.AdConfigRoutes;
import com.syvetor.backend.BackendServer;
import com.syvetor.backend.CsjKsBidRoutes;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The CSJ/Pangle and Kuaishou ad sources as the start joins them: registered in the ad-network registry, their SDK
 * stand-ins initialised with the network ids the backend stand-in serves, their loaders given by the factory for a
 * config item of their platform, a position's chain learning of their loads, their server-to-server bids answered
 * by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSourcesCsjKsTest {

    private BackendServer backend;
    private final List<String> events = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(ConfigKeys.linkUrl);
        backend.clear();
        CsjStandIn.reset();
        KsStandIn.reset();
        CsjKsBidRoutes.reset();
        events.clear();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stopRunning();
    }

    @Test
    public void theServersCsjIdStartsTheCsjSdkAndConsentSetsItsPersonalisation() throws Exception {
        AdConfigRoutes.set("global", "{\"appSourceConfig\":[{\"platform\":\"CSJ\",\"appId\":\"5001\"}]}");
        // a start after the user agreed: the switch config's ad switch has the SDK ask the server for its global config
        UserAccountTest.launchWithConsentKept();
        await(() -> AdLoaderManager.getInstance().getLoader("CSJ") != null
                && AdLoaderManager.getInstance().getLoader("CSJ").isInitialized());
        assertTrue(AdLoaderManager.getInstance().getLoader("CSJ") instanceof AdSdkInitializer2);
        assertEquals("5001", TTAdSdk.getConfig().getAppId());

        AdLoaderManager.getInstance().setAllAllowed(false);
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.getConfig().getData());
    }

    /** The server sends the CSJ and Kuaishou ids; the CSJ SDK is started. */
    private static AdLoaderManager networksFromServer() throws Exception {
        // 广告类型 14 的加载超时 1.5 秒：竞价组等各代码位出价的时长
        AdConfigRoutes.set("global", "{\"positionAdTypeConfigs\":[{\"adType\":\"14\",\"overTime\":1500}],"
                + "\"appSourceConfig\":[{\"platform\":\"CSJ\",\"appId\":\"5001\"},"
                + "{\"platform\":\"Kuaishou\",\"appId\":\"6001\"}]}");
        // a start after the user agreed: the switch config's ad switch has the SDK ask the server for its global config
        UserAccountTest.launchWithConsentKept();
        AdLoaderManager registry = AdLoaderManager.getInstance();
        await(() -> registry.getLoader("CSJ") != null && registry.getLoader("CSJ").isInitialized()
                && registry.getLoader("Kuaishou") != null);
        return registry;
    }

    /** A loader the factory gives for a config item of the platform and ad type, its events in {@link #events}. */
    private AdLoader loader(String platform, int adType, AdCallback2 callback) throws Exception {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(platform);
        item.setAdType(adType);
        item.setAdId("880" + adType);
        item.setUseIcon(true);
        AdListener2 listener = new AdListener2() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdShown() {
                events.add("shown");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }

            @Override
            public void onAdReward() {
                events.add("reward");
            }
        };
        return AdLoadHelper.createLoader(RuntimeEnvironment.getApplication(), AdLoaderManager.getInstance().getLoader(platform),
                item, listener, callback, "pos-" + adType);
    }

    /** Loads and, where the format shows itself, shows the ad in a page's container. */
    private AdLoader loadAndShow(String platform, int adType) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdCallback2 callback = new AdCallback2();
        callback.setContainer(container);
        callback.setClickEyeShowable(true);
        AdLoader loader = loader(platform, adType, callback);
        events.clear();
        loader.load();
        await(() -> loader.loadFinished);
        assertTrue(platform + " " + adType, loader.loadSucceeded && events.contains("loaded"));
        loader.showAd(activity);
        ShadowLooper.idleMainLooper();
        return loader;
    }

    @Test
    public void theFactoryGivesCsjLoadersThatLoadEachFormatAndShowTheSelfShowingOnes() throws Exception {
        networksFromServer();
        // self-rendered: feed as splash, native, feed, draw (the app renders their ad data)
        assertTrue(loadAndShow("CSJ", 2) instanceof SplashAdLoader);
        assertTrue(((BidAdLoader) loadAndShow("CSJ", 3)).adContainer instanceof DrawAdRenderer);
        TtFeedAdLoader feed = (TtFeedAdLoader) loadAndShow("CSJ", 5);
        assertEquals("8805", feed.feedAd.getAdSlot().getCodeId());
        assertTrue(((BidAdLoader) loadAndShow("CSJ", 7)).adContainer instanceof DrawAdRenderer);
        // express interstitial, express banner (closed through its dislike), full-screen video
        assertTrue(loadAndShow("CSJ", 9) instanceof ExpressInteractionAd);
        assertTrue(events.contains("shown"));
        ExpressBannerAd banner = (ExpressBannerAd) loadAndShow("CSJ", 10);
        assertTrue(events.contains("shown"));
        banner.expressAd.close();
        assertEquals(0, ((FrameLayout) banner.adCallback.getContainer()).getChildCount());
        TTFullScreenVideoAd video = ((FullScreenVideoLoader) loadAndShow("CSJ", 12)).fullScreenVideoAd;
        assertTrue(events.contains("shown"));
        video.close();
        // 关闭只报一次
        assertEquals(1, java.util.Collections.frequency(events, "closed"));
        // splash: shown in the page's container; skipped, it shrinks to the click-eye view
        CSJSplashAd splash = ((CsjSplashAdWrapper) loadAndShow("CSJ", 8)).splashAd;
        assertTrue(events.contains("shown"));
        splash.skip();
        assertTrue(SplashAdAnimator.getInstance().animating);
        SplashAdAnimator.getInstance().reset();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theExpressBannerAsksForItsLaidOutContainersWidthInDp() throws Exception {
        networksFromServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ShadowLooper.idleMainLooper();
        AdCallback2 callback = new AdCallback2();
        callback.setContainer(container);
        ExpressBannerAd banner = (ExpressBannerAd) loader("CSJ", 10, callback);
        banner.load();
        await(() -> banner.loadFinished);
        // 640 px at density 2
        assertEquals(320f, banner.expressAd.getAdSlot().getExpressViewAcceptedWidth(), 0f);
    }

    @Test
    public void theFactoryGivesKuaishouLoadersForDrawNativeRewardAndSplash() throws Exception {
        networksFromServer();
        assertTrue(loadAndShow("Kuaishou", 7) instanceof KsDrawAdLoader);
        assertTrue(events.contains("shown"));
        assertTrue(((KsBiddingAd) loadAndShow("Kuaishou", 3)).adContainer instanceof AdResultWrapper);
        assertTrue(loadAndShow("Kuaishou", 8) instanceof SplashAdProvider);
        assertTrue(events.contains("shown"));
        KsRewardVideoAd reward = (KsRewardVideoAd) field(loadAndShow("Kuaishou", 6), KsRewardAdWrapper.class, "rewardVideoAd");
        // 激励视频开播即展示
        assertTrue(events.contains("shown"));
        reward.complete();
        assertTrue(events.contains("reward"));
        reward.close();
        assertEquals(1, java.util.Collections.frequency(events, "closed"));
    }

    @Test
    public void biddingLoadersTakeTheServersBidOrFinishWithoutOne() throws Exception {
        networksFromServer();
        CsjKsBidRoutes.csjPrice = 3.5;
        CsjKsBidRoutes.ksPrice = 420L;
        AdLoader csj = loader("CSJ", 5, new AdCallback2());
        AdLoader ks = loader("Kuaishou", 3, new AdCallback2());
        csj.isBidding = true; // as a position's bid item is
        ks.isBidding = true;
        csj.load();
        ks.load();
        await(() -> csj.getEcpm() == 3.5 && ks.getEcpm() == 4.2);
        assertEquals(1, backend.received(CsjKsBidRoutes.CSJ_BID).size());
        assertEquals(1, backend.received(CsjKsBidRoutes.KS_BID).size());
        // the bid's ad markup goes with the load that follows the bid round
        ((BiddingAdLoader) csj).reportLoadTiming();
        await(() -> csj.loadSucceeded);
        assertTrue(((TtFeedAdLoader) csj).feedAd.getAdSlot().getBidAdm().startsWith("csj-adm:"));

        CsjKsBidRoutes.reset();
        AdLoader noBid = loader("CSJ", 5, new AdCallback2());
        noBid.isBidding = true;
        noBid.load();
        await(() -> noBid.loadFinished);
        assertFalse(noBid.loadSucceeded);
    }

    @Test
    public void aPositionsChainTakesTheKuaishouAdWhenCsjAnswersNoFill() throws Exception {
        networksFromServer();
        String config = "{\"stgId\":\"s5\",\"adPositionType\":2,\"configs\":["
                + "{\"adId\":\"7001\",\"adPlatform\":\"CSJ\",\"adType\":5,\"ecpm\":4.5},"
                + "{\"adId\":\"7002\",\"adPlatform\":\"Kuaishou\",\"adType\":3,\"ecpm\":2.5}]}";
        AdConfigRoutes.set("position/501", config);
        AdConfigRoutes.set("position/502", config);
        AtomicReference<String> result = new AtomicReference<>();
        AdController3 first = AdCoreTest.load("501", result);
        await(() -> result.get() != null);
        assertEquals("loaded", result.get());
        assertTrue(first.getAdLoader() instanceof TtFeedAdLoader);

        CsjStandIn.noFill = true;
        result.set(null);
        AdController3 second = AdCoreTest.load("502", result);
        await(() -> result.get() != null);
        assertEquals("loaded", result.get());
        assertTrue(second.getAdLoader() instanceof KsNativeAdProvider);
    }

    /** The ad a slot loaded and did not show goes to the next slot of its position, whose network no longer fills. */
    @Test
    public void aSlotTakesTheAdItsPositionKeptAndShowsIt() throws Exception {
        networksFromServer();
        // 加载过竞价广告位的进程：优先级 0 的缓存广告按竞价缓存时长过期，除非它的广告位的加载链拿着它
        AdConfigRoutes.set("position/504", "{\"stgId\":\"s6\",\"adPositionType\":14,\"realTimeBidType\":1,"
                + "\"bidConfigs\":[{\"adId\":\"7104\",\"adPlatform\":\"CSJ\",\"adType\":5}]}");
        AtomicReference<String> bid = new AtomicReference<>();
        AdCoreTest.load("504", bid);
        await(() -> bid.get() != null);
        AdConfigRoutes.set("position/503", "{\"stgId\":\"s5\",\"adPositionType\":2,\"configs\":["
                + "{\"adId\":\"7003\",\"adPlatform\":\"CSJ\",\"adType\":5,\"ecpm\":4.5}]}");
        List<String> first = new CopyOnWriteArrayList<>();
        slot("503", first);
        await(() -> first.contains("loaded"));

        CsjStandIn.noFill = true;
        List<String> second = new CopyOnWriteArrayList<>();
        AdController3 next = slot("503", second);
        await(() -> !second.isEmpty());
        next.display(Robolectric.buildActivity(Activity.class).setup().get());
        await(() -> second.size() > 1);
        assertEquals(List.of("loaded", "shown"), second);
        assertEquals(List.of("loaded"), first);
    }

    /** A slot of the position, drawn with the SDK's styles into a page's container, whose events go to {@code heard}. */
    private static AdController3 slot(String position, List<String> heard) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(page);
        page.setContentView(container);
        AdCallback2 callback = new AdCallback2();
        callback.setContainer(container);
        callback.setConfig(AdViewFactory2::createAdView);
        AdController3 slot = new AdController3(RuntimeEnvironment.getApplication(), new TokenHolder(position),
                callback, new AdErrorListener() {
                    @Override
                    public void onAdLoaded() {
                        heard.add("loaded");
                    }

                    @Override
                    public void onAdFailed(String message) {
                        heard.add("failed");
                    }

                    @Override
                    public void onAdShown() {
                        heard.add("shown");
                    }
                });
        slot.loadAd();
        return slot;
    }

    @Test
    public void aPositionsBidRoundAsksBothNetworksAndTakesTheHigherBid() throws Exception {
        networksFromServer();
        CsjKsBidRoutes.csjPrice = 3.5;
        CsjKsBidRoutes.ksPrice = 420L; // 4.2 元
        // 实时竞价的广告位：竞价列表里 CSJ 在前，快手出价更高
        AdConfigRoutes.set("position/815", "{\"stgId\":\"s6\",\"adPositionType\":14,\"realTimeBidType\":1,"
                + "\"bidConfigs\":[{\"adId\":\"7101\",\"adPlatform\":\"CSJ\",\"adType\":5},"
                + "{\"adId\":\"7102\",\"adPlatform\":\"Kuaishou\",\"adType\":3}]}");
        AtomicReference<String> result = new AtomicReference<>();
        AdController3 controller = AdCoreTest.load("815", result);
        // 竞价组等出价的时长按主线程的时钟走
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals(1, backend.received(CsjKsBidRoutes.CSJ_BID).size());
        assertEquals(1, backend.received(CsjKsBidRoutes.KS_BID).size());
        // 两家的出价随广告位请求报给服务器，链选出价高的快手广告
        List<BackendServer.Request> positions = backend.received(AdConfigRoutes.POSITION);
        AdConfigProto.AdConfigRequest bidRound = AdConfigProto.AdConfigRequest.parseFrom(positions.get(positions.size() - 1).body);
        assertEquals("815", bidRound.getPosition());
        assertEquals(Map.of("CSJ", 3.5, "Kuaishou", 4.2), bidRound.getMaxBidEcpmMapMap());
        assertTrue(controller.getAdLoader() instanceof KsNativeAdProvider);
        assertEquals(4.2, controller.getAdLoader().getEcpm(), 0);
        // 胜者快手发竞胜通知，价格为败者的出价（服务器没有加价），单位分；败者 CSJ 发竞败通知
        backend.await(CsjKsBidRoutes.NOTICE, 2, 5000);
        List<String> notices = new ArrayList<>();
        backend.received(CsjKsBidRoutes.NOTICE).forEach(notice -> notices.add(notice.query));
        notices.sort(null);
        assertEquals(List.of("net=csj&win=0", "net=ks&pos=7102&win=1&price=350"), notices);
        // 加载完成只报一次，在主线程
        assertEquals("loaded", result.get());
    }

    @Test
    public void theHighEcpmPoolFillsOnceAndGivesItsAdToASlotWhoseSourceDoesNotFill() throws Exception {
        // 竞价得来的广告缓存 30 分钟，类型 2 的广告位等广告源 1.5 秒
        AdConfigRoutes.set("global", "{\"bidCacheTime\":30,\"positionAdTypeConfigs\":[{\"adType\":\"2\",\"overTime\":1500}],"
                + "\"appSourceConfig\":[{\"platform\":\"CSJ\",\"appId\":\"5001\"},"
                + "{\"platform\":\"Kuaishou\",\"appId\":\"6001\"}]}");
        UserAccountTest.launchWithConsentKept();
        await(() -> AdCacheStore.getPositionList() != null && AdCacheStore.getPositionList().bidCacheTime == 30
                && AdLoaderManager.getInstance().getLoader("Kuaishou") != null);
        // 服务器的高价广告池：类型 2 的池子 hp-2 至少缓存 1 个广告，池子按竞价加载；预加载列表为空
        AdConfigRoutes.set("highEcpm", "{\"poolConfigs\":[{\"adPoolId\":\"hp-2\",\"adPositionType\":2,\"minCacheCount\":1,"
                + "\"minDuration\":3600,\"maxDuration\":3600}]}");
        AdConfigRoutes.set("position/hp-2", "{\"stgId\":\"s8\",\"adPositionType\":2,\"realTimeBidType\":1,"
                + "\"bidConfigs\":[{\"adId\":\"7201\",\"adPlatform\":\"Kuaishou\",\"adType\":3}]}");
        AdConfigRoutes.set("preload", "{\"adLoadQueueSize\":1,\"positionList\":[]}");
        AdConfigRoutes.set("position/820", "{\"stgId\":\"s8\",\"adPositionType\":2,\"configs\":[{\"adId\":\"7202\","
                + "\"adPlatform\":\"CSJ\",\"adType\":5,\"ecpm\":2.0}]}");
        CsjStandIn.noFill = true;
        AdCache3 pool = AdLoaderPool2.getLogger();
        AdPreloadManager preload = AdPreloadManager.getInstance();
        try {
            AtomicReference<String> result = new AtomicReference<>();
            AdCoreTest.load("820", result);
            await(() -> result.get() != null);
            // 预加载列表加载完，开始补高价广告池：快手这次不出价，池子空着
            preload.preloadAll();
            await(() -> backend.received(CsjKsBidRoutes.KS_BID).size() == 1
                    && !PositionAdManager.getRunningFlag(PositionAdManager.getInstance()).get());
            // 广告位自己的广告源不填充、池子空：按缓存的池配置补池子，只补一个广告；下一次加载取池里的快手广告
            CsjKsBidRoutes.ksPrice = 300L;
            AtomicReference<String> second = new AtomicReference<>();
            AdCoreTest.load("820", second);
            await(() -> second.get() != null && pool.getCachedCount("2", true) == 1);
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertEquals(1, pool.getCachedCount("2", true));
            // 池里的快手广告在出价之后才加载完
            await(() -> pool.find("2", true).loadSucceeded);
            // 每个广告位听自己的结果（前一个广告位迟到的结果不算）
            AtomicReference<String> third = new AtomicReference<>();
            AdController3 slot = AdCoreTest.load("820", third);
            await(() -> third.get() != null);
            assertTrue(slot.getAdLoader() instanceof KsNativeAdProvider);
        } finally {
            pool.removeLoaders("2"); // 池里的广告和池配置不留给后面的测试
            AdConfigRoutes.set("highEcpm", null);
            AdPreloadManager.preloadRunningOf(preload).set(false);
            ((java.util.concurrent.atomic.AtomicBoolean) field(preload, AdPreloadManager.class, "started")).set(false);
            ((java.util.concurrent.atomic.AtomicBoolean) field(preload, AdPreloadManager.class, "autoPushStarted")).set(false);
        }
    }

    @Test
    public void theBidWinnerPaysTheLosersBidRaisedByTheServersStepAndTheLoserReportsJustUnderItsOwn() throws Exception {
        AdConfigRoutes.set("global", "{\"wiPrice\":0.6,\"faPrice\":0.1,\"appSourceConfig\":[{\"platform\":\"CSJ\",\"appId\":\"5001\"},"
                + "{\"platform\":\"Kuaishou\",\"appId\":\"6001\"}]}");
        // a start after the user agreed: the switch config's ad switch has the SDK ask the server for its global config
        UserAccountTest.launchWithConsentKept();
        await(() -> AdConfigManager2.getInstance().getMinPrice().doubleValue() == 0.6);
        BiddingAdLoader csj = (BiddingAdLoader) loader("CSJ", 5, new AdCallback2());
        BiddingAdLoader ks = (BiddingAdLoader) loader("Kuaishou", 3, new AdCallback2());
        csj.isBidding = true;
        ks.isBidding = true;
        csj.updateEcpm(4.2);
        ks.updateEcpm(3.5);
        // 胜者：输给它的出价加上服务器的加价，单位分
        csj.onLoserBidded(ks);
        assertEquals(410, csj.winPrice);
        // 败者：自己的出价减 1~5 分，与胜者出价加参照值取小，单位分
        ks.onWinnerBidded(csj);
        assertTrue(String.valueOf(ks.lowerPrice), ks.lowerPrice >= 344 && ks.lowerPrice <= 349);
    }
}
