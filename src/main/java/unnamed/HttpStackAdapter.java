/*
 * Volley BaseHttpStack that delegates to a wrapped HttpStack. It forwards the call only when that
 * stack is itself a BaseHttpStack; any other stack fails every request with an IOException.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.util.Map;

/**
 * 把旧式的 HttpStack 当作 BaseHttpStack 用（同 Volley 的 AdaptedHttpStack）。旧式栈的 org.apache.http 应答在
 * API 35 上已不存在，能转交的只有本身就是 BaseHttpStack 的栈。
 */
public class HttpStackAdapter extends BaseHttpStack {

    private final HttpStack httpStack;

    public HttpStackAdapter(HttpStack httpStack) {
        this.httpStack = httpStack;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // The request and additionalHeaders pass through unchanged.
        if (httpStack instanceof BaseHttpStack) {
            return ((BaseHttpStack) httpStack).executeRequest(request, additionalHeaders);
        }
        // The message includes the stack's toString to identify which stack was rejected.
        throw new IOException("org.apache.http stack is not available on this platform: " + httpStack);
    }
}
