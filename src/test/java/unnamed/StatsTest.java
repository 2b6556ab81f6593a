package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.syvetor.backend.BackendServer;
import com.syvetor.main.MainActivity;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The stats jobs as the start joins them, against the backend stand-in (on a free port of 127.0.0.1; the program's
 * server host points at it).
 */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    /**
     * Application shared by the whole test; LocalStorage and the package manager are reached
     * through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, so the real address is known only from
        // backend.url() after start.
        backend = BackendServer.start("http://127.0.0.1:0/");
        // received() and await() report every request since the last clear, so each test counts
        // only its own requests.
        backend.clear();
        // Must come after the start, because the host is the address the server was bound to.
        AppCore.init(AppCore.getConfig().toBuilder().setServerHost(backend.url()).getDescription());
        // The user agreed to the privacy policy (as the dialog's agree keeps it): the stats are no longer held.
        PrivacyPolicyManager.markLoggedOut(PrivacyPolicyManager.getInstance());
        PrivacyPolicyManager.getInstance().setAgreed(false, false);
        // what earlier starts held until the agreement goes up first
        LocalStorage.getInstance(app).flush();
        // Volley answers arrive on the main looper, so the flush's uploads are handled only while
        // it is idled here.
        idle(300);
    }

    @After
    public void tearDown() {
        // These switches are process-wide and outlive the test; they go back to the state in which
        // events are sent and the feature is off.
        PrivacyAgreement.setAgreed(false);
        FeatureSwitch.setEnabled(false);
    }

    /** Runs the main looper (where Volley delivers) for a while. */
    private static void idle(long millis) throws InterruptedException {
        // Real-time bound: 300 ms becomes 300_000_000 ns of nanoTime. Each pass drains the main
        // looper, then sleeps so network threads can post their results.
        for (long end = System.nanoTime() + millis * 1_000_000; System.nanoTime() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    /** The events of one name that the stats queue uploaded so far, flushing it while waiting for count of them. */
    private List<JSONObject> uploaded(String eventName, int count) throws Exception {
        return uploaded(backend, eventName, count, 100);
    }

    /** The same from that backend, flushing the queue up to tries times (50 ms each). */
    static List<JSONObject> uploaded(BackendServer backend, String eventName, int count, int tries) throws Exception {
        List<JSONObject> events = new ArrayList<>();
        // Stops as soon as count events are seen; with 100 tries a miss costs about 5 s (100 × 50
        // ms) plus the flushes.
        for (int i = 0; i < tries && events.size() < count; i++) {
            // Flushing on every pass also sends events saved after the wait began.
            LocalStorage.getInstance(RuntimeEnvironment.getApplication()).flush();
            idle(50);
            // The list is rebuilt from all recorded requests. A batch the route rejected is still
            // recorded, so its events count again when resent (v3 twice in the retry test).
            events.clear();
            for (BackendServer.Request request : backend.received(BackendServer.Paths.STAT_UPLOAD)) {
                JSONArray list = request.payload().getJSONArray("list");
                for (int j = 0; j < list.length(); j++) {
                    if (eventName.equals(list.getJSONObject(j).getString("event_name"))) {
                        events.add(list.getJSONObject(j));
                    }
                }
            }
        }
        // May hold fewer than count events; callers that take get(0) then fail with an index error
        // instead of a timeout.
        return events;
    }

    /** The properties of a device-and-common-properties event (StatsReporter.report), or null after a while. */
    private JSONObject reported(String eventName, long waitMillis) throws Exception {
        // The scan runs before the deadline check, so a request already recorded is found even
        // when waitMillis is 0.
        for (long end = System.currentTimeMillis() + waitMillis; ; idle(20)) {
            for (BackendServer.Request request : backend.received(BackendServer.Paths.EVENT_REPORT)) {
                JSONObject payload = request.payload();
                if (eventName.equals(payload.getString("event"))) {
                    // Event reports must arrive encrypted; the data field decrypts back to the
                    // JSON properties.
                    assertTrue(payload.getBoolean("encrypted"));
                    return new JSONObject(Base64Coder.decrypt(payload.getString("data")));
                }
            }
            if (System.currentTimeMillis() > end) {
                // Null rather than a failure, so a caller can assert that nothing was sent within
                // the wait.
                return null;
            }
        }
    }

    @Test
    public void centralEventsWaitForConsentThenGoUpThroughTheStatsQueue() throws Exception {
        // With (true, false) the stats are held; the empty upload below depends on this.
        PrivacyPolicyManager.getInstance().setAgreed(true, false);
        EventReporter reporter = EventReporter.getInstance(app);
        reporter.reportKeyEvent("quiz_open");
        reporter.reportLongEvent("score", 7);
        // Ten tries gives about half a second of flushing in which no key_event may go up.
        assertTrue(uploaded(backend, "key_event", 1, 10).isEmpty());

        // consent given: the privacy flow sends what was held (PrivacyPolicyManager.setAgreed → flush2)
        PrivacyPolicyManager.getInstance().setAgreed(false, false);
        List<JSONObject> keys = uploaded("key_event", 1);
        assertEquals("quiz_open", keys.get(0).getJSONObject("properties").getString("key"));
        JSONObject score = uploaded("long_event", 1).get(0).getJSONObject("properties");
        assertEquals("score", score.getString("key"));
        assertEquals(7, score.getLong("value"));
    }

    @Test
    public void statsBatchesCarryTheirEventsAndWhatTheServerConfirmedIsNotSentAgain() throws Exception {
        LocalStorage storage = LocalStorage.getInstance(app);
        storage.save("video_played", new JSONObject().put("video", "v1"));
        JSONObject first = uploaded("video_played", 1).get(0);
        JSONObject properties = first.getJSONObject("properties");
        assertEquals("v1", properties.getString("video"));
        // The event's session_id is copied into its properties.
        assertEquals(first.getString("session_id"), properties.getString("session_id"));
        assertFalse(properties.getString("request_id").isEmpty());
        assertTrue(first.getLong("delay") >= 0);

        // Lets the confirmation for v1 be handled before v2 is queued, so v1 is not part of the
        // next batch.
        idle(300);
        storage.save("video_played", new JSONObject().put("video", "v2"));
        List<JSONObject> all = uploaded("video_played", 2);
        idle(300);
        // Asked again after more idling: if v1 had been resent, three events would be found
        // instead of two.
        all = uploaded("video_played", 2);
        assertEquals(2, all.size());
        assertEquals("v2", all.get(1).getJSONObject("properties").getString("video"));

        // a batch the server did not take stays queued and goes up with the next flush
        BackendServer.route(BackendServer.Paths.STAT_UPLOAD, request -> {
            throw new IllegalStateException("busy");
        });
        try {
            storage.save("video_played", new JSONObject().put("video", "v3"));
            // Returns once v3 reaches the route, which rejects it; the rejected request is still
            // counted.
            uploaded("video_played", 3);
            idle(300);
        } finally {
            // Restored in finally because the route is static: any later upload in the run would
            // otherwise fail.
            BackendServer.route(BackendServer.Paths.STAT_UPLOAD, BackendServer::acceptStats);
        }
        // it goes up again with the next batch
        storage.save("video_played", new JSONObject().put("video", "v4"));
        // Five: v1, v2, the rejected v3, its resend and v4.
        List<JSONObject> retried = uploaded("video_played", 5);
        List<String> videos = new ArrayList<>();
        for (JSONObject event : retried) {
            videos.add(event.getJSONObject("properties").getString("video"));
        }
        // Order follows arrival at the server, so the resent v3 comes no later than v4.
        assertEquals(Arrays.asList("v1", "v2", "v3", "v3", "v4"), videos);
    }

    @Test
    public void deviceEventsAreHeldUntilConsentAndCarryDeviceAndCommonProperties() throws Exception {
        // With true, device events are held; quiz_finish must not appear within 300 ms.
        PrivacyAgreement.setAgreed(true);
        StatsReporter.getInstance().report("quiz_finish", new JSONObject().put("score", 90));
        AnalyticsReporter.INSTANCE.reportStartOnce();
        // The second call must not send a second funnel event; the count of 1 below checks this.
        AnalyticsReporter.INSTANCE.reportStartOnce();
        assertNull(reported("quiz_finish", 300));

        // consent given: the privacy flow sends the held events (PrivacyPolicyManager.setAgreed → initialize)
        PrivacyAgreement.setAgreed(false);
        // Sends the events held while PrivacyAgreement was set.
        StatsReporter.getInstance().initialize(false);
        JSONObject finish = reported("quiz_finish", 5000);
        assertNotNull(finish);
        assertEquals(90, finish.getInt("score"));
        assertEquals("android", finish.getString("platform"));
        assertEquals(AppCore.getChannelName(), finish.getString("channel"));
        assertTrue(finish.has("os_version"));
        JSONObject funnel = reported("funnel", 5000);
        assertEquals("start", funnel.getString("name"));
        assertEquals(1, funnel.getInt("type"));
        idle(200);
        // Only requests with a body whose event is funnel are counted; exactly one start report
        // for the two calls.
        assertEquals(1, backend.received(BackendServer.Paths.EVENT_REPORT).stream()
                .filter(request -> request.text().length() > 0 && isEvent(request, "funnel")).count());

        // flag events go through the SDK's event entry into the stats queue
        StatsReporter3.logFlag("video_muted", true);
        JSONObject flag = uploaded("stat_flag", 1).get(0).getJSONObject("properties");
        assertEquals("video_muted", flag.getString("key"));
        assertTrue(flag.getBoolean("value"));
    }

    /**
     * False instead of an exception for a body that is not JSON or has no event field, so the
     * stream filter never throws.
     */
    private static boolean isEvent(BackendServer.Request request, String name) {
        try {
            return name.equals(request.payload().getString("event"));
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void adRecordsCarryTheirPositionAreCachedAndReported() throws Exception {
        // Reset in tearDown.
        FeatureSwitch.setEnabled(true);
        PositionConfigBean config = new PositionConfigBean();
        config.setCpAdPosId("cp-9");
        config.setAdPosName("home_banner");
        RecordData record = RecordData.fromPositionConfig(config);
        RecordCache.getInstance().put("req-1", record);
        assertSame(record, RecordCache.getInstance().get("req-1"));
        // An empty key finds nothing.
        assertNull(RecordCache.getInstance().get(""));

        EventReporter2.reportDetailed(record);
        JSONObject stat = uploaded(EventReporter2.EVENT_AD_STAT, 1).get(0).getJSONObject("properties");
        assertEquals("cp-9", stat.getString("cpAdPosId"));
        assertEquals("home_banner", stat.getString("adPosName"));
        assertTrue(stat.getBoolean("active"));

        FeedbackResult feedback = new FeedbackResult();
        feedback.errorType = "config_parse";
        feedback.adposId = "cp-9";
        EventReporter2.reportFeedback(feedback);
        JSONObject sent = uploaded(EventReporter2.EVENT_FEEDBACK, 1).get(0).getJSONObject("properties");
        // Feedback fields go up under snake_case keys: errorType as error_type, adposId as
        // adpos_id.
        assertEquals("config_parse", sent.getString("error_type"));
        assertEquals("cp-9", sent.getString("adpos_id"));
    }

    @Test
    public void anInstalledAppReportsTheAdRecordThatLedToIt() throws Exception {
        PositionConfigBean config = new PositionConfigBean();
        config.setCpAdPosId("cp-install");
        AppInstallTracker tracker = AppInstallTracker.getInstance();
        // Expiry one hour ahead (now + 3_600_000 ms), so the tracking is still live when the
        // package appears.
        tracker.track(new InstallRequest("com.example.game", System.currentTimeMillis() + 3_600_000,
                RecordData.fromPositionConfig(config)));
        idle(200);
        // Before the package exists, no ad stat may carry this record's position; ten tries of
        // flushing.
        assertTrue(uploaded(backend, EventReporter2.EVENT_AD_STAT, 1, 10).stream().noneMatch(StatsTest::fromInstall));

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        // Checks now instead of waiting for the tracker's own timing.
        tracker.checkNow();
        List<JSONObject> stats = new ArrayList<>();
        // Up to 50 single-try rounds (about 2.5 s of idling); the filter ignores ad stats from
        // other records.
        for (int i = 0; i < 50 && stats.isEmpty(); i++) {
            uploaded(backend, EventReporter2.EVENT_AD_STAT, 1, 1).stream().filter(StatsTest::fromInstall).forEach(stats::add);
        }
        // The install is reported exactly once.
        assertEquals(1, stats.size());
        assertTrue(stats.get(0).getJSONObject("properties").getBoolean("activeFlag"));
    }

    private static boolean fromInstall(JSONObject event) {
        return "cp-install".equals(event.optJSONObject("properties").optString("cpAdPosId"));
    }

    @Test
    public void countersAndDuplicateIds() throws Exception {
        // the operation counter is kept, then synced once with the server
        AlgorithmManager counter = AlgorithmManager.getInstance();
        // The counter is kept across tests, so the check is relative to its value before.
        long before = counter.getCount();
        counter.increment();
        counter.increment();
        assertEquals(before + 2, counter.getCount());
        counter.sync();
        BackendServer.Request sync = backend.await(BackendServer.Paths.EVENT_SYNC, 1, 5000);
        assertTrue(sync.json().toString().contains("\"sync\":true"));
        // op_synced is set once the server's answer is handled; poll for at most 200 × 10 ms.
        for (int i = 0; i < 200 && !KeyValueStorage.getMmkv("algorithm").decodeBool("op_synced", false); i++) {
            idle(10);
        }
        assertTrue(KeyValueStorage.getMmkv("algorithm").decodeBool("op_synced", false));

        // a value goes up only when it is higher than the last one the server took
        StatReporter.INSTANCE.report(5);
        backend.await(BackendServer.Paths.STAT_VALUE, 1, 5000);
        // Waits until 5 is the stored threshold; the default of -5 tells "unset" apart from a
        // stored value.
        for (int i = 0; i < 200 && MMKV.defaultMMKV().getInt("stat_threshold", -5) != 5; i++) {
            idle(10);
        }
        // Below the threshold of 5, so it must not go up; 8 is above it and must.
        StatReporter.INSTANCE.report(3);
        StatReporter.INSTANCE.report(8);
        backend.await(BackendServer.Paths.STAT_VALUE, 2, 5000);
        // Extra time so a late request for 3 would still be recorded before the values are read.
        idle(200);
        List<Integer> values = new ArrayList<>();
        for (BackendServer.Request request : backend.received(BackendServer.Paths.STAT_VALUE)) {
            values.add(request.payload().getInt("value"));
        }
        assertEquals(Arrays.asList(5, 8), values);

        // an id that had no fill on the platform today is held back once seen again
        DailyDedupReporter dedup = new DailyDedupReporter();
        dedup.configure(100, Arrays.asList("pos-1"));
        // Nothing recorded yet for pos-1, so the request may go ahead (0).
        assertEquals(0, dedup.tryAcquire("req-1", "CSJ", "pos-1", false, false));
        dedup.release("pos-1", "req-1", "CSJ", 20001, "no_fill");
        // After a no_fill release for the same request id, platform and position, the value is 5;
        // a different request id, a different platform or a true flag all give 0.
        assertEquals(5, dedup.tryAcquire("req-1", "CSJ", "pos-1", false, false));
        assertEquals(0, dedup.tryAcquire("req-2", "CSJ", "pos-1", false, false));
        assertEquals(0, dedup.tryAcquire("req-1", "GDT", "pos-1", false, false));
        assertEquals(0, dedup.tryAcquire("req-1", "CSJ", "pos-1", true, false));
    }

    @Test
    public void requestsOverTheWindowLimitWaitUntilItSlides() {
        SlidingWindowLimiter limiter = new SlidingWindowLimiter();
        // Before configure the limiter never holds a request back.
        assertEquals(0, limiter.tryAcquire("reward", "CSJ", "pos-1", false, false));
        limiter.configure(10, 2);
        limiter.acquire("reward", "req-1", "CSJ");
        assertEquals(0, limiter.tryAcquire("reward", "CSJ", "pos-1", false, false));
        limiter.release("reward", "req-1", "CSJ", 0, "ok");
        limiter.acquire("reward", "req-2", "CSJ");
        // Two acquires for reward on CSJ give 6; the same call with another platform or a true
        // flag still gives 0.
        assertEquals(6, limiter.tryAcquire("reward", "CSJ", "pos-1", false, false));
        assertEquals(0, limiter.tryAcquire("reward", "GDT", "pos-1", false, false));
        assertEquals(0, limiter.tryAcquire("reward", "CSJ", "pos-1", true, false));

        limiter.release("reward", "req-2", "CSJ", 0, "ok");
        // Once both are released and the shadowed clock has moved 10 s, the window no longer holds
        // them and the result is 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        assertEquals(0, limiter.tryAcquire("reward", "CSJ", "pos-1", false, false));
    }

    @Test
    public void theMainPageReportsItsForegroundTimeAndTheLaunch() throws Exception {
        // Taken before setup, so hidden − shown is an upper bound on the time the page was in the
        // foreground.
        long shown = System.currentTimeMillis();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        JSONObject launch = reported("app_launch", 5000);
        assertEquals(MainActivity.class.getName(), launch.getString("activity"));
        // False on this first launch of the main page.
        assertFalse(launch.getBoolean("launched"));

        // Real sleep, so the reported duration is at least 300 ms.
        Thread.sleep(300);
        controller.pause().stop();
        long hidden = System.currentTimeMillis();
        JSONObject usage = reported("activity_usage", 5000);
        assertNotNull(usage);
        assertTrue(usage.getLong("duration") >= 300);
        // Allows 100 ms beyond the measured span for the time taken to report.
        assertTrue(usage.getLong("duration") <= hidden - shown + 100);
        assertEquals(1, usage.getInt("count"));
    }
}
