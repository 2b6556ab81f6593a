/*
 * Wraps a queued Volley request; create is the only way to build one, since the constructor is
 * private.
 */
package unnamed;

import com.android.volley.Request;

/**
 * 已加入队列的请求。
 */
public final class RequestHandle {

    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle create(Request<?> request) {
        return new RequestHandle(request);
    }
}
