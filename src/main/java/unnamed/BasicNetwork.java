/*
 * Sends a Volley request through an HTTP stack and turns the reply into a NetworkResponse. Both
 * constructor families end with one BaseHttpStack in stackAdapter: a legacy HttpStack is wrapped
 * in HttpStackAdapter, and a BaseHttpStack is used directly. NetworkLogger supplies the
 * conditional cache headers, reads the body into buffers from the shared ByteArrayPool, builds the
 * not-modified response and logs each attempt.
 */
package unnamed;

import android.os.SystemClock;

import com.android.volley.Header;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BasicNetwork implements Network {

    @Deprecated
    public final HttpStack httpStack;
    private final BaseHttpStack stackAdapter;
    private static final int DEFAULT_BUFFER_SIZE = 4096;
    public final ByteArrayPool byteArrayPool;

    @Deprecated
    public BasicNetwork(HttpStack httpStack) {
        // Without a given pool, a ByteArrayPool sized by DEFAULT_BUFFER_SIZE (4096) is created.
        this(httpStack, new ByteArrayPool(DEFAULT_BUFFER_SIZE));
    }

    @Deprecated
    public BasicNetwork(HttpStack httpStack, ByteArrayPool pool) {
        this.httpStack = httpStack;
        this.stackAdapter = new HttpStackAdapter(httpStack);
        this.byteArrayPool = pool;
    }

    public BasicNetwork(BaseHttpStack stack) {
        this(stack, new ByteArrayPool(DEFAULT_BUFFER_SIZE));
    }

    public BasicNetwork(BaseHttpStack stack, ByteArrayPool pool) {
        this.stackAdapter = stack;
        this.httpStack = stack;
        this.byteArrayPool = pool;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        long requestStart = SystemClock.elapsedRealtime();
        // Each pass is one attempt. After an IOException, control falls out of the catch and the
        // request is sent again. A failed attempt leaves this loop only if NetworkLogger.logError
        // throws.
        while (true) {
            // These are reset on every pass so the error log shows only this attempt. httpResponse
            // stays null if the stack threw before replying, and responseContents stays null if no
            // body was read.
            HttpResponse httpResponse = null;
            byte[] responseContents = null;
            List<Header> responseHeaders = Collections.emptyList();
            try {
                // Gather headers.
                Map<String, String> headers = NetworkLogger.withConditionalHeaders(request.getCacheEntry());
                httpResponse = stackAdapter.executeRequest(request, headers);
                int statusCode = httpResponse.getStatusCode();

                responseHeaders = httpResponse.getHeaders();
                // Handle cache validation.
                if (statusCode == 304) {
                    return NetworkLogger.notModifiedResponse(request, SystemClock.elapsedRealtime() - requestStart,
                            responseHeaders);
                }

                // Some responses do not have content.  We must check.
                InputStream inputStream = httpResponse.getContent();
                // A missing body stream becomes an empty array, so the response data is never
                // null.
                if (inputStream != null) {
                    responseContents =
                            NetworkLogger.readInputStream(inputStream, httpResponse.getContentLength(), byteArrayPool);
                } else {
                    // Add 0 byte response as a way of honestly representing a
                    // no-content request.
                    responseContents = new byte[0];
                }

                long requestLifetime = SystemClock.elapsedRealtime() - requestStart;
                NetworkLogger.logResponse(requestLifetime, request, responseContents, statusCode);

                // A status outside 200..299, such as 404 or 500, becomes an IOException. It then
                // goes through the same log-and-repeat path as transport failures, with its
                // already-read body included in the error log.
                if (statusCode < 200 || statusCode > 299) {
                    throw new IOException();
                }
                return new NetworkResponse(statusCode, responseContents, false,
                        SystemClock.elapsedRealtime() - requestStart, responseHeaders);
            } catch (IOException e) {
                NetworkLogger.logError(request, NetworkLogger.buildErrorLog(request, e, requestStart, httpResponse, responseContents));
            }
        }
    }

    @Deprecated
    public static Map<String, String> parseHeaders(NameValueHeader[] headers) {
        // The case-insensitive TreeMap treats "Content-Type" and "content-type" as one key. When
        // names repeat, the later header's value wins.
        Map<String, String> result = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < headers.length; i++) {
            result.put(headers[i].getName(), headers[i].getValue());
        }
        return result;
    }
}
