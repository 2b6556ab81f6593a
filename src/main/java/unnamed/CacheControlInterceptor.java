/*
 * OkHttp interceptor that sends each request on unchanged, then rewrites the caching headers of
 * the response according to the request's Cache-Type value.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网页资源请求的缓存头：请求头 Cache-Type 为 GZCacheType 的序号，强制缓存时去掉响应的 Pragma/Cache-Control，改为长期缓存。
 */
public class CacheControlInterceptor implements Interceptor {

    /** 请求头：缓存方式（GZCacheType 的序号） */
    public static final String HEADER_CACHE_TYPE = "Cache-Type";

    public CacheControlInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The variable holds the request header's value, read before the call proceeds; the header
        // stays on the outgoing request.
        String originalResponse = request.header(HEADER_CACHE_TYPE);
        Response response = chain.proceed(request);
        // Only the exact decimal text of the ordinal matches, so an enum name or padded number
        // falls through to the final branch.
        if (!TextUtils.isEmpty(originalResponse) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(originalResponse)) {
            return response;
        } else if (!TextUtils.isEmpty(originalResponse) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(originalResponse)) {
            // 31536000 seconds is 365 × 86400, so the response may be cached for a year whatever
            // the server sent.
            return response.newBuilder().removeHeader("Pragma").removeHeader("Cache-Control")
                    .header("Cache-Control", "max-age=31536000").build();
        }
        // A missing, empty or unknown value gives a rebuilt copy with its headers unchanged.
        return response.newBuilder().build();
    }
}
