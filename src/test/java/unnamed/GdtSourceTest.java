package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.qq.e.comm.GdtStandIn;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.syvetor.backend.AdConfigRoutes;
import com.syvetor.backend.BackendServer;
import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The GDT source as the start joins it: registered by platform name at start, enabled by the network ids the
 * backend stand-in sends, its SDK (the GDT stand-in) initialised, told of the user's privacy consent through the
 * registry, and its open-or-install-app dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtSourceTest {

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
    public void theSdkIsInitialisedWithTheServersAppIdAndFollowsThePrivacyConsent() throws Exception {
        BackendServer.start(ConfigKeys.linkUrl).clear();
        AdConfigRoutes.set("global", "{\"appSourceConfig\":[{\"platform\":\"GDT\",\"appId\":\"gdt-app\"}]}");
        // an app whose SDK config enables the server features (this app's start leaves them off)
        AppCore.init(AppCore.getConfig().toBuilder().setEnabled(true).setDebugMode(false).getDescription());
        AdConfigManager2.getInstance().loadRemoteConfig();
        AdLoaderManager registry = AdLoaderManager.getInstance();
        await(() -> "gdt-app".equals(AppCore.getConfig().getSecondAppId()) && registry.getLoader("GDT") != null
                && registry.getLoader("GDT").isInitialized());
        assertTrue(registry.getLoader("GDT") instanceof GdtPrivacyInitializer);
        assertEquals("gdt-app", GDTAdSdk.getAppId());
        assertFalse(GlobalSetting.isEnableCollectAppInstallStatus());

        registry.setAllAllowed(false);
        assertFalse(GlobalSetting.isAgreePrivacyStrategy());
        registry.setAllAllowed(true);
        assertTrue(GlobalSetting.isAgreePrivacyStrategy());

        // the first page asks for the permissions the SDK uses
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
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
        assertEquals(Arrays.asList("dismiss NO_APP"), choices);

        // an app waits to be installed and the user takes it
        GdtStandIn.pendingApp = 1;
        AppInstallOpener.showOpenOrInstallDialog(callback);
        ShadowLooper.idleMainLooper();
        assertEquals("confirm INSTALL", choices.get(1));
        // an installed app waits to be opened and the user leaves it for later
        GdtStandIn.pendingApp = 2;
        GdtStandIn.dialogButton = 0;
        AppInstallOpener.showOpenOrInstallDialog(callback);
        ShadowLooper.idleMainLooper();
        assertEquals("dismiss OPEN", choices.get(2));
    }
}
