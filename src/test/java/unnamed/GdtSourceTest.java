package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AdCoreTest.await;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.GdtStandIn;
import com.qq.e.comm.managers.GDTAdSdk;
import com.syvetor.backend.AdConfigRoutes;
import com.syvetor.backend.BackendServer;
import com.syvetor.backend.GdtBidRoutes;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.gdtsource.apk.GdtApkType;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The GDT source as the start joins it: registered by platform name at start, enabled by the network ids the
 * backend stand-in sends, its SDK (the GDT stand-in) initialised, told of the user's privacy consent through the
 * registry, and its open-or-install-app dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtSourceTest {

    /**
     * Runs once after every test of the class, so the backend stays up across the tests here while
     * the bid routes' price and no-bid reason don't carry into other classes.
     */
    @AfterClass
    public static void stopBackend() {
        GdtBidRoutes.reset();
        BackendServer.stopRunning();
    }

    /** The backend sends the GDT app id; the registry starts the GDT source with it. */
    private static AdLoaderManager startGdt() throws Exception {
        BackendServer.start(ConfigKeys.linkUrl).clear();
        GdtStandIn.reset();
        GdtBidRoutes.reset();
        // The app id the backend hands out; the wait below ends only once the config carries this
        // same id as its second app id.
        AdConfigRoutes.set("global", "{\"appSourceConfig\":[{\"platform\":\"GDT\",\"appId\":\"gdt-app\"}]}");
        // a start after the user agreed: the switch config's ad switch has the SDK ask the server for its global config
        UserAccountTest.launchWithConsentKept();
        AdLoaderManager registry = AdLoaderManager.getInstance();
        // The null check must come before isInitialized, since the GDT loader shows up in the
        // registry only some time after the start.
        await(() -> "gdt-app".equals(AppCore.getConfig().getSecondAppId()) && registry.getLoader("GDT") != null
                && registry.getLoader("GDT").isInitialized());
        return registry;
    }

    @Test
    public void theSdkIsInitialisedWithTheServersAppIdAndAsksForItsPermissions() throws Exception {
        AdLoaderManager registry = startGdt();
        // The registry's GDT entry is the privacy initializer, the object that is told of the
        // user's consent.
        assertTrue(registry.getLoader("GDT") instanceof GdtPrivacyInitializer);
        assertEquals("gdt-app", GDTAdSdk.getAppId());

        // the first page asks for the permissions the SDK uses
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Robolectric's shadow records the request the page made on creation; only
        // READ_PHONE_STATE is checked among the requested permissions.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.READ_PHONE_STATE"));
    }

    @Test
    public void theOpenOrInstallDialogHandsOnTheUsersChoice() {
        List<String> choices = new ArrayList<>();
        AppActionCallback callback = new AppActionCallback() {
            @Override
            public void onConfirm(GdtApkType.Type apkType) {
                choices.add("confirm " + apkType);
            }

            @Override
            public void onDismiss(GdtApkType.Type apkType) {
                choices.add("dismiss " + apkType);
            }
        };
        GdtStandIn.reset();
        AppInstallOpener.showOpenOrInstallDialog(callback);
        // With no pending app the dialog answers at once with a dismiss of NO_APP, without idling
        // the main looper.
        assertEquals(Arrays.asList("dismiss NO_APP"), choices);

        // an app waits to be installed and the user takes it
        GdtStandIn.pendingApp = 1;
        AppInstallOpener.showOpenOrInstallDialog(callback);
        // The choice on a pending app arrives through the main looper, so it is idled before the
        // check.
        ShadowLooper.idleMainLooper();
        assertEquals("confirm INSTALL", choices.get(1));
        // an installed app waits to be opened and the user leaves it for later
        GdtStandIn.pendingApp = 2;
        GdtStandIn.dialogButton = 0;
        AppInstallOpener.showOpenOrInstallDialog(callback);
        ShadowLooper.idleMainLooper();
        assertEquals("dismiss OPEN", choices.get(2));
    }

    /** Records what the SDK reports through the loader to the app's listener. */
    private final List<String> events = new ArrayList<>();
    private final AdListener2 listener = new AdListener2() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdShown() {
            events.add("shown");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onAdReward() {
            events.add("reward");
        }

        @Override
        public void onVideoFinish() {
            events.add("video end");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    };

    private AdLoader load(AdLoaderManager registry, Context context, int adType, String adId, AdCallback2 callback)
            throws Exception {
        // Each load starts the event list afresh, so every check after a load sees only that
        // loader's events, beginning with "loaded".
        events.clear();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("GDT");
        item.setAdType(adType);
        item.setAdId(adId);
        AdLoader loader = AdLoadHelper.createLoader(context, registry.getLoader("GDT"), item, listener, callback, "pos-1");
        loader.load();
        // Loading is asynchronous; the loader is handed back only after the SDK reported the load.
        await(() -> events.contains("loaded"));
        return loader;
    }

    @Test
    public void theFactoryGivesGdtLoadersThatLoadAndShowRewardVideoInterstitialAndBanner() throws Exception {
        AdLoaderManager registry = startGdt();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // reward video: shown, its video ends and the reward is granted; priced as the SDK's ad (2.40 yuan)
        GdtStandIn.ecpm = 240;
        AdLoader reward = load(registry, activity, 2, "gdt-reward", new AdCallback2());
        assertTrue(reward instanceof RewardVideoAdSource);
        assertEquals(2.4, reward.getEcpm(), 1e-9);
        reward.showAd(activity);
        await(() -> events.contains("shown"));
        // rewardVideo is read through the class that declares it; the SDK's ad object keeps the
        // position id the loader passed.
        RewardVideoAD rewardAd = (RewardVideoAD) field(reward, RewardVideoAdapter2.class, "rewardVideo");
        assertEquals("gdt-reward", rewardAd.getAd().posId);
        // Completion comes before closing, which puts "video end" and "reward" ahead of "closed".
        rewardAd.complete();
        rewardAd.close();
        // 关闭只报一次
        assertEquals(Arrays.asList("loaded", "shown", "video end", "reward", "closed"), events);

        // full-screen interstitial: shown in the activity, the click reaches the listener
        AdLoader interstitial = load(registry, activity, 5, "gdt-full", new AdCallback2());
        assertTrue(interstitial instanceof GdtInterstitialAd2);
        interstitial.showAd(activity);
        await(() -> events.contains("shown"));
        UnifiedInterstitialAD interstitialAd = (UnifiedInterstitialAD) field(interstitial, GdtInterstitialAd2.class, "interstitialAD");
        interstitialAd.click();
        assertTrue(events.contains("clicked"));
        interstitialAd.close();
        // The reward's "closed" was cleared by the interstitial's load, so one entry here means
        // the interstitial's close was reported once.
        assertEquals(1, java.util.Collections.frequency(events, "closed"));

        // banner: shown in the container the app hands in
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdCallback2 callback = new AdCallback2();
        callback.setContainer(container);
        AdLoader banner = load(registry, activity, 20, "gdt-banner", callback);
        assertTrue(banner instanceof TencentBannerAd);
        banner.showAd(activity);
        // showAd puts the banner view into the app's container at once; its show event only
        // follows the exposure.
        assertEquals(1, container.getChildCount());
        // its exposure on the screen is its show
        await(() -> events.contains("shown"));
        assertEquals("gdt-banner", ((UnifiedBannerView) container.getChildAt(0)).getAd().posId);
    }

    @Test
    public void theNativeAdIsBoundToAStyleOnceAndHandsOnItsShowAndClick() throws Exception {
        AdLoaderManager registry = startGdt();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);

        AdLoader feed = load(registry, activity, 4, "gdt-feed", new AdCallback2());
        assertTrue(feed instanceof GdtNativeAd);
        feed.showAd(activity);
        // For a feed ad the native ad stays in adContainer for the app's own layout; style 3
        // builds that layout.
        NativeAdBase<?> ad = ((RewardVideoAdBase) feed).adContainer;
        NativeAdLayout layout = new AdViewFactory2().create(3, activity, page, ad);
        page.addView(layout.getMediaContainer());
        layout.setNativeDate(ad);
        // Binding posts work to the main looper; idling it first fills the title view.
        ShadowLooper.idleMainLooper();
        assertEquals(GdtStandIn.title, layout.getTitleView().getText().toString());
        await(() -> events.contains("shown"));
        layout.getActionView().performClick();
        ShadowLooper.idleMainLooper();
        // one show for one binding
        assertEquals(Arrays.asList("loaded", "shown", "clicked"), events);
    }

    @Test
    public void aServerBidSetsThePriceAndTheTokenThatTheLoadCarries() throws Exception {
        AdLoaderManager registry = startGdt();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("GDT");
        item.setAdType(2);
        item.setAdId("gdt-s2s");
        item.setProperty(5);
        GdtBidRoutes.price = 230;
        RewardVideoAdBase loader = (RewardVideoAdBase) AdLoadHelper.createLoader(RuntimeEnvironment.getApplication(),
                registry.getLoader("GDT"), item, listener, new AdCallback2(), "pos-2");
        loader.load();
        await(() -> loader.hasBid());

        GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.parseFrom(
                BackendServer.start(ConfigKeys.linkUrl).await(GdtBidRoutes.BID, 1, 5000).body);
        assertEquals("gdt-buyer:gdt-app", req.getExt().getBuyerId());
        assertEquals("gdt-app", req.getApp().getId());
        assertEquals("gdt-s2s", req.getImp(0).getTagid());
        // The bid price of 230 becomes an ecpm of 2.3, the same division by 100 as the SDK's own
        // price.
        assertEquals(2.3, loader.getEcpm(), 1e-9);
        assertEquals("token:gdt-buyer:gdt-app:gdt-s2s", loader.bidToken);

        // the load after the bid carries the token
        loader.reportLoadTiming();
        await(() -> events.contains("loaded"));
        assertEquals(loader.bidToken,
                ((RewardVideoAD) field(loader, RewardVideoAdapter2.class, "rewardVideo")).getAd().token);

        // no bid: the load ends as failed with the server's reason
        GdtBidRoutes.noBidReason = "1001";
        AdLoader refused = AdLoadHelper.createLoader(RuntimeEnvironment.getApplication(), registry.getLoader("GDT"),
                item, listener, new AdCallback2(), "pos-2");
        refused.load();
        // A refused bid ends the load as failed rather than leaving it waiting, and leaves no bid.
        await(refused::isLoadFailed);
        assertFalse(refused.hasBid());
    }

    /**
     * getDeclaredField finds only fields declared on the given class itself, so callers name the
     * declaring class, not the loader's own class; setAccessible lets a private field be read.
     */
    static Object field(Object target, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
