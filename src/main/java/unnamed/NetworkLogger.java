/*
 * Helpers a Volley network loop calls around each request: conditional headers from a cache entry,
 * a merged response for 304 Not Modified, pooled body reading, slow-request logging, and the error
 * path. buildErrorLog turns an IOException into an ErrorLog, or throws when the failure must not
 * be retried. logError then consults the request's RetryPolicy. It returns to let the caller try
 * again, or rethrows once the policy gives up.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.ClientError;
import com.android.volley.Header;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.PoolingByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * BasicNetwork 的辅助（同 Volley 的 NetworkUtility）：缓存校验请求头、304 应答、读应答内容、慢请求日志，
 * 以及出错时按重试策略决定重试还是放弃。
 */
public final class NetworkLogger {

    /**
     * A response taking longer than this many milliseconds is logged even when VolleyLog.DEBUG is
     * off.
     */
    private static final int SLOW_REQUEST_THRESHOLD_MS = 3000;

    private NetworkLogger() {
    }

    /**
     * 一次失败：日志前缀与交给重试策略的错误。
     */
    public static final class ErrorLog {
        /**
         * Short tag such as "socket" or "server" that logError puts into the request markers.
         */
        final String logPrefix;
        /**
         * The error handed to RetryPolicy.retry, which decides from it whether another attempt is
         * allowed.
         */
        final VolleyError errorToRetry;

        ErrorLog(String logPrefix, VolleyError errorToRetry) {
            this.logPrefix = logPrefix;
            this.errorToRetry = errorToRetry;
        }
    }

    /**
     * 缓存条目的校验请求头（If-None-Match、If-Modified-Since）。
     */
    public static Map<String, String> withConditionalHeaders(@Nullable Cache.Entry entry) {
        if (entry == null) {
            // No cache entry means an unconditional request, so an immutable empty map is
            // returned.
            return Collections.emptyMap();
        }
        Map<String, String> headers = new HashMap<>();
        if (entry.etag != null) {
            headers.put("If-None-Match", entry.etag);
        }
        // A lastModified of 0 or less is treated as unknown, and no If-Modified-Since header is
        // sent.
        if (entry.lastModified > 0) {
            // Uses the HTTP date form with the US locale and GMT, so names and hours are not
            // localized; lastModified 1000 gives "Thu, 01 Jan 1970 00:00:01 GMT". A new formatter
            // is made per call because SimpleDateFormat is not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            headers.put("If-Modified-Since", format.format(new Date(entry.lastModified)));
        }
        return headers;
    }

    public static NetworkResponse notModifiedResponse(Request<?> request, long requestDuration, List<Header> responseHeaders) {
        Cache.Entry entry = request.getCacheEntry();
        if (entry == null) {
            // With no cache entry there is no body to reuse, so the 304 carries null data and only
            // the server's headers.
            return new NetworkResponse(HttpURLConnection.HTTP_NOT_MODIFIED, null, true, requestDuration, responseHeaders);
        }
        // 304 应答的头加上缓存条目中应答没有的头
        Set<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        List<Header> combined = new ArrayList<>();
        for (Header header : responseHeaders) {
            names.add(header.getName());
            combined.add(header);
        }
        if (entry.allResponseHeaders != null) {
            for (Header header : entry.allResponseHeaders) {
                // Names compare case-insensitively, so a cached "ETag" is skipped when the 304
                // already sent "etag".
                if (!names.contains(header.getName())) {
                    combined.add(header);
                }
            }
        } else {
            // When the entry has no header list, its name-to-value map is used instead, and each
            // pair becomes a Header.
            for (Map.Entry<String, String> header : entry.responseHeaders.entrySet()) {
                if (!names.contains(header.getKey())) {
                    combined.add(new Header(header.getKey(), header.getValue()));
                }
            }
        }
        // Marked as not modified and carrying the cached body, so the caller can serve the cached
        // data with refreshed headers.
        return new NetworkResponse(HttpURLConnection.HTTP_NOT_MODIFIED, entry.data, true, requestDuration, combined);
    }

    public static byte[] readInputStream(InputStream in, int contentLength, ByteArrayPool pool) throws IOException {
        // Sized from contentLength, so a known length avoids regrowing the output.
        PoolingByteArrayOutputStream bytes = new PoolingByteArrayOutputStream(pool, contentLength);
        byte[] buffer = null;
        try {
            // A 1 KB scratch buffer is borrowed from the pool and given back in finally.
            buffer = pool.getBuf(1024);
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            // The stream is closed even when reading fails. A close error is only logged, so it
            // does not replace the result or the read exception.
            try {
                in.close();
            } catch (IOException e) {
                VolleyLog.v("Error occurred when closing InputStream");
            }
            pool.returnBuf(buffer);
            bytes.close();
        }
    }

    public static void logResponse(long requestLifetime, Request<?> request, byte[] responseContents, int statusCode) {
        // For example, a 3500 ms lifetime is logged even without DEBUG, while a 2000 ms one is
        // logged only with DEBUG.
        if (VolleyLog.DEBUG || requestLifetime > SLOW_REQUEST_THRESHOLD_MS) {
            VolleyLog.d("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                    request, requestLifetime, responseContents != null ? responseContents.length : "null", statusCode,
                    request.getRetryPolicy().getCurrentRetryCount());
        }
    }

    /**
     * 按失败的情形给出要重试的错误；不能重试的（坏地址、无连接且不重试、4xx、不重试的 5xx）直接抛出。
     */
    public static ErrorLog buildErrorLog(Request<?> request, IOException exception, long requestStart,
                                         @Nullable HttpResponse httpResponse, @Nullable byte[] responseContents)
            throws VolleyError {
        if (exception instanceof SocketTimeoutException) {
            // Socket timeouts always go to the retry policy as a TimeoutError.
            return new ErrorLog("socket", new TimeoutError());
        } else if (exception instanceof MalformedURLException) {
            // A malformed URL cannot succeed on retry, so it escapes as an unchecked exception.
            throw new RuntimeException("Bad URL " + request.getUrl(), exception);
        }
        // No HTTP response at all means the connection failed. It is retried only when the request
        // allows retrying connection errors.
        if (httpResponse == null) {
            if (request.shouldRetryConnectionErrors()) {
                return new ErrorLog("connection", new NoConnectionError());
            }
            throw new NoConnectionError(exception);
        }
        int statusCode = httpResponse.getStatusCode();
        VolleyLog.e("Unexpected response code %d for %s", statusCode, request.getUrl());
        // A status arrived but no body was read, so the failure is retried as a generic
        // NetworkError.
        if (responseContents == null) {
            return new ErrorLog("network", new NetworkError());
        }
        NetworkResponse networkResponse = new NetworkResponse(statusCode, responseContents, false,
                SystemClock.elapsedRealtime() - requestStart, httpResponse.getHeaders());
        // 401 and 403 are checked before the 4xx range, so they go to retry as AuthFailureError
        // and never become ClientError.
        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
            return new ErrorLog("auth", new AuthFailureError(networkResponse));
        }
        // Other 4xx codes, for example 404, are thrown at once as ClientError.
        if (statusCode >= 400 && statusCode <= 499) {
            throw new ClientError(networkResponse);
        }
        // A 5xx is retried only when the request allows server-error retries. Any other code
        // reaching this point, for example a 302, falls through and is thrown as ServerError.
        if (statusCode >= 500 && statusCode <= 599 && request.shouldRetryServerErrors()) {
            return new ErrorLog("server", new ServerError(networkResponse));
        }
        throw new ServerError(networkResponse);
    }

    /**
     * 交给请求的重试策略：还能重试时返回（BasicNetwork 再试一次），否则抛出错误。
     */
    public static void logError(Request<?> request, ErrorLog errorLog) throws VolleyError {
        RetryPolicy retryPolicy = request.getRetryPolicy();
        // Read before retry(), which may change the timeout, so the markers show the timeout of
        // the attempt that failed.
        int oldTimeout = request.getTimeoutMs();
        try {
            retryPolicy.retry(errorLog.errorToRetry);
        } catch (VolleyError e) {
            // Out of retries: the marker reads, for example, "server-timeout-giveup
            // [timeout=2500]", and the policy's error propagates.
            request.addMarker(String.format("%s-timeout-giveup [timeout=%s]", errorLog.logPrefix, oldTimeout));
            throw e;
        }
        // A normal return tells the caller to loop and send again; the marker reads, for example,
        // "socket-retry [timeout=2500]".
        request.addMarker(String.format("%s-retry [timeout=%s]", errorLog.logPrefix, oldTimeout));
    }
}
