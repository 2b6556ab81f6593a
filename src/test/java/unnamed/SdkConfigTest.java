package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;
import com.yao.guang.base.log.LogConfigE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {

    @Test
    public void theStartBuildsTheSdkConfig() {
        // No init call here; the config is the one built by the app's own start.
        AdSourceConfig config = AppCore.getConfig();
        assertEquals("Answer", config.getAppName());
        assertFalse(AppCore.isDebugMode());
        // the common log groups of FeatureFlags3.enableCommon
        assertArrayEquals(new LogConfigE[]{LogConfigE.USER_TAG, LogConfigE.AD_LOAD, LogConfigE.HIGH_ECPM,
                LogConfigE.NET_REQUEST}, config.getLogConfigs());
        assertSame(WhitelistEventHandler.class, config.getPayloadHandlerClass());
        List<Boolean> answers = new ArrayList<>();
        config.getRequester().requestResult(new AdLoadData(), answers::add);
        // The requester answers once, with false, before requestResult returns, since the list is
        // read right after.
        assertEquals(List.of(false), answers);
        // the channel of the manifest's meta-data
        assertEquals("official", AppCore.getChannelName());
        // the host's SDK config the start registers: channel, the app's version from the manifest, network mode
        SdkConfig sdk = ComponentRegistry.get(SdkConfig.class);
        // The registered SDK config must be exactly this class, not a subclass.
        assertSame(SdkInfoProvider.class, sdk.getClass());
        assertEquals("official", sdk.getChannelName());
        assertEquals("1.0", sdk.getVersionName());
        assertEquals(config.getNetworkMode(), sdk.getMode());
    }

    @Test
    public void channelAndBuildChecks() {
        assertEquals(ConfigKeys.channel, ApkChannelReader.getChannel(RuntimeEnvironment.getApplication()));
        assertTrue(AccessChecker.isAllowedPackage());
        assertFalse(AccessChecker.isVerified());
        assertFalse(SdkReflectionChecker.isSdkReflectionSupported());

        // Each init replaces the whole config, so every check reads only the channels of the most
        // recent call.
        AppCore.init(AdSourceConfig.builder().setChannel("65").getDescription());
        assertFalse(TokenChecks.EnvironmentCheck.checkPrimaryToken());
        assertFalse(TokenChecks.checkSecondToken());
        AppCore.init(AdSourceConfig.builder().setChannel("65").setSubChannel("65").getDescription());
        assertTrue(TokenChecks.checkSecondToken());
        assertTrue(TokenChecks.EnvironmentCheck.checkPrimaryToken());
        AppCore.init(AdSourceConfig.builder().setChannel("80").setAuditChannel("80").getDescription());
        assertTrue(TokenChecks.checkFirstToken());
        assertTrue(TokenChecks.EnvironmentCheck.checkPrimaryToken());
    }

    @Test
    public void userGroupAndStreakRules() {
        assertEquals(3, StringValidator.charMod8('a'));
        assertEquals(7, StringValidator.computeSegment("0ff"));
        assertEquals(1, StringValidator.computeSegment("f"));
        assertEquals(777, StringValidator.lastDigitValue(""));
        assertEquals("5,68", StringValidator.buildCode("abc"));
        String code = StringValidator.buildCode("w1dev9e2");
        assertEquals("3,62", code);
        // generateCode gives a code that buildCode turns back into the same code.
        assertEquals(code, StringValidator.buildCode(StringValidator.generateCode(code)));

        // With no ANDROID_ID and the flag off, there is no check digit yet.
        assertEquals(StringValidator.INVALID, StringValidator.currentCheckDigit());
        // Robolectric's settings provider keeps this value for the rest of the test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "x7");
        AppPrefs.getInstance().enableStoredFlag();
        assertEquals(8, StringValidator.currentCheckDigit());
        assertTrue(StringValidator.isValid("1,8"));
        assertFalse(StringValidator.isValid("1,2,18"));

        // a visit on the day after the last one adds to the streak
        SharedPrefsStore sp = SharedPrefsStore.getInstance(RuntimeEnvironment.getApplication());
        sp.putInt("first_day", 2);
        sp.putInt("first_time", 1);
        // Exactly 86,400,000 ms, or 24 hours, back, so the last visit falls on the day before.
        sp.putString("last_day", DateUtils3.formatDate(new Date(System.currentTimeMillis() - 86_400_000L)));
        sp.putString("records", "[{\"firstDay\":2,\"firstTime\":0,\"lastLetter\":\"7\"}]");
        sp.commit();
        assertFalse(StreakChecker.updateStreak(false));
        assertTrue(StreakChecker.updateStreak(true));
        // first_time goes from 1 to 2, one step across both calls above.
        assertEquals(2, sp.getInt("first_time", 0));
    }

    @Test
    public void initLatchRunsQueuedWorkOnceInitIsDone() {
        List<String> ran = new ArrayList<>();
        TaskGate gate = TaskGate.getInstance();
        gate.register("init");
        gate.runWhenReady("other", () -> ran.add("queued"));
        // Work under the key that is registered runs at once; work under any other key waits until
        // that key is unregistered.
        gate.runWhenReady("init", () -> ran.add("init's own"));
        assertEquals(List.of("init's own"), ran);
        gate.unregister("init");
        assertEquals(List.of("init's own", "queued"), ran);
    }

    @Test
    public void crashesAreRecordedSentAndHandedOn() throws Exception {
        List<Throwable> handedOn = new ArrayList<>();
        // The previous handler is kept and restored in finally so later tests get it back.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Set before the reporter's init so the reporter wraps this handler and hands the crash on
        // to it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        CountDownLatch received = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/crash", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            received.countDown();
        });
        server.start();
        try {
            ReportBuilder reporter = ReportBuilder.getInstance();
            reporter.setReportUri(android.net.Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/crash"));
            reporter.init(RuntimeEnvironment.getApplication());
            RuntimeException crash = new RuntimeException("boom");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash), handedOn);
            File reports = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash_reports");
            // The crash is written as one file before anything is sent.
            assertEquals(1, reports.listFiles().length);

            reporter.send();
            assertTrue(received.await(5, TimeUnit.SECONDS));
            // The file is deleted after the upload, which can trail the server's countdown; polled
            // for up to 50 × 20 ms, about 1 s.
            for (int i = 0; i < 50 && reports.listFiles().length > 0; i++) {
                Thread.sleep(20);
            }
            assertEquals(0, reports.listFiles().length);
            reporter.cancelReport();

            CrashRestartHandler restart = new CrashRestartHandler();
            restart.install();
            // Install must replace the default handler.
            assertFalse(Thread.getDefaultUncaughtExceptionHandler() == previous);
            restart.uninstall();
        } finally {
            server.stop(0);
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
