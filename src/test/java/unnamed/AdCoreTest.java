package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.backend.AdConfigRoutes;
import com.syvetor.backend.BackendServer;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The ad engine as the start joins it (the ad-network registry set up by the Application), with the global and
 * position configs from the backend stand-in on the server host setting.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCoreTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // The received(...) checks below count exact sizes and read from the start, so they rely
        // on this clearing before each test.
        backend = BackendServer.start(ConfigKeys.linkUrl);
        backend.clear();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stopRunning();
    }

    /** 等条件成立；主线程的时钟随之走（加载链各层按广告类型的加载超时等广告源） */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round moves the main looper's clock by 10 ms and sleeps 10 ms so background threads
        // can progress; 1000 rounds give about 10 seconds of each.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a timeout fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The server names networks "PH" (whose source a module registers as the placeholder FallbackProvider, as an
     * ad-source module registers its own) and "XX" (which nothing registers); the app enables the server features.
     */
    private static void networksFromServer() throws Exception {
        ComponentInfo info = new ComponentInfo();
        info.name = "PH";
        info.sourceClass = FallbackProvider.class;
        info.targetClass = DefaultAdLoaderFactory.class;
        // PH is registered before the global config arrives, so the registry finds its source when
        // it reads the server's networks.
        AdLoaderManager.registerConfig(info);
        AdConfigRoutes.set("global", "{\"appSourceConfig\":[{\"platform\":\"PH\",\"appId\":\"7001\"},"
                + "{\"platform\":\"XX\",\"appId\":\"7002\"}]}");
        // a start after the user agreed: the switch config's ad switch has the SDK ask the server for its global config
        UserAccountTest.launchWithConsentKept();
        // XX gets its loader only once the global config has been processed, which makes it the
        // signal that the registry is ready.
        await(() -> AdLoaderManager.getInstance().getLoader("XX") != null);
    }

    /** Loads a position through the SDK's controller; the listener's answer lands in result (each load heard, and where). */
    static AdController3 load(String position, AtomicReference<String> result) {
        AdController3 controller = new AdController3(RuntimeEnvironment.getApplication(), new TokenHolder(position),
                new AdCallback2(), new AdErrorListener() {
                    @Override
                    public void onAdLoaded() {
                        // Tests compare the result with exactly "loaded", so an onAdLoaded off the
                        // main thread fails them.
                        String heard = Looper.myLooper() == Looper.getMainLooper() ? "loaded" : "loaded off the main thread";
                        // Calls are appended, so a second onAdLoaded reads "loaded, loaded" and
                        // fails the equality check, while a failure or close overwrites the
                        // result.
                        result.accumulateAndGet(heard, (before, now) -> before == null ? now : before + ", " + now);
                    }

                    @Override
                    public void onAdFailed(String message) {
                        result.set("failed");
                    }

                    @Override
                    public void onAdClosed() {
                        result.set("closed");
                    }
                });
        controller.loadAd();
        return controller;
    }

    /** An ad loaded earlier for the position (kept in a pool until shown or expired). */
    private static AdLoader loadedAd(String positionId, double ecpm) {
        // The id joins the position and the price, e.g. loadedAd("402", 6) gives "402-6.0".
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(positionId + "-" + ecpm);
        item.setEcpmPrice(ecpm);
        AdLoader ad = new PlaceholderAdLoader(RuntimeEnvironment.getApplication(), new FallbackProvider(), item, null,
                null, positionId);
        ad.bindPosition(new AdPositionLoader(RuntimeEnvironment.getApplication(), new TokenHolder(positionId)), positionId);
        ad.getRecord().setAdUnitId("s4"); // the strategy name a loader built from its position config carries
        // Marked loaded so the pools hand it out as a ready ad.
        ad.markLoaded();
        return ad;
    }

    @Test
    public void theRegistryGivesEachServerNetworkItsSourceAndThePlaceholderForAnUnknownOne() throws Exception {
        networksFromServer();
        AdLoaderManager registry = AdLoaderManager.getInstance();

        assertTrue(registry.getLoader("PH") instanceof FallbackProvider);
        assertTrue(registry.getLoader("PH").isInitialized());
        // XX has no registered module, so the registry fills it with a FixedStringStrategy that
        // keeps the platform name.
        assertTrue(registry.getLoader("XX") instanceof FixedStringStrategy);
        assertEquals("XX", registry.getLoader("XX").getPlatform());
        AtomicReference<Boolean> ready = new AtomicReference<>();
        registry.requestLoad("PH", (ok, message) -> ready.set(ok));
        // The callback is checked right after the call, so requestLoad answers before returning.
        assertEquals(Boolean.TRUE, ready.get());
        registry.requestLoad("NONE", (ok, message) -> ready.set(ok));
        // A name the registry never saw answers false.
        assertEquals(Boolean.FALSE, ready.get());
    }

    @Test
    public void aPositionWhoseNetworksHaveNoLoaderReportsTheFailureAfterItsConfigCame() throws Exception {
        networksFromServer();
        AdConfigRoutes.set("position/401", "{\"stgId\":\"s4\",\"adPositionType\":2,"
                + "\"configs\":[{\"adId\":\"a1\",\"adPlatform\":\"XX\",\"adType\":2,\"ecpm\":3.5}]}");
        AtomicReference<String> result = new AtomicReference<>();
        load("401", result);
        await(() -> result.get() != null);
        assertEquals("failed", result.get());
        assertTrue(backend.received(AdConfigRoutes.POSITION).size() > 0);

        // 服务器上没有配置的广告位：配置请求失败，调用方也听到失败
        AdConfigRoutes.set("position/408", null);
        AtomicReference<String> unconfigured = new AtomicReference<>();
        load("408", unconfigured);
        await(() -> unconfigured.get() != null);
        assertEquals("failed", unconfigured.get());
    }

    @Test
    public void aWaterfallWhoseSourceDoesNotFillTakesTheAdCachedForItsPosition() throws Exception {
        networksFromServer();
        // Positions 402 and 403 share one config; 403, with nothing cached, shows that the PH
        // source alone does not fill.
        String config = "{\"stgId\":\"s4\",\"adPositionType\":2,"
                + "\"configs\":[{\"adId\":\"a1\",\"adPlatform\":\"PH\",\"adType\":2,\"ecpm\":3.5}]}";
        AdConfigRoutes.set("position/402", config);
        AdConfigRoutes.set("position/403", config);
        AtomicReference<String> nothingCached = new AtomicReference<>();
        load("403", nothingCached);
        await(() -> nothingCached.get() != null);
        assertEquals("failed", nothingCached.get());

        AdLoader cached = loadedAd("402", 6);
        AdLoaderPool2.getConfig().putLoader("402", cached);
        AtomicReference<String> result = new AtomicReference<>();
        AdController3 controller = load("402", result);
        await(() -> result.get() != null);
        assertEquals("loaded", result.get());
        // The controller holds the very instance that was put in the pool, not a copy.
        assertSame(cached, controller.getAdLoader());
    }

    @Test
    public void theCachedAdPoolGivesTheBestPricedAdAndDropsClosedAndExpiredOnes() {
        AdCacheApi pool = AdLoaderPool2.getConfig();
        AdLoader cheap = loadedAd("p9", 3);
        AdLoader dear = loadedAd("p9", 8);
        pool.putLoader("p9", cheap);
        pool.putLoader("p9", dear);
        // The pool gives out the higher eCPM first: 8 before 3.
        assertSame(dear, pool.buildLoader("p9", null, null));
        dear.destroy();
        // A destroyed ad is skipped, so the cheaper one comes next.
        assertSame(cheap, pool.buildLoader("p9", null, null));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
        // 31 minutes on the system clock is past the lifetime of the pooled ads, so nothing is
        // left.
        assertNull(pool.buildLoader("p9", null, null));
    }

    @Test
    public void aPositionWhoseSourceDoesNotFillTakesAnAdOfItsTypeFromTheBottomPoolOnItsNextLoad() throws Exception {
        networksFromServer();
        AdConfigRoutes.set("position/404", "{\"stgId\":\"s4\",\"adPositionType\":2,"
                + "\"configs\":[{\"adId\":\"a1\",\"adPlatform\":\"PH\",\"adType\":2,\"ecpm\":3.5}]}");
        AtomicReference<String> first = new AtomicReference<>();
        load("404", first);
        await(() -> first.get() != null);
        assertEquals("failed", first.get());
        // the bottom pool keeps the ads it loaded under their position type
        AdLoader pooled = loadedAd("pool", 2);
        // The bottom pool key "2" matches the position's adPositionType 2.
        AdLoaderPool2.getLogger().saveLoader("2", pooled);
        AtomicReference<String> result = new AtomicReference<>();
        AdController3 controller = load("404", result);
        await(() -> result.get() != null);
        assertEquals("loaded", result.get());
        assertSame(pooled, controller.getAdLoader());
    }

    @Test
    public void aShownAdIsCountedAddsItsEcpmToTodaysArpuAndIsReleasedWithItsSlot() throws Exception {
        networksFromServer();
        List<String> reports = new CopyOnWriteArrayList<>();
        // Reports are collected as "code:message", so substring(3) below drops the "10:" prefix.
        AccountHooks.setErrorReporter((code, message) -> reports.add(code + ":" + message));
        AdConfigRoutes.set("position/405", "{\"stgId\":\"s4\",\"adPositionType\":2,"
                + "\"configs\":[{\"adId\":\"a1\",\"adPlatform\":\"PH\",\"adType\":2,\"ecpm\":3.5}]}");
        AdLoaderPool2.getConfig().putLoader("405", loadedAd("405", 6));
        AtomicReference<String> result = new AtomicReference<>();
        AdController3 controller = load("405", result);
        await(() -> result.get() != null);
        // Read after the load and before display, so only the display's share is measured against
        // it.
        BigDecimal before = EcpmRequester.getInstance().getAccumulativeARPU();

        controller.display(Robolectric.buildActivity(Activity.class).setup().get());
        // 当天累计 eCPM × 100 / 1000：一个 eCPM 6 的广告给 ARPU 加上 0.6
        // （之前的测试类展示过的广告可能晚到一步，所以只要求至少加上了 0.6）
        BigDecimal expected = before.add(new BigDecimal("0.600"));
        await(() -> reports.stream().anyMatch(report -> report.startsWith("10:")
                && new BigDecimal(report.substring(3)).compareTo(expected) >= 0));
        // 展示过的广告计入累计展示次数（策略 5）
        await(() -> reports.stream().anyMatch(report -> report.startsWith("5:")));
        AdLoader shown = controller.getAdLoader();
        assertTrue(shown.isShown());

        // 释放广告位：展示过的广告被释放，调用方听不到关闭
        controller.destroy();
        await(shown::isDestroyed);
        // Destroying the controller does not call onAdClosed, which would have set "closed".
        assertEquals("loaded", result.get());
    }

    @Test
    public void theBidOfTheAdAPositionTookIsKeptForADay() throws Exception {
        networksFromServer();
        BidRecordStore bids = BidRecordStore.getInstance();
        AdConfigRoutes.set("position/406", "{\"stgId\":\"s4\",\"adPositionType\":2,"
                + "\"configs\":[{\"adId\":\"a1\",\"adPlatform\":\"PH\",\"adType\":2,\"ecpm\":3.5}]}");
        AdLoader cached = loadedAd("406", 6);
        // Ad type 9 keeps this ad's bid apart from other records, and nothing is recorded for type
        // 9 before the load.
        cached.positionItem.setAdType(9);
        AdLoaderPool2.getConfig().putLoader("406", cached);
        assertNull(bids.buildInfoMap(9, false));
        AtomicReference<String> result = new AtomicReference<>();
        load("406", result);
        await(() -> result.get() != null);

        assertEquals("loaded", result.get());
        assertNotNull(bids.buildInfoMap(9, false));
        // 另一个策略 25 小时前的出价：过期，丢掉
        bids.putRecord(false, "s5", "a2", "PH", "PH", 9, 7, "a2", false,
                System.currentTimeMillis() - Duration.ofHours(25).toMillis());
        assertNull(bids.buildInfoMap(9, false));
    }

    @Test
    public void twoControllersPreloadingOnePlacementRequestItsConfigOnce() throws Exception {
        networksFromServer();
        AdConfigRoutes.set("position/407", "{\"stgId\":\"s4\",\"adPositionType\":2,"
                + "\"configs\":[{\"adId\":\"a1\",\"adPlatform\":\"PH\",\"adType\":2,\"ecpm\":3.5}]}");
        AdController3 one = new AdController3(RuntimeEnvironment.getApplication(), new TokenHolder("407"));
        AdController3 other = new AdController3(RuntimeEnvironment.getApplication(), new TokenHolder("407"));
        one.preloadAd();
        other.preloadAd();
        // After the first request, the wait and idle give a second request time to arrive, and
        // exactly one must be counted.
        await(() -> backend.received(AdConfigRoutes.POSITION).size() > 0);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(1, backend.received(AdConfigRoutes.POSITION).size());
    }

    @Test
    public void aSourceShownUpToItsDailyLimitIsNotLoadedAgain() throws Exception {
        networksFromServer();
        PositionConfigBean config = new PositionConfigBean();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("a1");
        item.setAdPlatform("PH");
        item.setAdType(2);
        item.setThirdEcpm(3.5);
        item.setAdProductID("prod");
        item.setAdPositionID("410");
        AdLoadHelper.LoadRequest request = new AdLoadHelper.LoadRequest();
        request.context = RuntimeEnvironment.getApplication();
        request.positionConfig = config;
        request.requestConfig = new AdPositionLoader(RuntimeEnvironment.getApplication(), new TokenHolder("410"));
        request.callback = new TokenHolder("410");
        AdCacheSource.AdSourceEntry entry = AdCacheSource.AdSourceEntry.createDefault();
        // 服务器没有下发展示次数限制：照常加载
        assertNotNull(AdLoadHelper.loadItem(request, item, entry, null).loader);

        config.setEcpmLimit(3); // eCPM 3 以上的代码位当天最多展示 1 次
        item.setMaxShowCount(1);
        // The item's eCPM 3.5 is above the limit of 3, so the single allowed show applies to it.
        AdLoader ad = AdLoadHelper.loadItem(request, item, entry, null).loader;
        ad.markLoaded();
        ad.show(Robolectric.buildActivity(Activity.class).setup().get(), -1, false);
        // After one show the source is at its daily limit and loadItem gives no loader.
        assertNull(AdLoadHelper.loadItem(request, item, entry, null).loader);
    }

    @Test
    public void thePreloadLoadsEachPositionOnTheServersPreloadList() throws Exception {
        networksFromServer();
        // Three positions against a queue size of 2 show that the queue moves on to the third
        // position.
        AdConfigRoutes.set("preload", "{\"adLoadQueueSize\":2,\"positionList\":[{\"adPosId\":\"411\"},"
                + "{\"adPosId\":\"412\"},{\"adPosId\":\"413\"}]}");
        for (String position : new String[]{"411", "412", "413"}) {
            AdConfigRoutes.set("position/" + position, "{\"stgId\":\"s4\",\"adPositionType\":2,"
                    + "\"configs\":[{\"adId\":\"a1\",\"adPlatform\":\"PH\",\"adType\":2,\"ecpm\":3.5}]}");
        }
        try {
            AdPreloadManager.getInstance().requestPreload(false);
            // 队列一次加载两个广告位，一个结束后接着加载下一个
            await(() -> backend.received(AdConfigRoutes.POSITION).size() >= 3);
        } finally {
            // The running flag is reset even if await fails, since it otherwise stays set on the
            // shared instance for later tests.
            AdPreloadManager.preloadRunningOf(AdPreloadManager.getInstance()).set(false);
        }
        // The preload list is requested once for the whole run.
        assertEquals(1, backend.received(AdConfigRoutes.PRELOAD).size());
    }

    @Test
    public void aRefreshedControllerLoadsItsPositionAgainWithAFreshConfig() throws Exception {
        networksFromServer();
        AdConfigRoutes.set("position/414", "{\"stgId\":\"s4\",\"adPositionType\":2,"
                + "\"configs\":[{\"adId\":\"a1\",\"adPlatform\":\"PH\",\"adType\":2,\"ecpm\":3.5}]}");
        AtomicReference<String> result = new AtomicReference<>();
        AdController3 controller = load("414", result);
        await(() -> result.get() != null);
        // 广告位的加载时限（各层超时之和）过后才接受新的请求
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        controller.refresh();
        // Exactly two requests, the first load and the refresh, so the refresh asks for a new
        // config once.
        await(() -> backend.received(AdConfigRoutes.POSITION).size() == 2);
    }
}
