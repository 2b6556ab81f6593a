package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ClientError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.StringValue;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.syvetor.basis.net.CommonServerError;
import com.syvetor.basis.net.StarbabaServerError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.net.proto.bean.NetProtobuf;
import com.yao.guang.convert.Convert;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.zip.GZIPOutputStream;


/**
 * The network requests against a local HTTP server on 127.0.0.1 (the server host is the SDK config's serverHost).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled on the server's handler thread and polled on the test thread, so a blocking queue
     * hands requests across.
     */
    private final BlockingQueue<Exchange> received = new LinkedBlockingQueue<>();
    private HttpServer server;
    private String host;
    /**
     * Volatile because the test thread sets these and the server thread reads them.
     */
    private volatile int status = 200;
    private volatile byte[] reply = new byte[0];

    /** A request the server received. */
    private static final class Exchange {
        final String method;
        final String path;
        final Headers headers;
        final byte[] body;

        Exchange(String method, String path, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().startsWith("/api/stat/")
                    || exchange.getRequestURI().getPath().startsWith("/api/device/")) {
                // the stats queue uploads what the program reported since its start, the start uploads the device's
                // black box: answered, not the test's requests
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
                return;
            }
            // The body is read fully before the answer is sent, so the recorded bytes are
            // complete.
            received.add(new Exchange(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestHeaders(), exchange.getRequestBody().readAllBytes()));
            byte[] out = reply;
            // For HttpServer, -1 means no body; 0 would mean a chunked body of unknown length.
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Points the SDK at this server, so every request in the tests lands on the handler above.
        AppCore.init(AdSourceConfig.builder().setServerHost(host).setProductId("p1").getDescription());
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        // One test turns logging on; it is switched off here so later tests start without timing
        // logs.
        DebugLogger.setEnabled(false);
    }

    private void reply(int code, String body) {
        status = code;
        reply = body.getBytes(StandardCharsets.UTF_8);
    }

    private Exchange next() throws InterruptedException {
        // Each request gets up to 10 s; a missing one fails with a message instead of a null
        // later.
        Exchange exchange = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", exchange);
        return exchange;
    }

    /**
     * The next request that the test waits for; what the program sends on its own in between (an upload that its start
     * or a test before it left running) is passed over.
     */
    private Exchange next(Predicate<Exchange> wanted) throws InterruptedException {
        Exchange exchange = next();
        while (!wanted.test(exchange)) {
            exchange = next();
        }
        return exchange;
    }

    /** Runs the main looper until the value arrives (Volley's secondary queue delivers there). */
    private static <T> T await(AtomicReference<T> value) throws InterruptedException {
        // At most 2000 rounds of 5 ms, about 10 s, before the assertion below fails.
        for (int i = 0; i < 2000 && value.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertNotNull("nothing was delivered", value.get());
        return value.get();
    }

    private static byte[] gzip(byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        }
        return out.toByteArray();
    }

    @Test
    public void jsonRequestsAreEncryptedSentAndTheirEnvelopeParsed() throws Exception {
        // ApiRequest/JsonRequest: signed device info in the header, encrypted body, encrypted envelope back
        reply(200, Convert.encrypt("{\"code\":0,\"data\":{\"n\":1}}"));
        AtomicReference<JSONObject> data = new AtomicReference<>();
        AtomicReference<Looper> deliveredOn = new AtomicReference<>();
        JsonRequest.newBuilder(app).setUrl(host + "status").setParams(new JSONObject().put("a", 1))
                .setCallback(response -> {
                    deliveredOn.set(Looper.myLooper());
                    data.set(response);
                }).build2().enqueue();
        Exchange exchange = next();
        assertEquals("POST", exchange.method);
        assertEquals("/status", exchange.path);
        assertNotNull(exchange.headers.getFirst("Device-Info"));
        // The params are sent wrapped under a "data" key, then encrypted.
        assertEquals(new JSONObject().put("data", new JSONObject().put("a", 1)).toString(),
                Convert.decrypt(exchange.text()));
        assertEquals(1, await(data).getInt("n"));
        // The callback must run on the main looper, not on a network thread.
        assertSame(Looper.getMainLooper(), deliveredOn.get());

        // RequestHelper: a code other than 0 is the server's error, with its code and message
        reply(200, "{\"code\":3,\"msg\":\"busy\"}");
        AtomicReference<VolleyError> error = new AtomicReference<>();
        RequestHelper.createBuilder(app).setUrl(host + "event").setParams(new JSONObject().put("e", "x"))
                .setErrorListener(error::set).build().sendEncrypted();
        assertTrue(Convert.decrypt(next().text()).contains("\"e\":\"x\""));
        YGServerError serverError = (YGServerError) await(error);
        assertEquals(3, serverError.getErrorCode());
        assertEquals("busy", serverError.getMessage());

        // code 0 without data gives an empty object
        reply(200, "{\"code\":0}");
        // Cleared so await waits for the new answer, not the one left from above.
        data.set(null);
        RequestHelper.createBuilder(app).setUrl(host + "event").setSuccessListener(data::set).build().sendPlain();
        next();
        assertEquals(0, await(data).length());
    }

    @Test
    public void plainTextAndGzipPosts() throws Exception {
        reply(200, "plain answer");
        AtomicReference<String> text = new AtomicReference<>();
        JsonPayloadRequest.newBuilder(app).setUrl(host + "text").setCallback(text::set).build2().enqueue();
        assertEquals("GET", next().method);
        assertEquals("plain answer", await(text));

        // JsonPostRequest: the body is gzip + Base64 text, the answer too (here gzip-compressed once more)
        reply(200, "");
        // reply() only takes a String, so the gzip bytes are written to the field directly; the
        // status of 200 stays from the line above.
        reply = gzip(GZEncodeUtils.aEn3("{\"result\":{\"status\":1,\"errorcode\":0},\"v\":7}").getBytes(StandardCharsets.UTF_8));
        AtomicReference<JSONObject> json = new AtomicReference<>();
        RequestQueue queue = RequestQueueManager.getSecondaryQueue(app);
        queue.add(new JsonPostRequest("post", new JSONObject().put("k", "v"), json::set, null));
        Exchange exchange = next();
        assertEquals("POST", exchange.method);
        assertEquals("/post", exchange.path);
        assertEquals("{\"k\":\"v\"}", GZEncodeUtils.aDe3(exchange.text()));
        assertEquals(7, await(json).getInt("v"));

        // status other than 1 (or an error code) is the server's error with its message
        reply(200, GZEncodeUtils.aEn3("{\"result\":{\"status\":0,\"errorcode\":12,\"msg\":\"expired\"}}"));
        AtomicReference<VolleyError> error = new AtomicReference<>();
        queue.add(new JsonPostRequest("post", new JSONObject(), response -> { }, error::set));
        next();
        assertEquals("expired", ((CommonServerError) await(error)).getMessage());

        // TimedJsonRequest: the encrypted body is gzip-compressed and says so
        reply(200, "{\"code\":0,\"data\":{}}");
        AtomicReference<JSONObject> timed = new AtomicReference<>();
        // Method 1 is Volley's POST.
        queue.add(new TimedJsonRequest(1, host + "timed", new JSONObject().put("t", 1), "{}", timed::set, null));
        exchange = next();
        assertEquals("gzip", exchange.headers.getFirst("Content-Encoding"));
        assertEquals(new JSONObject().put("t", 1).toString(),
                Convert.decrypt(FileUtils2.readGzipOrPlainText(exchange.body)));
        await(timed);
    }

    @Test
    public void protobufEnvelopeCarriesTheMessageOrTheError() throws Exception {
        DynamicMessage.Builder envelope = DynamicMessage.newBuilder(NetProtobuf.Response.getDescriptor());
        // The envelope's data field holds the serialized inner message.
        envelope.setField(NetProtobuf.Response.getDescriptor().findFieldByName("data"),
                StringValue.of("pong").toByteString());
        reply = envelope.build().toByteArray();
        AtomicReference<StringValue> answer = new AtomicReference<>();
        ProtobufRequest.createBuilder(app, StringValue.getDefaultInstance()).setExtraMessage(StringValue.of("ping"))
                .setUrl(host + "pb").setCallback(response -> answer.set((StringValue) response)).build2().enqueue();
        Exchange exchange = next();
        assertEquals("ping", StringValue.parseFrom(exchange.body).getValue());
        assertNotNull(exchange.headers.getFirst("Device-Info"));
        assertEquals("pong", await(answer).getValue());

        // The same builder is reused, so "data" is still set; the non-zero code alone turns the
        // answer into an error.
        envelope.setField(NetProtobuf.Response.getDescriptor().findFieldByName("code"), 5)
                .setField(NetProtobuf.Response.getDescriptor().findFieldByName("msg"), "denied");
        reply = envelope.build().toByteArray();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        ProtobufRequest.createBuilder(app, StringValue.getDefaultInstance()).setUrl(host + "pb")
                .setResponseHandler(error::set).build2().enqueue();
        next();
        YGServerError serverError = (YGServerError) await(error);
        assertEquals(5, serverError.getErrorCode());
        assertEquals("denied", serverError.getMessage());
    }

    @Test
    public void queuesRetryServerErrorsButNotClientErrors() throws Exception {
        // the shared queue runs on OkHttp and delivers on its serial executor
        reply(200, "over okhttp");
        AtomicReference<String> text = new AtomicReference<>();
        RequestQueueHolder.getSharedQueue(app).add(new StringRequest(host + "ok", text::set, null));
        assertEquals("GET", next().method);
        assertEquals("over okhttp", await(text));

        RequestQueue queue = RequestQueues.newDefaultQueue(app);
        reply(404, "missing");
        AtomicReference<VolleyError> error = new AtomicReference<>();
        StringRequest missing = new StringRequest(host + "missing", response -> { }, error::set);
        // 5 s timeout, one retry, backoff multiplier 1, so at most two attempts reach the server.
        missing.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        queue.add(missing);
        next();
        assertTrue(await(error) instanceof ClientError);
        assertEquals(404, error.get().networkResponse.statusCode);
        // A 404 is not retried even though the policy allows one retry, so nothing follows the
        // first request.
        assertTrue(received.isEmpty());

        reply(500, "down");
        error.set(null);
        StringRequest failing = new StringRequest(host + "down", response -> { }, error::set);
        failing.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        failing.setShouldRetryServerErrors(true);
        queue.add(failing);
        assertTrue(await(error) instanceof ServerError);
        // The 500 is retried once: first attempt plus retry, both still in the queue since next()
        // took neither.
        assertEquals(2, received.size());
        // Stops the queue's dispatcher threads so they do not outlive the test.
        queue.stop();
    }

    @Test
    public void okHttpClientsPostCompressedAndEncryptedJsonAndTimeThePhases() throws Exception {
        reply(200, "{\"result\":{\"status\":1,\"errorcode\":0},\"ok\":true}");
        AtomicReference<JSONObject> json = new AtomicReference<>();
        ApiClient.postCompressed(host + "c", new JSONObject().put("x", 2), json::set, null);
        assertEquals("{\"x\":2}", GZEncodeUtils.aDe3(next().text()));
        assertTrue(await(json).getBoolean("ok"));

        reply(200, GZEncodeUtils.aEn3("{\"result\":{\"status\":1,\"errorcode\":4,\"msg\":\"limit\"}}"));
        AtomicReference<VolleyError> error = new AtomicReference<>();
        ApiClient.postCompressed(host + "c", new JSONObject(), null, error::set);
        next();
        assertEquals("limit", await(error).getMessage());

        // The timing line below is only logged while debug logging is on.
        DebugLogger.setEnabled(true);
        reply(200, Convert.encrypt("{\"code\":0,\"data\":{\"id\":9}}"));
        json.set(null);
        OkHttpHelper.postJson(app, host + "secure", new JSONObject().put("q", 1), json::set, null);
        Exchange exchange = next();
        assertNotNull(exchange.headers.getFirst("Device-Info"));
        assertEquals(new JSONObject().put("data", new JSONObject().put("q", 1)).toString(),
                Convert.decrypt(exchange.text()));
        assertEquals(9, await(json).getInt("id"));
        // The first log line under this tag must start with the URL and name the connect, body and
        // call phases.
        String timing = ShadowLog.getLogsForTag("TimingReporter").get(0).msg;
        assertTrue(timing, timing.startsWith(host + "secure end {") && timing.contains("connect=")
                && timing.contains("responseBody=") && timing.contains("call="));

        reply(200, Convert.encrypt("{\"code\":8,\"msg\":\"no\"}"));
        error.set(null);
        // Null params still produce a request, and the non-zero code reaches the error listener.
        OkHttpHelper.postJson(app, host + "secure", null, null, error::set);
        next();
        assertEquals(8, ((YGServerError) await(error)).getErrorCode());
    }

    @Test
    public void apiClientsSendTheirRequests() throws Exception {
        reply(200, "{\"code\":0,\"data\":{\"saved\":true}}");
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        new JsonRequester(app).postJson(new JSONObject().put("event", "open"), answer::set, null);
        Exchange exchange = next();
        assertEquals("/api/event/sync", exchange.path);
        assertEquals("open", new JSONObject(Convert.decrypt(exchange.text())).getJSONObject("data").getJSONObject("data")
                .getString("event"));
        assertTrue(await(answer).getBoolean("saved"));

        reply(200, GZEncodeUtils.aEn3("{\"result\":{\"status\":1}}"));
        answer.set(null);
        ApiClient4.getInstance().requestWithDeviceInfo(answer::set, null);
        // Volley's JSON post, as all SDK requests through JsonPostRequest
        exchange = next(e -> String.valueOf(e.headers.getFirst("Content-Type")).startsWith("application/json"));
        assertEquals("POST", exchange.method);
        assertTrue(new JSONObject(GZEncodeUtils.aDe3(exchange.text())).length() > 0);
        await(answer);

        // a match record is sent once; after the server took it, it is not sent again
        reply(200, "{\"code\":0}");
        MatchRecord record = new MatchRecord();
        record.owner = "home";
        record.testName = "banner";
        record.matchFlag = 1;
        AdRequestManager.getInstance().fetch(record);
        exchange = next();
        assertTrue(exchange.path.startsWith("/abtest/match"));
        assertEquals(1, new JSONObject(Convert.decrypt(exchange.text())).getJSONObject("data").getInt("isMatch"));
        // The flag key is owner + testName, "home" + "banner"; the wait is at most 200 × 5 ms,
        // about 1 s.
        for (int i = 0; i < 200 && !KeyValueStorage.getMmkv("").decodeBool("homebanner"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        AdRequestManager.getInstance().fetch(record);
        ShadowLooper.idleMainLooper();
        // Once the flag is stored, a second fetch of the same record sends nothing within 300 ms.
        assertNull(received.poll(300, TimeUnit.MILLISECONDS));

        // 按键取的远端值（TimedStore）：取到后记下键；刷新记下时间后键仍在，60 秒内有效
        reply(200, "{\"code\":0,\"data\":{\"v\":1}}");
        TimedStore store = new TimedStore();
        AtomicReference<JSONObject> value = new AtomicReference<>();
        store.loadAd("vip_price", "pos-1", (ok, key, msg, data) -> value.set(data));
        assertEquals(1, await(value).getInt("v"));
        value.set(null);
        store.queryConfig("vip_price", (ok, key, msg, data) -> value.set(data));
        await(value);
        // Advancing by 10 s stays within the 60 s window, so the key is still held.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        assertEquals("vip_price", store.getAdId());
        assertEquals(50, store.getTimestamp());
    }

    @Test
    public void errorsMapToCodesAndMessages() {
        YGServerError serverError = new YGServerError();
        serverError.setErrorCode(42);
        serverError.setMessage("quota");
        ServerErrorInfo info = ServerErrorInfo.fromVolleyError(serverError);
        assertEquals(42, info.getErrorCode2());
        assertEquals("quota", info.getMessage());
        // Errors that are not server errors map to -1.
        assertEquals(-1, ServerErrorInfo.fromVolleyError(new TimeoutError()).getErrorCode2());

        assertTrue(NetworkErrorHandler.showErrorToast(app, new TimeoutError(), null));
        assertEquals(app.getString(com.yao.guang.base.R.string.yg_sdk_network_error_timeout_tips),
                ShadowToast.getTextOfLatestToast());
        assertTrue(NetworkErrorHandler.handleException(app, serverError));
        assertEquals("quota", ShadowToast.getTextOfLatestToast());
        // Returns false for an object that is not an error, yet the generic network message is
        // still shown.
        assertFalse(NetworkErrorHandler.handleObjectError(app, "not an error"));
        assertEquals(app.getString(com.yao.guang.base.R.string.yg_sdk_net_work_error), ShadowToast.getTextOfLatestToast());
        assertTrue(ErrorToaster.showError(app, new StarbabaServerError("server says no")));
        assertEquals("server says no", ShadowToast.getTextOfLatestToast());
    }
}
