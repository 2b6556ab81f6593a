/*
 * Volley BaseHttpStack that runs each request through OkHttp. Per call, it derives a client whose
 * connect, read and write timeouts equal the request's timeout. It copies the request's headers
 * with Volley's additional headers on top, then maps the Volley method and body. Finally it
 * executes the call synchronously and converts OkHttp's code, headers and body stream into an
 * HttpResponse.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley 的网络栈交给 OkHttp：请求的方法、头与内容照搬，超时用请求的超时。
 */
public class OkHttpStack extends BaseHttpStack {

    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder keeps the base client's settings and changes only the timeouts for this call.
        // A 2500 ms Volley timeout, for example, gives 2500 ms to each phase.
        OkHttpClient callClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        // Applied after the copy, so additionalHeaders win when a name matches exactly. Names
        // differing only in case are both kept and both sent.
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        setMethodAndBody(builder, request);
        // execute blocks the calling thread until the response headers arrive.
        Response response = callClient.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        // Walks the headers by index, so repeated names such as several Set-Cookie lines stay
        // separate Headers.
        for (int i = 0; i < response.headers().size(); i++) {
            responseHeaders.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        ResponseBody body = response.body();
        if (body == null) {
            // No body object, so only the status code and headers are returned.
            return new HttpResponse(response.code(), responseHeaders);
        }
        // contentLength is -1 when the length is unknown and is cast to int. The body stream is
        // left open for whoever reads the HttpResponse.
        return new HttpResponse(response.code(), responseHeaders, (int) body.contentLength(), body.byteStream());
    }

    private static RequestBody body(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        // The content type string is parsed into a MediaType. A null body yields null, which only
        // the callers that allow it pass on.
        return body == null ? null : RequestBody.create(body, MediaType.parse(request.getBodyContentType()));
    }

    private static void setMethodAndBody(okhttp3.Request.Builder builder, Request<?> request) throws AuthFailureError {
        switch (request.getMethod()) {
            // For the legacy method, POST is used when a body exists; otherwise the builder keeps
            // OkHttp's default GET.
            case Request.Method.DEPRECATED_GET_OR_POST:
                RequestBody postBody = body(request);
                if (postBody != null) {
                    builder.post(postBody);
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                // DELETE is the one method here that passes a possibly null body straight through.
                builder.delete(body(request));
                break;
            case Request.Method.POST:
                builder.post(nonNullBody(request));
                break;
            case Request.Method.PUT:
                builder.put(nonNullBody(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                // OPTIONS and TRACE are sent without a body through the generic method call.
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(nonNullBody(request));
                break;
            default:
                // Any other method code fails the request with an IllegalStateException.
                throw new IllegalStateException("Unknown method type.");
        }
    }

    // POST、PUT、PATCH 必须有内容：没有时为空内容
    private static RequestBody nonNullBody(Request<?> request) throws AuthFailureError {
        RequestBody body = body(request);
        // The empty body has a null media type, so it sets no Content-Type of its own.
        return body != null ? body : RequestBody.create(new byte[0], null);
    }
}
