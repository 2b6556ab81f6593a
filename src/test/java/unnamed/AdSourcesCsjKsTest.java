package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        TTAdSdk.reset();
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
}
