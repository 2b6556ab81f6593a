package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.backend.AdConfigRoutes;
import com.syvetor.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The ad engine as the start joins it (the ad-network registry set up by the Application), with the position
 * configs from the backend stand-in on the server host setting.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCoreTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(ConfigKeys.linkUrl);
        backend.clear();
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
    public void aPositionWhoseSourcesDoNotFillReportsTheFailureToItsListener() throws Exception {
        AdConfigRoutes.set("position/401", "{\"stgId\":\"s4\",\"adPositionType\":2,"
                + "\"configs\":[{\"adId\":\"a1\",\"adPlatform\":\"UNKNOWN\",\"ecpm\":3.5}]}");
        AtomicReference<String> result = new AtomicReference<>();
        AdController3 controller = new AdController3(RuntimeEnvironment.getApplication(), new TokenHolder("401"),
                new AdCallback2(), new AdErrorListener() {
                    @Override
                    public void onAdLoaded() {
                        result.set("loaded");
                    }

                    @Override
                    public void onAdFailed(String message) {
                        result.set("failed " + message);
                    }
                });
        controller.loadAd();
        await(() -> result.get() != null);
        assertTrue(result.get().startsWith("failed"));
        assertTrue(backend.received(AdConfigRoutes.POSITION).size() > 0);
    }
}
