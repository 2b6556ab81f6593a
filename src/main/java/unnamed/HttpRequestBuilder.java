/*
 * Mutable holder for a request's method, headers, params and body, whose setters return this so
 * calls can be chained. The method starts as "GET" and the body starts as null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 封装http请求
 */
public class HttpRequestBuilder {
    private Map<String, String> headers;
    private Map<String, String> params;
    private String method = "GET";
    private String body;

    /**
     * Creates an empty map on first use, so this never returns null, even after setHeaders(null).
     * Edits to the returned map change the stored headers; getParams works the same way.
     */
    public Map<String, String> getHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public HttpRequestBuilder setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public Map<String, String> getParams() {
        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }

    public HttpRequestBuilder setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public HttpRequestBuilder setMethod(String method) {
        this.method = method;
        return this;
    }

    public HttpRequestBuilder setBody(String body) {
        this.body = body;
        return this;
    }

    public String getBody() {
        return body;
    }
}
