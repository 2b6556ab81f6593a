package com.syvetor.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the app's backend server, which is not part of this project: a small HTTP server on the JDK, on the
 * host and port of the server host setting (ConfigKeys.linkUrl). Each path the code calls has a handler that answers
 * with a body of the shape the app's parser reads (the envelope {"code":0,"data":{...}} of JsonRequest), built from
 * the request where the request carries the data. It keeps every request it received, so tests can check them.
 * A path nobody registered gets 404.
 * <p>
 * A path is added with {@link #route(String, Handler)} in the table at {@link #ROUTES}' static block.
 */
public final class BackendServer {

    /** Answers one path: the JSON object for the envelope's "data", or null for an envelope without data. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Answers one path with the whole body (no envelope). */
    public interface RawHandler extends Handler {
        byte[] body(Request request);

        default Object handle(Request request) {
            return null;
        }
    }

    /** A request the server received. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(String method, String path, String query, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The body as text, unzipped when it was sent gzip-encoded. */
        public String text() {
            byte[] bytes = body;
            if ("gzip".equalsIgnoreCase(header("Content-Encoding"))) {
                try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
                    bytes = in.readAllBytes();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return new String(bytes, StandardCharsets.UTF_8);
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                    return entry.getValue().get(0);
                }
            }
            return null;
        }

        /** The body as JSON: sent plain, or encrypted as JsonRequest does (Convert). */
        public JSONObject json() throws JSONException {
            String text = text().trim();
            if (text.isEmpty()) {
                return new JSONObject();
            }
            return new JSONObject(text.startsWith("{") ? text : Convert.decrypt(text));
        }

        /** What the app wrapped in its request envelope (DeviceInfo.wrapInJson: the object under "data"). */
        public JSONObject payload() throws JSONException {
            JSONObject json = json();
            JSONObject data = json.optJSONObject("data");
            return json.length() == 1 && data != null ? data : json;
        }
    }

    /** Path → handler; a path is matched without the query. */
    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();

    static {
        // 事件与统计
        route(Paths.STAT_UPLOAD, BackendServer::acceptStats);
        route(Paths.EVENT_REPORT, request -> new JSONObject().put("event", request.payload().optString("event")));
        route(Paths.EVENT_NOW, request -> new JSONObject());
        route(Paths.EVENT_SYNC, request -> new JSONObject());
        route(Paths.STAT_VALUE, request -> new JSONObject().put("value", request.payload().optInt("value")));
        route(Paths.STORAGE_REPORT, request -> new JSONObject());
        // 穿山甲、快手服务端竞价
        CsjKsBidRoutes.register();
        // 广告配置
        AdConfigRoutes.register();
        // 账户、隐私协议与内购
        UserRoutes.register();
        // 广点通服务端竞价
        GdtBidRoutes.register();
        // 答题页与答题视频
        AnswerRoutes.register();
        // 内容信息流
        ContentRoutes.register();
    }

    /** The paths of the app's backend that the stand-in answers. */
    public static final class Paths {
        /** Batches of the stats queue (LocalStorage): {"list":[{"event_name","session_id","properties","delay"}]}. */
        public static final String STAT_UPLOAD = "/api/stat/upload";
        /** Events with the device and common properties (StatsReporter.report): {"event","data","encrypted"}. */
        public static final String EVENT_REPORT = "/api/event/report";
        /** Properties sent at once (StatsReporter.sendNow): {"flag","data"}. */
        public static final String EVENT_NOW = "/api/event/now";
        /** Requests that want an answer (StatsReporter.reportWithCallback). */
        public static final String EVENT_SYNC = "/api/event/sync";
        /** A counted value (StatisticNetModel.uploadValue): {"value"}. */
        public static final String STAT_VALUE = "/api/stat/value";
        /** Storage reports (StorageManager). */
        public static final String STORAGE_REPORT = "/api/storage/report";

        private Paths() {
        }
    }

    /**
     * Takes a batch of stats and confirms each event it carried by its session id, in the shape StatQueueHandler
     * reads: the confirmed list under the envelope key "data" (DeviceInfo.getJsonObject).
     */
    public static Object acceptStats(Request request) throws Exception {
        JSONArray items = request.payload().optJSONArray("list");
        JSONArray confirmed = new JSONArray();
        for (int i = 0; items != null && i < items.length(); i++) {
            confirmed.put(new JSONObject().put("session_id", items.getJSONObject(i).optString("session_id")));
        }
        return new JSONObject().put("data", new JSONObject().put("list", confirmed));
    }

    private static BackendServer running;

    private final HttpServer server;
    private final List<Request> received = new ArrayList<>();

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    /** Adds (or replaces) the handler of a path. */
    public static void route(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    /**
     * Starts the server on the host and port of the base address (port 0 picks a free one); a server already
     * running is returned as it is.
     */
    public static synchronized BackendServer start(String baseUrl) throws IOException {
        if (running != null) {
            return running;
        }
        URI uri = URI.create(baseUrl);
        HttpServer http = HttpServer.create(new InetSocketAddress(uri.getHost(), Math.max(uri.getPort(), 0)), 0);
        BackendServer backend = new BackendServer(http);
        http.createContext("/", backend::serve);
        http.start();
        running = backend;
        return backend;
    }

    public static synchronized void stopRunning() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** The base address, ending with "/". */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Request request = new Request(exchange.getRequestMethod(), uri.getPath(), uri.getRawQuery(),
                exchange.getRequestHeaders(), exchange.getRequestBody().readAllBytes());
        synchronized (received) {
            received.add(request);
            received.notifyAll();
        }
        Handler handler = ROUTES.get(request.path);
        int status = 200;
        String body;
        if (handler == null) {
            status = 404;
            body = "";
        } else {
            body = handler instanceof RawHandler ? null : answer(handler, request);
        }
        byte[] bytes = body == null ? ((RawHandler) handler).body(request) : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** The envelope the app's JsonRequest reads: code 0 with the handler's data, else code -1 with the message. */
    private static String answer(Handler handler, Request request) {
        Map<String, Object> envelope = new java.util.LinkedHashMap<>();
        try {
            Object data = handler.handle(request);
            envelope.put("code", 0);
            if (data != null) {
                envelope.put("data", data);
            }
        } catch (Exception e) {
            envelope.put("code", -1);
            envelope.put("msg", String.valueOf(e.getMessage()));
        }
        return new JSONObject(envelope).toString();
    }

    /** The requests received so far, oldest first. */
    public List<Request> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The requests received so far on a path. */
    public List<Request> received(String path) {
        List<Request> out = new ArrayList<>();
        for (Request request : received()) {
            if (request.path.equals(path)) {
                out.add(request);
            }
        }
        return out;
    }

    /** Waits for the count-th request on a path (1 = the first), or null after the timeout. */
    public Request await(String path, int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (received) {
            while (true) {
                List<Request> onPath = received(path);
                if (onPath.size() >= count) {
                    return onPath.get(count - 1);
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                received.wait(Math.min(left, TimeUnit.SECONDS.toMillis(1)));
            }
        }
    }

    public void clear() {
        synchronized (received) {
            received.clear();
        }
    }
}
