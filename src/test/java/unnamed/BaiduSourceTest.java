package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.AdCoreTest.await;
import static unnamed.GdtSourceTest.field;

import com.baidu.mobads.sdk.api.BaiduStandIn;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.syvetor.backend.AdConfigRoutes;
import com.syvetor.backend.BackendServer;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The Baidu source as the start joins it: registered by platform name at start, enabled by the network ids the
 * backend stand-in sends, its SDK (the Baidu stand-in) initialised, and its loaders given by the factory.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduSourceTest {

    private AdLoaderManager registry;

    @Before
    public void serverSendsTheBaiduIds() throws Exception {
        BackendServer.start(ConfigKeys.linkUrl).clear();
        BaiduStandIn.reset();
        // The global config names the platform "Baidu" with app id "bd-sid"; the feed assertions
        // below expect that same sid on the created ad.
        AdConfigRoutes.set("global", "{\"appSourceConfig\":[{\"platform\":\"Baidu\",\"appId\":\"bd-sid\"}]}");
        // a start after the user agreed: the switch config's ad switch has the SDK ask the server for its global config
        UserAccountTest.launchWithConsentKept();
        registry = AdLoaderManager.getInstance();
        // Config and SDK init arrive asynchronously after launch, so this waits for both the
        // stored id and an initialised "Baidu" loader before any test runs.
        await(() -> "bd-sid".equals(AppCore.getConfig().getFourthAppId()) && registry.getLoader("Baidu") != null
                && registry.getLoader("Baidu").isInitialized());
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stopRunning();
    }

    @Test
    public void theFactoryGivesBaiduLoadersThatLoadShowAndReportTheirBids() throws Exception {
        List<String> events = new ArrayList<>();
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
            public void onAdReward() {
                events.add("reward");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        };
        // The loader registered under "Baidu" must also be its SDK initializer.
        assertTrue(registry.getLoader("Baidu") instanceof AdSdkInitializer);
        // a feed ad, self-rendered from the picture ad's data, carries the server's app sid; it loses the bid to a
        // higher price
        AdLoader feed = AdLoadHelper.createLoader(RuntimeEnvironment.getApplication(), registry.getLoader("Baidu"),
                item(3, "bd-feed"), listener, new AdCallback2(), "pos-1");
        assertTrue(feed instanceof BaiduFeedAdLoader3);
        feed.load();
        await(() -> events.contains("loaded"));
        assertTrue(((BaseSdkLoader) feed).adContainer instanceof BaiduNativeMaterial);
        // Read by reflection, so the loader's private field must keep the name "nativeResponse".
        BaiduStandIn.Ad feedAd = ((XAdNativeResponse) field(feed, feed.getClass(), "nativeResponse")).getAd();
        assertEquals("bd-feed", feedAd.placementId);
        assertEquals("bd-sid", feedAd.appSid);
        AdLoader winner = AdLoadHelper.createLoader(RuntimeEnvironment.getApplication(), registry.getLoader("Baidu"),
                item(3, "bd-feed-2"), listener, new AdCallback2(), "pos-1");
        // The loss report carries the winner's price times 100: an ecpm of 3.5 is reported as 350.
        winner.updateEcpm(3.5);
        feed.onWinnerBidded(winner);
        assertNotNull(feedAd.biddingLoss);
        assertEquals(350, feedAd.biddingLossInfo.get("ecpm"));

        // a reward video: shown, it reports the bid win with its price and grants the reward when it ends
        events.clear();
        AdLoader reward = AdLoadHelper.createLoader(RuntimeEnvironment.getApplication(), registry.getLoader("Baidu"),
                item(6, "bd-reward"), listener, new AdCallback2(), "pos-2");
        assertTrue(reward instanceof RewardVideoAdapter);
        reward.load();
        await(() -> events.contains("loaded"));
        reward.showAd(null);
        await(() -> events.contains("shown"));
        RewardVideoAd rewardAd = (RewardVideoAd) field(reward, reward.getClass(), "rewardVideoAd");
        assertEquals("100", rewardAd.getAd().biddingWin);
        rewardAd.complete();
        assertTrue(events.contains("reward"));
        // 关闭只报一次
        rewardAd.close();
        // Events were cleared before the reward part, so this counts only the reward ad's close
        // reports.
        assertEquals(1, java.util.Collections.frequency(events, "closed"));
    }

    /**
     * Builds a minimal slot item with only platform, type and id; per the asserts above, type 3
     * yields the feed loader and 6 the reward video adapter.
     */
    private static PositionConfigBean.PositionConfigItem item(int adType, String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("Baidu");
        item.setAdType(adType);
        item.setAdId(adId);
        return item;
    }

}
