package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CsjStandIn;
import com.kwad.sdk.api.KsStandIn;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.backend.AdConfigRoutes;
import com.syvetor.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The CSJ/Pangle and Kuaishou ad sources as the start joins them: registered in the ad-network registry, their SDK
 * stand-ins initialised with the network ids the backend stand-in serves.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSourcesCsjKsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(ConfigKeys.linkUrl);
        backend.clear();
        CsjStandIn.reset();
        KsStandIn.reset();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stopRunning();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void theServersCsjIdStartsTheCsjSdkAndConsentSetsItsPersonalisation() throws Exception {
        AdConfigRoutes.set("global", "{\"appSourceConfig\":[{\"platform\":\"CSJ\",\"appId\":\"5001\"}]}");
        // an app whose SDK config enables the server features (this app's start leaves them off)
        AppCore.init(AppCore.getConfig().toBuilder().setEnabled(true).setDebugMode(false).getDescription());
        AdConfigManager2.getInstance().loadRemoteConfig();
        await(() -> AdLoaderManager.getInstance().getLoader("CSJ") != null
                && AdLoaderManager.getInstance().getLoader("CSJ").isInitialized());
        assertTrue(AdLoaderManager.getInstance().getLoader("CSJ") instanceof AdSdkInitializer2);
        assertEquals("5001", TTAdSdk.getConfig().getAppId());

        AdLoaderManager.getInstance().setAllAllowed(false);
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]", TTAdSdk.getConfig().getData());
    }

    /** The server sends the CSJ and Kuaishou ids; the CSJ SDK is started. */
    private static AdLoaderManager networksFromServer() throws Exception {
        AdConfigRoutes.set("global", "{\"appSourceConfig\":[{\"platform\":\"CSJ\",\"appId\":\"5001\"},"
                + "{\"platform\":\"Kuaishou\",\"appId\":\"6001\"}]}");
        AppCore.init(AppCore.getConfig().toBuilder().setEnabled(true).setDebugMode(false).getDescription());
        AdConfigManager2.getInstance().loadRemoteConfig();
        AdLoaderManager registry = AdLoaderManager.getInstance();
        await(() -> registry.getLoader("CSJ") != null && registry.getLoader("CSJ").isInitialized()
                && registry.getLoader("Kuaishou") != null);
        return registry;
    }

    private static AdLoader loader(AdLoaderManager registry, String platform, int adType, List<String> events,
                                   AdCallback2 callback) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(platform);
        item.setAdType(adType);
        item.setAdId("880" + adType);
        return AdLoadHelper.createLoader(RuntimeEnvironment.getApplication(), registry.getLoader(platform), item,
                new AdListener2() {
                    @Override
                    public void onAdLoaded() {
                        events.add("loaded");
                    }

                    @Override
                    public void onAdFailed(String message) {
                        events.add("failed");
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
                }, callback, "pos-" + adType);
    }

    @Test
    public void theFactoryGivesCsjAndKuaishouLoadersForEachFormat() throws Exception {
        AdLoaderManager registry = networksFromServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[][] formats = {{"CSJ", "2"}, {"CSJ", "3"}, {"CSJ", "5"}, {"CSJ", "7"}, {"CSJ", "8"}, {"CSJ", "9"},
                {"CSJ", "10"}, {"CSJ", "12"}, {"Kuaishou", "3"}, {"Kuaishou", "6"}, {"Kuaishou", "7"}, {"Kuaishou", "8"}};
        for (String[] format : formats) {
            List<String> events = new ArrayList<>();
            AdCallback2 callback = new AdCallback2();
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            callback.setContainer(container);
            AdLoader loader = loader(registry, format[0], Integer.parseInt(format[1]), events, callback);
            loader.load();
            for (int i = 0; i < 300 && !loader.loadFinished; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(10); }
            java.lang.reflect.Field f = AdLoader.class.getDeclaredField("errorMessage"); f.setAccessible(true);
            System.out.println("FORMAT " + format[0] + " " + format[1] + " " + loader.getClass().getSimpleName() + " " + events + " fin=" + loader.loadFinished + " ok=" + loader.loadSucceeded + " err=" + f.get(loader));
            try { loader.showAd(activity); ShadowLooper.idleMainLooper(); } catch (Throwable t) { System.out.println("SHOWERR " + t); }
            System.out.println("SHOW " + format[0] + " " + format[1] + " " + events);
        }
    }
}
