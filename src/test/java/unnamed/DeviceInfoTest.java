package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deviceJsonCarriesItsMd5Signature() throws Exception {
        JSONObject json = DeviceInfoCollector.getDeviceInfo(app, false);
        // The signature is 32 lowercase hex characters, the usual MD5 hex form.
        assertTrue(json.getString("sign").matches("[0-9a-f]{32}"));
        assertEquals(android.os.Build.MODEL, json.getString("model"));
        assertEquals(android.os.Build.VERSION.SDK_INT, json.getInt("sdkInt"));
        assertEquals(ConfigKeys.PLATFORM_TAG, json.getString("platform"));
        // time is epoch milliseconds, set within the last minute.
        assertTrue(System.currentTimeMillis() - json.getLong("time") < 60_000);
    }

    @Test
    public void signedParamsJoinSourceRomChannelFlagsAndTime() {
        long before = System.currentTimeMillis();
        String params = DeviceInfoCollector.buildSignedParams("ch", "rom", false);
        // The layout is DEFAULT_CHANNEL, then "rom", then "ch", then the flag digits "10", then
        // the current millis; everything after the fixed prefix must parse as a long.
        assertTrue(params.startsWith(ConfigKeys.DEFAULT_CHANNEL + "romch10"));
        long time = Long.parseLong(params.substring((ConfigKeys.DEFAULT_CHANNEL + "romch10").length()));
        assertTrue(time >= before && time <= System.currentTimeMillis());
    }

    @Test
    public void deviceIdIsGivenOnlyAfterTheUserAgreed() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
        // ANDROID_ID is set, yet "" comes back until the user's agreement is stored.
        assertEquals("", DeviceInfoCollector.getSafeDeviceId(app));
        AppPrefs.getInstance().enableStoredFlag();
        assertEquals("android-id-1", DeviceInfoCollector.getSafeDeviceId(app));
    }
}
