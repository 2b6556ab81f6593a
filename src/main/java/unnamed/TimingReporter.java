/*
 * Keeps one CallTiming per URL in a concurrent map: onCallStart creates it, each phase's start and
 * end callbacks fill it, and onCallEnd or onCallFailed close the "call" phase, log the durations
 * and remove the entry. Two calls to the same URL share one key, so a second onCallStart replaces
 * the first call's timing.
 */
package unnamed;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * OkHttp 请求各阶段的耗时（TimingEventListener 按请求地址报来）：记下每个阶段开始的时刻，阶段结束时算出耗时，
 * 请求结束或失败时把各阶段的耗时写进日志。
 */
public final class TimingReporter {

    private static final String TAG = "TimingReporter";
    private static final Map<String, CallTiming> CALLS = new ConcurrentHashMap<>();

    private TimingReporter() {
    }

    /**
     * 一次请求：各阶段开始的时刻与已结束阶段的耗时（毫秒），按结束的先后。
     */
    private static final class CallTiming {
        final Map<String, Long> starts = new ConcurrentHashMap<>();
        /**
         * Insertion order is end order, so the log lists phases as they finished; as a plain
         * LinkedHashMap it is touched only inside blocks synchronized on its CallTiming.
         */
        final Map<String, Long> durations = new LinkedHashMap<>();
    }

    private static void start(String url, String phase) {
        CallTiming timing = CALLS.get(url);
        // A phase that starts with no open call, before onCallStart or after the report, is
        // ignored; a phase started twice keeps the later time.
        if (timing != null) {
            timing.starts.put(phase, SystemClock.elapsedRealtime());
        }
    }

    private static void end(String url, String phase) {
        CallTiming timing = CALLS.get(url);
        // Removing the start time makes a repeated end a no-op.
        Long start = timing == null ? null : timing.starts.remove(phase);
        if (start != null) {
            synchronized (timing) {
                timing.durations.put(phase, SystemClock.elapsedRealtime() - start);
            }
        }
    }

    private static void report(String url, String result) {
        // The entry is removed first, so events that arrive after the report find nothing; a call
        // with 12 ms of DNS and 300 ms in total logs, for example, "url end {dns=12, call=300}".
        CallTiming timing = CALLS.remove(url);
        if (timing != null) {
            synchronized (timing) {
                DebugLogger.logInfo(TAG, url + " " + result + " " + timing.durations);
            }
        }
    }

    public static void onCallStart(String url) {
        CALLS.put(url, new CallTiming());
        start(url, "call");
    }

    public static void onCallEnd(String url) {
        end(url, "call");
        report(url, "end");
    }

    public static void onCallFailed(String url) {
        end(url, "call");
        report(url, "failed");
    }

    public static void onDnsStart(String url) {
        start(url, "dns");
    }

    public static void onDnsEnd(String url) {
        end(url, "dns");
    }

    public static void onConnectStart(String url) {
        start(url, "connect");
    }

    public static void onConnectEnd(String url) {
        end(url, "connect");
    }

    public static void onSecureConnectStart(String url) {
        start(url, "secureConnect");
    }

    public static void onSecureConnectEnd(String url) {
        end(url, "secureConnect");
    }

    public static void onRequestHeadersStart(String url) {
        start(url, "requestHeaders");
    }

    public static void onRequestHeadersEnd(String url) {
        end(url, "requestHeaders");
    }

    public static void onRequestBodyStart(String url) {
        start(url, "requestBody");
    }

    public static void onRequestBodyEnd(String url) {
        end(url, "requestBody");
    }

    public static void onResponseHeadersStart(String url) {
        start(url, "responseHeaders");
    }

    public static void onResponseHeadersEnd(String url) {
        end(url, "responseHeaders");
    }

    public static void onResponseBodyStart(String url) {
        start(url, "responseBody");
    }

    public static void onResponseBodyEnd(String url) {
        end(url, "responseBody");
    }
}
